/*
 * Serves characters from a decoded buffer that fill() refreshes from the byte stream one block at
 * a time. Every read method first checks that the reader is open. It then takes characters from
 * charPos up to charLen and calls fill() whenever they run out, and a false return from fill()
 * means the text has ended. The first fill that has four bytes, or the whole text if shorter,
 * settles the encoding and strips a mark or preamble once; later fills only decode. Disposal sets
 * the stream to null, which every later read reports as an ObjectDisposedException.
 */
package com.aspose.slides.internal.io2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.encoding.Decoder;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;

/**
 * Reads text from a byte stream in an encoding, UTF-8 unless one is given. With byte order mark
 * detection (the default) a leading UTF-8, UTF-16 or UTF-32 mark chooses the encoding; a leading
 * preamble of the given encoding is skipped either way. Disposing the reader disposes the stream.
 */
public class PeekableReader extends TextReader {
    private static final int DEFAULT_BUFFER_SIZE = 4096;

    private ByteStream stream;
    private Encoding2 encoding;
    private Decoder decoder;
    private final byte[] byteBuffer;
    /**
     * Decoded characters; fill() puts a new array here on each call rather than reusing the old
     * one.
     */
    private char[] charBuffer;
    /**
     * Next character to hand out; charPos never passes charLen, and charPos == charLen means the
     * buffer is spent.
     */
    private int charPos;
    private int charLen;
    /**
     * Both flags are cleared after the first block that can be judged, so a mark or preamble is
     * only looked for at the start of the text.
     */
    private boolean detectEncoding;
    private boolean checkPreamble;
    /**
     * Fewer than four leading bytes are held here until more arrive, so a mark split across two
     * stream reads is still recognised.
     */
    private byte[] pending = new byte[0];
    /**
     * Set once a stream read returns 0; after that fill() reads no more and reports the end as
     * soon as the buffer is spent.
     */
    private boolean endOfStream;

    public PeekableReader(ByteStream stream) {
        this(stream, Encoding2.getDefault(), true);
    }

    public PeekableReader(ByteStream stream, boolean detectEncodingFromByteOrderMarks) {
        this(stream, Encoding2.getDefault(), detectEncodingFromByteOrderMarks);
    }

    public PeekableReader(ByteStream stream, Encoding2 encoding) {
        this(stream, encoding, true);
    }

    public PeekableReader(ByteStream stream, Encoding2 encoding, boolean detectEncodingFromByteOrderMarks) {
        this(stream, encoding, detectEncodingFromByteOrderMarks, DEFAULT_BUFFER_SIZE);
    }

