package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.XmlException;

/**
 * Scans names by the XML 1.0 (fifth edition) rules. The find... methods return the index of the
 * first character that does not fit, or the length of the string when all of them do.
 */
final class XmlNameChars {
    private static final XmlCharType TYPES = XmlCharType.getInstance();

    private XmlNameChars() {
    }

    /** A name: a name start character (':' allowed) and then name characters. */
    static int findInvalidNameChar(String s, int start) {
        for (int i = start; i < s.length(); i++) {
            char c = s.charAt(i);
            if (i == start ? !TYPES.isNameStartChar(c) : !TYPES.isNameChar(c)) {
                return i;
            }
        }
        return s.length();
    }

    /**
     * As findInvalidNameChar, also accepting supplementary characters (U+10000 to U+EFFFF) written
     * as surrogate pairs; the code point of the last pair read is returned in surrogateChar[0].
     */
    static int findInvalidNameCharSurrogate(String s, int start, int[] surrogateChar) {
        int i = start;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (XmlCharType.isHighSurrogate(c) && i + 1 < s.length() && XmlCharType.isLowSurrogate(s.charAt(i + 1))) {
                int codePoint = Character.toCodePoint(c, s.charAt(i + 1));
                if (codePoint > 0xEFFFF) {
                    return i;
                }
                surrogateChar[0] = codePoint;
                i += 2;
                continue;
            }
            if (i == start ? !TYPES.isNameStartChar(c) : !TYPES.isNameChar(c)) {
                return i;
            }
            i++;
        }
        return s.length();
    }

    /** Name characters only, with no rule for the first one (a name token). */
    static int findInvalidNameCharFromStart(String s, int start) {
        for (int i = start; i < s.length(); i++) {
            if (!TYPES.isNameChar(s.charAt(i))) {
                return i;
            }
        }
        return s.length();
    }

    /** An NCName: as a name, without ':'. */
    static int findInvalidNCNameChar(String s, int start) {
        for (int i = start; i < s.length(); i++) {
            char c = s.charAt(i);
            if (i == start ? !TYPES.isNCNameStartChar(c) : !TYPES.isNCNameChar(c)) {
                return i;
            }
        }
        return s.length();
    }

    /** The index where the NCName at the start of the string ends (0 when it does not start with one). */
    static int findNCNameEnd(String s) {
        return findInvalidNCNameChar(s, 0);
    }

    /** The error for a string that is not an NCName, the bad character being at index end. */
    static XmlException createNCNameError(String s, int start, int end) {
        if (end == start && end >= s.length()) {
            return new XmlException("The empty string '' is not a valid local name.", new String[0]);
        }
        if (end == start) {
            return new XmlException("Name cannot begin with the '{0}' character, hexadecimal value {1}.",
                    XmlException.buildCharExceptionArgs(s, end));
        }
        return new XmlException("The '{0}' character, hexadecimal value {1}, cannot be included in a name.",
                XmlException.buildCharExceptionArgs(s, end));
    }
}
