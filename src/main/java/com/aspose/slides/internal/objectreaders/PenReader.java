/*
 * Decodes an EMF+ pen object from a BinaryReader whose stream stands at the object's start. read
 * takes the fixed header and the pen data. readOptionalData then reads only the fields whose flag
 * bits are set, in ascending bit order, because each field directly follows the previous one with
 * no tag. The brush gets whatever bytes of the constructor's length remain after the start
 * position, so every optional field must be fully read first. Custom caps are bounded by their own
 * size fields.
 */
package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfplus.Brush;
import com.aspose.slides.internal.emfplus.CompoundLineData;
import com.aspose.slides.internal.emfplus.CustomEndCapInfo;
import com.aspose.slides.internal.emfplus.DashedLineData;
import com.aspose.slides.internal.emfplus.ExtendedPenRecord;
import com.aspose.slides.internal.emfplus.GraphicsVersion;
import com.aspose.slides.internal.emfplus.ObjectRecord;
import com.aspose.slides.internal.emfplus.PenData;
import com.aspose.slides.internal.emfplus.PenOptionalData;
import com.aspose.slides.internal.emfplus.TransformMatrix;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ pen object of length bytes: version, type, the pen data (flags, unit, width and
 * the optional settings that the flags announce, in flag order) and the brush object that fills
 * the pen, which takes the rest of the object.
 */
public class PenReader {
    /**
     * Total byte length of the pen object, counted from its version field; it sets how many bytes
     * are left for the brush.
     */
    private final int length;

    public PenReader(int length) {
        this.length = length;
    }

    public Object read(BinaryReader reader) {
        // Recorded before any read so the brush length can be derived from the bytes already
        // consumed.
        long start = reader.getBaseStream().getPosition();
        ExtendedPenRecord pen = new ExtendedPenRecord();
        GraphicsVersion version = new GraphicsVersion();
        version.setValue(reader.readInt32());
        pen.setVersion(version);
        pen.setType(reader.readInt32());
        PenData data = new PenData();
        long flags = reader.readUInt32();
        data.setFlags(flags);
        data.setUnit(reader.readInt32());
        data.setWidth(reader.readFloat());
        data.setOptionalData(readOptionalData(reader, flags));
        pen.setPenData(data);
        // Example: with length 48, the 20 fixed bytes (version, type, flags, unit, width) and a
        // start cap of 4 bytes are consumed, which leaves 24 bytes for the brush.
        long brushLength = start + length - reader.getBaseStream().getPosition();
        pen.setBrushObject((ObjectRecord) new BrushReader((int) brushLength).read(reader));
        return pen;
    }

    /**
     * Each set bit adds one field in this fixed order. A clear bit reads nothing, and bits above
     * 0x1000 are not looked at.
     */
    private static PenOptionalData readOptionalData(BinaryReader reader, long flags) {
        PenOptionalData optional = new PenOptionalData();
        if ((flags & 0x0001) != 0) {
            optional.setTransform((TransformMatrix) new TransformMatrixReader().read(reader));
        }
        if ((flags & 0x0002) != 0) {
            optional.setStartCap(reader.readInt32());
        }
        if ((flags & 0x0004) != 0) {
            optional.setEndCap(reader.readInt32());
        }
        if ((flags & 0x0008) != 0) {
            optional.setLineJoin(reader.readInt32());
        }
        if ((flags & 0x0010) != 0) {
            optional.setMiterLimit(reader.readFloat());
        }
        if ((flags & 0x0020) != 0) {
            optional.setDashStyle(reader.readInt32());
        }
        if ((flags & 0x0040) != 0) {
            optional.setDashCap(reader.readInt32());
        }
        if ((flags & 0x0080) != 0) {
            optional.setDashScale(reader.readFloat());
        }
        if ((flags & 0x0100) != 0) {
            DashedLineData dashes = new DashedLineData();
            // The pattern size counts floats, not bytes; it is read unsigned and narrowed to int
            // for the array.
            long count = reader.readUInt32();
            dashes.setDataSize(count);
            dashes.setPattern(readFloats(reader, (int) count));
            optional.setDashedLine(dashes);
        }
        if ((flags & 0x0200) != 0) {
            optional.setAlignment(reader.readInt32());
        }
        if ((flags & 0x0400) != 0) {
            CompoundLineData compound = new CompoundLineData();
            int count = reader.readInt32();
            compound.setDataSize(count);
            compound.setValues(readFloats(reader, count));
            optional.setCompoundLine(compound);
        }
        if ((flags & 0x0800) != 0) {
            optional.setCustomStartCap(readCustomCap(reader));
        }
        if ((flags & 0x1000) != 0) {
            optional.setCustomEndCap(readCustomCap(reader));
        }
        return optional;
    }

    /**
     * A custom line cap after its 32-bit size; the stream is left at the end of that size.
     */
    private static CustomEndCapInfo readCustomCap(BinaryReader reader) {
        CustomEndCapInfo info = new CustomEndCapInfo();
        int size = reader.readInt32();
        info.setCapSize(size);
        // The end is computed right after the size field, so the seek below lands on the next
        // field even if the cap reader consumes fewer bytes than size.
        long end = reader.getBaseStream().getPosition() + size;
        info.setEndCap((Brush) new CustomLineCapReader().read(reader));
        reader.getBaseStream().seek(end, 0);
        return info;
    }

    /**
     * Reads count consecutive 32-bit floats in stream order; a count of zero gives an empty array
     * and reads nothing.
     */
    private static float[] readFloats(BinaryReader reader, int count) {
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = reader.readFloat();
        }
        return values;
    }
}
