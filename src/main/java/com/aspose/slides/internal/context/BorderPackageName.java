package com.aspose.slides.internal.context;

/**
 * An element of the document's structure tree, which tagged output attaches to the areas that
 * render it.
 */
public interface BorderPackageName {
}
