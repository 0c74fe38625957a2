package com.aspose.slides.internal.measure;

/**
 * The line-height of a block: a keyword (such as normal) or an explicit length.
 */
public interface BorderPackageName {
    /**
     * The keyword code of the value, or 0 when it is an explicit length.
     */
    int getSize();

    /**
     * The explicit length in millipoints.
     */
    int getWidth();
}
