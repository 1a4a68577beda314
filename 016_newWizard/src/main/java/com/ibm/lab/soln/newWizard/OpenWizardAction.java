/*
 * A workbench window action that opens the custom project wizard in a dialog. init stores the
 * window's workbench for later use. Each run builds a new wizard, initializes it with an empty
 * selection and opens it on the active window's shell.
 */
package com.ibm.lab.soln.newWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;

public class OpenWizardAction implements IWorkbenchWindowActionDelegate {
	private IWorkbench workbench;

	public void run(IAction action) {
		// The shell comes from the global workbench's active window, not from the window passed to
		// init.
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getShell();

		CustomProjectWizard wizard = new CustomProjectWizard();
		wizard.init(workbench, StructuredSelection.EMPTY);

		WizardDialog dialog = new WizardDialog(shell, wizard);
		dialog.open();
	}

	public void selectionChanged(IAction action, ISelection selection) {}

	public void dispose() {}

	public void init(IWorkbenchWindow window) {
		workbench = window.getWorkbench();
	}
}
