package com.aspose.slides.internal.font2;

/**
 * The path construction state of a font program (charstring programs keep theirs in the graphics state).
 */
public class PathState
{
}
