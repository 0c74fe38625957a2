package com.aspose.slides.ms.System.Xml;

/**
 * Character classes of XML 1.0 (fifth edition) for the characters of the Basic Multilingual
 * Plane. charProperties holds one byte of flags per character: 0x01 whitespace, 0x04 start of an
 * NCName, 0x08 NCName character, 0x10 character data (a character allowed in a document).
 */
public final class XmlCharType {
    public static final int WHITESPACE = 0x01;
    public static final int NCNAME_START = 0x04;
    public static final int NCNAME_CHAR = 0x08;
    public static final int CHAR_DATA = 0x10;

    private static final XmlCharType INSTANCE = new XmlCharType();

    public final byte[] charProperties = new byte[0x10000];

    private XmlCharType() {
        for (int c = 0; c < 0x10000; c++) {
            int flags = 0;
            if (c == 0x20 || c == 0x9 || c == 0xA || c == 0xD) {
                flags |= WHITESPACE;
            }
            if (isNCNameStart(c)) {
                flags |= NCNAME_START | NCNAME_CHAR;
            } else if (c == '-' || c == '.' || c >= '0' && c <= '9' || c == 0xB7 || c >= 0x300 && c <= 0x36F
                    || c >= 0x203F && c <= 0x2040) {
                flags |= NCNAME_CHAR;
            }
            if (c == 0x9 || c == 0xA || c == 0xD || c >= 0x20 && c <= 0xD7FF || c >= 0xE000 && c <= 0xFFFD) {
                flags |= CHAR_DATA;
            }
            charProperties[c] = (byte) flags;
        }
    }

    private static boolean isNCNameStart(int c) {
        return c >= 'A' && c <= 'Z' || c == '_' || c >= 'a' && c <= 'z' || c >= 0xC0 && c <= 0xD6
                || c >= 0xD8 && c <= 0xF6 || c >= 0xF8 && c <= 0x2FF || c >= 0x370 && c <= 0x37D
                || c >= 0x37F && c <= 0x1FFF || c >= 0x200C && c <= 0x200D || c >= 0x2070 && c <= 0x218F
                || c >= 0x2C00 && c <= 0x2FEF || c >= 0x3001 && c <= 0xD7FF || c >= 0xF900 && c <= 0xFDCF
                || c >= 0xFDF0 && c <= 0xFFFD;
    }

    /** The shared table. */
    public static XmlCharType getInstance() {
        return INSTANCE;
    }

    /** The shared table (there is only one). */
    public XmlCharType getDefault() {
        return this;
    }

    /** The shared table (there is only one). */
    public XmlCharType createDefault() {
        return this;
    }

    public boolean isWhitespace(char ch) {
        return (charProperties[ch] & WHITESPACE) != 0;
    }

    /** A character that may start a name (without namespaces, ':' too). */
    public boolean isNameStartChar(char ch) {
        return (charProperties[ch] & NCNAME_START) != 0 || ch == ':';
    }

    public boolean isNameChar(char ch) {
        return (charProperties[ch] & NCNAME_CHAR) != 0 || ch == ':';
    }

    public boolean isNCNameStartChar(char ch) {
        return (charProperties[ch] & NCNAME_START) != 0;
    }

    public boolean isNCNameChar(char ch) {
        return (charProperties[ch] & NCNAME_CHAR) != 0;
    }

    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    public static boolean isHighSurrogate(int ch) {
        return ch >= 0xD800 && ch <= 0xDBFF;
    }

    public static boolean isLowSurrogate(int ch) {
        return ch >= 0xDC00 && ch <= 0xDFFF;
    }
}
