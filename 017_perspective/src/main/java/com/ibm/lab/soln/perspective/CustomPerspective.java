/*
 * Builds the starting layout of a workbench perspective: it hides the editor area, adds menu
 * shortcuts for a wizard, a view and another perspective, and arranges views around the hidden
 * editor area. Later parts are positioned against earlier ones by ID, so the order of creation
 * matters.
 */
package com.ibm.lab.soln.perspective;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * Organizes the views and editors for the application.
 */
public class CustomPerspective implements IPerspectiveFactory {

	// Hard-coded IDs
	public static final String ID_FIRSTACTION = "com.ibm.lab.soln.helloworld.actionSet";
	public static final String ID_RESOURCEVIEW = "com.ibm.lab.soln.resourceview.resourceview";
	public static final String ID_PROJECTWIZARD = "com.ibm.lab.soln.newWizard.customProject";
	public static final String ID_JAVA_PERSPECTIVE = "org.eclipse.jdt.ui.JavaHierarchyPerspective";

	public void createInitialLayout(IPageLayout layout) {

		// Cache the desired editor area
		String editor = layout.getEditorArea();

		// Hide the empty editor area
		layout.setEditorAreaVisible(false);

		// Setup the nav options
		layout.addNewWizardShortcut(ID_PROJECTWIZARD);
		layout.addShowViewShortcut(IPageLayout.ID_TASK_LIST);
		layout.addPerspectiveShortcut(ID_JAVA_PERSPECTIVE);

		// Hard-coded folder names
		IFolderLayout topLeft_folder = layout.createFolder("topLeft",
				IPageLayout.LEFT, 0.3f, editor);
		topLeft_folder.addView(IPageLayout.ID_RES_NAV);
		topLeft_folder.addView(IPageLayout.ID_BOOKMARKS);
		// The "topLeft" reference must match the folder created above, and the folder keeps the
		// upper 60% of its space.
		layout.addView(IPageLayout.ID_OUTLINE,
				IPageLayout.BOTTOM, 0.6f, "topLeft");

		// The editor area keeps the upper 40%.
		layout.addView(ID_RESOURCEVIEW, IPageLayout.BOTTOM, 0.4f, editor);
		IFolderLayout propView_folder = layout.createFolder("bottomRight",
				IPageLayout.BOTTOM, 0.4f, ID_RESOURCEVIEW);
		propView_folder.addView(IPageLayout.ID_PROP_SHEET);
		// Reserves this folder as the spot where the task list opens when shown later through the
		// shortcut.
		propView_folder.addPlaceholder(IPageLayout.ID_TASK_LIST);

	}

}
