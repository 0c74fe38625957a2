package com.aspose.slides.ms.System;

/**
 * Static helpers over java.lang.String with .NET System.String behaviour, under the short names
 * that their callers use. Each one forwards to {@link StringHelper}.
 */
public final class s {
    private s() {
    }

    /** The empty string. */
    public static final String do__4 = "";

    /** Null-safe ordinal equality: two nulls are equal, a single null is not. */
    public static boolean new__5(String a, String b) {
        return StringHelper.areEqual(a, b);
    }

    /** Concatenation; a null string counts as empty. */
    public static String do__48(String... values) {
        return StringHelper.concat(values);
    }

    /** Concatenation of the string forms of the values; a null value counts as empty. */
    public static String do__48(Object... values) {
        return StringHelper.concat(values);
    }

    public static String do__31(String a, String b) {
        return StringHelper.concat(a, b);
    }

    public static boolean do__7(String value) {
        return StringHelper.isNullOrEmpty(value);
    }

    /** Composite formatting with {0}, {1}... placeholders. */
    public static String do__13(String format, Object... args) {
        return StringHelper.format(format, args);
    }

    public static String do__12(String value, String oldValue, String newValue) {
        return StringHelper.replace(value, oldValue, newValue);
    }

    /** The characters chars[startIndex .. startIndex + length - 1] as a string. */
    public static String do__5(char[] chars, int startIndex, int length) {
        return StringHelper.fromChars(chars, startIndex, length);
    }

    public static String do__6(char[] chars) {
        return StringHelper.fromCharArray(chars);
    }

    /** Lower case in the current culture. */
    public static String new__4(String value) {
        return StringHelper.toLower(value);
    }

    /** Upper case in the current culture. */
    public static String case__3(String value) {
        return StringHelper.toUpper(value);
    }

    public static boolean for__5(String value, String suffix) {
        return StringHelper.endsWith(value, suffix);
    }

    public static int for__8(String value, char c) {
        return StringHelper.lastIndexOf(value, c);
    }

    public static String int__7(String value, int startIndex) {
        return StringHelper.substring(value, startIndex);
    }

    public static String if__20(String value, int startIndex, int length) {
        return StringHelper.substring(value, startIndex, length);
    }
}
