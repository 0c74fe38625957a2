package com.aspose.slides.internal.id;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.iostreams.StreamContainer;
import com.aspose.slides.internal.color.StyleKey;

/**
 * A decoder class that reads LZW-encoded data, stored in length-prefixed blocks, from a stream container.
 */
public class StreamDecoder extends LzwDecoder {
    private final StreamContainer streamContainer;

    private byte[] buffer;
    private int bitBuffer;
    private int bitCount;
    private int lastBits;
    private int bufferPos;
    private int savedCodeSize;
    private int codeMask;
    private int bufferLimit;
    /**
     * Index in buffer where block data starts. The default of 1 leaves buffer[0] free for the
     * length byte that readBlockHeader reads.
     */
    private final int bufferOffset;

    /**
     * Initializes a new instance of the StreamDecoder class.
     *
     * @param dataProvider The container to read LZW-encoded bytes from.
     * @param bitCount     Specifies the minimal size in bits for the compression codes.
     */
    public StreamDecoder(StreamContainer dataProvider, int bitCount) {
        this(dataProvider, bitCount, 0, 1);
    }


    /**
     * For internal usage. Initializes a new instance of the StreamDecoder class.
     *
     * @param dataProvider   The container to read LZW-encoded bytes from.
     * @param bitCount       Specifies the minimal size in bits for the compression codes.
     * @param codeLimitDeduct Value passed to the base code table.
     * @param bufferOffset   The offset within internal block buffer of the first usable byte.
     */
    protected StreamDecoder(StreamContainer dataProvider, int bitCount, int codeLimitDeduct, int bufferOffset) {
        super(bitCount, codeLimitDeduct);

        if (dataProvider == null) {
            throw new ArgumentNullException("streamContainer");
        }

        streamContainer = dataProvider;

        this.bufferOffset = bufferOffset;

        // 255 is the largest length one byte can state, so a whole block always fits after the
        // leading offset bytes.
        buffer = new byte[255 + this.bufferOffset];

        codeMask = (1 << getCurrentCodeSize()) - 1;

        // A limit equal to the position means nothing is buffered, so the first readNextCode call
        // loads a block.
        bufferLimit = this.bufferOffset;
        bufferPos = this.bufferOffset;
    }

    /**
     * Reads the next code from the stream and returns it with flags describing its status.
     *
     * @return A status indicating the result of the read operation and the next code value.
     */
    @Override
    protected StyleKey readNextCode() {

        StyleKey result = new StyleKey();

        result.enabled = true;
        int value = getEndCode();

        // Each byte is added above the bits already held, so codes come out least significant bit
        // first. Example: with 9-bit codes, two bytes give 16 bits; one code takes 9 and 7 stay
        // for the next code.
        while (bitCount < getCurrentCodeSize()) {
            if (bufferPos < bufferLimit) {
                // Masking with 0xff stops a negative byte from sign-extending over the upper bits.
                bitBuffer |= (0xff & (buffer[bufferPos++])) << bitCount;
                bitCount += 8;
            } else {
                StyleKey status = readBlockHeader().copy();
                if (!status.enabled) {
                    return status;
                }

                bufferLimit = status.index;

                // A zero-length block ends the data. The loop stops with bufferLimit at 0, so no
                // bits are taken and the end code is returned.
                if (bufferLimit <= 0) {
                    break;
                }
                bufferLimit += bufferOffset;
                bufferPos = bufferOffset;
            }
        }

        if (bufferLimit > 0) {
            value = bitBuffer & codeMask;
            // Saves the state before this code is consumed so rewindBits can undo it.
            lastBits = bitBuffer;
            bitBuffer = bitBuffer >> getCurrentCodeSize();
            savedCodeSize = bitCount;
            bitCount -= getCurrentCodeSize();
        }

        result.index = value;
        return result;
    }

    // Keeps shifting the bit position by one until a clear code is read.
    @Override
    protected StyleKey readCode() {
        StyleKey status = this.readNextCode().copy();
        // Until the clear code is found, each miss rewinds and retries one bit later. A failed
        // read or the zero-length block ends the search.
        while (bufferLimit != 0 && status.enabled && status.index != getClearCode()) {
            rewindBits();
            status = this.readNextCode().copy();
        }
        return status;
    }

    /**
     * Restores the bits held before the last code and drops one, so the next read starts one bit
     * further on.
     */
    protected void rewindBits() {
        bitBuffer = lastBits;
        bitBuffer = bitBuffer >> 1;
        bitCount = savedCodeSize;
        bitCount--;
    }

    @Override
    protected void onCodeSizeChanged() {
        // Keeps the mask in step with the code width; for example, 10 bits gives 0x3FF.
        codeMask = (1 << getCurrentCodeSize()) - 1;
    }

    // Reads the next block: a length byte followed by that many data bytes.
    // Called when the data of the current block is used up.
    protected StyleKey readBlockHeader() {
        // On failure, enabled stays false and label holds the message. On success, index is the
        // block length, which is 0 for the terminator block.
        StyleKey result = new StyleKey();
        result.enabled = false;

        if (streamContainer.read(buffer, 0, 1) != 1) {
            result.label = "Unexpected end of stream. Cannot decompress data.";
        } else {
            //  get block size
            int blockSize = 0xff & buffer[0];

            //  try to read whole block
            if (streamContainer.read(buffer, 1, blockSize) == blockSize) {
                result.enabled = true;
                result.index = blockSize;
            } else {
                result.label = "Unexpected end of stream. Cannot decompress data.";
            }
        }

        return result;
    }

}
