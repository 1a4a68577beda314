/*
 * Keeps the running plug-in in a static field, loads an optional resource bundle for string
 * lookup, and turns a CoreException into a MultiStatus that identifies this plug-in. The
 * constructor must run before getDefault, getResourceString or ServiceException are used, since
 * they all read that static field. getServiceInfo builds each child status through createStatus,
 * so every line shares the exception's severity and this bundle's ID.
 */
package com.ibm.lab.soln.serviceableplugin.extras;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class ServiceablePlugin extends AbstractUIPlugin {

	//The shared instance.
	private static ServiceablePlugin plugin;
	//Resource bundle.
	private ResourceBundle resourceBundle;
	
	/**
	 * The constructor.
	 */
	public ServiceablePlugin() {
		super();
		// Makes this instance reachable from static helpers; a later construction would replace
		// it.
		plugin = this;
		try {
			resourceBundle = ResourceBundle.getBundle("com.ibm.lab.soln.extras.serviceableplugin.FirstpluginPluginResources");
		} catch(MissingResourceException x) {
			// A missing bundle is not fatal: getResourceString then returns keys unchanged.
			resourceBundle = null;
		}
	}

	/**
	 * Returns the shared instance.
	 */
	public static ServiceablePlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the workspace instance.
	 */
	public static IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}

	/**
	 * Returns the string from the plugin's resource bundle,
	 * or 'key' if not found.
	 */
	public static String getResourceString(String key) {
		ResourceBundle bundle = ServiceablePlugin.getDefault().getResourceBundle();
		try {
			// For example, key "title" with no bundle, or with a bundle lacking it, yields
			// "title".
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/**
	 * Returns the plugin's resource bundle,
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}
	public MultiStatus getServiceInfo(CoreException exception){		
		
		// The parent status copies the exception's severity and message and keeps the exception
		// itself attached.
		MultiStatus vitalInfoStatus = new MultiStatus(getBundle().getSymbolicName(), exception.getStatus().getSeverity() ,exception.getMessage(), exception);
		// If the manifest lacks this header, string concatenation prints "null" after the label.
		vitalInfoStatus.add(createStatus(exception.getStatus().getSeverity(), "Plug-in Provider:.... " + getBundle().getHeaders().get("Bundle-Vendor")));
		vitalInfoStatus.add(createStatus(exception.getStatus().getSeverity(), "Plug-in Name:....... " + getBundle().getHeaders().get("Bundle-Name")));
		vitalInfoStatus.add(createStatus(exception.getStatus().getSeverity(), "Plug-in ID:........... " + getBundle().getSymbolicName()));
		vitalInfoStatus.add(createStatus(exception.getStatus().getSeverity(), "Version:.............. " + getBundle().getVersion().toString()));
		return vitalInfoStatus;
	}
	
	protected Status createStatus(int severity, String msg) {

		// Uses code IStatus.OK and attaches no exception.
		Status status = new Status(
				severity,
				getBundle().getSymbolicName(),
				IStatus.OK, 
				msg, 
				null);
		return status;
	}

}
