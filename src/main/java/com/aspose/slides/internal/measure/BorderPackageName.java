package com.aspose.slides.internal.measure;

/**
 * A keyword (such as no-limit) or an explicit number or length, such as hyphenation-ladder-count.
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
