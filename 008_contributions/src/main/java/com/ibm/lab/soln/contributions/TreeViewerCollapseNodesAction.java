package com.ibm.lab.soln.contributions;

import java.util.Iterator;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public abstract class TreeViewerCollapseNodesAction implements IViewActionDelegate {
	IViewPart view;

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		
		TreeViewer treeViewer = getTreeViewer();
		// The cast relies on the tree viewer always returning a structured selection.
		IStructuredSelection ss = (IStructuredSelection) treeViewer.getSelection();
		// With nothing selected, the whole tree is collapsed.
		if (ss.isEmpty()) {
			treeViewer.collapseAll();
			return;
			}
		// Items are handled in selection order. A collapsed item collapses the whole tree, so
		// every item after it is then collapsed too.
		for (Iterator iter = ss.iterator(); iter.hasNext();) {
			Object item = iter.next();
			// if expanded, collapse
			if (treeViewer.getExpandedState(item)) {
				// Collapses the item and all of its descendants.
				treeViewer.collapseToLevel(item, TreeViewer.ALL_LEVELS);
				}
			else // otherwise collapse the whole tree
				treeViewer.collapseAll();
			}
		}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		}
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
	 */
	public void init(IViewPart view) {
		// Kept so that subclasses can cast it in getTreeViewer. run needs init to have been called
		// first.
		this.view = view;
		}
	/**
	 * Return a tree viewer from the view.
	 * @return the tree viewer for this view
	 */
	protected abstract TreeViewer getTreeViewer();
	
	}
