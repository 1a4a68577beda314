/*
 * Stand-in for SWT's Windows-only org.eclipse.swt.ole.win32 (see README): an automation value,
 * here a Java value (String, Boolean, Number, OleAutomation or null).
 */
package org.eclipse.swt.ole.win32;

public class Variant {

	final Object value;

	public Variant(String value) {
		this.value = value;
	}

	public Variant(boolean value) {
		this.value = Boolean.valueOf(value);
	}

	public Variant(int value) {
		this.value = Integer.valueOf(value);
	}

	public Variant(OleAutomation value) {
		this.value = value;
	}

	Variant(Object value, boolean raw) {
		this.value = value;
	}

	public int getInt() {
		return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(getString().trim());
	}

	public String getString() {
		return String.valueOf(value);
	}

	public OleAutomation getAutomation() {
		return (OleAutomation) value;
	}

	public void dispose() {
	}
}
