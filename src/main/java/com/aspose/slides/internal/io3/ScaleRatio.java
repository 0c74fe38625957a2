package com.aspose.slides.internal.io3;

/**
 * The scale between a decoded JPEG scan and the raster it is written to, handed to the JPEG scan
 * encoders. The encoders keep it in a field and read nothing from it: they write the scan at its
 * own size.
 */
public final class ScaleRatio
{
}