    public PeekableReader(ByteStream stream, Encoding2 encoding, boolean detectEncodingFromByteOrderMarks, int bufferSize) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        if (encoding == null) {
            throw new ArgumentNullException("encoding");
        }
        if (!stream.canRead()) {
            throw new ArgumentException("Stream was not readable.");
        }
        if (bufferSize <= 0) {
            throw new ArgumentOutOfRangeException("bufferSize", "Positive number required.");
        }
        this.stream = stream;
        this.encoding = encoding;
        this.decoder = encoding.getDecoder();
        // A buffer size below 128 is raised to 128, so bufferSize 16 still reads 128 bytes at a
        // time.
        this.byteBuffer = new byte[Math.max(bufferSize, 128)];
        this.charBuffer = new char[0];
        this.detectEncoding = detectEncodingFromByteOrderMarks;
        // An encoding without a preamble never needs the preamble check.
        this.checkPreamble = encoding.getPreamble().length > 0;
    }

    public PeekableReader(String path) {
        this(path, Encoding2.getDefault(), true);
    }

    public PeekableReader(String path, boolean detectEncodingFromByteOrderMarks) {
        this(path, Encoding2.getDefault(), detectEncodingFromByteOrderMarks);
    }

    public PeekableReader(String path, Encoding2 encoding) {
        this(path, encoding, true);
    }

    public PeekableReader(String path, Encoding2 encoding, boolean detectEncodingFromByteOrderMarks) {
        // The reader owns the opened file stream and closes it when disposed.
        this(openFile(path), encoding, detectEncodingFromByteOrderMarks);
    }

    private static ByteStream openFile(String path) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        if (path.length() == 0) {
            throw new ArgumentException("Empty path name is not legal.");
        }
        // FileMode.Open, FileAccess.Read, FileShare.Read
        return new FileStream(path, 3, 1, 1, DEFAULT_BUFFER_SIZE);
    }

    /**
     * The encoding in use, which byte order mark detection may have changed after the first read.
     */
    public Encoding2 getEncoding() {
        return encoding;
    }

    public Encoding2 getCurrentEncoding() {
        return encoding;
    }

    public ByteStream getBaseStream() {
        return stream;
    }

    public boolean getEndOfStream() {
        ensureOpen();
        // This may pull and decode the next block, but those characters stay buffered, so asking
        // loses no text.
        return charPos >= charLen && !fill();
    }

    /**
     * Drops buffered text, so that reading goes on from the stream's current position.
     */
    public void discardBufferedData() {
        // The decoder is replaced so bytes it held from the old position do not leak into new
        // text; byte order mark detection, once done, is not done again.
        charPos = 0;
        charLen = 0;
        pending = new byte[0];
        endOfStream = false;
        decoder = encoding.getDecoder();
    }

    @Override
    protected void disposeCore(boolean disposing) {
        // Fields are cleared in finally so the reader counts as closed even if closing the stream
        // throws.
        try {
            if (disposing && stream != null) {
                stream.close();
            }
        } finally {
            stream = null;
            charPos = 0;
            charLen = 0;
            super.disposeCore(disposing);
        }
    }

    @Override
    public int peek() {
        ensureOpen();
        // Unlike read(), charPos is left alone, so the next peek or read sees the same character.
        if (charPos >= charLen && !fill()) {
            return -1;
        }
        return charBuffer[charPos];
    }

    @Override
    public int read() {
        ensureOpen();
        if (charPos >= charLen && !fill()) {
            return -1;
        }
        return charBuffer[charPos++];
    }

    /**
     * Reads up to count characters; returns 0 at the end of the text.
     */
    public int read(char[] buffer, int index, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer", "Buffer cannot be null.");
        }
        if (index < 0 || count < 0) {
            throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Non-negative number required.");
        }
        if (buffer.length - index < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        ensureOpen();
        int total = 0;
        // Keeps refilling until count characters are copied or the text ends, so a short result
        // means the end; asking for 10 with 6 buffered copies 6, fills, then copies 4.
        while (count > 0) {
            if (charPos >= charLen && !fill()) {
                break;
            }
            int n = Math.min(count, charLen - charPos);
            System.arraycopy(charBuffer, charPos, buffer, index, n);
            charPos += n;
            index += n;
            count -= n;
            total += n;
        }
        return total;
    }

    @Override
    public int readBlock(char[] array, int offset, int count) {
        return read(array, offset, count);
    }

    @Override
    public String readLine() {
        ensureOpen();
        // At the end of the text null comes back, while a last line with no line break is still
        // returned; text ending in a break gives no extra empty line.
        if (charPos >= charLen && !fill()) {
            return null;
        }
        MutableString sb = new MutableString();
        while (true) {
            // A line ends at '\r', '\n' or the pair "\r\n"; for "a\r\nb" the first call returns
            // "a" and skips both break characters, the second returns "b".
            for (int i = charPos; i < charLen; i++) {
                char ch = charBuffer[i];
                if (ch == '\r' || ch == '\n') {
                    sb.appendCharRange(charBuffer, charPos, i - charPos);
                    charPos = i + 1;
                    // When '\r' is the last buffered character, fill() loads the next block so a
                    // '\n' at its start still counts as the same break; fill() has reset charPos
                    // to 0, where that '\n' would be.
                    if (ch == '\r' && (charPos < charLen || fill()) && charBuffer[charPos] == '\n') {
                        charPos++;
                    }
                    return sb.toString();
                }
            }
            // No break in this block: keep the text so far and carry on into the next block.
            sb.appendCharRange(charBuffer, charPos, charLen - charPos);
            charPos = charLen;
            if (!fill()) {
                return sb.toString();
            }
        }
    }

    @Override
    public String readToEnd() {
        ensureOpen();
        MutableString sb = new MutableString();
        // Appends each block whole and marks it spent before asking for the next.
        while (charPos < charLen || fill()) {
            sb.appendCharRange(charBuffer, charPos, charLen - charPos);
            charPos = charLen;
        }
        return sb.toString();
    }

    /**
     * Reads the rest of the text, as {@link #readToEnd()}.
     */
    public String readString() {
        return readToEnd();
    }

    private void ensureOpen() {
        if (stream == null) {
            throw new ObjectDisposedException(null, "Cannot read from a closed TextReader.");
        }
    }

    /**
     * Decodes the next block of bytes into the character buffer. Returns false at the end of the
     * text.
     */
    private boolean fill() {
        // Reset first so that a false return leaves the buffer empty.
        charPos = 0;
        charLen = 0;
        // A pass can yield no characters, as when short leading bytes are held back, so reading
        // repeats until some come out or the stream ends.
        while (charLen == 0) {
            if (endOfStream) {
                return false;
            }
            int read = stream.read(byteBuffer, 0, byteBuffer.length);
            byte[] bytes;
            int offset = 0;
            int length;
            // Held-back bytes go in front of the new ones in a fresh array; byteBuffer itself is
            // used when nothing is pending.
            if (pending.length > 0) {
                bytes = new byte[pending.length + read];
                System.arraycopy(pending, 0, bytes, 0, pending.length);
                System.arraycopy(byteBuffer, 0, bytes, pending.length, read);
                pending = new byte[0];
            } else {
                bytes = byteBuffer;
            }
            // In byteBuffer only the first read bytes are valid, while a merged array is exactly
            // full.
            length = bytes == byteBuffer ? read : bytes.length;
            // A read of 0 ends the stream; the bytes in hand are still decoded below, with the
            // decoder told to flush.
            if (read == 0) {
                endOfStream = true;
            }
            if (detectEncoding || checkPreamble) {
                // A mark can only be judged once four bytes (or the whole text) are at hand.
                if (length < 4 && !endOfStream) {
                    pending = java.util.Arrays.copyOf(bytes, length);
                    continue;
                }
                // A detected mark takes precedence, and the given encoding's preamble is matched
                // only when no mark was found; text starting EF BB BF gives offset 3, so decoding
                // starts at the fourth byte.
                offset = detectEncoding ? detectEncoding(bytes, length) : 0;
                if (offset == 0 && checkPreamble) {
                    offset = skipPreamble(bytes, length);
                }
                detectEncoding = false;
                checkPreamble = false;
            }
            int count = length - offset;
            // Sized from the encoding's maximum for count bytes, plus two spare slots.
            char[] chars = new char[encoding.getMaxCharCount(count) + 2];
            charLen = decoder.getChars(bytes, offset, count, chars, 0, endOfStream);
            charBuffer = chars;
        }
        return true;
    }

    private int detectEncoding(byte[] b, int length) {
        int cp = 0;
        int skip = 0;
        // The four-byte FF FE 00 00 mark is tested before FF FE, which are its own first two
        // bytes, so it is not taken for the two-byte mark.
        if (length >= 4 && b[0] == (byte) 0xFF && b[1] == (byte) 0xFE && b[2] == 0 && b[3] == 0) {
            cp = 12000;
            skip = 4;
        } else if (length >= 2 && b[0] == (byte) 0xFF && b[1] == (byte) 0xFE) {
            cp = 1200;
            skip = 2;
        } else if (length >= 2 && b[0] == (byte) 0xFE && b[1] == (byte) 0xFF) {
            cp = 1201;
            skip = 2;
        } else if (length >= 3 && b[0] == (byte) 0xEF && b[1] == (byte) 0xBB && b[2] == (byte) 0xBF) {
            cp = 65001;
            skip = 3;
        } else if (length >= 4 && b[0] == 0 && b[1] == 0 && b[2] == (byte) 0xFE && b[3] == (byte) 0xFF) {
            cp = 12001;
            skip = 4;
        }
        if (cp != 0) {
            // The decoder is replaced along with the encoding so the rest of the text is decoded
            // by the detected one, which getEncoding reports from then on.
            encoding = cp == 65001 ? Encoding2.getUtf8() : Encoding2.getEncoding(cp);
            decoder = encoding.getDecoder();
        }
        return skip;
    }

    private int skipPreamble(byte[] b, int length) {
        byte[] preamble = encoding.getPreamble();
        // The preamble length is returned only when its bytes match exactly at the start;
        // otherwise 0 so nothing is skipped.
        if (length < preamble.length) {
            return 0;
        }
        for (int i = 0; i < preamble.length; i++) {
            if (b[i] != preamble[i]) {
                return 0;
            }
        }
        return preamble.length;
    }
}
