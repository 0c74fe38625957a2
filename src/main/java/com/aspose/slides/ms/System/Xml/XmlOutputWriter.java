package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.ByteStream;

import java.util.ArrayList;

/**
 * A raw XML writer that takes names as they are (no namespace handling) and escapes only values.
 * <p>
 * Once open-tag mode is on ({@link #setOpenTag(boolean)}), each {@link #writeRaw(String)} opens an
 * element of that name inside the current one; before it, writeRaw writes its text unchanged.
 * Attributes go into the start tag still open; text closes it. {@link #closeTag()} ends the current
 * element ({@code <name/>} when it has no content) and does nothing when no element is open.
 * With indenting, each tag that follows an element starts on a new line (the new-line count of
 * line breaks), indented by the indentation count of the indent character per level; elements that
 * hold text stay on one line.
 * Output is buffered as text and goes to the byte stream in the given encoding, its preamble first,
 * on {@link #flushBuffer()}; {@link #flushAll()} also flushes the stream.
 */
public class XmlOutputWriter {
    private static final int FLUSH_SIZE = 8192;

    private final ByteStream output;
    private final Encoding2 encoding;
    private final StringBuilder buffer = new StringBuilder();
    private final ArrayList<String> openElements = new ArrayList<String>();
    private final ArrayList<Boolean> textLevels = new ArrayList<Boolean>();
    private boolean preambleWritten;
    private boolean openTag;
    private boolean startTagOpen;
    /** Whether the innermost open element holds text, which keeps its end tag on its line. */
    private boolean hasText;
    private boolean indenting;
    private int indentation = 2;
    private int newLineCount = 1;
    private char indentChar = ' ';
    private boolean anyTag;

    public XmlOutputWriter(ByteStream output, Encoding2 encoding) {
        this.output = output;
        this.encoding = encoding;
    }

    public boolean getOpenTag() {
        return openTag;
    }

    /** Turns open-tag mode on or off: whether writeRaw opens elements or writes text. */
    public void setOpenTag(boolean value) {
        openTag = value;
    }

    public void setIndenting(boolean value) {
        indenting = value;
    }

    /** Sets the count of indent characters per level; a positive count turns indenting on. */
    public void setIndentation(int value) {
        indentation = value;
        indenting = value > 0;
    }

    public void setNewLineCount(int value) {
        newLineCount = value;
    }

    public void setIndentChar(char value) {
        indentChar = value;
    }

    /** In open-tag mode opens the element named by the text, else writes the text unchanged. */
    public void writeRaw(String text) {
        if (!openTag) {
            closeStartTag();
            append(text);
            return;
        }
        closeStartTag();
        if (!hasText) {
            writeIndent(openElements.size());
        }
        buffer.append('<').append(text);
        openElements.add(text);
        textLevels.add(hasText);
        startTagOpen = true;
        hasText = false;
        anyTag = true;
    }

    /** Writes text content with &amp;, &lt; and &gt; escaped. */
    public void writeEscaped(String text) {
        closeStartTag();
        hasText = true;
        if (text == null || text.length() == 0) {
            return;
        }
        escape(text, false);
        flushIfFull();
    }

    /** Writes text content, escaped as by {@link #writeEscaped(String)}. */
    public void writeString(String text) {
        writeEscaped(text);
    }

    /** Adds an attribute to the start tag still open, its value escaped for double quotes. */
    public void writeEscapedAttribute(String name, String value) {
        if (!startTagOpen) {
            throw new InvalidOperationException("No start tag is open for the attribute " + name + ".");
        }
        buffer.append(' ').append(name).append("=\"");
        if (value != null) {
            escape(value, true);
        }
        buffer.append('"');
    }

    /** Ends the innermost open element. */
    public void closeTag() {
        if (openElements.isEmpty()) {
            closeStartTag();
            return;
        }
        String name = openElements.remove(openElements.size() - 1);
        if (startTagOpen) {
            buffer.append("/>");
            startTagOpen = false;
        } else {
            if (!hasText) {
                writeIndent(openElements.size());
            }
            buffer.append("</").append(name).append('>');
        }
        hasText = textLevels.remove(textLevels.size() - 1);
        flushIfFull();
    }

    /** Encodes the buffered text into the stream. */
    public void flushBuffer() {
        if (!preambleWritten) {
            preambleWritten = true;
            byte[] preamble = encoding.getPreamble();
            if (preamble != null && preamble.length > 0) {
                output.write(preamble, 0, preamble.length);
            }
        }
        int length = buffer.length();
        // a high surrogate waits for its low half, so that the pair is encoded together
        if (length > 0 && Character.isHighSurrogate(buffer.charAt(length - 1))) {
            length--;
        }
        if (length == 0) {
            return;
        }
        byte[] bytes = encoding.getBytes(buffer.substring(0, length));
        output.write(bytes, 0, bytes.length);
        buffer.delete(0, length);
    }

    /** Writes out the buffered text and flushes the stream. */
    public void flushAll() {
        flushBuffer();
        output.flush();
    }

    private void closeStartTag() {
        if (startTagOpen) {
            buffer.append('>');
            startTagOpen = false;
        }
    }

    private void writeIndent(int depth) {
        if (!indenting || !anyTag) {
            return;
        }
        for (int i = 0; i < newLineCount; i++) {
            buffer.append('\n');
        }
        for (int i = depth * indentation; i > 0; i--) {
            buffer.append(indentChar);
        }
    }

    private void append(String text) {
        if (text != null) {
            buffer.append(text);
            flushIfFull();
        }
    }

    private void escape(String text, boolean attribute) {
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
                case '&':
                    buffer.append("&amp;");
                    break;
                case '<':
                    buffer.append("&lt;");
                    break;
                case '>':
                    buffer.append("&gt;");
                    break;
                case '"':
                    buffer.append(attribute ? "&quot;" : "\"");
                    break;
                case '\n':
                case '\r':
                case '\t':
                    if (attribute) {
                        buffer.append("&#").append((int) ch).append(';');
                    } else {
                        buffer.append(ch);
                    }
                    break;
                default:
                    buffer.append(ch);
            }
        }
    }

    private void flushIfFull() {
        if (buffer.length() >= FLUSH_SIZE) {
            flushBuffer();
        }
    }
}
