/*
 * Parses a record body with RegionReader, casts the result to CharacterFormatKey and stores it as
 * the target of a new TargetRecord built from the header; the cast throws ClassCastException if
 * the reader returns another type, and the record replaces rec[0].
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.emf.CharacterFormatKey;
import com.aspose.slides.internal.emf4.RegionReader;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.TargetRecord;

public class WriteIfRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        TargetRecord res = new TargetRecord(rec[0]);
        BinaryReader reader = new BinaryReader(data);
        RegionReader part_reader = new RegionReader();
        CharacterFormatKey key = (CharacterFormatKey) part_reader.parse(reader);
        res.setTarget(key);
        rec[0] = res;
        return true;
    }
}
