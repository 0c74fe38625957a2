/*
 * Encodes bytes with LZW, keeping the string table as a trie packed into the flat int array
 * nodeTable. Each node spans stride ints: slot 0 holds its code, and slot b + 1 holds the relative
 * offset to the child for byte b, or 0 if there is none. The first clearCode2 nodes are the
 * single-byte roots. initialize must run before encode; encode walks the trie across calls,
 * leaving the current node in prefixCode, and hands each emitted code to the subclass through
 * writeCode. finish emits the last unfinished match.
 */
package com.aspose.slides.internal.deflate;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.encoding.EncoderStateException;
import com.aspose.slides.internal.io3.ArgbPalette;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

abstract class LzwEncoder extends LzwCodeTable {
    /**
     * -1 marks that initialize has not run, and encode rejects that state.
     */
    private int tableSize = -1;
    private int lastCode = -1;
    private int nextFreeSlot;
    private int clearCode2;
    /**
     * Holds one code slot plus one child slot per root symbol.
     */
    private int stride;
    private int maxError;
    private int[] nodeTable;
    private ArgbPalette dictionary;
    private boolean started;
    /**
     * Holds the offset of the current trie node in nodeTable, not a code.
     */
    private int prefixCode;

    protected LzwEncoder(int maxCodeBits, int minCodeBits) {
        super(maxCodeBits, minCodeBits);
    }

    public final void initialize() {
        // With 8 code bits, this gives a starting code size of 9, 256 roots and a stride of 257.
        this.setCodeSize(this.getCodeBits() + 1);
        this.clearCode2 = 1 << this.getCodeBits();
        this.stride = this.clearCode2 + 1;
        this.resetTable();
        this.updateMaxCode();
        this.started = false;
    }

    public void finish(int encodeFlags) {
        if (this.started) {
            this.writeCode(this.nodeTable[this.prefixCode]);
        }
    }

    public final void encode(byte[] bytes, int count) {
        if (bytes == null) {
            throw new ArgumentNullException("values");
        } else if (this.tableSize == -1) {
            throw new EncoderStateException("StartEncoding method was not called first.");
        } else {
            if (count > 0) {
                int startIndex = 0;
                if (!this.started) {
                    // The first call emits the clear code and starts at the root for the first
                    // byte, which then counts as consumed.
                    this.writeCode(this.getClearCode());
                    // The added and subtracted 2 cancel, leaving byte value times stride, which is
                    // the offset of that byte's root.
                    this.prefixCode = (2 + (bytes[0] & 255) - 2) * this.stride;
                    startIndex = 1;
                    this.started = true;
                }

                int[] currentNodeTable = this.nodeTable;
                int index = this.prefixCode;
                SearchResult result;
                // This branch runs only when the maximum code bits are 3 and maxError is positive.
                // It may follow an existing branch whose colour is close enough instead of
                // matching bytes exactly.
                if (this.getMaxBits() == 3 && this.maxError > 0) {
                    Rgb lossyEncodingColor = new Rgb();
                    lossyEncodingColor.red = 0;
                    lossyEncodingColor.green = 0;
                    lossyEncodingColor.blue = 0;
                    int bitIndex = 0;

                    while(true) {
                        // The search starts from the current node at the byte after bitIndex. Its
                        // bitLength is the first position it could not match, and its offset is
                        // the deepest node reached.
                        result = this.searchPaths(bytes, count, bitIndex + 1, index, TypeCasts.toInt64Clamped(0L, 9), lossyEncodingColor.copy()).copy();
                        bitIndex = result.bitLength;
                        if (bitIndex >= count) {
                            // All remaining bytes matched, so the reached node becomes the pending
                            // prefix for the next call.
                            index = result.offset;
                            break;
                        }

                        int byteValue = bytes[bitIndex] & 255;
                        int pathOffset = result.offset + byteValue + 1;
                        Debug.assertTrue(currentNodeTable[pathOffset] == 0, "The best lossy node has a descendant.");
                        // Links the unmatched byte to a new node at nextFreeSlot, emits the
                        // matched node's code, and restarts from that byte's root, as the exact
                        // branch below does.
                        currentNodeTable[pathOffset] = this.nextFreeSlot - pathOffset;
                        currentNodeTable[this.nextFreeSlot] = this.getFirstFreeCode() + this.tableSize++;
                        this.nextFreeSlot = (this.clearCode2 + this.tableSize) * this.stride;
                        this.writeCode(currentNodeTable[result.offset]);
                        if (this.tableSize > this.getMaxCode()) {
                            this.incrementCodeSize();
                        }

                        if (this.getCodeSize() == 12 && this.tableSize == this.getMaxCode()) {
                            this.writeCode(this.getClearCode());
                            this.resetCodeSize();
                            this.resetTable();
                        }

                        index = (2 + byteValue - 2) * this.stride;
                    }
                } else {
                    for(int i = startIndex; i < count; ++i) {
                        int byteValue = bytes[i] & 255;
                        int pathOffset = index + byteValue + 1;
                        // An existing child extends the match, and links are relative. With stride
                        // 257, node 0 and byte 5, pathOffset is 6; if nextFreeSlot was 65792 the
                        // stored link is 65786, and following it gives 0 + 6 + 65786 = 65792.
                        if (currentNodeTable[pathOffset] != 0) {
                            index += byteValue + 1 + currentNodeTable[pathOffset];
                        } else {
                            currentNodeTable[pathOffset] = this.nextFreeSlot - pathOffset;
                            // The new node's code is getFirstFreeCode() plus the table size before
                            // the increment, and the next node slot follows directly after it.
                            currentNodeTable[this.nextFreeSlot] = this.getFirstFreeCode() + this.tableSize++;
                            this.nextFreeSlot = (this.clearCode2 + this.tableSize) * this.stride;
                            // The longest match ends here, so its code is emitted and matching
                            // restarts at the root of the byte that did not fit; the new child is
                            // not entered.
                            this.writeCode(currentNodeTable[index]);
                            // The code size grows once the table size passes the current maximum
                            // code.
                            if (this.tableSize > this.getMaxCode()) {
                                this.incrementCodeSize();
                            }

                            // At 12 bits with a full table, a clear code is sent and both the code
                            // size and the trie start over.
                            if (this.getCodeSize() == 12 && this.tableSize == this.getMaxCode()) {
                                this.writeCode(this.getClearCode());
                                this.resetCodeSize();
                                this.resetTable();
                            }

                            index = (2 + byteValue - 2) * this.stride;
                        }
                    }
                }

                // Carrying the match over lets input arrive in chunks without breaking strings at
                // chunk edges.
                this.prefixCode = index;
            }

        }
    }

