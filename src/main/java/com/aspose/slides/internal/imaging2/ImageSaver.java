/*
 * Saves a raster image to a stream through the codec that matches the JPEG format GUID, passing
 * the pixel format as a single encoder parameter. If the first save throws a RuntimeException, it
 * rewinds the target and saves again from a copy of the image. findCodec searches the codecs
 * reported by ImageCodecInfo by format GUID. codecIdMap is a fixed five-entry integer map built
 * once at class load.
 */
package com.aspose.slides.internal.imaging2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.imaging3.FrameBuffer;
import com.aspose.slides.internal.imaging3.EncoderParameters;
import com.aspose.slides.internal.imaging3.FrameDimension2;
import com.aspose.slides.internal.imaging3.ImageCodecInfo;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;

public class ImageSaver {
    private static final Dictionary<Integer, Integer> codecIdMap = CreateCodecIdMap();

    public static void save(RasterImageSaver from, ByteStream to, int pixelFormat) {
        ImageCodecInfo codecInfoByFormat = findCodec(ImageFormat.jpeg());

        EncoderParameters frames = new EncoderParameters();

        // The parameter list's first slot carries the requested pixel format.
        frames.getParameters()[0] = new FrameBuffer(FrameDimension2.DIMENSION_1D5BE4B5, pixelFormat);

        try {
            from.saveImage(to, codecInfoByFormat, frames);
        } catch (RuntimeException e) {
            // Rewinds so the retry writes from the start of the stream rather than after whatever
            // the failed attempt wrote.
            to.setPosition(0);

            // The retry saves a new ArcPath built from the source, and that copy is disposed
            // afterwards.
            ArcPath imageCopy = new ArcPath(from);

            try {
                imageCopy.saveImage(to, codecInfoByFormat, frames);
            } finally {
                if (imageCopy != null) imageCopy.dispose();
            }
        }
    }

    /// <summary>
    /// Finds the codec.
    /// </summary>
    /// <param name="format">The format.</param>
    /// <exception cref="System.ArgumentException">Cannot find a codec for " + format + ".</exception>
    private static ImageCodecInfo findCodec(ImageFormat format) {
        ImageCodecInfo[] codecs = ImageCodecInfo.getCodecs();
        {
            // Returns the first codec whose format GUID equals the format's, in the order
            // getCodecs gives.
            for (int i = 0; i < codecs.length; i++) {
                ImageCodecInfo codec = codecs[i];
                if (Guid.areEqual(codec.getFormatId(), format.getGuid())) {
                    return codec;
                }
            }

        }

        // Reached only when no codec matches, so save fails with an ArgumentException if no JPEG
        // codec is found.
        throw new ArgumentException(StringHelper.concatObjects("Cannot find a codec for ", format, "."));
    }


    private static Dictionary<Integer, Integer> CreateCodecIdMap() {
        Dictionary<Integer, Integer> map = new Dictionary<Integer, Integer>();

        map.addItem(1, 6);
        map.addItem(2, 5);
        map.addItem(5, 2);
        map.addItem(3, 3);
        map.addItem(4, 4);

        return map;
    }
}
