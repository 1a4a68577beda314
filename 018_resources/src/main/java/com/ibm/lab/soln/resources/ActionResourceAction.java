package com.ibm.lab.soln.resources;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;

/**
 * Base of the "Soln: Resource" action delegates: keeps the current selection and shows the
 * results in dialogs.
 */
public abstract class ActionResourceAction implements IActionDelegate {

	/**
	 * The selection last passed to selectionChanged.
	 */
	IStructuredSelection selection;

	boolean traceEnabled = false;

	public void selectionChanged(IAction action, ISelection selection) {
		this.selection = (IStructuredSelection) selection;
	}

	/**
	 * Presents the user with an information dialog.
	 */
	void resultInformation(String title, String msg) {
		MessageDialog.openInformation(null, title, msg);
	}

	/**
	 * Presents the user with an error dialog.
	 */
	void resultError(String title, String msg) {
		MessageDialog.openError(null, title, msg);
	}
}
