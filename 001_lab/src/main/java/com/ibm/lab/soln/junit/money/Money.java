package com.ibm.lab.soln.junit.money;

/**
 * An amount of money in one currency.
 */
public class Money implements IMoney {

	private final int amount;
	private final String currency;

	public Money(int amount, String currency) {
		this.amount = amount;
		this.currency = currency;
	}

	public int amount() {
		return amount;
	}

	public String currency() {
		return currency;
	}

	public IMoney add(IMoney m) {
		return m.addMoney(this);
	}

	/**
	 * Same currency: one Money with the sum; otherwise a MoneyBag holding both.
	 */
	public IMoney addMoney(Money m) {
		if (m.currency().equals(currency))
			return new Money(amount + m.amount(), currency);
		return MoneyBag.create(this, m);
	}

	public IMoney addMoneyBag(MoneyBag s) {
		return s.addMoney(this);
	}

	public IMoney multiply(int factor) {
		return new Money(amount * factor, currency);
	}

	public IMoney negate() {
		return new Money(-amount, currency);
	}

	public IMoney subtract(IMoney m) {
		return add(m.negate());
	}

	public boolean isZero() {
		return amount == 0;
	}

	/**
	 * Zero moneys of any kind are equal; otherwise the amount and currency must match.
	 */
	public boolean equals(Object o) {
		if (isZero() && o instanceof IMoney)
			return ((IMoney) o).isZero();
		if (!(o instanceof Money))
			return false;
		Money m = (Money) o;
		return m.amount() == amount && m.currency().equals(currency);
	}

	public int hashCode() {
		return isZero() ? 0 : currency.hashCode() + amount;
	}

	public String toString() {
		return "[" + amount + " " + currency + "]";
	}
}
