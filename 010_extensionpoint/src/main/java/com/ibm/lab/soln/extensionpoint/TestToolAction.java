package com.ibm.lab.soln.extensionpoint;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.dialogs.MessageDialog;

public class TestToolAction implements IToolAction {

	/* (non-Javadoc)
	 * A very simple implementation of IToolAction.  This pops up an
	 * information dialog using MessageDialog.
	 */
	public void run() {
		// A null parent shell gives the dialog no owning window.
		MessageDialog.openInformation(
			null,
			"Run Example",
			"Test successful!");
	}

	/**
	 * Any initialization data from the extension is accepted and ignored.
	 */
	public void setInitializationData(IConfigurationElement config,
		String propertyName, Object data) throws CoreException {

	}

}
