package com.aspose.slides.internal.areas;

import com.aspose.slides.internal.inline.LayoutArea;

/**
 * The inline area a line layout builds at the start of a line; unlike an InlineBlock it holds
 * any number of child areas, and its offset comes from the line box.
 */
public class LineArea extends LayoutArea {
}
