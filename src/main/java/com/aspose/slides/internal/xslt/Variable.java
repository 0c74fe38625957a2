package com.aspose.slides.internal.xslt;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.Xml.Glyph;

/**
 * A variable or parameter declared in a compilation scope, keyed there by its qualified name.
 */
public class Variable {
	private final Glyph name;

	public Variable(Glyph name) {
		if (name == null)
			throw new ArgumentNullException("name");
		this.name = name;
	}

	public final Glyph getName() {
		return name;
	}
}
