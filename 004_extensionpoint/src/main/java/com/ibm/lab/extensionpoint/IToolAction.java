package com.ibm.lab.extensionpoint;

import org.eclipse.core.runtime.IExecutableExtension;

/**
 * This interface is to be used by contributors of the toolAction extension to
 * ensure they have an IExecutableExtension.
 */
public interface IToolAction extends IExecutableExtension {
};
