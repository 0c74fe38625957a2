/*
 * Writes one image frame into its encoder's stream: an image descriptor placed and sized from the
 * frame's pair of dimensions, an optional local color table, and then the LZW-compressed pixel
 * indexes. Disposing the writer tells the encoder the frame has ended.
 */
package com.aspose.slides.internal.gif;

import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.collections.ArraySegment;
import com.aspose.slides.internal.common.Dimensions;
import com.aspose.slides.internal.common.Pair;
import com.aspose.slides.internal.gifblocks.ColorTableWriter;
import com.aspose.slides.internal.gifblocks.ImageDescriptorBlock;
import com.aspose.slides.internal.gifblocks.LzwEncoder;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Предоставляет методы записи особого кадра GIF.
 */
public class GifFrameWriter implements IDisposable {
    private final GifFrameEncoder encoder;

    public GifFrameWriter(GifFrameEncoder encoder) {
        this.encoder = encoder;
    }

    public final void dispose() {
        encoder.endFrame(this);
    }

    /**
     * Запишет один кадр изображения.
     *
     * @param args Аргументы.
     */

    public final void writeImage(ImageFrame args) {
        Pair argDimens = args.sizes.copy();
        // The width and height written come from Dimensions.intersect of the pair's second and
        // first values, and that result also sets how many pixels are checked and encoded.
        Dimensions finalDimens = Dimensions.intersect((Dimensions) argDimens.second, (Dimensions) argDimens.first).copy();

        // Write an image descriptor block.
        ImageDescriptorBlock imgd = new ImageDescriptorBlock();
        // The first value's width and height are written as the frame's left and top offsets.
        imgd.left = ((Dimensions) argDimens.first).width & 0xFFFF;
        imgd.top = ((Dimensions) argDimens.first).height & 0xFFFF;
        imgd.width = finalDimens.width & 0xFFFF;
        imgd.height = finalDimens.height & 0xFFFF;

        if (args.palette != null && args.palette.size() > 0) {
            imgd.colorTableSize = args.palette.size();
            int colorCount = imgd.colorTableSize;

            int[] tempInt = new int[]{colorCount};
            GifFrameEncoder.roundUpToPowerOfTwo(tempInt);
            imgd.colorTableSize = tempInt[0];
        }

        ByteStream stream = encoder.stream;
        // 0x2C is the GIF image separator that precedes the descriptor.
        stream.writeByte((byte) 0x2C);
        imgd.writeTo(stream);

        int pixelCount = finalDimens.width * finalDimens.height;

        // Write a local color table.
        if (imgd.colorTableSize > 0) {
            ColorTableWriter.writeColorTable(stream, imgd.colorTableSize, args.palette, new PaletteEntry());

            // Indexes are checked against the real palette size, not the rounded table size, so an
            // index that points at a pad entry throws; with 5 colors, an index of 5 fails.
            int colorCount = args.palette.size();
            // Check palette indexes.
            for (int i = 0; i < pixelCount; ++i) {
                if ((args.pixels[i] & 0xFF) >= colorCount) {
                    throw new IndexOutOfRangeException(
                            StringHelper.format("args.Pixels[{0}] out of range", i));
                }
            }
        }

        // Encode pixels.
        new LzwEncoder(8).encode(stream, new ArraySegment<Byte>(StreamUtils.toByteObjects(args.pixels), 0, pixelCount));
    }
}
