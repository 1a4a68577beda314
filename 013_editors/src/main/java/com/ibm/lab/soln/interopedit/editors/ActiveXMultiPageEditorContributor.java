/*
 * Adds Bold, Italic and Underline actions to the menu and toolbar, and each one runs a formatting
 * command on the browser of the active ActiveXHTMLEditor. setActiveEditor records that editor's
 * browser in activeBrowser, and the actions read it when they run. When the editor switches pages,
 * setActivePage points the standard text actions (delete, undo, cut, find and so on) at the new
 * page if it is a text editor. On any other page it clears those actions. The actions are built
 * once, in the constructor, and then shared by the menu and the toolbar.
 */
package com.ibm.lab.soln.interopedit.editors;

import com.ibm.lab.soln.interopedit.ActiveXEditorImages;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;

public class ActiveXMultiPageEditorContributor extends MultiPageEditorActionBarContributor {
	private Action boldAction;
	private Action italicAction;
	private Action underlineAction;

    /**
     * The active editor part.
     */
    private IEditorPart activeEditorPart;
    /**
     * Set only by setActiveEditor. It is null whenever the active editor is some other kind of
     * editor.
     */
    ActiveXHTMLEditor activeXeditor = null;
    /**
     * Null when the active editor is not an ActiveXHTMLEditor, or when that editor could not
     * create its browser control. Every action checks for null before using it.
     */
    ActiveXWebBrowser activeBrowser;
    
    public ActiveXMultiPageEditorContributor() {
        super();
        
        // The actions must exist before the workbench calls contributeToMenu and
        // contributeToToolBar, because those methods add these same instances.
        createActions();
    }
	
    /**
     * Returns the action registed with the given text editor.
     * @return IAction or null if editor is null.
     */
    protected IAction getAction(ITextEditor editor, String actionID) {
        return (editor == null ? null : editor.getAction(actionID));
    }
    
    /**
     * Extend the superclass to update the toolbar and menu actions
     * when the active editor page changes.
     */
    public void setActivePage(IEditorPart part) {
        // Returning early when the page has not changed skips rebuilding all nine handlers.
        if (activeEditorPart == part)
            return;
            
        activeEditorPart = part;
        
        IActionBars actionBars = getActionBars();
        if (actionBars != null) {
            // A part that is not an ITextEditor, including a null part, gives a null editor.
            // getAction then returns null for every ID, which clears each global handler while
            // that page is active.
            ITextEditor editor = (part instanceof ITextEditor) ? (ITextEditor) part : null;
            
            actionBars.setGlobalActionHandler(
                ITextEditorActionConstants.DELETE,
                getAction(editor, ITextEditorActionConstants.DELETE));
            actionBars.setGlobalActionHandler(
                ITextEditorActionConstants.UNDO,
                getAction(editor, ITextEditorActionConstants.UNDO));
            actionBars.setGlobalActionHandler(
                ITextEditorActionConstants.REDO,
                getAction(editor, ITextEditorActionConstants.REDO));
            actionBars.setGlobalActionHandler(
                ITextEditorActionConstants.CUT,
                getAction(editor, ITextEditorActionConstants.CUT));
            actionBars.setGlobalActionHandler(
                ITextEditorActionConstants.COPY,
                getAction(editor, ITextEditorActionConstants.COPY));
            actionBars.setGlobalActionHandler(
                ITextEditorActionConstants.PASTE,
                getAction(editor, ITextEditorActionConstants.PASTE));
            actionBars.setGlobalActionHandler(
                ITextEditorActionConstants.SELECT_ALL,
                getAction(editor, ITextEditorActionConstants.SELECT_ALL));
            actionBars.setGlobalActionHandler(
                ITextEditorActionConstants.FIND,
                getAction(editor, ITextEditorActionConstants.FIND));
            actionBars.setGlobalActionHandler(
                ITextEditorActionConstants.BOOKMARK,
                getAction(editor, ITextEditorActionConstants.BOOKMARK));
            // Without this call the new handlers would not show up in the workbench menus and
            // toolbar.
            actionBars.updateActionBars();
        }
    }

