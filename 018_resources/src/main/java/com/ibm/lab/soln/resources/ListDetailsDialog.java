/*
 * Dialog that shows two parallel string arrays as a two-column table, where row i holds items[i]
 * and details[i], under the given column headers and window title.
 */
package com.ibm.lab.soln.resources;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Shows two lists side by side, each under its label: the items and, in the same row, their
 * details.
 */
public class ListDetailsDialog extends Dialog {

	private String title;
	private String[] items;
	private String itemsLabel;
	private String[] details;
	private String detailsLabel;

	/**
	 * The arrays are stored as given, not copied, so changes made before the dialog opens will
	 * show.
	 */
	public ListDetailsDialog(Shell shell, String title, String[] items, String itemsLabel, String[] details, String detailsLabel) {
		super(shell);
		this.title = title;
		this.items = items;
		this.itemsLabel = itemsLabel;
		this.details = details;
		this.detailsLabel = detailsLabel;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
	}

	protected Control createDialogArea(Composite parent) {
		// The area returned by the parent class uses a GridLayout, which the GridData below relies
		// on.
		Composite area = (Composite) super.createDialogArea(parent);
		// FULL_SELECTION highlights the whole row.
		Table table = new Table(area, SWT.BORDER | SWT.FULL_SELECTION);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		table.setHeaderVisible(true);
		new TableColumn(table, SWT.LEFT).setText(itemsLabel);
		new TableColumn(table, SWT.LEFT).setText(detailsLabel);
		// details must be at least as long as items, or this throws
		// ArrayIndexOutOfBoundsException; any extra details are never shown.
		for (int i = 0; i < items.length; i++)
			new TableItem(table, SWT.NONE).setText(new String[] { items[i], details[i] });
		// The columns are packed after the rows exist, so each fits its widest entry or header.
		table.getColumn(0).pack();
		table.getColumn(1).pack();
		return area;
	}
}
