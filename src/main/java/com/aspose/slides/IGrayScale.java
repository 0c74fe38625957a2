package com.aspose.slides;

/**
 * Empty type returned by addGrayScaleEffect on the image transform collection.
 */
public interface IGrayScale
{
}
