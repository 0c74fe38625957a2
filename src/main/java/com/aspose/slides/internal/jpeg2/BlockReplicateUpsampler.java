package com.aspose.slides.internal.jpeg2;

class BlockReplicateUpsampler implements PlaneUpsampler
{
    private final com.aspose.slides.internal.codec.JpegComponent samplingInfo;
    private final int componentIndex;
    private final int width;
    private final int height;

    public BlockReplicateUpsampler(com.aspose.slides.internal.codec.JpegComponent samplingInfo, int componentIndex, int width, int height)
    {
        this.samplingInfo = samplingInfo;
        this.componentIndex = componentIndex;
        this.width = width;
        this.height = height;
    }

    @Override
    public final byte[] upsample(byte[] componentBlocks, int width, int height)
    {
        // Sizes come from the constructor fields, not the parameters. Example: this.width 16 with
        // factor 2 gives componentWidth 8; with componentId 1, outBlockSize is 64.
        int componentWidth = this.width / (this.samplingInfo.getVerticalFactorHigh() & 255);
        int componentHeight = this.height / (this.samplingInfo.getPixelXBits() & 255);

        int blockWidth = this.samplingInfo.componentId * componentWidth * 8;
        int inBlockSize = blockWidth;
        int outBlockSize = this.samplingInfo.componentId * componentWidth * 8;

        int inIndex = 0;

        // Bytes beyond a whole multiple of outBlockSize are dropped, and input shorter than one
        // block gives an empty output. A zero factor byte throws ArithmeticException.
        int totalBlocks = componentBlocks.length / outBlockSize;
        byte[] output = new byte[outBlockSize * totalBlocks];

        int outIndex;

        for (int i = 0; i < totalBlocks; i++)
        {
            outIndex = 0;
            // Each of the componentId*8 input bytes is written componentWidth times in a row, the
            // horizontal ratio of the frame's largest factor to the component's.
            for (int x = 0; x < this.samplingInfo.componentId * 8; x++)
            {
                byte value = componentBlocks[(inIndex * inBlockSize) + x];
                for (int j = componentWidth; j > 0; j--)
                {
                    output[(i * inBlockSize) + outIndex] = value;
                    outIndex += 1;
                }

            }

            if (componentHeight > 1)
            {
                // Each pass copies the block just written into the next slot and advances i, so
                // the outer loop resumes after the copied blocks; the row is written componentHeight
                // times in all, the vertical ratio, or fewer where the output ends first.
                for (int j = 1; j < componentHeight && i + 1 < totalBlocks; j++)
                {
                    com.aspose.slides.internal.codec.BufferUtil.blockCopy(output, i * inBlockSize, output, (i + 1) * inBlockSize, blockWidth);
                    i++;
                }

            }

            inIndex = inIndex + 1;
        }

        return output;
    }
}
