package com.ibm.lab.soln.resources;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;

/**
 * Visits each node of a resource delta and prints its kind, flags and marker changes to
 * System.out.
 */
public class ResourceDeltaPrinter implements IResourceDeltaVisitor {
	private boolean traceEnabled = false;
    String rclMode = null;

    /**
     * Creates a new delta printer. It will print to the System.out device.
     */
    public ResourceDeltaPrinter() {
    	// create default mode for this reporter...
    	rclMode = "\tDeltaPrinter:  ";
    }
    public ResourceDeltaPrinter(String mode) {
    	this();
    	// String.valueOf turns a null mode into "null". " -> " separates the prefix from each
    	// message.
    	rclMode = new StringBuffer(String.valueOf(mode)).append(" -> ").toString();
    }
    /**
     * @see IResourceDeltaVisitor#visit
     */
    public boolean visit(IResourceDelta delta) {
        IResource res = delta.getResource();
        
        // Kinds other than ADDED, REMOVED and CHANGED print no kind line, but their flags are
        // still reported.
        switch (delta.getKind()) {
            case IResourceDelta.ADDED :
                traceMsg(new StringBuffer("\tResource ").append(res.getFullPath()).append(" was added.").toString());
                break;
            case IResourceDelta.REMOVED :
                traceMsg(new StringBuffer("\tResource ").append(res.getFullPath()).append(" was removed.").toString());
                break;
            case IResourceDelta.CHANGED :
                traceMsg(new StringBuffer("\tResource ").append(res.getFullPath()).append(" has changed.").toString());
                break;
        }

        /**
         * Report the flags for the resource, and the marker changes for
         * added or changed resources.
         */
        testFlags(delta.getFlags());
        // Marker deltas are read only for added or changed resources whose flags include MARKERS.
        if ((delta.getKind() == IResourceDelta.CHANGED) | (delta.getKind() == IResourceDelta.ADDED)) {
        	if ((delta.getFlags() & IResourceDelta.MARKERS) !=  0) {
	            try {
					processMarkerSet(res, delta);
				} catch (CoreException e) {
					e.printStackTrace();
				}
        	}
        }
        
        // Returning true makes the visitor descend into the child deltas.
        return true;
    }

    /**
     * Check the current delta against known flag possibilities - demonstration
     * only.
     */
    public void testFlags(int eventFlag) {
        // examine the flag bit and print out more readable names
        if ((eventFlag & IResourceDelta.OPEN) != 0)
        	traceMsg("\tResourceDelta Kind: Opened");
        if ((eventFlag & IResourceDelta.CONTENT) != 0)
        	traceMsg("\tResourceDelta Kind: Content Change" );
        if ((eventFlag & IResourceDelta.REPLACED) != 0)
        	traceMsg("\tResourceDelta Kind: Content Replaced");
        if ((eventFlag & IResourceDelta.REMOVED) != 0)
        	traceMsg("\tResourceDelta Kind: Removed");
        if ((eventFlag & IResourceDelta.MARKERS) != 0)
        	traceMsg("\tResourceDelta Kind: Marker Change");
    }

    /**
     * Report the marker deltas of a changed resource. Markers can be added, removed,
     * or changed; for markers that still exist, the type and attributes are reported.
     */
    public void processMarkerSet(IResource res,	IResourceDelta delta) throws CoreException {
		IMarkerDelta[] markers = delta.getMarkerDeltas();
		for (int i=0; i<markers.length; i++) {
			IMarkerDelta markerDelta = markers[i];
			int kind = markerDelta.getKind();
			traceMsg(new StringBuffer("\t\t Marker delta kind: ").append(getKind(kind)).toString());
			IMarker marker = markerDelta.getMarker();
			// A removed marker no longer exists. Only its delta kind is printed.
			if (marker.exists()){
				traceMsg(new StringBuffer("\t\t Marker type: ").append(marker.getType()).toString());
				// A marker just created has no attributes yet (getAttributes() is null), e.g. when
				// they are set in later operations.
				traceMsg(new StringBuffer("\t\t Marker content: ").append(marker.getAttributes() == null ? "[]" : marker.getAttributes().values()).toString());
			}

		}
	}
	/**
	 * Print a human readable form of the change kind.
	 */
	private String getKind(int kind) {
		// Marker delta kinds use the same ADDED, REMOVED and CHANGED constants as resource deltas.
		switch (kind) {
			case IResourceDelta.ADDED :
			    return "Added";
			case IResourceDelta.REMOVED :
			    return "Removed";
			case IResourceDelta.CHANGED :
			    return "Changed";
			default :
			    return "Other";
		}
	}
	
	void traceMsg(String msg){
		System.out.println(new StringBuffer(rclMode).append(msg).toString());
	}
}
