package com.aspose.slides.internal.css;

import com.aspose.slides.internal.svg4.FoObject;

/**
 * Supplies the base lengths that percentage values of layout properties (borders, padding,
 * widths) resolve against, for example the width of the containing block.
 */
public interface BorderOptions {
    /**
     * The base length of the given kind (index) for the given formatting object.
     */
    int resolveValue(int index, FoObject key);
}
