/*
 * Tokenizes PDF syntax directly from a ByteStream, using the stream's own position as the only
 * cursor. Peeks save and restore that position, and word and name readers step back with unread
 * onto the byte that ended the token, so successive calls can be chained. Literal and hex strings
 * are read up to their closing byte. readStreamData scans raw bytes in chunks through the shared
 * buffer field until it meets the ENDSTREAM or ENDOBJ keyword. The lexer owns the stream and
 * disposes it.
 */
package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfString;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

public class CosLexer implements IDisposable {
    private final ByteStream stream;

    /**
     * The stream being tokenized; reading from it advances the lexer too.
     */
    public final ByteStream getBaseStream() {
        return stream;
    }

    public final long getPosition() {
        return stream.getPosition();
    }

    /**
     * Peeks rather than reads, so the check leaves the position unchanged; any negative byte
     * counts as the end.
     */
    public final boolean isEof() {
        return peekByte() < 0;
    }

    /**
     * The stream is repositioned with seek(0, 0) before anything is read; unread, rewind and
     * readStreamData all do position arithmetic on the stream's own positions.
     */
    public CosLexer(ByteStream stream) {
        this.stream = stream;
        this.stream.seek(0, 0);
    }

    public final void setPosition(long value) {
        stream.setPosition(value);
    }

    /**
     * Steps back exactly one byte, so callers use it only right after a readByte that consumed a
     * byte; they skip it at end of stream, where nothing was consumed.
     */
    public final void unread() {
        setPosition(getPosition() - 1);
    }

    public final void rewind(long delta) {
        setPosition(getPosition() - delta);
    }

    /**
     * Returns the rest of the current line without its line-end byte, or null at end of stream.
     * The terminating CR or LF is consumed, so for a CR LF pair the next call returns an empty
     * string for the LF.
     */
    public final String readToken() {
        if (isEof()) {
            return null;
        }

        int b;
        MutableString line = new MutableString();
        while ((b = readByte()) != -1 && !isEol(b)) {
            line.appendChar((char) b);
        }

        return line.toString();
    }

    public final int readByte() {
        return stream.readByte();
    }

    /**
     * Reads one byte and restores the saved position, so the byte (negative at end of stream) is
     * returned without being consumed.
     */
    public final int peekByte() {
        long pos = stream.getPosition();
        int b = stream.readByte();
        stream.setPosition(pos);
        return b;
    }

    /**
     * Like peekByte but cast to char, so end of stream comes back as (char) -1, the value
     * readKeyword and readLimitedToken test for.
     */
    public final char peekChar() {
        long pos = stream.getPosition();
        char result = (char) stream.readByte();
        stream.setPosition(pos);
        return result;
    }

    /**
     * The position is restored after readKeyword, so the whitespace and comments it skipped are
     * also left unconsumed.
     */
    public final String peekToken() {
        long origPos = getPosition();
        String result = readKeyword();
        setPosition(origPos);

        return result;
    }

    public final int readBytes(byte[] buffer) {
        return stream.read(buffer, 0, buffer.length);
    }

    public final int readBytes(byte[] buffer, int offset, int count) {
        return stream.read(buffer, offset, count);
    }

    public final long readLong() {
        return parseLong();
    }

    public final int readInt() {
        return parseInt();
    }

    /**
     * When the word does not parse, the exception is swallowed and 0 is returned with the word's
     * bytes still consumed; for example, an empty word before '<' gives 0.
     */
    public final long parseLong() {
        skipWhitespace();
        String value;
        long result = 0;
        value = readWord();
        try {
            result = ByteBoxing.parseLong(value);
        } catch (RuntimeException ignored) {
        }

        return result;
    }

    /**
     * Same as parseLong with int parsing; unparsable text also yields 0.
     */
    public final int parseInt() {
        skipWhitespace();
        String value;
        int result = 0;
        value = readWord();
        try {
            result = ByteBoxing.parseInt(value);
        } catch (RuntimeException ignored) {
        }

        return result;
    }

    /**
     * Consumes whitespace bytes and '%' comments and leaves the stream on the first other byte. A
     * comment runs to its CR or LF, which the outer loop then sees as whitespace, so '  % note'
     * followed by a line end and ' 12' stops before the 1.
     */
    public final void skipWhitespace() {
        int b = readByte();
        while (isWhitespace(b) || b == '%') {
            if (b == '%') {
                // skip all line
                b = readByte();

                while (!isEol(b) && b != -1) {
                    b = readByte();
                }
            } else {
                b = readByte();
            }
        }

        // found not whitespace byte, rewind to it's position
        if (b != -1) {
            unread();
        }
    }

