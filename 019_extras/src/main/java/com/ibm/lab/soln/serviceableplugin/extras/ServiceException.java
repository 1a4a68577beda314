/*
 * Wraps a message in an error-severity CoreException. The plug-in singleton must already exist,
 * since its bundle ID becomes the status plug-in ID.
 */
package com.ibm.lab.soln.serviceableplugin.extras;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class ServiceException extends CoreException{

	/**
	 * Constructor for ServiceException.
	 * @param message
	 */
	public ServiceException(String message) {
		super(new Status(IStatus.ERROR, ServiceablePlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK,
				message, null));
	}
}
