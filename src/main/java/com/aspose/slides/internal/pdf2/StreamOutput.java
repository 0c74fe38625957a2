package com.aspose.slides.internal.pdf2;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.filters.ObjectStreamFilter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Writes PDF syntax to a byte stream: raw text (one byte per character), numbers, names,
 * dictionary entries and strings. Lines end with CR LF, so an xref entry line is 20 bytes.
 * Strings of the object set by setStreamFilter are encrypted through that filter and written in
 * hex.
 */
public class StreamOutput {
    private static final String NEW_LINE = "\r\n";

    private final ByteStream stream;
    private ObjectStreamFilter stringFilter;

    public StreamOutput(ByteStream stream) {
        this.stream = stream;
    }

    public final ByteStream getStream() {
        return stream;
    }

    /**
     * The encryption filter of the object being written (null for none); its strings go through
     * it.
     */
    public final void setStreamFilter(ObjectStreamFilter filter) {
        this.stringFilter = filter;
    }

    public final void writeStreamStart(ObjectStreamFilter filter) {
        setStreamFilter(filter);
    }

    public final void writeStream(ObjectStreamFilter filter) {
        setStreamFilter(filter);
    }

    public void close() {
        stream.close();
    }

    // ---- raw output

    public final void write(String text) {
        byte[] bytes = new byte[text.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) text.charAt(i);
        }
        stream.write(bytes, 0, bytes.length);
    }

    public final void writeText(String text) {
        write(text);
    }

    public final void writeByte(byte value) {
        stream.writeByte(value);
    }

    public final void writeBytes(byte[] buffer, int index, int count) {
        stream.write(buffer, index, count);
    }

    public final void writeSpace() {
        write(" ");
    }

    public final void newLine() {
        write(NEW_LINE);
    }

    public final void writeNewLine() {
        newLine();
    }

    public final void writeNewline() {
        newLine();
    }

    public final void writeLine(String text) {
        write(text);
        newLine();
    }

    public final void writeLineFormat(String format, Object... args) {
        writeLine(StringHelper.format(format, args));
    }

    /**
     * Writes the text and ends the line: a content operator or a piece of content.
     */
    public final void writeRaw(String text) {
        writeLine(text);
    }

    public final void writeOperator(String op) {
        writeLine(op);
    }

    public final void writeName(String name) {
        write(name);
    }

    public final void writeSimpleName(String name) {
        write(name);
        writeSpace();
    }

    /**
     * A token followed by a space.
     */
    public final void writeValue(String value) {
        write(value);
        writeSpace();
    }

    public final void writeNameAndValue(String key, String value) {
        write(key);
        writeSpace();
        write(value);
    }

    public final void writeNameTriple(String key, String subkey, String value) {
        write(key);
        writeSpace();
        write(subkey);
        writeSpace();
        write(value);
    }

    public final void writeRawPair(String first, String second) {
        writeLine(first + " " + second);
    }

    public final void writeRawTriple(String first, String second, String third) {
        writeLine(first + " " + second + " " + third);
    }

    // ---- numbers

    /**
     * A PDF real: fixed point with at most five decimals, no exponent, trailing zeros dropped;
     * NaN and infinities give 0.
     */
    public static String formatNumber(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return "0";
        }
        java.math.BigDecimal d = new java.math.BigDecimal(Float.toString(value))
                .setScale(5, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
        if (d.signum() == 0) {
            return "0";
        }
        return d.toPlainString();
    }

    /**
     * The red, green and blue parts as three numbers from 0 to 1, as rg and RG take them.
     */
    public static String formatColor(Color2 color) {
        return formatNumber(color.getRed() / 255f) + " " + formatNumber(color.getGreen() / 255f) + " "
                + formatNumber(color.getBlue() / 255f);
    }

    /**
     * The greatest common divisor of two whole, non-zero values; 0 when either is zero or not
     * whole.
     */
    public static int gcd(float a, float b) {
        if (a == 0 || b == 0 || a != (int) a || b != (int) b) {
            return 0;
        }
        int x = Math.abs((int) a);
        int y = Math.abs((int) b);
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        return x;
    }

    public final void writeFloat(float value) {
        write(formatNumber(value));
    }

    public final void writeFloats(float value) {
        writeFloat(value);
    }

    /**
     * The values as a PDF array: [a b c].
     */
    public final void writeFloatArray(float[] values) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(formatNumber(values[i]));
        }
        write(sb.append(']').toString());
    }

    /**
     * The six matrix values a b c d e f.
     */
    public final void writeMatrix(Matrix matrix) {
        write(formatMatrix(matrix));
    }

    private static String formatMatrix(Matrix m) {
        return formatNumber(m.getA()) + " " + formatNumber(m.getB()) + " " + formatNumber(m.getC()) + " "
                + formatNumber(m.getD()) + " " + formatNumber(m.getE()) + " " + formatNumber(m.getF());
    }

    private static String formatRectangle(FloatRectangle r) {
        return "[" + formatNumber(r.getLeft()) + " " + formatNumber(r.getTop()) + " " + formatNumber(r.getRight()) + " "
                + formatNumber(r.getBottom()) + "]";
    }

    // ---- dictionaries

    public final void beginDictionary() {
        writeLine("<<");
    }

    public final void endDictionary() {
        writeLine(">>");
    }

    /**
     * Ends the trailer dictionary's part of the file; the line after it is startxref.
     */
    public final void endTrailer() {
        stream.flush();
    }

    public final void writeKey(String key) {
        write(key);
        writeSpace();
    }

    public final void writeFormatKey(String format, String arg) {
        writeKey(StringHelper.format(format, arg));
    }

    /**
     * One dictionary entry on its own line: key, space, value as PDF text.
     */
    public final void writeEntry(String key, String value) {
        writeKey(key);
        writeLine(value);
    }

    public final void writeEntry(String key, int value) {
        writeEntry(key, Integer.toString(value));
    }

    public final void writeEntry(String key, float value) {
        writeEntry(key, formatNumber(value));
    }

    public final void writeEntry(String key, FloatRectangle value) {
        writeEntry(key, formatRectangle(value));
    }

    public final void writeKeyValue(String key, String value) {
        writeEntry(key, value);
    }

    public final void writeKeyValue(String key, int value) {
        writeEntry(key, value);
    }

    public final void writeKeyValue(String key, FloatRectangle value) {
        writeEntry(key, value);
    }

    public final void writeKeyValue(String key, String text, boolean escape) {
        writeString(key, text, escape);
    }

    public final void writeInt(String key, int value) {
        writeEntry(key, value);
    }

    public final void writeIntEntry(String key, int value) {
        writeEntry(key, value);
    }

    public final void writeReference(String key, String reference) {
        writeEntry(key, reference);
    }

    public final void writeName(String key, String name) {
        writeEntry(key, name);
    }

    public final void writeRect(String key, FloatRectangle value) {
        writeEntry(key, value);
    }

    public final void writeRectangle(String key, FloatRectangle value) {
        writeEntry(key, value);
    }

    public final void writeMatrix(String key, Matrix matrix) {
        writeEntry(key, "[" + formatMatrix(matrix) + "]");
    }

    public final void writeArrayEntry(String key, int[] values) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(values[i]);
        }
        writeEntry(key, sb.append(']').toString());
    }

    /**
     * A date string D:YYYYMMDDHHmmSS, with Z for a UTC time.
     */
    public final void writeDateEntry(String key, DateTime date) {
        String text = String.format("D:%04d%02d%02d%02d%02d%02d", date.getYear(), date.getMonth(), date.getDay(),
                date.getHour(), date.getMinute(), date.getSecond());
        if (date.getKind() == 1) {
            text += "Z";
        }
        writeKey(key);
        writeStringToken(latin1(text), true);
        newLine();
    }

    // ---- strings

    /**
     * A text string entry: PDFDocEncoding when every character fits in one byte, else UTF-16BE
     * with a byte order mark.
     */
    public final void writeTextEntry(String key, String text) {
        if (text == null) {
            return;
        }
        writeKey(key);
        writeStringToken(encodeText(text), true);
        newLine();
    }

    public final void writeText(String key, String text) {
        writeTextEntry(key, text);
    }

    public final void writeKeyString(String key, String text) {
        writeTextEntry(key, text);
    }

    /**
     * A string entry with the characters as single bytes; with escape false the text is taken to
     * hold no parentheses or backslashes.
     */
    public final void writeString(String key, String text, boolean escape) {
        writeKey(key);
        writeStringToken(latin1(text), escape);
        newLine();
    }

    public final void writeStringEntry(String key, String text, boolean escape) {
        writeString(key, text, escape);
    }

    /**
     * A text string as an array element, followed by a space.
     */
    public final void writeString(String text) {
        writeStringToken(encodeText(text), true);
        writeSpace();
    }

    private static byte[] latin1(String text) {
        byte[] bytes = new byte[text.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) text.charAt(i);
        }
        return bytes;
    }

    private static byte[] encodeText(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 0xFF) {
                byte[] utf16 = text.getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
                byte[] bytes = new byte[utf16.length + 2];
                bytes[0] = (byte) 0xFE;
                bytes[1] = (byte) 0xFF;
                System.arraycopy(utf16, 0, bytes, 2, utf16.length);
                return bytes;
            }
        }
        return latin1(text);
    }

    private void writeStringToken(byte[] bytes, boolean escape) {
        if (stringFilter != null) {
            MemoryStream ms = new MemoryStream();
            ByteStream encrypted = stringFilter.wrap(ms);
            encrypted.write(bytes, 0, bytes.length);
            encrypted.close();
            bytes = ms.toArray();
            StringBuilder sb = new StringBuilder("<");
            for (byte b : bytes) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            write(sb.append('>').toString());
            return;
        }
        MemoryStream ms = new MemoryStream();
        ms.writeByte((byte) '(');
        for (byte b : bytes) {
            if (escape && (b == '(' || b == ')' || b == '\\')) {
                ms.writeByte((byte) '\\');
            } else if (escape && (b == '\r' || b == '\n')) {
                ms.writeByte((byte) '\\');
                b = (byte) (b == '\r' ? 'r' : 'n');
            }
            ms.writeByte(b);
        }
        ms.writeByte((byte) ')');
        byte[] out = ms.toArray();
        stream.write(out, 0, out.length);
    }
}
