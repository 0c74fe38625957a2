package com.aspose.slides.internal.calendar;

import java.util.Locale;

/**
 * The writing-system properties of a culture: its code pages, list separator and case mapping.
 */
public class TextInfo implements Cloneable {
    /**
     * The code pages and list separator of a culture.
     */
    public static final class TextInfoData {
        final int ansiCodePage;
        final int ebcdicCodePage;
        final int macCodePage;
        final int oemCodePage;
        final char listSeparator;

        public TextInfoData(int ansiCodePage, int ebcdicCodePage, int macCodePage, int oemCodePage,
                char listSeparator) {
            this.ansiCodePage = ansiCodePage;
            this.ebcdicCodePage = ebcdicCodePage;
            this.macCodePage = macCodePage;
            this.oemCodePage = oemCodePage;
            this.listSeparator = listSeparator;
        }
    }

    private final String cultureName;
    private final Locale locale;
    private final TextInfoData data;

    TextInfo(CultureInfo culture, int cultureId, TextInfoData data) {
        this.cultureName = culture.getName();
        this.locale = CultureInfo.toLocale(culture);
        this.data = data;
    }

    public int getANSICodePage() {
        return data.ansiCodePage;
    }

    public int getEBCDICCodePage() {
        return data.ebcdicCodePage;
    }

    public int getMacCodePage() {
        return data.macCodePage;
    }

    public int getOEMCodePage() {
        return data.oemCodePage;
    }

    /**
     * The string that separates the items of a list, such as "," or ";".
     */
    public String getListSeparator() {
        return String.valueOf(data.listSeparator);
    }

    /**
     * The upper-case form of the character under the culture's rules (in Turkish, 'i' becomes
     * '\u0130'). A character whose upper case takes more than one character is kept as it is.
     */
    public char toUpperCase(char c) {
        String upper = String.valueOf(c).toUpperCase(locale);
        return upper.length() == 1 ? upper.charAt(0) : c;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TextInfo && ((TextInfo) obj).cultureName.equals(cultureName);
    }

    @Override
    public int hashCode() {
        return cultureName.hashCode();
    }

    @Override
    public String toString() {
        return "TextInfo - " + cultureName;
    }
}
