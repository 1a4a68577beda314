/*
 * Takes the number count from the first command-line argument, then generates and outputs that
 * many numbers.
 */
package com.ibm.lab.usingjdt.remotedebugging;

public class RemoteDebuggingExample {

	public static void main(String[] args) {
		// Fails with no arguments or with non-integer text; otherwise the Integer is unboxed to
		// int.
		int quantity = new Integer(args[0]);
		PrimeNumberGenerator p = new PrimeNumberGenerator();
		p.setQuantity(quantity);
		p.generateNumbers();
		p.outputResults("");
	}

}
