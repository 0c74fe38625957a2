package com.aspose.slides.internal.codegen;

import com.aspose.slides.internal.layout.Section;

/**
 * A section that lays out the content of a float. Lines below it measure the floats beside them
 * against the width of their container rather than their own width.
 */
public interface FloatInfo extends Section {
}
