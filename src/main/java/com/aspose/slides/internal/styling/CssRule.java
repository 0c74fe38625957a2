package com.aspose.slides.internal.styling;

/**
 * The style sheet that owns a rule; rules keep it as their parent.
 */
public interface CssRule {
}
