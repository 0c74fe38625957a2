package com.aspose.slides.internal.BorderNode;

/**
 * Whether resolved embedding levels are counted from zero or from one.
 */
public enum IndexBase {
    ZERO_BASED,
    ONE_BASED
}
