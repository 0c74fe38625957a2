package com.aspose.slides.internal.jpeg2;

/**
 * The upsampler of a component at half the horizontal resolution: each even column's sample is
 * copied to the column on its right.
 */
class Upsampler2x1 implements ComponentUpsampler
{
    @Override
    public final void apply(short[] block, int stride)
    {
        for (int row = 0; row + stride <= block.length; row += stride)
        {
            for (int x = 0; x + 1 < stride; x += 2)
            {
                block[row + x + 1] = block[row + x];
            }
        }
    }
}
