package com.aspose.slides.internal.styling;

/**
 * The default unit a style engine measures in.
 */
public interface IntValue {
}
