package com.aspose.slides.internal.deflate;

import java.util.zip.Deflater;

/**
 * The compressor behind a ZStream. Input is taken through the stream's readInput (which keeps the
 * Adler-32 of the input when the checksum is on) and compressed output collects in the pending
 * buffer until the stream's flushPending moves it out. With the checksum on, the output is ZLIB
 * (header, DEFLATE data, Adler-32); without, raw DEFLATE.
 */
final class DeflateState {
    private static final int Z_OK = 0;
    private static final int Z_STREAM_END = 1;

    private ZStream stream;
    private Deflater deflater;
    private boolean checksumEnabled;
    private final byte[] input = new byte[16384];
    private byte[] pending = new byte[16384];
    private int pendingCount;
    private int nextPending;
    private boolean trailerWritten;

    boolean isChecksumEnabled() {
        return checksumEnabled;
    }

    void setChecksumEnabled(boolean value) {
        this.checksumEnabled = value;
    }

    byte[] getPending() {
        return pending;
    }

    int getPendingCount() {
        return pendingCount;
    }

    void setPendingCount(int value) {
        this.pendingCount = value;
    }

    int getNextPending() {
        return nextPending;
    }

    void setNextPending(int value) {
        this.nextPending = value;
    }

    /**
     * Binds the state to the stream at a compression level from 0 to 9 (other values give the
     * default) and, with the checksum on, queues the ZLIB header.
     */
    int initialize(ZStream stream, int level) {
        this.stream = stream;
        int javaLevel = level < 0 || level > 9 ? Deflater.DEFAULT_COMPRESSION : level;
        this.deflater = new Deflater(javaLevel, true);
        this.pendingCount = 0;
        this.nextPending = 0;
        this.trailerWritten = false;
        if (checksumEnabled) {
            stream.setChecksum(1L);
            int levelFlags = javaLevel == Deflater.DEFAULT_COMPRESSION || javaLevel == 6 ? 2
                    : javaLevel < 2 ? 0 : javaLevel < 6 ? 1 : 3;
            int cmf = 0x78;
            int flg = levelFlags << 6;
            flg += 31 - (cmf * 256 + flg) % 31;
            queue((byte) cmf);
            queue((byte) flg);
        }
        return Z_OK;
    }

    private void queue(byte b) {
        ensurePending(1);
        pending[nextPending + pendingCount] = b;
        pendingCount++;
    }

    private void ensurePending(int extra) {
        if (pendingCount == 0) {
            nextPending = 0;
        }
        if (nextPending + pendingCount + extra > pending.length) {
            byte[] bigger = new byte[Math.max(pending.length * 2, pendingCount + extra)];
            System.arraycopy(pending, nextPending, bigger, 0, pendingCount);
            pending = bigger;
            nextPending = 0;
        }
    }

    /**
     * Compresses the stream's input into its output. With finish, ends the data (and writes the
     * Adler-32) once all input is taken. Returns 1 when everything, trailer included, is out,
     * otherwise 0.
     */
    int deflate(boolean finish) {
        while (true) {
            if (pendingCount > 0) {
                stream.flushPending();
                if (stream.availOut == 0) {
                    return Z_OK;
                }
            }
            if (deflater.finished()) {
                if (checksumEnabled && !trailerWritten) {
                    long adler = stream.getChecksum() & 0xFFFFFFFFL;
                    queue((byte) (adler >>> 24));
                    queue((byte) (adler >>> 16));
                    queue((byte) (adler >>> 8));
                    queue((byte) adler);
                    trailerWritten = true;
                    continue;
                }
                return Z_STREAM_END;
            }
            if (deflater.needsInput()) {
                int n = stream.readInput(input, 0, input.length);
                if (n > 0) {
                    deflater.setInput(input, 0, n);
                } else if (finish) {
                    deflater.finish();
                } else {
                    return Z_OK;
                }
            }
            ensurePending(4096);
            int produced = deflater.deflate(pending, nextPending + pendingCount,
                    pending.length - nextPending - pendingCount);
            pendingCount += produced;
        }
    }

    int end() {
        if (deflater != null) {
            deflater.end();
        }
        return Z_OK;
    }
}
