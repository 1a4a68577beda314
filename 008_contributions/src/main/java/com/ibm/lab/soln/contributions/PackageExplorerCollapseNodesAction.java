/*
 * Hands the Package Explorer's tree viewer to the inherited collapse logic each time it runs.
 */
package com.ibm.lab.soln.contributions;

import org.eclipse.jdt.internal.ui.packageview.PackageExplorerPart;
import org.eclipse.jface.viewers.TreeViewer;

public class PackageExplorerCollapseNodesAction extends TreeViewerCollapseNodesAction {

	protected TreeViewer getTreeViewer() {
		// Fails with ClassCastException unless init received a PackageExplorerPart.
		PackageExplorerPart part = (PackageExplorerPart) view;
		return part.getTreeViewer();
	}

}
