/*
 * Parses a long from a string, starting at a cursor the caller holds, and advances that cursor
 * past the characters consumed.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;

public class IntegerParser {
    /**
     * position is a one-element in/out cursor. With options 8192, only an optional '-' and the
     * following characters valid in fromBase are taken: for "12ab;" from 0 in base 16 the end is
     * 4, giving 4779 and position 4. Any other options value takes the rest of the string. The
     * cursor moves before Long.parseLong runs, so it advances even when parsing throws
     * NumberFormatException, as it does for an empty digit run.
     */
    public static long parseLong(String input, int fromBase, int options, int[] position) {
        if (input == null) {
            throw new ArgumentNullException("s");
        }
        int end = position[0];

        if (options == 8192) {
            end = findDigitsEnd(input, fromBase, end);
        }
        else {
            end = input.length();
        }

        String digits = input.substring(position[0], end);

        position[0] = end;

        return Long.parseLong(digits, fromBase);
    }

    private static int findDigitsEnd(String input, int fromBase, int position) {
        int pos = position;
        if (pos < input.length() && input.charAt(pos) == '-') {
            pos++;
        }

        for (; pos < input.length(); pos++) {
            if (Character.digit(input.charAt(pos), fromBase) == -1) {
                break;
            }
        }

        return pos;
    }
}
