package com.ibm.lab.soln.interopedit.editors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.part.MultiPageEditorPart;

/**
 * Page 0 is the browser in design mode and page 1 is the text editor. Content is copied between
 * them when the page changes.
 */
public class ActiveXHTMLEditor extends MultiPageEditorPart  {
	public static final String		EDITOR_LABEL = "Soln:IE HTML Editor";
	
    private TextEditor editor;
    private ActiveXWebBrowser webBrowser;
	private ActiveXBrowserView	webBrowserView ;
	private String fileLoc;
    private static String FILE_PREFIX = "file:///";
    private boolean browserPartIsDirty = false;

	/**
	 * Creates the browser and text editor pages and loads the file into the browser.
	 */
    @Override
    protected void createPages() {
    	
		// This order puts the browser at index 0 and the text editor at index 1. doSave, doSaveAs
		// and pageChange depend on those indexes.
		createActiveXPage();
    	createEditorPage();
    	
		IEditorInput input = editor.getEditorInput();
		if (input instanceof IFileEditorInput) {
			IFileEditorInput fileEditorInput = (IFileEditorInput) input;
			IFile htmlFile = fileEditorInput.getFile();
			fileLoc = FILE_PREFIX + htmlFile.getLocation().toString();
			if (webBrowser != null) {
				// The design commands are sent only if the browser control was created.
				webBrowser.Navigate(fileLoc);
				// Set Browser into Design Mode
				webBrowser.setDesignModeProperty("On");
				// Enable Positioning
				webBrowser.docExecCommand("2D-Position");
				// Enable Live Resize
				webBrowser.docExecCommand("LiveResize");
				// Multiple Selection
				webBrowser.docExecCommand("MultipleSelection");
			}
		}
		
    }
    
	/**
	 * Creates a browser component
	 */
    private void createActiveXPage() {
        Composite c = new Composite(getContainer(), SWT.NONE);

        // Create a wrapper that hosts a Web Browser Control 
    	webBrowserView = new ActiveXBrowserView ();
    	webBrowser = webBrowserView.createBrowserPartControl(c);
    	int index = addPage(c);
        setPageText(index, EDITOR_LABEL);
    }
    
    
    private void createEditorPage() {
        try {
            editor = new TextEditor();
            int index = addPage(editor, getEditorInput());
            setPageText(index, editor.getTitle());
        } catch (PartInitException e) {
            ErrorDialog.openError(
                getSite().getShell(),
                "Error creating nested text editor",
                null,
                e.getStatus());
        }
    }
    
    @Override
    public void doSave(IProgressMonitor monitor) {
        // Saves only the text page. Browser edits reach it only after switching to page 1.
        getEditor(1).doSave(monitor);
    }
    
    @Override
    public void doSaveAs() {
        IEditorPart editor = getEditor(1);
        editor.doSaveAs();
        setPageText(1, editor.getTitle());
        setInput(editor.getEditorInput());
    }
    
    public void gotoMarker(IMarker marker) {
    }
    
    public boolean isSaveAsAllowed() {
        return true;
    }
    
    public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException {
        // Other inputs are rejected here, so createPages can always take a file from the input.
        if (!(editorInput instanceof IFileEditorInput))
            throw new PartInitException("Invalid Input: Must be IFileEditorInput");
        super.init(site, editorInput);
    }
    
    protected void pageChange(int newPageIndex) {
    	super.pageChange(newPageIndex);
    	// Page 1 takes the browser's innerHTML. Any other page reloads the browser from the text
    	// document. Without a browser control nothing is copied.
    	if (webBrowser == null)
    		return;
    	if (newPageIndex == 1) {
    		resetEditorText();
    	} else
    		resetBrowserText();
    }
    
	private void resetBrowserText() {
		String editorString = editor.getDocumentProvider()
				.getDocument(editor.getEditorInput()).get();
		webBrowser.replace(editorString);
	}
    
    private void resetEditorText() {
    	editor.getDocumentProvider().getDocument(editor.getEditorInput()).set(webBrowser.getinnerHTML());
	}
    
    public ActiveXWebBrowser getBrowser() {
    	return webBrowser;
    }

	/**
	 * Releases the browser control's automation object and in-place activation.
	 */
	public void dispose() {
		if (webBrowserView != null)
			webBrowserView.dispose();
		super.dispose();
	}

	/**
	 * The editor reports dirty whenever a browser exists, so save stays enabled for the whole
	 * session.
	 */
	public boolean isDirty() {
		if (webBrowser != null) {
			// TODO: Need a more granular way of determining when the dirty
			// flag should be set
			return true;
		}
		return false;
	}

	
}
