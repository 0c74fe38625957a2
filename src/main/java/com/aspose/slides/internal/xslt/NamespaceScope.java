/*
 * Keeps a chain of compilation scopes, each linked to the scope it was built from. A scope holds
 * its own variables keyed by name, plus lazily created sets of declared and used names. The
 * inherited and merged flags are copied down from the parent on construction. Variable lookup
 * walks outward through the parents, and the global lookup starts from the outermost scope.
 */
package com.aspose.slides.internal.xslt;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.ms.System.Xml.Glyph;

/**
 * Compilation scope holding variables and name sets, chained to its parent.
 */
public class NamespaceScope extends ScopeBase {
	private NamespaceScope parent;
	public final NamespaceScope getParent() {
		return parent;
	}

	private Hashtable entries;

	public final Hashtable getEntries() {
		return entries;
	}

	private boolean inherited;

	public final boolean getInherited() {
		return inherited;
	}

	public final void setInherited(boolean value) {
		inherited = value;
	}

	private boolean merged;

	public final boolean getMerged() {
		return merged;
	}

	public final void setMerged(boolean value) {
		merged = value;
	}

	/*
	 * Construction
	 */
	public NamespaceScope(NamespaceScope source) {
		this.copyFrom(source);
	}

	/**
	 * This clears the owner and rebinds the parent; with a null parent the two flags keep their
	 * current values rather than being reset.
	 */
	public final void copyFrom(NamespaceScope other) {
		this.scopeOwner = null;
		this.parent = other;

		if (this.parent != null) {
			this.inherited = this.parent.inherited;
			this.merged = this.parent.merged;
		}
	}

	/*
	 * Declared names
	 */
	private Hashtable declaredNames;

	public final void declareName(String name) {
		if (this.declaredNames == null)
			this.declaredNames = new Hashtable();
		// The name sets are hashtables used as sets: the stored value is null and only the key
		// counts, so declaring a name twice changes nothing.
		this.declaredNames.set_Item(name, null);
	}

	public final boolean isDeclared(String name) {
		if (this.declaredNames == null)
			return false;
		return this.declaredNames.contains(name);
	}

	/*
	 * Used names
	 */
	private Hashtable usedNames;

	public final void markUsed(String name) {
		if (this.usedNames == null)
			this.usedNames = new Hashtable();
		this.usedNames.set_Item(name, null);
	}

	public final boolean isUsed(String name) {
		if (this.usedNames == null)
			return false;
		return this.usedNames.contains(name);
	}

	/*
	 * Variable management
	 */
	public final void addVariable(Variable variable) {
		if (this.entries == null)
			this.entries = new Hashtable();
		// A variable with an existing key replaces the earlier one in this scope only; parent
		// scopes are untouched.
		this.entries.set_Item(variable.getName(), variable);
	}

	public final int getVariableCount() {
		if (this.entries == null)
			return 0;
		return this.entries.size();
	}

	public final Variable findVariable(Glyph name) {
		// The innermost match wins, so a variable here hides one with the same name further out.
		for (NamespaceScope current = this; current != null; current = current
				.getParent()) {
			if (current.getEntries() != null) {
				Variable variable = (Variable) current.getEntries().get_Item(
						name);
				if (variable != null) {
					return variable;
				}
			}
		}

		return null;
	}

	public final Variable findGlobalVariable(Glyph name) {
		NamespaceScope root = null;
		for (NamespaceScope current = this; current != null; current = current
				.getParent()) {
			root = current;
		}

		// root cannot be null here, because the loop starts at this.
		return root.findVariable(name);
	}
}
