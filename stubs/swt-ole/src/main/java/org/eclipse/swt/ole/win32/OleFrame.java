/*
 * Stand-in for SWT's Windows-only org.eclipse.swt.ole.win32 (see README): the frame that holds
 * OLE controls, a plain composite here.
 */
package org.eclipse.swt.ole.win32;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class OleFrame extends Composite {

	public OleFrame(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout());
	}
}
