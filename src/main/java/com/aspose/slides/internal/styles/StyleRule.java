package com.aspose.slides.internal.styles;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The declarations of one matched style rule, read by property name. The text is a list of
 * "name: value" pairs separated by semicolons; names are matched case-insensitively, a later
 * pair replaces an earlier one, and a property that is not declared reads as null.
 */
public class StyleRule {

    private final Map<String, String> values = new HashMap<String, String>();

    public StyleRule(String declarations) {
        for (String declaration : declarations.split(";")) {
            int colon = declaration.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = declaration.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = declaration.substring(colon + 1).trim();
            if (!name.isEmpty()) {
                values.put(name, value);
            }
        }
    }

    private String get(String name) {
        return values.get(name);
    }

    public final String getVisibility() {
        return get("visibility");
    }

    public final String getDisplay() {
        return get("display");
    }

    public final String getFill() {
        return get("fill");
    }

    public final String getFillValue() {
        return getFill();
    }

    public final String getStroke() {
        return get("stroke");
    }

    public final String getStrokeValue() {
        return getStroke();
    }

    public final String getFontFamily() {
        return get("font-family");
    }

    public final String getFontSize() {
        return get("font-size");
    }

    public final String getFontStyle() {
        return get("font-style");
    }

    public final String getFontWeight() {
        return get("font-weight");
    }

    public final String getFontVariant() {
        return get("font-variant");
    }

    public final String getLetterSpacing() {
        return get("letter-spacing");
    }

    public final String getWordSpacing() {
        return get("word-spacing");
    }
}
