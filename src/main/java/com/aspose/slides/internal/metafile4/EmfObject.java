package com.aspose.slides.internal.metafile4;

/**
 * A graphics object of a metafile (font, pen, region, table) that a record creates and stores
 * in the object table under its index.
 */
public interface EmfObject
{
    /**
     * The kind of object, one code per implementing class.
     */
    int getRecordType();

    /**
     * The index of the object in the object table.
     */
    int getIndex();

    void setIndex(int value);
}
