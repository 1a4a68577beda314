/*
 * Prints a greeting then a farewell from main, each method adding one to the same instance
 * counter.
 */
package com.ibm.lab.jdt;

/**
 * Simple example class.
 */
public class HelloWorld {

	/**
	 * Starts at zero per instance, so it ends at 2 after main runs.
	 */
	public int useCount = 0;

	public HelloWorld() {
	}

	public static void main(String args[]) {
		HelloWorld me = new HelloWorld();
		me.sayHello();
		me.sayGoodbye();
	}

	public void sayHello() {
		System.out.println("Hello!");
		useCount++;
	}

	public void sayGoodbye() {
		System.out.println("Goodbye!");
		useCount++;
	}

}
