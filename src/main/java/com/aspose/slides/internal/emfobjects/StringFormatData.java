/*
 * Holds the fields of an EMF+ string format object and reports its byte size for the record that
 * carries it. Every field is a plain value, set and read through its accessor pair. Only the tab
 * stops and the character ranges vary in length. Their setters turn null into an empty array, so
 * getSize can always read their lengths.
 */
package com.aspose.slides.internal.emfobjects;

import com.aspose.slides.internal.emfplus.RecordVersion;

/**
 * An EMF+ string format object: layout flags, language, alignment of the lines and in the line,
 * digit substitution, margins, tracking, trimming, hotkey prefix handling, and the tab stops and
 * character ranges that follow the fixed part.
 */
public final class StringFormatData extends RecordVersion {
    /**
     * Flags through trimming are twelve 4-byte fields, 48 of the 60 fixed bytes; the version and
     * the two counts make up the rest.
     */
    private int flags;
    private int language;
    private int alignment;
    private int lineAlignment;
    private int digitSubstitution;
    private int digitLanguage;
    private float firstTabOffset;
    private int hotkeyPrefix;
    private float leadingMargin;
    private float trailingMargin;
    private float tracking;
    private int trimming;
    /**
     * The tab stop count is not stored; it is this array's length, so it starts at zero.
     */
    private float[] tabStops = new float[0];
    /**
     * Holds two ints per range, so its length is expected to be even; the range count is half of
     * it.
     */
    private int[] characterRanges = new int[0];

    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int value) {
        flags = value;
    }

    public final int getLanguage() {
        return language;
    }

    public final void setLanguage(int value) {
        language = value;
    }

    public final int getAlignment() {
        return alignment;
    }

    public final void setAlignment(int value) {
        alignment = value;
    }

    public final int getLineAlignment() {
        return lineAlignment;
    }

    public final void setLineAlignment(int value) {
        lineAlignment = value;
    }

    public final int getDigitSubstitution() {
        return digitSubstitution;
    }

    public final void setDigitSubstitution(int value) {
        digitSubstitution = value;
    }

    public final int getDigitLanguage() {
        return digitLanguage;
    }

    public final void setDigitLanguage(int value) {
        digitLanguage = value;
    }

    public final float getFirstTabOffset() {
        return firstTabOffset;
    }

    public final void setFirstTabOffset(float value) {
        firstTabOffset = value;
    }

    public final int getHotkeyPrefix() {
        return hotkeyPrefix;
    }

    public final void setHotkeyPrefix(int value) {
        hotkeyPrefix = value;
    }

    public final float getLeadingMargin() {
        return leadingMargin;
    }

    public final void setLeadingMargin(float value) {
        leadingMargin = value;
    }

    public final float getTrailingMargin() {
        return trailingMargin;
    }

    public final void setTrailingMargin(float value) {
        trailingMargin = value;
    }

    public final float getTracking() {
        return tracking;
    }

    public final void setTracking(float value) {
        tracking = value;
    }

    public final int getTrimming() {
        return trimming;
    }

    public final void setTrimming(int value) {
        trimming = value;
    }

    public final float[] getTabStops() {
        return tabStops;
    }

    public final void setTabStops(float[] value) {
        // Like setCharacterRanges, keeps the caller's array itself rather than a copy, so later
        // changes to that array alter this object and its size.
        tabStops = value == null ? new float[0] : value;
    }

    /**
     * The character ranges as pairs of first character and length.
     */
    public final int[] getCharacterRanges() {
        return characterRanges;
    }

    public final void setCharacterRanges(int[] value) {
        characterRanges = value == null ? new int[0] : value;
    }

    /**
     * The 60 fixed bytes, then 4 per tab stop and 8 per character range.
     */
    @Override
    public int getSize() {
        // For example, three tab stops and two ranges (an array of four ints) give 60 + 12 + 16 =
        // 88.
        return 60 + 4 * tabStops.length + 4 * characterRanges.length;
    }
}
