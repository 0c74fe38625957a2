package com.aspose.slides.internal.xmlnames;

import com.aspose.slides.ms.System.Xml.XmlCharType;

/**
 * Turns any string into a valid XML name the way XmlConvert.EncodeName does: each character that
 * may not stand at its place in a name becomes _xHHHH_ (a surrogate pair _xHHHHHHHH_, its code
 * point), and an underscore that would read as the start of such an escape becomes _x005F_.
 * Null and the empty string are returned unchanged.
 */
public final class NameNormalizer {
    private NameNormalizer() {
    }

    public static String normalize(String name) {
        if (name == null || name.length() == 0) {
            return name;
        }
        XmlCharType chars = XmlCharType.getInstance();
        StringBuilder result = null;
        int length = name.length();
        int copied = 0;
        for (int i = 0; i < length; i++) {
            char ch = name.charAt(i);
            boolean valid = i == 0 ? chars.isNameStartChar(ch) : chars.isNameChar(ch);
            String escape = null;
            int consumed = 1;
            if (ch == '_' && isEscapeAt(name, i)) {
                escape = "_x005F_";
            } else if (!valid) {
                if (Character.isHighSurrogate(ch) && i + 1 < length && Character.isLowSurrogate(name.charAt(i + 1))) {
                    escape = String.format("_x%08X_", Character.toCodePoint(ch, name.charAt(i + 1)));
                    consumed = 2;
                } else {
                    escape = String.format("_x%04X_", (int) ch);
                }
            }
            if (escape != null) {
                if (result == null) {
                    result = new StringBuilder(length + 16);
                }
                result.append(name, copied, i).append(escape);
                i += consumed - 1;
                copied = i + 1;
            }
        }
        if (result == null) {
            return name;
        }
        return result.append(name, copied, length).toString();
    }

    /** Whether _xHHHH_ or _xHHHHHHHH_ (x in either case) starts at the index. */
    private static boolean isEscapeAt(String name, int index) {
        if (index + 1 >= name.length() || Character.toLowerCase(name.charAt(index + 1)) != 'x') {
            return false;
        }
        int digits = 0;
        int i = index + 2;
        while (i < name.length() && digits < 8 && Character.digit(name.charAt(i), 16) >= 0) {
            digits++;
            i++;
        }
        return (digits == 4 || digits == 8) && i < name.length() && name.charAt(i) == '_';
    }
}
