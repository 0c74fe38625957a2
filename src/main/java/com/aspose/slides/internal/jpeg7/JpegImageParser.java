package com.aspose.slides.internal.jpeg7;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.tiff.TiffFrame;
import com.aspose.slides.internal.tiff.TiffImage;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.internal.tiffio.TiffBigEndianReader;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads a TIFF file into a TiffImage: one page for each image file directory in the chain that
 * starts at the header, in file order. A page keeps the tags of its directory as its options and
 * decodes its pixels from the stream when they are read.
 */
public class JpegImageParser extends ExifReader {
    /**
     * Reads the header and every directory of the stream. Offsets count from the stream's start.
     */
    public TiffImage parse(OffsetStream stream, DecoderOptions options) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        TiffDataReader reader = readTiffHeader(stream, true);
        int byteOrder = TypeCasts.isInstance2(reader, TiffBigEndianReader.class) ? 19789 : 18761;
        List<TiffFrame> frames = new List<TiffFrame>();
        // Offsets already read, so a chain that points back ends instead of looping.
        Set<Long> visited = new HashSet<Long>();
        long offset = reader.readLong(4) & 4294967295L;
        while (offset != 0 && offset < reader.getLength() && visited.add(offset)) {
            TiffTagEntry[] entries = readIfd(reader, options, offset).entries;
            TiffFrameOptions frameOptions = new TiffFrameOptions(entries);
            frameOptions.setByteOrder(byteOrder);
            frames.addItem(new TiffFrame(frameOptions, (int) frameOptions.getImageWidth(), (int) frameOptions.getImageLength(), stream.getStream(), options));

            // The link to the next directory follows the entry table: 2 count bytes and 12 bytes
            // per entry.
            long entryCount = reader.readInt(offset) & 65535;
            offset = reader.readLong(offset + 2 + entryCount * 12) & 4294967295L;
        }

        if (frames.size() == 0) {
            throw new TiffFormatException2("The TIFF file holds no image directory.");
        }

        TiffFrame[] pages = new TiffFrame[frames.size()];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = frames.get_Item(i);
        }
        TiffImage image = new TiffImage(pages);
        image.setStream(stream);
        return image;
    }
}
