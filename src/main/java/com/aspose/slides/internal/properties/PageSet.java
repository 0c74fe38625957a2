package com.aspose.slides.internal.properties;

/**
 * The pages of a laid-out document, as handed to a document writer.
 */
public interface PageSet {
}
