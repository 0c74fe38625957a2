/*
 * Rewrites the backslash escapes of a regular expression pattern and copies every other character
 * unchanged. A doubled backslash stays doubled, \w becomes a Unicode class of letters, marks,
 * digits, letter numbers, connector punctuation and enclosed alphanumeric symbols, and any other
 * escape keeps its backslash.
 */
package com.aspose.slides.internal.regexutil;

public class RegexEscaper {
    public final static String escapeRegex(String s) {
        int escapeCount = s.length();

        // Escape extra items for \X
        for (int i = 0; i < s.length(); i++)
            if (s.charAt(i) == '\\')
                escapeCount += 100;
        StringBuffer output = new StringBuffer(escapeCount);

        boolean escapeNext = false;

        for (int i = 0; i < s.length(); i++) {
            // codePointAt reads a surrogate pair whole, so skipping the low half keeps it from
            // being copied a second time.
            int code = s.codePointAt(i);
            // \\u10000 .. \\u10FFFF
            if (s.codePointAt(i) > 0xFFFF)
                i++;

            if (escapeNext == false) {
                if (code == (int) '\\') {
                    // The backslash is held back until the next character decides its output, so
                    // "a\wb" becomes "a", the class, then "b".
                    escapeNext = true;
                } else {
                    output.append(Character.toChars(code));
                }
            } else {
                switch (code) {
                    case (int) '\\':
                        output.append("\\\\");
                        break;

                    case (int) 'w':
                        output.append("[\\p{L}\\p{M}\\p{Nd}\\p{Nl}\\p{Pc}[\\p{InEnclosedAlphanumerics}&&\\p{So}]]");
                        break;

                    default:
                        output.append('\\');
                        output.append(Character.toChars(code));
                        break;
                }
                escapeNext = false;
            }
        }
        // just a slash '\' on last pos  
        if (escapeNext != false) {
            output.append('\\');
        }
        return output.toString();
    }
}
