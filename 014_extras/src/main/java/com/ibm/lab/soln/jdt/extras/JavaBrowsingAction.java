/*
 * View action delegate that logs the current selection to standard output. selectionChanged keeps
 * the latest structured selection. run walks that selection and prints a line for each recognized
 * kind of Java model element, then prints the implementation class name of every element.
 */
package com.ibm.lab.soln.jdt.extras;

import java.util.Iterator;

import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class JavaBrowsingAction implements IViewActionDelegate {
	/**
	 * The last structured selection, or null after a non-structured one; while it is null, run
	 * prints nothing about elements.
	 */
	IStructuredSelection ss;

	public void init(IViewPart view) {
		System.out.println("Start " + (this.getClass()) + ".init" + " <" + view + ">");
	}

	public void run(IAction action) {
		System.out.println("Start " + this.getClass().getName() + ".run" + " <" + action + ">");
		if (ss != null) {	
			try {	
				Iterator iter = ss.iterator();
				while (iter.hasNext()) {
				    Object element = iter.next();

					if (element instanceof IJavaProject) {
						IJavaProject jp = (IJavaProject) element;
						// Prints the count of package fragment roots. Reading it needs the model
						// and can throw JavaModelException.
						System.out.println("\tJava Project (" + jp.getPackageFragmentRoots().length + ") <" + jp.getElementName() + ">");
											
					} else if (element instanceof IPackageFragment) {
						IPackageFragment pf = (IPackageFragment) element;
						if (pf.isDefaultPackage()) {
							// default package
							System.out.println("\tDefault Package <" + pf.getElementName() + ">");
						} else {
							// package other than default package
							System.out.println("\tPackage <" + pf.getElementName() + ">");
							
						}
					} else if (element instanceof IType) {
						IType t= (IType)element;
						System.out.println("\tType <" + t.getFullyQualifiedName() + ">");
					
					} else if (element instanceof IMethod) {
						IMethod m = (IMethod)element;
						// getSignature gives the method's encoded type signature, not its source
						// text.
						System.out.println("\tMethod (" + m.getSignature() + ") <" + m.getElementName() + ">");
					}
					// Elements of unrecognized kinds get only this line.
					System.out.println("\tImplementation class: " + element.getClass().getName());
				}
			} catch (JavaModelException jme) {
				// A model exception ends the loop, so the remaining elements are not printed.
				System.out.println("Exception in " + this.getClass());
				jme.printStackTrace();
			}
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			ss = (IStructuredSelection)selection;
		} else {
			ss = null;
		}
		System.out.println("Start " + this.getClass().getName() + ".selectionChanged <" + action + "> <" + selection.getClass() + ">");			
	}	
}
