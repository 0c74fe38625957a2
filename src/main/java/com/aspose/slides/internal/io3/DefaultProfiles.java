package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.jpegtables.JpegTable;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * The colour profiles used where an image or the options give none: the RGB profile is the JDK's
 * sRGB profile; the CMYK profile, which the JDK does not ship, is built here from the plain ink
 * formula over sRGB (red = (1 - cyan)(1 - black), and so on; black is what the brightest channel
 * lacks), so that conversions through it give the same colours as the formula paths of the
 * converters.
 */
public final class DefaultProfiles
{
    /** Grid points per channel of the CMYK-to-Lab table (4 inputs). */
    private static final int CMYK_GRID = 9;

    /** Grid points per channel of the Lab-to-CMYK table (3 inputs). */
    private static final int LAB_GRID = 33;

    private static final double WHITE_X = 0.9642;
    private static final double WHITE_Y = 1.0;
    private static final double WHITE_Z = 0.8249;

    private static byte[] cmykData;

    private DefaultProfiles()
    {
    }

    /**
     * The RGB profile: sRGB.
     */
    public static JpegTable defaultProfile()
    {
        return new JpegTable(rgbProfileData());
    }

    /**
     * The CMYK profile.
     */
    public static JpegTable fallbackProfile()
    {
        return new JpegTable(cmykProfileData());
    }

    /**
     * A new copy of the sRGB profile bytes.
     */
    static byte[] rgbProfileData()
    {
        return ICC_Profile.getInstance(ColorSpace.CS_sRGB).getData();
    }

    /**
     * A new copy of the CMYK profile bytes.
     */
    static byte[] cmykProfileData()
    {
        synchronized (DefaultProfiles.class)
        {
            if (cmykData == null)
            {
                cmykData = buildCmykProfile();
            }
            return cmykData.clone();
        }
    }

    /**
     * An ICC version 2 output profile: CMYK device space, Lab connection space, with a lut16
     * table each way.
     */
    private static byte[] buildCmykProfile()
    {
        byte[] desc = textDescription("CMYK (ink formula over sRGB)");
        byte[] cprt = text("No copyright, use freely");
        byte[] wtpt = xyz(WHITE_X, WHITE_Y, WHITE_Z);
        byte[] a2b0 = lut16(4, 3, CMYK_GRID, DefaultProfiles::cmykToLab);
        byte[] b2a0 = lut16(3, 4, LAB_GRID, DefaultProfiles::labToCmyk);

        int[] signatures = {sig("desc"), sig("cprt"), sig("wtpt"), sig("A2B0"), sig("B2A0")};
        byte[][] tags = {desc, cprt, wtpt, a2b0, b2a0};

        int offset = 128 + 4 + 12 * tags.length;
        int[] offsets = new int[tags.length];
        for (int i = 0; i < tags.length; i++)
        {
            offsets[i] = offset;
            offset = align4(offset + tags[i].length);
        }

        ByteBuffer buffer = ByteBuffer.allocate(offset);
        buffer.putInt(offset);                 // profile size
        buffer.putInt(0);                      // preferred CMM
        buffer.putInt(0x02100000);             // version 2.1
        buffer.putInt(sig("prtr"));            // output device class
        buffer.putInt(sig("CMYK"));            // device colour space
        buffer.putInt(sig("Lab "));            // connection space
        buffer.putShort((short) 2024).putShort((short) 1).putShort((short) 1);
        buffer.putShort((short) 0).putShort((short) 0).putShort((short) 0);
        buffer.putInt(sig("acsp"));
        buffer.position(68);                   // platform, flags, device and intent stay 0
        buffer.putInt(s15Fixed16(WHITE_X)).putInt(s15Fixed16(WHITE_Y)).putInt(s15Fixed16(WHITE_Z));
        buffer.position(128);
        buffer.putInt(tags.length);
        for (int i = 0; i < tags.length; i++)
        {
            buffer.putInt(signatures[i]).putInt(offsets[i]).putInt(tags[i].length);
        }
        for (int i = 0; i < tags.length; i++)
        {
            buffer.position(offsets[i]);
            buffer.put(tags[i]);
        }
        return buffer.array();
    }

