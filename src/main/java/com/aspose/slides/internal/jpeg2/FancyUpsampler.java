/*
 * Doubles a half-resolution plane in both directions, weighting each output sample 9:3:3:1 across
 * the nearest input sample and its vertical and horizontal neighbours. Input samples are read with
 * the full output width as row stride, so input row j starts at j*width and only its first width/2
 * entries are used.
 */
package com.aspose.slides.internal.jpeg2;

class FancyUpsampler implements PlaneUpsampler
{
    private final com.aspose.slides.internal.codec.JpegComponent samplingInfo;
    private final int componentIndex;
    private final int width;

    public FancyUpsampler(com.aspose.slides.internal.codec.JpegComponent samplingInfo, int componentIndex, int width)
    {
        this.samplingInfo = samplingInfo;
        this.componentIndex = componentIndex;
        this.width = width;
    }

    // 2x2 upsampling that blends each sample 3:1 with its nearest neighbours
    @Override
    public final byte[] upsample(byte[] componentBlocks, int width, int height)
    {
        com.aspose.slides.internal.text2.Debug.assertTrue(width * height == componentBlocks.length);

        //size of new component
        int outputWidth = width;
        int outputHeight = height;

        //size of current component
        int halfWidth = width >> 1;
        int halfHeight = height >> 1;

        int outArrayPos = 0;

        byte[] output = new byte[outputWidth * outputHeight];

        int outy = 0;

        //For each input row
        for (int j = 0; j < halfHeight; j++)
        {
            //Modify for -1 and +1 row
            for (int mody = 0; mody < 2; mody++)
            {
                // input rows use the full width as stride
                int inputArrayPos = j * width;
                // The row blended in is the one above for the upper output row and the one below
                // for the lower output row; at the top and bottom edges it clamps to row j itself.
                int inputArrayUpDownPos = mody == 0 ? (j == 0 ? 0 : (j - 1) * width) : (j == halfHeight - 1 ? (j * width) : (j + 1) * width);
                outArrayPos = outy++ * outputWidth;

                int cols0 = (componentBlocks[inputArrayPos++] & 0xFF) * 3 + (componentBlocks[inputArrayUpDownPos++] & 0xFF);
                int cols1 = (componentBlocks[inputArrayPos++] & 0xFF) * 3 + (componentBlocks[inputArrayUpDownPos++] & 0xFF);

                // Each cols value carries a total weight of 4 and each output a weight of 16, so
                // uniform input 100 gives cols 400 and (400*4+8)>>4 = 100. The outer columns
                // repeat their only neighbour, and the biases 8 and 7 alternate to balance
                // rounding.
                output[outArrayPos++] = (byte)((cols0 * 4 + 8) >> 4);
                output[outArrayPos++] = (byte)((cols0 * 3 + cols1 + 7) >> 4);

                for (int i = 0; i < halfWidth - 2; i++)
                {
                    int colsp2 = (componentBlocks[inputArrayPos++] & 0xFF) * 3 + (componentBlocks[inputArrayUpDownPos++] & 0xFF);
                    output[outArrayPos++] = (byte)((cols1 * 3 + cols0 + 8) >> 4);
                    output[outArrayPos++] = (byte)((cols1 * 3 + colsp2 + 7) >> 4);

                    cols0 = cols1;
                    cols1 = colsp2;
                }

                output[outArrayPos++] = (byte)((cols1 * 3 + cols0 + 8) >> 4);
                output[outArrayPos] = (byte)((cols1 * 4 + 7) >> 4);
            }
        }

        return output;

    }

}
