package com.aspose.slides.internal.css3;

import com.aspose.slides.Collections.Generic.List;

/**
 * Reads SVG path data ("M 10 20 L 30 40 z", with commas or white space between numbers, or none
 * where a sign or a second '.' starts the next number) into path segments. Numbers beyond a
 * command's count repeat the command; after a moveto they are linetos, as SVG says. Reading stops
 * at the first error, keeping the segments read before it.
 */
public final class CssValueParser {
    private static final String COMMANDS = "MmZzLlHhVvCcSsQqTtAa";
    // number of arguments per command letter, in COMMANDS order
    private static final int[] ARGUMENTS = {2, 2, 0, 0, 2, 2, 1, 1, 1, 1, 6, 6, 4, 4, 4, 4, 2, 2, 7, 7};

    private final String text;
    private final LengthConverter converter;
    private int position;

    private CssValueParser(String text, LengthConverter converter) {
        this.text = text;
        this.converter = converter;
    }

    /**
     * The segments of the path data; null or blank data gives an empty list. Path data numbers
     * are user units, like unitless lengths, so coordinates and radii go through the converter;
     * an arc's angle and flags are kept as read.
     */
    public static List<PathSegment> parseValues(String data, LengthConverter converter) {
        List<PathSegment> result = new List<PathSegment>();
        if (data != null) {
            new CssValueParser(data, converter).read(result);
        }
        return result;
    }

    private void read(List<PathSegment> result) {
        skipSeparators();
        while (position < text.length()) {
            int letter = COMMANDS.indexOf(text.charAt(position));
            if (letter < 0) {
                return;
            }
            position++;
            int command = letter == 0 ? 0 : letter == 1 ? 1 : letter <= 3 ? 2 : letter - 1;
            int count = ARGUMENTS[letter];
            if (count == 0) {
                result.addItem(new PathSegment(command));
                skipSeparators();
                continue;
            }

            PathSegment segment = new PathSegment(command);
            result.addItem(segment);
            boolean first = true;
            while (true) {
                skipSeparators();
                if (position >= text.length() || !startsNumber()) {
                    break;
                }
                if (!first && (command == 0 || command == 1)) {
                    // the pairs after a moveto are linetos of the same kind
                    segment = new PathSegment(command == 0 ? 3 : 4);
                    result.addItem(segment);
                    command = segment.command;
                }
                for (int i = 0; i < count; i++) {
                    skipSeparators();
                    boolean flag = (command == 17 || command == 18) && (i == 3 || i == 4);
                    Float value = flag ? readFlag() : readNumber();
                    if (value == null) {
                        dropIncomplete(result, segment, count);
                        return;
                    }
                    if (!flag && !((command == 17 || command == 18) && i == 2)) {
                        value = converter.pointsToPixels(value);
                    }
                    segment.arguments.addItem(value);
                }
                first = false;
            }
            if (segment.arguments.size() == 0) {
                dropIncomplete(result, segment, count);
                return;
            }
        }
    }

    /**
     * Removes the numbers of an unfinished group from the last segment, and the segment itself
     * when nothing is left, so that every segment read holds whole groups.
     */
    private static void dropIncomplete(List<PathSegment> result, PathSegment segment, int count) {
        while (segment.arguments.size() % count != 0) {
            segment.arguments.removeAt(segment.arguments.size() - 1);
        }
        if (segment.arguments.size() == 0) {
            result.removeAt(result.size() - 1);
        }
    }

    private void skipSeparators() {
        while (position < text.length()) {
            char c = text.charAt(position);
            if (c == ',' || c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f') {
                position++;
            } else {
                break;
            }
        }
    }

    private boolean startsNumber() {
        char c = text.charAt(position);
        return (c >= '0' && c <= '9') || c == '.' || c == '-' || c == '+';
    }

    private Float readFlag() {
        if (position < text.length() && (text.charAt(position) == '0' || text.charAt(position) == '1')) {
            return Float.valueOf(text.charAt(position++) - '0');
        }
        return null;
    }

    private Float readNumber() {
        int start = position;
        if (position < text.length() && (text.charAt(position) == '-' || text.charAt(position) == '+')) {
            position++;
        }
        int digits = skipDigits();
        if (position < text.length() && text.charAt(position) == '.') {
            position++;
            digits += skipDigits();
        }
        if (digits == 0) {
            position = start;
            return null;
        }
        if (position < text.length() && (text.charAt(position) == 'e' || text.charAt(position) == 'E')) {
            int mark = position++;
            if (position < text.length() && (text.charAt(position) == '-' || text.charAt(position) == '+')) {
                position++;
            }
            if (skipDigits() == 0) {
                position = mark;
            }
        }
        return Float.valueOf(Float.parseFloat(text.substring(start, position)));
    }

    private int skipDigits() {
        int count = 0;
        while (position < text.length() && text.charAt(position) >= '0' && text.charAt(position) <= '9') {
            position++;
            count++;
        }
        return count;
    }
}
