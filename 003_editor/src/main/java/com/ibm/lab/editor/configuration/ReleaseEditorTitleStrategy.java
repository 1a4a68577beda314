package com.ibm.lab.editor.configuration;

import org.eclipse.jface.text.formatter.IFormattingStrategy;

/**
 * Formatting strategy that converts the content to upper case.
 */
public class ReleaseEditorTitleStrategy implements IFormattingStrategy{
	/** Creates a new instance. */
	public ReleaseEditorTitleStrategy() {
		super();
	}

	/* (non-Javadoc)
	 * Method declared on IFormattingStrategy
	 */
	public String format(String content, boolean isLineStart, String indentation, int[] positions) {
		// Upper-cases using the default locale. Indentation and positions are ignored, and null
		// content throws.
		return content.toUpperCase();
	}
	
	/* (non-Javadoc)
	 * Method declared on IFormattingStrategy
	 */
	public void formatterStarts(String initialIndentation) {
		// noop
	}
	
	/* (non-Javadoc)
	 * Method declared on IFormattingStrategy
	 */
	public void formatterStops() {
		// noop
	}

}
