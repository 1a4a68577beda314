/*
 * An Eclipse workbench view that builds a demo panel of SWT widgets: two buttons that open a
 * message box and a file dialog, a one-line styled text in bold Courier, a multi-select list, and
 * a progress bar filled by a background thread. createPartControl saves the workbench shell and
 * then calls open, which stacks four groups vertically in the order they are created. The view is
 * itself the selection listener for the first button, and its handler writes into the text field
 * that createStyledText stores in myText. The view owns the font it creates and releases it in
 * dispose.
 */
package com.ibm.lab.soln.swt;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class SWTView extends ViewPart implements SelectionListener {
    
    /**
     * Set by createStyledText. widgetSelected replaces its text, and its modify listener resizes
     * it.
     */
    private StyledText myText;
    /**
     * Parent shell for the file dialog, saved before any widget exists so the button handler can
     * use it later.
     */
    Shell workbenchShell;
    /**
     * Items that createList shows, in this order.
     */
    static String [] ListData1 ={"Dan","Jim","John","Pat","Scott","Sherry","The Longest String"};
    /**
     * Created in createStyledText and released in dispose. SWT fonts hold operating-system
     * resources that garbage collection does not free.
     */
    private Font font;

    
    /**
     * The constructor.
     */
    public SWTView() {
    }

public void setFocus() {
    }

public void createPartControl(Composite parent) {
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        workbenchShell = window.getShell();
 	    open(parent);

 }
 
 protected void open(Composite parent) {
  	 	  	
 	// A one-column GridLayout places each group below the previous one, following the call order
 	// below.
 	parent.setLayout(new GridLayout());
 	parent.setLayoutData(new GridData(GridData.GRAB_VERTICAL));
 	
 	createButtons(parent);
 	createStyledText(parent);
 	createList(parent);
 	createProgressBar(parent);
  	 	  	  	 
 	}

    // implement the Button event handlers (widgetSelected, widgetDefaultSelected)
    // by implementing the SelectionListener interface
    public void widgetDefaultSelected(SelectionEvent e) {
        // do nothing
    }
 
    /**
     * Only the Show Messagebox button registers this view as its listener. The dialog blocks until
     * it is closed, and then setText triggers the text's modify listener.
     */
    public void widgetSelected(SelectionEvent e) {
        MessageDialog.openInformation(null,"ButtonTextExample","Hello World! ");
        myText.setText("Hello World");
     }
    
    public void createButtons(Composite parent)
    {
        Group group = new Group(parent, SWT.NONE);
        group.setLayout(new GridLayout());
        group.setText("Buttons");
        group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        Button b1 = new Button(group, SWT.PUSH);
        b1.setText("Show Messagebox");
        b1.setFocus();
        // register for widgetSelected events for Button 1
		b1.addSelectionListener(this);

        Button b2 = new Button(group, SWT.PUSH);
        b2.setText("Show File Dialog");	
        
        b2.addSelectionListener(new SelectionAdapter() {
		    public void widgetSelected(SelectionEvent e) {
		        // The single filter entry "*.jar;*.zip" matches both extensions. open returns null
		        // when the user cancels, and that case is shown as "None".
		        FileDialog dialog = new FileDialog(workbenchShell, SWT.OPEN);
		        dialog.setFilterExtensions(new String[] { "*.jar;*.zip" });
		        String selectedFile = dialog.open();
		        if (selectedFile == null) selectedFile="None";
				MessageDialog.openInformation(null, "Selected File",selectedFile);
        }});
  	} 

    public void createList(Composite parent)
    {
        Group groupList = new Group(parent, SWT.NONE);
        groupList.setLayout(new GridLayout());
        groupList.setText("List");
        groupList.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        final List myList = new List(groupList, SWT.BORDER | SWT.H_SCROLL |SWT.V_SCROLL |SWT.MULTI); 
        // Width and height hints of 100 fix the list's preferred size. The scroll bars give access
        // to items that do not fit.
        GridData gd = new GridData();
        gd.heightHint = 100;
        gd.widthHint = 100;

        myList.setLayoutData(gd);
        myList.setItems(ListData1);
        // Both handlers only log. widgetDefaultSelected fires on a double-click or Enter.
        myList.addSelectionListener (new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                    System.out.println("List item selected");
                }
                public void widgetDefaultSelected(SelectionEvent e) {
                    System.out.println("List item default selected");
                }
  	});    

  	    }

    public void createStyledText(Composite parent)
    {
        Group group2 = new Group(parent, SWT.NONE);
        group2.setLayout(new GridLayout());
        group2.setText("Styled Text");
        group2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));      
        myText = new StyledText(group2, SWT.BORDER | SWT.SINGLE);
        myText.setText("abcdef");
        
        font = new Font(myText.getDisplay(),
                new FontData("Courier", 14, SWT.BOLD));
        myText.setFont(font);
        
        // examples of how to add listener for modify and control events
        myText.addModifyListener( new ModifyListener() {
            // Runs on every text change, including the setText in widgetSelected. It forces the
            // size to 90 by 25, which can also fire controlResized below.
            public void modifyText(ModifyEvent e) {
                myText.setSize(90,25);
                myText.redraw();
                System.out.println("Got new text");
            }});  
        myText.addControlListener( new ControlListener() {
            public void controlResized(ControlEvent e) {
                System.out.println("Control Resized");
            }
            public void controlMoved(ControlEvent e) {                 
            }});  
    } 
    
    public void createProgressBar(Composite parent)
    {
    	// Captured on the UI thread, where getCurrent is non-null, so the worker thread can post
    	// UI work through it.
    	final Display display = Display.getCurrent();

		// Create the group, title, layout and default size
	    final Group groupPB = new Group(parent,SWT.NONE);
	    groupPB.setLayout(new GridLayout());
        groupPB.setText("Thread Synchronization");
        groupPB.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

	    final ProgressBar bar = new ProgressBar(groupPB, SWT.SMOOTH);
	    bar.setBounds(10, 10, 200, 32);
	    // Read once, before any thread starts. With SWT's default maximum of 100, the loop runs i
	    // = 0 to 100 at 50 ms per step, about five seconds in total.
	    final int maximum=bar.getMaximum();

	    // create button and controlling threads	   	     
	    final Button buttonPB = new Button(groupPB,SWT.PUSH);
	    // create a MessageDialog object to be used for synchronization
	    final MessageDialog[] halfwayDialog=new MessageDialog[1];
	    buttonPB.setText("Fill Progress Bar");
        buttonPB.addSelectionListener(new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            // set up the MessageDialog
            halfwayDialog[0]= new MessageDialog(null,"Synchronized Dialog",null,
                    "Halfway done!",MessageDialog.INFORMATION,
            		new String[] {IDialogConstants.OK_LABEL},0);
            // make open() return-able so we can use it for synchronization
            halfwayDialog[0].setBlockOnOpen(false);
            // disable the button
			buttonPB.setEnabled(false);
			// A worker thread, so the sleeps do not freeze the UI. The button stays disabled until
			// the thread's final syncExec runs.
			new Thread() {
	 		 public void run() {
	 		     System.out.println("Thread started");
	 		     // A one-element array lets the runnables read the live counter. asyncExec runs
	 		     // later, so the value they read may already be past the one that was posted.
	 		     final int [] i=new int[1];
	 			 //Runnables can only reference final values [0]

	 		     while (i[0]<=maximum) {
						try {Thread.sleep(50);
						} catch (Throwable th) {}
						System.out.println("Thread processing "+i[0]);
						//use the command below when calling from the new thread
						display.asyncExec(new Runnable() {
						   public void run() {
						   		System.out.println("Async UI interrupt "+i[0]);
						   		//handle small risk where widget is disposed by user during processing
						        if (bar.isDisposed()) return;
								// Widgets may only be touched on the UI thread, which is why this
								// update is posted through the display.
								bar.setSelection(i[0]);
							}
						});
						// With a maximum of 100, this fires at i = 50. syncExec makes the thread
						// wait until open returns, which is immediate because of
						// setBlockOnOpen(false).
						if (i[0]==maximum/2) {
						    System.out.println(">>>>>>>>>>>>>>>>>>Halfway point");
							//use the command below to run synchronously - caller waits for completion
							display.syncExec(new Runnable() {
							      public void run() {
							        	halfwayDialog[0].open();
						 			}
							});						    		
						}
						// With a maximum of 100, this is true for every i from 76 to 100, so close
						// is requested on each of those steps.
						if (i[0]>(maximum*3/4)) {
							display.syncExec(new Runnable() {
								public void run() {
									halfwayDialog[0].close();
								}
							});
						}
	 		     i[0]++;
	 		    }
	 		     System.out.println("Thread finished");
	 		     // Runs after the last step. It re-enables the button if the button still exists
	 		     // and closes the dialog, with the thread waiting for completion.
	 		     display.syncExec(new Runnable() {
	 		         public void run() {
	 		               	//handle small risk where widget is disposed by user during processing
	 		             	if (!buttonPB.isDisposed())
	 			     			buttonPB.setEnabled(true);
	 			     		halfwayDialog[0].close();
	 		        }
		 		     });
	 		} 
	 			}.start();
            }});	   	
    }
    
    
	/**
	 * The font is released after the part's own disposal so that the text widget no longer draws
	 * with it.
	 */
	public void dispose() {
		super.dispose();
		// release font resource
		font.dispose();
		System.out.println("Font disposed");
		}    
}
