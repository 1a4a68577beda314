/*
 * Opens the lab SWT views through the workbench page and presses their controls the way a user
 * would. Buttons are found by text anywhere in the window's shell. Dialogs they open are recorded
 * and closed by Ui.answerDialogs, or cancelled with a posted Escape key. Console output and
 * progress are checked afterwards.
 */
package labs.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.ui.IViewPart;
import org.junit.Test;

/** 020's SWT view pressed as a user presses it; 021's and 007's template views open. */
public class SwtViewsTest {

	/**
	 * Searches the whole window shell, so the button's text must be unique among the visible
	 * buttons.
	 */
	static Button button(String text) {
		return Ui.button(Ui.window().getShell(), text);
	}

	/**
	 * Each view's implementing class name is expected to equal its view id.
	 */
	static IViewPart show(String id) throws Exception {
		IViewPart view = Ui.page().showView(id);
		Ui.spin(200);
		assertEquals(id, view.getClass().getName());
		return view;
	}

	@Test
	public void messageBoxSetsStyledText() throws Exception {
		show("com.ibm.lab.soln.swt.SWTView");
		Ui.answerDialogs();
		Ui.select(button("Show Messagebox"));
		// The dialog record holds the title and label texts, so the message text appears in it.
		assertTrue(Ui.dialogs.toString(), Ui.dialogs.toString().contains("Hello World!"));
		List<StyledText> texts = Ui.find(Ui.window().getShell(), StyledText.class);
		assertTrue(texts.stream().anyMatch(t -> t.getText().equals("Hello World")));
	}

	@Test
	public void fileDialogCancelledReportsNone() throws Exception {
		show("com.ibm.lab.soln.swt.SWTView");
		Ui.answerDialogs();
		Display display = Display.getCurrent();
		// The native file dialog blocks inside the button's selection handler and is not an SWT
		// shell that answerDialogs can close. A timer therefore posts an Escape key down and up
		// after 1.5 seconds to cancel it.
		display.timerExec(1500, () -> {
			for (int type : new int[] { SWT.KeyDown, SWT.KeyUp }) {
				Event key = new Event();
				key.type = type;
				key.keyCode = SWT.ESC;
				display.post(key);
			}
		});
		Ui.select(button("Show File Dialog"));
		// After the cancel, the view reports no selection in a dialog, which answerDialogs records
		// as the title followed by its labels.
		assertTrue(Ui.dialogs.toString(), Ui.waitFor(() -> Ui.dialogs.toString().contains("Selected File||None"), 10));
	}

	@Test
	public void listSelectionPrints() throws Exception {
		show("com.ibm.lab.soln.swt.SWTView");
		org.eclipse.swt.widgets.List list = Ui.find(Ui.window().getShell(), org.eclipse.swt.widgets.List.class).get(0);
		// select() does not send a Selection event, so the event is fired by Ui.select while the
		// console is captured.
		list.select(1);
		String out = Ui.console(() -> Ui.select(list));
		assertTrue(out, out.contains("List item selected"));
	}

	@Test
	public void progressBarFillsWithHalfwayDialog() throws Exception {
		show("com.ibm.lab.soln.swt.SWTView");
		Ui.answerDialogs();
		Button fill = button("Fill Progress Bar");
		ProgressBar bar = Ui.find(fill.getParent(), ProgressBar.class).get(0);
		Ui.select(fill);
		// The button is disabled while the bar fills and enabled again when filling ends. The test
		// waits for that, then checks the bar reached its maximum.
		assertTrue(!fill.getEnabled());
		assertTrue(Ui.waitFor(() -> fill.getEnabled(), 30));
		Ui.spin(300);
		assertEquals(bar.getMaximum(), bar.getSelection());
		assertTrue(Ui.dialogs.toString(), Ui.dialogs.toString().contains("Halfway done!"));
	}

	@Test
	public void templateViewsOpen() throws Exception {
		show("com.ibm.lab.swt.SWTView");
		show("com.ibm.lab.layouts.LayoutView");
	}
}
