/*
 * Hands the Resource Navigator's tree viewer to the inherited collapse logic each time it runs.
 */
package com.ibm.lab.soln.contributions;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.views.navigator.ResourceNavigator;

public class ResourceNavigatorCollapseNodesAction extends TreeViewerCollapseNodesAction {

	protected TreeViewer getTreeViewer() {
		// Fails with ClassCastException unless init received a ResourceNavigator.
		ResourceNavigator navigator = (ResourceNavigator) view;
		return navigator.getTreeViewer();
	}
}
