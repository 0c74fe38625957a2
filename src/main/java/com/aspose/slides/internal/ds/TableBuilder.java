/*
 * Assembles a font file from tables keyed by 32-bit tag: a 12-byte offset table, a directory of
 * 16-byte entries in tag order, then each table's bytes padded to a 4-byte boundary. Tables are
 * registered with addTable or addRawTable, and the head table is configured through getWriter.
 * toByteArray adds the built head table, sizes the output, writes the header and directory and
 * copies the data. highestOneBit and numberOfLeadingZeros supply the search fields of the header.
 */
package com.aspose.slides.internal.ds;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.dl.TableTags;
import com.aspose.slides.internal.dm.DataBuffer;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class TableBuilder
{
    /**
     * Written as the first 32-bit word of the output.
     */
    private static int magicValue = 65536;
    private static int headerLength = 12;
    private static int entrySize = 16;
    private static int alignment = 4;
    private HeadTableBuilder writer;
    /**
     * Tag to data; a null value still gets a directory entry, with offset and length 0.
     */
    private Dictionary<Integer, DataBuffer> tables;

    public TableBuilder()
    {
        tables = new Dictionary();
        writer = new HeadTableBuilder();
    }

    public final HeadTableBuilder getWriter()
    {
        return writer;
    }

    public final void addTable(int tableId, DataBuffer data)
    {
        tables.addItem(tableId, data);
    }

    public final void addRawTable(int tableId, byte[] rawData)
    {
        addTable(tableId, DataBuffer.fromBytes(rawData));
    }

    /**
     * Stores the low 16 bits big-endian; higher bits are dropped.
     */
    private static void writeShort(byte[] buffer, int offset, int value)
    {
        buffer[offset] = (byte) (value >> 8);
        buffer[offset + 1] = (byte) (value);
    }

    /**
     * Stores value big-endian in four bytes.
     */
    private static void writeInt(byte[] buffer, int offset, int value)
    {
        buffer[offset] = (byte) (value >> 24);
        buffer[offset + 1] = (byte) (value >> 16);
        buffer[offset + 2] = (byte) (value >> 8);
        buffer[offset + 3] = (byte) (value);
    }

    public final byte[] toByteArray()
    {
        // The head table is built and added here, so settings made through getWriter must come
        // first; it also makes the table count at least 1, which keeps log2 below from seeing 0.
        addTable(TableTags.headTag, writer.build());
        // Keys are copied and sorted so the directory and the data follow ascending tag order,
        // whatever the dictionary's iteration order.
        List<Integer> list = new List<Integer>();
        Iterator<Integer> iterator = tables.getKeys().iterator();
        try {
            while (iterator.hasNext()) {
                int unboxedKey = TypeCasts.unbox(iterator.next(), int.class).intValue();
                list.addItem(unboxedKey);
            }
        }
        finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        list.sort();
        // The count includes null tables; they take a directory entry but no data space.
        int itable_count = tables.size();
        int totalTableSize = headerLength + entrySize * itable_count;
        Iterator<KeyValuePair<Integer, DataBuffer>> iterator2 = tables.iterator();
        try {
            while (iterator2.hasNext()) {
                KeyValuePair<Integer, DataBuffer> currentPair = iterator2.next();
                if (currentPair.getValue() != null) {
                    // Rounds each length up to a multiple of 4: adding 3 and masking with -4 turns
                    // 13 into 16 and leaves 12 at 12.
                    int tableLength = currentPair.getValue().getLength() + alignment - 1;
                    totalTableSize += tableLength & -alignment;
                }
            }
        }
        finally {
            if (TypeCasts.isDisposableIterator(iterator2, IDisposable.class)) {
                ((IDisposable) iterator2).dispose();
            }
        }
        byte[] result = new byte[totalTableSize];
        // Offset table: version, table count, search range, entry selector, range shift.
        writeInt(result, 0, magicValue);
        writeShort(result, 4, itable_count);
        // For 9 tables floorPow2 gives 8, so the three fields are 8 * 16 = 128, 3 and (9 - 8) * 16
        // = 16.
        int maxCount = floorPow2(itable_count);
        writeShort(result, 6, maxCount * entrySize);
        writeShort(result, 8, log2(maxCount));
        writeShort(result, 10, (itable_count - maxCount) * entrySize);
        // headerPointer walks the directory, and dataPointer starts right after it and walks the
        // table data.
        int headerPointer = headerLength;
        int dataPointer = headerLength + entrySize * itable_count;
        Iterator<Integer> iterator3 = list.iterator();
        try {
            while (iterator3.hasNext()) {
                int tableKey = TypeCasts.unbox(iterator3.next(), int.class).intValue();
                DataBuffer[] currentValueRef = {null};
                tables.tryGetValue(tableKey, currentValueRef);
                DataBuffer currentValue = currentValueRef[0];
                writeInt(result, headerPointer, tableKey);
                // Each entry's checksum field is written as 0.
                writeInt(result, headerPointer + 4, 0);
                if (currentValue == null) {
                    writeInt(result, headerPointer + 8, 0);
                    writeInt(result, headerPointer + 12, 0);
                }
                else {
                    writeInt(result, headerPointer + 8, dataPointer);
                    int currentLength = currentValue.getLength();
                    writeInt(result, headerPointer + 12, currentLength);
                    // Padding bytes after a table stay 0 because the array was newly allocated.
                    currentValue.copyTo(0, result, dataPointer, currentLength);
                    int lengthRounded = currentLength + alignment - 1;
                    dataPointer += lengthRounded & -alignment;
                }
                headerPointer += entrySize;
            }
        }
        finally {
            if (TypeCasts.isDisposableIterator(iterator3, IDisposable.class)) {
                ((IDisposable) iterator3).dispose();
            }
        }
        return result;
    }

    /**
     * Copies the highest set bit into every lower bit, then subtracts the value shifted right
     * without sign, leaving only the top bit. For example, 9 becomes 15 and 15 - 7 = 8; zero
     * returns 0 and a negative input returns 0x80000000.
     */
    public static int highestOneBit(int value)
    {
        value |= value >> 1;
        value |= value >> 2;
        value |= value >> 4;
        value |= value >> 8;
        value |= value >> 16;
        return value - (int) ((value & 0xffffffffL) >> 1);
    }

    /**
     * Counts leading zeros by narrowing the window by 16, 8, 4 and 2 bits, treating x as unsigned.
     * For x = 1, n reaches 1 + 16 + 8 + 4 + 2 = 31 and the last step subtracts 0; zero returns 32.
     */
    public static int numberOfLeadingZeros(int x)
    {
        if (x == 0) {
            return 32;
        }

        int n = 1;
        if ((int) ((x & 0xffffffffL) >> 16) == 0) {
            n += 16;
            x <<= 16;
        }
        if ((int) ((x & 0xffffffffL) >> 24) == 0) {
            n += 8;
            x <<= 8;
        }
        if ((int) ((x & 0xffffffffL) >> 28) == 0) {
            n += 4;
            x <<= 4;
        }
        if ((int) ((x & 0xffffffffL) >> 30) == 0) {
            n += 2;
            x <<= 2;
        }
        n -= (int) ((x & 0xffffffffL) >> 31);
        return n;
    }

    private static int floorPow2(int value)
    {
        return highestOneBit(value);
    }

    /**
     * 31 minus the leading zeros is the index of the top bit, so log2(8) = 3; it is only called
     * with floorPow2's result.
     */
    private static int log2(int value)
    {
        return 31 - numberOfLeadingZeros(value);
    }
}
