package com.aspose.slides.internal.opc;

/**
 * Base of the state a document loader shares with the part parsers it runs (see PartParser); the
 * loader's subclass holds what its parsers need.
 */
public class ReaderOptions
{
}
