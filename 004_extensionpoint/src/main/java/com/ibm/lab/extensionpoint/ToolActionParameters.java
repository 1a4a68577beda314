/*
 * Pairs a created tool action with its label, fixed at construction; ExtensionProcessor compares
 * these labels to reject duplicates.
 */
package com.ibm.lab.extensionpoint;

public class ToolActionParameters {
	private IToolAction actionClass;

	private String actionLabel;
	
	public ToolActionParameters( IToolAction action,
							     String label) {
		this.actionClass = action;
		this.actionLabel = label;
	}

	public IToolAction getAction() {
		return actionClass;
	}
	public String getActionLabel() {
		return actionLabel;
	}
	
}
