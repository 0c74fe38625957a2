package com.aspose.slides.internal.cssdom;

/**
 * The declaration block of a rule; its text is what toString gives.
 */
public interface CssStyle {
}