    /**
     * Read next delimited keyword
     */
    public final String readKeyword() {
        skipWhitespace();
        MutableString token = new MutableString();

        // Collects bytes until a delimiter, ']' or end of stream, peeking first so the stopping
        // byte stays unread; for input '/Type' the result is empty because '/' is a delimiter.
        char ch = peekChar();
        while (!isDelimiter(ch) && !isCloseBracket(ch) && ch != (char) -1) {
            token.appendChar(ch);
            readByte();   // advance
            ch = peekChar();
        }

        return token.toString();
    }

    /**
     * Stops at whitespace, ']', '[', '<', '(' or '/', or once maxLength characters are collected;
     * unlike readKeyword, ')' and '>' do not end the token.
     */
    public final String readLimitedToken(int maxLength) {
        skipWhitespace();
        int b = peekChar();

        MutableString token = new MutableString(maxLength);
        while ((!isWhitespace(b)) && (!isCloseBracket(b)) && b != (char) -1 && token.getLength() < maxLength && b !=
                '[' && b != '<' && b != '(' &&
                b != '/') {
            token.appendChar((char) b);
            readByte(); // Read next byte and try again
            b = peekChar();
        }

        return token.toString();
    }

    /**
     * Expects the stream on the leading '/', which it consumes, then collects bytes until a
     * delimiter or end of stream, leaving the delimiter unread. A '#' followed by two hex digits
     * is decoded, so '#20' becomes character 32.
     */
    public final PdfName readName() {
        int b;
        Debug.assertTrue(readByte() == '/', "CosName should start from /"); // $NON-NLS-1$
        MutableString buf = new MutableString();
        b = readByte();
        while (b != -1) {
            char ch = (char) b;

            if (ch == '#') {
                char ch1 = (char) readByte();
                char ch2 = (char) readByte();

                // check that next two characters are hexadecimal digits
                if (isHexDigit(ch1) && isHexDigit(ch2)) {
                    String hex = StringHelper.format("{0}{1}", ch1, ch2); // $NON-NLS-1$
                    buf.appendChar((char) ByteBoxing.parseLong(hex, 16));
                    b = readByte();
                } else {
                    // If either byte after '#' is not a hex digit, the second byte is pushed back,
                    // the first is handled as the next byte, and the '#' is kept literally.
                    unread();
                    b = ch1;
                    buf.appendChar(ch);
                }
            } else if (isDelimiter(ch)) {
                break;
            } else {
                buf.appendChar(ch);
                b = readByte();
            }
        }

        // found a delimiter, rewind to it's position
        if (b != -1) {
            unread();
        }

        return PdfName.fromString(buf.toString());
    }

    /**
     * Stops at space, CR, LF, '<', '[', '(', a zero byte or end of stream and steps back onto the
     * stopping byte; tabs, '/' and ']' do not stop it, so '12]' is returned whole.
     */
    public final String readWord() {
        int b;
        MutableString buf = new MutableString();
        while ((b = readByte()) != ' ' &&
                b != '\n' &&
                b != '\r' &&
                b != '<' &&
                b != '[' &&
                b != '(' &&
                b != 0 &&
                b != -1) {
            buf.appendChar((char) b);
        }

        // found non-word byte, rewind to it's position
        if (b != -1) {
            unread();
        }

        return buf.toString();
    }

