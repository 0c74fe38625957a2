package com.aspose.slides.internal.emf;

/**
 * Common base of the metafile data objects (bounds, points, matrices, palette entries, headers).
 * Record writers take any of them through this type; each subclass defines its own fields,
 * equality and text form.
 */
public abstract class EmfObject implements com.aspose.slides.internal.imaging.ImageRecord {
    protected EmfObject() {
    }

    /**
     * A field-by-field copy of this object, for a saved copy of an object table. A subclass that
     * is not Cloneable cannot be copied: the table's copy reports it and leaves the slot empty.
     */
    public EmfObject cloneValue() throws CloneNotSupportedException {
        return (EmfObject) clone();
    }
}
