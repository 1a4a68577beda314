/*
 * Holds image descriptors for the bold, italic and underline actions, each with a disabled
 * variant, resolved from the icons folder of the plug-in with id InteropeditPlugin.PLUGIN_ID when
 * the class is first used.
 */
package com.ibm.lab.soln.interopedit;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The images of the HTML editor's formatting actions, from the plug-in's icons folder.
 */
public class ActiveXEditorImages {

	public static final ImageDescriptor EDITOR_BOLD_IMAGE = image("bold.gif");
	public static final ImageDescriptor EDITOR_BOLD_DISABLED_IMAGE = image("bold_disabled.gif");
	public static final ImageDescriptor EDITOR_ITALIC_IMAGE = image("italic.gif");
	public static final ImageDescriptor EDITOR_ITALIC_DISABLED_IMAGE = image("italic_disabled.gif");
	public static final ImageDescriptor EDITOR_UNDERLINE_IMAGE = image("underline.gif");
	public static final ImageDescriptor EDITOR_UNDERLINE_DISABLED_IMAGE = image("underline_disabled.gif");

	private static ImageDescriptor image(String name) {
		// Descriptors only locate an image; any image created from them must be disposed by
		// whoever creates it.
		return AbstractUIPlugin.imageDescriptorFromPlugin(InteropeditPlugin.PLUGIN_ID, "icons/" + name);
	}
}
