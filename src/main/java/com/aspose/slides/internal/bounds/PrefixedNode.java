/*
 * Holds a node fixed at construction, together with a prefix and a value that callers may set
 * later.
 */
package com.aspose.slides.internal.bounds;

import com.aspose.slides.ms.System.Xml.Glyph;

public final class PrefixedNode {

	
	/**
	 * Set only by the constructor; there is no setter.
	 */
	private Glyph node;

	public final Glyph getNode() {
		return node;
	}

	
	private String prefix;

	public final String getPrefix() {
		return prefix;
	}

	public final void setPrefix(String value) {
		prefix = value;
	}

	
	private String value;

	public final String getValue() {
		return value;
	}

	public final void setValue(String value) {
		this.value = value;
	}

	public PrefixedNode(Glyph node) {
		this.node = node;
	}
}
