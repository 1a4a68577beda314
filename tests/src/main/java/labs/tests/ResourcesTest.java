/*
 * Tests the resources lab's listeners, builder, save participant and Navigator actions. The
 * actions are taken from the Navigator view's menu after selecting a resource there. When an
 * action opens a dialog, it is either closed through Ui.answerDialogs, which records its texts, or
 * read through Ui.whenOpen. Printed tracing is captured with Ui.console. The builder test waits on
 * the auto-build job family and polls for markers.
 */
package labs.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.navigator.ResourceNavigator;
import org.junit.Test;

import com.ibm.lab.soln.resources.EDUResourcesPlugin;
import com.ibm.lab.soln.resources.IResourceIDs;

/** 018: tracing, Recent Edits markers, the save participant and the Navigator's resource actions. */
public class ResourcesTest {

	/** Selects the resource in the Navigator and returns the view's action with that id. */
	static IAction action(String id, IResource selected) throws Exception {
		// Showing the view first makes sure its action bars exist. Selecting with reveal lets the
		// actions update their enabled state for that resource.
		ResourceNavigator navigator = (ResourceNavigator) Ui.page().showView("org.eclipse.ui.views.ResourceNavigator");
		navigator.getTreeViewer().setSelection(new StructuredSelection(selected), true);
		return ((ActionContributionItem) navigator.getViewSite().getActionBars().getMenuManager().find(id)).getAction();
	}

	static void run(String id, IResource selected) throws Exception {
		action(id, selected).run();
	}

	/** Runs the action that opens a ListDetailsDialog and returns its rows. */
	static List<String> listDetails(String id, String title, IResource selected) throws Exception {
		// The check must be registered before run, because the action blocks in its dialog, and
		// rows are read while the table is still open. Each row is the first column and the
		// second, joined by " = ".
		List<String> rows = new ArrayList<>();
		Ui.whenOpen(title, shell -> {
			for (TableItem item : Ui.find(shell, Table.class).get(0).getItems())
				rows.add(item.getText(0) + " = " + item.getText(1));
		});
		run(id, selected);
		return rows;
	}

	static void write(IFile file, String text) throws Exception {
		file.setContents(new ByteArrayInputStream(text.getBytes()), true, false, null);
	}

	@Test
	public void tracingPrintsAddedChangedRemovedAndMarkerDeltas() throws Exception {
		IProject project = Projects.project("traced");
		// The resource change listener prints its output during these workspace operations, so all
		// of it is captured here.
		String out = Ui.console(() -> {
			IFile file = Projects.file(Projects.folder(project, "f"), "t.txt", "one");
			write(file, "two");
			file.createMarker(IMarker.BOOKMARK);
			file.delete(true, null);
		});
		for (String line : new String[] { "Resource /traced/f/t.txt was added.", "Resource /traced/f/t.txt has changed.",
				"ResourceDelta Kind: Content Change", "Marker delta kind: Added", "Marker type: org.eclipse.core.resources.bookmark",
				"Resource /traced/f/t.txt was removed." })
			assertTrue(line + " in\n" + out, out.contains(line));
		// (?s) lets the dots match across newlines. The line only needs some number before the
		// arrow.
		assertTrue(out, out.matches("(?s).*RCE: \\d+ -> Event triggered.*"));
	}

	@Test
	public void removeAndAddTracingListener() throws Exception {
		IProject project = Projects.project("traced");
		// Dialogs are cleared and auto-closed, so the four message dialogs below are recorded in
		// the order they appear.
		Ui.answerDialogs();
		run("removeRCL", project);
		// While the listener is removed, making a folder prints nothing with the RCE prefix.
		assertFalse(Ui.console(() -> Projects.folder(project, "quiet")).contains("RCE: "));
		// Removing twice and adding twice are expected to open the "does not exist" and
		// "previously added" messages rather than fail.
		run("removeRCL", project);
		run("addRCL", project);
		assertTrue(Ui.console(() -> Projects.folder(project, "loud")).contains("RCE: "));
		run("addRCL", project);
		assertEquals(4, Ui.dialogs.size());
		assertTrue(Ui.dialogs.get(0).contains("Resource Change Listener removed from workspace."));
		assertTrue(Ui.dialogs.get(1).contains("Resource Change Listener does not exist to remove."));
		assertTrue(Ui.dialogs.get(2).contains("Resource Change Listener added to workspace."));
		assertTrue(Ui.dialogs.get(3).contains("Resource Change Listener previously added."));
	}

