package labs.tests;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/** What the tests do as a user would: answer dialogs, find and press controls, read the console. */
public class Ui {

	/** Texts (title, then labels) of every dialog closed by {@link #answerDialogs()}. */
	public static final List<String> dialogs = new ArrayList<>();
	private static boolean answering;

	public static IWorkbenchWindow window() {
		return PlatformUI.getWorkbench().getWorkbenchWindows()[0];
	}

	public static IWorkbenchPage page() {
		return window().getActivePage();
	}

	/** From now on, every dialog shell that opens is recorded and closed, so no dialog blocks. */
	public static void answerDialogs() {
		dialogs.clear();
		if (answering)
			return;
		answering = true;
		Display display = Display.getCurrent();
		display.timerExec(200, new Runnable() {
			public void run() {
				if (PlatformUI.getWorkbench().isClosing())
					return;
				for (Shell shell : display.getShells()) {
					if (shell.isVisible() && shell != window().getShell() && shell.getData("labs.keep") == null) {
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

	public static void select(Widget widget) {
		widget.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
	}

	/** Runs the code and returns what it printed on System.out (still printed as well). */
	public static String console(Runnable code) {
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
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}
}
