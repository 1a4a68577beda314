/*
 * Listens on the file page's ignore checkbox, sets whether that page counts as complete, and then
 * has the wizard refresh its Next and Finish buttons.
 */
package com.ibm.lab.soln.dialogs;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

final class StructureNewFileWizardPageListener extends
SelectionAdapter {

   final StructureNewFileWizardPage owner;
   
   StructureNewFileWizardPageListener(StructureNewFileWizardPage page) {
      
      owner = page;
   
   } // end constructor
   
   public void widgetSelected(SelectionEvent e) {
      if (((Button) e.widget).getSelection()) {
         owner.setPageComplete(true);
      }
      else {
         // The checkbox is already cleared when this runs, so validatePage falls through to the
         // inherited file name check.
         owner.setPageComplete(owner.validatePage());
      }
      owner.getWizard().getContainer().updateButtons();
      
   
   } // end widgetSelected

} // StructureNewFileWizardPageListener
