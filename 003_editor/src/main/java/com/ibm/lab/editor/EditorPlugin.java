package com.ibm.lab.editor;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The plug-in class of the release editor plug-in; holds the labels of the editor's actions.
 */
public class EditorPlugin extends AbstractUIPlugin {

	private static EditorPlugin plugin;
	private ResourceBundle resourceBundle;

	public EditorPlugin() {
		plugin = this;
		try {
			resourceBundle = ResourceBundle.getBundle("com.ibm.lab.editor.EditorPluginResources");
		} catch (MissingResourceException x) {
			resourceBundle = null;
		}
	}

	public static EditorPlugin getDefault() {
		return plugin;
	}

	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}
}
