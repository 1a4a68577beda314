/*
 * Workbench action that lists the tool actions found by ExtensionProcessor in a selection dialog
 * and runs the one the user picks. init must come before run, because run uses the stored window's
 * shell.
 */
package com.ibm.lab.soln.extensionpoint;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Loads the toolAction contributions, lets the user pick one by its label and runs it.
 */
public class RunToolAction implements IWorkbenchWindowActionDelegate {

	private IWorkbenchWindow window;

	public void run(IAction action) {
		ExtensionProcessor processor = new ExtensionProcessor();
		// A new processor is built and loaded on each run.
		processor.load();
		ElementListSelectionDialog dialog = new ElementListSelectionDialog(window.getShell(), new LabelProvider() {
			public String getText(Object element) {
				// Every element comes from the processor's list of ToolActionParameters, so the
				// cast holds.
				return ((ToolActionParameters) element).getActionLabel();
			}
		});
		dialog.setTitle("Soln: Tool Actions");
		dialog.setMessage("Select the tool action to run:");
		dialog.setElements(processor.getToolActionsParameters().toArray());
		// Cancelling or closing the dialog returns something other than OK, and then nothing runs.
		if (dialog.open() == Window.OK)
			((ToolActionParameters) dialog.getFirstResult()).getAction().run();
	}

	/**
	 * The action does not depend on the selection, and it holds nothing that needs releasing.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}

	public void dispose() {
	}

	public void init(IWorkbenchWindow window) {
		this.window = window;
	}
}
