package com.aspose.slides.internal.io3;

import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.Arrays;

/**
 * How the samples of a pixel are laid out: the bits of each channel in order, the color kind and
 * where an alpha channel sits. Kinds, as the converters switch on them: 0 indexed, 1 gray, 2 RGB,
 * 3 YCbCr, 4 CMYK, 5 YCCK. Alpha position: 0 none, 1 last channel, 2 first channel.
 */
public final class PixelFormat
{
    private static final PixelFormat GRAY = new PixelFormat(new int[]{8}, 1, 0);
    private static final PixelFormat RGB = new PixelFormat(new int[]{8, 8, 8}, 2, 0);
    private static final PixelFormat YCBCR = new PixelFormat(new int[]{8, 8, 8}, 3, 0);
    private static final PixelFormat CMYK = new PixelFormat(new int[]{8, 8, 8, 8}, 4, 0);
    private static final PixelFormat YCCK = new PixelFormat(new int[]{8, 8, 8, 8}, 5, 0);
    /** Packed 32-bit ARGB, stored alpha, red, green, blue. */
    private static final PixelFormat INT32 = new PixelFormat(new int[]{8, 8, 8, 8}, 2, 2);
    /** CMYK followed by alpha, 40 bits. */
    private static final PixelFormat CMYKA40 = new PixelFormat(new int[]{8, 8, 8, 8, 8}, 4, 1);
    /** Red, green, blue, alpha. */
    private static final PixelFormat RGBA32 = new PixelFormat(new int[]{8, 8, 8, 8}, 2, 1);
    /** 16-bit RGB with five bits red, six bits green and five bits blue. */
    private static final PixelFormat RGB565 = new PixelFormat(new int[]{5, 6, 5}, 2, 0);
    /** Blue, green, red. */
    private static final PixelFormat BGR24 = new PixelFormat(new int[]{8, 8, 8}, 2, 0, true);
    /** Blue, green, red, alpha: a packed 32-bit ARGB value stored low byte first. */
    private static final PixelFormat BGRA32 = new PixelFormat(new int[]{8, 8, 8, 8}, 2, 1, true);
    /** 16-bit 5-5-5 RGB stored low byte first: blue in bits 0-4, green 5-9, red 10-14, bit 15 unused. */
    private static final PixelFormat RGB555 = new PixelFormat(new int[]{5, 5, 5, 1}, 2, 0, true);
    private static final PixelFormat GRAY16 = new PixelFormat(new int[]{16}, 1, 0);
    private static final PixelFormat INDEXED1 = new PixelFormat(new int[]{1}, 0, 0);
    private static final PixelFormat INDEXED2 = new PixelFormat(new int[]{2}, 0, 0);
    private static final PixelFormat INDEXED4 = new PixelFormat(new int[]{4}, 0, 0);
    private static final PixelFormat INDEXED8 = new PixelFormat(new int[]{8}, 0, 0);

    private final int[] bitsPerChannel;
    private final int kind;
    private final int channels;
    /** True when the color channels are stored in reverse order (blue first). */
    private final boolean reversed;

    /**
     * @param bitsPerChannel the bits of each channel, in storage order
     * @param kind           the color kind (see the class comment)
     * @param channels       where the alpha channel sits (see the class comment)
     */
    public PixelFormat(int[] bitsPerChannel, int kind, int channels)
    {
        this(bitsPerChannel, kind, channels, false);
    }

    private PixelFormat(int[] bitsPerChannel, int kind, int channels, boolean reversed)
    {
        if (bitsPerChannel == null)
        {
            throw new ArgumentNullException("bitsPerChannel");
        }
        this.bitsPerChannel = bitsPerChannel.clone();
        this.kind = kind;
        this.channels = channels;
        this.reversed = reversed;
    }

    public static PixelFormat gray()
    {
        return GRAY;
    }

    /**
     * Gray with the given bits per sample, e.g. 12 for 12-bit JPEG data.
     */
    public static PixelFormat gray(int bitsPerChannel)
    {
        return new PixelFormat(new int[]{bitsPerChannel}, 1, 0);
    }

    public static PixelFormat rgb()
    {
        return RGB;
    }

    /**
     * RGB with bitsPerChannel bits in each of the three channels; 16 gives 48-bit RGB.
     */
    public static PixelFormat rgb(int bitsPerChannel)
    {
        return new PixelFormat(new int[]{bitsPerChannel, bitsPerChannel, bitsPerChannel}, 2, 0);
    }

    public static PixelFormat ycbcr()
    {
        return YCBCR;
    }

    public static PixelFormat ycbcr(int bitsPerChannel)
    {
        return new PixelFormat(new int[]{bitsPerChannel, bitsPerChannel, bitsPerChannel}, 3, 0);
    }

    public static PixelFormat cmyk()
    {
        return CMYK;
    }

    public static PixelFormat cmyk(int bitsPerChannel)
    {
        return new PixelFormat(new int[]{bitsPerChannel, bitsPerChannel, bitsPerChannel, bitsPerChannel}, 4, 0);
    }

    public static PixelFormat ycck()
    {
        return YCCK;
    }

    public static PixelFormat ycck(int bitsPerChannel)
    {
        return new PixelFormat(new int[]{bitsPerChannel, bitsPerChannel, bitsPerChannel, bitsPerChannel}, 5, 0);
    }

    /**
     * The 8-bit formats by index, as BufferSizes.compute gives it for a TIFF photometric value: 0 gray, 1 RGB,
     * 2 YCbCr, 3 CMYK, 4 YCCK.
     */
    public static PixelFormat filter0()
    {
        return GRAY;
    }

