package com.aspose.slides.internal.jpeg2;

/**
 * The upsampler of a component sampled like the frame: every sample is already its own, so the
 * block stays as it is.
 */
class Upsampler1x1 implements ComponentUpsampler
{
    @Override
    public final void apply(short[] block, int stride)
    {
        // full resolution already: nothing to spread
    }
}
