package com.ibm.lab.editor.scanner;

import org.eclipse.jface.text.rules.IWhitespaceDetector;

/** Implement checks to identify whitespace in the document. */
public class ReleaseEditorWhitespaceDetector implements IWhitespaceDetector{

	/** Default constructor. */
	public ReleaseEditorWhitespaceDetector(){		
	}

	/** Is this a whitespace character? */
	public boolean isWhitespace(char c){
		// Tabs and line breaks count as whitespace, but non-breaking spaces do not.
		return(Character.isWhitespace(c));
	}
}
