/*
 * Collects the text of a brace-delimited token that opens at "{" and closes at a "}", with nested
 * pairs kept inside. Each byte passed to appendChar is decoded on its own with the default
 * encoding and added to a buffer. Meanwhile depth counts the inner braces that are still open.
 * finish turns the buffer into the text that getText returns until the next reset.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;

public class BraceTokenizer extends TokenHandler {
    private String text;
    private MutableString buffer;
    private int depth;

    public BraceTokenizer(TokenHandler parent, byte[] data) {
        super(parent, data);
        setTrackNesting(true);
        startPatterns = new byte[][]{ Encoding2.getDefault().getBytes("{") };
        endPatterns = new byte[][]{ Encoding2.getDefault().getBytes("}") };
        buffer = new MutableString();
    }

    public final String getText() {
        return text;
    }

    /**
     * Clears the text, buffer and depth, so a token left unbalanced cannot shift where the next
     * one ends.
     */
    @Override
    public void reset() {
        text = null;
        buffer = new MutableString();
        depth = 0;
        super.reset();
    }

    // Only a closing brace at nesting depth zero ends the token.
    @Override
    protected byte[] findEnd(int index, int[] end) {
        end[0] = -1;
        byte[] endBytes = Encoding2.getDefault().getBytes("}");

        if (ByteArrayMatcher.matchesAt(data, index, endBytes) && (depth == 0)) {
            end[0] = index;
            return endBytes;
        }

        return null;
    }

    /**
     * An inner "{" raises depth and its matching "}" lowers it again, so an inner pair such as {b}
     * leaves depth where it started.
     */
    @Override
    protected void appendChar(int index) {
        if ((data[index] & 0xFF) == (int) '{') {
            depth++;
        } else if ((data[index] & 0xFF) == (int) '}') {
            depth--;
        }

        buffer.appendString(Encoding2.getDefault().getString(new byte[]{data[index]}));
        super.appendChar(index);
    }

    /**
     * Fixes the collected characters as the token text before the base class completes the token.
     */
    @Override
    protected void finish() {
        text = buffer.toString();
        super.finish();
    }
}
