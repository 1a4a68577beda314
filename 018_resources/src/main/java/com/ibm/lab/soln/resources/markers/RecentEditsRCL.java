/*
 * Walks each change event's delta with visit, which adds a Recent Edits marker to a changed file
 * that has none, unless the file's Recent Edits property says it is excluded.
 */
package com.ibm.lab.soln.resources.markers;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;

import com.ibm.lab.soln.resources.IResourceIDs;

/**
 * Recent edits: after each build, marks the files whose content changed with a Recent Edits
 * marker, unless the file's Recent Edits property is "True" (excluded).
 */
public class RecentEditsRCL implements IResourceChangeListener, IResourceDeltaVisitor {

	public void resourceChanged(IResourceChangeEvent event) {
		try {
			// accept calls visit for this delta and each of its children; a CoreException ends the
			// walk and is only printed.
			event.getDelta().accept(this);
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}

	public boolean visit(IResourceDelta delta) throws CoreException {
		IResource res = delta.getResource();
		// Applies only to files whose content changed; a missing property counts as not excluded.
		// The check for existing markers looks only at markers of exactly this type on the file
		// itself, so each file gets at most one.
		if (res.getType() == IResource.FILE && (delta.getFlags() & IResourceDelta.CONTENT) != 0
				&& !"True".equals(res.getPersistentProperty(IResourceIDs.REDIT_PROPERTY_KEY))
				&& res.findMarkers(IResourceIDs.MARKER_ID, false, IResource.DEPTH_ZERO).length == 0) {
			IMarker marker = res.createMarker(IResourceIDs.MARKER_ID);
			marker.setAttribute(IMarker.MESSAGE, "Recent edit: " + res.getName());
		}
		// Returning true makes the walk continue into the children.
		return true;
	}
}
