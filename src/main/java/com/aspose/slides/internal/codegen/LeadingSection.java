package com.aspose.slides.internal.codegen;

import com.aspose.slides.internal.layout.Section;

/**
 * A section inside an inline that continues the lines of an enclosing line layout: before it is laid
 * out it takes the lead (start indent) and follow (end indent) of that line layout.
 */
public interface LeadingSection extends Section {

	/** Adds the lead of the enclosing line layout as space before the first line. */
	void addLeadingSpacer(int lead);

	/** Marks the section as started inside a line that is already open. */
	void setStarted(boolean value);

	/** Sets the follow of the enclosing line layout (space after the last line). */
	void setTrailingValue(int follow);
}
