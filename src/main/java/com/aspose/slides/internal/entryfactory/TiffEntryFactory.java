/*
 * Builds blank TIFF directory entries by field type code. Through TypedEntry it also reads, copies
 * and serializes values of the types that have no dedicated entry class. createEntry sends types 1
 * to 5 to their own entry classes and 6 to 13 to TypedEntry, whose readValue then fills values
 * from a TiffDataReader. When writing, writeOffset puts either the value itself or its offset into
 * the entry, and writeData writes the out-of-line bytes. Both derive their size from getValue, so
 * they agree on which values fit in four bytes.
 */
package com.aspose.slides.internal.entryfactory;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.tiff.Fraction;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiff.UnsignedRational;
import com.aspose.slides.internal.tifftags.ByteTagEntry;
import com.aspose.slides.internal.tifftags.LongTagEntry;
import com.aspose.slides.internal.tifftags.RationalTagEntry;
import com.aspose.slides.internal.tifftags.ShortTagEntry;
import com.aspose.slides.internal.tifftags.StringTagEntry;
import com.aspose.slides.internal.tiffio.TiffBigEndianWriter;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.internal.tiffio.TiffWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Makes an empty directory entry for a TIFF field type, ready for readValue. The types are the
 * codes of TiffFieldType, 1 (Byte) to 13 (Ifd); any other code gives null.
 */
public final class TiffEntryFactory {
    private TiffEntryFactory() {
    }

    public static TiffTagEntry createEntry(int type, int tag) {
        // The common types get the typed entries that the readers of tags test for.
        switch (type) {
            case 1:
                return new ByteTagEntry(tag);
            case 2:
                return new StringTagEntry(tag);
            case 3:
                return new ShortTagEntry(tag);
            case 4:
                return new LongTagEntry(tag);
            case 5:
                return new RationalTagEntry(tag);
            default:
                break;
        }
        // Only types 6 to 13 reach TypedEntry here; codes outside 1 to 13 have no element size.
        if (type < 1 || type > 13) {
            return null;
        }
        return new TypedEntry(type, tag);
    }

