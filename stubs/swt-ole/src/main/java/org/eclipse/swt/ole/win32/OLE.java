/*
 * Stand-in for SWT's Windows-only org.eclipse.swt.ole.win32 (see README): the constants its
 * callers use.
 */
package org.eclipse.swt.ole.win32;

public final class OLE {

	public static final int S_OK = 0;
	public static final int OLEIVERB_INPLACEACTIVATE = -5;
	/** Dispatch id of the ReadyState property of a browser control. */
	static final int DISPID_READYSTATE = -525;

	private OLE() {
	}
}
