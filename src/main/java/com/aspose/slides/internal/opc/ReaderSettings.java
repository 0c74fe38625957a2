package com.aspose.slides.internal.opc;

/**
 * Base of the state a document writer shares with the part parsers that write its parts (see
 * PartParser); the writer's subclass holds what its parsers need.
 */
public class ReaderSettings
{
}
