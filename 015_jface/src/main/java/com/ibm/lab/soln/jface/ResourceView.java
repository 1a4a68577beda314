package com.ibm.lab.soln.jface;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * The resource view (id com.ibm.lab.soln.resourceview.resourceview): the workspace's projects in a
 * JFaceComponent table.
 */
public class ResourceView extends ViewPart {

	private JFaceComponent component;

	public void createPartControl(Composite parent) {
		component = new JFaceComponent(parent);
		component.configureViewer();
		component.setInput(ResourcesPlugin.getWorkspace().getRoot());
	}

	public void setFocus() {
		component.getViewer().getControl().setFocus();
	}
}
