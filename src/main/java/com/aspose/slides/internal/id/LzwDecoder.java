/*
 * Decodes LZW codes supplied by the subclass's readNextCode into a caller's byte buffer, keeping
 * table and partial-string state between calls. The first call expects a clear code and creates
 * the string table. Each later call first writes the tail of a string that did not fit last time,
 * then loops over codes: clear resets the table, end stops, literals are copied, and table codes
 * are expanded by outputString; addEntry extends the table along the way. Results come back in a
 * StyleKey whose enabled flag means success, index is the byte count written and label is the
 * error text.
 */
package com.aspose.slides.internal.id;

import com.aspose.slides.internal.color.StyleKey;

/**
 * The basic LZW decoder class. Internal usage only.
 */
public abstract class LzwDecoder extends CodeTableBase {
    /**
     * Only the first decode call reads the opening clear code and builds the table.
     */
    private boolean isFirstCode = true;
    /**
     * Entries link backward: an entry's index minus its prefixLength is its prefix entry, and a
     * negative result ends the chain.
     */
    private StringTableEntry[] stringTable;
    /**
     * Set by outputString when a string runs past the requested length; flushPending writes the
     * rest on the next call.
     */
    private int pendingIndex;
    private int pendingLength;
    /**
     * Literals are kept as their byte value and table entries as initialCodeLimit plus the entry
     * index, so any value at or above initialCodeLimit refers to the table; -1 means no previous
     * code.
     */
    private int previousCode;
    private int tableLength;
    private int initialCodeLimit;

    protected LzwDecoder(int tableBitsSize, int reserveCount) {
        super(tableBitsSize, reserveCount);
    }

    public void reset() {
    }

    private static StringTableEntry[] createStringTable(int dictionarySize) {
        StringTableEntry[] array = new StringTableEntry[dictionarySize];
        for (int i = 0; i < dictionarySize; i++) {
            array[i] = new StringTableEntry();
        }
        return array;
    }

