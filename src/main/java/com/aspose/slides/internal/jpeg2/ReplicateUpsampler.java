/*
 * Doubles a plane horizontally by writing each sample twice; rows map one to one, with no vertical
 * scaling.
 */
package com.aspose.slides.internal.jpeg2;

class ReplicateUpsampler implements PlaneUpsampler
{
    private final com.aspose.slides.internal.codec.JpegComponent samplingInfo;
    private final int componentIndex;

    public ReplicateUpsampler(com.aspose.slides.internal.codec.JpegComponent samplingInfo, int componentIndex)
    {
        this.samplingInfo = samplingInfo;
        this.componentIndex = componentIndex;
    }

    @Override
    public final byte[] upsample(byte[] componentBlocks, int width, int height)
    {
        byte[] output = new byte[width * height];

        for (int y = 0; y < height; y++)
        {
            int sampleIndex = 0;
            int i0 = width * y;
            // Reads the first width/2 samples of row y at the full-width stride, so a row [a, b,
            // c, d] becomes [a, a, b, b].
            for (int x = 0; x < (width >> 1); x++)
            {
                byte sample = componentBlocks[i0 + x];
                output[i0 + sampleIndex] = sample;
                output[i0 + sampleIndex + 1] = sample;
                sampleIndex = sampleIndex + 2;
            }
        }

        return output;

    }

}
