package com.aspose.slides.internal.codegen;

import com.aspose.slides.internal.layout.Section;

/**
 * A section whose elements may be broken again into narrower lines beside floats (text), so lines
 * holding them are fitted around the floats.
 */
public interface BlockSection extends Section {
}
