package com.ibm.lab.soln.dialogs;

import org.eclipse.core.runtime.QualifiedName;

/**
 * Keys of the persistent resource properties that MyPropertyPage stores.
 */
public interface IDialogsIDs {

	public static final QualifiedName PROP_NAME_KEY = new QualifiedName("com.ibm.lab.soln.dialogs", "Prop_Name");
	/**
	 * The same key as the resources plug-in's IResourceIDs.REDIT_PROPERTY_KEY, which reads the flag.
	 */
	public static final QualifiedName REDIT_PROPERTY_KEY = new QualifiedName("com.ibm.lab.soln.dialogs", "Recent_Edits");
}
