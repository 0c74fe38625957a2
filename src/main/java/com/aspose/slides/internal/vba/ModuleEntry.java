/*
 * One entry of a module table: an optional type-22 label record followed by a single body whose
 * class is chosen from the next 16-bit record id. read only peeks at the ids, so each record then
 * reads its own id itself. write emits the same two parts in the same order.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.exceptions.InvalidOperationException;

public class ModuleEntry extends Block {
    private final int codePage;
    private LabelRecord optionalRecord;
    private Block body;

    ModuleEntry(int codePage) {
        this.codePage = codePage;
    }

    @Override
    void read(com.aspose.slides.internal.io2.BinaryReader binaryReader) {
        // The peek leaves the position unchanged, so LabelRecord.read still sees its own id.
        if ((RecordReader.peekUInt16(binaryReader) & 0xffff) == 22) {
            optionalRecord = new LabelRecord(codePage);
            optionalRecord.read(binaryReader);
        }

        // The second peek looks past any label; ids 13, 14, 47 and 51 are accepted, and any other
        // id throws InvalidOperationException with optionalRecord possibly already set.
        switch (RecordReader.peekUInt16(binaryReader)) {
            case 13:
                body = new TextValueRecord(codePage);
                break;
            case 14:
                body = new Vector3();
                break;
            case 51:
            case 47:
                body = new ObjectDescriptor(codePage);
                break;
            default:
                throw new InvalidOperationException();
        }
        body.read(binaryReader);
    }

    @Override
    void write(com.aspose.slides.internal.io2.BinaryWriter binaryWriter) {
        if (optionalRecord != null) {
            optionalRecord.write(binaryWriter);
        }
        // body must have been set by read or setBody before write is called.
        body.write(binaryWriter);
    }

    public final LabelRecord getOptionalRecord() {
        return optionalRecord;
    }

    public final void setOptionalRecord(LabelRecord value) {
        optionalRecord = value;
    }

    public final Block getBody() {
        return body;
    }

    public final void setBody(Block value) {
        body = value;
    }
}
