package com.ibm.lab.junit.money;

/**
 * The lab's Money: the solution's Money, under the package of the lab's IMoney.
 */
public class Money extends com.ibm.lab.soln.junit.money.Money {

	public Money(int amount, String currency) {
		super(amount, currency);
	}
}
