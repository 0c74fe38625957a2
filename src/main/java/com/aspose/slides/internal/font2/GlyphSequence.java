package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/** Glyph sequence. */
public class GlyphSequence {
    /** Flag. */
    private boolean flag;

    /** Index. */
    private int index;

    /** Position. */
    private int position;

    /** The context. */
    private GlyphSequence context;

    /** Glyphs of sequence. */
    private final List<ShapedGlyph> glyphs = new List<ShapedGlyph>();

    /** Text sequence. */
    private final String text;

    /** If set to <c>true</c> right to left. */
    private final boolean rightToLeft;

    /** Is sequence reversed. */
    private boolean reversed;

    /** {@link FontOptions} instance. */
    private FontOptions fontOptions;

    /** The horizontal and vertical size in pixels per em the run is set at; 0 when not known. */
    private int ppemX;
    private int ppemY;

    /** The feature being applied, or null. */
    private ClassSequenceRecord feature;

    /**
     * Initializes a new instance of the {@link GlyphSequence} class.
     *
     * @param textRun The text run.
     * @param fontOptions The font options.
     * @param rightToLeft the flag.
     */
    public GlyphSequence(TextRun textRun, FontOptions fontOptions, boolean rightToLeft) {
        text = textRun.getText();
        this.rightToLeft = rightToLeft;
        // One glyph per UTF-16 char, mapped through the font's char map and paired with the
        // advance at the same index, so advances must hold at least as many entries as the text
        // has chars.
        for (int i = 0; i < textRun.getText().length(); i++) {
            glyphs.addItem(new ShapedGlyph(fontOptions.getCharMap().getGlyphByCode(textRun.getText().charAt(i)),
                    textRun.getAdvances().get_Item(i).longValue()));
        }
        // Must follow filling the list, since initialize reverses it for right-to-left text.
        initialize(fontOptions);
    }

    /**
     * Initialize properties.
     *
     * @param fontOptions Font options.
     */
    private void initialize(FontOptions fontOptions) {
        this.fontOptions = fontOptions;
        reversed = false;
        setFlag(false);
        setIndex(0);
        setPosition(0);

        // For right-to-left text the list is stored reversed, so index 0 holds the glyph of the
        // last char.
        if (this.isRightToLeft()) {
            glyphs.reverse();
        }
    }

    /** Gets the glyphs of sequence. */
    public final List<ShapedGlyph> getGlyphs() {
        return glyphs;
    }

    /**
     * The glyph at the position.
     *
     * @param index Glyph's index.
     * @return The {@link ShapedGlyph}.
     */
    public final ShapedGlyph getGlyph(int index) {
        return glyphs.get_Item(index);
    }

    /** Gets the count of the glyphs. */
    public final int getCount() {
        return glyphs.size();
    }

    /** Gets the flag. */
    public final boolean getFlag() {
        return flag;
    }

    /** Sets the flag. */
    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    /** Gets the index. */
    public final int getIndex() {
        return index;
    }

    /** Sets the index. */
    public final void setIndex(int index) {
        this.index = index;
    }

    /** Gets the position. */
    public final int getPosition() {
        return position;
    }

    /** Sets the position. */
    public final void setPosition(int position) {
        this.position = position;
    }

    /** Gets the {@link FontOptions} instance. */
    public final FontOptions getFontOptions() {
        return fontOptions;
    }

    public final GlyphSequence getContext() {
        return context;
    }

    public final void setContext(GlyphSequence value) {
        context = value;
    }

    /**
     * Gets the horizontal pixels per em, the size device tables adjust x values for; 0 (the
     * default, as glyph selection needs no device adjustment) leaves x values unadjusted.
     */
    public final int getFirstIndex() {
        return ppemX;
    }

    /** Gets the vertical pixels per em, the size device tables adjust y values for; 0 leaves them. */
    public final int getSecondIndex() {
        return ppemY;
    }

    /** Sets the pixels per em the run is set at, so device tables apply their size deltas. */
    public final void setPixelsPerEm(int x, int y) {
        ppemX = x;
        ppemY = y;
    }

    /** Gets the feature being applied; lookups check it against each glyph's feature mask. */
    public final ClassSequenceRecord getFeature() {
        return feature;
    }

    /** Sets the feature being applied. */
    public final void setFeature(ClassSequenceRecord value) {
        feature = value;
    }

    /**
     * Advances the specified offset.
     *
     * @param offset The offset.
     */
    public final void advance(int[] offset) {
        // Takes a one-element array so the caller's index changes in place; right-to-left walks
        // step down, others step up.
        if (isRightToLeft()) {
            offset[0]--;
        } else {
            offset[0]++;
        }
    }

    /** Gets the index of the first glyph. */
    public final int getStartIndex() {
        // Paired with advance and isInRange: with 5 glyphs a right-to-left walk visits 4, 3, 2, 1,
        // 0 and stops at -1.
        return isRightToLeft() ? getCount() - 1 : 0;
    }

    /**
     * Determines whether given <paramref name="index"/> is in range.
     *
     * @param index The glyph's index.
     * @return {@code true} is in range; otherwise {@code false}.
     */
    public final boolean isInRange(int index) {
        // Checks only the bound the walk moves towards; the start index is assumed valid.
        return isRightToLeft() ? index >= 0 : index < getCount();
    }

    /** Gets a value indicating whether this instance is right to left. */
    public final boolean isRightToLeft() {
        return rightToLeft;
    }

    /**
     * Returns a {@link java.lang.String} that represents the current Object.
     *
     * @return A {@link java.lang.String} that represents the current Object.
     */
    @Override
    public String toString() {
        MutableString builder = new MutableString();
        Iterator<ShapedGlyph> iterator = glyphs.iterator();
        try {
            while (iterator.hasNext()) {
                ShapedGlyph glyphEntry = iterator.next();
                builder.appendObject(glyphEntry.getGlyphId()).appendString(" ");
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable.
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Each glyph id is followed by a space, e.g. "12 45 ", including after the last one.
        return builder.toString();
    }
}
