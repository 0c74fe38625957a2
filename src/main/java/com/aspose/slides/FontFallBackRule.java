package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Represents rules for the fonts to be replacements for the defined range.
 */
public class FontFallBackRule implements IFontFallBackRule {
    /**
     * Set to 0 by the package constructor; no other code here reads or writes it.
     */
    private long ownerId;

    private long rangeStartIndex = 0;

    private long rangeEndIndex = 0;

    private com.aspose.slides.Collections.Generic.List<FontFallBackFont> fontContexts = null;


    /**
     * Every rules collection that holds this rule; each one is told through onRuleChanged whenever
     * the font list or the range changes.
     */
    private com.aspose.slides.Collections.Generic.List<FontFallBackRulesCollection> collections = new com.aspose.slides.Collections.Generic.List<FontFallBackRulesCollection>();

    /**
     * Initializes new instance of the class.
     *
     * @param startIndex Start index of the range for unsupported symbols.
     * @param endIndex   End index of the range for unsupported symbols.
     */
    FontFallBackRule(long startIndex, long endIndex) {
        // Both ends are assigned before validateRange runs because the check compares the two
        // fields.
        rangeStartIndex = startIndex;
        rangeEndIndex = endIndex;
        validateRange();
        // Created only once the range has passed validation.
        fontContexts = new com.aspose.slides.Collections.Generic.List<>();
        setOwnerId(0);
    }

    /**
     * Initializes new instance of the class.
     *
     * @param startIndex Start index of the range for unsupported symbols.
     * @param endIndex   End index of the range for unsupported symbols.
     * @param fontNames  List of the fonts to be replacements for the unsupported symbols. Font's names should be comma separated. 
     */
    public FontFallBackRule(long startIndex, long endIndex, String fontNames) {
        this(startIndex, endIndex);
        addFallBackFonts(fontNames);
    }

    /**
     * Initializes new instance of the class.
     *
     * @param startIndex Start index of the range for unsupported symbols.
     * @param endIndex   End index of the range for unsupported symbols.
     * @param fontNames  List of the fonts to be replacements for the unsupported symbols.
     */
    public FontFallBackRule(long startIndex, long endIndex, String[] fontNames) {
        this(startIndex, endIndex);
        addFallBackFonts(fontNames);
    }

    /**
     * Adding font name or several font names to the range for replacement.
     *
     * @param fontName - Font's name or font's names. There are comma sign for the list.
     */
    @Override
    public final void addFallBackFonts(String fontName) {
        // The whole string is trimmed before the check, so "   " is rejected as well as null and
        // "".
        if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(com.aspose.slides.ms.System.StringHelper.trim(fontName))) {
            throw new com.aspose.slides.exceptions.ArgumentException("Empty name of the font can't be added to list!");
        }

