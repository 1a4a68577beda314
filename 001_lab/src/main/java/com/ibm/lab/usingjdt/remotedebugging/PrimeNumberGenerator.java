package com.ibm.lab.usingjdt.remotedebugging;

/**
 * The debugging example's generator, reused for the remote debugging example.
 */
public class PrimeNumberGenerator extends com.ibm.lab.usingjdt.debugging.PrimeNumberGenerator {
}
