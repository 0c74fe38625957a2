package com.aspose.slides.internal.jpeg2;

/**
 * The upsampler of a component at half resolution on both axes: the top-left sample of each 2x2
 * cell is copied to the other three.
 */
class Upsampler2x2 implements ComponentUpsampler
{
    @Override
    public final void apply(short[] block, int stride)
    {
        for (int row = 0; row + 2 * stride <= block.length; row += 2 * stride)
        {
            for (int x = 0; x + 1 < stride; x += 2)
            {
                short value = block[row + x];
                block[row + x + 1] = value;
                block[row + stride + x] = value;
                block[row + stride + x + 1] = value;
            }
        }
    }
}
