/*
 * Implements a workbench window action that, when run, shows an information dialog and then prints
 * the workbench's structure to standard output: every window with its shell title, the active
 * window, that window's pages with their labels, and the active page. The selection, dispose and
 * init callbacks do nothing, so the action keeps no state between runs.
 */
package com.ibm.lab.soln.firstplugin;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;

public class FirstAction implements IWorkbenchWindowActionDelegate {

    public void run(IAction action) {
        // The dialog is modal and blocks until the user closes it, so the console output below
        // appears only after that.
        MessageDialog.openInformation(
                null,         
                "Soln: First Simple Action",          
                "The action was executed");
        
        // Demonstrate accessibility to workbench objects
        IWorkbench wb = PlatformUI.getWorkbench();
        System.out.println(wb + "\n");
        IWorkbenchWindow[] windows = wb.getWorkbenchWindows();
        for (int ix = 0; ix < windows.length; ix++) {
            IWorkbenchWindow window = windows[ix];
            // The index is joined straight onto the window's string with no separator, so the
            // first window prints as "0" followed directly by its text and title.
            System.out.println(ix + window.toString() + window.getShell().getText());
        }
        IWorkbenchWindow activeWindow = wb.getActiveWorkbenchWindow();
        System.out.println("\n" + activeWindow + activeWindow.getShell().getText() + "\n");
        IWorkbenchPage[] pages = activeWindow.getPages();
        for (int ix = 0; ix < pages.length; ix++) {
            IWorkbenchPage page = pages[ix];
            System.out.println(ix + page.toString() + page.getLabel());
        }
        IWorkbenchPage activePage = activeWindow.getActivePage();
        System.out.println("\n" + activePage.toString() + activePage.getLabel());
        IPerspectiveDescriptor perspective = activePage.getPerspective();
        perspective.getLabel();
    }
     
    public void selectionChanged(IAction action, 
                                 ISelection selection)
    {
        // Selection changes are ignored, so nothing here changes the action's state.
        ;
    }
    
    public void dispose() {
        ;
    }

    public void init(IWorkbenchWindow window) {
        ;
    }

}
