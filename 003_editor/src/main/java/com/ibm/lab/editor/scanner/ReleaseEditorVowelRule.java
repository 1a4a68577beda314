package com.ibm.lab.editor.scanner;

import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.WordRule;

/**
 * Word rule that uses the vowel word detector.
 */
public class ReleaseEditorVowelRule extends WordRule{
	/** The word detector. */
	ReleaseEditorVOWELWordDetector fDetector;
	
	/** The associated token */
	IToken fToken;

	/** The column number */
	protected int fColumn=-1;
	
	/**
	 * Constructor V1. 
	 * Create a new rule.
	 * There is no matching token.
	 */
	public ReleaseEditorVowelRule(ReleaseEditorVOWELWordDetector detector){
		// With no token, words not added to the rule return the undefined token. The scanner then
		// tries its next rule.
		super(detector);
	}
	
	/**
	 * Constructor V2. Create a new rule with a matching token.
	 */
	public ReleaseEditorVowelRule(
			ReleaseEditorVOWELWordDetector detector, IToken token){
		// Any detected word not added to the rule returns this token.
		super(detector,token);
	}
}
