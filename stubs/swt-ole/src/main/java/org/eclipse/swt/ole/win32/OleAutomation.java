/*
 * Stand-in for SWT's Windows-only org.eclipse.swt.ole.win32 (see README): late-bound calls on an
 * automation object. The control's own object has Navigate, ReadyState and Document; any other
 * object is a JavaScript object of the Browser's page (the document and what it leads to), whose
 * members are reached by name with evaluate/execute.
 */
package org.eclipse.swt.ole.win32;

import java.util.ArrayList;
import java.util.List;

public class OleAutomation {

	private static final int NAVIGATE = 104, READYSTATE = OLE.DISPID_READYSTATE, DOCUMENT = 203;
	/** Dispatch ids of member names, shared like the ids a page's objects give out. */
	private static final List<String> names = new ArrayList<String>();

	private final OleControlSite site;
	/** JavaScript expression of this object, or null for the control itself. */
	private final String path;

	public OleAutomation(OleControlSite site) {
		this(site, null);
	}

	private OleAutomation(OleControlSite site, String path) {
		this.site = site;
		this.path = path;
	}

	/** The first id is the member's, the others those of its named parameters. */
	public int[] getIDsOfNames(String[] memberNames) {
		int[] ids = new int[memberNames.length];
		for (int i = 0; i < ids.length; i++)
			ids[i] = id(memberNames[i]);
		return ids;
	}

	private int id(String name) {
		if (path == null) {
			if (name.equalsIgnoreCase("Navigate"))
				return NAVIGATE;
			if (name.equalsIgnoreCase("ReadyState"))
				return READYSTATE;
			if (name.equalsIgnoreCase("Document"))
				return DOCUMENT;
			if (name.equalsIgnoreCase("URL"))
				return 0;
		}
		synchronized (names) {
			if (!names.contains(name))
				names.add(name);
			return 1000 + names.indexOf(name);
		}
	}

	public Variant invoke(int dispIdMember, Variant[] args) {
		return invoke(dispIdMember, args, null);
	}

	/**
	 * Navigate starts loading the URL and returns. A call on a page's object made while a page
	 * loads is run once it is complete, and then returns null.
	 */
	public Variant invoke(int dispIdMember, Variant[] args, int[] argIds) {
		if (path == null) {
			if (dispIdMember != NAVIGATE || args == null || args.length == 0)
				return null;
			site.readyState = 1;
			site.browser.setUrl(args[0].getString());
			return null;
		}
		StringBuilder call = new StringBuilder(member(dispIdMember)).append('(');
		for (int i = 0; args != null && i < args.length; i++)
			call.append(i == 0 ? "" : ",").append(literal(args[i]));
		String expression = call.append(')').toString();
		if (site.readyState != 4) {
			site.execute(expression + ";");
			return null;
		}
		return get(expression);
	}

	public Variant getProperty(int dispIdMember) {
		if (path == null) {
			if (dispIdMember == READYSTATE)
				return new Variant(site.readyState);
			return dispIdMember == DOCUMENT ? new Variant(new OleAutomation(site, "document")) : null;
		}
		return get(member(dispIdMember));
	}

	public boolean setProperty(int dispIdMember, Variant value) {
		return path != null && site.execute(member(dispIdMember) + " = " + literal(value) + ";");
	}

	public void dispose() {
	}

	private String member(int id) {
		synchronized (names) {
			return path + "." + names.get(id - 1000);
		}
	}

	/** The value of the expression; an object comes back as the automation of that expression. */
	private Variant get(String expression) {
		Object value = site.browser.evaluate("var v = " + expression + "; return (v !== null && typeof v === 'object') ? '\\u0000' : v;");
		if ("\u0000".equals(value))
			return new Variant(new OleAutomation(site, "(" + expression + ")"));
		return new Variant(value, true);
	}

	private static String literal(Variant value) {
		if (value.value instanceof OleAutomation)
			return ((OleAutomation) value.value).path;
		if (value.value instanceof String)
			return "'" + ((String) value.value).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r") + "'";
		return String.valueOf(value.value);
	}
}
