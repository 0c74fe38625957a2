package com.aspose.slides.internal.properties;

/**
 * The page master a document writer writes a header for.
 */
public interface PageTemplate {
}
