package com.aspose.slides.internal.codegen;

import com.aspose.slides.internal.layout.Section;
import com.aspose.slides.internal.measure.Boundary;

/**
 * A section inside a line layout whose content fixes the width of the line it starts: its break
 * list gives that width, or a keyword (kind 9, auto) when the width is open.
 */
public interface AnchoredLayout extends Section {

	/** The width the lines of this section are broken at. */
	Boundary getBreakList();
}
