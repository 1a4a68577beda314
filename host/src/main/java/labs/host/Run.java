package labs.host;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.PlatformUI;

/**
 * Runs the Runnable named by -Dlabs.run=BUNDLE/CLASS on the UI thread of the live workbench, then
 * closes the workbench (unless -Dlabs.keepOpen=true).
 */
public class Run implements IStartup {

	public void earlyStartup() {
		final String run = System.getProperty("labs.run");
		if (run == null)
			return;
		Display.getDefault().asyncExec(() -> {
			try {
				String[] name = run.split("/");
				((Runnable) Platform.getBundle(name[0]).loadClass(name[1]).getDeclaredConstructor().newInstance()).run();
			} catch (Throwable e) {
				System.out.println("labs.run " + run + " failed:");
				e.printStackTrace(System.out);
			}
			if (!Boolean.getBoolean("labs.keepOpen"))
				PlatformUI.getWorkbench().close();
		});
	}
}
