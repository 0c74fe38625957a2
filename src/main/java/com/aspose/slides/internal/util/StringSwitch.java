package com.aspose.slides.internal.util;

/**
 * Tests for a switch over strings.
 */
public final class StringSwitch {
    private StringSwitch() {
    }

    /**
     * Whether the value equals (ordinally, case-sensitive) one of the given strings, as a case
     * label list of a C# switch over strings would match it; null matches a null option only.
     */
    public static boolean objectSwitchString(String value, String... options) {
        for (String option : options) {
            if (value == null ? option == null : value.equals(option)) {
                return true;
            }
        }
        return false;
    }
}
