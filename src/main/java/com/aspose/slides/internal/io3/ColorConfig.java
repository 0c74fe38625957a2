package com.aspose.slides.internal.io3;

/**
 * The colour settings handed to the JPEG scan encoders along with the target pixel format. The
 * encoders take it as a constructor argument and read nothing from it: the conversion they pick
 * depends only on the source and target pixel formats.
 */
public final class ColorConfig
{
}
