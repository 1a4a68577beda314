/*
 * Drives the project structure wizard and the property page through their real widgets: it finds
 * controls by their label text, presses them, and then checks the resources and persistent
 * properties left in the workspace. The wizard is opened either by its popup action on a selected
 * project or from the New wizard registry on a folder or project. Dialogs made here are opened
 * without blocking so the test can keep driving them, and are closed in finally blocks if a step
 * fails.
 */
package labs.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.dialogs.PropertyDialog;
import org.junit.Test;

import com.ibm.lab.dialogs.MyBasicWizardPage1;
import com.ibm.lab.dialogs.MyBasicWizardPage2;
import com.ibm.lab.soln.dialogs.IDialogsIDs;
import com.ibm.lab.soln.dialogs.MyPropertyPage;
import com.ibm.lab.soln.dialogs.MyWizardAction;

/**
 * 009: the project structure wizard (from its popup action and as a New wizard) and the property
 * page; 002: the template wizard pages.
 */
public class DialogsTest {

	/**
	 * Window title used by the popup test to recognise the wizard's shell.
	 */
	static final String TITLE = "Project Structure Wizard";

	static void next(Shell shell) {
		Ui.select(Ui.button(shell, "Next >"));
	}

	@Test
	public void popupActionCreatesFolderThenFile() throws Exception {
		IProject project = Projects.project("structure");
		MyWizardAction action = new MyWizardAction();
		// The action gets its target project from this selection, so the selection has to be set
		// before run.
		action.selectionChanged(null, new StructuredSelection(project));
		Ui.whenOpen(TITLE, shell -> {
			Ui.click(shell, "Create a folder");
			next(shell);
			Ui.type(shell, "Folder name:", "docs");
			Ui.click(shell, "Create another file");
			next(shell);
			// Checked right after Next leaves the folder page, so the folder must already exist
			// before Finish is pressed.
			assertTrue(project.getFolder("docs").exists());
			Ui.type(shell, "File name:", "notes.txt");
			Ui.click(shell, "No more Resources to create");
			Ui.select(Ui.button(shell, "Finish"));
		});
		// The steps above are registered before this call, which opens the wizard. The file is
		// checked once the call returns.
		action.run(null);
		assertTrue(project.getFile("notes.txt").exists());
	}

