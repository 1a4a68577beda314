/*
 * Action that strips the public, protected and private keywords from the selected members, leaving
 * package access. It is checked when none of those three flags is set.
 */
package com.ibm.lab.soln.jdt.extras;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IMember;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.compiler.ITerminalSymbols;
import org.eclipse.jface.action.IAction;

public class MakeIMemberPackageAction extends ChangeIMemberFlagAction {
	
	protected boolean performAction(IAction action, IMember iMember) {
		deleteFlag(iMember, Flags.AccPublic, ITerminalSymbols.TokenNamepublic);
		deleteFlag(iMember, Flags.AccProtected, ITerminalSymbols.TokenNameprotected);
		deleteFlag(iMember, Flags.AccPrivate, ITerminalSymbols.TokenNameprivate);
		// Success is reported even if a keyword could not be found or removed.
		return true;
	}

	protected boolean isChecked(IAction action, IMember iMember) {
		try {
			int flags = iMember.getFlags();
			flags = (flags & (Flags.AccPublic | Flags.AccPrivate | Flags.AccProtected));
			if (flags == 0) {
				return true;
			} 
		} catch (JavaModelException jme){}
		return false;
	}
}