    /**
     * Nested parentheses are counted in braces, so '(a(b)c)' yields 'a(b)c': the inner pair is
     * kept, and the outer ')' ends the string without being appended.
     */
    public final PdfString readLiteralString() {

        int braces = 1;

        char c = (char) readByte();
        // Found a hex string so handle it differently.
        if (c == '<') {
            return readHexString();
        }

        Debug.assertTrue(c == '(', StringHelper.format("parseCOSString string should start with '(' or '<' and" + " not " +
                "'{0}'", c)); // $NON-NLS-1$

        MutableString buffer = new MutableString();

        int b = readByte();
        // -2 means no byte is pending; -1 cannot serve because it stands for end of stream.
        int nextByte = -2;

        while (braces > 0 && b != -1) {
            c = (char) b;
            // Decrease braces; an endstream line right after the bracket closes the string.
            if (c == ')') {
                braces--;

                // checkEndstreamLine may force braces to 0 when the bytes after this ')' match its
                // patterns, which ends the string even if inner parentheses were unbalanced.
                braces = checkEndstreamLine(braces);

                if (braces != 0) {
                    buffer.appendChar(c);
                }
            } else if (c == '(') {
                braces++;
                buffer.appendChar(c);
            } else if (c == '\\') {
                char next = (char) readByte();
                switch (next) {
                    case 'n':
                        buffer.appendChar('\n');
                        break;
                    case 'r':
                        buffer.appendChar('\r');
                        break;
                    case 't':
                        buffer.appendChar('\t');
                        break;
                    case 'b':
                        buffer.appendChar('\b');
                        break;
                    case 'f':
                        buffer.appendChar('\f');
                        break;
                    case '(':
                    case '\\':
                        buffer.appendChar(next);
                        break;
                    case ')':
                        // An escaped ')' does not change braces, but if checkEndstreamLine closes
                        // the string here, the backslash is kept as text and the loop ends.
                        braces = checkEndstreamLine(braces);

                        if (braces != 0) {
                            buffer.appendChar(next);
                        } else {
                            buffer.appendChar('\\');
                        }
                        break;
                    // A backslash before a line end drops every following CR and LF; the first
                    // other byte is passed to the next iteration through nextByte.
                    case '\n':
                    case '\r':
                        nextByte = readByte();

                        while (isEol(nextByte) && nextByte != -1) {
                            nextByte = readByte();
                        }
                        break;
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':

                        // Up to three octal digits are read, and a non-octal byte that ends the
                        // run is kept in nextByte. For '\53', 53 in base 8 gives character 43.
                        MutableString value = new MutableString();

                        value.appendChar(next);

                        // 2nd digit
                        b = readByte();

                        c = (char) b;
                        if (c >= '0' && c <= '7') {
                            value.appendChar(c);

                            // 3rd digit
                            b = readByte();
                            c = (char) b;
                            if (c >= '0' && c <= '7') {
                                value.appendChar(c);
                            } else {
                                nextByte = b;
                            }
                        } else {
                            nextByte = b;
                        }

                        char character = (char) ByteBoxing.parseLong(value.toString(), 8);

                        buffer.appendChar(character);
                        break;
                    default:
                        // Dropping the backslash
                        buffer.appendChar(next);
                        break;
                }
            } else {
                buffer.appendChar(c);
            }

            // Read the next byte, unless we have set it up above
            if (nextByte != -2) {
                b = nextByte;
                nextByte = -2;
            } else {
                b = readByte();
            }
        }

        // Put back the byte read past the string.
        if (b != -1) {
            unread();
        }

        return new PdfString(buffer.toString());
    }

    /**
     * Returns every byte up to the first full ENDSTREAM or ENDOBJ match and leaves the stream on
     * that keyword's first byte, so the keyword itself can be read next.
     */
    public final List<Byte> readStreamData() {
        List<Byte> dataBuffer = new List<Byte>();
        int state = 0;
        byte[] endStream = ENDSTREAM;
        int numBytes;
        // the partially matched keyword is kept at the start of the buffer between reads
        while ((numBytes = readBytes(buffer, state, 2048 - state)) > 0) {
            // Offsets below state hold the partial keyword carried over from the last chunk, so
            // new bytes start at state and the scan resumes there.
            int bufLen = numBytes + state;
            int bufPos = state;
            int quickTestLimit = bufLen - 5;

            for (; bufPos < bufLen; bufPos++) {
                int quickTestPos = bufPos + 5;
                // Outside of a match, skip ahead when the byte 5 positions further can't belong to the keyword
                if (state == 0 && quickTestPos < quickTestLimit) {
                    // Every byte of ENDSTREAM and ENDOBJ lies between 97 and 116, and any match
                    // starting from bufPos to bufPos + 5 would include the byte at bufPos + 5.
                    // When that byte is out of range, all those positions are skipped; after the
                    // loop increment, the scan resumes at bufPos + 6.
                    byte ahead = buffer[quickTestPos];
                    if ((ahead & 0xff) > 116 || (ahead & 0xff) < 97) {
                        bufPos = quickTestPos;
                        continue;
                    }
                }

                byte b = buffer[bufPos];
                if (b == endStream[state]) {
                    state++;

                    // Check if we have read the whole keyword
                    if (state == endStream.length) {
                        bufPos++;
                        break;
                    }
                } else if (state == 3 && b == ENDOBJ[state]) {
                    // Replace endstream with endobj if an 'o' is found at 3
                    endStream = ENDOBJ;
                    state++;
                } else {
                    // Reset the state
                    state = b == 'e' ? 1 : b == 'n' && state == 7 ? 2 : 0;
                    endStream = ENDSTREAM;
                }
            }

            // Save what is currently in the buffer.
            int add = SystemMath.max(0, bufPos - state);

            if (add > 0) {
                byte[] tmpArr = new byte[add];
                SystemArray2.copyRange(SystemArray2.wrap(buffer), 0, SystemArray2.wrap(tmpArr), 0, add);

                dataBuffer.addRange(SystemArray2.asGenericList(SystemArray2.wrap(tmpArr)));
            }

            // check if we found endstream or endobj.
            if (state == endStream.length) {
                // Put the stream back so that the keyword is not skipped by next read.
                setPosition(getPosition() - (bufLen - add));
                return dataBuffer;
            }

            // Copies the partially matched keyword bytes to the buffer start, so the next read
            // appends after them and a keyword split across two reads is still found.
            SystemArray2.copyRange(SystemArray2.wrap(endStream), 0, SystemArray2.wrap(buffer), 0, state);
        }

        // At end of stream without a keyword, the data read so far is returned, minus any trailing
        // bytes that were still a partial match.
        return dataBuffer;
    }

