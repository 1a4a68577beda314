package com.ibm.lab.soln.dialogs;

import org.eclipse.core.resources.IFolder;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.dialogs.WizardNewFolderMainPage;

/**
 * Folder creation page that also picks the following page (folder, file or none) and can be
 * skipped with a checkbox. The folder is created when paging forward, not on Finish.
 */
public class StructureNewFolderWizardPage extends WizardNewFolderMainPage
implements SelectionListener  {

   private boolean traceEnabled = true;
   private Button folderButton;
   private Button fileButton;
   private Button noneButton;
   private Composite resourceControl;
   private Button disablePage;
   private boolean nextPageExists;
   /**
    * Built at most once; the radios are disabled afterwards so the choice stays fixed.
    */
   private IWizardPage nextPage = null;
   private IStructuredSelection selection;
   private Wizard currentWizard;
   /**
    * Lets setVisible skip validation the first time the page is shown.
    */
   private boolean pastFirstEntry;

   public StructureNewFolderWizardPage(String pageName, 
                                       IStructuredSelection    currentSelection,
                                       Wizard               parent) {
                                          
      super(pageName, currentSelection);
      currentWizard = parent;
      selection = currentSelection;
      setDescription("Create a new folder, or if you changed your mind, " +
                     "choose to ignore the page and choose another " + 
                     "resource type.");
      setTitle("Project Structure: Folder Creation");                                           

   } // end constructor
   
   /**
    * Returns true only when a folder was created; a skipped page or a failed create gives false.
    */
   public boolean finish() {
      IFolder newFolder = null; 
   	if(!disablePage.getSelection()) {
         newFolder = createNewFolder();
         // After a create attempt the skip checkbox is locked.
         disablePage.setEnabled(false);
      }
      if (newFolder == null) return false;
      return true;
      
   } // end finish


   public void createControl(Composite parent) {
      Composite tComp = new Composite(parent, SWT.NULL);
      
      GridLayout tGrid = new GridLayout();
      tGrid.numColumns = 1;
      tComp.setLayout(tGrid);
      
      // The superclass builds its controls inside tComp, and getControl() then returns its inner
      // composite. That composite is kept so it can be disabled after creation.
      super.createControl(tComp);
      resourceControl = (Composite) getControl();
      Label space1 = new Label(tComp, SWT.SEPARATOR | SWT.HORIZONTAL);
      GridData  data1 = new GridData(GridData.FILL_BOTH);
      space1.setLayoutData(data1);
      disablePage = new Button(tComp,SWT.CHECK);
      disablePage.setText("Select to ignore this resource creation page");
      disablePage.addSelectionListener(
         new StructureNewFolderWizardPageListener(this));      
      Label labelT = new Label(tComp,SWT.NULL);
      labelT.setText("Note: Unless ignored, resource creation occurs as you page forward.");
      Label space2 = new Label(tComp, SWT.SEPARATOR | SWT.HORIZONTAL);
      GridData  data2 = new GridData(GridData.FILL_BOTH);
      space2.setLayoutData(data2);
      
      //Put the next page group in a group to make it look pretty
      createNextPageSelection(tComp);
      // Replaces the superclass's control with the outer composite so the wizard shows the whole
      // page.
      setControl(tComp);  
   
   } // end createControl

   
   private void createNextPageSelection(Composite parent) {
      
      Group gridGroup = new Group(parent, SWT.NULL);
      gridGroup.setText("Select Next Project Structure Page:");
      GridData gData = new GridData(GridData.FILL_HORIZONTAL);
      gridGroup.setLayoutData(gData);
      GridLayout gLayout = new GridLayout();
      gLayout.numColumns = 1;
      gridGroup.setLayout(gLayout);
      Label labelN = new Label(gridGroup,SWT.NULL);
      labelN.setText("Select the resource to create next or none to stop:");
      folderButton = 
         createRadioButton(gridGroup,
                           "Create another fo&lder");
      fileButton =   
         createRadioButton(gridGroup,
                           "Create another f&ile");      
      noneButton =
         createRadioButton(gridGroup,
                           "N&o more Resources to create");
        
   
   } // end createNextPageSelection
   
   private Button createRadioButton(Composite parent, String label) {
      
      Button button = new Button(parent, SWT.RADIO | SWT.LEFT);
      button.setText(label);
      GridData data = new GridData(GridData.FILL_HORIZONTAL);
      button.setLayoutData(data);
   	button.addSelectionListener(this);
      return button;
   
   } // end createRadioButton

   
   public void widgetDefaultSelected(SelectionEvent e) {
      
      //This selection listener interface will not be utilized.
      //Instead, we will catch "widgetSelected" events from any
      //of the button widgets in this container.
      
   
   } // end widgetDefaultSelected
   
   /**
    * Folder or file enables Next and none disables it; with no radio selected the flag is left
    * unchanged.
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
      else if (noneButton.getSelection()) {
         System.out.println("no more request");
         nextPageExists = false;
      }
      // The result is discarded; the call only refreshes the page's messages.
      validatePage();
      getWizard().getContainer().updateButtons();
   
   } // end widgetSelected
   
   /**
    * Replaces the default test, which would call getNextPage and so add a page and create the
    * folder just to update buttons. Next also needs the page complete: a valid name, or the page
    * skipped.
    */
   public boolean canFlipToNextPage() {
      return nextPageExists && isPageComplete();
   
   } // end canFlipToNextPage
   
   /**
    * Called when Next is pressed. It builds and adds the following page only once, then creates
    * the folder unless the page is skipped.
    */
   public IWizardPage getNextPage() {
   
   	// create the page if it doesn't exist yet
   	System.out.println("In getNextPage");
      if (nextPage==null) {
         if(folderButton.getSelection()) {
            
            //Add the folder page to the wizard
            nextPage = 
               new StructureNewFolderWizardPage("fold",
                                                selection,
                                                currentWizard);    
         }
         else if (fileButton.getSelection()) { 
            //Add the file page to the wizard
            nextPage = 
               new StructureNewFileWizardPage("file",
                                                selection,
                                                currentWizard);
            
                
         } // end if file specified
         
   
   		currentWizard.addPage(nextPage);
   		
         // Locks the choice so it matches the page already added.
         folderButton.setEnabled(false);
         fileButton.setEnabled(false);
         noneButton.setEnabled(false);
   	}  // end if the new page wasn't created yet
   
      if(!disablePage.getSelection()) {
         if(validatePage()) {
   		
   			// The name fields are disabled before creating, so the name cannot be edited on a
   			// return visit.
   			resourceControl.setEnabled(false);
   			if(finish()) {
               // On failure the description set in the constructor stays.
               setDescription("Resource created");
            }
            else {
               // When no resource comes back, the name fields are enabled again and the page
               // stays, so the name can be corrected and the creation retried.
               resourceControl.setEnabled(true);
               return null;
            }
   		} // end if the page is validated
      } // end if the resource is not to be excluded
      
      return super.getNextPage();
      
   } // end getNextPage
   
   protected boolean validatePage() {
   
   	// The superclass can call validatePage while building its controls, before the checkbox
   	// exists, hence the null test. A skipped page always validates.
   	if((disablePage!=null) && (!disablePage.getSelection())) {
   		return super.validatePage();
   	}
      else {
         return true;
      }
      
   
   } // end validatePage
   
   public void setVisible(boolean doVisible) {
   
   	// The first showing skips validation so a fresh page opens without an error; later visits
   	// revalidate.
   	if(pastFirstEntry) {
         validatePage();
      }
   	pastFirstEntry=true;
   	super.setVisible(doVisible);
   
   } // end setVisible
   
   
   private void traceMsg(String msg) {
   
      System.out.println(msg);
   
   } // end traceMsg

} // end StructureNewFolderWizardPage
