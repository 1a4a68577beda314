/*
 * Runs the lab's command-line programs through their main methods and checks what they print,
 * capturing standard output with output; the expected strings assume println ends each line with
 * \n.
 */
package com.ibm.lab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.ibm.lab.usingjdt.debugging.DebuggingExample;
import com.ibm.lab.usingjdt.remotedebugging.RemoteDebuggingExample;

/** The plain programs of 001, run through their mains. */
public class ProgramsTest {

	/**
	 * Lets a lambda call a main or a test runner that declares checked exceptions.
	 */
	interface Main {
		void run() throws Exception;
	}

	static String output(Main main) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush makes each println reach the buffer before the buffer is read.
		System.setOut(new PrintStream(bytes, true));
		try {
			main.run();
		} finally {
			// Restored even when main throws, so later tests still print to the real console.
			System.setOut(out);
		}
		return bytes.toString();
	}

	@Test
	public void helloAntMainsPrintTheirLine() throws Exception {
		assertEquals("Hello from Ant!\n", output(() -> com.ibm.lab.ant.HelloAnt.main(new String[0])));
		assertEquals("Hello from Ant! Times Mod1\n", output(() -> com.ibm.lab.soln.ant.HelloAnt.main(new String[0])));
	}

	@Test
	public void debuggingExamplePrintsFirstTwentyPrimes() throws Exception {
		String[] primes = output(() -> DebuggingExample.main(new String[0])).split("\n");
		// split drops the trailing empty string, so twenty lines give twenty elements; the
		// twentieth prime is 71.
		assertEquals(20, primes.length);
		assertEquals("2", primes[0]);
		assertEquals("71", primes[19]);
	}

	@Test
	public void remoteDebuggingExamplePrintsRequestedPrimes() throws Exception {
		assertEquals("2\n3\n5\n7\n11\n13\n17\n", output(() -> RemoteDebuggingExample.main(new String[] { "7" })));
	}

	@Test(expected = ArrayIndexOutOfBoundsException.class)
	public void remoteDebuggingExampleNeedsAnArgument() {
		RemoteDebuggingExample.main(new String[0]);
	}

	@Test
	public void moneyTestSuitePasses() throws Exception {
		String out = output(() -> junit.textui.TestRunner.run(com.ibm.lab.soln.junit.money.MoneyTestSuite.suite()));
		// MoneyTest and MoneyBagTest hold seven test methods each, fourteen in all; if the check
		// fails, the captured output becomes the assertion message.
		assertTrue(out, out.contains("OK (14 tests)"));
	}
}
