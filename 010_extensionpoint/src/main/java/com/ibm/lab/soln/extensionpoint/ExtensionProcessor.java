/*
 * Reads each "tool" element contributed to this plug-in's toolAction extension point and builds a
 * list of tool actions from them. For each element it creates the class named by the action
 * attribute and stores it with the element's label. load walks every extension and its elements,
 * passing each "tool" element to addMenuItem, which rejects repeated labels and logs each outcome
 * to standard output. Only load fills the list, so call it before reading
 * getToolActionsParameters.
 */
package com.ibm.lab.soln.extensionpoint;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ExtensionProcessor {

	private final static String PLUGIN_ID = "com.ibm.lab.soln.extensionpoint";
	private final static String EXTENSION_POINT_ID = "toolAction";
	private final static String EXTENSION_TAG = "tool";
	private final static String EXTENSION_TAG_ACTION_ATTRIB = "action";
	private final static String EXTENSION_TAG_LABEL_ATTRIB = "label";
	
	private IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
	/**
	 * This is null when no such extension point is registered, and load then only prints the
	 * no-configuration message.
	 */
	private IExtensionPoint point = 
		pluginRegistry.getExtensionPoint(PLUGIN_ID, EXTENSION_POINT_ID);
	/**
	 * Holds ToolActionParameters in load order; the list is raw, so readers must cast each entry.
	 */
	private List toolActionsParameters = new ArrayList();
	
	protected List getToolActionsParameters() {
		return toolActionsParameters;
	}

	private void addMenuItem(IConfigurationElement configElement){
		System.out.print("Loading tag...");
		// A CoreException while creating the class skips this element, and its message is printed
		// without a trailing newline.
		try {
			/*
			 * Create an instance of the class specified in the configuration
			 * element.  In this case, this is the class specified by the
			 * "action" attribute, which is expected to implement IToolAction.
			 */
			IToolAction toolAction = (IToolAction) 
				configElement.createExecutableExtension(
					EXTENSION_TAG_ACTION_ATTRIB);
			String label = configElement.getAttribute(EXTENSION_TAG_LABEL_ATTRIB);
	
			/*
			 * duplicateEntry checks if the label is already used by one of
			 * the tool actions loaded so far.
			 */
			boolean duplicateEntry = false;
			// The first element with a given label wins, and later duplicates are dropped after
			// their action instance has already been created.
			for (int i = 0; i < getToolActionsParameters().size(); i++){
				ToolActionParameters toolActionParameters = 
					(ToolActionParameters)
					getToolActionsParameters().get(i);
				if (toolActionParameters.getActionLabel().equals(label)){
					duplicateEntry = true;
				}
			}
			
			if (! duplicateEntry){
				getToolActionsParameters().add(
					new ToolActionParameters(toolAction, label)
				);
				System.out.println("...success!");
			}
			else {
				System.out.println("...failed! Reason: Label '" +
					label + "' already exists.  Check your plugin.xml");
			}
			System.out.println(
				"Details: action: " + 
				configElement.getAttribute(EXTENSION_TAG_ACTION_ATTRIB) +
				", " + EXTENSION_TAG_LABEL_ATTRIB + ": " +
				configElement.getAttribute(EXTENSION_TAG_LABEL_ATTRIB));
		}
		catch (CoreException ce){
			System.out.print("...failed! Reason: " + 
				ce.getLocalizedMessage());
		}		
	}

	public void load() {
		System.out.println("*Action Configuration Start*");
		if (point != null){
			IExtension[] extensions = point.getExtensions();
			for (int i = 0; i < extensions.length; i++) {
				IExtension currentExtension = extensions[i];
				IConfigurationElement[] tags =
					currentExtension.getConfigurationElements();
				for (int j = 0; j < tags.length; j++) {
					IConfigurationElement currentTag = tags[j];
					// Child elements with any other name are ignored.
					if (currentTag.getName().equals(EXTENSION_TAG)) {
						addMenuItem(currentTag);
					}
				}
			}
		}
		// This also fires when elements exist but every one failed or was rejected as a duplicate.
		if (point == null || getToolActionsParameters().size() == 0)
			System.out.println("* No configuration found!");
		System.out.println("*Action Configuration End*");
	}


}
