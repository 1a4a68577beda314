package com.ibm.lab.soln.resources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * This class is the action delegate that is triggered via the
 * "Soln: Resource" actions.
 * 
 * It adds the ResourceChangeListener (RCL) "ResourceChangeReporter" in the
 * EDUResourcesPlugin to the workspace (or removes it from the workspace),
 * which turns the tracing of resource change events on or off.
 */
public class ActionManageTraceRCLs extends ActionResourceAction implements
		IViewActionDelegate {
	/**
	 * The action id picks the operation. An id other than "addRCL" or "removeRCL" does nothing.
	 */
	public void run(IAction action) {
		try {
			if (action.getId().equals("addRCL"))
				attemptRCLAdd();
			else if (action.getId().equals("removeRCL"))
				attemptRCLRemove();
		} catch (CoreException e) {
			resultInformation("Soln: Resource - Trigger Plug-in Request", "An unexpected exception was thrown.");
			e.printStackTrace();
		}
	}

	/**
	 * A false return from addMy_RCL means the tracing listener is already registered. That case is
	 * shown as an error, not as information.
	 */
	public void attemptRCLAdd() throws CoreException {
		if (EDUResourcesPlugin.getDefault().addMy_RCL()) {
			resultInformation("Soln: Resource - Add Tracing RCL Request", "Resource Change Listener added to workspace.");
		} else {
			resultError("Soln: Resource - Add Tracing RCL Request", "Resource Change Listener previously added.");
		}
	}
	/**
	 * A false return from removeMy_RCL means there is no registered tracing listener, which is
	 * reported as an error.
	 */
	public void attemptRCLRemove() throws CoreException {
		if (EDUResourcesPlugin.getDefault().removeMy_RCL()) {
			resultInformation("Soln: Resource - Remove Tracing RCL Request", "Resource Change Listener removed from workspace.");
		} else {
			resultError("Soln: Resource - Remove Tracing RCL Request", "Resource Change Listener does not exist to remove.");
		}
	}

	public void init(IViewPart view) {
	}

}
