package com.ibm.lab.soln.dialogs;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class StructureWizard extends Wizard implements INewWizard {

	/**
	 * The flag to do debugging or not.
	 */
	private boolean traceEnabled = true;

	/**
	 * The Flag to Indicate if work was done or not.
	 */
	private boolean workState = true;

	/**
	 * current selected object (folder, project) used when creating wizard
	 */
	private IStructuredSelection selection;

	/**
	 * A map of resource names.
	 */
	private HashMap resourceNames;
	
	/**
	 * the initial selection page
	 */
	private StructureInitPage selPage;

	/**
	 * Finishes every folder and file page added after the initial page.
	 */
	public boolean performFinish() {
		IWizardPage[] pageSet = getPages();
		// Reset on every finish, so a result from an earlier attempt does not carry over.
		workState = true;
		
		// skip first page in this loop, that was just used to get things started
		for (int i = 1; i < pageSet.length; i++) {
			// Pages of any other type are passed over; with only the initial page present, nothing
			// is finished and true is returned.
			if( pageSet[i] instanceof StructureNewFolderWizardPage ) {
				((StructureNewFolderWizardPage) pageSet[i]).finish();
			}
			else if( pageSet[i] instanceof StructureNewFileWizardPage ) {
				((StructureNewFileWizardPage) pageSet[i]).finish();
			}

		}
		return workState;

	}

	/**
	 * Typical implementation of the init method for an INewWizard.
	 *
	 */
	public void init(
		IWorkbench workbench,
		IStructuredSelection selection) {
		traceMsg("MBWizard: ----> Start Wizard");
		traceMsg("MBWizard: -------> in method init.");
		setWindowTitle("Project Structure Wizard");
		setDefaultPageImageDescriptor(getImageDescriptor("eclipse.jpg"));
		this.selection = selection;
	}

	/**
	 * Returns an ImageDescriptor image at the provided
	 * location that is used in the dialog.
	 */
	private ImageDescriptor getImageDescriptor(String relativePath) {
		String iconPath = "icons/";
		try {
			DialogsPlugin plugin = DialogsPlugin.getDefault();
			URL installURL = plugin.getBundle().getEntry("/");
			// Resolved against the plugin install location, e.g. "eclipse.jpg" becomes
			// "icons/eclipse.jpg" under that location.
			URL url = new URL(installURL, iconPath + relativePath);
			return ImageDescriptor.createFromURL(url);
		} catch (MalformedURLException e) {
			// The caller then receives null as the default page image.
			return null;
		}
	}

	/**
	 * initial page used for wizard to get its base information
	 */
	public void addPages() {
		// Forces Next and Previous buttons on while only the initial page has been added, so the
		// user can move on to pages added later.
		setForcePreviousAndNextButtons(true);
		selPage = new StructureInitPage("SelPage", selection, this);		
		addPage(selPage);

	}

	void traceMsg(String msg) {
		System.out.println(msg);
	}

	/**
	 * Presents the user with an information dialog.
	 */
	private void resultInformation(String title, String msg) {

		// Opened with no parent shell.
		MessageDialog.openInformation(null, title, msg);
	}

}