    /**
     * Runs after the opening '<' was consumed. It collects hex digits up to '>', skips the
     * whitespace bytes tested below, and throws IOException at end of stream. On any other byte,
     * an odd trailing digit is dropped and the rest up to '>' is skipped, so '<4A6Z1>' yields
     * '4A'.
     */
    private PdfString readHexString() {
        MutableString buffer = new MutableString();
        while (true) {
            char ch = (char) readByte();
            if (isHexDigit(ch)) {
                buffer.appendChar(ch);
                continue;
            }
            if (ch == '>') {
                break;
            }
            if (ch == (char) -1) {
                throw new IOException("Missing closing bracket for hex string. Reached EOS");
            }
            if ((ch == 32) || (ch == 10) || (ch == 9) || (ch == 13) || (ch == 8) || (ch == 12)) {
                continue;
            }
            // if we reach this point, we've got an invalid
            // character.
            // if the last character wasn't a valid hex
            // char, then ignore it.
            if (buffer.getLength() % 2 != 0) {
                buffer.remove((buffer.getLength() - 1), 1);
            }
            // now skip until we reach the end of stream or '>'
            do {
                ch = (char) readByte();
            } while ((ch != '>') && (ch != (char) -1));
            //Reached '>' or end of stream
            if (ch == (char) -1) {
                throw new IOException("Missing closing bracket for hex string. Reached EOS");
            }
            break;
        }

        return PdfString.fromHex(buffer.toString());
    }

    /**
     * Looks at the next three bytes without consuming them and returns 0 when they match either
     * pattern tested, otherwise the given count; with fewer than three bytes available the string
     * is never closed here.
     */
    private int checkEndstreamLine(int braces) {
        int resBrackets = braces;
        long offset = getPosition();

        byte[] next = new byte[3];
        int read;
        if ((read = readBytes(next)) == 3 && ((next[0] & 0xff) == 13 && (next[1] & 0xff) == 10 && (next[2] & 0xff) == 47 ||
                (next[0] & 0xff) == 13 && (next[1] & 0xff) == 47)) {
            resBrackets = 0;
        }

        // A zero-byte read left the position unchanged, so it is restored only when something was
        // read.
        if (read > 0) {
            setPosition(offset);
        }

        return resBrackets;
    }

    public static boolean isEol(int b) {
        return b == '\n' || b == '\r';
    }

    public static boolean isHexDigit(int c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }

    public static boolean isWhitespace(int b) {
        return (b == 0) || (b == 9) || (b == 12) || (b == 10) || (b == 13) || (b == 32);
    }

    public static boolean isCloseBracket(int b) {
        return b == ']';
    }

    public static boolean isDelimiter(char ch) {
        return (ch == 32) || (ch == 13) || (ch == 10) || (ch == 9) || (ch == 62) || // >
                (ch == 60) || // <
                (ch == 91) || // [
                (ch == 47) || // /
                (ch == 93) || // ]
                (ch == 40) || // (
                (ch == 41) || // )
                (ch == 0) || (ch == 12) || (ch == -1);
    }

    /**
     * Narrower than isWhitespace: only 32, 10 and 13 count, not 0, 9 or 12.
     */
    public static boolean isSpace(int b) {
        return b == 32 || b == 10 || b == 13;
    }

    /**
     * Scratch chunk for readStreamData; between reads its first bytes may hold a partially matched
     * keyword.
     */
    private final byte[] buffer = new byte[2048];

    private static final byte[] ENDSTREAM = new byte[]{101, 110, 100, 115, 116, 114, 101, 97, 109};
    private static final byte[] ENDOBJ = new byte[]{101, 110, 100, 111, 98, 106};

    /**
     * Disposing the lexer disposes the stream it was built on.
     */
    @Override
    public final void dispose() {
        if (stream == null) {
            return;
        }

        stream.dispose();
    }
}
