package com.aspose.slides.internal.properties;

import com.aspose.slides.internal.layout3.CommonBordersAndPadding;

/**
 * A formatting object with the common style properties, borders and padding.
 */
public interface StyledNode {
    CommonStyles getCommonStyles();

    boolean hasBorders();

    CommonBordersAndPadding getBordersAndPadding();
}
