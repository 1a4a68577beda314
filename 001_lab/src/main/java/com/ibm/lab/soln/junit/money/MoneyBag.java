package com.ibm.lab.soln.junit.money;

import java.util.ArrayList;
import java.util.List;

/**
 * Moneys of different currencies, at most one Money per currency; zero amounts are dropped.
 */
public class MoneyBag implements IMoney {

	private final List<Money> monies = new ArrayList<Money>();

	/**
	 * Collects both into a bag; a bag left with a single currency is returned as that Money.
	 */
	static IMoney create(IMoney m1, IMoney m2) {
		MoneyBag bag = new MoneyBag();
		bag.append(m1);
		bag.append(m2);
		return bag.monies.size() == 1 ? bag.monies.get(0) : bag;
	}

	private void append(IMoney m) {
		if (m instanceof MoneyBag) {
			for (Money money : ((MoneyBag) m).monies)
				append(money);
			return;
		}
		Money money = (Money) m;
		for (int i = 0; i < monies.size(); i++) {
			if (monies.get(i).currency().equals(money.currency())) {
				money = (Money) monies.remove(i).addMoney(money);
				break;
			}
		}
		if (!money.isZero())
			monies.add(money);
	}

	public IMoney add(IMoney m) {
		return m.addMoneyBag(this);
	}

	public IMoney addMoney(Money m) {
		return create(m, this);
	}

	public IMoney addMoneyBag(MoneyBag s) {
		return create(s, this);
	}

	public IMoney multiply(int factor) {
		MoneyBag result = new MoneyBag();
		for (Money money : monies)
			result.append(money.multiply(factor));
		return result;
	}

	public IMoney negate() {
		return multiply(-1);
	}

	public IMoney subtract(IMoney m) {
		return add(m.negate());
	}

	public boolean isZero() {
		return monies.isEmpty();
	}

	/**
	 * Equal when both are zero, or both bags hold the same moneys.
	 */
	public boolean equals(Object o) {
		if (isZero() && o instanceof IMoney)
			return ((IMoney) o).isZero();
		if (!(o instanceof MoneyBag))
			return false;
		MoneyBag bag = (MoneyBag) o;
		return bag.monies.size() == monies.size() && bag.monies.containsAll(monies);
	}

	public int hashCode() {
		int hash = 0;
		for (Money money : monies)
			hash += money.hashCode();
		return hash;
	}

	public String toString() {
		return monies.toString();
	}
}