    protected abstract void writeCode(int code);

    /**
     * Returns the squared RGB distance between two packed colours with the carried error added,
     * once in full and once halved, and keeps the smaller result. For red 100 against 90 with
     * error 4, full gives 14² = 196 and half gives 12² = 144, so 144 is returned.
     */
    private static long colorDistance(int a, int b, boolean aIsClear, boolean bIsClear, Rgb errorVector) {
        // A transparent entry never matches an opaque one.
        if (aIsClear != bIsClear) {
            return 33554432L;
        } else if (aIsClear) {
            // Two clear colours count as identical.
            return 0L;
        } else {
            int aRed = a >> 16 & 255;
            int aGreen = a >> 8 & 255;
            int aBlue = a & 255;
            int bRed = b >> 16 & 255;
            int bGreen = b >> 8 & 255;
            int bBlue = b & 255;
            int fullRed = aRed - bRed + errorVector.red;
            int fullGreen = aGreen - bGreen + errorVector.green;
            int fullBlue = aBlue - bBlue + errorVector.blue;
            int halfRed = aRed - bRed + errorVector.red / 2;
            int halfGreen = aGreen - bGreen + errorVector.green / 2;
            int halfBlue = aBlue - bBlue + errorVector.blue / 2;
            // The sums are masked to 32 bits and compared as unsigned values.
            long fullDistance = fullRed * fullRed + fullGreen * fullGreen + fullBlue * fullBlue & 4294967295L;
            long halfDistance = halfRed * halfRed + halfGreen * halfGreen + halfBlue * halfBlue & 4294967295L;
            return (fullDistance & 4294967295L) < (halfDistance & 4294967295L) ? fullDistance : halfDistance;
        }
    }

    /**
     * Computes the error carried to the next byte: the colour difference plus three quarters of
     * the incoming error, so a red difference of 10 with error 8 gives 16. If either colour is
     * clear, the error resets to zero.
     */
    private static Rgb blendColors(int a, int b, boolean aIsClear, boolean bIsClear, Rgb errorVector) {
        if (!aIsClear && !bIsClear) {
            int aRed = a >> 16 & 255;
            int aGreen = a >> 8 & 255;
            int aBlue = a & 255;
            int bRed = b >> 16 & 255;
            int bGreen = b >> 8 & 255;
            int bBlue = b & 255;
            Rgb rgb = new Rgb();
            rgb.red = (short) (aRed - bRed + errorVector.red * 3 / 4);
            rgb.green = (short) (aGreen - bGreen + errorVector.green * 3 / 4);
            rgb.blue = (short) (aBlue - bBlue + errorVector.blue * 3 / 4);
            return rgb;
        } else {
            Rgb result = new Rgb();
            result.red = 0;
            result.green = 0;
            result.blue = 0;
            return result;
        }
    }

