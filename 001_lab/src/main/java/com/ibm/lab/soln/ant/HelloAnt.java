/*
 * Prints one fixed greeting line to standard output, then exits.
 */
package com.ibm.lab.soln.ant;

public class HelloAnt {

	public static void main(String[] args) {
		System.out.println("Hello from Ant! Times Mod1");
	}

}
