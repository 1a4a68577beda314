package com.ibm.lab.soln.extensionpoint.test;

import com.ibm.lab.soln.extensionpoint.IToolAction;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.dialogs.MessageDialog;

/*	This class shows the initialization parameters that were pulled from the *.xml file. In other words, when
	a set of parameters is given in the 'action' attribute of the tag in plugin.xml (after the colon),
	those parameters are passed to the action through setInitializationData, as with IExecutableExtension.
*/

public class ContributedTestToolAction implements IToolAction{

	private IConfigurationElement tag;
	private Object stringData;
	
	public void run(){
		// If nothing follows the colon, stringData is null and the message ends with the text
		// "null".
		MessageDialog.openInformation(null, "Run Example", "Parameters hard coded into the XML on the 'action' attribute and after the colon : " + stringData);
	}

	public void setInitializationData(IConfigurationElement ice, String s, Object o) throws CoreException{
		// The platform calls this while creating the action, so run sees the stored data.
		stringData = o;
		tag = ice;
	}

}
