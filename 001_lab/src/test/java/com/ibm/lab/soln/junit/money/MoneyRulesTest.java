/*
 * Checks the money rules with JUnit 4 tests, including that the lab package's Money and MoneyBag
 * behave like the solution's classes.
 */
package com.ibm.lab.soln.junit.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The money rules the suite rests on, including the lab package's Money and MoneyBag. */
public class MoneyRulesTest {

	@Test
	public void mixedCurrenciesCollectAndCancelOut() {
		// The 2 EUR merges with the 5 EUR already in the bag, giving 7 EUR and 3 USD.
		IMoney bag = new Money(5, "EUR").add(new Money(3, "USD")).add(new Money(2, "EUR"));
		assertEquals(new Money(7, "EUR").add(new Money(3, "USD")), bag);
		assertEquals(new Money(7, "EUR"), bag.subtract(new Money(3, "USD")));
		assertTrue(bag.add(bag.negate()).isZero());
	}

	@Test
	public void labPackageMoneyIsTheSolutionsMoney() {
		Money lab = new com.ibm.lab.junit.money.Money(4, "EUR");
		// The sum is a new solution Money; equals still matches because the lab Money is a
		// subclass of Money.
		assertEquals(new Money(8, "EUR"), lab.add(lab));
		assertTrue(new com.ibm.lab.junit.money.MoneyBag().isZero());
	}
}
