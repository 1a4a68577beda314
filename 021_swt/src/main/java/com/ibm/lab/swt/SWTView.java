/*
 * An Eclipse workbench view that builds no controls and ignores focus requests.
 */
package com.ibm.lab.swt;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * An empty SWT view.
 */
public class SWTView extends ViewPart {

    @Override
    public void setFocus() {}
    
    /**
     * The parent gets no child widgets, so the view stays blank.
     */
    @Override
    public void createPartControl(Composite parent) {}
    
}
