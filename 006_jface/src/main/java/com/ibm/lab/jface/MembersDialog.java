/*
 * Builds a JFace dialog that stacks two bordered panels vertically: the upper one shows the focus
 * folder's string form above an initially empty label, and the lower one is handed to
 * addJFaceViewer together with that empty label. The folder must come in through the two-argument
 * constructor before the dialog area is built.
 */
package com.ibm.lab.jface;

import org.eclipse.core.resources.IContainer;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class MembersDialog extends Dialog {
  /**
   * Must be set before the dialog opens, since createDialogArea calls toString on it.
   */
  IContainer focusFolder;

  public MembersDialog(Shell parentShell) {
    super(parentShell);
  }

  public MembersDialog(Shell shell, IContainer readmeFolder) {
    this(shell);
    focusFolder = readmeFolder;
  }

  @Override
  protected Control createDialogArea(Composite parent) {
    getShell().setText("JFace Component Dialog");

    FillLayout fillLayout = new FillLayout();
    // One vertical FillLayout instance is shared by three composites, so each stacks its children
    // top to bottom in equal shares.
    fillLayout.type = SWT.VERTICAL;

    RowLayout rowLayout = new RowLayout();
    rowLayout.type = SWT.VERTICAL;
    rowLayout.justify = true;

    //Set up the dialog's composites
    Composite area = (Composite) super.createDialogArea(parent);
    area.setLayout(fillLayout);

    Composite txtArea = new Composite(area, SWT.BORDER);
    // Gives the folder label and the empty label equal halves of the upper panel.
    txtArea.setLayout(fillLayout);

    Composite viewerArea = new Composite(area, SWT.BORDER);
    viewerArea.setLayout(fillLayout);

    //Set up labels and text for viewer
    Label input = new Label(txtArea, SWT.NONE);
    input.setText(focusFolder.toString());

    Label selected = new Label(txtArea, SWT.NONE);
    selected.setText("");

    //Create member viewer
    addJFaceViewer(viewerArea, selected);

    // The superclass's area is returned, and Dialog places the button bar below it.
    return area;
  }

  private void addJFaceViewer(Composite viewerArea, Label selected) {
  }
}