        // Each comma-separated part is trimmed and added as its own entry, with one notification
        // per entry. For example, "Arial, Tahoma" adds two fonts and notifies twice. Names already
        // in the list are added again.
        for (String name : com.aspose.slides.ms.System.StringHelper.split(fontName, ',')) {
            FontFallBackFont fontContext = new FontFallBackFont(com.aspose.slides.ms.System.StringHelper.trim(name));
            fontContexts.addItem(fontContext);
            notifyCollections();
        }
    }

    /**
     * Adding several font names to the range for replacement.
     *
     * @param fontNames - An array of the font's names.
     */
    @Override
    public final void addFallBackFonts(String[] fontNames) {
        // Each element goes through the string overload, so a null or blank element throws after
        // the earlier elements have already been added.
        if (fontNames == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("fontNames", "Any fonts weren't defined for fall back range!");
        }

        for (String name : fontNames) {
            addFallBackFonts(name);
        }
    }

    /**
     * Gets start index of the range for replacement.
     */
    @Override
    public final long getRangeStartIndex() {
        return rangeStartIndex;
    }

    /**
     * Sets start index of the range for replacement.
     */
    public final void setRangeStartIndex(long value) {
        // Only the low 32 bits are compared. A value that differs only above bit 31 counts as
        // unchanged: it is not stored and no one is notified.
        if ((rangeStartIndex & 0xffffffffL) != (value & 0xffffffffL)) {
            long oldValue = rangeStartIndex;
            rangeStartIndex = value;
            try {
                validateRange();
            } catch (RuntimeException e) {
                rangeStartIndex = oldValue;
                throw e;
            }
            notifyCollections();
        }
    }

    /**
     * Gets end index of the range for replacement.
     */
    @Override
    public final long getRangeEndIndex() {
        return rangeEndIndex;
    }

    /**
     * Sets end index of the range for replacement.
     */
    public final void setRangeEndIndex(long value) {
        if ((rangeEndIndex & 0xffffffffL) != (value & 0xffffffffL)) {
            long oldValue = rangeEndIndex;
            rangeEndIndex = value;
            try {
                validateRange();
            } catch (RuntimeException e) {
                rangeEndIndex = oldValue;
                throw e;
            }
            notifyCollections();
        }
    }

    /**
     * Returns a total number of the fonts in replacement list.
     */
    @Override
    public final int getCount() {
        return fontContexts.size();
    }

    /**
     * Gets font from the list by the defined position.
     *
     * @param index - Index of the font.
     * @return font's name.
     */

    @Override
    public final String get_Item(int index) {
        return fontContexts.get_Item(index).getFontName();
    }

    /**
     * Removes all fonts from the replacement list.
     */
    @Override
    public final void clear() {
        // An empty list returns early, so clearing it sends no notification.
        if (fontContexts.size() == 0)
            return;
        fontContexts.clear();
        notifyCollections();
    }

    /**
     * Removes defined font from the replacement list.
     *
     * @param fontName - Font's name.
     */
    @Override
    public final void remove(String fontName) {

        // indexOf throws on a null or empty name. Only the first match is removed.
        int indexOf = indexOf(fontName);
        if (indexOf < 0)
            return;

        fontContexts.removeAt(indexOf);
        notifyCollections();
    }

    /**
     * Removes font from the certain location.
     *
     * @param index - Requested location of the item for removal.
     */
    @Override
    public final void removeAt(int index) {
        // The index is checked here so that a bad index raises ArgumentOutOfRangeException.
        if (index < 0 || index >= fontContexts.size()) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("index", "The target index is out of range!");
        }

        fontContexts.removeAt(index);
        notifyCollections();
    }

    /**
     * The method returns all fonts, from the replacement list at the one array.
     *
     * @return Array of fonts.
     */
    @Override
    public final String[] toArray() {
        final int SIZE = fontContexts.size();
        String[] fontNames = new String[SIZE];

        for (int i = 0; i < SIZE; i++) {
            fontNames[i] = fontContexts.get_Item(i).getFontName();
        }

        return fontNames;
    }

    /**
     * The method returns a part of the fonts in replacement list.
     *
     * @param startIndex - Start index for the fonts.
     * @param count      - Count of the fonts.
     * @return Array of fonts.
     */
    @Override
    public final String[] toArray(int startIndex, int count) {
        final int SIZE = fontContexts.size();

        // startIndex must lie in [0, size), so this always throws on an empty list. With 3 fonts,
        // (1, 2) returns two names and (1, 3) throws.
        if (startIndex < 0 || startIndex >= SIZE) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("startIndex", "The startIndex index is out of range!");
        }

        if (count < 1) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("count", "The defined length of the out array must be greater then zero!");
        }

        if (startIndex + count > SIZE) {
            throw new com.aspose.slides.exceptions.ArgumentException("The demanded part of fonts is out of range!");
        }

        String[] fontNames = new String[count];
        for (int i = 0; i < count; i++) {
            fontNames[i] = fontContexts.get_Item(startIndex + i).getFontName();
        }

        return fontNames;

    }

    /**
     * Returns a position in fall back rules by a definite font. If the font wasn't found then will returned -1 value.
     *
     * @param fontName - Font's name.
     * @return Index of the font, or -1 if value wasn't found.
     */
    @Override
    public final int indexOf(String fontName) {
        // The emptiness check runs before trimming. The match is ordinal, so it is case-sensitive.
        if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(fontName)) {
            throw new com.aspose.slides.exceptions.ArgumentException("Font's name doesn't specified!");
        }

        fontName = com.aspose.slides.ms.System.StringHelper.trim(fontName);

        for (int i = 0; i < fontContexts.size(); i++) {
            if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(fontContexts.get_Item(i).getFontName(), fontName)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Creates a rule for the given range with the font contexts of the source rule.
     *
     * @param start            Start index of the range.
     * @param end              End index of the range.
     * @param sourceFallBackRule Source replacement rule.
     */
    FontFallBackRule(long start, long end, FontFallBackRule sourceFallBackRule) {
        // The new rule starts with no collections, and copying the contexts sends no notification.
        this(start, end);
        if (sourceFallBackRule.fontContexts.size() > 0) {
            fontContexts.addRange(sourceFallBackRule.fontContexts);
        }
    }

    /**
     * Adding font context to the list of contexts.
     *
     * @param sourceFallBackFontContext Font's context.
     * @param avoidDuplication       Configuration to remove or to save duplication.
     */
    final void addFontContext(FontFallBackFont sourceFallBackFontContext, boolean avoidDuplication) {
        if (sourceFallBackFontContext == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("sourceFallBackFontContext", "Font's context doesn't specified!");
        }

        // Duplicates are detected by reference, not by font name. Two contexts with the same name
        // are both kept.
        if (avoidDuplication) {
            Iterator<FontFallBackFont> iterator = fontContexts.iterator();
            try {
                while (iterator.hasNext()) {
                    if (sourceFallBackFontContext == iterator.next()) {
                        return;
                    }
                }
            } finally {
                // The iterator is disposed only when it implements IDisposable; the same pattern
                // is used in the other loops.
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        // Unlike the public add methods, this does not notify collections.
        fontContexts.addItem(sourceFallBackFontContext);
    }

    final void addContextsFrom(FontFallBackRule sourceFallBackRule, boolean avoidDuplication) {
        // A null source is ignored without raising an error.
        if (sourceFallBackRule == null) {
            return;
        }

        Iterator<FontFallBackFont> iterator = sourceFallBackRule.fontContexts.iterator();
        try {
            while (iterator.hasNext()) {
                addFontContext(iterator.next(), avoidDuplication);
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Validation of range.
     */
    private void validateRange() {
        // Both ends are compared as unsigned 32-bit values. start == end is allowed. A start of -1
        // masks to 4294967295 and fails against any smaller end.
        if ((rangeStartIndex & 0xffffffffL) > (rangeEndIndex & 0xffffffffL)) {
            throw new com.aspose.slides.exceptions.ArgumentException("End index must be equal or greater than start index!");
        }
    }

    /**
     * Returns list of the fonts for replacements.
     */
    final com.aspose.slides.Collections.Generic.List<FontFallBackFont> getFontContexts() {
        // This is the live list. Changes made through it bypass notifyCollections.
        return fontContexts;
    }

    /**
     * Gets owner's identifier.
     */
    final long getOwnerId() {
        return ownerId;
    }

    /**
     * Sets owner's identifier.
     */
    final void setOwnerId(long value) {
        ownerId = value;
    }

    /**
     * Notifies collections about changing in replacements rule.
     */
    private void notifyCollections() {
        Iterator<FontFallBackRulesCollection> iterator = collections.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().onRuleChanged();
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Adds collection to the list of notified.
     */
    final void addCollection(FontFallBackRulesCollection fontFallBackRulesCollection) {
        if (fontFallBackRulesCollection == null) {
            return;
        }

        // Null and repeated registrations are ignored, so each collection is notified once per
        // change.
        if (!collections.containsItem(fontFallBackRulesCollection)) {
            collections.addItem(fontFallBackRulesCollection);
        }
    }

    /**
     * Removes collection from the notified.
     */
    final void removeCollection(FontFallBackRulesCollection fontFallBaclRulesColection) {
        if (fontFallBaclRulesColection == null) {
            return;
        }

        if (collections.containsItem(fontFallBaclRulesColection)) {
            collections.removeItem(fontFallBaclRulesColection);
        }
    }

    /**
     * Releasing all the resources uses from the current object.
     */
    final void release() {
        // Both lists are set to null. Any later call that touches them throws
        // NullPointerException.
        collections.clear();
        collections = null;

        fontContexts.clear();
        fontContexts = null;
    }

    /**
     * Updates every font context of the rule.
     */
    final void updateContexts() {
        Iterator<FontFallBackFont> iterator = fontContexts.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().update(false);
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
