/*
 * Holds a prefix (the namespace field), a local name and a key for a name owned by an
 * XmlDocument2, and computes the display form lazily. getResolvedName joins the prefix and local
 * name and interns the result in the document's name table. isResolved may rewrite the fields,
 * after which getResolvedName and getKey return the folded values.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.dom2.ResolvableName;
import com.aspose.slides.ms.System.StringHelper;

public class FontSpec implements ResolvableName {
	private String localName;
	private String resolvedName;
	private String key;
	private String namespace;
	public XmlDocument2 document;

	public FontSpec(String namespace, String localName, String key, XmlDocument2 document) {
		this.namespace = namespace;
		this.localName = localName;
		this.key = key;
		this.document = document;
	}

	@Override
	public final String getLocalName() {
		return this.localName;
	}

	public final String getResolvedName() {
		// Cases: "x" and "y" give "x:y"; "x" with an empty local name gives "x"; an empty prefix
		// gives the local name.
		if (this.resolvedName == null) {
			if (this.namespace.length() > 0) {
				if (this.localName.length() > 0) {
					// Qualified names are interned in the document's name table
					String qualifiedName = StringHelper.concat4(this.namespace, ":", this.localName);
					// The null check is repeated under the name-table lock so that only one
					// interned string is stored.
					synchronized (this.document.getNameTable()) {
						if (this.resolvedName == null) {
							this.resolvedName = this.document.getNameTable().intern(qualifiedName);
						}

						return this.resolvedName;
					}
				}

				this.resolvedName = this.namespace;
			} else {
				this.resolvedName = this.localName;
			}
		}

		return this.resolvedName;
	}

	public final String getKey() {
		if (this.key == null) {
			// Built on first use from the prefix; clearing the key makes it recompute.
			this.key = this.getOwner().buildKey(this.getNamespace());
		}
		return this.key;
	}

	public final XmlDocument2 getOwner() {
		return this.document;
	}

	public final String getNamespace() {
		return this.namespace;
	}

	public final void setNamespace(String value) {
		this.namespace = value;
	}

	public final boolean isResolved() {
		// A null or empty prefix counts as resolved with no lookup.
		if (StringHelper.isNullOrEmpty(this.getNamespace())) {
			return true;
		}
		if (!StringHelper.isNullOrEmpty(this.getOwner().getNamespaceManager().lookupNamespace(this.getNamespace()))
				&& (this.document.getSettings().supports("xhtml", StringHelper.EMPTY) || this.document.supportsKey(this.getKey()))) {
			return true;
		}
		// Unresolvable prefix: fold it into the local name
		this.resolvedName = this.localName = StringHelper.format("{0}:{1}", this.namespace, this.localName);
		// Example: prefix "x" with local "y" becomes local "x:y" with an empty prefix and no key.
		this.namespace = StringHelper.EMPTY;
		this.key = null;
		return false;
	}
}
