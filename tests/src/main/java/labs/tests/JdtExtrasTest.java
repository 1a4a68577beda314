/*
 * Tests the member modifier actions and the Java browsing action against a fresh class in the
 * shared jdtx project. Each test builds its own unit with workingCopy. It drives an action
 * delegate with selectionChanged and then run, in the order the workbench uses, and reads the
 * unit's buffer to see the source edit. The check-box test also opens the primary unit in an
 * editor. It then fires SWT Show events on the Outline's popup menu so the menu and its submenu
 * fill in before their items are read. The browsing test reads what the action prints through
 * Ui.console.
 */
package labs.tests;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IMember;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.ui.JavaUI;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.views.contentoutline.ContentOutline;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.junit.Test;

import com.ibm.lab.soln.jdt.extras.ChangeIMemberFlagAction;
import com.ibm.lab.soln.jdt.extras.JavaBrowsingAction;
import com.ibm.lab.soln.jdt.extras.MakeIMemberPackageAction;
import com.ibm.lab.soln.jdt.extras.MakeIMemberPrivateAction;
import com.ibm.lab.soln.jdt.extras.MakeIMemberProtectedAction;
import com.ibm.lab.soln.jdt.extras.MakeIMemberPublicAction;
import com.ibm.lab.soln.jdt.extras.ToggleIMemberFinalAction;

/** 014: the member modifier actions on a working copy, as the Outline of an open Java editor has it. */
public class JdtExtrasTest {

	/**
	 * Shared by all tests so that each call to workingCopy names a new class in the same project.
	 */
	static int classes;

	static ICompilationUnit workingCopy() throws Exception {
		// Post-increment, so the first call makes M0, the next M1, and so on.
		String name = "M" + classes++;
		return Projects.javaClass("jdtx", name, "package p;\npublic class " + name
				+ " {\n\tpublic void pub() {}\n\tprivate int field;\n\tvoid pkg() {}\n}\n").getWorkingCopy(null);
	}

	/**
	 * The action is a check box so the delegate can set its checked state. selectionChanged must
	 * come first so the delegate knows the members before run edits them. The caller gets back the
	 * state set from the selection as it was before the run.
	 */
	static IAction run(ChangeIMemberFlagAction delegate, IMember... members) {
		IAction action = new Action("", IAction.AS_CHECK_BOX) {};
		delegate.selectionChanged(action, new StructuredSelection(members));
		delegate.run(action);
		return action;
	}

	static String text(ICompilationUnit unit) throws Exception {
		return unit.getBuffer().getContents();
	}

	@Test
	public void accessModifierActionsEditTheSource() throws Exception {
		ICompilationUnit unit = workingCopy();
		IType type = unit.getTypes()[0];
		// The method pub starts public, so this replaces public with private in place.
		run(new MakeIMemberPrivateAction(), type.getMethod("pub", new String[0]));
		assertTrue(text(unit), text(unit).contains("\tprivate void pub() {}"));
		run(new MakeIMemberProtectedAction(), type.getMethod("pkg", new String[0]));
		assertTrue(text(unit), text(unit).contains("\tprotected void pkg() {}"));
		run(new MakeIMemberPackageAction(), type.getField("field"));
		assertTrue(text(unit), text(unit).contains("\tint field;"));
		run(new MakeIMemberPublicAction(), type.getMethod("pkg", new String[0]));
		assertTrue(text(unit), text(unit).contains("\tpublic void pkg() {}"));
	}

	@Test
	public void toggleFinalAddsThenRemoves() throws Exception {
		ICompilationUnit unit = workingCopy();
		IType type = unit.getTypes()[0];
		IMember field = type.getField("field");
		IMember pub = type.getMethod("pub", new String[0]);
		// The field is not yet final, so the action comes back unchecked and the run puts final
		// ahead of the existing modifier.
		assertFalse(run(new ToggleIMemberFinalAction(), field).isChecked());
		assertTrue(text(unit), text(unit).contains("\tfinal private int field;"));
		// Now the field is final and pub is not. The test expects this mixed selection to stay
		// unchecked, with final added only where it is missing, so the field still has a single
		// final.
		assertFalse("mixed selection: unchecked, final only added", run(new ToggleIMemberFinalAction(), field, pub).isChecked());
		assertTrue(text(unit), text(unit).contains("\tfinal private int field;") && text(unit).contains("\tfinal public void pub()"));
		// Both members are final now, so the action comes back checked and the run takes final off
		// both.
		assertTrue("all final: checked, final removed", run(new ToggleIMemberFinalAction(), field, pub).isChecked());
		assertTrue(text(unit), text(unit).contains("\tprivate int field;") && text(unit).contains("\tpublic void pub()"));
	}

