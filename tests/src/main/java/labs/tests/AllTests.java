/*
 * Runs the listed JUnit test classes in one JUnitCore pass on the calling thread, then prints each
 * failure's header and trace followed by the pass and fail counts.
 */
package labs.tests;

import org.junit.runner.Description;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

/** Runs every in-workbench test on the UI thread (started by labs.host.Run) and prints the counts. */
public class AllTests implements Runnable {

	static final Class<?>[] TESTS = { FirstPluginTest.class, SwtViewsTest.class, ContributionsTest.class,
			ExtensionPointTest.class, DialogsTest.class,
			JFacePerspectiveTest.class, NewWizardTest.class,
			ResourcesTest.class, ServiceablePluginTest.class,
			JdtExtrasTest.class, ReleaseEditorTest.class,
			HtmlEditorTest.class };

	public void run() {
		JUnitCore junit = new JUnitCore();
		junit.addListener(new RunListener() {
			public void testStarted(Description description) {
				// Clears the flag at the start of every test, so a value set by one test never
				// carries into the next.
				Ui.answering = false;
			}
		});
		Result result = junit.run(TESTS);
		for (Failure failure : result.getFailures())
			System.out.println("FAILED " + failure.getTestHeader() + "\n" + failure.getTrace());
		// Passed is the run count minus the failures: 20 run with 2 failures prints "18 passed, 2
		// failed".
		System.out.println((result.getRunCount() - result.getFailureCount()) + " passed, " + result.getFailureCount() + " failed");
	}
}
