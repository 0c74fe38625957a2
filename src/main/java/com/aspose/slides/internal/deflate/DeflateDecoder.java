package com.aspose.slides.internal.deflate;

import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.zlib.ZlibException;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Inflates raw DEFLATE data read from a stream. Once the compressed data ends, the stream is left
 * just after it, so that a trailer that follows can be read from the stream.
 */
class DeflateDecoder {
    private final OffsetStream input;
    private final byte[] buffer = new byte[8192];
    private Inflater inflater;

    DeflateDecoder(OffsetStream input) {
        this.input = input;
    }

    /**
     * Starts a new decoding.
     */
    final void init() {
        if (inflater != null) {
            inflater.end();
        }
        inflater = new Inflater(true);
    }

    /**
     * Inflates into destination from offset until count bytes are written or the compressed data
     * ends, and returns the number of bytes written.
     */
    final int inflate(byte[] destination, int offset, int count) {
        int total = 0;
        boolean alreadyFinished = inflater.finished();
        try {
            while (total < count && !inflater.finished()) {
                if (inflater.needsInput()) {
                    int read = input.readInto(buffer, 0, buffer.length);
                    if (read <= 0) {
                        break;
                    }
                    inflater.setInput(buffer, 0, read);
                }
                int n = inflater.inflate(destination, offset + total, count - total);
                if (n == 0 && inflater.needsDictionary()) {
                    throw new ZlibException("A preset dictionary is needed.");
                }
                total += n;
            }
        } catch (DataFormatException e) {
            throw new ZlibException("Bad compressed data: " + e.getMessage(), e);
        }
        if (!alreadyFinished && inflater.finished()) {
            // give back the bytes read past the end of the compressed data
            int unused = inflater.getRemaining();
            if (unused > 0) {
                input.seek(-unused, 1);
            }
        }
        return total;
    }

    final boolean finished() {
        return inflater.finished();
    }
}
