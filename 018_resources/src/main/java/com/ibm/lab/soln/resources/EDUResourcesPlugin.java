package com.ibm.lab.soln.resources;

import com.ibm.lab.soln.resources.markers.RecentEditsRCL;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ISaveParticipant;
import org.eclipse.core.resources.ISavedState;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * This is the main plugin class. It adds resource change listeners to the
 * workspace at startup, lets the tracing listener be added and removed, and
 * can register a workspace save participant.
 */

public class EDUResourcesPlugin extends AbstractUIPlugin implements IStartup {
	// The shared instance of this class.
	private static EDUResourcesPlugin plugin;

	/**
	 * Stays null when the bundle is missing. getResourceString then returns the key itself.
	 */
	private ResourceBundle resourceBundle;

	// A reference to my change listener (so I can be remove it later)
	private IResourceChangeListener myListener = null;

	/**
	 * True while the tracing listener is registered. It keeps addMy_RCL from registering a second
	 * instance.
	 */
	boolean my_Rcl_Added = false;

	public EDUResourcesPlugin() {
		super();
		try {
			resourceBundle = ResourceBundle.getBundle("com.ibm.lab.soln.resources.ResourcesPluginResources");
		} catch (MissingResourceException x) {
			resourceBundle = null;
		}
	}

	/**
	 * We override the default AbstractUIPlugin start() implementation
	 * so that we can trigger the addition of our resource change listeners to
	 * the workspace. The shared instance is set here, to the instance the
	 * platform starts (the workbench makes another one for earlyStartup).
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		// The tracing listener is registered at startup. A later "addRCL" action therefore reports
		// that it was previously added.
		addMy_RE_RCL();
		addMy_RCL();
		addMy_SaveP();
	}

	public void earlyStartup() {
	}

	/**
	 * This method adds the recent edits resource change listener to the
	 * workspace listener list. It is only notified of POST_BUILD events.
	 */
	public void addMy_RE_RCL() {
		IResourceChangeListener listener = new RecentEditsRCL();
		// Each call registers a new RecentEditsRCL. Here it is called from startup.
		getWorkspace().addResourceChangeListener(listener, IResourceChangeEvent.POST_BUILD);
	}

	/**
	 * This method adds a resource change listener (RCL) to the
	 * workspaces listener list (in addition to any other listeners
	 * that have been registered).
	 * 
	 * This RCL is designed for listening that can be turned on and off
	 * (tracing).  This method insures that only one instance of this
	 * RCL is in the workspace (listener list).
	 */
	public boolean addMy_RCL() throws CoreException {
		if (!my_Rcl_Added) {
			// A new instance on each add, so its event count restarts at zero after a remove and
			// re-add.
			myListener = new ResourceChangeReporter();
			getWorkspace().addResourceChangeListener(myListener, IResourceChangeEvent.POST_CHANGE);
			my_Rcl_Added = true;
			return true;
		}
		return false;
	}

	/**
	 * This method removes the tracing resource change listener (RCL)
	 * from the workspace (listener list), if it was added before.
	 */
	boolean removeMy_RCL() throws CoreException {
		if (myListener != null & my_Rcl_Added) {
			// myListener keeps the removed instance. Only the flag is cleared, and the next add
			// replaces it.
			getWorkspace().removeResourceChangeListener(myListener);
			my_Rcl_Added = false;
			return true;
		}
		return false;
	}
	
	/**
	 * This method registers a WorkspaceSaveParticipant with the workspace.
	 * If a previous saved state exists, the resource change events since
	 * that save are reported by a ResourceChangeReporter.
	 */
	public void addMy_SaveP() throws CoreException {
		ISaveParticipant saveParticipant = new WorkspaceSaveParticipant();
		// A null result means no saved state exists for this plug-in, so there is nothing to
		// replay.
		ISavedState lastState = getWorkspace().addSaveParticipant(plugin, saveParticipant);
		if (lastState != null) {
			// not our first save, find the save file from the last save
			String saveFileName = lastState.lookup(new Path("save")).toString();
			plugin.getStateLocation().append(saveFileName).toFile();
			
			// The mode string is built at runtime. It is therefore a different object from the
			// default, so this reporter also prints POST_BUILD events.
			lastState.processResourceChangeEvents(new ResourceChangeReporter(new StringBuffer("WkSavePart ->: Event: ").toString()));
		}
	}

	/**
	 * Returns the shared instance.
	 */
	public static EDUResourcesPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the workspace instance.
	 */
	public static IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}

	/**
	 * Returns the string from the plugin's resource bundle, or 'key' if not
	 * found.
	 */
	public static String getResourceString(String key) {

		// Needs the plug-in instance to exist; getDefault is set in start().
		ResourceBundle bundle = EDUResourcesPlugin.getDefault().getResourceBundle();
		if (bundle == null) {
			return key;
		}
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/**
	 * Returns the plugin's resource bundle,
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}
}
