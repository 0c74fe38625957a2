/*
 * Reads and writes the maximum profile table: a version, the glyph count and, for version 1.0
 * only, thirteen 16-bit limits. The constructor reads from the reader's current position, and
 * write emits the same fields in the same order. A parsed table therefore writes back its fields
 * in the order they were read.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.binary.BinaryReader;
import com.aspose.slides.internal.binary.BinaryWriter;

public class MaxpTable extends FontTable {

    public long version;

    public int numGlyphs;

    public int maxPoints;

    public int maxContours;

    public int maxCompositePoints;

    public int maxCompositeContours;

    public int maxZones;

    public int maxTwilightPoints;

    public int maxStorage;

    public int maxFunctionDefs;

    public int maxInstructionDefs;

    public int maxStackElements;

    public int maxSizeOfInstructions;

    public int maxComponentElements;

    public int maxComponentDepth;

    public MaxpTable(BinaryReader reader) {
        version = reader.readInt64(); // version 0x00005000 holds only the glyph count

        numGlyphs = reader.readUInt16();
        
        // Only the low 32 bits of version are compared. 0x00005000 stops after the glyph count and
        // leaves every limit at zero.
        if (((version & 0xFFFFFFFFL)) == 0x00005000L)
            return;

        // Any version other than 0x00005000 or 0x00010000 is rejected with NotSupportedException.
        if (((version & 0xFFFFFFFFL)) != 0x00010000L) {
            throw new NotSupportedException("Unsupported maximum profile version.");
        }

        maxPoints = reader.readUInt16();
        maxContours = reader.readUInt16();
        maxCompositePoints = reader.readUInt16();
        maxCompositeContours = reader.readUInt16();
        maxZones = reader.readUInt16();
        maxTwilightPoints = reader.readUInt16();
        maxStorage = reader.readUInt16();
        maxFunctionDefs = reader.readUInt16();
        maxInstructionDefs = reader.readUInt16();
        maxStackElements = reader.readUInt16();
        maxSizeOfInstructions = reader.readUInt16();
        maxComponentElements = reader.readUInt16();
        maxComponentDepth = reader.readUInt16();
    }


    @Override
    public void write(BinaryWriter writer) {
        writer.writeInt64(version);
        // Each value is masked to its low 16 bits before writing; for example, 70000 becomes 4464.
        writer.writeInt16(numGlyphs & 0xFFFF);
        // The same short-version test as in the constructor, so a 0x00005000 table writes no
        // limits.
        if (((version & 0xFFFFFFFFL)) == 0x00005000L)
            return;

        writer.writeInt16(maxPoints & 0xFFFF);
        writer.writeInt16(maxContours & 0xFFFF);
        writer.writeInt16(maxCompositePoints & 0xFFFF);
        writer.writeInt16(maxCompositeContours & 0xFFFF);
        writer.writeInt16(maxZones & 0xFFFF);
        writer.writeInt16(maxTwilightPoints & 0xFFFF);
        writer.writeInt16(maxStorage & 0xFFFF);
        writer.writeInt16(maxFunctionDefs & 0xFFFF);
        writer.writeInt16(maxInstructionDefs & 0xFFFF);
        writer.writeInt16(maxStackElements & 0xFFFF);
        writer.writeInt16(maxSizeOfInstructions & 0xFFFF);
        writer.writeInt16(maxComponentElements & 0xFFFF);
        writer.writeInt16(maxComponentDepth & 0xFFFF);

    }

}
