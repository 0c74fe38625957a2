/*
 * Reads one word from a byte array. A token may start at any byte and ends at a space, CR, LF, "{"
 * or "[". Every character except spaces is collected into the text that getText returns. finish
 * stores that text and disables the handler after the first completed word.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;

public class WordTokenizer extends TokenHandler {
    private String text;
    private MutableString buffer;

    public WordTokenizer(TokenHandler parent, byte[] data) {
        super(parent, data);
        // No start patterns are needed because findStart accepts every position.
        startPatterns = new byte[][]{ };
        endPatterns = new byte[][]{
                Encoding2.getDefault().getBytes(" "),
                Encoding2.getDefault().getBytes("{"),
                Encoding2.getDefault().getBytes("["),
                Encoding2.getDefault().getBytes("\r"),
                Encoding2.getDefault().getBytes("\n")
        };
        buffer = new MutableString();
    }

    public final String getText() {
        return text;
    }

    @Override
    public void reset() {
        text = null;
        buffer = new MutableString();
        super.reset();
    }

    @Override
    protected boolean findStart(int index, byte[][] matched, int[] end) {
        end[0] = index;
        // The empty match consumes nothing, so the first byte belongs to the word.
        matched[0] = new byte[]{ };
        return true;
    }

    // A stop on "{" or "[" is left for the next token, so the word ends one byte earlier.
    @Override
    protected byte[] findEnd(int index, int[] end) {
        // After a match, the byte at end[0] decides the case: a space, CR or LF keeps the end that
        // the base method set.
        byte[] m = super.findEnd(index, end);

        if (m != null && (data[end[0]] & 0xFF) != (Encoding2.getDefault().getBytes(" ")[0] & 0xFF) && (data[end[0]] & 0xFF) != (Encoding2.getDefault().getBytes("\r")[0] & 0xFF) && (data[end[0]] & 0xFF) != (Encoding2.getDefault().getBytes("\n")[0] & 0xFF)) {
            end[0] = index - 1;
        }

        return m;
    }

    @Override
    protected void appendChar(int index) {
        // Spaces still reach the base handler but are left out of the text, so a word stopped by a
        // space carries no trailing blank.
        if ((data[index] & 0xFF) != (int) ' ') {
            buffer.appendString(Encoding2.getDefault().getString(new byte[]{data[index]}));
        }

        super.appendChar(index);
    }

    @Override
    protected void finish() {
        text = buffer.toString();
        setEnabled(false);
        super.finish();
    }
}
