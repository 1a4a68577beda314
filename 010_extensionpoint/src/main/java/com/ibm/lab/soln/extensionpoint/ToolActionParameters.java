package com.ibm.lab.soln.extensionpoint;

/*
 * Object for holding the implementing action class and the string for
 * the tag "label" attribute.
 */
public class ToolActionParameters {
	
	private IToolAction actionClass;
	private String actionLabel;
	
	/**
	 * Both values are stored as given, with no copying or checking.
	 */
	public ToolActionParameters(IToolAction action, String label){
		actionClass = action;
		actionLabel = label;
	}

	public IToolAction getAction(){
		return actionClass;
	}
	
	public String getActionLabel(){
		return actionLabel;
	}
	
}
