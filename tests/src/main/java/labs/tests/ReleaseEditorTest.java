/*
 * Tests the release editor on freshly made .release files. Each test opens the editor on new text
 * and waits briefly so the editor can colour it. It then checks style ranges, runs the editor's
 * format action or calls the completion processor against the editor's source viewer, and reads
 * the document back. Each test closes its editor without saving.
 */
package labs.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.AbstractTextEditor;
import org.junit.Test;

import com.ibm.lab.editor.ReleaseEditor;
import com.ibm.lab.editor.configuration.ReleaseEditorCompletionProcessor;

/** 003: the release editor on a .release file: colours, format, content assist and its actions. */
public class ReleaseEditorTest {

	static ReleaseEditor open(String text) throws Exception {
		// A System.nanoTime suffix gives every call a new file name, since Projects.file does not
		// allow a name to be reused.
		IFile file = Projects.file(Projects.folder(Projects.project("release"), "r"), "notes" + System.nanoTime() + ".release", text);
		ReleaseEditor editor = (ReleaseEditor) IDE.openEditor(Ui.page(), file);
		// Lets the event loop run so the editor can apply its colouring before style ranges are
		// read.
		Ui.spin(300);
		return editor;
	}

	static ITextViewer viewer(ReleaseEditor editor) throws Exception {
		// getSourceViewer is not public on AbstractTextEditor, so it is reached by reflection.
		Method method = AbstractTextEditor.class.getDeclaredMethod("getSourceViewer");
		method.setAccessible(true);
		return (ITextViewer) method.invoke(editor);
	}

	/**
	 * Null when no style range covers the offset, which means the text there is uncoloured.
	 */
	static Object foreground(StyledText text, int offset) {
		return text.getStyleRangeAtOffset(offset) == null ? null : text.getStyleRangeAtOffset(offset).foreground;
	}

	@Test
	public void vowelWordsColouredAndFormatUpperCases() throws Exception {
		// Offset 0 is in apple, offset 7 is in banana (6 to 11), and offset 14 is in umbrella (13
		// to 20). So the two vowel words share a colour and banana has none.
		ReleaseEditor editor = open("apple banana\tumbrella");
		StyledText text = (StyledText) editor.getAdapter(Control.class);
		assertNotEquals(null, foreground(text, 0));
		assertEquals(null, foreground(text, 7));
		assertEquals(foreground(text, 0), foreground(text, 14));
		// The format action upper-cases the words and leaves the space and the tab as they were.
		editor.getAction("ContentFormatProposal").run();
		assertEquals("APPLE BANANA\tUMBRELLA", editor.getDocumentProvider().getDocument(editor.getEditorInput()).get());
		editor.close(false);
	}

	@Test
	public void contentAssistProposesTheDocumentsWords() throws Exception {
		ReleaseEditor editor = open("apple apricot banana ap");
		ITextViewer viewer = viewer(editor);
		// The text is 23 characters long, so offset 23 is right after the trailing "ap". The
		// expected proposals are the words of the document starting with that prefix, in document
		// order.
		ICompletionProposal[] proposals = new ReleaseEditorCompletionProcessor().computeCompletionProposals(viewer, 23);
		assertEquals(List.of("apple", "apricot"), List.of(proposals).stream().map(ICompletionProposal::getDisplayString).toList());
		IDocument document = viewer.getDocument();
		// Applying apricot replaces the typed prefix, so the document ends in apricot rather than
		// apapricot.
		proposals[1].apply(document);
		assertEquals("apple apricot banana apricot", document.get());
		// Offset 16 lies inside banana (14 to 19), and the context information is expected to show
		// that word.
		assertEquals("banana", new ReleaseEditorCompletionProcessor().computeContextInformation(viewer, 16)[0].getContextDisplayString());
		editor.close(false);
	}

	@Test
	public void contributorActionsEnabledForTheReleaseEditor() throws Exception {
		ReleaseEditor editor = open("apple");
		// The Edit menu is found by label in the workbench window's menu bar, and each item of the
		// contributor must be enabled while this editor is active.
		Menu edit = FirstPluginTest.item(Ui.window().getShell().getMenuBar(), "Edit").getMenu();
		for (String label : new String[] { "Content Assist", "Format", "Content Tip" })
			assertTrue(label, FirstPluginTest.item(edit, label).getEnabled());
		editor.close(false);
	}
}
