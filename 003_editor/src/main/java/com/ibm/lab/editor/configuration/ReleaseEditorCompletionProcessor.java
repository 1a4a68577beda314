/*
 * Supplies word completion and context information for the release editor from the document's own
 * text. Proposals are the distinct words that extend the letters just before the cursor, sorted,
 * and each replaces only those letters. Context information is the whole run of letters around the
 * cursor. Both read the full document on every request and use wordStart to find where the current
 * word begins.
 */
package com.ibm.lab.editor.configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.CompletionProposal;
import org.eclipse.jface.text.contentassist.ContextInformation;
import org.eclipse.jface.text.contentassist.ContextInformationValidator;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;

/**
 * Proposes the document's own words that start with the letters before the cursor; the context
 * information of a position is the word there.
 */
public class ReleaseEditorCompletionProcessor implements IContentAssistProcessor {

	public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer, int offset) {
		String text = viewer.getDocument().get();
		// For the text "apple apply ap" with the cursor at its end (offset 14), start is 12 and
		// the prefix is "ap".
		int start = wordStart(text, offset);
		String prefix = text.substring(start, offset);
		TreeSet<String> words = new TreeSet<String>();
		// Splits on runs of non-letters; the TreeSet removes duplicates and sorts. The length test
		// drops the prefix itself and any empty leading piece, so the example yields apple and
		// apply. Matching is case-sensitive.
		for (String word : text.split("[^\\p{L}]+"))
			if (word.startsWith(prefix) && word.length() > prefix.length())
				words.add(word);
		List<ICompletionProposal> proposals = new ArrayList<ICompletionProposal>();
		for (String word : words)
			proposals.add(new CompletionProposal(word, start, prefix.length(), word.length(), null, word, new ContextInformation(word, word), null));
		return proposals.toArray(new ICompletionProposal[proposals.size()]);
	}

	public IContextInformation[] computeContextInformation(ITextViewer viewer, int offset) {
		String text = viewer.getDocument().get();
		int end = offset;
		// Letters after the cursor are included too, so a cursor inside a word yields the whole
		// word.
		while (end < text.length() && Character.isLetter(text.charAt(end)))
			end++;
		String word = text.substring(wordStart(text, offset), end);
		// Returns null when no letter touches the cursor.
		return word.length() == 0 ? null : new IContextInformation[] { new ContextInformation(word, word) };
	}

	private int wordStart(String text, int offset) {
		int start = offset;
		// offset must lie between 0 and the text length; the walk stops at the first non-letter or
		// at the start of the document.
		while (start > 0 && Character.isLetter(text.charAt(start - 1)))
			start--;
		return start;
	}

	public char[] getCompletionProposalAutoActivationCharacters() {
		// There are no auto-activation characters, so proposals appear only when invoked
		// explicitly.
		return null;
	}

	public char[] getContextInformationAutoActivationCharacters() {
		return null;
	}

	public String getErrorMessage() {
		return null;
	}

	public IContextInformationValidator getContextInformationValidator() {
		return new ContextInformationValidator(this);
	}
}
