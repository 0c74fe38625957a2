package com.aspose.slides.internal.io3;

/**
 * Metadata attached to image options; the kinds of metadata implement it.
 */
public interface MetadataHandle
{
}
