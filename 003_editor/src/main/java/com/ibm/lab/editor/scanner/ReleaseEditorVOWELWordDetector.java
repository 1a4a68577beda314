package com.ibm.lab.editor.scanner;

import org.eclipse.jface.text.rules.IWordDetector;

/** Detects words that start with a vowel. */
public class ReleaseEditorVOWELWordDetector implements IWordDetector {

	public boolean isWordStart(char c) {
		return "aeiouAEIOU".indexOf(c) >= 0;
	}

	public boolean isWordPart(char c) {
		return Character.isLetter(c);
	}
}
