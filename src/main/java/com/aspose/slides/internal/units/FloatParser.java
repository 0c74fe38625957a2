package com.aspose.slides.internal.units;

import java.util.Locale;

/**
 * Parses a font size written as a CSS length into points. A number without a unit is taken as
 * points; em and % are relative to the base size (for example "1.5em" of 16 gives 24), px counts
 * 0.75 points, and in, cm, mm and pc are converted at 72 points per inch.
 */
public final class FloatParser {
    private FloatParser() {
    }

    /**
     * Stores the size in result[0] and returns true, or returns false and leaves result alone
     * when the text is no number with a known unit (keywords such as "larger" included). The
     * owner is the element that carries the value; the units above do not depend on it.
     */
    public static boolean tryParse(String text, float[] result, float baseSize, Object owner) {
        if (text == null) {
            return false;
        }
        String value = text.trim().toLowerCase(Locale.ROOT);
        int end = 0;
        while (end < value.length() && "+-.0123456789eE".indexOf(value.charAt(end)) >= 0) {
            // An exponent letter belongs to the number only when a digit or sign follows it.
            char ch = value.charAt(end);
            if ((ch == 'e' || ch == 'E') && (end + 1 >= value.length()
                    || "+-0123456789".indexOf(value.charAt(end + 1)) < 0)) {
                break;
            }
            end++;
        }
        if (end == 0) {
            return false;
        }
        float number;
        try {
            number = Float.parseFloat(value.substring(0, end));
        } catch (NumberFormatException e) {
            return false;
        }
        String unit = value.substring(end).trim();
        float points;
        switch (unit) {
            case "":
            case "pt":
                points = number;
                break;
            case "px":
                points = number * 0.75f;
                break;
            case "em":
                points = number * baseSize;
                break;
            case "%":
                points = number * baseSize / 100f;
                break;
            case "in":
                points = number * 72f;
                break;
            case "cm":
                points = number * 72f / 2.54f;
                break;
            case "mm":
                points = number * 72f / 25.4f;
                break;
            case "pc":
                points = number * 12f;
                break;
            default:
                return false;
        }
        if (Float.isNaN(points) || Float.isInfinite(points)) {
            return false;
        }
        result[0] = points;
        return true;
    }
}
