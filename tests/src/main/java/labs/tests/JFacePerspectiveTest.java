/*
 * Opens the members dialog through its action on real folders. It checks the table rows, the
 * labels, selection, and a refresh after a file is added while the dialog is open. It also opens
 * the custom perspective and checks its editor area, views and shortcuts, then closes the
 * perspective.
 */
package labs.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

import com.ibm.lab.soln.jface.MembersDialogAction;

/** 015: the members dialog on a real folder; 017: the custom perspective's layout. */
public class JFacePerspectiveTest {

	/**
	 * Collects the text of each row of the shell's first table, in display order.
	 */
	static List<String> rows(Shell shell) {
		List<String> rows = new ArrayList<>();
		for (TableItem item : Ui.find(shell, Table.class).get(0).getItems())
			rows.add(item.getText());
		return rows;
	}

	/** Opens the dialog through the action on the folder, runs the check while it is open. */
	static void membersDialog(IFolder folder, java.util.function.Consumer<Shell> check) {
		MembersDialogAction action = new MembersDialogAction();
		action.selectionChanged(null, new StructuredSelection(folder));
		// The check is registered before run, which opens the dialog.
		Ui.whenOpen("JFace Component Dialog", check);
		action.run(null);
	}

	@Test
	public void membersDialogListsSelectsAndRefreshes() throws Exception {
		IFolder folder = Projects.folder(Projects.project("members"), "two");
		Projects.file(folder, "a.txt", "a");
		Projects.file(folder, "b.txt", "b");
		membersDialog(folder, shell -> {
			// Rows appear in name order, a.txt then b.txt, and the first row carries an image.
			assertEquals(List.of("a.txt", "b.txt"), rows(shell));
			assertNotNull(Ui.find(shell, Table.class).get(0).getItem(0).getImage());
			assertTrue(Ui.find(shell, Label.class).get(0).getText().contains("two"));
			Table table = Ui.find(shell, Table.class).get(0);
			table.select(1);
			Ui.select(table);
			// Selecting row 1 (b.txt) and sending the selection event puts that name in the second
			// label.
			assertEquals("b.txt", Ui.find(shell, Label.class).get(1).getText());
			// A file created while the dialog is open must appear as a third row.
			Ui.console(() -> Projects.file(folder, "c.txt", "c"));
			assertEquals(List.of("a.txt", "b.txt", "c.txt"), rows(shell));
		});
	}

	@Test
	public void membersDialogOnEmptyFolder() throws Exception {
		IFolder folder = Projects.folder(Projects.project("members"), "empty");
		// An empty folder shows one placeholder row instead of an empty table.
		membersDialog(folder, shell -> assertEquals(List.of("no members to display"), rows(shell)));
	}

	@Test
	public void customPerspectiveLayout() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().showPerspective("com.ibm.lab.soln.perspective.CustomPerspective", Ui.window());
		try {
			assertFalse(page.isEditorAreaVisible());
			for (String id : new String[] { "org.eclipse.ui.views.ResourceNavigator", "org.eclipse.ui.views.ContentOutline",
					"com.ibm.lab.soln.resourceview.resourceview", "org.eclipse.ui.views.PropertySheet" }) {
				IViewPart view = page.showView(id);
				// A view that fails to be created comes back as an error part, so a class name
				// containing "Error" marks that failure.
				assertFalse(id, view.getClass().getName().contains("Error"));
			}
			// The bookmark view only needs a reference in the layout; it does not have to be
			// shown.
			assertNotNull(page.findViewReference("org.eclipse.ui.views.BookmarkView"));
			assertTrue(List.of(page.getShowViewShortcuts()).contains("org.eclipse.ui.views.TaskList"));
			// The perspective's first New wizard shortcut must resolve to a wizard in the
			// registry.
			assertNotNull(PlatformUI.getWorkbench().getNewWizardRegistry().findWizard(page.getNewWizardShortcuts()[0]));
		} finally {
			// Closes the perspective without saving its parts and keeps the page open for the
			// tests that follow.
			page.closePerspective(page.getPerspective(), false, false);
		}
	}
}
