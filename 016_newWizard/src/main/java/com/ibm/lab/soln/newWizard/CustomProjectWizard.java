/*
 * Collects the choices from the two pages and, on Finish, creates and opens a workspace project,
 * then optionally adds a readme folder, a change log file and a readme file. performFinish copies
 * all widget values into final locals on the UI thread. It then runs a WorkspaceModifyOperation
 * through the wizard container on a separate thread, which drives createProject and
 * customizeProject with sub-monitors. ProjectCustomizer.pause slows each step by a second so the
 * progress is visible. addPages must run before performFinish, because it creates both pages.
 */
package com.ibm.lab.soln.newWizard;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class CustomProjectWizard extends Wizard implements INewWizard {	
	private CustomWizardNewProjectCreationPage projectPage;
	private CustomProjectFilePage filePage;
	
	public boolean performFinish() {
		 // Widget values are read here rather than inside execute because the operation runs off
		 // the UI thread, and SWT widgets may only be accessed from the UI thread.
		 final IProject newProject = projectPage.getProjectHandle();
		 final IPath projectLoc = getProjectLocation();
		 final boolean needsCustomized = projectPage.needfilePage.getSelection();
		 final boolean log = filePage.loggingFile.getSelection();
		 final boolean readme = filePage.readmeFile.getSelection();
		 
		 // create a new WorkspaceModifyOperation
		 // to create and optionally customize the project
		 WorkspaceModifyOperation op = new
					WorkspaceModifyOperation() {
			 		
		    protected void execute(IProgressMonitor monitor) throws
						CoreException,
						InvocationTargetException,
						InterruptedException {
			    
		    	// The 3000 units split into 1000 for preparation, 1000 handed to createProject and
		    	// 1000 to customizeProject; when customizing is skipped, done() completes the
		    	// remaining 1000.
		    	monitor.beginTask("Create Customized Project:", 3000);
		    	monitor.subTask("prepare");
		    	
		    	monitor.worked(1000);
		    	ProjectCustomizer.pause(1000);
		    	
		    	// create new project with desired name and location
		    	createProject(newProject, projectLoc, new SubProgressMonitor(monitor, 1000));
		    	
		    	// add customized files and folders
				if (newProject.exists() && needsCustomized) {
					monitor.subTask("customize");
					ProjectCustomizer.pause(1000);
					customizeProject(newProject, log, readme, 
				    		 new SubProgressMonitor(monitor, 1000));
				}
				
			    monitor.done();
			}
		};
		
		try {
			// fork=true runs the operation off the UI thread and cancelable=false stops the user
			// from cancelling; failures are only printed.
			getContainer().run(true, false, op);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		// check if the project exists
		if (newProject.exists()) {
			return true;
		}		
		return false;
	}
	
	/**
	 * A null result stands for the workspace default location; the description's location stays
	 * null, and Eclipse then places the project in the workspace.
	 */
	private IPath getProjectLocation()
	{
	    // determine location of project, return null if default location
	    IPath projectLoc = null;
	    if (!projectPage.useDefaults())
	        projectLoc = projectPage.getLocationPath();
	    return projectLoc;
	}
	
	final void createProject(IProject newProject, IPath projectLoc, IProgressMonitor monitor) {
		// The three worked(100) calls report 300 of the 500 units and done() finishes the rest;
		// the same monitor is also passed into create and open.
		monitor.beginTask("", 500);
		
		monitor.subTask("create project description");
		IProjectDescription projectDesc = 
			NewWizardPlugin.getWorkspace().newProjectDescription(newProject.getName());
		projectDesc.setLocation(projectLoc);
	
		monitor.worked(100);
		ProjectCustomizer.pause(1000);
		
		try {
		
			monitor.subTask("create project");
			newProject.create(projectDesc, monitor);
				
			monitor.worked(100);
			ProjectCustomizer.pause(1000);
			
			monitor.subTask("open the new project");
			newProject.open(monitor);
		    
		    monitor.worked(100);
		    ProjectCustomizer.pause(1000);
		    
		    monitor.done();
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}
	
	final void customizeProject(IProject project, 
			boolean log, boolean readme, IProgressMonitor monitor) {
		// Each of the three steps reports 1000 units whether or not its file was requested, so
		// progress advances evenly either way.
		monitor.beginTask("", 3000);
		
	    monitor.subTask("add folder");
	    IFolder readmeFolder = 
	    	ProjectCustomizer.createFolder(project, "readme");
	    monitor.worked(1000);
	    ProjectCustomizer.pause(1000);
	    
	    monitor.subTask("add log file");
	    if (log) {
	    	ProjectCustomizer.createChangeLogFile(project, "Change_log.txt");
	    }
    	monitor.worked(1000);
    	ProjectCustomizer.pause(1000);
    	
    	monitor.subTask("add readme file");
    	if (readme) {
    		// The template is opened relative to the plug-in, and the copy is named after the
    		// project: a project "demo" gets "demo.readme" inside the readme folder.
    		IPath template = new Path("readme_template/readme_file_template.readme");
    		String fileName = new StringBuffer(project.getName()).append(".readme").toString();
    		ProjectCustomizer.copyTemplate(readmeFolder, fileName, template);
    	}
	    monitor.worked(1000);
	    ProjectCustomizer.pause(1000);
	    
	    monitor.done();
	}
	
	public void addPages() {
		projectPage = new CustomWizardNewProjectCreationPage("projectPage");
		projectPage.setTitle("Create a New Project");
		projectPage.setDescription("Enter name and optional custom location for a project");
		addPage(projectPage);
		
		filePage = new CustomProjectFilePage("filePage", "Generated Project Files", null);
		filePage.setDescription("Select the files to be added to the project.");
		// Starting incomplete keeps Finish disabled until the file page is shown or customizing is
		// unchecked on the first page.
		filePage.setPageComplete(false);
		addPage(filePage);
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		setWindowTitle("Create New Custom Project");
		// Without this, the container would show no progress bar for the operation run in
		// performFinish.
		setNeedsProgressMonitor(true);
	}
	
	public CustomProjectFilePage getFilePage() {
		return filePage;
	}

}
