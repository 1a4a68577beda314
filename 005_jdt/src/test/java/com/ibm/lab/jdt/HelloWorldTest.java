/*
 * Checks that HelloWorld's main prints Hello! and Goodbye! on two lines, by capturing standard
 * output and restoring it afterwards even if main throws.
 */
package com.ibm.lab.jdt;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class HelloWorldTest {

	@Test
	public void mainSaysHelloAndGoodbye() {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			HelloWorld.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("Hello!\nGoodbye!\n", bytes.toString());
	}
}
