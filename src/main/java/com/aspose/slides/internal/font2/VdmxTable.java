/*
 * Expands a compactly encoded VDMX (vertical device metrics) table into its plain byte layout.
 * decodeVdmx reads the header, the ratio records and the offsets as ordinary fields. For each
 * group it then reads the entries from a bit stream, where heights and y extents are coded as
 * small signed deltas. The rebuilt ratios, offsets and groups go to encodeVdmx, which checks the
 * version and writes them out with fixed-size fields. The input must be consumed exactly, or
 * decoding fails.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.InstanceFactory;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

/// Vertical Device Metrics table
class VdmxTable {
    /**
     * One decoded row: glyphIndex holds the pixel height yPel, and entryYMax and entryYMin hold
     * the extents. It is a value-style type, so copy, clone and equals all work on the three
     * fields.
     */
    private static class VdmxEntry extends ValueBase {
        public int glyphIndex;
        public short entryYMax;
        public short entryYMin;

        public VdmxEntry() {
        }

        public void copyTo(VdmxEntry dest) {
            dest.glyphIndex = glyphIndex;
            dest.entryYMax = entryYMax;
            dest.entryYMin = entryYMin;
        }

        public VdmxEntry copy() {
            VdmxEntry tmp = new VdmxEntry();
            copyTo(tmp);
            return tmp;
        }

        @Override
        public Object clone() {
            return copy();
        }

        private boolean fieldsEqual(VdmxEntry other) {
            if (other.glyphIndex == glyphIndex) {
                if (other.entryYMax == entryYMax) {
                    if (other.entryYMin == entryYMin)
                        return true;
                }
            }
            return false;
        }

        @Override
        public boolean equals(Object compareObject) {
            if (ObjectUtil.areSame(null, compareObject))
                return false;
            if (ObjectUtil.areSame(this, compareObject))
                return true;
            if (compareObject instanceof VdmxEntry)
                return fieldsEqual((VdmxEntry) compareObject);
            return false;
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object other) {
            copyTo((VdmxEntry) other);
        }
    }

    /**
     * One decoded group: yPelHeight holds the entry count, yMax holds the first entry's height and
     * yMin the last one's, both cut to a byte.
     */
    private static class VdmxGroup {
        public int yPelHeight;
        public byte yMax;
        public byte yMin;

        public VdmxEntry[] entries;
    }

    /**
     * A ratio record, kept as four bytes and written back unchanged.
     */
    private static class VdmxRatio extends ValueBase {
        public byte charSet;
        public byte xRatio;
        public byte yStartRatio;
        public byte yEndRatio;

        public VdmxRatio() {
        }

        public void copyTo(VdmxRatio dest) {
            dest.charSet = charSet;
            dest.xRatio = xRatio;
            dest.yStartRatio = yStartRatio;
            dest.yEndRatio = yEndRatio;
        }

        public VdmxRatio copy() {
            VdmxRatio tmp = new VdmxRatio();
            copyTo(tmp);
            return tmp;
        }

        @Override
        public Object clone() {
            return copy();
        }

        private boolean fieldsEqual(VdmxRatio other) {
            if (other.charSet == charSet) {
                if (other.xRatio == xRatio) {
                    if (other.yStartRatio == yStartRatio) {
                        if (other.yEndRatio == yEndRatio)
                            return true;
                    }
                }
            }
            return false;
        }

        @Override
        public boolean equals(Object compareObject) {
            if (ObjectUtil.areSame(null, compareObject))
                return false;
            if (ObjectUtil.areSame(this, compareObject))
                return true;
            if (compareObject instanceof VdmxRatio)
                return fieldsEqual((VdmxRatio) compareObject);
            return false;
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object other) {
            copyTo((VdmxRatio) other);
        }
    }

    static {
        TypeCasts.cacheFactory(VdmxRatio.class, new InstanceFactory() {
            public VdmxRatio create() {
                return new VdmxRatio();
            }

            @Override
            public Object newInstance() {
                return create();
            }
        });
        TypeCasts.cacheFactory(VdmxEntry.class, new InstanceFactory() {
            public VdmxEntry create() {
                return new VdmxEntry();
            }

            @Override
            public Object newInstance() {
                return create();
            }
        });
    }

    public static byte[] decodeVdmx(byte[] data) {
        FontDataReader source = new FontDataReader(data);
        int version = source.readUInt16();
        int numGroups = source.readUInt16();
        int numRatios = source.readUInt16();

        VdmxRatio[] ratios = (VdmxRatio[]) SystemArray2.unwrap(SystemArray2
                .newArray(TypeCasts.getTypeInfo(VdmxRatio.class), TypeCasts.toUInt16(numRatios, 8)));
        int i;
        for (i = 0; i < TypeCasts.toUInt16(numRatios, 8); i++) {
            ratios[i] = new VdmxRatio();
            ratios[i].charSet = source.readByte();
            ratios[i].xRatio = source.readByte();
            ratios[i].yStartRatio = source.readByte();
            ratios[i].yEndRatio = source.readByte();
        }
        // One offset is read per ratio and later written back exactly as read.
        int[] offsets = new int[TypeCasts.toUInt16(numRatios, 8)];
        for (i = 0; i < TypeCasts.toUInt16(numRatios, 8); i++)
            offsets[i] = source.readUInt16();

        VdmxGroup[] groups = new VdmxGroup[TypeCasts.toUInt16(numGroups, 8)];

        int prevHeight, yPel;
        BitReader bitMacReader = new BitReader(data, true);
        for (i = 0; i < TypeCasts.toUInt16(numGroups, 8); i++) {
            VdmxGroup group;
            groups[i] = group = new VdmxGroup();
            // Read as 16 bits and used as the number of entries in this group.
            group.yPelHeight = source.readUInt16();
            // These two 16-bit values are not stored; they only scale each entry's extents below.
            short xRatio = source.readInt16();
            short yStartRatio = source.readInt16();
            // The entries are bit-packed from the current byte position. The bit reader starts
            // here, and source resumes at the bit reader's offset afterwards.
            bitMacReader.setOffset(source.getPosition());

            group.entries = (VdmxEntry[]) SystemArray2
                    .unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(VdmxEntry.class), group.yPelHeight));
            // Heights are coded as gaps. The first is 8 plus its delta, and each later one is the
            // previous height plus 1 plus its delta, so a delta of 0 means the next consecutive
            // size. Example: deltas 0, 0, 2 give heights 8, 9, 12.
            prevHeight = 8;
            for (int j = 0; j < TypeCasts.toUInt16(group.yPelHeight, 8); j++) {
                byte deltaIndex = readSignedCount(bitMacReader);
                byte deltaYMax = readSignedCount(bitMacReader);
                byte deltaYMin = readSignedCount(bitMacReader);

                yPel = deltaIndex + prevHeight;

                // Both predictions add 1024, half of 2048, before dividing by 2048. The max extent
                // is predicted from xRatio and the min from yStartRatio, negated, and the stored
                // deltas correct each prediction. Example: yPel 8 and xRatio 1920 give
                // (15360+1024)/2048 = 8, and yStartRatio 1664 gives -(13312+1024)/2048 = -7.
                int scaledXMax = TypeCasts.toInt32(((double) yPel * xRatio + 1024.0) / 2048.0, 14);
                int scaledYMax = TypeCasts.toInt32(-((double) yPel * yStartRatio + 1024.0) / 2048.0, 14);

                group.entries[j] = new VdmxEntry();
                group.entries[j].glyphIndex = TypeCasts.toUInt16(yPel, 9);
                group.entries[j].entryYMax = (short) (scaledXMax + deltaYMax);
                group.entries[j].entryYMin = (short) (scaledYMax + deltaYMin);
                // yMax ends up as the first entry's height and yMin as the last one's; with no
                // entries, both stay 0.
                if (j == 0) {
                    group.yMax = (byte) yPel;
                }
                group.yMin = (byte) yPel;

                prevHeight = yPel + 1;
            }
            source.setPosition(bitMacReader.getOffset());
        }
        // Any bytes left after the last group make the table invalid.
        if (source.getPosition() != data.length) {
            throw new InvalidOperationException("Incorrect length of 'VDMX' table");
        }

        return encodeVdmx(version, ratios, offsets, groups);
    }

    private static byte[] encodeVdmx(int version, VdmxRatio[] ratios, int[] offsets, VdmxGroup[] groups) {
        // Only versions 0 and 1 are accepted, and this check runs after the whole input has been
        // decoded.
        if (TypeCasts.toUInt16(Integer.valueOf(version), 8) != 0
                && TypeCasts.toUInt16(Integer.valueOf(version), 8) != 1) {
            throw new ArgumentException("Version of 'VDMX' table is incorrect");
        }
        // 6 bytes header, 4 bytes per ratio, 2 bytes per offset,
        // 4 bytes per group header, 6 bytes per group entry
        int length = 6 + 4 * ratios.length + 2 * offsets.length + 4 * groups.length;

        // Each entry adds 6 bytes. Example: one ratio and one group of two entries give 6 + 4 + 2
        // + 4 + 12 = 28 bytes.
        for (int i = 0; i < groups.length; i++)
            length += 2 * 3 * groups[i].entries.length;

        byte[] buffer = new byte[length];
        FontDataWriter source = new FontDataWriter(buffer);
        source.writeUInt16(version);
        // The header counts come from the array lengths, not from the values read.
        source.writeUInt16(TypeCasts.toUInt16(groups.length, 9));
        source.writeUInt16(TypeCasts.toUInt16(ratios.length, 9));

        int i, j;
        for (i = 0; i < ratios.length; i++) {
            VdmxRatio ratio = ratios[i].copy();
            source.writeByte(ratio.charSet);
            source.writeByte(ratio.xRatio);
            source.writeByte(ratio.yStartRatio);
            source.writeByte(ratio.yEndRatio);
        }

        for (i = 0; i < offsets.length; i++)
            source.writeUInt16(offsets[i]);

        for (i = 0; i < groups.length; i++) {
            VdmxGroup group = groups[i];
            // The group header is the entry count, followed by the first and last heights as
            // single bytes.
            source.writeUInt16(group.yPelHeight);
            source.writeByte(group.yMax);
            source.writeByte(group.yMin);

            VdmxEntry entry;
            for (j = 0; j < group.entries.length; j++) {
                entry = group.entries[j].copy();
                // Each entry is written as a 16-bit height and two signed 16-bit extents.
                source.writeUInt16(entry.glyphIndex);
                source.writeInt16(entry.entryYMax);
                source.writeInt16(entry.entryYMin);
            }
        }

        return buffer;
    }

    /**
     * Reads a unary-coded signed value: it counts 1 bits up to the first 0. For a nonzero count, a
     * following 0 bit makes the value negative and a 1 keeps it positive. Zero uses one bit and
     * has no sign bit. Example: bits 1 1 0 0 give -2, and bits 1 0 1 give 1.
     */
    private static byte readSignedCount(BitReader source) {
        byte count = 0;
        while (source.readBit())
            count++;
        if (count != 0 && !source.readBit())
            count *= (byte) -1;
        return count;
    }
}
