/*
 * Checks MoneyBag arithmetic through the IMoney calls, starting each test from fresh fixtures
 * built by setUp; expected bags are themselves built by adding Moneys, and bag equality ignores
 * the order in which the moneys were added.
 */
package com.ibm.lab.soln.junit.money;

import junit.framework.TestCase;

/**
 * Moneys of mixed currencies collected in a MoneyBag.
 */
public class MoneyBagTest extends TestCase {

	private Money f12CHF;
	private Money f7USD;
	private IMoney fMB1;
	private IMoney fMB2;

	protected void setUp() {
		f12CHF = new Money(12, "CHF");
		f7USD = new Money(7, "USD");
		// The currencies differ, so fMB1 is a MoneyBag holding 12 CHF and 7 USD, and fMB2 likewise
		// holds 14 CHF and 21 USD.
		fMB1 = f12CHF.add(f7USD);
		fMB2 = new Money(14, "CHF").add(new Money(21, "USD"));
	}

	public void testBagAdd() {
		assertEquals(new Money(26, "CHF").add(new Money(28, "USD")), fMB1.add(fMB2));
	}

	public void testBagAddMoney() {
		assertEquals(new Money(24, "CHF").add(f7USD), fMB1.add(f12CHF));
		assertEquals(new Money(24, "CHF").add(f7USD), f12CHF.add(fMB1));
	}

	public void testBagSubtractToMoney() {
		// 7 USD less 7 USD is zero, which the bag drops, so only one currency is left and create
		// returns the plain 12 CHF Money.
		assertEquals(f12CHF, fMB1.subtract(f7USD));
	}

	public void testBagNegate() {
		assertEquals(new Money(-12, "CHF").add(new Money(-7, "USD")), fMB1.negate());
	}

	public void testBagMultiply() {
		assertEquals(new Money(24, "CHF").add(new Money(14, "USD")), fMB1.multiply(2));
		// Every amount becomes zero and is dropped, leaving an empty bag.
		assertTrue(fMB1.multiply(0).isZero());
	}

	public void testBagIsZero() {
		assertTrue(fMB1.subtract(fMB1).isZero());
		assertFalse(fMB1.isZero());
	}

	public void testBagEquals() {
		assertEquals(fMB1, f7USD.add(f12CHF));
		assertFalse(fMB1.equals(fMB2));
		assertFalse(fMB1.equals(f12CHF));
	}
}
