package com.aspose.slides.internal.jpeg2;

/**
 * Scales the decoded samples of one subsampled component up to the size of the full-resolution
 * components.
 */
interface PlaneUpsampler
{
    /**
     * Returns the upsampled plane for the given output size.
     */
    byte[] upsample(byte[] componentBlocks, int width, int height);
}
