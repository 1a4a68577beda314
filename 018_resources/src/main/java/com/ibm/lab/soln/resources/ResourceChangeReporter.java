package com.ibm.lab.soln.resources;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * This implementation of a resource change listener reports the resource
 * change events it receives to System.out. Resource deltas are printed with
 * a ResourceDeltaPrinter, and a pre-close event updates a value in the
 * plug-in preference store.
 */
public class ResourceChangeReporter implements IResourceChangeListener {

	private boolean traceEnabled = false;
	String rclMode = null;
	/**
	 * Compared by reference in resourceChanged. The default constructor assigns this same String
	 * object to rclMode.
	 */
	String rclModeDefault = "RCE: ";
	int rclCount = 0;
	
	public ResourceChangeReporter() {
		// create default mode for this reporter...
		rclMode = rclModeDefault;
	}
	public ResourceChangeReporter(String mode) {
		this();
		rclMode = mode;
	}
	/**
	 * This method reports each resource change event, noting the
	 * event type.
	 *
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		// Counts the events this instance has received. The count is part of every trace line and
		// of the delta printer's prefix.
		rclCount++;
		traceMsg(new StringBuffer("\n").append(rclMode).append(rclCount).append(" -> Event triggered...").toString());
		// addMy_RCL registers this reporter for POST_CHANGE only. The other cases fire only for
		// event types it is registered or fed with.
		switch (event.getType()) {

		case IResourceChangeEvent.POST_CHANGE :
			traceMsg(" -> Resource has been changed.");
			try {
				// visit the resource delta
				event.getDelta().accept(new ResourceDeltaPrinter(new StringBuffer(String.valueOf(rclMode)).append(rclCount).toString()));
			} catch (CoreException e) {
				e.printStackTrace();
			}
			break;
		case IResourceChangeEvent.PRE_CLOSE :
			// For PRE_CLOSE and PRE_DELETE, the event resource is the project concerned.
			traceMsg(new StringBuffer(" -> Project ").append(event.getResource().getFullPath()).append("  is about to close.").toString());
			propTwist();
			break;
		case IResourceChangeEvent.PRE_DELETE :
			traceMsg(new StringBuffer(" -> Project ").append(event.getResource().getFullPath()).append("  is about to be deleted.").toString());
			break;
		case IResourceChangeEvent.POST_BUILD :
			// only reported when a mode other than the default was given
			if (rclMode != rclModeDefault) {
				traceMsg(" -> Auto build complete.");
				traceMsg(" -> Lets visit the delta...");
				try {
					event.getDelta().accept(new ResourceDeltaPrinter(new StringBuffer(String.valueOf(rclMode)).append(rclCount).toString()));
				} catch (CoreException e) {
					e.printStackTrace();
				}
			}
			break;
		default :
			break;
		}
	}
	
	void traceMsg(String msg){
		System.out.println(new StringBuffer(String.valueOf(rclMode)).append(rclCount).append(msg).toString());
	}
	
	/**
	 * This method sets a value in the plug-in preference store.
	 */
	void propTwist() {
		// Needs the plug-in instance, because the preference store belongs to it.
		IPreferenceStore myPS = EDUResourcesPlugin.getDefault().getPreferenceStore();
		myPS.setValue("Pre_Close_key", "updated in RCL");
	}
}
