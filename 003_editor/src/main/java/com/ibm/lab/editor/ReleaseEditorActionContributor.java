package com.ibm.lab.editor;

import java.util.ResourceBundle;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.texteditor.BasicTextEditorActionContributor;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.ITextEditorActionDefinitionIds;
import org.eclipse.ui.texteditor.RetargetTextEditorAction;
import org.eclipse.ui.texteditor.TextEditorAction;

/**
 * Contributes interesting actions to the desktop's integration points.
 */
public class ReleaseEditorActionContributor 
						extends BasicTextEditorActionContributor {
	protected RetargetTextEditorAction fContentAssistProposal;
	protected RetargetTextEditorAction fContentFormatProposal;
	protected RetargetTextEditorAction fContentAssistTip;
	protected TextEditorAction fTogglePresentation;
	
	/** Creates a new instance. */
	public ReleaseEditorActionContributor() {
		super();
		// The bundle supplies each action's label, tooltip and image. The strings below are key
		// prefixes, so the trailing dot is needed.
		ResourceBundle b=EditorPlugin.getDefault().getResourceBundle();
		
		// Build actions that the editor wants to participate in

		fContentAssistProposal=new RetargetTextEditorAction(b, "ContentAssistProposal.");
		fContentFormatProposal=new RetargetTextEditorAction(b, "ContentFormatProposal.");
		fContentAssistTip=new RetargetTextEditorAction(b, "ContentAssistTip.");
	}
	
	/* (non-Javadoc)
	 * Method declared on IEditorActionBarContributor
	 * Adds the object action contributions to the menu bar.
	 */
	public void contributeToMenu(IMenuManager mm) {
		// The "edit" path returns null when the window has no such menu. The actions are then not
		// added to the menu bar.
		IMenuManager editMenu= mm.findMenuUsingPath("edit");
		if (editMenu != null) {
			editMenu.add(new Separator());
			editMenu.add(fContentAssistProposal);
			editMenu.add(fContentFormatProposal);
			editMenu.add(fContentAssistTip);
		}
	}

	/* (non-Javadoc)
	 * Method declared on IEditorActionBarContributor
	 */
	public void contributeToToolBar(IToolBarManager tbm) {
		tbm.add(new Separator());
	}

	/* (non-Javadoc)
	 * Method declared on IEditorActionBarContributor
	 * Retargets the actions to the active editor.
	 */
	public void setActiveEditor(IEditorPart part) {
		// The superclass runs first so the standard text actions are retargeted as well.
		super.setActiveEditor(part);
		// Parts that are not text editors leave this null. The retarget actions then get a null
		// action and stay disabled.
		ITextEditor editor= null;
		if (part instanceof ITextEditor)
			editor= (ITextEditor) part;
		// These ids have no trailing dot. They must match the ids the editor registers its actions
		// under.
		fContentAssistProposal.setAction(getAction(editor, "ContentAssistProposal"));
		fContentFormatProposal.setAction(getAction(editor, "ContentFormatProposal"));
		// Binds the tip action to the context-information command so that command's key binding
		// reaches it.
		fContentAssistTip.setActionDefinitionId(ITextEditorActionDefinitionIds.CONTENT_ASSIST_CONTEXT_INFORMATION);
		fContentAssistTip.setAction(getAction(editor, "ContentAssistTip"));
	}
}
