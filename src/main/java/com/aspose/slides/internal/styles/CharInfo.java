package com.aspose.slides.internal.styles;

/**
 * A counter() or counters() value: the counter name, its list style (null for the default) and,
 * for counters(), the separator placed between nested counter values (null for counter()).
 */
public class CharInfo {
    public final String identifier;
    public final String listStyle;
    public final String separator;

    public CharInfo(String identifier, String listStyle, String separator) {
        this.identifier = identifier;
        this.listStyle = listStyle;
        this.separator = separator;
    }
}
