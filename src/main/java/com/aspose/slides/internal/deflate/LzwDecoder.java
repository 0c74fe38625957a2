/*
 * Decodes LZW codes supplied by a subclass's readCode into the caller's buffer, one buffer-full
 * per decode call. Each table entry stores its last byte, a back-offset to its prefix entry, its
 * depth and its first byte, so a string is written from its end backwards by following the
 * offsets. A string that does not fit the buffer is written in part; pendingBytes and lastIndex
 * keep its tail, which the next call writes at the start of the buffer. The first call must meet a
 * clear code, which allocates the table.
 */
package com.aspose.slides.internal.deflate;

import com.aspose.slides.internal.io3.DecodeResult;
import com.aspose.slides.internal.xmlnames.InstanceFactory;
import com.aspose.slides.internal.xmlnames.TypeCasts;

abstract class LzwDecoder extends LzwCodeTable {

    /**
     * Number of bytes of the last string still owed to the caller; lastIndex names the table entry
     * that holds the string's final byte.
     */
    private int pendingBytes;
    private int lastIndex;
    private int tableCount;
    /**
     * Previous code in decoder numbering: values below dictionarySize are literal bytes and larger
     * values are dictionarySize plus a table index. After a clear it is -1, meaning there is no
     * prefix.
     */
    private int prevCode;
    private PathNode[] table;
    /**
     * Equals the clear code value, 1 << codeBits.
     */
    private int dictionarySize;
    private boolean firstCode = true;

    static {
        // Registers with TypeCasts a factory that builds new PathNode instances.
        TypeCasts.cacheFactory(PathNode.class, new InstanceFactory() {
            public PathNode newInstance() {
                return new PathNode();
            }

            @Override
            public Object create() {
                return newInstance();
            }
        });
    }

    protected LzwDecoder(int tableBitsSize, int maxBits) {
        super(tableBitsSize, maxBits);
    }

    private static PathNode[] createTable(int size) {
        PathNode[] pn = new PathNode[size];
        for (int i = 0; i < size; i++) {
            pn[i] = new PathNode();
        }
        return pn;
    }

    /**
     * Empty here; subclasses may override it.
     */
    public void reset() {
    }

    public final DecodeResult decode(byte[] buffer, int bytesToDecode) {
        String errorMessage = null;
        boolean success = true;
        int bytesNumberToOutput = 0;
        if (firstCode) {
            final DecodeResult rc = (readCode()).copy();
            if (!rc.success) {
                success = false;
                errorMessage = rc.message;
            } else {
                final int code = rc.count;
                if (code == getClearCode()) {
                    resetCodeSize();
                    // One entry for each code from the first free code up to 4096, which covers
                    // the 12-bit code space.
                    table = createTable(4096 - getFirstFreeCode());
                    tableCount = 0;
                    prevCode = -1;
                    dictionarySize = 1 << getCodeBits();
                } else if (code == getEndCode()) {
                    // When the end code comes first there is nothing to decode, so the loop below
                    // is skipped and the count is 0.
                    bytesToDecode = 0;
                } else {
                    success = false;
                    errorMessage = "Failed to decode. The first compression code should be <CC>. Table is not ready.";
                }
            }
            firstCode = false;
        } else {
            final int[] ref = new int[1];

            // Later calls first write any string tail left from the previous call, starting at
            // buffer index 0.
            flushPending(buffer, ref, bytesToDecode);
            bytesNumberToOutput = ref[0];
        }


        if (success) {
            while (bytesNumberToOutput < bytesToDecode) {
                // The width grows before the next code is read, once the table holds as many
                // entries as the current width allows.
                if (tableCount >= getMaxCode()) {
                    incrementCodeSize();
                }
                final DecodeResult rc = (readCode()).copy();
                if (!rc.success) {
                    success = false;
                    errorMessage = rc.message;
                    break;
                }
                final int code = rc.count;
                if (code == getClearCode()) {
                    // A clear code keeps the allocated table and overwrites it from index 0.
                    resetCodeSize();
                    prevCode = -1;
                    tableCount = 0;
                    continue;
                } else if (code == getEndCode()) {
                    break;
                } else if (code < getClearCode()) {
                    buffer[bytesNumberToOutput++] = (byte) code;
                    final int[] ref = new int[1];
                    ref[0] = tableCount;
                    // A literal's string begins with itself, so the new entry is the previous
                    // string plus this byte; when prevCode is -1 nothing is added.
                    addEntry((byte) code, table, ref, prevCode, dictionarySize);
                    tableCount = ref[0];
                    prevCode = code;
                    continue;
                } else {
                    // Stream codes become table indexes by subtracting the first free code; for
                    // example, with 8 root bits code 260 is index 2.
                    int curCode = code - getFirstFreeCode();
                    byte lastByte;
                    if (curCode < tableCount) {
                        final int[] ref2 = new int[1];
                        ref2[0] = bytesNumberToOutput;
                        // outputString returns the string's first byte, which completes the new
                        // entry: previous string plus that byte.
                        lastByte = outputString(curCode, buffer, ref2, bytesToDecode);
                        bytesNumberToOutput = ref2[0];
                        final int[] ref3 = new int[1];
                        ref3[0] = tableCount;
                        addEntry(lastByte, table, ref3, prevCode, dictionarySize);
                        tableCount = ref3[0];
                    } else {
                        // The code is not in the table yet, so its string must be the previous
                        // string plus that string's first byte; the entry is built first and then
                        // written out.
                        curCode = tableCount;
                        PathNode pnPrevCode;
                        if (prevCode >= dictionarySize) {
                            pnPrevCode = table[prevCode - dictionarySize].copy();
                            final int[] ref3 = new int[1];
                            ref3[0] = tableCount;
                            addEntry(pnPrevCode.mode, table, ref3, prevCode, dictionarySize);
                            tableCount = ref3[0];
                        } else if (prevCode < 0) {
                            success = false;
                            errorMessage =
                                    "The first compressed code is incorrect. String table is not created yet.";
                            break;
                        } else {
                            final int[] ref3 = new int[1];
                            ref3[0] = tableCount;

                            addEntry((byte) prevCode, table, ref3, prevCode, dictionarySize);
                            tableCount = ref3[0];
                        }

                        final int[] ref2 = new int[1];
                        ref2[0] = bytesNumberToOutput;
                        outputString(tableCount - 1, buffer, ref2, bytesToDecode);
                        bytesNumberToOutput = ref2[0];
                    }
                    // Stored in decoder numbering, not as a stream code.
                    prevCode = dictionarySize + curCode;
                }
            }
        }

        final DecodeResult result = new DecodeResult();
        result.success = success;
        result.count = bytesNumberToOutput;
        result.message = errorMessage;
        return result;
    }