	/** The wizard as File > New > Other... makes it: from the New wizard registry, on a folder. */
	static WizardDialog newWizard(Object selected) throws Exception {
		// createWizard builds a new wizard from the registry descriptor, and init hands it the
		// workbench and the selection.
		INewWizard wizard = (INewWizard) PlatformUI.getWorkbench().getNewWizardRegistry()
				.findWizard("com.ibm.lab.soln.dialogs.StructureWizard").createWizard();
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(selected));
		WizardDialog dialog = new WizardDialog(Ui.window().getShell(), wizard);
		// A non-blocking open returns at once, leaving the shell open for the caller to drive.
		dialog.setBlockOnOpen(false);
		dialog.open();
		return dialog;
	}

	@Test
	public void newWizardCreatesFileInSelectedFolder() throws Exception {
		IFolder folder = Projects.folder(Projects.project("structure"), "src");
		WizardDialog dialog = newWizard(folder);
		Shell shell = dialog.getShell();
		try {
			Ui.click(shell, "Create a file");
			next(shell);
			// On the file page an empty name keeps both Finish and Next disabled. Typing a name
			// enables Next.
			assertFalse("no file name: Finish stays off", Ui.button(shell, "Finish").getEnabled());
			Ui.click(shell, "Create another folder");
			assertFalse("no file name: Next stays off", Ui.button(shell, "Next >").getEnabled());
			Ui.type(shell, "File name:", "Main.txt");
			assertTrue(Ui.button(shell, "Next >").getEnabled());
			Ui.select(Ui.button(shell, "Finish"));
		} finally {
			// Finish normally closes the dialog and getShell then returns null, so close runs only
			// when a failed step left the dialog open.
			if (dialog.getShell() != null)
				dialog.close();
		}
		assertTrue(folder.getFile("Main.txt").exists());
	}

	@Test
	public void badNameOrSkippedPageCreatesNothingAndChoiceStaysFixed() throws Exception {
		IProject project = Projects.project("structure");
		Projects.folder(project, "taken");
		// Member count taken before the wizard runs. The final check compares against it, so the
		// wizard must create nothing.
		int members = project.members().length;
		WizardDialog dialog = newWizard(project);
		Shell shell = dialog.getShell();
		try {
			Ui.click(shell, "Create a folder");
			next(shell);
			Ui.select(Ui.button(shell, "< Back"));
			// After Back, the first page's choice buttons are disabled because the choice was
			// already made.
			assertFalse("the first page's choice is fixed too", Ui.button(shell, "Create a file").getEnabled());
			next(shell);
			IWizardPage folderPage = dialog.getCurrentPage();
			// Two pages: the start page plus the one page added for the folder choice.
			assertEquals("one page for the one choice", 2, folderPage.getWizard().getPageCount());
			Ui.type(shell, "Folder name:", "taken");
			Ui.click(shell, "Create another folder");
			// A folder named "taken" already exists, so the page must report an error.
			assertNotNull("existing name: the page's error", folderPage.getErrorMessage());
			assertFalse("existing name: Next stays off", Ui.button(shell, "Next >").getEnabled());
			Ui.type(shell, "Folder name:", "");
			assertFalse("no name: Next stays off", Ui.button(shell, "Next >").getEnabled());
			Ui.click(shell, "Select to ignore this resource creation page");
			next(shell);
			Ui.select(Ui.button(shell, "< Back"));
			assertFalse("the choice is fixed once made", Ui.button(shell, "Create another file").getEnabled());
			next(shell);
			// Three pages: the start page, the folder page, and the page added by its "Create
			// another folder" choice. Going Back and then Next again adds no fourth page.
			assertEquals("no second page for the same choice", 3, dialog.getCurrentPage().getWizard().getPageCount());
			Ui.type(shell, "Folder name:", "skipped");
			Ui.click(shell, "Select to ignore this resource creation page");
			// With the ignore box ticked, the page counts as complete.
			assertTrue(dialog.getCurrentPage().isPageComplete());
			Ui.click(shell, "Create another file");
			next(shell);
			// Passing a skipped page creates nothing, so "skipped" is absent and the member count
			// is unchanged.
			assertFalse(project.getFolder("skipped").exists());
			assertEquals("nothing created", members, project.members().length);
		} finally {
			dialog.close();
		}
	}

	@Test
	public void propertyPageStoresTextAndRecentEditsFlag() throws Exception {
		IFolder folder = Projects.folder(Projects.project("structure"), "props");
		// The first pass (flag true) types the value, finds the exclude box clear and ticks it.
		// The second pass reopens the same folder, expects the stored text and the box ticked, and
		// clears it. Each pass expects "True" and then "False" to be stored.
		for (boolean flag : new boolean[] { true, false }) {
			PreferenceDialog dialog = PropertyDialog.createDialogOn(Ui.window().getShell(), "com.ibm.lab.soln.dialogs.MyPropertyPage", folder);
			dialog.setBlockOnOpen(false);
			dialog.open();
			MyPropertyPage page = (MyPropertyPage) dialog.getSelectedPage();
			Shell shell = dialog.getShell();
			if (flag)
				Ui.type(shell, "Enter value to be saved", "kept value");
			else
				assertEquals("kept value", Ui.find(shell, org.eclipse.swt.widgets.Text.class).stream()
						.filter(t -> t.getText().equals("kept value")).findFirst().get().getText());
			assertEquals(!flag, Ui.button(shell, "Exclude from Recent Edit Marker Support").getSelection());
			Ui.click(shell, "Exclude from Recent Edit Marker Support");
			if (flag) {
				// Another page of the dialog, chosen in its tree: hiding this page keeps the edit.
				IPreferenceNode other = Arrays.stream(dialog.getPreferenceManager().getRootSubNodes())
						.filter(node -> !node.getId().equals("com.ibm.lab.soln.dialogs.MyPropertyPage")).findFirst().get();
				// Selecting another node hides this page. The assertions after closing prove that
				// the typed text and the tick survive being hidden.
				dialog.getTreeViewer().setSelection(new StructuredSelection(other));
				assertFalse(page.getControl().isVisible());
			}
			// performOk is called directly because close alone does not press OK, and without it
			// nothing would be stored.
			page.performOk();
			dialog.close();
			assertEquals("kept value", folder.getPersistentProperty(IDialogsIDs.PROP_NAME_KEY));
			assertEquals(flag ? "True" : "False", folder.getPersistentProperty(IDialogsIDs.REDIT_PROPERTY_KEY));
		}
	}

	/** 002: the template pages, made with their one- and two-argument constructors, in a wizard. */
	@Test
	public void templatePagesShowTheirCompleteStatus() {
		// A bare wizard holding only the two template pages, so the labels checked below can only
		// come from them.
		Wizard wizard = new Wizard() {
			public void addPages() {
				addPage(new MyBasicWizardPage1("p1"));
				addPage(new MyBasicWizardPage2("p2", false));
			}

			public boolean performFinish() {
				return true;
			}
		};
		WizardDialog dialog = new WizardDialog(Ui.window().getShell(), wizard);
		dialog.setBlockOnOpen(false);
		String labels;
		try {
			dialog.open();
			// Label texts are joined with "|" so that a failed assertion prints all of them.
			labels = Ui.find(dialog.getShell(), Label.class).stream().map(Label::getText).collect(Collectors.joining("|"));
		} finally {
			// The dialog is closed before the assertions run, so a failure does not leave it open.
			dialog.close();
		}
		assertTrue(labels, labels.contains("Page complete status defaults to true"));
		assertTrue(labels, labels.contains("Page complete status of false set in constructor for page"));
	}
}
