package com.ibm.lab.soln.jface;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

/**
 * Dialog used for containing JFaceComponent<br>
 * Two labels are configured here to illustrate/test use of the
 * selection event: one showing the folder whose contents are displayed
 * by the JFace component, and one whose text is updated to show the
 * selected resource in the viewer. 
 */
public class MembersDialog extends Dialog {

	/**
	 * Must be non-null before the dialog area is built, because its toString fills the first
	 * label; the one-argument constructor leaves it null.
	 */
	private IContainer focusFolder;

	/**
	 * Constructor
	 * 
	 * @param parentShell
	 */
	public MembersDialog(Shell parentShell) {
		super(parentShell);
	}

	public MembersDialog(Shell shell, IContainer readmeFolder) {
		this(shell);
		this.focusFolder = readmeFolder;
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		getShell().setText("JFace Component Dialog");
		// One vertical FillLayout is shared by the dialog area and both child composites, so the
		// text area sits above the viewer.
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.VERTICAL;
		RowLayout rowLayout = new RowLayout();
		rowLayout.type = SWT.VERTICAL;
		rowLayout.justify = true;

		// Dialog builds its default area as a Composite, so this cast holds.
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		dialogArea.setLayout(fillLayout);

		Composite txtArea = new Composite(dialogArea, SWT.BORDER);
		txtArea.setLayout(fillLayout);

		Composite viewerArea = new Composite(dialogArea, SWT.BORDER);
		viewerArea.setLayout(fillLayout);

		// labels for the folder shown and the name of the resource selected in viewer.
		Label input = new Label(txtArea, SWT.NONE);
		input.setText(focusFolder.toString());
		Label selected = new Label(txtArea, SWT.NONE);
		selected.setText("");

		addJFaceComponent(viewerArea,selected);
		return dialogArea;
	}

		private void addJFaceComponent(Composite viewerArea,final Label selected) {
		    JFaceComponent jcomp = createJFaceComponent(viewerArea );
		    jcomp.configureViewer();
		    // configureViewer runs before setInput so the content provider exists when input
		    // arrives and can register its listener.
		    jcomp.setInput(focusFolder);
		    
		  jcomp.addSelectionChangedListener(new ISelectionChangedListener(){
		      /**
		       * Sets the text of the selected label to name of resource selected
		       * @param event
		       */
		      public void selectionChanged(SelectionChangedEvent event) {
		          System.out.println(">Dialog hears selection"+event.getSelection());
		    	ISelection sel = event.getSelection();
		          IStructuredSelection ssel = (IStructuredSelection)sel;
		          // Cleared first so an empty selection or the placeholder row leaves the label
		          // blank.
		          selected.setText("");
		          if (ssel != null && ssel.getFirstElement() instanceof IResource) {
		          		IResource res = (IResource)ssel.getFirstElement();
		          		selected.setText(res.getName());
		          }
		      }
		  });
		}
		
		
		private JFaceComponent createJFaceComponent(Composite composite) {
			String opt = new String("1");
			if (opt.equals("1")) {
			  // With a composite, TableViewer creates its own Table.
			  JFaceComponent jfaceComp = new JFaceComponent(composite);
			  return jfaceComp;
			} else {
			  Table table = new Table(composite, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.BORDER);

				TableLayout layout = new TableLayout();
				table.setLayout(layout);
				JFaceComponent jfaceComp = new JFaceComponent(table);
				return jfaceComp;
			}
		}

	}
