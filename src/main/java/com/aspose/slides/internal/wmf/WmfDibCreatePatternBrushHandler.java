package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.wmfenums.ColorUsage;
import com.aspose.slides.internal.wmfenums.HatchStyle;
import com.aspose.slides.internal.imaging.DibImage;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfreaders.DibBitmapReader2;
import com.aspose.slides.internal.wmfreaders.DibBitmapReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfDibCreatePatternBrushRecord;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumBase;

/**
 * WmfDibCreatePatternBrushHandler class.
 */
public class WmfDibCreatePatternBrushHandler extends RecordReader {
    /**
     * Reads DibCreatePatternBrush record.
     *
     * @param rec    Input node.
     * @param stream Input stream.
     * @return success.
     */
    @Override
    public boolean read(InputNode[] rec, ByteStream stream) {
        WmfDibCreatePatternBrushRecord brushRec = new WmfDibCreatePatternBrushRecord(rec[0]);
        BinaryReader reader = new BinaryReader(stream);
        // The style must be a defined HatchStyle. Any other value ends the read with false and
        // leaves rec[0] as the generic node.
        int tempType = reader.readUInt16();
        if (!EnumBase.isDefined(TypeCasts.getTypeInfo(HatchStyle.class), tempType)) {
            Debug.assertFail("Invalid Style for WmfDibCreatePatternBrush");
            return false;
        }
        // Only style 3 is kept as 3; every other defined style is stored as type 6.
        brushRec.setType((tempType & 0xFFFF) != 3 ? 6 : 3);
        int colorUsage = reader.readUInt16();
        if (!EnumBase.isDefined(TypeCasts.getTypeInfo(ColorUsage.class), colorUsage)) {
            Debug.assertFail("Invalid ColorUsage for WmfDibCreatePatternBrush");
            return false;
        }
        // The color usage is always read and validated so the stream stays aligned, but it is
        // stored as 0 when the type is 3.
        brushRec.setColorUsage(brushRec.getType() == 3 ? 0 : colorUsage & 0xFFFF);
        // This is where the bitmap starts; both the bounded read and the fallback begin here.
        int startingPos = (int) reader.getBaseStream().getPosition();
        // The record's byte length is wordCount * 2, less 10. For example, 50 words give 100 - 10
        // = 90. A word count below 5 makes the result negative.
        int reservedSize = (int) (((brushRec.getWordCount() & 0xFFFFFFFFL) * 2 & 0xFFFFFFFFL) - 10);
        DibImage bitmapCore = readDibImage(reader, startingPos, reservedSize);
        // Fall back to the plain bitmap reader when the bounded read failed or ran past the record
        if (bitmapCore == null
                || reader.getBaseStream().getPosition() > ((brushRec.getOffset() & 0xFFFFFFFFL)
                + ((brushRec.getWordCount() & 0xFFFFFFFFL) * 2 & 0xFFFFFFFFL) & 0xFFFFFFFFL)) {
            // Rewind so the plain reader parses the bitmap from its first byte and not from
            // wherever the bounded read stopped.
            reader.getBaseStream().seek(startingPos, 0);
            brushRec.setImage(new DibBitmapReader().read(reader));
        } else {
            brushRec.setImage(bitmapCore);
        }
        rec[0] = brushRec;
        return true;
    }

    /**
     * Tries to read a DIB image, rewinding the stream on failure.
     *
     * @param reader   Input reader.
     * @param position Starting position in the stream.
     * @param size     Size of the image data.
     * @return DibImage, or null if it could not be read.
     */
    private DibImage readDibImage(BinaryReader reader, int position, int size) {
        // Any RuntimeException from the bounded reader is caught and turned into a null result, so
        // the caller falls back to the plain reader.
        try {
            return (DibImage) new DibBitmapReader2(position, size).readBitmap(reader);
        } catch (RuntimeException ex) {
            // Rewinding here means the caller never resumes from a partly consumed bitmap.
            reader.getBaseStream().seek(position, 0);
            return null;
        }
    }
}
