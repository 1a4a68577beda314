package com.ibm.lab.soln.resources;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * This class is the action delegate that is triggered via the
 * "Soln: Resource" actions.
 * 
 * It shows project location details, shows the path values of a selected
 * resource, and creates a folder and file structure in the selected project,
 * either directly or by running itself as a workspace runnable.
 */

public class ActionProcessResourceTree extends ActionResourceAction implements
		IViewActionDelegate, IWorkspaceRunnable {
	private String imageFolderName = "images";

	private String readmeFolderName = "readme";

	private String txtFileName = "image_list.txt";

	private String imageFileName = "getstart_b.GIF";

	/**
	 * Any action id other than the three named here goes to the last branch, which builds the
	 * folder and file structure directly on the current thread.
	 */
	public void run(IAction action) {
			if (action.getId().equals("projectDetails"))
				showProjectDetails();
			else if (action.getId().equals("playPath"))
				pathPlay();
			else if (action.getId().equals("RunnableAction")) {
				try {
					// The workspace runs this runnable as one batch. Resource change listeners
					// then see a single combined delta instead of one per created folder or file.
					ResourcesPlugin.getWorkspace().run(this,null);
				} catch (CoreException e) {
					resultError("Soln: Resource - Setup Project Structure Request", "Create project structure using a runnable failed.");
				}                 
			} else {
				// Only the first selected element is used. It must be an IProject, or the cast
				// fails.
				IProject project = (IProject) selection.iterator().next();
				createFolderFile(project);
			}
	}
	
	/**
	 * Entry point when run as a workspace runnable. The monitor is not used, and the same
	 * project-from-selection rule applies.
	 */
	public void run(IProgressMonitor monitor) throws CoreException{
		  IProject finalProject = (IProject) selection.iterator().next();
		  createFolderFile(finalProject);
	}

	/**
	 * This method displays the name and location of each project in the
	 * workspace using a ListDetailsDialog.
	 *
	 */
	public void showProjectDetails() {
		IWorkspaceRoot myWorkspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		IProject[] projList = myWorkspaceRoot.getProjects();
		String[] projects = new String[projList.length];
		String[] locations = new String[projList.length];
				
		for (int i = 0; i < projList.length; i++) {
			projects[i] = projList[i].toString();
			locations[i] = projList[i].getLocation().toString();
		}
		ListDetailsDialog lDetails = new ListDetailsDialog(EDUResourcesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), "Project Location Details", projects, "Projects:", locations, "Locations:");
		lDetails.open();
	}
	
	/**
	 * This method creates the images and readme folders, an image file copied
	 * from the plug-in and a text file with a bookmark marker in the given
	 * project, then reports which of them were added and which already existed.
	 * 
	 */

	public void createFolderFile(IProject project) {
		// Each flag becomes true only when this call created that item. Otherwise the report says
		// the item already existed, or that it could not be created when it does not exist.
		boolean imageFolderAdded = false;
		boolean txtFileAdded = false;
		boolean imageFileAdded = false;
		boolean readmeFolderAdded = false;
		
		IFolder imageFolder = project.getFolder(imageFolderName);
		imageFolderAdded = createFolder(imageFolder);
		
		IFile newImageFile = imageFolder.getFile(imageFileName);
		// The flag is set only if the file exists after the copy. copyBasics returns the handle
		// even when creation failed.
		if (!newImageFile.exists()) {
			newImageFile = copyBasics(imageFolder);
			if (newImageFile.exists())
			imageFileAdded = true;
		}
		
		IFile newTxtFile = imageFolder.getFile(txtFileName);
		if (!newTxtFile.exists()) {
			try {
				// The marker is added only after create returns. A CoreException skips both the
				// flag and the marker.
				newTxtFile.create(getInitialContents(), false, null);
				txtFileAdded = true;
				addMarker(newTxtFile);
			} catch (CoreException ce) {	
				ce.printStackTrace();
			}
		}
		
		IFolder readmeFolder = project.getFolder(readmeFolderName);
		readmeFolderAdded = createFolder(readmeFolder);
		
		String createMsg = "Project Setup Results:";
		// The report lists, in order, the image folder, text file, image file and readme folder.
		// Each entry starts on a new indented line.
		createMsg = createMsg.concat(folderStatus(imageFolder, imageFolderAdded));
		createMsg = createMsg.concat(fileStatus(newTxtFile, txtFileAdded));
		createMsg = createMsg.concat(fileStatus(newImageFile, imageFileAdded));
		createMsg = createMsg.concat(folderStatus(readmeFolder, readmeFolderAdded));
		resultInformation("Soln: Resource - Setup Project Structure Request", createMsg);
	}
	
	/**
	 * This is a worker method that creates a folder in a project tree.  If it
	 * already exists or cannot be created, the return value is "false".
	 */
	public boolean createFolder(IFolder newFolder) {
		boolean folderCreated = false;
		if (!newFolder.exists()) {
			try {
				// Created with force and local both true, so the folder is made in the file system
				// as well as the workspace tree.
				newFolder.create(true, true, null);
				folderCreated = true;
				return folderCreated;
			} catch (CoreException ce) {	
				ce.printStackTrace();
				return folderCreated;
			}
		}
		return folderCreated;
	}
	
	public String folderStatus(IFolder imageFolder, boolean imageFolderAdded) {
		String createMsg = null;
		if (imageFolderAdded) {
			createMsg = new StringBuffer("\n\t> + folder added: ").append(imageFolder.getName()).toString();
		} else if (!imageFolder.exists()) {
			createMsg = new StringBuffer("\n\t> ! folder could not be created: ").append(imageFolder.getName()).toString();
		} else {
			createMsg = new StringBuffer("\n\t> = folder already existed: ").append(imageFolder.getName()).toString();
		}
		return createMsg;
	}

	public String fileStatus(IFile txtFile, boolean txtFileAdded) {
		String createMsg = null;
		if (txtFileAdded) {
			createMsg = new StringBuffer("\n\t> + file added: ").append(txtFile.getName()).toString();
		} else if (!txtFile.exists()) {
			createMsg = new StringBuffer("\n\t> ! file could not be created: ").append(txtFile.getName()).toString();
		} else {
			createMsg = new StringBuffer("\n\t> = file already existed: ").append(txtFile.getName()).toString();
		}
		return createMsg;
	}
	
	public InputStream getInitialContents() {
		StringBuffer sb = new StringBuffer();
		sb.append("image_list.txt\n");
		sb.append("A good place to describe your images\n\n");
		sb.append("Image File name \t\t Description\n");
		sb.append("--------------- \t\t -----------\n");
		sb.append("getstart_b.GIF  \t\t glowing lamp image\n ");
		sb.append("        \n ");
		// getBytes uses the platform default charset. The marker offsets in addMarker count
		// characters of this text.
		return new ByteArrayInputStream(sb.toString().getBytes());
	}
	
	public void addMarker(IResource resource)
	{
		try {
			IMarker marker = resource.createMarker(IMarker.BOOKMARK);
			// The marker spans one character, offsets 153 to 154. In the text from
			// getInitialContents that is the space after the newline ending the getstart_b.GIF
			// line (15+38+31+31+38 = 153). Editing that text moves the marked spot.
			marker.setAttribute(IMarker.CHAR_START, 153);
			marker.setAttribute(IMarker.CHAR_END, 154);
			marker.setAttribute(IMarker.MESSAGE, new StringBuffer("New ").append(txtFileName).append(" added").toString());		

		} catch (CoreException e) {
			resultError("Soln: Resource - Marker Create", "Creation of marker failed.");
		}		
	}
	
	public IFile copyBasics(IFolder folder)
	{
		IFile imageFile = folder.getFile(imageFileName);
		try {
			// The source is "images/getstart_b.GIF", built from the folder and file name fields
			// and opened relative to the plug-in. Renaming either field changes both the source
			// and the target.
			imageFile.create(EDUResourcesPlugin.getDefault().openStream(new Path(new StringBuffer(imageFolderName).append("/").append(imageFileName).toString())), true, null);
		} catch (CoreException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return imageFile;
	}

	/**
	 * This method demonstrates paths that can be obtained from a currently 
	 * selected resource.
	 *
	 */
	public void pathPlay() {
		// Only the first selected element is used, and it must be an IResource.
		IResource res = (IResource) selection.getFirstElement();
		String pathList = new String();
		pathList  = pathList.concat(new StringBuffer("Resource used: ").append(res).append("\n").toString());
		traceEnabled = false;
		// methods[i] labels values[i], and the dialog pairs them by index. Adding a path kind
		// means growing both arrays together.
		String[] methods = new String[7];
		String[] values  = new String[7];
		
		methods[0] = new String("res.getLocation.toString()");
		values[0]  = res.getLocation().toString();
		methods[1] = new String("res.getFullPath().toString()");
		values[1]  = res.getFullPath().toString();
		methods[2] = new String("res.getFullPath().toOSString()");
		values[2]  = res.getFullPath().toOSString();
		methods[3] = new String("res.getProjectRelativePath().toString()");
		values[3]  = res.getProjectRelativePath().toString();
		methods[4] = new String("res.getProjectRelativePath().makeAbsolute().toString()");
		values[4]  = res.getProjectRelativePath().makeAbsolute().toString();
		methods[5] = new String("res.getFullPath().makeRelative().toString()");
		values[5]  = res.getFullPath().makeRelative().toString();
		methods[6] = new String("res.getFullPath().makeUNC(true).toString()");
		values[6]  = res.getFullPath().makeUNC(true).toString();
		
		ListDetailsDialog lDetails = new ListDetailsDialog(EDUResourcesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), new StringBuffer("Path Value List for: ").append(res).toString(), methods, "Path Method:",values,"Path Value:");
		lDetails.open();
	}

	public void init(IViewPart view) {
	}
}
