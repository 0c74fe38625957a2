/*
 * Reads an escape record: a 16-bit escape code that must be a defined WmfMetafileEscape value
 * selects, through EscapeRecordParserFactory, a parser that reads the rest of the record into a
 * ShapeContext. On success the context is stored in data[0]; an undefined code or a failed parse
 * logs a warning and returns false.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.wmf.escape.EscapeRecordParser;
import com.aspose.slides.internal.wmf.escape.EscapeRecordParserFactory;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfenums.WmfMetafileEscape;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class EscapeReader extends RecordReader
{
    @Override
    public boolean read(InputNode[] data, ByteStream stream)
    {
        BinaryReader reader = new BinaryReader(stream);
        ShapeContext block = new ShapeContext(data[0]);

        int escapeType = reader.readUInt16();
        if (EnumBase.isDefined(TypeCasts.toType(WmfMetafileEscape.class), escapeType))
        {
            block.setEscapeFunction(escapeType &0xffff);
            EscapeRecordParser parser = EscapeRecordParserFactory.getParser(block.getEscapeFunction());
            // The parser receives a one-slot array so that it can replace the context; the slot is
            // copied back before the result is checked.
            ShapeContext[] arr = new ShapeContext[] { block };
            boolean result = parser.read(arr, reader);

            block = arr[0];
            if (result)
            {
                data[0] = block;
                return true;
            }

            // The warning names the escape function through EnumFormatter, and data[0] keeps the
            // original node.
            Debug.writeWarning(StringHelper.concat4("Unable to read WmfEscapeRecord; WmfMetafileEscape:", EnumFormatter.formatEnum(WmfMetafileEscape.class, block.getEscapeFunction())));
            return false;
        }

        Debug.writeWarning("Invalid WmfMetafileEscape for WmfEscapeRecord");
        return false;

    }
}