    private interface GridFunction
    {
        /** Maps inputs in 0..1 to outputs in 0..1 (16-bit table units over 65535). */
        void apply(double[] in, double[] out);
    }

    /**
     * A lut16Type tag: identity matrix, two-entry (linear) input and output curves, and a grid
     * table with the first input varying slowest.
     */
    private static byte[] lut16(int inputs, int outputs, int grid, GridFunction function)
    {
        int points = 1;
        for (int i = 0; i < inputs; i++)
        {
            points *= grid;
        }
        ByteBuffer buffer = ByteBuffer.allocate(52 + inputs * 2 * 2 + points * outputs * 2 + outputs * 2 * 2);
        buffer.putInt(sig("mft2")).putInt(0);
        buffer.put((byte) inputs).put((byte) outputs).put((byte) grid).put((byte) 0);
        for (int row = 0; row < 3; row++)
        {
            for (int column = 0; column < 3; column++)
            {
                buffer.putInt(s15Fixed16(row == column ? 1.0 : 0.0));
            }
        }
        buffer.putShort((short) 2).putShort((short) 2);
        for (int i = 0; i < inputs; i++)
        {
            buffer.putShort((short) 0).putShort((short) 0xFFFF);
        }
        double[] in = new double[inputs];
        double[] out = new double[outputs];
        int[] index = new int[inputs];
        for (int p = 0; p < points; p++)
        {
            int rest = p;
            for (int i = inputs - 1; i >= 0; i--)
            {
                index[i] = rest % grid;
                rest /= grid;
                in[i] = index[i] / (double) (grid - 1);
            }
            function.apply(in, out);
            for (int o = 0; o < outputs; o++)
            {
                buffer.putShort((short) (int) Math.round(clamp(out[o]) * 65535.0));
            }
        }
        for (int o = 0; o < outputs; o++)
        {
            buffer.putShort((short) 0).putShort((short) 0xFFFF);
        }
        return buffer.array();
    }

    /**
     * CMYK (0 = no ink) to Lab in the version 2 16-bit encoding (L 0..100 over 0..0xFF00, a and
     * b -128..128 over 0..0x10000).
     */
    private static void cmykToLab(double[] cmyk, double[] lab)
    {
        double black = 1 - cmyk[3];
        double[] rgb = {(1 - cmyk[0]) * black, (1 - cmyk[1]) * black, (1 - cmyk[2]) * black};
        double[] value = xyzToLab(rgbToXyz(rgb));
        lab[0] = value[0] * 0xFF00 / 100.0 / 65535.0;
        lab[1] = (value[1] + 128) * 256 / 65535.0;
        lab[2] = (value[2] + 128) * 256 / 65535.0;
    }

    /**
     * Lab in the version 2 16-bit encoding to CMYK, through sRGB clipped to its gamut.
     */
    private static void labToCmyk(double[] encoded, double[] cmyk)
    {
        double l = encoded[0] * 65535.0 * 100.0 / 0xFF00;
        double a = encoded[1] * 65535.0 / 256 - 128;
        double b = encoded[2] * 65535.0 / 256 - 128;
        double[] rgb = xyzToRgb(labToXyz(new double[] {l, a, b}));
        double r = clamp(rgb[0]);
        double g = clamp(rgb[1]);
        double bl = clamp(rgb[2]);
        double k = 1 - Math.max(r, Math.max(g, bl));
        if (k > 0.999)
        {
            cmyk[0] = cmyk[1] = cmyk[2] = 0;
        }
        else
        {
            cmyk[0] = (1 - r - k) / (1 - k);
            cmyk[1] = (1 - g - k) / (1 - k);
            cmyk[2] = (1 - bl - k) / (1 - k);
        }
        cmyk[3] = k;
    }

