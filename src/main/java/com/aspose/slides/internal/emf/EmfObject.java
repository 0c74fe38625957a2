package com.aspose.slides.internal.emf;

/**
 * Common base of the metafile data objects (bounds, points, matrices, palette entries, headers).
 * Record writers take any of them through this type; each subclass defines its own fields,
 * equality and text form.
 */
public abstract class EmfObject implements com.aspose.slides.internal.imaging.ImageRecord {
    protected EmfObject() {
    }
}
