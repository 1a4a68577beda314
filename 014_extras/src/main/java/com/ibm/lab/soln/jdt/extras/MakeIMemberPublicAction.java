/*
 * Action that makes the selected members public. It rewrites a private keyword, then a protected
 * one, and otherwise inserts public at the start of the declaration. It is checked when the member
 * is public.
 */
package com.ibm.lab.soln.jdt.extras;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IMember;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.compiler.ITerminalSymbols;
import org.eclipse.jface.action.IAction;

public class MakeIMemberPublicAction extends ChangeIMemberFlagAction {
	
	protected boolean performAction(IAction action, IMember iMember) {
		boolean success = replaceFlag(iMember, Flags.AccPublic, Flags.AccPrivate, ITerminalSymbols.TokenNameprivate);
		if (!success) {
			// Tried when the member is not private or the private keyword was not replaced.
			success = replaceFlag(iMember, Flags.AccPublic, Flags.AccProtected, ITerminalSymbols.TokenNameprotected);
		}
		if (!success) {
			// Insertion handles members with no access keyword.
			success = insertFlag(iMember, Flags.AccPublic);
		}
		return success;
	}

	protected boolean isChecked(IAction action, IMember iMember) {
		try {
			int flags = iMember.getFlags();
			if ((flags & Flags.AccPublic) != 0) {
				return true;
			} 
		} catch (JavaModelException jme){}
		return false;
	}
}
