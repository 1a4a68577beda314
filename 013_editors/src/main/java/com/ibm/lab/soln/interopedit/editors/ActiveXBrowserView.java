package com.ibm.lab.soln.interopedit.editors;

import com.ibm.lab.soln.interopedit.InteropeditPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.ole.win32.OLE;
import org.eclipse.swt.ole.win32.OleAutomation;
import org.eclipse.swt.ole.win32.OleControlSite;
import org.eclipse.swt.ole.win32.OleEvent;
import org.eclipse.swt.ole.win32.OleFrame;
import org.eclipse.swt.ole.win32.OleListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Hosts the "Shell.Explorer" OLE control in a caller's composite and keeps the state needed to
 * deactivate and dispose it later.
 */
public class ActiveXBrowserView {

    private Composite 				displayArea;

    private OleFrame      			webFrame;
    private ActiveXWebBrowser       webBrowser;
    private Text          			webUrl;
    private OleControlSite			webControlSite ;
    private boolean 				activated = false;
    
    
	/**
	 * Constructor
	 */
	public ActiveXBrowserView() {
		super();
	}

	/**
	 * Lays out the given area and hosts a web browser control in it.
	 */
	public ActiveXWebBrowser createBrowserPartControl(Composite p) {
		displayArea = p;
		FillLayout fillLayout = new FillLayout ();
		displayArea.setLayout (fillLayout);
		
		createBrowserFrame ();
				
		return createBrowserControl() ;
		
		
	}

	/**
	 * Creates a client frame for the browser control within the area.
	 */
	private void createBrowserFrame () {
		webFrame = new OleFrame (displayArea, SWT.NONE);
		GridData gridData = new GridData (GridData.FILL_BOTH);
		gridData.horizontalSpan = 3;
		webFrame.setLayoutData (gridData);			
	}
    
	/**
	 * Returns null if the control cannot be created, so callers must check for null. In that case
	 * a label in the frame shows the failure instead of an empty area.
	 */
	private ActiveXWebBrowser createBrowserControl() {
        try {
        	// Create an OLE Control inside our area
			webControlSite = new OleControlSite (webFrame, SWT.NONE, "Shell.Explorer");
        	
			// get an Automation object that let's us talk to the OLE control
        	OleAutomation webBrowserAutomation = new OleAutomation(webControlSite);
        	webBrowser = new ActiveXWebBrowser(webBrowserAutomation, webControlSite);
            
        	// catch exceptions interacting w/ OLE Control
        } catch (SWTException ex) {
        	Label failLabel = new Label(webFrame, SWT.BORDER);
        	InteropeditPlugin.logError("Could Not Create Browser Control", ex);
			failLabel.setText("Could Not Create Browser Control");
        	return null;
        }

        // report the ready state of the page as it changes
        addReadyStateListener(webControlSite);
        
        
        // Activate OLE in place
        activated = webControlSite.doVerb (OLE.OLEIVERB_INPLACEACTIVATE) == OLE.S_OK;

		return webBrowser;
	}

	private void addReadyStateListener(OleControlSite webControlSite) {
		 // -525 is the dispatch id of the ReadyState property
		 webControlSite.addPropertyListener (-525, new OleListener () {
	            public void handleEvent (OleEvent event) {
	                // Skips the notification sent before the property changes, so the state is
	                // read only after the change.
	                if (event.detail == 0) return; 
	                int readyState = webBrowser.getReadyState();
	                // Values outside 0 to 4 print nothing.
	                switch (readyState) {
	                    case 0:
	                        System.out.println ("READYSTATE_UNINITIALIZED");
	                        break;
	                    case 1:
	                        System.out.println ("READYSTATE_LOADING");
	                        break;
	                    case 2:
	                        System.out.println ("READYSTATE_LOADED");
	                        break;
	                    case 3:
	                        System.out.println ("READYSTATE_INTERACTIVE");
	                        break;
	                    case 4:
	                        System.out.println ("READYSTATE_COMPLETE");
	                        break;
	                }
	            }
	        });				
	}
	
	/**
	 * Deactivates before disposing the wrapper. Both fields are reset, so a second call does
	 * nothing.
	 */
	public void dispose() {
		// Deactivate OLE in place
        if (activated) {
			webControlSite.deactivateInPlaceClient();
			activated = false;
		}
        if (webBrowser != null)
            webBrowser.dispose();
        webBrowser = null;
	}

	public ActiveXWebBrowser getWebBrowser() {
		return webBrowser;
	}

	public OleControlSite getWebControlSite() {
		return webControlSite;
	}
	
	
}