    public static PixelFormat filter1()
    {
        return RGB;
    }

    public static PixelFormat filter2()
    {
        return YCBCR;
    }

    public static PixelFormat filter3()
    {
        return CMYK;
    }

    public static PixelFormat filter4()
    {
        return YCCK;
    }

    public static PixelFormat getInt32Format()
    {
        return INT32;
    }

    public static PixelFormat getCmyka40Format()
    {
        return CMYKA40;
    }

    /**
     * Same as getCmyka40Format.
     */
    public static PixelFormat cmykAlpha()
    {
        return CMYKA40;
    }

    /**
     * The 16-bit 5-6-5 RGB layout, which 16-bit converters decode apart from the 5-5-5 one.
     */
    public static PixelFormat getAlternate()
    {
        return RGB565;
    }

    /**
     * The format colors are converted through: 32-bit CMYK.
     */
    public static PixelFormat getDefaultFormat()
    {
        return CMYK;
    }

    /**
     * The format converted pixels come out in: red, green, blue, alpha.
     */
    public static PixelFormat getOutputFormat()
    {
        return RGBA32;
    }

    public static PixelFormat gray8()
    {
        return GRAY;
    }

    public static PixelFormat gray16()
    {
        return GRAY16;
    }

    public static PixelFormat rgb24()
    {
        return RGB;
    }

    public static PixelFormat rgba32()
    {
        return RGBA32;
    }

    public static PixelFormat bgr24()
    {
        return BGR24;
    }

    public static PixelFormat bgra32()
    {
        return BGRA32;
    }

    public static PixelFormat rgb555()
    {
        return RGB555;
    }

    public static PixelFormat indexed1Bpp()
    {
        return INDEXED1;
    }

    public static PixelFormat indexed2Bpp()
    {
        return INDEXED2;
    }

    public static PixelFormat indexed4Bpp()
    {
        return INDEXED4;
    }

    public static PixelFormat indexed8Bpp()
    {
        return INDEXED8;
    }

    /**
     * The color space as the colorconvert registry numbers it, which differs from the kind: 0 gray,
     * 1 the blue-first family (indexed, 16-bit 5-5-5 / 5-6-5, BGR, BGRA), 2 red-first RGB (RGB, RGBA,
     * alpha-first ARGB), 3 YCbCr, 4 CMYK, 5 YCCK.
     */
    public int getColorSpace()
    {
        switch (kind)
        {
            case 0:
                return 1;
            case 1:
                return 0;
            case 2:
                return reversed || getBitsPerPixel() == 16 ? 1 : 2;
            default:
                return kind;
        }
    }

    /**
     * True when both lay out pixels the same way; false when either is null.
     */
    public static boolean matches(PixelFormat a, PixelFormat b)
    {
        if (a == null || b == null)
        {
            return false;
        }
        return a.kind == b.kind && a.channels == b.channels && a.reversed == b.reversed && Arrays.equals(a.bitsPerChannel, b.bitsPerChannel);
    }

    /**
     * Same as matches.
     */
    public static boolean areEqual(PixelFormat a, PixelFormat b)
    {
        return matches(a, b);
    }

    public int getKind()
    {
        return kind;
    }

    public int getChannels()
    {
        return channels;
    }

    /**
     * The number of channels.
     */
    public int getSize()
    {
        return bitsPerChannel.length;
    }

    public int getBitsPerPixel()
    {
        int bits = 0;
        for (int b : bitsPerChannel)
        {
            bits += b;
        }
        return bits;
    }

    public int getBytesPerPixel()
    {
        return (getBitsPerPixel() + 7) / 8;
    }

    /**
     * The color kind, as getKind.
     */
    public int getColorType()
    {
        return kind;
    }

    public int getType()
    {
        return kind;
    }

    /**
     * The number of samples of one pixel, which the converters multiply by the sample precision
     * in bits.
     */
    public int getBitDepth()
    {
        return bitsPerChannel.length;
    }

    public int getBytesPerUnit()
    {
        return getBytesPerPixel();
    }

    /**
     * The number of channels, as getSize.
     */
    public int getSampleCount()
    {
        return bitsPerChannel.length;
    }

    public int getChannelCount()
    {
        return bitsPerChannel.length;
    }

    /**
     * The number of channels, as getChannelCount; the converters read it as the plane count.
     */
    public int lookupTable()
    {
        return bitsPerChannel.length;
    }

    /**
     * The number of channels, as getChannelCount.
     */
    public int getComponentCount()
    {
        return bitsPerChannel.length;
    }

    /**
     * The bits of each channel, in storage order (a copy).
     */
    public int[] getComponentBits()
    {
        return bitsPerChannel.clone();
    }

    /**
     * The bits of each channel, as getComponentBits (a copy).
     */
    public int[] getBitsPerComponent()
    {
        return bitsPerChannel.clone();
    }

    /**
     * The bytes of the alpha channel, if there is one, beyond the color channels.
     */
    public int getExtraBytesPerPixel()
    {
        if (channels == 1)
        {
            return (bitsPerChannel[bitsPerChannel.length - 1] + 7) / 8;
        }
        if (channels == 2)
        {
            return (bitsPerChannel[0] + 7) / 8;
        }
        return 0;
    }

    public int bytesPerPixel()
    {
        return getBytesPerPixel();
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof PixelFormat && matches(this, (PixelFormat) obj);
    }

    @Override
    public int hashCode()
    {
        return (kind * 31 + channels) * 31 + Arrays.hashCode(bitsPerChannel);
    }
}
