/*
 * Builds workspace content for the tests through the resources and Java models. Each helper reuses
 * what already exists where it can, so tests can call it again with the same project name. The
 * exception is file, which always creates. javaClass turns a project into a Java project the first
 * time only, and then adds a compilation unit under src/p.
 */
package labs.tests;

import java.io.ByteArrayInputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.launching.JavaRuntime;

/** Workspace content for the tests, made through the resources and Java models. */
public class Projects {

	/**
	 * Creates the project only if it is missing, but opens it every time, so a closed project that
	 * already exists also comes back open.
	 */
	public static IProject project(String name) throws CoreException {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		if (!project.exists())
			project.create(null);
		project.open(null);
		return project;
	}

	/**
	 * Passes force and local as true, so the folder is made on disk even if the workspace is out
	 * of sync with it.
	 */
	public static IFolder folder(IProject project, String path) throws CoreException {
		IFolder folder = project.getFolder(path);
		if (!folder.exists())
			folder.create(true, true, null);
		return folder;
	}

	/**
	 * Creates without checking whether the file exists, so callers pass a name not used before, as
	 * ReleaseEditorTest does with System.nanoTime.
	 */
	public static IFile file(IFolder folder, String name, String text) throws CoreException {
		IFile file = folder.getFile(name);
		file.create(new ByteArrayInputStream(text.getBytes()), true, null);
		return file;
	}

	/** A Java project with src/ and the JRE, holding the compilation unit p/NAME.java. */
	public static ICompilationUnit javaClass(String projectName, String name, String source) throws CoreException {
		IProject project = project(projectName);
		IJavaProject java = JavaCore.create(project);
		// The nature and the classpath of src plus the default JRE container are set only when the
		// project is first made Java. Later calls for the same project keep the existing
		// classpath.
		if (!project.hasNature(JavaCore.NATURE_ID)) {
			IProjectDescription description = project.getDescription();
			description.setNatureIds(new String[] { JavaCore.NATURE_ID });
			project.setDescription(description, null);
			java.setRawClasspath(new IClasspathEntry[] { JavaCore.newSourceEntry(folder(project, "src").getFullPath()),
					JavaRuntime.getDefaultJREContainerEntry() }, null);
		}
		// Both creation calls pass force as true, so an existing package p is reused and a unit of
		// the same name is replaced with the new source.
		return java.getPackageFragmentRoot(project.getFolder("src")).createPackageFragment("p", true, null)
				.createCompilationUnit(name + ".java", source, true, null);
	}
}
