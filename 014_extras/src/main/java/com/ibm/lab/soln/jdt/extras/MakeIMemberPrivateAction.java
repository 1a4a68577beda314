/*
 * Action that makes the selected members private. It first rewrites a public keyword, then a
 * protected one, and only if neither applies inserts private before the declaration. It is checked
 * when the member is private.
 */
package com.ibm.lab.soln.jdt.extras;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IMember;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.compiler.ITerminalSymbols;
import org.eclipse.jface.action.IAction;

public class MakeIMemberPrivateAction extends ChangeIMemberFlagAction {
	
	protected boolean performAction(IAction action, IMember iMember) {
		boolean success = replaceFlag(iMember, Flags.AccPrivate, Flags.AccPublic, ITerminalSymbols.TokenNamepublic);
		if (!success) {
			// Reached when the member is not public or when the public keyword was not found in a
			// working copy.
			success = replaceFlag(iMember, Flags.AccPrivate, Flags.AccProtected, ITerminalSymbols.TokenNameprotected);
		}
		if (!success) {
			// Insertion covers members that have no access keyword at all.
			success = insertFlag(iMember, Flags.AccPrivate);
		}
		return success;
	}

	protected boolean isChecked(IAction action, IMember iMember) {
		try {
			int flags = iMember.getFlags();
			if ((flags & Flags.AccPrivate) != 0) {
				return true;
			} 
		} catch (JavaModelException jme){}
		return false;
	}
}
