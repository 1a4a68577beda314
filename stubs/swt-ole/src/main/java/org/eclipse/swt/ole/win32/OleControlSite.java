/*
 * Stand-in for SWT's Windows-only org.eclipse.swt.ole.win32 (see README): the site of an OLE
 * control. The one control it knows, "Shell.Explorer" (the web browser), hands on to SWT's
 * Browser widget; its ReadyState follows the Browser's location and progress events. Changes to
 * the document made while a page loads are applied once it is complete.
 */
package org.eclipse.swt.ole.win32;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.LocationAdapter;
import org.eclipse.swt.browser.LocationEvent;
import org.eclipse.swt.browser.ProgressAdapter;
import org.eclipse.swt.browser.ProgressEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class OleControlSite extends Composite {

	final Browser browser;
	/** READYSTATE_UNINITIALIZED (0) to READYSTATE_COMPLETE (4). */
	int readyState = 0;
	private final List<OleListener> readyStateListeners = new ArrayList<OleListener>();
	private final List<String> pending = new ArrayList<String>();

	public OleControlSite(Composite parent, int style, String progId) {
		super(parent, style);
		if (!"Shell.Explorer".equals(progId)) {
			dispose();
			throw new SWTException("Invalid class ID: " + progId);
		}
		setLayout(new FillLayout());
		try {
			browser = new Browser(this, SWT.NONE);
		} catch (SWTError e) {
			dispose();
			throw new SWTException("Browser control unavailable: " + e.getMessage());
		}
		browser.addLocationListener(new LocationAdapter() {
			public void changing(LocationEvent event) {
				setReadyState(1);
			}
		});
		browser.addProgressListener(new ProgressAdapter() {
			public void changed(ProgressEvent event) {
				if (readyState < 3 && event.current > 0)
					setReadyState(readyState == 1 ? 2 : 3);
			}

			public void completed(ProgressEvent event) {
				readyState = 4;
				for (String script : pending)
					browser.execute(script);
				pending.clear();
				setReadyState(4);
			}
		});
	}

	/** Runs the script on the page, or once the page that is loading is complete. */
	boolean execute(String script) {
		if (readyState == 4)
			return browser.execute(script);
		pending.add(script);
		return true;
	}

	void setReadyState(int state) {
		readyState = state;
		for (OleListener listener : new ArrayList<OleListener>(readyStateListeners)) {
			OleEvent event = new OleEvent();
			event.detail = 1;
			listener.handleEvent(event);
		}
	}

	/** Only ReadyState notifications exist here. */
	public void addPropertyListener(int propertyID, OleListener listener) {
		if (propertyID == OLE.DISPID_READYSTATE)
			readyStateListeners.add(listener);
	}

	public int doVerb(int verb) {
		return OLE.S_OK;
	}

	public void deactivateInPlaceClient() {
	}
}
