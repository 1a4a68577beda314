/*
 * Holds shared constants: identifiers for a project nature, builder and marker type, a relative
 * readme folder path, a qualified property key and two preference keys.
 */
package com.ibm.lab.soln.resources;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.QualifiedName;

public interface IResourceIDs {

	public static final boolean TRACE_ENABLED = true;
	public static final String NATURE_ID = "com.ibm.lab.soln.resources.customnature";
	public static final String BUILDER_ID = "com.ibm.lab.soln.resources.readmebuilder";
	public static final String MARKER_ID = "com.ibm.lab.soln.resources.recentEdits";
	public static final IPath README_FOLDER = new Path("readme");
	/**
	 * Its qualifier differs from the other identifiers' prefix, so readers of this property must
	 * use this exact QualifiedName.
	 */
	public static final QualifiedName REDIT_PROPERTY_KEY = new QualifiedName("com.ibm.lab.soln.dialogs","Recent_Edits");
	public static final String REDIT_PREFERENCES_KEY = "Recent_Edits_Limit";
	public static final String REDIT_PREFERENCES_KEY2 = "Recent_Edits_Persistence";
}
