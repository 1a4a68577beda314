package com.ibm.lab.jdt;

/**
 * The metrics of Java code that an IJavaMetricsListener is refreshed with.
 */
public class JavaMetrics {
}
