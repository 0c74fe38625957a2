package com.aspose.slides.internal.font2;

/**
 * The dictionary stack of a font program (charstring programs define no names).
 */
public class DictStack
{
}
