/*
 * Holds the pieces of a device-independent bitmap: a core or info header, palette bytes and pixel
 * bytes. toDibBytes puts a 14-byte file header in front of them and adds a default palette when
 * one is missing. toBitmap decodes those bytes into an image, and toPixels reads that image's
 * pixels. Width and height are read according to which header type is set.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.images.BinaryObject;
import com.aspose.slides.internal.gdi.ColorPalette;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pixels.PixelExtractor;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

public class DibImage extends BinaryObject {

    private DibHeader Header;

    public final DibHeader getHeader() {
        return Header;
    }

    public final void setHeader(DibHeader value) {
        Header = value;
    }

    /**
     * A core header's width is masked to 16 bits and read as unsigned (0 to 65535). An info
     * header's width is returned as a signed int. Any other header type throws.
     */
    public final int getWidth() {
        if (TypeCasts.isInstance2(getHeader(), BitmapCoreHeader.class)) {
            return TypeCasts.asType(getHeader(), BitmapCoreHeader.class).getWidth() & 0xFFFF;
        }

        if (TypeCasts.isInstance2(getHeader(), BitmapInfoHeader.class)) {
            return TypeCasts.asType(getHeader(), BitmapInfoHeader.class).getWidth();
        }

        throw new ArgumentException("Unknown Header type.");
    }

    /**
     * Same dispatch as getWidth; because an info header's height comes back signed, toBitmap's
     * fallback takes its absolute value.
     */
    public final int getHeight() {
        if (TypeCasts.isInstance2(getHeader(), BitmapCoreHeader.class)) {
            return TypeCasts.asType(getHeader(), BitmapCoreHeader.class).getHeight() & 0xFFFF;
        }

        if (TypeCasts.isInstance2(getHeader(), BitmapInfoHeader.class)) {
            return TypeCasts.asType(getHeader(), BitmapInfoHeader.class).getHeight();
        }

        throw new ArgumentException("Unknown Header type.");
    }

    /**
     * Raw palette bytes, four per colour in blue, green, red, reserved order as toDibBytes builds
     * them; may be null or empty.
     */
    private byte[] Palette;

    public final byte[] getPalette() {
        return Palette;
    }

    public final void setPalette(byte[] value) {
        Palette = value;
    }

    private byte[] Pixels;

    public final byte[] getPixels() {
        return Pixels;
    }

    public final void setPixels(byte[] value) {
        Pixels = value;
    }

    public final byte[] toDibBytes(ColorPalette sp) {

        // A 1-bit image without a palette gets two entries: four zero bytes, then three 0xFF
        // colour bytes followed by a zero reserved byte.
        if ((getHeader().getBitCount() == 1) && (getPalette() == null || getPalette().length == 0)) {
            if (getHeader().getBitCount() == 1) {
                setPalette(new byte[]{0, 0, 0, 0, -1, -1, -1, 0});
            }
        }
        // An 8-bit image without a palette builds one from sp at four bytes per colour, so 256
        // colours give 1024 bytes. If sp is null the palette stays empty and only the headers and
        // pixels are written.
        if ((getHeader().getBitCount() == 8) && (getPalette() == null || getPalette().length == 0)) {
            if (sp != null) {
                int indx = 0;
                setPalette(new byte[sp.getColorCount() * 4]);
                for (int j = 0; j < sp.getColorCount() * 4; j += 4) {
                    ArgbColor color = sp.getColors()[indx++].copy();
                    Palette[j] = color.getBlue();
                    Palette[j + 1] = color.getGreen();
                    Palette[j + 2] = color.getRed();
                    Palette[j + 3] = 0; // reserved for GDI
                }
            }
        }

        // A null palette counts as length 0, so it is neither sized in nor written.
        int paletteLength = Palette != null ? Palette.length : 0;
        // Total bytes = 14 for the file header + header size + palette + pixels. For example, a
        // 40-byte header, 8-byte palette and 100 pixel bytes give 162. The header size and the
        // sums are kept as unsigned 32-bit values in a long before the cast to int; Pixels must
        // not be null.
        long dibSize = ((14L + (Header.getSize() & 0xFFFFFFFFL) & 0xFFFFFFFFL) + paletteLength & 0xFFFFFFFFL)
                + Pixels.length;

        byte[] dib = new byte[(int) dibSize];
        MemoryStream ms = new MemoryStream(dib);
        try {
            BinaryWriter formatter = new BinaryWriter(ms);
            try {
                BitmapFileHeader fileHeader = new BitmapFileHeader();
                fileHeader.setSize(dib.length);
                // Pixel data starts after the file header, the info header and the palette; with
                // the example above that is 14 + 40 + 8 = 62.
                fileHeader.setOffset(14 + (int) Header.getSize() + paletteLength);

                // The write order (file header, info header, palette, pixels) must match the
                // offset computed above; reordering would make the offset point at the wrong
                // bytes.
                fileHeader.write(formatter);

                Header.write(formatter);

                if (paletteLength > 0) {
                    formatter.write(Palette);
                }

                formatter.write(Pixels);
            }
            finally {
                // The nested finally blocks dispose the writer and then the stream, even if a
                // write throws.
                formatter.dispose();
            }
        }
        finally {
            ms.dispose();
        }

        return dib;
    }

    protected final boolean equalsFields(DibImage other) {
        return ObjectUtil.areEqual(Header, other.Header)
                && com.aspose.slides.internal.collections.ArrayComparer.areEqual(Palette, other.Palette)
                && com.aspose.slides.internal.collections.ArrayComparer.areEqual(Pixels, other.Pixels);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return equalsFields((DibImage) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = (Header != null ? Header.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (Palette != null ? SystemArray2.wrap(Palette).hashCode() : 0);
        hashCode = (hashCode * 397) ^ (Pixels != null ? SystemArray2.wrap(Pixels).hashCode() : 0);
        return hashCode;
    }

    /**
     * Decodes the bytes from toDibBytes. On any runtime failure it logs and returns a new ArcPath
     * sized to the width and the absolute height instead of throwing.
     */
    public final ArcPath toBitmap(ColorPalette sp) {
        try {
            return (ArcPath) RasterImageSaver.fromStream(new MemoryStream(toDibBytes(sp)));
        }
        catch (java.lang.RuntimeException x) {
            Debug.log("Error:Unable to convert DIB to Bitmap");
            return new ArcPath(getWidth(), SystemMath.abs(getHeight()));
        }
    }

    /**
     * Goes through toBitmap, so a failed decode gives the fallback image's pixels rather than an
     * exception.
     */
    public final int[] toPixels(ColorPalette sp) {
        return PixelExtractor.getPixels(toBitmap(sp));
    }


}
