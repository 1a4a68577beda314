/*
 * Configures the release editor's source viewer with three services, each registered for the
 * default content type only: colouring from a rule-based scanner, formatting through
 * ReleaseEditorTitleStrategy, and content assist through ReleaseEditorCompletionProcessor. The
 * viewer asks for each service through these getters when it is set up.
 */
package com.ibm.lab.editor.configuration;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.formatter.ContentFormatter;
import org.eclipse.jface.text.formatter.IContentFormatter;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IWordDetector;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WhitespaceRule;
import org.eclipse.jface.text.rules.WordRule;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

import com.ibm.lab.editor.scanner.ReleaseEditorVOWELWordDetector;
import com.ibm.lab.editor.scanner.ReleaseEditorVowelRule;
import com.ibm.lab.editor.scanner.ReleaseEditorWhitespaceDetector;

/**
 * The release editor's viewer configuration: vowel words in colour, upper-case formatting and
 * word completion.
 */
public class ReleaseEditorConfiguration extends SourceViewerConfiguration {

	public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
		RuleBasedScanner scanner = new RuleBasedScanner();
		// Display.getCurrent is null off the UI thread, so this must run on it; the system colour
		// belongs to the display and is not disposed here.
		Token vowelWord = new Token(new TextAttribute(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_MAGENTA)));
		// Other words are consumed whole in plain text, so a vowel inside a word starts no match.
		IWordDetector anyWord = new IWordDetector() {
			public boolean isWordStart(char c) {
				return Character.isLetter(c);
			}

			public boolean isWordPart(char c) {
				return Character.isLetter(c);
			}
		};
		// At each position the scanner tries the rules in this order: whitespace first, then the
		// vowel rule with the dark magenta token, then any run of letters. The last token carries
		// no TextAttribute, so the repairer paints those words in its default style.
		scanner.setRules(new IRule[] { new WhitespaceRule(new ReleaseEditorWhitespaceDetector()),
				new ReleaseEditorVowelRule(new ReleaseEditorVOWELWordDetector(), vowelWord), new WordRule(anyWord, new Token(null)) });
		PresentationReconciler reconciler = new PresentationReconciler();
		// One DefaultDamagerRepairer serves as both damager and repairer, so the same scanner
		// decides both which region is redrawn and how it looks.
		DefaultDamagerRepairer dr = new DefaultDamagerRepairer(scanner);
		reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
		reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);
		return reconciler;
	}

	public IContentFormatter getContentFormatter(ISourceViewer sourceViewer) {
		ContentFormatter formatter = new ContentFormatter();
		// The strategy is applied only to regions of the default content type.
		formatter.setFormattingStrategy(new ReleaseEditorTitleStrategy(), IDocument.DEFAULT_CONTENT_TYPE);
		return formatter;
	}

	public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
		ContentAssistant assistant = new ContentAssistant();
		// Auto-activation is left off, so proposals appear only when the content assist action
		// runs.
		assistant.setContentAssistProcessor(new ReleaseEditorCompletionProcessor(), IDocument.DEFAULT_CONTENT_TYPE);
		return assistant;
	}
}
