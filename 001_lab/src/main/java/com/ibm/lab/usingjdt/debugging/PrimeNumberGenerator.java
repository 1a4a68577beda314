package com.ibm.lab.usingjdt.debugging;

import java.util.ArrayList;
import java.util.List;

/**
 * Generates the first quantity prime numbers and prints them.
 */
public class PrimeNumberGenerator {

	private int quantity;
	private final List<Integer> results = new ArrayList<Integer>();

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void generateNumbers() {
		results.clear();
		for (int candidate = 2; results.size() < quantity; candidate++) {
			boolean prime = true;
			for (int i = 0; prime && i < results.size() && results.get(i) * results.get(i) <= candidate; i++)
				prime = candidate % results.get(i) != 0;
			if (prime)
				results.add(candidate);
		}
	}

	/**
	 * Prints each prime on its own line, after the prefix.
	 */
	public void outputResults(String prefix) {
		for (Integer prime : results)
			System.out.println(prefix + prime);
	}
}
