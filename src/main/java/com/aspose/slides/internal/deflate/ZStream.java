/*
 * Holds the input and output buffers, cursors and running totals that a caller shares with its
 * DeflateState. The constructor builds a state with checksums on at level 6, and configure
 * replaces it with a new level and checksum flag. deflate and end delegate to that state, and end
 * discards it. The state calls flushPending to move compressed bytes from its pending buffer into
 * output and readInput to pull raw bytes from input; each advances the cursors and totals.
 */
package com.aspose.slides.internal.deflate;

import com.aspose.slides.internal.compression.DeflateException;
import com.aspose.slides.internal.deflate2.Adler32Checksum;
import com.aspose.slides.ms.System.StringHelper;

final class ZStream {
    public byte[] input;
    public int nextIn;
    public int availIn;
    public long totalIn;
    public byte[] output;
    public int nextOut;
    public int availOut;
    public long totalOut;
    DeflateState state;
    /**
     * Holds the Adler-32 of the bytes read so far as an unsigned 32-bit value in a long.
     */
    private long checksum;
    private int level = 6;
    public int windowBits = 15;
    public int status = 0;

    public final long getChecksum() {
        return this.checksum;
    }

    public final void setChecksum(long checksum) {
        this.checksum = checksum;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public ZStream() {
        if (this.initDeflate() != 0) {
            throw new DeflateException("Cannot initialize for deflate.");
        }
    }

    private int initDeflate() {
        return this.setupState(true);
    }

    public final int configure(int level, boolean checksumEnabled) {
        this.setLevel(level);
        return this.setupState(checksumEnabled);
    }

    private int setupState(boolean checksumEnabled) {
        this.state = new DeflateState();
        this.state.setChecksumEnabled(checksumEnabled);
        return this.state.initialize(this, this.getLevel());
    }

    public final int deflate(boolean finish) {
        if (this.state == null) {
            throw new DeflateException("No Deflate State!");
        } else {
            return this.state.deflate(finish);
        }
    }

    public final int end() {
        if (this.state == null) {
            throw new DeflateException("No Deflate State!");
        } else {
            int result = this.state.end();
            // After end, calls to deflate and end throw because state is null.
            this.state = null;
            return result;
        }
    }

    final void flushPending() {
        int length = this.state.getPendingCount();
        // At most availOut bytes are copied. With 300 pending and 100 free, 100 are copied, 200
        // remain and nextPending advances by 100; when a later call drains the rest, nextPending
        // returns to 0.
        if (length > this.availOut) {
            length = this.availOut;
        }

        if (length != 0) {
            // Throws instead of copying when the pending window or the output window would run
            // past its array.
            if (this.state.getPending().length <= this.state.getNextPending() || this.output.length <= this.nextOut || this.state.getPending().length < this.state.getNextPending() + length || this.output.length < this.nextOut + length) {
                throw new DeflateException(StringHelper.format("Invalid State. (pending.Length={0}, pendingCount={1})", this.state.getPending().length, this.state.getPendingCount()));
            } else {
                System.arraycopy(this.state.getPending(), this.state.getNextPending(), this.output, this.nextOut, length);
                this.nextOut += length;
                this.totalOut += (long)length;
                this.availOut -= length;
                this.state.setPendingCount(this.state.getPendingCount() - length);
                if (this.state.getPendingCount() == 0) {
                    this.state.setNextPending(0);
                } else {
                    this.state.setNextPending(this.state.getNextPending() + length);
                }
            }
        }
    }

    final int readInput(byte[] buffer, int offset, int size) {
        int length = this.availIn;
        if (length > size) {
            length = size;
        }

        // With nothing available, 0 is returned and no cursor or checksum changes.
        if (length == 0) {
            return 0;
        } else {
            this.availIn -= length;
            if (this.state.isChecksumEnabled()) {
                // The checksum is updated from input over the same bytes that are copied next.
                this.setChecksum(Adler32Checksum.update(this.getChecksum() & 
                        4294967295L, this.input, this.nextIn, length)
                        & 
                        4294967295L);
            }

            System.arraycopy(this.input, this.nextIn, buffer, offset, length);
            this.nextIn += length;
            this.totalIn += (long)length;
            return length;
        }
    }
}