	@Test
	public void checkedAndEnabledFollowTheSelection() throws Exception {
		IType type = workingCopy().getTypes()[0];
		IAction action = new Action("", IAction.AS_CHECK_BOX) {};
		new MakeIMemberPublicAction().selectionChanged(action, new StructuredSelection(type.getMethod("pub", new String[0])));
		assertTrue(action.isChecked() && action.isEnabled());
		new MakeIMemberPublicAction().selectionChanged(action, new StructuredSelection(type.getField("field")));
		assertFalse(action.isChecked());
		// A method of java.lang.String comes from the JRE container entry that javaClass put on
		// the classpath, so it is a binary member with no source to edit.
		IMember binary = type.getJavaProject().findType("java.lang.String").getMethods()[0];
		new MakeIMemberPublicAction().selectionChanged(action, new StructuredSelection(binary));
		assertFalse("binary member: disabled", action.isEnabled());
		new MakeIMemberPublicAction().selectionChanged(action, StructuredSelection.EMPTY);
		assertFalse(action.isEnabled());
		// The Outline only has a page for an open editor. It shows the primary unit's elements,
		// not the working copy's, so the type is fetched again from the primary unit below.
		JavaUI.openInEditor(type.getCompilationUnit().getPrimary());
		IContentOutlinePage outline = (IContentOutlinePage) ((ContentOutline) Ui.page().showView(IPageLayout.ID_OUTLINE)).getCurrentPage();
		type = type.getCompilationUnit().getPrimary().getTypes()[0];
		assertTrue("public method: Make public shown checked", popupChecked(outline, type.getMethod("pub", new String[0]), "Make public"));
		assertTrue("private field: Make private shown checked", popupChecked(outline, type.getField("field"), "Make private"));
	}

	/** Whether the Outline's popup menu "Soln: Member Modifiers" shows the item checked for that member. */
	static boolean popupChecked(IContentOutlinePage outline, IMember member, String label) {
		// Selecting the member first lets the popup's contributions see it. The Show event makes
		// the menu fill in its items, and the submenu needs its own Show before its items exist.
		outline.setSelection(new StructuredSelection(member));
		Menu menu = outline.getControl().getMenu();
		menu.notifyListeners(SWT.Show, new Event());
		for (MenuItem item : menu.getItems())
			if (item.getText().equals("Soln: Member Modifiers")) {
				item.getMenu().notifyListeners(SWT.Show, new Event());
				for (MenuItem each : item.getMenu().getItems())
					if (each.getText().equals(label))
						return each.getSelection();
			}
		// Reached when the "Soln: Member Modifiers" submenu or the label is missing, so a missing
		// item fails the test rather than reading as unchecked.
		throw new AssertionError("no item " + label);
	}

	@Test
	public void javaBrowsingActionPrintsTheSelection() throws Exception {
		// Uses the primary unit's type, so the printed type name matches the class that
		// workingCopy created.
		IType type = workingCopy().getPrimary().getTypes()[0];
		JavaBrowsingAction action = new JavaBrowsingAction();
		action.selectionChanged(null, new StructuredSelection(new Object[] { type.getJavaProject(), type.getPackageFragment(), type,
				type.getMethod("pub", new String[0]) }));
		// run is called with a null action. Ui.console returns what it printed and still passes it
		// on to the real console.
		String out = Ui.console(() -> action.run(null));
		for (String line : new String[] { "\tJava Project (" + type.getJavaProject().getPackageFragmentRoots().length + ") <jdtx>",
				"\tPackage <p>", "\tType <p." + type.getElementName() + ">",
				"\tMethod (()V) <pub>" })
			assertTrue(out, out.contains(line));
	}
}
