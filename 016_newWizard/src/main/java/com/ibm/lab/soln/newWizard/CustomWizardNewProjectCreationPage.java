/*
 * Extends the standard new-project page with a "Customize Project" checkbox, checked at start,
 * that decides whether the file page is offered. The checkbox listener sets the file page's
 * completeness and refreshes the wizard buttons. When the box is clear, getNextPage hides the file
 * page, so Finish is available directly from this page.
 */
package com.ibm.lab.soln.newWizard;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;

public class CustomWizardNewProjectCreationPage extends
		WizardNewProjectCreationPage {
	public Button needfilePage;

	public CustomWizardNewProjectCreationPage(String pageName) {
		super(pageName);
	}
	
	public void createControl(Composite parent) {
		super.createControl(parent);
		// The superclass builds its own composite and sets it as the control; the checkbox row is
		// added beneath that content.
		Composite pageui = (Composite)getControl();
		
		Composite buttonui = new Composite(pageui, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.type=SWT.VERTICAL;
		buttonui.setLayout(rowLayout);
		
		needfilePage = new Button(buttonui, SWT.CHECK);
		needfilePage.setText("Customize Project");
		needfilePage.setSelection(true);
		
		needfilePage.addSelectionListener(
				new SelectionAdapter() {
					public void widgetSelected(SelectionEvent event) {
						CustomProjectWizard wizard = (CustomProjectWizard)getWizard();
						// When checked, the file page must be visited before Finish; when
						// unchecked, that page counts as complete and Finish turns on without it.
						if (needfilePage.getSelection()) {
							wizard.getFilePage().setPageComplete(false);
						} else {
							wizard.getFilePage().setPageComplete(true);
						}
						getContainer().updateButtons();
					}
		});
	}
	 
	public IWizardPage getNextPage() {
		if (needfilePage.getSelection()) {
			return super.getNextPage();
		} else {
			// With no next page, the wizard disables Next.
			return null;
		}
	}
}
