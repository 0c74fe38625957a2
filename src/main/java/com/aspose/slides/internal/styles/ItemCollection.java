package com.aspose.slides.internal.styles;

/**
 * A value made of several values, read by position.
 */
public interface ItemCollection {
    int getCount();

    IdentifiedItem getItem(int index);
}