    /**
     * Bytes per value of each field type, indexed by type code.
     */
    private static final int[] ELEMENT_SIZES = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8, 4};

    /**
     * An entry whose values are held as a Java array of the field type: byte[] for Byte, Sbyte and
     * Undefined, String for Ascii, int[] for Short and Slong, long[] for Long and Ifd, short[] for
     * Sshort, UnsignedRational[] for Rational, Fraction[] for Srational, float[] and double[].
     */
    private static final class TypedEntry extends TiffTagEntry {
        /**
         * type indexes ELEMENT_SIZES and chooses the Java form of values, a String for type 2 and
         * an array otherwise. values is never null: the constructor, setValue and readValue each
         * keep it set.
         */
        private final int type;
        private Object values;

        TypedEntry(int type, int tag) {
            super(tag);
            this.type = type;
            this.values = emptyValues(type);
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public long getValueCount() {
            if (type == 2) {
                String text = (String) values;
                // The terminating NUL is counted; an empty string has no values at all.
                return text.length() == 0 ? 0 : text.length() + 1;
            }
            // Counts the elements of whichever array type values holds.
            return java.lang.reflect.Array.getLength(values);
        }

        /**
         * The size of the values in bytes. Up to 4 bytes fit in the entry itself.
         */
        @Override
        public long getValue() {
            // E.g. three Sshort values are 3 × 2 = 6 bytes and go out of line, while one Slong is
            // 4 bytes and fits.
            return getValueCount() * ELEMENT_SIZES[type];
        }

        @Override
        public Object getValueObject() {
            return values;
        }

        @Override
        public void setValue(Object value) {
            // Rejects values whose Java class differs from expectedClass, so the casts in toBytes
            // and getValueCount hold.
            if (value == null || !expectedClass(type).isInstance(value)) {
                throw new ArgumentException("The value does not match the field type " + type + ".");
            }
            values = value;
        }

        @Override
        protected void readValue(TiffDataReader dataStream, long offset, long itemCount) {
            // E.g. 2 Sshort values are 4 bytes and are read from the entry itself at offset; 3 of
            // them are 6 bytes, and the entry holds the position to read from.
            long size = itemCount * ELEMENT_SIZES[type];
            // Values of more than 4 bytes are stored elsewhere; the entry holds their offset.
            long position = size <= 4 ? offset : dataStream.readLong(offset);
            switch (type) {
                case 1:
                case 6:
                case 7:
                    values = dataStream.readByteArray(position, itemCount);
                    break;
                case 2:
                    // For Ascii, itemCount includes the NUL, which toText strips.
                    values = toText(dataStream.readByteArray(position, itemCount));
                    break;
                case 3:
                    values = dataStream.readUnsignedShortArray(position, itemCount);
                    break;
                case 4:
                case 13:
                    values = dataStream.readLongArray(position, itemCount);
                    break;
                case 5:
                    values = dataStream.readRationalArray(position, itemCount);
                    break;
                case 8:
                    values = dataStream.readShortArray(position, itemCount);
                    break;
                case 9:
                    values = dataStream.readIntArray(position, itemCount);
                    break;
                case 10:
                    values = dataStream.readIntPairArray(position, itemCount);
                    break;
                case 11:
                    values = dataStream.readFloatArray(position, itemCount);
                    break;
                default:
                    values = dataStream.readDoubleArray(position, itemCount);
                    break;
            }
            // A reader that returns null leaves an empty value of the right type instead.
            if (values == null) {
                values = emptyValues(type);
            }
        }

        /**
         * Values of up to 4 bytes are written in place, padded with zeros; larger ones are
         * represented by the offset where writeData puts them.
         */
        @Override
        protected void writeOffset(TiffWriter dataStream, long offset) {
            if (getValue() <= 4) {
                // Values shorter than 4 bytes leave the rest of the array at zero, so a single
                // byte value is written followed by three zero bytes.
                byte[] inline = new byte[4];
                byte[] data = toBytes(dataStream);
                System.arraycopy(data, 0, inline, 0, data.length);
                dataStream.writeBytes(inline);
            } else {
                // The offset is written as an unsigned 32-bit value; the mask keeps its low 32
                // bits.
                dataStream.writeUInt32(offset & 0xFFFFFFFFL);
            }
        }

        /**
         * Writes the values stored outside the entry and returns their byte count; 0 when they
         * fit in the entry.
         */
        @Override
        public long writeData(TiffWriter dataStream) {
            // Uses the same 4-byte test as writeOffset, so inline values are not written a second
            // time here.
            if (getValue() <= 4) {
                return 0;
            }
            byte[] data = toBytes(dataStream);
            dataStream.writeBytes(data);
            return data.length;
        }

        @Override
        protected TiffTagEntry createEmpty() {
            // The copy keeps the type, so expectedClass and ELEMENT_SIZES give the same results
            // for it.
            return new TypedEntry(type, getTag());
        }

        @Override
        protected void copyFieldsTo(TiffTagEntry target) {
            super.copyFieldsTo(target);
            TypedEntry copy = (TypedEntry) target;
            // Strings and rationals are immutable; the arrays themselves are copied.
            copy.values = values instanceof String ? values : cloneArray(values);
        }

        private byte[] toBytes(TiffWriter dataStream) {
            // Byte order follows the writer: big-endian for TiffBigEndianWriter, little-endian
            // otherwise.
            boolean bigEndian = TypeCasts.isInstance2(dataStream, TiffBigEndianWriter.class);
            // The buffer is exactly getValue bytes, matching the per-type writes below; e.g. "ab"
            // needs 3 bytes, two letters and the NUL.
            ByteBuffer buffer = ByteBuffer.allocate((int) getValue());
            buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
            switch (type) {
                case 1:
                case 6:
                case 7:
                    buffer.put((byte[]) values);
                    break;
                case 2:
                    if (((String) values).length() > 0) {
                        buffer.put(((String) values).getBytes(StandardCharsets.ISO_8859_1));
                        buffer.put((byte) 0);
                    }
                    break;
                case 3:
                    // Short values held as int are narrowed to their low 16 bits, which keeps
                    // values up to 65535 intact as unsigned.
                    for (int v : (int[]) values) {
                        buffer.putShort((short) v);
                    }
                    break;
                case 4:
                case 13:
                    for (long v : (long[]) values) {
                        // Long and Ifd values held as long keep only their low 32 bits.
                        buffer.putInt((int) v);
                    }
                    break;
                case 5:
                    for (UnsignedRational v : (UnsignedRational[]) values) {
                        // Each rational is two 32-bit words, numerator then denominator, 8 bytes
                        // in all.
                        buffer.putInt((int) v.getNumerator());
                        buffer.putInt((int) v.getDenominator());
                    }
                    break;
                case 8:
                    for (short v : (short[]) values) {
                        buffer.putShort(v);
                    }
                    break;
                case 9:
                    for (int v : (int[]) values) {
                        buffer.putInt(v);
                    }
                    break;
                case 10:
                    for (Fraction v : (Fraction[]) values) {
                        buffer.putInt(v.getNumerator());
                        buffer.putInt(v.getDenominator());
                    }
                    break;
                case 11:
                    for (float v : (float[]) values) {
                        buffer.putFloat(v);
                    }
                    break;
                default:
                    for (double v : (double[]) values) {
                        buffer.putDouble(v);
                    }
                    break;
            }
            return buffer.array();
        }

        // The text ends at the first NUL; bytes are read as Latin-1.
        private static String toText(byte[] bytes) {
            // No data from the reader gives an empty string, which counts as zero values.
            if (bytes == null) {
                return "";
            }
            int end = 0;
            while (end < bytes.length && bytes[end] != 0) {
                end++;
            }
            return new String(bytes, 0, end, StandardCharsets.ISO_8859_1);
        }

        private static Object cloneArray(Object array) {
            int length = java.lang.reflect.Array.getLength(array);
            // Builds a new array of the same component type and length; elements are copied by
            // reference.
            Object copy = java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), length);
            System.arraycopy(array, 0, copy, 0, length);
            return copy;
        }

        private static Object emptyValues(int type) {
            // Ascii needs its own case because String.class has no component type to build an
            // array from.
            if (type == 2) {
                return "";
            }
            return java.lang.reflect.Array.newInstance(expectedClass(type).getComponentType(), 0);
        }

        /**
         * Type 12 falls to the default branch, as it does in readValue and toBytes.
         */
        private static Class<?> expectedClass(int type) {
            switch (type) {
                case 1:
                case 6:
                case 7:
                    return byte[].class;
                case 2:
                    return String.class;
                case 3:
                case 9:
                    return int[].class;
                case 4:
                case 13:
                    return long[].class;
                case 5:
                    return UnsignedRational[].class;
                case 8:
                    return short[].class;
                case 10:
                    return Fraction[].class;
                case 11:
                    return float[].class;
                default:
                    return double[].class;
            }
        }
    }
}
