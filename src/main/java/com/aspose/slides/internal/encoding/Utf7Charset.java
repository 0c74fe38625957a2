/*
 * Converts text to and from UTF-7 through the JDK charset API, with Charset handing out a fresh
 * Decoder or Encoder for each use. Both coders keep state across calls: whether a base64 run is
 * open, and the bits not yet emitted. That lets a run span buffer boundaries. implReset clears the
 * state; on encoding, the final flush also closes an open run. Each loop peeks at the next input
 * unit and consumes it only once the output has room, so an OVERFLOW return leaves the input ready
 * to resume.
 */
package com.aspose.slides.internal.encoding;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

/**
 * UTF-7 (RFC 2152), which the JDK does not provide. Letters, digits, the characters ' ( ) , - . / : ?
 * space, tab, CR and LF are written as they are; every other character goes in a run of modified
 * base64 of its UTF-16 code units, opened by '+' and closed by '-'. "+-" stands for '+'.
 */
final class Utf7Charset extends Charset {
    private static final String BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    private static final String DIRECT = "'(),-./:? \t\r\n";

    Utf7Charset() {
        super("UTF-7", new String[0]);
    }

    private static boolean isDirect(char c) {
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || DIRECT.indexOf(c) >= 0;
    }

    /**
     * Gives -1 for any byte that is not a base64 digit, including every byte of 128 or more; '-'
     * also gives -1, which is what ends a run in the decoder.
     */
    private static int base64Value(int b) {
        return b < 128 ? BASE64.indexOf((char) b) : -1;
    }

    @Override
    public boolean contains(Charset cs) {
        return cs instanceof Utf7Charset;
    }

    @Override
    public CharsetDecoder newDecoder() {
        return new Decoder(this);
    }

    @Override
    public CharsetEncoder newEncoder() {
        return new Encoder(this);
    }

    private static final class Decoder extends CharsetDecoder {
        /**
         * justOpened is true from '+' until the first digit, so a '-' in that window decodes to
         * '+'. bits holds the digits not yet formed into a 16-bit unit, and bitCount says how many
         * bits that is, kept below 16 by the mask after each unit.
         */
        private boolean inBase64;
        private boolean justOpened;
        private int bits;
        private int bitCount;

        Decoder(Charset cs) {
            super(cs, 1.0f, 1.0f);
        }

        @Override
        protected CoderResult decodeLoop(ByteBuffer in, CharBuffer out) {
            while (in.hasRemaining()) {
                int b = in.get(in.position()) & 0xFF;
                if (inBase64) {
                    int v = base64Value(b);
                    if (v >= 0) {
                        in.get();
                        justOpened = false;
                        bits = (bits << 6) | v;
                        bitCount += 6;
                        if (bitCount >= 16) {
                            if (!out.hasRemaining()) {
                                // give the unit back
                                bits >>>= 6;
                                bitCount -= 6;
                                // Stepping the position back by one makes the same digit be read
                                // again on the next call, after bits and bitCount were undone
                                // above.
                                in.position(in.position() - 1);
                                return CoderResult.OVERFLOW;
                            }
                            bitCount -= 16;
                            out.put((char) ((bits >>> bitCount) & 0xFFFF));
                            bits &= (1 << bitCount) - 1;
                        }
                        continue;
                    }
                    // A byte that is not a digit ends the run. A '-' right after '+' is the escape
                    // "+-" and yields '+'. Any other '-' is only a terminator and is dropped. Any
                    // other byte is not consumed, so the outer loop reads it again as direct text.
                    // Pending bits fewer than 16 are discarded.
                    if (b == '-' && justOpened) {
                        if (!out.hasRemaining()) {
                            return CoderResult.OVERFLOW;
                        }
                        in.get();
                        out.put('+');
                    } else if (b == '-') {
                        in.get();
                    }
                    inBase64 = false;
                    justOpened = false;
                    bits = 0;
                    bitCount = 0;
                    continue;
                }
                if (b == '+') {
                    in.get();
                    inBase64 = true;
                    justOpened = true;
                    continue;
                }
                if (!out.hasRemaining()) {
                    return CoderResult.OVERFLOW;
                }
                in.get();
                out.put(b < 128 ? (char) b : '\uFFFD');
            }
            return CoderResult.UNDERFLOW;
        }

        @Override
        protected void implReset() {
            inBase64 = false;
            justOpened = false;
            bits = 0;
            bitCount = 0;
        }
    }

    private static final class Encoder extends CharsetEncoder {
        private boolean inBase64;
        private int bits;
        private int bitCount;

        Encoder(Charset cs) {
            super(cs, 3.0f, 5.0f, new byte[]{'?'});
        }

        @Override
        public boolean canEncode(char c) {
            // Every char is encodable because each UTF-16 code unit, a lone surrogate included, is
            // written as 16 bits of base64.
            return true;
        }

        @Override
        protected CoderResult encodeLoop(CharBuffer in, ByteBuffer out) {
            while (in.hasRemaining()) {
                char c = in.get(in.position());
                if (isDirect(c) || c == '+') {
                    // Counts room for closing an open run (a padding digit when bits are pending,
                    // then '-') plus one byte, or two for '+' written as "+-". E.g. a run with 4
                    // pending bits followed by '+' needs 2 + 2 = 4 bytes.
                    int needed = (inBase64 ? (bitCount > 0 ? 2 : 1) : 0) + (c == '+' ? 2 : 1);
                    if (out.remaining() < needed) {
                        return CoderResult.OVERFLOW;
                    }
                    in.get();
                    if (inBase64) {
                        closeRun(out);
                    }
                    out.put((byte) c);
                    if (c == '+') {
                        out.put((byte) '-');
                    }
                    continue;
                }
                // Four bytes cover the worst case: an opening '+' and three digits, since at most
                // 4 pending bits plus 16 new ones make 20 bits. E.g. three chars in one run give
                // 2, 3 and 3 digits, leaving 4, 2 and 0 bits.
                if (out.remaining() < 4) {
                    return CoderResult.OVERFLOW;
                }
                in.get();
                if (!inBase64) {
                    out.put((byte) '+');
                    inBase64 = true;
                }
                bits = (bits << 16) | c;
                bitCount += 16;
                while (bitCount >= 6) {
                    bitCount -= 6;
                    out.put((byte) BASE64.charAt((bits >>> bitCount) & 0x3F));
                }
                bits &= (1 << bitCount) - 1;
            }
            return CoderResult.UNDERFLOW;
        }

        private void closeRun(ByteBuffer out) {
            if (bitCount > 0) {
                // Left-aligns the leftover bits in one final digit, padded with zeros; with 4
                // leftover bits the shift is 2.
                out.put((byte) BASE64.charAt((bits << (6 - bitCount)) & 0x3F));
            }
            out.put((byte) '-');
            inBase64 = false;
            bits = 0;
            bitCount = 0;
        }

        @Override
        protected CoderResult implFlush(ByteBuffer out) {
            // A run still open at the end of input is closed here, so the output ends in direct
            // mode.
            if (inBase64) {
                if (out.remaining() < (bitCount > 0 ? 2 : 1)) {
                    return CoderResult.OVERFLOW;
                }
                closeRun(out);
            }
            return CoderResult.UNDERFLOW;
        }

        @Override
        protected void implReset() {
            inBase64 = false;
            bits = 0;
            bitCount = 0;
        }
    }
}
