package com.aspose.slides.internal.font2;

/**
 * The graphics parameters of a font program (charstring programs set none).
 */
public class GraphicsState
{
}
