/*
 * Builds a wizard page with two checkboxes, both checked at start, that choose whether a change
 * log file and a readme file get created. The wizard reads these public buttons directly when it
 * finishes, so createControl must have run before their selection is read.
 */
package com.ibm.lab.soln.newWizard;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class CustomProjectFilePage extends WizardPage {
	public Button loggingFile;
	public Button readmeFile;
	
	public CustomProjectFilePage(String pageName) {
		super(pageName);
	}

	public CustomProjectFilePage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public void createControl(Composite parent) {
		Composite pageui = new Composite(parent, SWT.NONE);
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.VERTICAL;
		pageui.setLayout(fillLayout);
		// Registering the outer composite as the page control lets the wizard container size, show
		// and dispose it.
		setControl(pageui);
		
		Composite buttonui = new Composite(pageui, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.type=SWT.VERTICAL;
		buttonui.setLayout(rowLayout);
		
		loggingFile = new Button(buttonui, SWT.CHECK);
		loggingFile.setText("Create change log file");
		loggingFile.setSelection(true);
		
		readmeFile = new Button(buttonui, SWT.CHECK);
		readmeFile.setText("Create readme file");
		readmeFile.setSelection(true);
	}
	
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// The wizard creates this page as incomplete, so marking it complete once shown enables
		// Finish as soon as the user reaches the page.
		setPageComplete(true);
	}

}
