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
    private GlyphContext context;

    /** Glyphs of sequence. */
    private final List<GlyphEntry> glyphs = new List<GlyphEntry>();

    /** Text sequence. */
    private final String text;

    /** If set to <c>true</c> right to left. */
    private final boolean rightToLeft;

    /** Is sequence reversed. */
    private boolean reversed;

    /** {@link FontOptions} instance. */
    private FontOptions fontOptions;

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
            glyphs.addItem(new GlyphEntry(fontOptions.getCharMap().getGlyphByCode(textRun.getText().charAt(i)),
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
    public final List<GlyphEntry> getGlyphs() {
        return glyphs;
    }

    /**
     * The glyph at the position.
     *
     * @param index Glyph's index.
     * @return The {@link GlyphEntry}.
     */
    public final GlyphEntry getGlyph(int index) {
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

    public final GlyphContext getContext() {
        return context;
    }

    public final void setContext(GlyphContext value) {
        context = value;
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
        Iterator<GlyphEntry> iterator = glyphs.iterator();
        try {
            while (iterator.hasNext()) {
                GlyphEntry glyphEntry = iterator.next();
                builder.appendObject(glyphEntry.getGlyph()).appendString(" ");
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
