package com.ibm.lab.soln.dialogs;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Object contribution action that opens StructureWizard on the selection last passed to
 * selectionChanged.
 */
public class MyWizardAction implements IObjectActionDelegate {

   private IStructuredSelection mySelection;
   private boolean traceEnabled = false;

   public void run(IAction action) {
   
   	traceMsg("MWizardSet: -------> in my action");
   	// Plug-in details are printed only when traceEnabled is set, and it starts false.
   	if (traceEnabled) getPluginHandle();
      
      // Create the wizard
      StructureWizard tWizard = new StructureWizard();
   
      // Init the wizard with workbench and current selection
      // data. Note that this is one way to share data between
      // the action and the wizard.
      tWizard.init(getWorkbench(),mySelection);
   	
   	// open the wizard in the current active window's
   	// shell, with the given wizard instance
   	    
   	     WizardDialog dialog = new WizardDialog(
            getWorkbench()
            .getActiveWorkbenchWindow()
            .getShell(), tWizard);
   	     dialog.open();
   
   } // end run
   
   
   private void getPluginHandle() {
   
      Plugin     thisPlugin = DialogsPlugin.getDefault();
      traceMsg("\tUsing this plug-in:");
         traceMsg(new StringBuffer("\t\t").append(thisPlugin.getClass()).toString());
      traceMsg(new StringBuffer("\twith this state loc:\n\t\t").
         append(thisPlugin.getStateLocation()).
         append("\n")
         .toString());
   
   } // end getPluginHandle()
   
   
   private IWorkbench getWorkbench() {
   
   		return PlatformUI.getWorkbench();
   
   } // end getWorkbench
   
   /**
    * The cast assumes the workbench only passes structured selections for this contribution.
    */
   public void selectionChanged(IAction action, ISelection selection) {
      //Keep the selection so the wizard can be initialized with it
      mySelection = (IStructuredSelection) selection;
   }

   public void setActivePart(IAction action, IWorkbenchPart targetPart) {
   }

   private void traceMsg(String msg) {
   
      System.out.println(msg);
   
   } // end traceMsg

} // end MyWizardAction
