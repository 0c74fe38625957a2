package com.aspose.slides.internal.io2;

/**
 * Every call holds this wrapper's private lock. Two wrappers around the same stream, or direct use
 * of the inner stream, are not excluded by it.
 */
class SynchronizedStream extends ByteStream {
    private ByteStream s;
    private final Object lock;

    SynchronizedStream(ByteStream stream) {
        this.s = stream;
        this.lock = new Object();
    }

    public boolean canRead() {
        synchronized (lock) {
            return s.canRead();
        }
    }

    public boolean canSeek() {
        synchronized (lock) {
            return s.canSeek();
        }
    }

    public boolean canWrite() {
        synchronized (lock) {
            return s.canWrite();
        }
    }

    public long getLength() {
        synchronized (lock) {
            return s.getLength();
        }
    }

    public long getPosition() {
        synchronized (lock) {
            return s.getPosition();
        }
    }

    public void setPosition(long value) {
        synchronized (lock) {
            s.setPosition(value);
        }
    }

    public void flush() {
        synchronized (lock) {
            s.flush();
        }
    }

    public int read(byte[] buffer, int offset, int count){
        synchronized (lock) {
            return s.read(buffer, offset, count);
        }
    }

    public int readByte(){
        synchronized (lock) {
            return s.readByte();
        }
    }

    /**
     * Each call locks on its own, so a seek followed by a read is two separate lock holds. Callers
     * that need the pair together must synchronize outside.
     */
    public long seek(long offset, int origin) {
        synchronized (lock) {
            return s.seek(offset, origin);
        }
    }
    /**
     * @param value An <see cref="T:System.Int64" /> that specifies the desired length of the current stream in bytes.
     */
    public void setLength(long value) {
        synchronized (lock) {
            s.setLength(value);
        }
    }

    public void write(byte[] buffer, int offset, int count) {
        synchronized (lock) {
            s.write(buffer, offset, count);
        }
    }
    /**
     * Writes a byte to the current position in the stream and advances the
     * position within the stream by one byte.
     *
     * @param value The byte to write to the stream.
     */
    public void writeByte(byte value) {
        synchronized (lock) {
            s.writeByte(value);
        }
    }
}