	@Test
	public void buildMarksEditedFilesUnlessExcluded() throws Exception {
		IProject project = Projects.project("edits");
		IFile edited = Projects.file(Projects.folder(project, "e"), "edited.txt", "one");
		IFile excluded = Projects.file(project.getFolder("e"), "excluded.txt", "one");
		// This property marks the file as excluded from marking.
		excluded.setPersistentProperty(IResourceIDs.REDIT_PROPERTY_KEY, "True");
		Ui.spin(500);
		// Waits until no auto-build job is left, so the build that follows creating the files is
		// done before the edits that should get a marker.
		assertTrue("the build after creating", Ui.waitFor(() -> Job.getJobManager().find(ResourcesPlugin.FAMILY_AUTO_BUILD).length == 0, 30));
		write(excluded, "two");
		write(edited, "two");
		assertTrue(Ui.waitFor(() -> marked(edited), 30));
		// Gives the build time to reach the excluded file too, so its missing marker is not just a
		// build that has not yet run.
		Ui.spin(500);
		assertFalse(marked(excluded));
	}

	/**
	 * Exactly one marker of the lab's type counts as marked. Any exception while searching is read
	 * as not marked.
	 */
	static boolean marked(IFile file) {
		try {
			return file.findMarkers(IResourceIDs.MARKER_ID, false, IResource.DEPTH_ZERO).length == 1;
		} catch (Exception e) {
			return false;
		}
	}

	@Test
	public void projectDetailsAndPathValues() throws Exception {
		IProject project = Projects.project("details");
		IFile file = Projects.file(Projects.folder(project, "p"), "a.txt", "a");
		// The expected row carries the project's location.
		assertTrue(listDetails("projectDetails", "Project Location Details", project).contains("P/details = " + project.getLocation()));
		List<String> paths = listDetails("playPath", "Path Value List for: ", file);
		// The playPath dialog is expected to list seven path values; row 1 is the full path and
		// row 3 the project-relative path.
		assertEquals(7, paths.size());
		assertEquals("res.getFullPath().toString() = /details/p/a.txt", paths.get(1));
		assertEquals("res.getProjectRelativePath().toString() = p/a.txt", paths.get(3));
	}

	@Test
	public void createStructureDirectlyAndAsRunnable() throws Exception {
		// Both the direct and the runnable action are checked the same way, each in its own
		// project.
		for (String id : new String[] { "createStructure", "RunnableAction" }) {
			IProject project = Projects.project("structure" + id);
			Ui.answerDialogs();
			// The first run reports what it added, and the second reports that the same folder and
			// file already exist, in the second recorded dialog.
			run(id, project);
			run(id, project);
			assertTrue(Ui.dialogs.get(0), Ui.dialogs.get(0).contains("+ folder added: images"));
			assertTrue(Ui.dialogs.get(0), Ui.dialogs.get(0).contains("+ file added: getstart_b.GIF"));
			assertTrue(Ui.dialogs.get(1), Ui.dialogs.get(1).contains("= file already existed: image_list.txt"));
			assertTrue(Ui.dialogs.get(1), Ui.dialogs.get(1).contains("= folder already existed: readme"));
			IFile list = project.getFile("images/image_list.txt");
			assertEquals("New image_list.txt added", list.findMarkers(IMarker.BOOKMARK, false, 0)[0].getAttribute(IMarker.MESSAGE));
			assertTrue(project.getFile("images/getstart_b.GIF").exists());
			// With a file selected instead of a project, the action must be disabled.
			assertFalse("disabled on a file", action(id, list).isEnabled());
		}
	}

	@Test
	public void saveWritesTheSaveFile() throws Exception {
		// A full save calls the save participant, which prints its lifecycle calls.
		String out = Ui.console(() -> ResourcesPlugin.getWorkspace().save(true, null));
		assertTrue(out, out.contains("prepareToSave") && out.contains("doneSaving"));
		// Pulls the save-number file name out of the printed output so its file can be looked up
		// in the plugin's state location.
		String name = out.replaceAll("(?s).*Save File Name: (save-\\d+).*", "$1");
		assertTrue(EDUResourcesPlugin.getDefault().getStateLocation().append(name).toFile().exists());
	}
}
