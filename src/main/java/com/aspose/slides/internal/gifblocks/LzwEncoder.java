package com.aspose.slides.internal.gifblocks;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * An LZW encoder for GIF image data. Codes start at minCodeSize + 1 bits and grow up to 12 bits.
 * They are packed least-significant bit first into length-prefixed sub-blocks.
 */
public class LzwEncoder {
    private final int minCodeSize;
    private int resetCodeSize;
    /**
     * A string table of 5003 open-addressed slots. A key of -1 marks an empty slot.
     */
    private final int[] hashKeys = new int[5003];
    private int currentCodeSize;
    private int nextCode = 0;
    private int maxCode;
    private boolean clearPending = false;
    private int endCode;
    private int bitBuffer = 0;
    private int bitCount = 0;
    private int blockLength;
    /**
     * bitMasks[n] keeps the lowest n bits of a value, for n from 0 to 16.
     */
    private final int[] bitMasks = new int[]{0x0, 0x1, 0x3, 0x7, 0xF, 0x1F, 0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF, 0x1FFF, 0x3FFF, 0x7FFF, 0xFFFF};
    /**
     * addToBlock flushes at 254 bytes, so this 256-byte buffer never fills.
     */
    private final byte[] blockBuffer = new byte[256];

    public LzwEncoder(int bitsCount) {
        // GIF's minimum code size is 2.
        if (bitsCount < 2) {
            throw new ArgumentOutOfRangeException("bitsCount");
        }

        this.minCodeSize = bitsCount;
    }

    public final void encode(ByteStream stream, IGenericEnumerable<Byte> data) {
        IGenericEnumerator<Byte> enumerator = data.iterator();
        try {
            // Resetting puts the enumerator before its first element, so the first call to hasNext
            // yields element 0.
            enumerator.reset();
            encodeBytes(stream, enumerator);
        } finally {
            if (enumerator != null) {
                enumerator.dispose();
            }
        }
    }

    public final void encodeBytes(ByteStream stream, IGenericEnumerator<Byte> data) {
        // Compress and write pixel data
        // Write "initial code size" byte

        stream.writeByte(ByteBoxing.toByte(minCodeSize));
        // Codes start one bit wider than the symbols so that the clear and end codes fit. With 8
        // bits, codes start at 9 bits, the clear code is 256, the end code 257, and the first free
        // code 258.
        resetCodeSize = minCodeSize + 1;
        clearPending = false;
        currentCodeSize = resetCodeSize;
        maxCode = maxCodeOfSize(currentCodeSize);
        // clear code and end code
        int clearCode = 1 << (resetCodeSize - 1);
        endCode = clearCode + 1;
        nextCode = clearCode + 2;
        blockLength = 0;
        bitBuffer = 0;
        bitCount = 0;
        // Every piece of encoder state is reset here, so one instance can encode several frames.
        SystemArray2.clearRange(SystemArray2.wrap(blockBuffer), 0, blockBuffer.length);
        int freeEntry;
        int hSize;
        int freeEntTmp;
        // Compute the hash shift from the table size
        freeEntry = 0;
        // This counts the doublings of 5003 that stay below 65536: 5003, 10006, 20012 and 40024,
        // which gives 4. So hShift is 4.
        for (freeEntTmp = 5003; (freeEntTmp < 65536); freeEntTmp *= 2) {
            freeEntry++;
        }

        int hShift = 8 - freeEntry;
        hSize = 5003;
        clearHashTable(hSize);
        // First code - clear code
        writeCode(clearCode, stream);
        int outCode;
        if (!data.hasNext()) {
            // Clear code sent at start
            writeCode(endCode, stream);
            stream.writeByte((byte)0);
            return;
        }

        // First source pixel
        outCode = data.next().byteValue() & 0xFF;

        {
            // String table lookup gather
            int[] hCodes = new int[5003];

            Label0:
            while (data.hasNext()) {
                // Next pixel
                int i = data.next().byteValue() & 0xFF;
                // The key places the next byte above the 12-bit prefix code. It is unique because
                // codes stay below 4096; for example, prefix 258 followed by byte 65 gives 65 *
                // 4096 + 258.
                freeEntTmp = (i << 12) + outCode; // Hash key
                // With hShift 4, a byte up to 255 shifts to at most 4080. XORed with a code below
                // 4096, the slot index stays under 4096, which is inside the 5003 slots.
                int ht = (i << hShift) ^ outCode; // Xor hashing
                if (hashKeys[ht] == freeEntTmp) {
                    // Match found
                    outCode = hCodes[ht];
                    continue;
                } else if (hashKeys[ht] >= 0) {
                    // Collision - non-empty slot
                    // Secondary hash
                    int k = hSize - ht;
                    if (ht == 0) {
                        k = 1;
                    }

                    boolean match = false;
                    do {
                        ht -= k;
                        if (ht < 0) {
                            ht += hSize;
                        }

                        if (hashKeys[ht] == freeEntTmp) {
                            // Match found
                            outCode = hCodes[ht];
                            match = true;
                        } else if (hashKeys[ht] >= 0) {
                            continue;
                        }

                        if (match) {
                            break;
                        }

                        // An empty slot ends the probe: the string is not in the table.
                        if (hashKeys[ht] < 0) {
                            break;
                        }

                    } while (true);

                    if (match) {
                        continue;
                    }
                }

                // Output symbol - not found in string table
                writeCode(outCode, stream);
                // New code = code for byte
                outCode = i;
                // Use free code in sequence - check for table full
                if (nextCode < 4096) {
                    // The new code takes the slot where the lookup stopped. Codes run from 258 up
                    // to 4095.
                    hCodes[ht] = nextCode++;
                    hashKeys[ht] = freeEntTmp;
                    continue;
                }

                // Init string table and send clear code
                clearHashTable(hSize);
                // Clear code
                nextCode = clearCode + 2;
                // The clear code goes out at the current width. clearPending then makes writeCode
                // drop back to the starting width afterwards, matching what the decoder expects.
                clearPending = true;
                writeCode(clearCode, stream);
            }
        }

        // The last pending prefix is emitted first, then the end code. Writing the end code
        // flushes the remaining bits and the last sub-block.
        writeCode(outCode, stream);
        // End code sent at end
        writeCode(endCode, stream);
        // Terminates code size block
        stream.writeByte((byte)0);
    }

