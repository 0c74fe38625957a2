package com.aspose.slides.internal.pdfparse;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.contentops.Operator;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.BooleanValue;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.StreamBackedAttributeMap;
import com.aspose.slides.internal.pdfobjects.CosLexer;

/**
 * Splits a content stream into its tokens, in stream order: each operand as a PdfObject and each
 * operator as an Operator. An inline image (BI ... ID data EI) comes as one "BI" operator that
 * carries the image dictionary as its operand and the image bytes as its data.
 */
public class ContentStreamReader extends PdfParser {

    public ContentStreamReader(StreamBackedAttributeMap contentStream) {
        super(contentStream.getFilteredStream());
    }

    /**
     * Enumerates the tokens from the start of the stream; hasNext reads the next token ahead.
     */
    public final IGenericEnumerator<Object> getEnumerator() {
        return new TokenEnumerator();
    }

    /**
     * The next operand or operator, or null at the end of the stream.
     */
    private Object readToken() {
        while (true) {
            getReader().skipWhitespace();
            if (getReader().isEof()) {
                return null;
            }

            char next = getReader().peekChar();
            if (Character.isLetter(next) || next == '\'' || next == '"') {
                String word = getReader().readKeyword();
                if ("true".equals(word)) {
                    return BooleanValue.ofTrue();
                }
                if ("false".equals(word)) {
                    return BooleanValue.ofFalse();
                }
                if ("null".equals(word)) {
                    return PdfObject.nullObject();
                }
                if ("BI".equals(word)) {
                    return readInlineImage();
                }
                return Operator.forName(word);
            }

            long position = getReader().getPosition();
            PdfObject operand = readObject();
            if (operand != null) {
                return operand;
            }

            // A byte that starts no token (such as a stray ')' or '}') is skipped.
            if (getReader().getPosition() == position) {
                getReader().readByte();
            }
        }
    }

    /**
     * Reads the key/value pairs up to ID, then the image bytes up to an EI keyword that stands
     * between whitespace and whitespace (or the end of the stream).
     */
    private Operator readInlineImage() {
        AttributeMap dictionary = new AttributeMap();
        while (true) {
            getReader().skipWhitespace();
            if (getReader().isEof()) {
                break;
            }

            if (getReader().peekChar() != '/') {
                String word = getReader().readKeyword();
                if ("ID".equals(word) || word.length() == 0) {
                    break;
                }
                continue;
            }

            PdfName key = getReader().readName();
            PdfObject value = readObject();
            if (value != null) {
                dictionary.put(key, value);
            }
        }

        // A single whitespace byte separates ID from the data.
        getReader().readByte();
        MemoryStream data = new MemoryStream();
        int previous = ' ';
        int b;
        while ((b = getReader().readByte()) != -1) {
            if (b == 'E' && CosLexer.isWhitespace(previous) && getReader().peekChar() == 'I') {
                long position = getReader().getPosition();
                getReader().readByte();
                int after = getReader().peekByte();
                if (after == -1 || CosLexer.isWhitespace(after)) {
                    break;
                }

                getReader().setPosition(position);
            }

            data.writeByte((byte) b);
            previous = b;
        }

        // The whitespace before EI is not part of the data.
        byte[] bytes = data.toArray();
        int length = bytes.length;
        if (b != -1 && length > 0 && CosLexer.isWhitespace(bytes[length - 1] & 0xff)) {
            length--;
        }

        byte[] imageData = new byte[length];
        System.arraycopy(bytes, 0, imageData, 0, length);
        Operator operator = Operator.forName("BI");
        operator.setOperand(dictionary);
        operator.setData(imageData);
        return operator;
    }

    private final class TokenEnumerator implements IGenericEnumerator<Object> {
        private Object current;

        @Override
        public boolean hasNext() {
            current = readToken();
            return current != null;
        }

        @Override
        public Object next() {
            return current;
        }

        @Override
        public void remove() {
            // The tokens are read from the stream; like the other read-only enumerators, none is removed.
            throw new com.aspose.slides.exceptions.NotSupportedException("Content stream tokens are read-only.");
        }

        @Override
        public void reset() {
            getReader().setPosition(0L);
            current = null;
        }

        @Override
        public void dispose() {
            getReader().dispose();
        }
    }
}
