/*
 * Collects tool actions, each an IToolAction created from a configuration element and paired with
 * its label, into a list of ToolActionParameters, logging each step to standard output.
 * addMenuItem adds one element unless its label is already stored; load prints start and end
 * banners with a notice between them when nothing is configured.
 */
package com.ibm.lab.extensionpoint;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;

public class ExtensionProcessor {

	private IExtensionPoint point;

	private static final String PLUGIN_ID = "com.ibm.lab.extensionpoint";

	private static final String EXTENSION_POINT_ID = "toolAction";

	private static final String EXTENSION_TAG = "tool";

	private static final String EXTENSION_TAG_ACTION_ATTRIB = "action"; 
	private static final String EXTENSION_TAG_LABEL_ATTRIB = "label";

	private IExtensionRegistry pluginRegistry;
	/**
	 * Raw list whose entries are cast to ToolActionParameters when scanned for duplicate labels.
	 */
	private List toolActionsParameters = new ArrayList();

	/**
	 * Replaces the list outright; addMenuItem then adds to the new one, so it must accept add.
	 */
	protected void setToolActionsParameters(List newToolActions) {
		toolActionsParameters = newToolActions;
	}

	protected List getToolActionsParameters() {
		return toolActionsParameters;
	}

	private void addMenuItem(IConfigurationElement configElement) {
		System.out.print("Loading tag...");
		IToolAction toolAction = null;
		String label = configElement.getAttribute(EXTENSION_TAG_LABEL_ATTRIB);
		try {
			// Instantiates the class named by the action attribute; a class not implementing
			// IToolAction raises an uncaught ClassCastException.
			toolAction = (IToolAction) configElement.createExecutableExtension(EXTENSION_TAG_ACTION_ATTRIB);
		} catch (CoreException ce) {
			// Only this entry is skipped when its class cannot be created.
			System.out.println(new StringBuffer("...failed! Reason: ").append(ce.getLocalizedMessage()).toString());
			return;
		}
		boolean doubleEntry = false;
		// a label may only be registered once
		for (int i = 0; i < getToolActionsParameters().size(); i++) {
			ToolActionParameters toolActionParameters = (ToolActionParameters) getToolActionsParameters().get(i);
			if (toolActionParameters.getActionLabel().equals(label))
				doubleEntry = true;
		}
		if (!doubleEntry) {
			getToolActionsParameters().add(new ToolActionParameters(toolAction, label));
			System.out.println("...success!");
		} else {
			System.out.println(new StringBuffer("...failed! Reason: Label '").append(label).append("' already exists.").append("  Check your plugin.xml").toString());
		}
		// Details print for every element whose action was created, added or rejected as a
		// duplicate, so a rejected entry still shows its attributes.
		System.out.println(new StringBuffer("Details: action: ").append(configElement.getAttribute(EXTENSION_TAG_ACTION_ATTRIB)).append(", ").append(EXTENSION_TAG_LABEL_ATTRIB).append(": ").append(configElement.getAttribute(EXTENSION_TAG_LABEL_ATTRIB)).toString());
	}

	public void load() {
		System.out.println("*Action Configuration Start*");
		
		// Either an unset point or an empty list triggers the notice.
		if ((point == null) || (getToolActionsParameters().size() == 0)) {
			System.out.println("* No configuration found!");
		}
		System.out.println("*Action Configuration End*");
	}
	
}