    /**
     * bufferOffset is the number of bytes to produce: the loop runs while outputLength is below
     * it.
     */
    public StyleKey decode(byte[] outputBuffer, int bufferOffset) {
        int outputLength = 0;
        StyleKey readCode;
        String errorMessage = null;
        boolean success = true;

        if (isFirstCode) {
            // first code MUST BE <CC>
            readCode = readCode().copy();
            if (!readCode.enabled) {
                success = false;
                errorMessage = readCode.label;
            } else {
                if (readCode.index == getClearCode()) {
                    increaseCodeSize();

                    // initialize string table
                    stringTable = createStringTable(4096 - getFirstFreeCode());

                    tableLength = 0;
                    previousCode = -1;
                    // This equals the clear code value and is the base used to tell literal
                    // previous codes from table ones.
                    initialCodeLimit = 1 << getCodeSize();
                } else if (readCode.index == getEndCode()) {
                    // With a target of zero the loop below is skipped and the call reports success
                    // with nothing written.
                    bufferOffset = 0;
                } else {
                    success = false;
                    errorMessage = "Failed to decode. The first compression code should be <CC>. Table is not ready.";
                }
            }

            isFirstCode = false;
        } else {
            int[] hostageLimit = new int[]{outputLength};
            // Writes the leftover bytes of the string cut short last call and sets outputLength
            // past them.
            flushPending(outputBuffer, hostageLimit, bufferOffset);
            outputLength = hostageLimit[0];
        }

        if (success) {
            while (outputLength < bufferOffset) {
                // The width grows before the next read, so that code is read at the new size; for
                // root 8, after 254 entries, width goes from 9 to 10.
                if (tableLength >= getMaxCode()) {
                    growCodeSize();
                }

                readCode = readNextCode().copy();
                if (!readCode.enabled) {
                    success = false;
                    errorMessage = readCode.label;
                    break;
                }

                // Clear code means that table should be reset
                if (readCode.index == getClearCode()) {
                    increaseCodeSize();
                    // With no previous code, the next code adds no entry; the existing array is
                    // reused and overwritten.
                    previousCode = -1;
                    tableLength = 0;
                    continue;
                }

                // EOD check
                if (readCode.index == getEndCode()) {
                    break;
                }

                // the code is a single literal byte
                if (readCode.index < getClearCode()) {
                    // The literal becomes the last byte of a new entry built on the previous code,
                    // unless previousCode is -1.
                    byte currentCharacter = (byte) readCode.index;
                    outputBuffer[outputLength++] = currentCharacter;
                    int[] hostageLimit = new int[]{tableLength};
                    addEntry(currentCharacter, stringTable, hostageLimit, previousCode, initialCodeLimit);
                    tableLength = hostageLimit[0];
                    previousCode = readCode.index;
                } else {
                    int tableEntryIndex = readCode.index - getFirstFreeCode();

                    // A known code is written out first, and its first byte completes the entry
                    // for previous string plus that byte.
                    if (tableEntryIndex < tableLength) {
                        int[] hostageLimit = new int[]{outputLength};
                        byte firstCharacter = outputString(tableEntryIndex, outputBuffer, hostageLimit, bufferOffset);
                        outputLength = hostageLimit[0];
                        int[] hostageLimit2 = new int[]{tableLength};
                        addEntry(firstCharacter, stringTable, hostageLimit2, previousCode, initialCodeLimit);
                        tableLength = hostageLimit2[0];
                    } else {
                        // code is not in the table yet: the new entry is built from the previous code
                        tableEntryIndex = tableLength;
                        // The unknown code must be the entry about to be made: the previous string
                        // plus its own first byte, so it is added before it is written.
                        if (previousCode >= initialCodeLimit) {
                            StringTableEntry previousEntry = stringTable[previousCode - initialCodeLimit].copy();
                            int[] hostageLimit = new int[]{tableLength};
                            addEntry(previousEntry.firstChar, stringTable, hostageLimit, previousCode, initialCodeLimit);
                            tableLength = hostageLimit[0];
                        } else if (previousCode >= 0) {
                            int[] hostageLimit = new int[]{tableLength};
                            addEntry((byte) previousCode, stringTable, hostageLimit, previousCode, initialCodeLimit);
                            tableLength = hostageLimit[0];
                        } else {
                            success = false;
                            errorMessage = "The first compressed code is incorrect. String table is not created yet.";
                            break;
                        }

                        int[] hostageLimit3 = new int[]{outputLength};
                        // Writes the entry just added, which sits at tableLength - 1.
                        outputString(tableLength - 1, outputBuffer, hostageLimit3, bufferOffset);
                        outputLength = hostageLimit3[0];
                    }
                    previousCode = initialCodeLimit + tableEntryIndex;
                }
            }
        }

        // On a failed read, index still reports the bytes written before the failure.
        StyleKey status = new StyleKey();
        status.enabled = success;
        status.index = outputLength;
        status.label = errorMessage;

        return status;
    }

    // reads the next LZW code from the stream
    protected StyleKey readCode() {
        StyleKey currentReadStatus;
        currentReadStatus = readNextCode().copy();
        return currentReadStatus;
    }

    // Reads the next code from the stream. Implementation depends on stream format.
    protected abstract StyleKey readNextCode();

    /**
     * tableLength is a one-element array so the incremented count reaches the caller; once the
     * table is full, nothing is added. stringLength counts bytes after the first, so an entry
     * spans stringLength + 1 bytes: literal plus one byte gives 1, and a 3-byte prefix entry plus
     * one gives 3.
     */
    private static void addEntry(byte currentCharacter, StringTableEntry[] stringTable, int[] tableLength, int previousCode, int initialCodeLimit) {
        int tableEntryIndex;

        if (tableLength[0] < stringTable.length) {
            if (previousCode >= initialCodeLimit) {
                tableEntryIndex = previousCode - initialCodeLimit;
                StringTableEntry previousEntry = stringTable[tableEntryIndex].copy();

                // add new entry to the table
                StringTableEntry newEntry = new StringTableEntry();
                newEntry.lastChar = currentCharacter;
                newEntry.stringLength = previousEntry.stringLength + 1;
                // The distance back to the prefix entry; prefix at 5 and new slot 9 give 4.
                newEntry.prefixLength = tableLength[0] - tableEntryIndex;
                newEntry.firstChar = previousEntry.firstChar;
                newEntry.copyTo(stringTable[tableLength[0]++]);
            } else if (previousCode >= 0) {
                StringTableEntry newEntry = new StringTableEntry();
                newEntry.lastChar = currentCharacter;

                // previousCode is the current code index, to which newEntry points to
                // previousCode + 1 gives us index (in the table) of the entry, which has prefix = previousCode
                // and contributes with one character
                newEntry.prefixLength = tableLength[0] + previousCode + 1;
                newEntry.stringLength = 1;
                newEntry.firstChar = (byte) previousCode;
                newEntry.copyTo(stringTable[tableLength[0]++]);
            }
        }
    }

