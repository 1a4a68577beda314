package com.ibm.lab.soln.interopedit.editors;

import org.eclipse.swt.ole.win32.OleAutomation;
import org.eclipse.swt.ole.win32.OleControlSite;
import org.eclipse.swt.ole.win32.Variant;

/**
 * Talks to the web browser control through OLE automation: its methods and properties, and those
 * of the document it shows, are reached by dispatch ids looked up by name.
 */
public class ActiveXWebBrowser {

	private OleAutomation browser;
	private OleControlSite site;

	public ActiveXWebBrowser(OleAutomation browser, OleControlSite site) {
		this.browser = browser;
		this.site = site;
	}

	private static int id(OleAutomation automation, String name) {
		return automation.getIDsOfNames(new String[] { name })[0];
	}

	/**
	 * The automation of a property that holds an object (e.g. Document), or null.
	 */
	private static OleAutomation object(OleAutomation automation, String name) {
		Variant value = automation.getProperty(id(automation, name));
		return value == null ? null : value.getAutomation();
	}

	public void Navigate(String url) {
		int[] ids = browser.getIDsOfNames(new String[] { "Navigate", "URL" });
		browser.invoke(ids[0], new Variant[] { new Variant(url) }, new int[] { ids[1] });
	}

	public int getReadyState() {
		Variant state = browser.getProperty(id(browser, "ReadyState"));
		return state == null ? -1 : state.getInt();
	}

	/**
	 * Sets the document's designMode ("On" lets the user edit the page).
	 */
	public void setDesignModeProperty(String value) {
		OleAutomation document = object(browser, "Document");
		document.setProperty(id(document, "designMode"), new Variant(value));
		document.dispose();
	}

	/**
	 * Runs a command of the document on its current selection (e.g. "Bold").
	 */
	public void docExecCommand(String command) {
		OleAutomation document = object(browser, "Document");
		document.invoke(id(document, "execCommand"), new Variant[] { new Variant(command), new Variant(false) });
		document.dispose();
	}

	/**
	 * Replaces the content of the document's body with the given HTML.
	 */
	public void replace(String html) {
		OleAutomation document = object(browser, "Document");
		OleAutomation body = object(document, "body");
		body.setProperty(id(body, "innerHTML"), new Variant(html));
		body.dispose();
		document.dispose();
	}

	/**
	 * Returns the HTML inside the document's body.
	 */
	public String getinnerHTML() {
		OleAutomation document = object(browser, "Document");
		OleAutomation body = object(document, "body");
		String html = body.getProperty(id(body, "innerHTML")).getString();
		body.dispose();
		document.dispose();
		return html;
	}

	public void dispose() {
		browser.dispose();
		site.dispose();
	}
}
