package com.ibm.lab.soln.extensionpoint;

import org.eclipse.core.runtime.IExecutableExtension;

/*
 * This interface is what needs to be implemented by your
 * action class.  Each entry in the plugin.xml referencing the extension point
 * specifies an implementing class of this interface.  No logic exists in the
 * extension point business logic that determines which tool action is
 * selected at runtime.
 */
public interface IToolAction extends IExecutableExtension {

	/*
	 * This method allows each implementing class to perform some sort of task.
	 * This example demonstrates a simple popup dialog that gets spawned.
	 */
	public void run();

}
