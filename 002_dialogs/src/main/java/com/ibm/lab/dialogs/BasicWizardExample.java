/*
 * Opens a two-page JFace wizard in a standalone SWT program and prints a line when Finish is
 * pressed.
 */
package com.ibm.lab.dialogs;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Example: shows MyBasicWizardPage1 and MyBasicWizardPage2 in a JFace wizard dialog, without a
 * workbench.
 */
public class BasicWizardExample {

	public static void main(String[] args) {
		// The Display must exist before any shell is made, and it is disposed once the dialog has
		// closed.
		Display display = new Display();
		Wizard wizard = new Wizard() {
			public void addPages() {
				addPage(new MyBasicWizardPage1("p1", "Basic Wizard Page One", null));
				addPage(new MyBasicWizardPage2("p2", "Basic Wizard Page Two", null, true));
			}

			public boolean performFinish() {
				System.out.println("Basic wizard finished");
				// Returning true lets the dialog close after Finish.
				return true;
			}
		};
		wizard.setWindowTitle("Basic Wizard Example");
		// A null parent gives a top-level shell; open blocks until the dialog closes.
		new WizardDialog(null, wizard).open();
		display.dispose();
	}
}
