package com.aspose.slides.internal.gifcodec;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.gif.blocks.GifFrame;
import com.aspose.slides.internal.gif.blocks.GifGraphicsControlBlock;
import com.aspose.slides.internal.gif.core.GifBlock;
import com.aspose.slides.internal.gif.core.GifFramePixels;
import com.aspose.slides.internal.gif.core.GifImage;
import com.aspose.slides.internal.gif.core.GifLogicalScreenDescriptor;
import com.aspose.slides.internal.imageexceptions.ImageException;
import com.aspose.slides.internal.imaging.ColorMap;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.iostreams.StreamContainer;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;

import org.w3c.dom.Node;

/**
 * Reads a GIF stream into a GifImage: the logical screen with the global color table, and for each
 * image a graphic control block when the image has one, followed by the frame with its position,
 * local color table and palette indexes. The JDK's GIF reader decodes the LZW data and gives the
 * fields of the descriptors as its metadata.
 */
public class GifDecoder {
    private static final String STREAM_FORMAT = "javax_imageio_gif_stream_1.0";
    private static final String IMAGE_FORMAT = "javax_imageio_gif_image_1.0";

    /**
     * Reads the rest of the stream as one GIF image. The options are not used by GIF decoding.
     */
    public GifImage decode(StreamContainer stream, DecoderOptions options) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        byte[] data = readAll(stream);
        ImageReader reader = null;
        try (ImageInputStream input = ImageIO.createImageInputStream(new ByteArrayInputStream(data))) {
            Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("gif");
            if (!readers.hasNext()) {
                throw new ImageException("No GIF reader is available.");
            }
            reader = readers.next();
            reader.setInput(input, false, false);

            Node screenNode = reader.getStreamMetadata().getAsTree(STREAM_FORMAT);
            Node screen = child(screenNode, "LogicalScreenDescriptor");
            Node globalTable = child(screenNode, "GlobalColorTable");
            ColorMap globalPalette = readPalette(globalTable);
            GifLogicalScreenDescriptor descriptor = new GifLogicalScreenDescriptor(
                    intAttribute(screen, "logicalScreenWidth", 0), intAttribute(screen, "logicalScreenHeight", 0),
                    (byte) intAttribute(globalTable, "backgroundColorIndex", 0));
            descriptor.setHasGlobalColorTable(globalPalette != null);
            if (globalPalette != null) {
                descriptor.setGlobalColorTableEntries(globalPalette.getEntriesCount());
            }

            List<GifBlock> blocks = new List<GifBlock>();
            GifFrame firstFrame = null;
            int count = reader.getNumImages(true);
            // The JDK metadata gives a control extension node for every image, so the stream
            // itself tells which images have one, and their LZW code sizes.
            int[] codeSizes = new int[count];
            boolean[] hasControl = scanImages(data, codeSizes);
            for (int i = 0; i < count; i++) {
                IIOMetadata metadata = reader.getImageMetadata(i);
                Node imageNode = metadata.getAsTree(IMAGE_FORMAT);
                Node control = child(imageNode, "GraphicControlExtension");
                if (control != null && hasControl[i]) {
                    GifGraphicsControlBlock controlBlock = new GifGraphicsControlBlock();
                    controlBlock.setTransparentColorFlag("TRUE".equalsIgnoreCase(attribute(control, "transparentColorFlag")));
                    controlBlock.setTransparentIndex((byte) intAttribute(control, "transparentColorIndex", 0));
                    blocks.addItem(controlBlock);
                }

                Node image = child(imageNode, "ImageDescriptor");
                Node localTable = child(imageNode, "LocalColorTable");
                ColorMap localPalette = readPalette(localTable);
                ColorMap palette = localPalette != null ? localPalette : globalPalette;
                int width = intAttribute(image, "imageWidth", 0);
                int height = intAttribute(image, "imageHeight", 0);

                BufferedImage decoded = reader.read(i);
                GifFrame frame = new GifFrame(new GifFramePixels(readIndexes(decoded.getRaster(), width, height)),
                        intAttribute(image, "imageLeftPosition", 0), intAttribute(image, "imageTopPosition", 0), width, height,
                        localPalette, "TRUE".equalsIgnoreCase(attribute(localTable, "sortFlag")),
                        "TRUE".equalsIgnoreCase(attribute(image, "interlaceFlag")),
                        (byte) (codeSizes[i] > 0 ? codeSizes[i] : codeSize(palette == null ? 2 : palette.getEntriesCount())));
                blocks.addItem(frame);
                if (firstFrame == null) {
                    firstFrame = frame;
                }
            }

            GifBlock[] blockArray = new GifBlock[blocks.size()];
            for (int i = 0; i < blockArray.length; i++) {
                blockArray[i] = blocks.get_Item(i);
            }
            return new GifImage(descriptor, blockArray, globalPalette, true, firstFrame);
        } catch (IOException e) {
            throw new ImageException("Cannot read the GIF image: " + e.getMessage());
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }
    }

    private static byte[] readAll(StreamContainer stream) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = stream.read(buffer, 0, buffer.length)) > 0) {
            output.write(buffer, 0, read);
        }
        return output.toByteArray();
    }

    /**
     * Walks the blocks of the GIF stream: for each image, in order, whether a graphic control
     * extension (0x21 0xF9) came after the previous image, and its LZW minimum code size into
     * codeSizes. Images past the array length, and a stream that ends early, end the walk.
     */
    private static boolean[] scanImages(byte[] data, int[] codeSizes) {
        boolean[] result = new boolean[codeSizes.length];
        int pos = 13;
        if (data.length < pos) {
            return result;
        }
        if ((data[10] & 0x80) != 0) {
            pos += 3 * (2 << (data[10] & 7));
        }
        boolean control = false;
        int image = 0;
        while (pos < data.length && image < codeSizes.length) {
            int introducer = data[pos++] & 0xFF;
            if (introducer == 0x21) {
                if (pos >= data.length) {
                    break;
                }
                if ((data[pos++] & 0xFF) == 0xF9) {
                    control = true;
                }
                pos = skipSubBlocks(data, pos);
            } else if (introducer == 0x2C) {
                if (pos + 9 > data.length) {
                    break;
                }
                int flags = data[pos + 8] & 0xFF;
                pos += 9;
                if ((flags & 0x80) != 0) {
                    pos += 3 * (2 << (flags & 7));
                }
                if (pos >= data.length) {
                    break;
                }
                codeSizes[image] = data[pos++] & 0xFF;
                result[image++] = control;
                control = false;
                pos = skipSubBlocks(data, pos);
            } else {
                // The trailer (0x3B) or anything unknown ends the walk.
                break;
            }
        }
        return result;
    }

    private static int skipSubBlocks(byte[] data, int pos) {
        while (pos < data.length) {
            int size = data[pos++] & 0xFF;
            if (size == 0) {
                break;
            }
            pos += size;
        }
        return pos;
    }

    /**
     * The palette index of every pixel of the frame, row by row; the decoded raster holds the
     * indexes as its one band.
     */
    private static byte[] readIndexes(Raster raster, int width, int height) {
        int w = Math.min(width, raster.getWidth());
        int h = Math.min(height, raster.getHeight());
        byte[] indexes = new byte[width * height];
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            raster.getSamples(raster.getMinX(), raster.getMinY() + y, w, 1, 0, row);
            for (int x = 0; x < w; x++) {
                indexes[y * width + x] = (byte) row[x];
            }
        }
        return indexes;
    }

    /**
     * The LZW minimum code size for a table of that many colors: its bit count, at least 2.
     */
    private static int codeSize(int entries) {
        int bits = 2;
        while ((1 << bits) < entries) {
            bits++;
        }
        return bits;
    }

    /**
     * The colors of a GlobalColorTable or LocalColorTable node, padded with black to the table
     * size; null when there is no table.
     */
    private static ColorMap readPalette(Node table) {
        if (table == null) {
            return null;
        }
        int size = intAttribute(table, "sizeOfGlobalColorTable", -1);
        if (size < 0) {
            size = intAttribute(table, "sizeOfLocalColorTable", 0);
        }
        int entries = 2;
        while (entries < size) {
            entries <<= 1;
        }
        int[] colors = new int[entries];
        java.util.Arrays.fill(colors, 0xFF000000);
        for (Node entry = table.getFirstChild(); entry != null; entry = entry.getNextSibling()) {
            if ("ColorTableEntry".equals(entry.getNodeName())) {
                int index = intAttribute(entry, "index", -1);
                if (index >= 0 && index < entries) {
                    colors[index] = 0xFF000000 | (intAttribute(entry, "red", 0) << 16)
                            | (intAttribute(entry, "green", 0) << 8) | intAttribute(entry, "blue", 0);
                }
            }
        }
        return new Palette(colors);
    }

    private static Node child(Node parent, String name) {
        if (parent == null) {
            return null;
        }
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (name.equals(node.getNodeName())) {
                return node;
            }
        }
        return null;
    }

    private static String attribute(Node node, String name) {
        if (node == null || node.getAttributes() == null) {
            return null;
        }
        Node attribute = node.getAttributes().getNamedItem(name);
        return attribute == null ? null : attribute.getNodeValue();
    }

    private static int intAttribute(Node node, String name, int defaultValue) {
        String value = attribute(node, name);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    /**
     * A GIF color table: index to ARGB color, and a color to the index of the same or, failing
     * that, the nearest color.
     */
    private static final class Palette implements ColorMap {
        private final int[] colors;

        Palette(int[] colors) {
            this.colors = colors;
        }

        @Override
        public int getMaxValue() {
            return colors.length;
        }

        @Override
        public int[] getPalette() {
            return colors.clone();
        }

        @Override
        public int map(int argb) {
            int best = 0;
            long bestDistance = Long.MAX_VALUE;
            for (int i = 0; i < colors.length; i++) {
                if (colors[i] == argb) {
                    return i;
                }
                long dr = ((colors[i] >> 16) & 0xFF) - ((argb >> 16) & 0xFF);
                long dg = ((colors[i] >> 8) & 0xFF) - ((argb >> 8) & 0xFF);
                long db = (colors[i] & 0xFF) - (argb & 0xFF);
                long distance = dr * dr + dg * dg + db * db;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = i;
                }
            }
            return best;
        }

        @Override
        public int unmap(int value) {
            return colors[value];
        }
    }
}
