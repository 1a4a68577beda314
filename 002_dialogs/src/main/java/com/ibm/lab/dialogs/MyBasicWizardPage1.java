/*
 * Builds one JFace wizard page whose contents are a titled group holding a fixed caption, a status
 * label and a single-line text field. Each constructor records a message in pageControlStatus
 * describing how page completion was set, and createControl later shows that message. As a result,
 * the label text tells which constructor built the page. The private factory methods each create
 * one widget in a parent and give it GridData, so the group's single-column GridLayout stacks them
 * vertically.
 */
package com.ibm.lab.dialogs;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 *	Basic wizard page.
 */
public class MyBasicWizardPage1 extends WizardPage {

	/**
	 * Set by every constructor; createControl uses it as label text.
	 */
	String pageControlStatus = null;

	/**
	 * Holds the label that shows pageControlStatus; it stays null until createControl runs.
	 */
	Label statusLabel = null;

	public MyBasicWizardPage1(String pageName) {
		super(pageName);
		pageControlStatus = "Page complete status defaults to true";
	}

	public MyBasicWizardPage1(String pageName, String title, ImageDescriptor titleImage)
	{
		super(pageName, title, titleImage);
		pageControlStatus = "Page complete status defaults to true";
	}

	/**
	 * Runs the three-argument constructor first, then overwrites the default message it set; with
	 * pageStatus false the label reads "Page complete status of false set in constructor for
	 * page".
	 */
	public MyBasicWizardPage1(String pageName, String title, ImageDescriptor titleImage, boolean pageStatus)
	{
		this(pageName, title, titleImage); // call 3 arg ctor
		
		this.setPageComplete(pageStatus);
		pageControlStatus = new StringBuffer("Page complete status of ").append(pageStatus)
		                           .append(" set in constructor for page").toString();
	}    

	/**
	 * Derives the title from the name, so a page named Setup is titled "Title: Setup".
	 */
	public MyBasicWizardPage1(String name, boolean pageStatus) {
		super(name);
		this.setTitle(new StringBuffer("Title: ").append(name).toString());
		this.setPageComplete(pageStatus);
		pageControlStatus = new StringBuffer("Page complete status of ").append(pageStatus)
		                           .append(" set in constructor for page").toString();
	}

	public void createControl(Composite parent) {

		Group optGroup = createGroup(parent, "Group Text");

		createLabel(optGroup, "QRS: Basic Wizard Page One.");
		
		statusLabel = createLabel(optGroup, pageControlStatus);

		createText(optGroup, "Text Value");

		// The group, not the parent, becomes the page control; a JFace wizard expects
		// createControl to call setControl.
		setControl(optGroup);

	}

	// Group widget factories
	private Group createGroup(Composite parent, String text) {
		Group group = new Group(parent, SWT.NONE);
		group.setLayout(new GridLayout());
		group.setText(text);
	
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		group.setLayoutData(data);
	
		return group;
	}

	private Label createLabel(Composite parent, String text) {
		Label label = new Label(parent, SWT.LEFT);
		label.setText(text);
		// FILL_BOTH lets the label take spare space in both directions within its grid cell.
		GridData data = new GridData(GridData.FILL_BOTH);
		label.setLayoutData(data);
		return label;
	}

	private Button createRadioButton(Composite parent, String label) {
		Button button = new Button(parent, SWT.RADIO | SWT.LEFT);
		button.setText(label);
	
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		button.setLayoutData(data);
		return button;
	}

	private Text createText(Composite parent, String text) {
		Text textInfo = new Text(parent, SWT.BORDER | SWT.SINGLE);
		textInfo.setText(text);
	
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		textInfo.setLayoutData(data);
		return textInfo;
	}
}
