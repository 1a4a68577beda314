package com.ibm.lab.soln.dialogs;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * First wizard page. A folder or file radio choice decides which creation page is appended to the
 * wizard when Next is pressed.
 */
public class StructureInitPage extends WizardPage implements
SelectionListener {

   private boolean traceEnabled = true;
   private Wizard currentWizard;
   private Button folderButton;
   private Button fileButton;
   private Button noneButton;
   private IStructuredSelection selection;
   /**
    * Starts false, so Next stays disabled until a radio is chosen.
    */
   private boolean nextPageExists;
   
   public StructureInitPage(String pageName, 
                            IStructuredSelection currentSelection,
                            Wizard parent) {
                                           
      super(pageName); 
      selection = currentSelection;
      currentWizard = parent;
      setDescription("Choose the resource creation page you want to see.");
      setTitle("Project Structure Navigation");
      
       
   } // end constructor

	public void createControl(Composite parent) {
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
      
      //Put in a group to make it look pretty
      createNextPageSelection(tComp);
      // The wizard can only show the page once setControl has been called.
      setControl(tComp);  

	}
	
   private Group createNextPageSelection(Composite parent) {
      
      Group gridGroup = new Group(parent, SWT.NULL);
      gridGroup.setText("Select the resource type you wish to create:");
      GridData gData = new GridData(GridData.FILL_HORIZONTAL);
      gridGroup.setLayoutData(gData);
      GridLayout gLayout = new GridLayout();
      gLayout.numColumns = 1;
      gridGroup.setLayout(gLayout);
      
      folderButton = 
         createRadioButton(gridGroup,
                           "Create a fo&lder");
      fileButton =   
         createRadioButton(gridGroup,
                           "Create a f&ile");      
      return gridGroup;
   
   } // end createNextPageSelection
   
   private Button createRadioButton(Composite parent, String label) {
      
      Button button = new Button(parent, SWT.RADIO | SWT.LEFT);
      button.setText(label);
      GridData data = new GridData(GridData.FILL_HORIZONTAL);
      button.setLayoutData(data);
   	// Every radio reports to widgetSelected on this page.
   	button.addSelectionListener(this);
      return button;
   
   } // end createRadioButton

   
   public void widgetDefaultSelected(SelectionEvent e) {
      
      //This selection listener interface will not be utilized.
      //Instead, we will catch "widgetSelected" events from any
      //of the button widgets in this container.
      
      
   } // end widgetDefaultSelected
   
   /**
    * With only two radios, one stays selected once either is chosen, so the flag only ever moves
    * to true.
    */
   public void widgetSelected(SelectionEvent e) {
      
      
      if(folderButton.getSelection()) {
         System.out.println("new folder request");
         nextPageExists = true;
      }
      else if (fileButton.getSelection()) {
         System.out.println("new file request");
         nextPageExists = true;
      }
      // Makes the dialog re-query canFlipToNextPage so Next is enabled.
      getWizard().getContainer().updateButtons();
   
   } // end widgetSelected
   
   /**
    * Appends the chosen creation page on the first call and then locks the choice, so the page
    * that follows this one in the wizard's list is always the chosen one.
    */
   public IWizardPage getNextPage() {
   
      if(!folderButton.isEnabled()) {
         return super.getNextPage();
      }
      if(folderButton.getSelection()) {
         
         //Add the folder page to the wizard
         currentWizard.addPage(new StructureNewFolderWizardPage("fold",
                                                  selection,
                                                  currentWizard));
      
         
      }
      else if (fileButton.getSelection()) { 
         //Add the file page to the wizard
         currentWizard.addPage(new StructureNewFileWizardPage("file",
                                                  selection,
                                                  currentWizard));
         
             
      } // end if file specified
      else {
         // Without a choice there is no next page.
         return null;
      }
      // Locks the choice so it matches the page already added.
      folderButton.setEnabled(false);
      fileButton.setEnabled(false);
      return super.getNextPage();
   
   } // end getNextPage
   
   /**
    * Replaces the default test, which would call getNextPage and so add a page just to update
    * buttons.
    */
   public boolean canFlipToNextPage() {
      return nextPageExists;
   
   } // end canFlipToNextPage
   
   private void traceMsg(String msg) {
   
      System.out.println(msg);
   
   } // end traceMsg

} // end StructureInitPage
