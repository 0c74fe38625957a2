package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.codegen.Column;

/**
 * A section that keeps the floats anchored in the lines below it, so those lines are laid out
 * beside them.
 */
public interface Metric extends Section {

	/** The floats anchored in the lines below this section; null when it keeps none. */
	List<Column> getColumns();
}
