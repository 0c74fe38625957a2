package com.aspose.slides.internal.filters;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf2.StreamOutput;

/**
 * A PDF stream filter. On reading, decode turns the encoded data of a stream into its plain
 * data; on writing, write puts the /Filter entry (with its /DecodeParms) into the stream
 * dictionary and wrap gives the stream through which the plain data is written encoded.
 */
public interface StreamFilter {
    /**
     * Decodes inStream into outStream. filterNumber is the position of this filter in the /Filter
     * array, which selects its entry of a /DecodeParms array.
     */
    FilterResult decode(ByteStream inStream, ByteStream outStream, AttributeMap decodeDict, int filterNumber);

    /**
     * Writes the /Filter entry of the stream dictionary, and /DecodeParms where the filter has
     * parameters.
     */
    void write(StreamOutput writer);

    /**
     * A stream whose every write is encoded whole and appended to stream; its length is that of
     * stream, so the growth of the length is the encoded size.
     */
    ByteStream wrap(ByteStream stream);

    /**
     * The base of the streams returned by wrap: each write is encoded by encode and passed on.
     * Writes are not joined, so each one must hold a complete piece of data (PDF streams are
     * written in one call).
     */
    abstract class EncodingStream extends ByteStream {
        private final ByteStream target;

        protected EncodingStream(ByteStream target) {
            this.target = target;
        }

        protected abstract byte[] encode(byte[] buffer, int offset, int count);

        @Override
        public boolean canRead() {
            return false;
        }

        @Override
        public boolean canSeek() {
            return false;
        }

        @Override
        public boolean canWrite() {
            return true;
        }

        @Override
        public long getLength() {
            return target.getLength();
        }

        @Override
        public long getPosition() {
            return target.getPosition();
        }

        @Override
        public void setPosition(long value) {
            throw new NotSupportedException("An encoding stream cannot seek.");
        }

        @Override
        public void flush() {
            target.flush();
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            throw new NotSupportedException("An encoding stream cannot be read.");
        }

        @Override
        public long seek(long offset, int origin) {
            throw new NotSupportedException("An encoding stream cannot seek.");
        }

        @Override
        public void setLength(long value) {
            throw new NotSupportedException("An encoding stream cannot change its length.");
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            byte[] encoded = encode(buffer, offset, count);
            target.write(encoded, 0, encoded.length);
        }
    }
}
