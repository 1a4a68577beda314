package com.ibm.lab.jdt;

/**
 * Implemented by anything that wants the recalculated JavaMetrics passed to it.
 */
public interface IJavaMetricsListener {

	/**
	 * Called to tell the listener that the metrics have been recalculated
	 * @param javaMetrics
	 */
	public void refresh(JavaMetrics javaMetrics);
	
}
