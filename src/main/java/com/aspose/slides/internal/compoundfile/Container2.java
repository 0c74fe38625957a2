package com.aspose.slides.internal.compoundfile;

/**
 * A compound file being read: its header, its directory and its sectors by index.
 */
interface Container2
{
    CompoundHeader getHeader();

    NodeAllocator getDirectory();

    /** The sector at index, or null past the last one. */
    Sector getSector(int index);
}
