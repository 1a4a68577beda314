/*
 * Action that makes the selected members protected. It swaps a public or private keyword for
 * protected, and falls back to inserting protected when neither is replaced. It is checked when
 * the member is protected.
 */
package com.ibm.lab.soln.jdt.extras;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IMember;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.compiler.ITerminalSymbols;
import org.eclipse.jface.action.IAction;

public class MakeIMemberProtectedAction extends ChangeIMemberFlagAction {
	
	protected boolean performAction(IAction action, IMember iMember) {
		boolean success = replaceFlag(iMember, Flags.AccProtected, Flags.AccPublic, ITerminalSymbols.TokenNamepublic);
		if (!success) {
			// Tried when the public keyword was absent or could not be replaced.
			success = replaceFlag(iMember, Flags.AccProtected, Flags.AccPrivate, ITerminalSymbols.TokenNameprivate);
		}
		if (!success) {
			// Used for members with no access modifier, such as package-private ones.
			success = insertFlag(iMember, Flags.AccProtected);
		}
		return success;
	}

	protected boolean isChecked(IAction action, IMember iMember) {
		try {
			int flags = iMember.getFlags();
			if ((flags & Flags.AccProtected) != 0) {
				return true;
			} 
		} catch (JavaModelException jme){}
		return false;
	}
}
