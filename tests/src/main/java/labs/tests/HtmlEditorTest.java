/*
 * Opens the HTML editor on a workspace file and drives its browser page and text page. It bolds a
 * selection in the design-mode page, switches pages to carry edits in each direction, then saves
 * and saves under a new name. A second test clears the editor's browser field by reflection to
 * check page switching and the Bold action when that object is absent.
 */
package labs.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.ide.IDE;
import org.junit.Test;

import com.ibm.lab.soln.interopedit.editors.ActiveXHTMLEditor;

/** 013: the HTML editor on a .html file: browser page in design mode, page switches, Bold, Save, Save As. */
public class HtmlEditorTest {

	/**
	 * setSelection on its own sends no selection event, so the event is sent by hand with its item
	 * set, as a click would set it.
	 */
	static void showPage(CTabFolder pages, int index) {
		pages.setSelection(index);
		Event event = new Event();
		event.item = pages.getItem(index);
		pages.notifyListeners(SWT.Selection, event);
	}

	/**
	 * Runs each toolbar action whose text matches, taken from the action bars the editor's
	 * contributor filled.
	 */
	static void runToolbarAction(ActiveXHTMLEditor editor, String text) {
		for (IContributionItem item : editor.getEditorSite().getActionBars().getToolBarManager().getItems())
			if (item instanceof ActionContributionItem && text.equals(((ActionContributionItem) item).getAction().getText()))
				((ActionContributionItem) item).getAction().run();
	}

	@Test
	public void browserAndTextPagesFollowEachOtherAndSave() throws Exception {
		IFile file = Projects.file(Projects.folder(Projects.project("html"), "w"), "page.html", "<html><body><p>hello world</p></body></html>");
		ActiveXHTMLEditor[] editor = new ActiveXHTMLEditor[1];
		String out = Ui.console(() -> {
			editor[0] = (ActiveXHTMLEditor) IDE.openEditor(Ui.page(), file);
			// Waits for ready state 4 (complete) before going on, and fails if that state is never
			// reached.
			assertTrue(Ui.waitFor(() -> editor[0].getBrowser().getReadyState() == 4, 30));
		});
		assertTrue(out, out.contains("READYSTATE_COMPLETE"));
		Browser browser = Ui.find(Ui.window().getShell(), Browser.class).get(0);
		assertEquals("on", browser.evaluate("return document.designMode;"));
		// Selects the paragraph's contents in the page so that Bold has a range to wrap.
		browser.execute("var r = document.createRange(); r.selectNodeContents(document.querySelector('p'));"
				+ "getSelection().removeAllRanges(); getSelection().addRange(r);");
		runToolbarAction(editor[0], "Bold");
		// The tab folder holding the editor's pages, four parents up from the browser widget.
		CTabFolder pages = (CTabFolder) browser.getParent().getParent().getParent().getParent();
		showPage(pages, 1);
		IDocument document = ((TextEditor) editor[0].getSelectedPage()).getDocumentProvider().getDocument(editor[0].getEditorInput());
		// The text page receives the body markup, not the whole file: "<p><b>hello world</b></p>".
		assertEquals("<p><b>hello world</b></p>", document.get());
		document.set("<p>edited <i>text</i></p>");
		showPage(pages, 0);
		assertEquals("<p>edited <i>text</i></p>", browser.evaluate("return document.body.innerHTML;"));
		editor[0].doSave(null);
		// Save writes the edited markup as the file's entire contents.
		assertEquals("<p>edited <i>text</i></p>", new String(file.getContents().readAllBytes()));
		Ui.whenOpen("Save As", shell -> {
			Ui.type(shell, "File name:", "copy.html");
			Ui.select(Ui.button(shell, "OK"));
		});
		editor[0].doSaveAs();
		// After Save As, the text page's tab shows the new file name.
		assertEquals("copy.html", pages.getItem(1).getText());
		editor[0].getSite().getPage().closeEditor(editor[0], false);
	}

	/** As when the browser control cannot be created: the pages switch and Bold does nothing. */
	@Test
	public void withoutBrowserControlPagesSwitchAndBoldDoesNothing() throws Exception {
		IFile file = Projects.file(Projects.folder(Projects.project("html"), "w"), "nobrowser.html", "<p>kept</p>");
		ActiveXHTMLEditor editor = (ActiveXHTMLEditor) IDE.openEditor(Ui.page(), file);
		try {
			Browser browser = Ui.find(Ui.window().getShell(), Browser.class).stream().filter(Browser::isVisible).findFirst().get();
			Field webBrowser = ActiveXHTMLEditor.class.getDeclaredField("webBrowser");
			webBrowser.setAccessible(true);
			// With the field cleared, the editor is handed to its contributor again so the toolbar
			// actions act on the cleared field.
			webBrowser.set(editor, null);
			editor.getEditorSite().getActionBarContributor().setActiveEditor(editor);
			runToolbarAction(editor, "Bold");
			CTabFolder pages = (CTabFolder) browser.getParent().getParent().getParent().getParent();
			showPage(pages, 1);
			IDocument document = ((TextEditor) editor.getSelectedPage()).getDocumentProvider().getDocument(editor.getEditorInput());
			showPage(pages, 0);
			// After switching to the text page and back, the document still holds the file's text
			// unchanged.
			assertEquals("<p>kept</p>", document.get());
		} finally {
			editor.getSite().getPage().closeEditor(editor, false);
		}
	}
}
