/*
 * Static helpers that fill a new project: they create a folder, create a change log file with a
 * dated header and a bookmark, copy a readme from a plug-in template, and sleep between progress
 * steps. On CoreException or IOException the helpers print the error and return null instead of
 * throwing. An existing folder or log file is returned unchanged.
 */
package com.ibm.lab.soln.newWizard;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.Date;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class ProjectCustomizer {

	public static IFolder createFolder(IContainer container, String folderName)
	{
	    IFolder readmeFolder = container.getFolder(new Path(folderName));
	    if (!readmeFolder.exists()) {
	    	try {
	    		// force=true and local=true; the null monitor means no progress is reported.
	    		readmeFolder.create(true, true, null);
	    	} catch (CoreException ce) {
	    		ce.printStackTrace();
	    		return null;
	    	}
	    
	    } 
	    return readmeFolder;
	}

	public static IFile createChangeLogFile(IContainer container, String fileName)
	{
	    // create the change log file with a bookmark marker
	    if (container.exists()) {
	    	   
	        IFile newTxtFile = container.getFile(new Path(fileName));
	        
	        if (!newTxtFile.exists()) {
		        try {
		            // With force=false, the bookmark is added only after a successful create, so a
		            // log file that already existed gets no new marker.
		            newTxtFile.create(getInitialContents(), false, null);
		            addMarker(newTxtFile, container.getName());
		        } catch (CoreException ce) {
		        	ce.printStackTrace();
		        	return null;
		        }  	
	        } 
	    
	        return newTxtFile;
	    } else {
	    	return null;
	    }
	}

	public static InputStream getInitialContents()
	{
		// Uses the default locale's long date for today, which becomes the first entry of the
		// table.
		DateFormat dateFormatter = DateFormat.getDateInstance(DateFormat.LONG);
		Date today = new Date();
		String dateOut = dateFormatter.format(today);
		
		StringBuffer sb = new StringBuffer();
		sb.append("Change_log.txt\n");
		sb.append("A good place to describe your code changes.\n\n");
		sb.append("Change Date \t\t\tDescription\n");
		sb.append("--------------- \t\t--------------------------------------\n");
		sb.append(new StringBuffer(dateOut).append("\t\t\tCreated Project\n ").toString());
		sb.append("        \n ");
	
		// getBytes encodes with the platform default charset.
		return new ByteArrayInputStream(sb.toString().getBytes());
	}
	
	private static void addMarker(IResource resource, String projectName) {
		try {
		    IMarker marker = resource.createMarker(IMarker.BOOKMARK);
		    marker.setAttribute(IMarker.LINE_NUMBER, 1);
		    marker.setAttribute(IMarker.CHAR_START, 10);
		    marker.setAttribute(IMarker.CHAR_END, 11);
		    marker.setAttribute(IMarker.MESSAGE, new StringBuffer(projectName).append(": Change Log File").toString());
		} catch (CoreException ce) {
			ce.printStackTrace();
		}
	}

	public static IFile copyTemplate(IFolder folder, String fileName, IPath template) {
	    // create a file from the plug-in's template
	    if (folder.exists()) {
	    	IFile newFile = folder.getFile(fileName);
	        try {
	        	InputStream stream = 
	        		NewWizardPlugin.getDefault().openStream(template);
				newFile.create(stream, true, null);
				return newFile;
			} catch (CoreException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	    } 
		return null;
	}
	
	public static void pause(long time) {
		try {
			// Callers run this on the operation's worker thread, so the UI stays responsive; an
			// interrupt is printed and only cuts the sleep short.
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
