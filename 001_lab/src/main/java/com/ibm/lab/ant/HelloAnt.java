/*
 * Prints one fixed greeting line to standard output, then exits.
 */
package com.ibm.lab.ant;

public class HelloAnt {

	public static void main(String[] args) {
		System.out.println("Hello from Ant!");
	}

}
