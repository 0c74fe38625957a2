package com.aspose.slides.internal.jpeg2;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.imaging.TiffFormatException2;

/**
 * Turns the decoded sample plane of one component into a plane of the frame's full resolution,
 * by the ratio of the component's sampling factors to the largest factors of the frame. A
 * component at full resolution keeps its plane.
 */
public final class DataBuffer
{
    private final PlaneUpsampler upsampler;

    private DataBuffer(PlaneUpsampler upsampler)
    {
        this.upsampler = upsampler;
    }

    /**
     * Picks the upsampling for the component: none when its factors equal the largest ones,
     * sample doubling when only the horizontal factor is half, smooth 2x2 interpolation when both
     * factors are half, and sample replication for any other whole ratio. A ratio that is not a
     * whole number throws.
     *
     * @param component the component, with getVerticalFactorHigh the horizontal and getPixelXBits
     *        the vertical sampling factor.
     * @param componentIndex the component's index in the frame.
     * @param maxHorizontalFactor the largest horizontal factor of the frame's components.
     * @param maxVerticalFactor the largest vertical factor of the frame's components.
     */
    public static DataBuffer create(JpegComponent component, int componentIndex, int maxHorizontalFactor,
            int maxVerticalFactor)
    {
        int horizontal = component.getVerticalFactorHigh() & 255;
        int vertical = component.getPixelXBits() & 255;

        if (horizontal == maxHorizontalFactor && vertical == maxVerticalFactor)
        {
            return new DataBuffer(null);
        }
        if (horizontal * 2 == maxHorizontalFactor && vertical == maxVerticalFactor)
        {
            return new DataBuffer(new ReplicateUpsampler(component, componentIndex));
        }
        if (horizontal * 2 == maxHorizontalFactor && vertical * 2 == maxVerticalFactor)
        {
            return new DataBuffer(new FancyUpsampler(component, componentIndex, maxHorizontalFactor));
        }
        if (horizontal == 0 || vertical == 0 || maxHorizontalFactor % horizontal != 0
                || maxVerticalFactor % vertical != 0)
        {
            throw new TiffFormatException2("Component configuration",
                    new NotSupportedException("Jpeg component configuration not supported."));
        }
        return new DataBuffer(new BlockReplicateUpsampler(component, componentIndex, maxHorizontalFactor,
                maxVerticalFactor));
    }

    /**
     * Returns the plane at the given full size: the given array itself for a full-resolution
     * component, else a new upsampled array.
     */
    public byte[] convert(byte[] plane, int width, int height)
    {
        if (upsampler == null)
        {
            return plane;
        }
        return upsampler.upsample(plane, width, height);
    }

    /**
     * Same as {@link #convert(byte[], int, int)}.
     */
    public byte[] transform(byte[] plane, int width, int height)
    {
        return convert(plane, width, height);
    }
}
