package com.ibm.lab.soln.serviceableplugin.extras;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.dialogs.ErrorDialog;

/**
 * Example: raises a ServiceException and shows the plug-in's service information for it on the
 * console and in an error dialog. Runs in the workbench (see README).
 */
public class ServiceInfoExample implements Runnable {

	public void run() {
		ServiceException exception = new ServiceException("The example service failed.");
		MultiStatus info = ServiceablePlugin.getDefault().getServiceInfo(exception);
		System.out.println(info.getMessage());
		IStatus[] children = info.getChildren();
		for (int i = 0; i < children.length; i++)
			System.out.println("  " + children[i].getMessage());
		ErrorDialog.openError(null, "Service Information", "A service exception was raised.", info);
	}
}
