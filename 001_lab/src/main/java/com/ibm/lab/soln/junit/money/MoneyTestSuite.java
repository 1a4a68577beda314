/*
 * Bundles the MoneyTest and MoneyBagTest cases into one JUnit suite.
 */
package com.ibm.lab.soln.junit.money;

import junit.framework.Test;
import junit.framework.TestSuite;

public class MoneyTestSuite extends TestSuite {

	/**
	 * JUnit runners look up this static suite method to find which tests to run.
	 */
	public static Test suite() {
		return new MoneyTestSuite();
	}
	
	public MoneyTestSuite() {
		addTestSuite(MoneyTest.class);
		addTestSuite(MoneyBagTest.class);
	}
}
