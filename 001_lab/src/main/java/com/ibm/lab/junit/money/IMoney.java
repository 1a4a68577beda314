/*
 * Declares arithmetic on money amounts: each operation yields an IMoney, plus a zero test.
 */
package com.ibm.lab.junit.money;

interface IMoney {
	IMoney add(IMoney m);
	IMoney addMoney(Money m);
	IMoney addMoneyBag(MoneyBag s);
	IMoney multiply(int factor);
	IMoney negate();
	IMoney subtract(IMoney m);
	boolean isZero();
}