    /** sRGB (companded, 0..1) to XYZ relative to D50. */
    private static double[] rgbToXyz(double[] rgb)
    {
        double r = toLinear(rgb[0]);
        double g = toLinear(rgb[1]);
        double b = toLinear(rgb[2]);
        return new double[] {
            0.4360747 * r + 0.3850649 * g + 0.1430804 * b,
            0.2225045 * r + 0.7168786 * g + 0.0606169 * b,
            0.0139322 * r + 0.0971045 * g + 0.7141733 * b};
    }

    /** XYZ relative to D50 to sRGB (companded, not clipped). */
    private static double[] xyzToRgb(double[] xyz)
    {
        double r = 3.1338561 * xyz[0] - 1.6168667 * xyz[1] - 0.4906146 * xyz[2];
        double g = -0.9787684 * xyz[0] + 1.9161415 * xyz[1] + 0.0334540 * xyz[2];
        double b = 0.0719453 * xyz[0] - 0.2289914 * xyz[1] + 1.4052427 * xyz[2];
        return new double[] {fromLinear(r), fromLinear(g), fromLinear(b)};
    }

    private static double toLinear(double v)
    {
        return v <= 0.04045 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4);
    }

    private static double fromLinear(double v)
    {
        if (v <= 0)
        {
            return 0;
        }
        return v <= 0.0031308 ? v * 12.92 : 1.055 * Math.pow(v, 1 / 2.4) - 0.055;
    }

    private static double[] xyzToLab(double[] xyz)
    {
        double fx = labF(xyz[0] / WHITE_X);
        double fy = labF(xyz[1] / WHITE_Y);
        double fz = labF(xyz[2] / WHITE_Z);
        return new double[] {116 * fy - 16, 500 * (fx - fy), 200 * (fy - fz)};
    }

    private static double[] labToXyz(double[] lab)
    {
        double fy = (lab[0] + 16) / 116;
        double fx = fy + lab[1] / 500;
        double fz = fy - lab[2] / 200;
        return new double[] {WHITE_X * labFInverse(fx), WHITE_Y * labFInverse(fy), WHITE_Z * labFInverse(fz)};
    }

    private static double labF(double t)
    {
        double delta = 6.0 / 29;
        return t > delta * delta * delta ? Math.cbrt(t) : t / (3 * delta * delta) + 4.0 / 29;
    }

    private static double labFInverse(double t)
    {
        double delta = 6.0 / 29;
        return t > delta ? t * t * t : 3 * delta * delta * (t - 4.0 / 29);
    }

    private static double clamp(double v)
    {
        return v < 0 ? 0 : (v > 1 ? 1 : v);
    }

    /** A textDescriptionType tag with an ASCII description and empty Unicode and Macintosh parts. */
    private static byte[] textDescription(String value)
    {
        byte[] ascii = value.getBytes(StandardCharsets.US_ASCII);
        ByteBuffer buffer = ByteBuffer.allocate(12 + ascii.length + 1 + 8 + 3 + 67);
        buffer.putInt(sig("desc")).putInt(0).putInt(ascii.length + 1);
        buffer.put(ascii).put((byte) 0);
        return buffer.array();
    }

    /** A textType tag. */
    private static byte[] text(String value)
    {
        byte[] ascii = value.getBytes(StandardCharsets.US_ASCII);
        ByteBuffer buffer = ByteBuffer.allocate(8 + ascii.length + 1);
        buffer.putInt(sig("text")).putInt(0).put(ascii);
        return buffer.array();
    }

    /** An XYZType tag with one value. */
    private static byte[] xyz(double x, double y, double z)
    {
        ByteBuffer buffer = ByteBuffer.allocate(20);
        buffer.putInt(sig("XYZ ")).putInt(0).putInt(s15Fixed16(x)).putInt(s15Fixed16(y)).putInt(s15Fixed16(z));
        return buffer.array();
    }

    private static int sig(String name)
    {
        return (name.charAt(0) << 24) | (name.charAt(1) << 16) | (name.charAt(2) << 8) | name.charAt(3);
    }

    private static int s15Fixed16(double v)
    {
        return (int) Math.round(v * 65536.0);
    }

    private static int align4(int v)
    {
        return (v + 3) & ~3;
    }
}
