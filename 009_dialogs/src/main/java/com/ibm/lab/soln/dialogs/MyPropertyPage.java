package com.ibm.lab.soln.dialogs;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPropertyPage;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * Property page for one resource: shows and stores a free-text persistent property and a
 * "True"/"False" flag under a second key. getElement() is cast to IResource everywhere, so the
 * page only works when registered for resources.
 */
public class MyPropertyPage extends 
            PropertyPage
         implements
            IWorkbenchPropertyPage {
   
   private boolean traceEnabled = false;
   private Text            textInfo;
   private Button   reditFlag;

   protected Control createContents(Composite parent) {
   
      Composite tComp = new Composite(parent, SWT.NULL);
      
      GridLayout tGrid = new GridLayout();
      tGrid.numColumns = 1;
      tGrid.horizontalSpacing = 10;
      tGrid.verticalSpacing = 10;
      tGrid.marginHeight = 10;
      tGrid.marginWidth = 10;
      tComp.setLayout(tGrid);
      GridData tData = new GridData(GridData.FILL_BOTH);
      tData.grabExcessHorizontalSpace = true;
      tComp.setLayoutData(tData);
   
      //Now create a groups
      //Here is the group for the edit flag
      Group tGroupB = new Group(tComp, SWT.NULL);
      tGroupB.setText("Recent Edits Setting");
      
      GridData tDataB = new GridData(GridData.GRAB_HORIZONTAL);
      tGroupB.setLayoutData(tDataB);   
               
      GridLayout tGridB = new GridLayout();
      tGridB.numColumns = 1;
      tGridB.horizontalSpacing = 15;
      tGridB.verticalSpacing = 10;
      tGridB.marginHeight = 15;
      tGridB.marginWidth = 15;
      tGroupB.setLayout(tGridB);
   
      Label labelB = new Label(tGroupB,SWT.NULL);
      labelB.setText("Select to disable Recent Edits list support:");
   
      reditFlag = new Button(tGroupB,SWT.CHECK);
      reditFlag.setText("Exclude from Recent Edit Marker Support");
      // The checkbox starts from the stored flag; a missing value or a read error shows it
      // unchecked.
      reditFlag.setSelection(getReditPropertyState());
      
      Label labelC = new Label(tGroupB,SWT.NULL);
      labelC.setText("Note: Recent Edits support is provided by the \n"+
                     "com.ibm.lab.soln.resources plug-in.");
      
      //Here is the text box for the property entry
      Label labelT = new Label(tComp,SWT.NULL);
      labelT.setText("Enter value to be saved with the resource:");
   
      // The text is filled in setVisible rather than here, so it is reread each time the page is
      // shown.
      textInfo = new Text(tComp, SWT.SINGLE|SWT.BORDER);
      GridData data = new GridData(GridData.FILL_HORIZONTAL);
      textInfo.setLayoutData(data);   
        
      return tComp; 
   
   } // end createContents
   
   
   /**
    * Reloads the stored text each time the page is shown. Hiding keeps the field as the user left
    * it, so an edit made before switching to another page is what performOk saves.
    */
   public void setVisible(boolean vis) {
   
      super.setVisible(vis);
      traceMsg (new StringBuffer("PropCycle: > in setVisible(")
        .append(vis)
        .append(")")
        .toString());
      if (!vis)
         return;
        
      IResource curResource = (IResource)getElement();
      try {
         String curProp = curResource.getPersistentProperty(IDialogsIDs.PROP_NAME_KEY);
         // With no stored value the field is empty and shows the placeholder as a hint, so
         // performOk does not save the placeholder as the value.
         if (curProp!=null)    textInfo.setText(curProp); 
         else                  { textInfo.setText(""); textInfo.setMessage("No prop value found"); }
      } catch (CoreException e) {
         // On a read failure the field keeps its previous text.
         e.printStackTrace();
      }
   
   } // end setVisible
   
   
   /**
    * Apply only traces; nothing is written until performOk.
    */
   protected void performApply() {
   
      super.performApply();
      traceMsg("PropCycle: > in performApply");
   
   } // end performApply()
   
   
   public boolean performCancel() {
   
      super.performCancel();
      traceMsg("PropCycle: > in performCancel");
      // Always lets the dialog close, whatever the superclass returned.
      return true;
   
   } // end performCancel
   
   
   protected void performDefaults() {
   
      super.performDefaults();
      traceMsg("PropCycle: > in performDefaults");
   
   } // end performDefaults
   
   
   public boolean performOk() {
   
      traceMsg("PropCycle: > in performOk");
      
      IResource curResource = (IResource)getElement();
      try {
         curResource.setPersistentProperty(IDialogsIDs.PROP_NAME_KEY,textInfo.getText());
         // Same try block as the text write: if that write fails, the flag is not written either.
         setReditPropertyState(reditFlag.getSelection());
      } catch (CoreException e) {
         e.printStackTrace();
         // Shown on the page; returning false keeps the dialog open, as nothing was saved.
         setErrorMessage(e.getMessage());
         return false;
      }
   
      // Once the text is written, the superclass result decides whether the dialog closes.
      return super.performOk();
   
   } // end performOk
   
   public boolean getReditPropertyState() {
   
      IResource curResource = (IResource)getElement();
      try {
         String curValue = curResource.getPersistentProperty(IDialogsIDs.REDIT_PROPERTY_KEY);
         // Only the exact string "True" counts as set; "true", "False" or no value all read as
         // cleared.
         if(curValue!=null && curValue.equals("True")) return true;
         else                                          return false;
      } catch (CoreException e) {
         // Dont' care about the error, just say the bit is cleared.
         return false;
      }
      
   
   } // end getReditPropertyState
   
   
   /**
    * Always stores "True" or "False" and never removes the key; on a write error the old value
    * stays.
    */
   public void setReditPropertyState(boolean enable) {
   
      IResource curResource = (IResource)getElement();
      try {
         if(enable)  {
            curResource.setPersistentProperty(IDialogsIDs.REDIT_PROPERTY_KEY,"True");
         }
         else {
            curResource.setPersistentProperty(IDialogsIDs.REDIT_PROPERTY_KEY,"False");
         }
         
      
      } catch (CoreException e) {
         // Dont' care about the error.
      }
      
   
   } // end setReditPropertyState
   
   
   private void traceMsg(String msg) {
   
      // Prints every time; traceEnabled is not checked here.
      System.out.println(msg);
   
   } // end traceMsg()

} // end MyPropertyPage