    /**
     * Adds a byte to next data block.
     *
     * @param data data to add
     */

    private void addToBlock(byte data, ByteStream stream) {
        blockBuffer[blockLength++] = data;
        // The buffer is flushed at 254 bytes, so each length byte fits within the 255 a sub-block
        // allows.
        if (blockLength >= 254) {
            flushBlock(stream);
        }
    }

    private void clearHashTable(int count) {
        for (int i = 0; i < count; ++i) {
            hashKeys[i] = -1;
        }
    }

	/**
	 * Sends block to the output stream.
	 */
    private void flushBlock(ByteStream stream) {
        // flush the remaining data
        if (blockLength > 0) {
            // Each sub-block starts with its length byte. An empty buffer writes nothing, so no
            // zero-length block appears before the terminator.
            stream.writeByte(ByteBoxing.toByte(blockLength));
            stream.write(blockBuffer, 0, blockLength);
            blockLength = 0;
        }
    }

    private static int maxCodeOfSize(int bits) {
        // For example, 9 bits gives 511.
        return (1 << bits) - 1;
    }

    /**
     * Writes a code to the bit buffer.
     *
     * @param code code to write
     */
    private void writeCode(int code, ByteStream stream) {
        // Bits that were already emitted are masked off, and the new code is placed above the
        // pending bits.
        bitBuffer &= bitMasks[bitCount];
        if (bitCount > 0) {
            bitBuffer |= (code << bitCount);
        } else {
            bitBuffer = code;
        }

        // Whole bytes are emitted until fewer than 8 pending bits remain.
        bitCount += currentCodeSize;
        while (bitCount >= 8) {
            addToBlock((byte) (bitBuffer & 0xFF), stream);
            bitBuffer >>= 8;
            bitCount -= 8;
        }

        // If table or clear is waiting - then increase table or clear.
        if (nextCode > maxCode || clearPending) {
            if (clearPending) {
                currentCodeSize = resetCodeSize;
                maxCode = maxCodeOfSize(currentCodeSize);
                clearPending = false;
            } else {
                currentCodeSize++;
                if (currentCodeSize == 12) {
                    maxCode = 4096;
                } else {
                    maxCode = maxCodeOfSize(currentCodeSize);
                }
            }
        }

        // After the end code, any leftover bits are written as a final partial byte, and the
        // partial sub-block is flushed.
        if (code == endCode) {
            // Dump buffer left content when end code is written.
            while (bitCount > 0) {
                addToBlock((byte) (bitBuffer & 0xFF), stream);
                bitBuffer >>= 8;
                bitCount -= 8;
            }

            // Block end
            flushBlock(stream);
        }
    }
}
