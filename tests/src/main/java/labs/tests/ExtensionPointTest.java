/*
 * Subclasses the extension processor so that each test builds one, which loads the tool actions
 * declared in the running extension registry and keeps the text the load printed. The tests then
 * check the loaded labels, that printed log, and the dialogs recorded when the loaded actions run.
 */
package labs.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.ibm.lab.soln.extensionpoint.ExtensionProcessor;
import com.ibm.lab.soln.extensionpoint.ToolActionParameters;

/** 010 + 011: tool actions loaded from the live extension registry. */
public class ExtensionPointTest {

	static class Processor extends ExtensionProcessor {
		/**
		 * The load runs while the processor is being constructed, so every test sees a loaded
		 * processor. The kept text also serves as the message of a failed assertion.
		 */
		final String console = Ui.console(this::load);

		ToolActionParameters tool(String label) {
			for (Object tool : getToolActionsParameters())
				if (((ToolActionParameters) tool).getActionLabel().equals(label))
					return (ToolActionParameters) tool;
			// Throws instead of returning null, so a tool that did not load fails the test with
			// its label.
			throw new AssertionError("not loaded: " + label);
		}

		List<String> labels() {
			List<String> labels = new ArrayList<>();
			for (Object tool : getToolActionsParameters())
				labels.add(((ToolActionParameters) tool).getActionLabel());
			return labels;
		}
	}

	@Test
	public void loadsTheContributedTools() {
		Processor processor = new Processor();
		// containsAll makes the check independent of load order.
		assertTrue(processor.labels().containsAll(List.of("Soln: Test Tool Action", "Test: Tool Action", "Test: Contributed Tool Action")));
		assertTrue(processor.console, processor.console.startsWith("*Action Configuration Start*"));
		assertTrue(processor.console, processor.console.contains("Loading tag......success!\nDetails: action: com.ibm.lab.soln.extensionpoint.test.TestToolAction:data for the test tool action, label: Test: Tool Action"));
		assertTrue(processor.console, processor.console.trim().endsWith("*Action Configuration End*"));
	}

	@Test
	public void runsTheChosenTool() {
		Processor processor = new Processor();
		Ui.answerDialogs();
		processor.tool("Soln: Test Tool Action").getAction().run();
		processor.tool("Test: Contributed Tool Action").getAction().run();
		// Each of the two runs shows one dialog, recorded in run order.
		assertEquals(2, Ui.dialogs.size());
		assertTrue(Ui.dialogs.toString(), Ui.dialogs.get(0).contains("Test successful!"));
		assertTrue(Ui.dialogs.toString(), Ui.dialogs.get(1).contains("after the colon : data for the contributed tool action"));
	}

	@Test
	public void repeatedLabelRefusedAndUncreatableClassSkipped() {
		Processor processor = new Processor();
		// A label declared twice loads once, and the second declaration is reported as failed.
		assertEquals(1, processor.labels().stream().filter("Soln: Test Tool Action"::equals).count());
		assertTrue(processor.console, processor.console.contains("...failed! Reason: Label 'Soln: Test Tool Action' already exists."));
		assertTrue(!processor.labels().contains("Test: Missing Class"));
		assertTrue(processor.console, processor.console.contains("labs.tests.NoSuchToolAction"));
		// Three labels: the three tools that loaded. The repeated label and the uncreatable class
		// add none.
		assertEquals(3, processor.labels().size());
	}
}
