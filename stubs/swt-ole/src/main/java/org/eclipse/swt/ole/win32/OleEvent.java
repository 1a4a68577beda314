/*
 * Stand-in for SWT's Windows-only org.eclipse.swt.ole.win32 (see README): an OLE event;
 * for a property notification, detail is 0 before the change and 1 after it.
 */
package org.eclipse.swt.ole.win32;

public class OleEvent {

	public int detail;
}