    /**
     * Steps back along the pending chain past links that would land at or beyond bufferOffset,
     * counting them in elementDecoded. It then writes lastChar of the remaining links from
     * pendingOutputPosition - 1 down to 0. The skipped count becomes the new pendingLength; if the
     * tail fits, that count is 0.
     */
    private void flushPending(byte[] outputBuffer, int[] outputPosition, int bufferOffset) {
        int pendingOutputPosition;
        if (pendingLength > 0) {
            StringTableEntry entry = stringTable[pendingIndex].copy();
            int elementDecoded = 0;
            int currentEntryIndex = pendingIndex;
            pendingOutputPosition = pendingLength;

            while (pendingOutputPosition > bufferOffset) {
                pendingOutputPosition--;

                // find the previous entry
                currentEntryIndex = currentEntryIndex - entry.prefixLength;
                elementDecoded = elementDecoded + 1;

                if (currentEntryIndex < 0) {
                    break;
                }

                // copy entry next to the current string
                stringTable[currentEntryIndex].copyTo(entry);
            } // while

            // we will start writing from the current pendingLength

            outputPosition[0] = pendingOutputPosition - 1;

            while (outputPosition[0] >= 0) {
                // write the last character
                outputBuffer[outputPosition[0]--] = entry.lastChar;

                // find the previous entry
                currentEntryIndex = currentEntryIndex - entry.prefixLength;
                if (currentEntryIndex < 0) {
                    break;
                }

                stringTable[currentEntryIndex].copyTo(entry);
            }

            // get actual output position
            outputPosition[0] = pendingOutputPosition;

            //update pendingLength
            pendingLength = elementDecoded;
        }
    }

    /**
     * Writes the entry's string from its last byte, at outputPosition[0] + stringLength, backward
     * to its first byte. For example, position 10, stringLength 3 and limit 12 give pendingLength
     * 2, so two bytes land at 10 and 11, two stay pending and the position becomes 12. It returns
     * the first byte, which the caller uses as the new entry's last byte.
     */
    private byte outputString(int currentEntryIndex, byte[] outputBuffer, int[] outputPosition, int bufferOffset) {
        StringTableEntry entry = stringTable[currentEntryIndex].copy();
        int pendingOutputPosition = outputPosition[0] + entry.stringLength;
        byte firstCharacter;
        int elementDecoded = entry.stringLength + 1;

        if (pendingOutputPosition >= bufferOffset) {
            pendingLength = pendingOutputPosition - bufferOffset + 1;

            elementDecoded -= pendingLength;
            pendingIndex = currentEntryIndex;

            //write only [outputPosition, entry.stringLength]; the rest of the string should be processed when flushPending is called
            while (pendingOutputPosition >= bufferOffset) {
                pendingOutputPosition--;

                currentEntryIndex = currentEntryIndex - entry.prefixLength;
                if (currentEntryIndex < 0) {
                    break;
                }
                stringTable[currentEntryIndex].copyTo(entry);
            }
        } else {
            pendingLength = 0;
            outputBuffer[pendingOutputPosition--] = entry.lastChar;
            currentEntryIndex = currentEntryIndex - entry.prefixLength;
        }

        // write the string
        while (currentEntryIndex >= 0) {
            stringTable[currentEntryIndex].copyTo(entry);

            outputBuffer[pendingOutputPosition--] = entry.lastChar;
            currentEntryIndex = currentEntryIndex - entry.prefixLength;
        }

        firstCharacter = entry.firstChar;

        outputBuffer[outputPosition[0]] = firstCharacter;

        outputPosition[0] += elementDecoded;

        return firstCharacter;
    }


}
