/*
 * Abstract workbench action delegate that edits the source text of selected Java members to add,
 * remove or swap a modifier keyword. selectionChanged stores the members and sets the checked and
 * enabled state from subclass hooks, and run then calls performAction on each editable member. The
 * helpers scan one member's source range, edit the working copy buffer, and reconcile it. Each
 * helper edits only working copies and returns false on failure or exception.
 */
package com.ibm.lab.soln.jdt.extras;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IBuffer;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IMember;
import org.eclipse.jdt.core.ISourceRange;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.ToolFactory;
import org.eclipse.jdt.core.compiler.IScanner;
import org.eclipse.jdt.core.compiler.ITerminalSymbols;
import org.eclipse.jdt.core.compiler.InvalidInputException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public abstract class ChangeIMemberFlagAction implements IObjectActionDelegate {

	/**
	 * Members from the last structured selection. It is replaced on every selection change and is
	 * empty when nothing is selected, so run does nothing until a selection arrives.
	 */
	IMember[] members = new IMember[0];
	/**
	 * True only when every selected member passed isChecked. Subclasses may read it inside
	 * performAction, which relies on selectionChanged having run first.
	 */
	protected boolean isChecked = false;

	public ChangeIMemberFlagAction() {
	}	

	protected abstract boolean performAction (IAction action, IMember iMember);
	protected abstract boolean isChecked (IAction action, IMember iMember);
	protected boolean canPerformAction (IAction action, IMember iMember) {
		// Binary or read-only members have no editable source, so they disable the action.
		return !(iMember.isBinary() || iMember.isReadOnly());
	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	public void run(IAction action) {	
		for (int i = 0; i < members.length; i++) {
			// Checked again for each member. performAction's result is ignored, so failures pass
			// silently.
			if (canPerformAction (action, members[i])) {
				performAction (action, members[i]);
			}
		}	
	}	

	protected boolean replaceFlag (IMember member, int newFlag, int replacingFlag, int replacingTokenName) {
		try  {
			// If the member already has the target modifier, there is nothing to edit and this
			// counts as success.
			if ((member.getFlags() & newFlag) != 0){
				return true; // flag is already set
			}
			ICompilationUnit cu = member.getCompilationUnit();
			if (cu.isWorkingCopy()) {
				IBuffer buffer = cu.getBuffer();
				// This scanner skips comments and whitespace, so only code tokens are returned.
				IScanner scanner = ToolFactory.createScanner(false, false, false, false);
				scanner.setSource(buffer.getCharacters());
				ISourceRange sr = member.getSourceRange();
				// The end position is inclusive, hence the minus one: a member at offset 100 with
				// length 20 is scanned over 100 to 119.
				scanner.resetTo(sr.getOffset(), sr.getOffset() + sr.getLength() - 1);
				// Search only when the flag being replaced is set; otherwise return false so the
				// caller can try another flag or insertion.
				if ((member.getFlags() & replacingFlag) != 0) { 
					// scan until the token, the end of the member or the opening parenthesis of a method
					int token;
					// Stopping at '(' keeps the search within a method's modifiers and out of its
					// parameters and body.
					for (token = scanner.getNextToken(); token != ITerminalSymbols.TokenNameEOF && token != ITerminalSymbols.TokenNameLPAREN && token != replacingTokenName; token = scanner.getNextToken()){}
					// The token length is end minus start plus one, so 'public' at 40..45 covers 6
					// characters, which are replaced by the new keyword.
					if (token == replacingTokenName) {
						// found possibly conflicting token in file! so, replace it with flag name
						buffer.replace (scanner.getCurrentTokenStartPosition(), (scanner.getCurrentTokenEndPosition() - scanner.getCurrentTokenStartPosition() + 1), Flags.toString(newFlag));
						// Reconciling updates the Java model from the edited buffer so that later
						// getFlags calls see the change.
						cu.reconcile();
						return true;
					}
				}	
			}
		} catch (JavaModelException jme) {
		} catch (InvalidInputException iie) {
		}
		return false;
	}
		
	// returns false when an exception occurs or the token is not found
	protected boolean deleteFlag (IMember member, int flag, int flagTokenName) {
		try  {
			if ((member.getFlags() & flag) == 0){
				return true; // flag is not set at all
			}
			ICompilationUnit cu = member.getCompilationUnit();
			if (cu.isWorkingCopy()) {
				IBuffer buffer = cu.getBuffer();
				IScanner scanner = ToolFactory.createScanner(false, false, false, false);
				scanner.setSource(buffer.getCharacters());
				ISourceRange sr = member.getSourceRange();
				scanner.resetTo(sr.getOffset(), sr.getOffset() + sr.getLength() - 1); 
				// This is the same scan as in replaceFlag: it stops at the end of the range, at
				// '(' or at the target keyword.
				int token = scanner.getNextToken();
				while (token != ITerminalSymbols.TokenNameEOF && token != ITerminalSymbols.TokenNameLPAREN && token != flagTokenName){
					token = scanner.getNextToken(); 
				}
				// The length is end minus start plus two, so 'final' at 40..44 removes 6
				// characters.
				if (token == flagTokenName) {
					// also removes the character following the token
					buffer.replace (scanner.getCurrentTokenStartPosition(), (scanner.getCurrentTokenEndPosition() - scanner.getCurrentTokenStartPosition() + 2), "");
					cu.reconcile();
					return true;
				}
			}
		} catch (JavaModelException jme) {
		} catch (InvalidInputException iie) {
		}
		return false;
	}
		
	/**
	 * Unlike the other helpers it does not check existing flags; callers decide whether insertion
	 * is needed.
	 */
	protected boolean insertFlag (IMember member, int newFlag) {
		try  {
			ICompilationUnit cu = member.getCompilationUnit();
			if (cu.isWorkingCopy()) {
				IBuffer buffer = cu.getBuffer();
				IScanner scanner = ToolFactory.createScanner(false, false, false, false);
				scanner.setSource(buffer.getCharacters());
				ISourceRange sr = member.getSourceRange();
				scanner.resetTo(sr.getOffset(), sr.getOffset() + sr.getLength() - 1); 
				// Because comments are skipped, this is the start of the declaration proper, and
				// the keyword plus a space is inserted there by a zero-length replace.
				scanner.getNextToken(); // first token of the member declaration
				buffer.replace (scanner.getCurrentTokenStartPosition(), 0, new StringBuffer().append(Flags.toString(newFlag)).append(" ").toString());
				cu.reconcile();
				return true;
			}
		} catch (JavaModelException jme) {
		} catch (InvalidInputException iie) {
		}
		return false;
	}
	
	public void selectionChanged(IAction action, ISelection selection) {	
		boolean canPerformAction = false;
	
		if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
			IStructuredSelection ss = (IStructuredSelection)selection;
			members = (IMember[])ss.toList().toArray(new IMember[ss.size()]);
			isChecked = true;
			// The action is checked only if every member reports isChecked; the loop stops at the
			// first false.
			for (int i = 0; i < members.length && isChecked; i++) {
				isChecked = isChecked (action, members[i]);
			}			
			canPerformAction = true;
			// The action is enabled only if every member is editable.
			for (int i = 0; i < members.length && canPerformAction; i++) {
				canPerformAction = canPerformAction (action, members[i]);
			}
		} else {
			// A non-structured or empty selection clears the state, leaving the action unchecked
			// and disabled.
			members = new IMember[0];
			isChecked = false;
		}
		action.setChecked(isChecked);
		action.setEnabled(canPerformAction);
	}
}
