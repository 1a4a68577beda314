package com.ibm.lab.soln.dialogs;

import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The plug-in class of the dialogs plug-in.
 */
public class DialogsPlugin extends AbstractUIPlugin {

	private static DialogsPlugin plugin;

	public DialogsPlugin() {
		plugin = this;
	}

	public static DialogsPlugin getDefault() {
		return plugin;
	}
}
