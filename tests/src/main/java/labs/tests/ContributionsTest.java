/*
 * Checks the collapse actions contributed to the Package Explorer and Resource Navigator by
 * finding each one in its view's pulldown menu and running it against that view's own tree viewer.
 * One helper drives three selection cases. The two tests only build a project, open the view and
 * choose which nodes act as the top node and the inner node.
 */
package labs.tests;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.internal.ui.packageview.PackageExplorerPart;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.views.navigator.ResourceNavigator;
import org.junit.Test;

/** 008: the collapse actions, run through the views' own menus. */
public class ContributionsTest {

	/** Runs the view's collapse action for each branch of TreeViewerCollapseNodesAction.run. */
	static void checkCollapse(IViewPart view, String actionId, TreeViewer viewer, Object top, Object inner) {
		// The cast fails unless the id names a plain action item in the view's menu, so a missing
		// contribution fails the test here.
		IAction action = ((ActionContributionItem) view.getViewSite().getActionBars().getMenuManager().find(actionId)).getAction();
		// Expanding two levels from the top makes the inner node visible and expanded, which is
		// the precondition each case below depends on.
		viewer.expandToLevel(top, 2);
		assertTrue(viewer.getExpandedState(inner));
		viewer.setSelection(new StructuredSelection(inner));
		action.run();
		assertFalse("expanded node selected: it collapses", viewer.getExpandedState(inner));
		assertTrue("expanded node selected: the rest stays", viewer.getExpandedState(top));
		// The inner node is now collapsed but still selected, which drives the second branch.
		action.run();
		assertFalse("collapsed node selected: the whole tree collapses", viewer.getExpandedState(top));
		// Re-expanded so that the empty-selection case starts from an open tree and cannot pass
		// merely because of the previous step.
		viewer.expandToLevel(top, 2);
		viewer.setSelection(StructuredSelection.EMPTY);
		action.run();
		assertFalse("nothing selected: the whole tree collapses", viewer.getExpandedState(top));
	}

	@Test
	public void packageExplorerCollapse() throws Exception {
		ICompilationUnit unit = Projects.javaClass("collapse", "A", "package p; public class A {}");
		PackageExplorerPart view = (PackageExplorerPart) Ui.page().showView("org.eclipse.jdt.ui.PackageExplorer");
		// The project is the top node. The unit's grandparent, the source root holding package p,
		// is the inner node.
		checkCollapse(view, "com.ibm.lab.soln.contributions.PackageExplorerCollapseNodesAction", view.getTreeViewer(),
				unit.getJavaProject(), unit.getParent().getParent());
	}

	@Test
	public void navigatorCollapse() throws Exception {
		IProject project = Projects.project("collapse");
		Projects.folder(project, "src");
		ResourceNavigator view = (ResourceNavigator) Ui.page().showView("org.eclipse.ui.views.ResourceNavigator");
		checkCollapse(view, "com.ibm.lab.soln.contributions.ResourceNavigatorCollapseNodesAction", view.getTreeViewer(),
				project, project.getFolder("src"));
	}
}
