/*
 * Sets a PrimeNumberGenerator to 20 numbers, generates them, then outputs the results.
 */
package com.ibm.lab.usingjdt.debugging;

public class DebuggingExample {

	public static void main(String[] args) {
		PrimeNumberGenerator p = new PrimeNumberGenerator();
		p.setQuantity(20);
		p.generateNumbers();
		p.outputResults("");
	}

}
