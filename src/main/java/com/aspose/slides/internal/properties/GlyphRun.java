package com.aspose.slides.internal.properties;

/**
 * A length value given by a run of content rather than a number, as a leader length may be.
 */
public interface GlyphRun {
}
