package com.ibm.lab.layouts;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * Eclipse workbench view; the platform calls createPartControl once before any setFocus.
 */
public class LayoutView extends ViewPart {

	/**
	 * Called to create the controls of this view.
	 */
	@Override
	public void createPartControl(Composite parent) {
	}

	/**
	 * Called when this view should get the focus.
	 */
	@Override
	public void setFocus() {
	}
	
}
