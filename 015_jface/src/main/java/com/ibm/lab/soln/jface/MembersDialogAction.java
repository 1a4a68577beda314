/*
 * Opens a members dialog for the first element of the latest workbench selection. The workbench
 * passes each selection change to selectionChanged, which stores it; run later reads it, takes its
 * first element as a container and opens the dialog under the active window's shell. run therefore
 * relies on selectionChanged having stored a selection first. The init, setActivePart and dispose
 * methods do nothing.
 */
package com.ibm.lab.soln.jface;

import org.eclipse.core.resources.IContainer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;

/*
 * Action that opens the MembersDialog for the selected container.
 */
public class MembersDialogAction
	implements IObjectActionDelegate, IWorkbenchWindowActionDelegate {

	/**
	 * The last selection the workbench reported, kept only for run to read.
	 */
	private ISelection selection;

	/**
	 * Constructor
	 */
	public MembersDialogAction() {
		super();
	}

	/**
	 * @see IWorkbenchWindowActionDelegate#init(IWorkbenchWindow)
	 */
	public void init(IWorkbenchWindow window) {
	}

	/**
	 * @see IObjectActionDelegate#setActivePart(IAction, IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		this.selection = selection;
	}

	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction action) {
		Shell shell =
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		// The selection must be structured and its first element a container, or these casts throw
		// ClassCastException.
		IStructuredSelection resSelection = (IStructuredSelection) selection;
		IContainer readmeFolder =
			(IContainer) (resSelection.getFirstElement());
		MembersDialog jdialog = new MembersDialog(shell, readmeFolder);
		jdialog.open();
	}

	/**
	 * @see IWorkbenchWindowActionDelegate#dispose()
	 */
	public void dispose() {
	}
}
