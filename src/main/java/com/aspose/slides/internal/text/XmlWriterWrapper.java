/*
 * Wraps an XmlOutputWriter over a ByteStream. Element methods write the name raw and finish with
 * closeTag, while values and attributes pass through filterXmlText before escaping.
 * filterInvalidXmlChars drops invalid characters, or replaces each with a space, reusing one
 * buffer. endDocument closes the open tag and then flushes.
 */
package com.aspose.slides.internal.text;

import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.diagnostics.StackTraceFormatter;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.transform.XmlWriterFactory;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.StackTraceInfo;
import com.aspose.slides.ms.System.Xml.XmlOutputWriter;

public class XmlWriterWrapper
{
    private final XmlOutputWriter writer;
    /**
     * Scratch space for filterInvalidXmlChars, which clears and refills it on each call, so its
     * contents last only until the next call.
     */
    private final MutableString buffer;

    public XmlWriterWrapper(ByteStream output, Encoding2 encoding, boolean formatted)
    {
        // Code page 65000 without a preamble: write the UTF-7 signature by hand.
        if (encoding.getCodePage() == 65000 && encoding.getPreamble().length == 0)
        {
            // The signature goes to output before the writer is created, so these bytes precede
            // anything the writer emits.
            byte[] bom = EncodingHelper.getUtf7Bom();
            output.write(bom, 0, bom.length);
        }

        writer = XmlWriterFactory.create(output, encoding);
        buffer = new MutableString(2048);

        // Indenting stays off; the formatted option only sets indentation 1, one newline and a tab
        // as the indent character.
        writer.setIndenting(false);

        if (formatted)
        {
            writer.setIndentation(1);
            writer.setNewLineCount(1);
            writer.setIndentChar('\t');
        }
    }

    public XmlWriterWrapper(ByteStream output, boolean formatted)
    {
        this(output, Encoding2.defaultEncoding(), formatted);
    }

    public final XmlOutputWriter getWriter()
    {
        return writer;
    }

    public final void startElement(String name)
    {
        writer.setOpenTag(true);
        writeText(name);
    }

    public final void endDocument()
    {
        writer.closeTag();
        writer.flushBuffer();
        writer.flushAll();
    }

    public final void writeText(String text)
    {
        writer.writeRaw(text);
    }

    public final void endElement()
    {
        writer.closeTag();
    }

    public final void writeElement(String name, String value)
    {
        // The name is written raw, unescaped and unfiltered; only the value passes through
        // filterXmlText and writeEscaped.
        writeText(name);
        writeValue(value);
        endElement();
    }

    public final void writeElementIfNotEmpty(String name, String value)
    {
        if (StreamUtils.isNotEmpty(value))
        {
            writeElement(name, value);
        }
    }

    public final void writeStackTrace(String name, StackTraceInfo t)
    {
        // Traces with zero or one frame produce no element.
        if (t.getFrameCount() > 1)
        {
            writeElement(name, StackTraceFormatter.format(t.getStackTrace()));
        }
    }

    public final void writeValue(String value)
    {
        writer.writeEscaped(filterXmlText(value));
    }

    public final void writeAttribute(String name, String value)
    {
        writer.writeEscapedAttribute(name, filterXmlText(value));
    }

    public final String filterInvalidXmlChars(String value, boolean replaceWithSpace)
    {
        // When no character is invalid, the same string instance is returned and the buffer is
        // untouched.
        if (!containsInvalidXmlChars(value))
        {
            return value;
        }

        buffer.setLength(0);

        for (int i = 0; i < value.length(); i++)
        {
            // A high surrogate followed by another character is judged as one code point. A high
            // surrogate in the last position is judged alone and, being in 55296 to 57343, is
            // invalid and removed.
            boolean isSurrogatePair = CharClass.isHighSurrogate(value.charAt(i)) && i + 1 < value.length();
            int charCode = value.charAt(i);

            if (isSurrogatePair)
            {
                charCode = CharClass.toCodePoint(value.charAt(i), value.charAt(i + 1));
            }

            if (isValidXmlChar(charCode))
            {
                buffer.appendChar(value.charAt(i));

                if (isSurrogatePair)
                {
                    // Consumes the low half as well, so a valid pair is copied whole.
                    buffer.appendChar(value.charAt(++i));
                }
            }
            else if (replaceWithSpace)
            {
                buffer.appendString(" ");
            }
        }

        return buffer.toString();
    }

    public final String filterXmlText(String value)
    {
        return filterInvalidXmlChars(value, false);
    }

    private static boolean containsInvalidXmlChars(String value)
    {
        if (!StreamUtils.isNotEmpty(value))
        {
            return false;
        }

        for (int i = 0; i < value.length(); i++)
        {
            int charCode = value.charAt(i);

            if (CharClass.isHighSurrogate(value.charAt(i)) && i + 1 < value.length())
            {
                charCode = CharClass.toCodePoint(value.charAt(i), value.charAt(i + 1));
            }

            if (!isValidXmlChar(charCode))
            {
                return true;
            }
        }

        return false;
    }

    private static boolean isValidXmlChar(int ch)
    {
        // Allows tab, LF and CR, then 0x20–0xD7FF, 0xE000–0xFFFD and 0x10000–0x10FFFF. Lone
        // surrogates, 0xFFFE, 0xFFFF and other codes below 32 are rejected.
        return ch == 9 || ch == 10 || ch == 13 || (ch >= 32 && ch <= 55295) || (ch >= 57344 && ch <= 65533) ||
                (ch >= 65536 && ch <= 1114111);
    }
}
