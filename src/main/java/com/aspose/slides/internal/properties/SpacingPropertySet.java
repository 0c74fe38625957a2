package com.aspose.slides.internal.properties;

/**
 * A list formatting object: the spacing between its items and its nesting depth.
 */
public interface SpacingPropertySet {
    int getListSpacing();

    int getListDepth();
}
