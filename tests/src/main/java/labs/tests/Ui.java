package labs.tests;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/** What the tests do as a user would: answer dialogs, find and press controls, read the console. */
public class Ui {

	/** Texts (title, then labels) of every dialog closed by {@link #answerDialogs()}. */
	public static final List<String> dialogs = new ArrayList<>();
	/** Whether dialogs are answered; AllTests turns it off as each test starts. */
	static boolean answering;
	private static boolean timer;

	public static IWorkbenchWindow window() {
		return PlatformUI.getWorkbench().getWorkbenchWindows()[0];
	}

	public static IWorkbenchPage page() {
		return window().getActivePage();
	}

	/** From now on, every dialog shell that opens is recorded and closed, so no dialog blocks. */
	public static void answerDialogs() {
		dialogs.clear();
		answering = true;
		if (timer)
			return;
		timer = true;
		Display display = Display.getCurrent();
		display.timerExec(200, new Runnable() {
			public void run() {
				if (PlatformUI.getWorkbench().isClosing())
					return;
				for (Shell shell : display.getShells()) {
					if (answering && shell.isVisible() && shell != window().getShell() && shell.getData("labs.keep") == null) {
						StringBuilder text = new StringBuilder(shell.getText());
						for (Label label : find(shell, Label.class))
							text.append("|").append(label.getText());
						dialogs.add(text.toString());
						shell.close();
					}
				}
				display.timerExec(200, this);
			}
		});
	}

	/** Runs the event loop until the condition holds; false when it did not within the seconds. */
	public static boolean waitFor(BooleanSupplier condition, int seconds) {
		Display display = Display.getCurrent();
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				return false;
			if (!display.readAndDispatch())
				display.timerExec(20, () -> {});
			display.sleep();
		}
		return true;
	}

	public static void spin(int millis) {
		long end = System.currentTimeMillis() + millis;
		waitFor(() -> System.currentTimeMillis() > end, millis / 1000 + 1);
	}

	/** The controls of a type under a composite, in tree order. */
	public static <T extends Control> List<T> find(Composite parent, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Control child : parent.getChildren()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Composite)
				found.addAll(find((Composite) child, type));
		}
		return found;
	}

	/** The visible button with that text (mnemonics left out). */
	public static Button button(Composite parent, String text) {
		for (Button button : find(parent, Button.class))
			if (button.isVisible() && button.getText().replace("&", "").equals(text))
				return button;
		throw new AssertionError("no button " + text);
	}

	/** Clicks the button: a radio is chosen in its group, a check box toggles. */
	public static void click(Composite parent, String text) {
		Button button = button(parent, text);
		if ((button.getStyle() & SWT.RADIO) != 0) {
			for (Button other : find(button.getParent(), Button.class))
				other.setSelection(false);
			button.setSelection(true);
		} else if ((button.getStyle() & SWT.CHECK) != 0)
			button.setSelection(!button.getSelection());
		select(button);
	}

	/** Types into the visible text field that follows the label starting with that text. */
	public static void type(Composite parent, String label, String text) {
		for (Label each : find(parent, Label.class)) {
			if (each.isVisible() && each.getText().replace("&", "").startsWith(label)) {
				Control[] siblings = each.getParent().getChildren();
				for (int i = java.util.Arrays.asList(siblings).indexOf(each); i < siblings.length; i++)
					if (siblings[i] instanceof Text) {
						((Text) siblings[i]).setText(text);
						return;
					}
			}
		}
		throw new AssertionError("no text field after " + label);
	}

	/**
	 * Runs the check on the dialog whose title starts with that text as soon as it is open, then
	 * closes the dialog; for code that opens a dialog and blocks until it closes.
	 */
	public static void whenOpen(String title, java.util.function.Consumer<Shell> check) {
		Display display = Display.getCurrent();
		display.timerExec(100, new Runnable() {
			public void run() {
				for (Shell shell : display.getShells()) {
					if (shell.isVisible() && shell != window().getShell() && shell.getText().startsWith(title)) {
						try {
							check.accept(shell);
						} finally {
							if (!shell.isDisposed())
								shell.close();
						}
						return;
					}
				}
				display.timerExec(100, this);
			}
		});
	}

	public static void select(Widget widget) {
		widget.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
	}

	public interface Code {
		void run() throws Exception;
	}

	/** Runs the code and returns what it printed on System.out (still printed as well). */
	public static String console(Code code) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				bytes.write(b);
				out.write(b);
			}
		}, true));
		try {
			code.run();
		} catch (Exception e) {
			throw new AssertionError(e);
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}
}
