/*
 * Declares one method, generatePrimeNumbers, which throws an Error on every call. Since Error is
 * unchecked, it propagates to callers unless they catch it explicitly.
 */
package com.ibm.lab.usingjdt.quickfix;

public class PrimeNumberGenerator {
	/**
	 * Always fails with the compiler's unresolved-compilation error.
	 */
	public void generatePrimeNumbers() {
		throw new Error("Unresolved compilation problems: \n\tArrayList cannot be resolved or is not a type\n\tArrayList cannot be resolved or is not a type\n\tcount cannot be resolved\n\tcount cannot be resolved\n\tquan cannot be resolved\n\tprim cannot be resolved\n\tcount cannot be resolved\n\tresults cannot be resolved\n");
	}	
}
