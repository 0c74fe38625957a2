package com.aspose.slides.internal.png;

import com.aspose.slides.exceptions.InvalidOperationException;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Node;

/**
 * The header, palette, transparency and resolution read from the chunks of a PNG stream. The
 * metadata is read-only and offers no tree form.
 */
public class PngImageInfo extends IIOMetadata {
    private final Header header;
    private final Palette palette;
    private final Transparency transparency;
    private final double[] dpi;

    public PngImageInfo(Header header, Palette palette, Transparency transparency, double[] dpi) {
        this.header = header;
        this.palette = palette;
        this.transparency = transparency;
        this.dpi = dpi;
    }

    public final Header getHeader() {
        return header;
    }

    /**
     * The PLTE entries, or null when the stream has none.
     */
    public final Palette getPalette() {
        return palette;
    }

    /**
     * The tRNS data, or null when the stream has none.
     */
    public final Transparency getTransparency() {
        return transparency;
    }

    /**
     * The horizontal and vertical resolution in dots per inch from pHYs; 0 when unknown.
     */
    public final double[] getDpi() {
        return dpi.clone();
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public Node getAsTree(String formatName) {
        return null;
    }

    @Override
    public void mergeTree(String formatName, Node root) throws IIOInvalidTreeException {
        throw new InvalidOperationException("Metadata is readonly");
    }

    /**
     * Restores the state after construction; the values are final, so this state is always kept
     * (a frame collection resets the metadata of each frame it clears).
     */
    @Override
    public void reset() {
    }

    /**
     * The IHDR values. bitsPerPixel is the bit depth times the channels of the colour type.
     */
    public static final class Header {
        public final int width;
        public final int height;
        public final int bitDepth;
        public final int colorType;
        public final int interlace;
        public final int channels;
        public final int bitsPerPixel;

        public Header(int width, int height, int bitDepth, int colorType, int interlace) {
            this.width = width;
            this.height = height;
            this.bitDepth = bitDepth;
            this.colorType = colorType;
            this.interlace = interlace;
            switch (colorType) {
                case 2:
                    channels = 3;
                    break;
                case 4:
                    channels = 2;
                    break;
                case 6:
                    channels = 4;
                    break;
                default:
                    // 0 greyscale and 3 indexed carry one sample per pixel.
                    channels = 1;
                    break;
            }
            this.bitsPerPixel = bitDepth * channels;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getBitDepth() {
            return bitDepth;
        }

        public int getColorType() {
            return colorType;
        }
    }

    /**
     * The palette as three channel tables: red, green, blue.
     */
    public static final class Palette {
        private final byte[][] channels;

        public Palette(byte[] red, byte[] green, byte[] blue) {
            this.channels = new byte[][] { red, green, blue };
        }

        public byte[][] getChannels() {
            return channels;
        }

        public int size() {
            return channels[0].length;
        }

        /**
         * The entry as an opaque ARGB colour; black for an index past the end.
         */
        public int getRgb(int index) {
            if (index < 0 || index >= size()) {
                return 0xFF000000;
            }
            return 0xFF000000 | ((channels[0][index] & 0xFF) << 16) | ((channels[1][index] & 0xFF) << 8)
                    | (channels[2][index] & 0xFF);
        }
    }

    /**
     * The tRNS chunk: alpha values of the first palette entries (indexed images), or the one grey
     * or RGB sample value that is fully transparent.
     */
    public static final class Transparency {
        private final byte[] data;

        public Transparency(byte[] data) {
            this.data = data;
        }

        /**
         * The alpha of a palette entry: the tRNS value, or 255 for entries past the table.
         */
        public int getPaletteAlpha(int index) {
            return index >= 0 && index < data.length ? data[index] & 0xFF : 255;
        }

        /**
         * The transparent grey sample, or -1 when the data is too short.
         */
        public int getGrayKey() {
            return data.length >= 2 ? ((data[0] & 0xFF) << 8) | (data[1] & 0xFF) : -1;
        }

        /**
         * The transparent red, green and blue samples, or null when the data is too short.
         */
        public int[] getRgbKey() {
            if (data.length < 6) {
                return null;
            }
            return new int[] { ((data[0] & 0xFF) << 8) | (data[1] & 0xFF), ((data[2] & 0xFF) << 8) | (data[3] & 0xFF),
                    ((data[4] & 0xFF) << 8) | (data[5] & 0xFF) };
        }
    }
}
