/*
 * Opens the first plug-in's menu in the window's menu bar, selects its action's item as a user
 * would, and checks both the message dialog text and the printed workbench line.
 */
package labs.tests;

import static org.junit.Assert.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.junit.Test;

/** 012: the action set's menu action, found in the window's menu bar as a user finds it. */
public class FirstPluginTest {

	static MenuItem item(Menu menu, String text) {
		// A Show event is sent first so that menus filled on demand have their items before the
		// search.
		menu.notifyListeners(SWT.Show, new org.eclipse.swt.widgets.Event());
		for (MenuItem item : menu.getItems())
			if (item.getText().replace("&", "").startsWith(text))
				return item;
		throw new AssertionError("no menu item " + text);
	}

	@Test
	public void firstActionShowsMessageAndPrintsWorkbench() {
		Ui.answerDialogs();
		Menu menu = item(Ui.window().getShell().getMenuBar(), "Soln: First Plug-in").getMenu();
		String out = Ui.console(() -> Ui.select(item(menu, "Soln: First Action")));
		assertTrue(Ui.dialogs.toString(), Ui.dialogs.toString().contains("The action was executed"));
		assertTrue(out, out.contains("Workbench") && out.contains(Ui.page().getLabel()));
	}
}
