/*
 * Checks single-currency Money arithmetic and the equality rules, using three fixtures that setUp
 * makes fresh before each test.
 */
package com.ibm.lab.soln.junit.money;

import junit.framework.TestCase;

/**
 * Money in one currency: arithmetic and equality.
 */
public class MoneyTest extends TestCase {

	private Money f12CHF;
	private Money f14CHF;
	private Money f7USD;

	protected void setUp() {
		f12CHF = new Money(12, "CHF");
		f14CHF = new Money(14, "CHF");
		f7USD = new Money(7, "USD");
	}

	public void testSimpleAdd() {
		assertEquals(new Money(26, "CHF"), f12CHF.add(f14CHF));
	}

	public void testMixedAdd() {
		IMoney bag = f12CHF.add(f7USD);
		// Adding different currencies yields a MoneyBag, and swapping the operands gives an equal
		// result.
		assertTrue(bag instanceof MoneyBag);
		assertEquals(bag, f7USD.add(f12CHF));
	}

	public void testSimpleSubtract() {
		assertEquals(new Money(2, "CHF"), f14CHF.subtract(f12CHF));
	}

	public void testSimpleNegate() {
		assertEquals(new Money(-14, "CHF"), f14CHF.negate());
	}

	public void testSimpleMultiply() {
		assertEquals(new Money(28, "CHF"), f14CHF.multiply(2));
	}

	public void testIsZero() {
		assertTrue(f12CHF.subtract(f12CHF).isZero());
		// Zero amounts are equal whatever their currency, because equals checks isZero before it
		// compares currencies.
		assertEquals(new Money(0, "CHF"), new Money(0, "USD"));
	}

	public void testEquals() {
		assertEquals(f12CHF, new Money(12, "CHF"));
		assertFalse(f12CHF.equals(f14CHF));
		assertFalse(f12CHF.equals(new Money(12, "USD")));
		// null is neither an IMoney nor a Money, so equals returns false instead of throwing.
		assertFalse(f12CHF.equals(null));
	}
}
