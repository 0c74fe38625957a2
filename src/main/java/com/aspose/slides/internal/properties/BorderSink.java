package com.aspose.slides.internal.properties;

/**
 * A layout area read through its traits, keyed by the BorderProperty numbers.
 */
public interface BorderSink {
    /**
     * The value of the trait, or null when the area does not carry it.
     */
    Object getAttribute(int key);

    /**
     * Stores the value of the trait, replacing any value the area carried under that key.
     */
    void put(int key, Object value);

    /**
     * The inline-progression extent of the area's content, in millipoints.
     */
    int getContentWidth();

    /**
     * The block-progression extent of the area's content, in millipoints.
     */
    int getContentHeight();
}
