package com.ibm.lab.junit.money;

/**
 * The lab's MoneyBag: the solution's MoneyBag, under the package of the lab's IMoney.
 */
public class MoneyBag extends com.ibm.lab.soln.junit.money.MoneyBag {
}
