package com.ibm.lab.soln.resources;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.resources.ISaveContext;
import org.eclipse.core.resources.ISaveParticipant;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;

/**
 * This ISaveParticipant is used for demonstration purposes.  It does not
 * do anything significant - we print messages for different events relating
 * to the state of the save process, and write an empty save file to the
 * plug-in state location when saving.
 */

public class WorkspaceSaveParticipant implements ISaveParticipant {

	private boolean traceEnabled = true;
	/**
	 * Note: I use mode here to indicate the kind of instance it is and the
	 * purpose of this counter is to demonstrate a different way of tracking save
	 * cycles (i.e., other than using the SaveContext).
	 */
	String wspMode = null;
	/**
	 * Counts prepareToSave calls on this instance. It starts at 0 for every new participant.
	 */
	int wspCount = 0;
	
	public WorkspaceSaveParticipant() {
		// create default mode for this reporter...
		wspMode = "WkSavePart -> Save Count:";
		// A null context prints only the message line, not a save kind.
		traceMsg(" *----------> MyWorkSpaceSaveParticipant created.", null);
	}

	public void doneSaving(ISaveContext context) {
		// Called after a save is completed
		traceMsg(" *----------> doneSaving ", context);
	}

	/**
	 * This method is called before the save starts. We count the number
	 * of times that a save is prepared.
	 */
	public void prepareToSave(ISaveContext context) throws CoreException {
		// Incremented before tracing, so the first prepare prints count 1.
		wspCount++;
		traceMsg(" *----------> prepareToSave ", context);
	}

	/**
	 * Called when the save has failed.
	 */
	public void rollback(ISaveContext context) {
		traceMsg(" *----------> rollback ", context);
	}

	/**
	 * This is a utility method that creates the given file if it does not
	 * exist yet; IO errors are ignored.
	 */
	public void saveFile(File f) throws CoreException {

		try {
			// Leaves an existing file untouched. The file is empty, and an IOException is ignored
			// so the save goes on.
			f.createNewFile();
		} catch (IOException e) {
		}
	}

	/**
	 * The saving method writes a save file named after the save number to the
	 * plug-in state location, maps it in the save context and asks for the
	 * save number and the resource delta to be kept.
	 */
	public void saving(ISaveContext context) throws CoreException {
		EDUResourcesPlugin plugin = EDUResourcesPlugin.getDefault();
		
			// you need a plugin, so you know where your state shall be stored 
			int saveNumber = context.getSaveNumber();
			// Save number 3 gives "save-3".
			String saveFileName = new StringBuffer("save-").append(Integer.toString(saveNumber)).toString();
			traceMsg(new StringBuffer(" *----------> saving - Save File Name: ").append(saveFileName).toString(), context);

			// The file goes in the plug-in state location, so a plug-in instance is required.
			File f = plugin.getStateLocation().append(saveFileName).toFile();
			this.saveFile(f);

			//now we maintain the save number in the save context so we can
			//identify it later
			context.map(new Path("save"), new Path(saveFileName));

			// The workspace keeps this save number and the changes since it.
			// processResourceChangeEvents can report them in the next session.
			context.needSaveNumber();
			// keep the changes since the last save
			context.needDelta();
    }
	
	void traceMsg(String msg, ISaveContext context){
		if (traceEnabled) {
	    	System.out.println(new StringBuffer(wspMode).append(wspCount).append(msg).toString());
	    }
		if (context != null) {
			// Save kinds other than these three print nothing.
			switch (context.getKind()) {
				case ISaveContext.FULL_SAVE :
					System.out.println("ISaveContext.FULL_SAVE");
					break;
				case ISaveContext.SNAPSHOT :
			        System.out.println("ISaveContext.SNAPSHOT");
					break;
				case ISaveContext.PROJECT_SAVE :
					System.out.println("ISaveContext.PROJECT_SAVE");
					break;
			}
		}
	}
}
