package com.aspose.slides.internal.codegen;

import com.aspose.slides.internal.layout.Section;

/**
 * A section that owns the line boxes its inline children are laid out in and keeps leading state
 * (space pending before the next line) for them.
 */
public interface LineOwner extends Section {

	/** Drops the leading state, once a child continues the open line. */
	void clearLeadingState();
}
