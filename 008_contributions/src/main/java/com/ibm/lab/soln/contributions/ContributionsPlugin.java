package com.ibm.lab.soln.contributions;

import org.eclipse.ui.IStartup;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Plugin class for this plugin. 
 * 
 */
public class ContributionsPlugin extends AbstractUIPlugin implements IStartup {

	public ContributionsPlugin() {
		super();
		}
	/**
	 * Called once after workbench startup because this class implements IStartup; nothing is done
	 * here.
	 */
	public void earlyStartup() {
		// now most things should be ready
		}
	}