    protected abstract DecodeResult readCode();


    /**
     * Appends an entry that extends prevCode's string by symbol, and does nothing when the table
     * is full or prevCode is -1. A literal prefix gives depth 1 and a weight that takes the index
     * below zero after one step: at index 5 with prefix byte 65 the weight is 71, and 5 - 71 =
     * -66. A table prefix gives weight equal to this index minus the parent's index, so
     * subtracting it lands on the parent.
     */
    private static void addEntry(byte symbol, PathNode[] table, int[] tableCount, int prevCode,
                                 int dictionarySize) {
        if (tableCount[0] >= table.length) {
            return;
        }
        if (prevCode >= dictionarySize) {
            int prevIndex = prevCode - dictionarySize;
            PathNode pnPrev = table[prevIndex].copy();
            final PathNode pnNew = new PathNode();
            pnNew.symbol = symbol;
            pnNew.depth = pnPrev.depth + 1;
            pnNew.weight = tableCount[0] - prevIndex;
            pnNew.mode = pnPrev.mode;
            pnNew.copyTo(table[tableCount[0]++]);
        } else if (prevCode >= 0) {
            final PathNode pnNew = new PathNode();

            pnNew.symbol = symbol;
            pnNew.weight = tableCount[0] + prevCode + 1;
            pnNew.depth = 1;
            pnNew.mode = (byte) prevCode;
            pnNew.copyTo(table[tableCount[0]++]);
        }
    }

    private void flushPending(byte[] buffer, int[] outputPosition, int bytesToDecode) {
        PathNode pnPending;
        int n;
        if (pendingBytes > 0) {
            pnPending = table[lastIndex].copy();
            n = 0;
            int idx = lastIndex;

            // While the tail is still longer than the buffer, its last bytes are left out of this
            // write and counted in n, so they stay pending.
            while (pendingBytes > bytesToDecode) {
                --pendingBytes;
                idx -= pnPending.weight;
                n++;
                if (idx < 0) {
                    break;
                }
                table[idx].copyTo(pnPending);
            }

            // Tail bytes are written right to left, ending at index 0.
            outputPosition[0] = pendingBytes - 1;
            while (outputPosition[0] >= 0) {
                buffer[outputPosition[0]--] = pnPending.symbol;
                idx -= pnPending.weight;
                if (idx < 0) {
                    break;
                }
                table[idx].copyTo(pnPending);
            }
            outputPosition[0] = pendingBytes;
            pendingBytes = n;
        }
    }

    /**
     * Writes the string of entry curCode starting at outputPosition and returns its first byte.
     * The string is depth + 1 bytes long: the last byte goes at the position plus depth, parents
     * fill leftwards, and the first byte (mode) goes at the start. Example: with bytesToDecode 10,
     * position 8 and depth 3 the string needs 8 to 11, so pendingBytes becomes 2, bytes 8 and 9
     * are written and the position advances to 10.
     */
    private byte outputString(int curCode, byte[] buffer, int[] outputPosition, int bytesToDecode) {
        PathNode pn = table[curCode].copy();
        int outPos = outputPosition[0] + pn.depth;
        int fromPendingCount = pn.depth + 1;
        if (outPos >= bytesToDecode) {
            pendingBytes = outPos - bytesToDecode + 1;
            fromPendingCount -= pendingBytes;
            lastIndex = curCode;
            // Steps past the entries whose bytes fall beyond the buffer without writing them.
            while (outPos >= bytesToDecode) {
                --outPos;
                curCode -= pn.weight;
                if (curCode < 0) {
                    break;
                }

                table[curCode].copyTo(pn);
            }
        } else {
            pendingBytes = 0;
            buffer[outPos--] = pn.symbol;
            curCode -= pn.weight;
        }
        while (curCode >= 0) {
            table[curCode].copyTo(pn);
            buffer[outPos--] = pn.symbol;
            curCode -= pn.weight;
        }
        buffer[outputPosition[0]] = pn.mode;
        outputPosition[0] += fromPendingCount;
        return pn.mode;
    }
}
