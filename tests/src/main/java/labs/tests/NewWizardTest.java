/*
 * Tests the New Custom Project wizard, opened both from the workbench's new-wizard registry and
 * through OpenWizardAction. The tests fill the wizard's fields by label and press its buttons
 * through Ui. Then they inspect the projects, files and bookmarks the wizard leaves in the
 * workspace. customizerRules calls the ProjectCustomizer helpers directly to check what they do on
 * repeated calls and on a missing template.
 */
package labs.tests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Date;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.ProgressMonitorPart;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

import com.ibm.lab.soln.newWizard.OpenWizardAction;
import com.ibm.lab.soln.newWizard.ProjectCustomizer;

/** 016: the New Custom Project wizard, as File > New > Project... and its action make it. */
public class NewWizardTest {

	/**
	 * Only a handle: the project may not exist, and callers check with exists() or by reading its
	 * members.
	 */
	static IProject project(String name) {
		return ResourcesPlugin.getWorkspace().getRoot().getProject(name);
	}

	static Shell open() throws Exception {
		INewWizard wizard = (INewWizard) PlatformUI.getWorkbench().getNewWizardRegistry()
				.findWizard("com.ibm.lab.soln.newWizard.customProject").createWizard();
		// The wizard is initialised with an empty selection before the dialog is made, as the New
		// wizard dialog would do.
		wizard.init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);
		WizardDialog dialog = new WizardDialog(Ui.window().getShell(), wizard);
		// Without this, open() would run its own event loop until the dialog closed, and the test
		// could never type into it.
		dialog.setBlockOnOpen(false);
		dialog.open();
		return dialog.getShell();
	}

	static String text(IFile file) throws Exception {
		// Decodes with the platform default charset, the same way the template text is read below,
		// so the two compare equally.
		return new String(file.getContents().readAllBytes());
	}

	@Test
	public void customizedProjectGetsReadmeChangeLogAndBookmark() throws Exception {
		Shell shell = open();
		Ui.type(shell, "Project name:", "demo");
		Ui.select(Ui.button(shell, "Next >"));
		Ui.select(Ui.button(shell, "Finish"));
		IProject demo = project("demo");
		// The expected text is the template bundled with ProjectCustomizer, loaded through its
		// class. The readme is named after the project.
		assertEquals(text(ProjectCustomizer.class, "/readme_template/readme_file_template.readme"), text(demo.getFile("readme/demo.readme")));
		IFile log = demo.getFile("Change_log.txt");
		// The expected entry starts with today's date in the default locale's long style, followed
		// by three tabs and the created note.
		assertTrue(text(log).contains(DateFormat.getDateInstance(DateFormat.LONG).format(new Date()) + "\t\t\tCreated Project"));
		// Depth zero looks only at the change log itself, so exactly one bookmark means the wizard
		// added a single one.
		IMarker[] bookmarks = log.findMarkers(IMarker.BOOKMARK, false, IResource.DEPTH_ZERO);
		assertEquals(1, bookmarks.length);
		assertEquals("demo: Change Log File", bookmarks[0].getAttribute(IMarker.MESSAGE));
	}

	static String text(Class<?> type, String path) throws Exception {
		return new String(type.getResourceAsStream(path).readAllBytes());
	}

	@Test
	public void bareProjectAtCustomLocationAndTakenName() throws Exception {
		java.nio.file.Path location = Files.createTempDirectory("custom");
		Shell shell = open();
		Ui.type(shell, "Project name:", "bare");
		// Turning off the default location check box enables the Location field that is typed into
		// next.
		Ui.click(shell, "Use default location");
		Ui.type(shell, "Location:", location.toString());
		// Unchecking Customize Project lets Finish complete from the first page, so no readme,
		// change log or bookmark is made and the project is left with a single member.
		Ui.click(shell, "Customize Project");
		Ui.select(Ui.button(shell, "Finish"));
		assertEquals(location.toString(), project("bare").getLocation().toString());
		assertEquals(1, project("bare").members().length);
		// A second wizard given the name of the project that now exists must keep Finish disabled.
		// The dialog is closed by hand because it never finishes.
		shell = open();
		Ui.type(shell, "Project name:", "bare");
		assertFalse(Ui.button(shell, "Finish").getEnabled());
		shell.close();
	}

	@Test
	public void readmeOffLeavesTheFolderOnly() throws Exception {
		Shell shell = open();
		Ui.type(shell, "Project name:", "noreadme");
		Ui.select(Ui.button(shell, "Next >"));
		// Unchecks the readme option on the second page. The test then expects the readme folder
		// to be made but left empty.
		Ui.click(shell, "Create readme file");
		Ui.select(Ui.button(shell, "Finish"));
		assertTrue(project("noreadme").getFolder("readme").exists());
		assertEquals(0, project("noreadme").getFolder("readme").members().length);
	}

	@Test
	public void actionOpensTheWizard() {
		// An array lets the lambda record values that the test reads after the blocking run
		// returns.
		String[] seen = new String[2];
		// The empty title matches any shell, since every string starts with "". Registering the
		// check before run is needed because the action's dialog blocks until closed.
		Ui.whenOpen("", shell -> {
			seen[0] = shell.getText();
			seen[1] = String.valueOf(Ui.find(shell, ProgressMonitorPart.class).size());
			Ui.type(shell, "Project name:", "fromAction");
			Ui.click(shell, "Customize Project");
			Ui.select(Ui.button(shell, "Finish"));
		});
		OpenWizardAction action = new OpenWizardAction();
		action.init(Ui.window());
		// Returns only after the dialog that whenOpen pressed Finish on has closed.
		action.run(null);
		assertTrue(project("fromAction").exists());
		assertArrayEquals("titled, with a progress bar", new String[] { "Create New Custom Project", "1" }, seen);
	}

	@Test
	public void customizerRules() throws Exception {
		IProject project = Projects.project("rules");
		// Calling createFolder twice on the same folder is expected to give equal results, so an
		// existing folder is reused.
		assertEquals(ProjectCustomizer.createFolder(project, "readme"), ProjectCustomizer.createFolder(project, "readme"));
		IFile log = ProjectCustomizer.createChangeLogFile(project, "Change_log.txt");
		// After the change log is edited, a second createChangeLogFile must hand back the same
		// file without rewriting it or adding a second bookmark.
		log.setContents(new java.io.ByteArrayInputStream("edited".getBytes()), true, false, null);
		assertEquals(log, ProjectCustomizer.createChangeLogFile(project, "Change_log.txt"));
		assertEquals("edited", text(log));
		assertEquals(1, log.findMarkers(IMarker.BOOKMARK, false, IResource.DEPTH_ZERO).length);
		// A template path that does not exist yields null instead of a file.
		assertNull(ProjectCustomizer.copyTemplate(project.getFolder("readme"), "x.readme", new Path("no/such.readme")));
		assertNotNull(ProjectCustomizer.copyTemplate(project.getFolder("readme"), "y.readme", new Path("readme_template/readme_file_template.readme")));
	}
}
