/*
 * Parses the body of a set-line-join escape record: it reads one signed 32-bit join value and
 * keeps it only if it is a defined LineJoin constant. On success the record replaces context[0].
 * On failure false is returned and context[0] keeps its previous value.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.SetLineJoinRecord;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.wmfenums.LineJoin;
import com.aspose.slides.internal.wmfrecords.ShapeContext;
import com.aspose.slides.ms.System.EnumBase;

public class SetLineJoinEscapeReader extends EscapeRecordParser {
    @Override
    protected boolean readBody(ShapeContext[] context, BinaryReader reader) {
        SetLineJoinRecord record = new SetLineJoinRecord(context[0]);

        // ByteCount (2 bytes): This field MUST be 0x0004.
        if ((record.getByteCount() & 0xFFFF) != 0x0004) {
            // Only a warning: exactly four bytes are read below, whatever the count says.
            Debug.writeWarning("Warning: Invalid ByteCount for WmfSetLineJoinEscape record. MUST be 0x0004");
        }

        // LineJoin(4 bytes): Specifies the new line join.
        int join = reader.readInt32();
        if (!EnumBase.isDefined(TypeCasts.getTypeInfo(LineJoin.class), join)) {
            Debug.writeWarning("Invalid Join value for WmfSetLineJoinEscape.");
            // The record is dropped, but the four join bytes have already been consumed.
            return false;
        }

        // Assign new variable to struct
        record.setLineJoin(join);
        context[0] = record;
        return true;
    }
}
