/*
 * Sets up a text editor whose viewer uses ReleaseEditorConfiguration, and adds three
 * text-operation actions that are labelled from the plug-in's resource bundle and registered under
 * names that can be looked up with getAction.
 */
package com.ibm.lab.editor;

import java.util.ResourceBundle;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.texteditor.ITextEditorActionDefinitionIds;
import org.eclipse.ui.texteditor.TextOperationAction;

import com.ibm.lab.editor.configuration.ReleaseEditorConfiguration;

/**
 * Text editor for release files; registers the actions that ReleaseEditorActionContributor
 * retargets.
 */
public class ReleaseEditor extends TextEditor {

	public ReleaseEditor() {
		// Set in the constructor so that it is in place before the editor creates its source
		// viewer.
		setSourceViewerConfiguration(new ReleaseEditorConfiguration());
	}

	protected void createActions() {
		// The standard text actions are created first; the ones below are added to them.
		super.createActions();
		ResourceBundle b = EditorPlugin.getDefault().getResourceBundle();
		// The label, tooltip and other texts come from bundle keys that start with this prefix;
		// when the action fires, it runs this operation code on the viewer.
		IAction action = new TextOperationAction(b, "ContentAssistProposal.", this, ISourceViewer.CONTENTASSIST_PROPOSALS);
		// Binding the command id lets the workbench's content assist key binding trigger this
		// action.
		action.setActionDefinitionId(ITextEditorActionDefinitionIds.CONTENT_ASSIST_PROPOSALS);
		setAction("ContentAssistProposal", action);
		// It has no command id, so it runs only when something reaches it by name.
		setAction("ContentFormatProposal", new TextOperationAction(b, "ContentFormatProposal.", this, ISourceViewer.FORMAT));
		action = new TextOperationAction(b, "ContentAssistTip.", this, ISourceViewer.CONTENTASSIST_CONTEXT_INFORMATION);
		action.setActionDefinitionId(ITextEditorActionDefinitionIds.CONTENT_ASSIST_CONTEXT_INFORMATION);
		setAction("ContentAssistTip", action);
	}
}
