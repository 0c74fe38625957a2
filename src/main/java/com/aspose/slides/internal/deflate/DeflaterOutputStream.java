/*
 * Compresses everything written to it through a ZStream and forwards the compressed bytes to
 * baseStream; reading, seeking and positioning throw. The ZStream and the 8192-byte output buffer
 * are created on first use. close runs finish, which drains the compressor and, when writeTrailer
 * is set, appends a CRC-32 of the uncompressed data and its length. close then ends the ZStream
 * and closes baseStream unless leaveOpen is set.
 */
package com.aspose.slides.internal.deflate;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.compression.DeflateException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.StringHelper;

public class DeflaterOutputStream extends ByteStream {
    protected ByteStream baseStream;
    protected byte[] buffer;
    protected int bufferSize = 8192;
    private final int level;
    private final boolean leaveOpen;
    /**
     * Besides enabling the trailer, this flag is passed to the ZStream as its checksum switch.
     */
    private final boolean writeTrailer;
    private ZStream zstream;
    private boolean disposed;
    private Crc32 checksum;

    public DeflaterOutputStream(ByteStream baseStream, int level, boolean writeTrailer, boolean leaveOpen) {
        this.baseStream = baseStream;
        this.leaveOpen = leaveOpen;
        this.level = level;
        this.writeTrailer = writeTrailer;
        if (this.writeTrailer) {
            this.checksum = new Crc32();
        }

    }

    public boolean canRead() {
        return this.baseStream.canRead();
    }

    public boolean canSeek() {
        return this.baseStream.canSeek();
    }

    public boolean canWrite() {
        return this.baseStream.canWrite();
    }

    public long getLength() {
        return this.baseStream.getLength();
    }

    public long getPosition() {
        throw new NotImplementedException();
    }

    public void setPosition(long value) {
        throw new NotImplementedException();
    }
    private ZStream ensureStream() {
        if (this.zstream == null) {
            this.zstream = new ZStream();
            this.zstream.status = 0;
            // configure replaces the state that the ZStream constructor built, applying the chosen
            // level and checksum flag.
            this.zstream.configure(this.level, this.writeTrailer);
        }
        return zstream;
    }
    private byte[] ensureBuffer() {
        if (this.buffer == null) {
            this.buffer = new byte[this.bufferSize];
        }
        return this.buffer;
    }

    public void close() {
        // close sets baseStream to null at its end, so a second close returns here without writing
        // anything.
        if (this.baseStream == null) {
            return;
        }
        try {
            this.finish();
        } finally {
            // ensureStream never returns null, so end always runs; if nothing was written, this
            // creates a ZStream only to end it.
            if (ensureStream() != null)
                this.zstream.end();
            if (!(this.leaveOpen)) {
                this.baseStream.close();
            }
            this.baseStream = null;
        }
    }
    public void flush() {
        this.baseStream.flush();
    }


    public int read(byte[] buffer, int offset, int count) {
        throw new NotImplementedException();
    }

    public long seek(long offset, int origin) {
        throw new NotImplementedException();
    }

    public void setLength(long value) {
        this.baseStream.setLength(value);
    }

    public void write(byte[] buffer, int offset, int count) {
        // The checksum covers the raw bytes before compression.
        if (this.checksum != null) {
            this.checksum.update(buffer, offset, count);
        }
        if (count == 0) {
            return;
        }

        ensureStream().input = buffer;
        this.zstream.nextIn = offset;
        this.zstream.availIn = count;
        // Each pass hands deflate the whole buffer and writes out what it produced. The loop stops
        // once all input is consumed and the buffer was not filled, because a full buffer means
        // more output may be waiting. If 20000 bytes deflate to 9000, the first pass writes 8192
        // bytes and the second writes 808.
        do {
            this.zstream.output = ensureBuffer();
            this.zstream.nextOut = 0;
            this.zstream.availOut = this.buffer.length;
            int rc = this.zstream.deflate(false);
            // Return codes 0 and 1 are accepted; any other code aborts the write.
            if (rc != 0 && rc != 1) {
                throw new DeflateException("deflating error ");
            }
            this.baseStream.write(this.buffer, 0, this.buffer.length - this.zstream.availOut);
        } while (!(this.zstream.availIn == 0 && this.zstream.availOut != 0));
    }
    protected void dispose(boolean disposing) {
        // The disposed flag makes repeated dispose calls do nothing.
        if (!this.disposed) {
            if (disposing && this.baseStream != null) {
                this.close();
            }
            this.disposed = true;
        }
    }
    private void finish() {
        if (this.zstream == null) {
            return;
        }
        // With finish set, deflate runs until input is empty and the buffer has space left, which
        // drains the remaining compressed data.
        while (true) {
            this.zstream.output = ensureBuffer();
            this.zstream.nextOut = 0;
            this.zstream.availOut = this.buffer.length;
            int rc = this.zstream.deflate(true);
            if (rc != 1 && rc != 0) {
                throw new DeflateException(StringHelper.format("deflating error."));
            }
            if (this.buffer.length - this.zstream.availOut > 0) {
                this.baseStream.write(this.buffer, 0, this.buffer.length - this.zstream.availOut);
            }
            if (this.zstream.availIn == 0 && this.zstream.availOut != 0) {
                break;
            }
        }
        this.flush();
        if (this.writeTrailer) {
            int crc32 = this.checksum.getValue();
            this.baseStream.write(BitConverter.getBytesInt32(crc32), 0, 4);
            // The length field holds the byte count modulo 2^32, so 5,000,000,000 bytes is written
            // as 705,032,704.
            int length = (int)(this.checksum.getTotalBytes() & 0xFFFFFFFFL);
            this.baseStream.write(BitConverter.getBytesInt32(length), 0, 4);
        }
    }
}
