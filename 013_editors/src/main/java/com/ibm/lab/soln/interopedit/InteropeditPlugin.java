package com.ibm.lab.soln.interopedit;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The plug-in class of the HTML editor plug-in.
 */
public class InteropeditPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.lab.soln.interopedit";
	private static InteropeditPlugin plugin;

	public InteropeditPlugin() {
		plugin = this;
	}

	public static InteropeditPlugin getDefault() {
		return plugin;
	}

	/**
	 * Writes an error to the plug-in's log.
	 */
	public static void logError(String message, Throwable exception) {
		getDefault().getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, IStatus.OK, message, exception));
	}
}
