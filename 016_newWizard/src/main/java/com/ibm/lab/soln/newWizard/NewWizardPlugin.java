/*
 * Plug-in class of the new wizard plug-in: the instance the platform creates is reachable through
 * getDefault, and getWorkspace is a shortcut to the workspace.
 */
package com.ibm.lab.soln.newWizard;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The plug-in class of the new wizard plug-in.
 */
public class NewWizardPlugin extends AbstractUIPlugin {

	private static NewWizardPlugin plugin;

	public NewWizardPlugin() {
		// getDefault returns null until the platform has constructed the plug-in.
		plugin = this;
	}

	public static NewWizardPlugin getDefault() {
		return plugin;
	}

	public static IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}
}