	/**
	 * Creates the bold, italic and underline actions for the browser page.
	 */
	private void createActions() {
	    	
		// Bold any selected text
        boldAction =
            new Action() {
                // Does nothing unless the active editor is an ActiveXHTMLEditor with a browser
                // control. The command toggles formatting on the current selection in the browser
                // document.
                public void run() {
                	// If the browser page failed to create its control, or another editor is
                	// active, the action silently does nothing.
                	if (activeBrowser != null) {
                		activeBrowser.docExecCommand("Bold");
                	}
                }
            };
        boldAction.setText("Bold");
        boldAction.setToolTipText("Toggle bold text.");
        boldAction.setImageDescriptor(ActiveXEditorImages.EDITOR_BOLD_IMAGE);
        boldAction.setDisabledImageDescriptor(ActiveXEditorImages.EDITOR_BOLD_DISABLED_IMAGE);

        
	    // Works the same way as the bold action, but runs the Italic command.
	    italicAction =
	    	new Action() {
	                public void run() {
	                	if (activeBrowser != null) {
	                		activeBrowser.docExecCommand("Italic");
	                	}
	                }
	            };
	    italicAction.setText("Italic");
	    italicAction.setToolTipText("Toggle Italic Text");
	    italicAction.setImageDescriptor(ActiveXEditorImages.EDITOR_ITALIC_IMAGE);
	    italicAction.setDisabledImageDescriptor(ActiveXEditorImages.EDITOR_ITALIC_DISABLED_IMAGE);
	    
	    // Works the same way as the bold action, but runs the Underline command.
	    underlineAction =
    		new Action() {
                public void run() {
                	if (activeBrowser != null) {
                		activeBrowser.docExecCommand("Underline");
                	}
                }
            };
	    underlineAction.setText("Underline");
	    underlineAction.setToolTipText("Toggle Underline TExt");
	    underlineAction.setImageDescriptor(ActiveXEditorImages.EDITOR_UNDERLINE_IMAGE);
	    underlineAction.setDisabledImageDescriptor(ActiveXEditorImages.EDITOR_UNDERLINE_DISABLED_IMAGE);
	}

	/**
	 * Adds a menu holding the formatting actions.
	 */
	public void contributeToMenu(IMenuManager menuManager) {
		
		// The submenu uses the editor's page label as its title, so it matches the browser page
		// tab.
		MenuManager retMenuMgr = new MenuManager(ActiveXHTMLEditor.EDITOR_LABEL);
		// Prepending puts the submenu at the start of the "additions" group rather than after
		// other contributions there.
		menuManager.prependToGroup("additions", retMenuMgr);
		retMenuMgr.add(boldAction);
		retMenuMgr.add(italicAction);
		retMenuMgr.add(underlineAction);
	}
	public void contributeToToolBar(IToolBarManager toolBarManager) {
		// The separator splits the formatting buttons from the toolbar items that come before
		// them.
		toolBarManager.add(new Separator());
		
		toolBarManager.add(boldAction);
		toolBarManager.add(italicAction);
		toolBarManager.add(underlineAction);
	}
	public void init(IActionBars bars, IWorkbenchPage page) {
		super.init(bars, page);
		
	}

	public void setActiveEditor(IEditorPart targetEditor) {
		super.setActiveEditor(targetEditor);
		// Clearing the field first matters. If the user switches from an ActiveXHTMLEditor to a
		// plain text editor, the cached editor and browser both become null, so the buttons stop
		// driving the old browser.
		activeXeditor = null;
		if (targetEditor instanceof ActiveXHTMLEditor) {
			activeXeditor = (ActiveXHTMLEditor) targetEditor;
		}
		// The browser is read once here, when the editor is activated, and is not read again per
		// action.
		activeBrowser = activeXeditor != null ? activeXeditor.getBrowser() : null;
		
	}
}