    private void resetTable() {
        if (this.nodeTable == null) {
            // The array is allocated once for 4095 nodes, which is 1,052,415 ints with stride 257;
            // later resets clear it in place.
            this.nodeTable = new int[4095 * this.stride];
        } else {
            SystemArray2.clearRange(this.nodeTable, 0, this.nodeTable.length);
        }

        for(int i = 0; i < this.clearCode2; ++i) {
            // Each root stores its byte value as its code, and new nodes begin right after the
            // roots.
            this.nodeTable[this.stride * i] = i;
        }

        this.tableSize = 0;
        this.nextFreeSlot = this.clearCode2 * this.stride;
    }

    // Depth-first search for the longest existing code path whose colours stay within the allowed error.
    private SearchResult searchPaths(byte[] bytes, int count, int bitLength, int offset, long errorMagnitude, Rgb errorVector) {
        // The result starts as the node itself, so if no child fits, the search stops at offset
        // with bitLength unchanged.
        SearchResult result = new SearchResult();
        result.offset = offset;
        result.bitLength = bitLength;
        result.cost = errorMagnitude;
        if (bitLength > count - 1) {
            return result;
        } else {
            int thisByte = bytes[bitLength] & 255;
            int thisColor = this.dictionary.getEntry(thisByte);

            // Slot i holds the link for byte i - 1, and only existing children are tried.
            for(int i = 1; i < this.stride; ++i) {
                int currentNodeTable;
                if ((currentNodeTable = this.nodeTable[offset + i]) != 0) {
                    int nextOffset = offset + i + currentNodeTable;
                    int prevByte = i - 1;
                    int prevColor = this.dictionary.getEntry(prevByte);
                    // Identical bytes cost nothing, and a byte equal to lastCode is treated as
                    // clear.
                    long distance = thisByte == prevByte ? 0L : colorDistance(thisColor, prevColor, thisByte == this.lastCode, prevByte == this.lastCode, errorVector.copy());
                    if ((distance & 4294967295L) <= (long)this.maxError) {
                        Rgb colorDiff = blendColors(thisColor, prevColor, thisByte == this.lastCode, prevByte == this.lastCode, errorVector.copy()).copy();
                        SearchResult node = this.searchPaths(bytes, count, bitLength + 1, nextOffset, errorMagnitude + TypeCasts.toInt64Clamped(distance, 10), colorDiff.copy()).copy();
                        // A longer match wins; between matches of equal length, the lower
                        // accumulated cost wins.
                        if (node.bitLength > result.bitLength || node.bitLength == result.bitLength && node.cost < result.cost) {
                            node.copyTo(result);
                        }
                    }
                }
            }

            return result;
        }
    }

    /**
     * Holds a search outcome: the node offset reached, the byte position reached and the
     * accumulated cost. copy gives an independent instance, and results are copied before they are
     * kept or passed on.
     */
    static class SearchResult extends ValueBase {
        public int offset;
        public int bitLength;
        public long cost;

        public SearchResult() {
        }

        /**
         * With a null dest, the values go into a new instance that is not returned.
         */
        public void copyTo(SearchResult dest) {
            SearchResult dst = dest == null ? new SearchResult() : dest;
            dst.offset = this.offset;
            dst.bitLength = this.bitLength;
            dst.cost = this.cost;
        }

        public SearchResult copy() {
            SearchResult dest = new SearchResult();
            this.copyTo(dest);
            return dest;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        private boolean sameValues(SearchResult other) {
            return this.offset == other.offset && this.bitLength == other.bitLength && this.cost == other.cost;
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectUtil.referenceEquals(null, obj)) {
                return false;
            } else if (ObjectUtil.referenceEquals(this, obj)) {
                return true;
            } else {
                return !(obj instanceof SearchResult) ? false : this.sameValues((SearchResult)obj);
            }
        }

        @Override
        public void CloneTo(Object target) {
            this.copyTo((SearchResult)target);
        }
    }

    /**
     * Holds the error vector as signed RGB components, carried from byte to byte during the lossy
     * search.
     */
    static class Rgb extends ValueBase {
        public short red;
        public short green;
        public short blue;

        public Rgb() {
        }

        public void copyTo(Rgb dest) {
            Rgb dst = dest == null ? new Rgb() : dest;
            dst.red = this.red;
            dst.green = this.green;
            dst.blue = this.blue;
        }

        public Rgb copy() {
            Rgb dest = new Rgb();
            this.copyTo(dest);
            return dest;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        private boolean sameValues(Rgb other) {
            return other.red == this.red && other.green == this.green && other.blue == this.blue;
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectUtil.referenceEquals(null, obj)) {
                return false;
            } else if (ObjectUtil.referenceEquals(this, obj)) {
                return true;
            } else {
                return !(obj instanceof Rgb) ? false : this.sameValues((Rgb)obj);
            }
        }

        @Override
        public void CloneTo(Object target) {
            this.copyTo((Rgb)target);
        }
    }
}
