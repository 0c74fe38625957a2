package com.aspose.slides.internal.tiffframes;

import com.aspose.slides.internal.imaging.ImageData;
import com.aspose.slides.internal.tiff.TiffFrame;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;

/**
 * A TIFF page whose samples are given as ready bytes (for example CMYK or 48-bit RGB rasters),
 * written without any conversion from ARGB pixels.
 */
public class TiffByteFrame extends TiffFrame
{
    private byte[] data = new byte[0];

    public TiffByteFrame(TiffFrameOptions options, int width, int height)
    {
        super(options, width, height);
    }

    public final void setData(byte[] value)
    {
        data = value == null ? new byte[0] : value;
    }

    @Override
    public boolean getOffsetFlag()
    {
        return true;
    }

    @Override
    public ImageData getRasterData()
    {
        return new ImageData(data);
    }
}
