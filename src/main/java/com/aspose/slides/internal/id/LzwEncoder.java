package com.aspose.slides.internal.id;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.processing.BufferProcessor;
import com.aspose.slides.ms.System.SystemArray2;

public abstract class LzwEncoder extends CodeTableBase {
    private final BufferProcessor bufferProcessor;
    /**
     * Stays -1 until startEncoding runs, and encode refuses to work before that.
     */
    private int entryCount = -1;
    private int clearCodeValue;
    private int endCodeValue;
    /**
     * A trie stored in rows of endCodeValue ints. The row head holds the node's code, and slot row
     * + 1 + b holds the offset to the child row for byte b, or 0 when there is none. Example: for
     * 8-bit data, rows are 257 ints and byte b's root row starts at b * 257.
     */
    private int[] hashTable;
    private int nextSlot;
    private boolean hasStarted;
    private int currentIndex;

    protected LzwEncoder(BufferProcessor outputStream, int tableBitsSize, int reserveCount) {
        super(tableBitsSize, reserveCount);

        if (outputStream == null) {
            throw (new ArgumentNullException("bufferProcessor"));
        }
        bufferProcessor = outputStream;
    }

    protected BufferProcessor getBufferProcessor() {
        return bufferProcessor;
    }

    /**
     * Initializes the string table and internal variables.
     * After calling this method, the LZW encoder is ready to wait for data to encode.
     */
    public void startEncoding() {
        // The clear and end values must be set before resetTable, since the row layout depends on
        // them. Setting hasStarted to false makes the next data begin with a clear code.
        setCurrentCodeSize(getCodeSize() + 1);
        clearCodeValue = 1 << getCodeSize();
        endCodeValue = clearCodeValue + 1;
        resetTable();
        updateMaxCode();
        hasStarted = false;
    }

    /**
     * Method should be called for flushing all remaining data in intermediate buffers at the end of encoding.
     *
     * @param initialIndex Not used by this class.
     */
    public void finishEncoding(int initialIndex) {
        // Writes the code of the string still being matched, which encode holds back.
        if (hasStarted) {
            writeCode(hashTable[currentIndex]);
        }
    }

    /**
     * Encodes a specified array of bytes using LZW algorithm and passes encoded value to the internal stream processor
     * (BufferProcessor).
     * Method accepts an array of values to encode and the number of values to process.
     * Compression code is not written immediately, because LZW algorithm may require it to grow up.
     *
     * @param buffer      An array of bytes to compress.
     * @param bufferDelta The number of bytes to process.
     */
    public void encode(byte[] buffer, int bufferDelta) {
        if (buffer == null) {
            throw new ArgumentNullException("values");
        }
        if (entryCount == -1) {
            throw new IllegalArgumentException("LzwCompressorException:StartEncoding method was not called first.");
        }

        int i = 0;

        if (bufferDelta > 0) {
            if (!hasStarted) {
                writeCode(getClearCode());
                // the sequence starts with the first byte
                currentIndex = ((buffer[0] & 0xff) * endCodeValue);
                i = 1;
                hasStarted = true;
            }

            for (; i < bufferDelta; i++) {
                int currentByte = buffer[i] & 0xff;
                int nextIndex = currentIndex + currentByte + 1;
                int entryCode = hashTable[nextIndex];
                if (entryCode != 0) {
                    // The stored offset leads to the child row, extending the current string by
                    // this byte.
                    currentIndex = nextIndex + entryCode;
                } else {
                    int delta = nextSlot - nextIndex;
                    hashTable[nextIndex] = delta;
                    // Entry n lives at row clearCodeValue + n and gets code firstFreeCode + n.
                    hashTable[nextSlot] = getFirstFreeCode() + (entryCount++);
                    nextSlot = (clearCodeValue + entryCount) * endCodeValue;
                    // Outputs the code of the matched string without the new byte; that byte
                    // starts the next string.
                    writeCode(hashTable[currentIndex]);

                    // The width grows once entryCount passes what the current width can address.
                    if ((entryCount) > getMaxCode()) {
                        growCodeSize();
                    }

                    // if necessary, send Clear code and reset table
                    if (getCurrentCodeSize() == 12 && (entryCount == getMaxCode())) {
                        // The clear code goes out at 12 bits, before the width and table are
                        // reset. Example: 8-bit data resets after 4096 - 258 = 3838 entries.
                        writeCode(getClearCode());
                        increaseCodeSize();
                        resetTable();
                    }

                    // next entry
                    currentIndex = currentByte * endCodeValue;
                }
            }
        }
    }

    /**
     * Method should write current compression code to an underlying output stream.
     * This method is called in the Encode method frequently.
     *
     * @param code Compression code to write.
     */
    protected abstract void writeCode(int code);

    private void resetTable() {
        if (hashTable == null) {
            // Allocated once for up to 4095 rows and later cleared in place; 8-bit data needs
            // about a million ints.
            hashTable = new int[4095 * endCodeValue];
        } else {
            SystemArray2.clearRange(hashTable, 0, hashTable.length);
        }

        // Each literal's root row holds the literal as its code, and new rows start right after
        // them.
        for (int i = 0; i < clearCodeValue; i++) {
            hashTable[endCodeValue * i] = i;
        }

        entryCount = 0;
        nextSlot = clearCodeValue * endCodeValue;
    }

}
