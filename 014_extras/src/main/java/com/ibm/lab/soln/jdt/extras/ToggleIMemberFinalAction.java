/*
 * Action that toggles the final modifier on the selected members, choosing the direction from the
 * shared isChecked state computed over the whole selection when it last changed.
 */
package com.ibm.lab.soln.jdt.extras;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IMember;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.compiler.ITerminalSymbols;
import org.eclipse.jface.action.IAction;

public class ToggleIMemberFinalAction extends ChangeIMemberFlagAction {
	
	protected boolean performAction(IAction action, IMember iMember) {
		boolean success = false;
		try {
			// When all selected members were final, final is removed. A member that has lost it
			// since the selection changed gets it inserted instead.
			if (isChecked) {
				if ((iMember.getFlags() & Flags.AccFinal) == 0) {
					success = insertFlag(iMember, Flags.AccFinal);
				} else {
					success = deleteFlag(iMember, Flags.AccFinal, ITerminalSymbols.TokenNamefinal);
				}
			} else {
				// Otherwise final is only added to members that lack it, so a mixed selection
				// becomes all final.
				if ((iMember.getFlags() & Flags.AccFinal) == 0) {
					success = insertFlag(iMember, Flags.AccFinal);
				}
			}
		} catch (JavaModelException jme) {
		}
		return success;
	}

	protected boolean isChecked(IAction action, IMember iMember) {
		try {
			int flags = iMember.getFlags();
			if ((flags & Flags.AccFinal) != 0) {
				return true;
			} 
		} catch (JavaModelException jme){}
		return false;
	}
}
