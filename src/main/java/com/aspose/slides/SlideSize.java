package com.aspose.slides;

import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;

/**
 * Slide dimensions of a presentation, in points, and the slide size type.
 *
 * <p>Type codes 0 to 15 are the slide size types of the presentation file format in the order of
 * {@code internal.odf.PaperSizes} (0 screen4x3, 1 letter, 2 A4, 3 35mm, 4 overhead, 5 banner,
 * 6 custom, 7 ledger, 8 A3, 9 B4ISO, 10 B5ISO, 11 B4JIS, 12 B5JIS, 13 hagakiCard, 14 screen16x9,
 * 15 screen16x10); 16 is the widescreen size (13.333 x 7.5 inches), which the file format stores
 * as a custom size and so is never written as a type.</p>
 */
public class SlideSize implements ISlideSize
{
    static final int CUSTOM = 6;
    static final int WIDESCREEN = 16;

    private static final float EMU_PER_POINT = 12700f;

    /**
     * Preset dimensions in EMU, {width, height}, indexed by type code; null where the type has no
     * fixed size (custom, and the JIS and hagaki types whose slide size nothing here defines).
     */
    private static final int[][] PRESETS = {
        {9144000, 6858000},   // 0 screen4x3: 10 x 7.5 in
        {9144000, 6858000},   // 1 letter: 10 x 7.5 in
        {9906000, 6858000},   // 2 A4: 10.833 x 7.5 in
        {10287000, 6858000},  // 3 35mm: 11.25 x 7.5 in
        {9144000, 6858000},   // 4 overhead: 10 x 7.5 in
        {7315200, 914400},    // 5 banner: 8 x 1 in
        null,                 // 6 custom
        {12179300, 9134475},  // 7 ledger
        {12801600, 9601200},  // 8 A3: 14 x 10.5 in
        {10826750, 8120063},  // 9 B4ISO
        {7169150, 5376863},   // 10 B5ISO
        null,                 // 11 B4JIS
        null,                 // 12 B5JIS
        null,                 // 13 hagakiCard
        {9144000, 5143500},   // 14 screen16x9: 10 x 5.625 in
        {9144000, 5715000},   // 15 screen16x10: 10 x 6.25 in
        {12192000, 6858000},  // 16 widescreen: 13.333 x 7.5 in
    };

    /** Two sizes match when both sides differ by less than one EMU. */
    private static final float TOLERANCE = 1f / EMU_PER_POINT;

    private float width;
    private float height;
    private int type;

    /**
     * A new slide size is the on-screen 4:3 size (type 0, 720 x 540 points).
     */
    SlideSize()
    {
        setPreset(0);
    }

    /**
     * Sets the type and, where the type has a preset size, the dimensions of that type; a type
     * without one (custom) keeps the current dimensions.
     *
     * @param value the type code, a boxed integer
     * @param value1 the scale type; 0 (slide content is not scaled) is the only one supported
     */
    @Override
    public void setSize(Object value, int value1)
    {
        if (!(value instanceof Number))
        {
            throw new IllegalArgumentException("The slide size type must be an integer type code.");
        }
        checkScaleType(value1);
        int newType = ((Number) value).intValue();
        checkType(newType);
        if (PRESETS[newType] != null)
        {
            setPreset(newType);
        }
        else
        {
            type = newType;
        }
    }

    /**
     * Sets explicit dimensions in points; the type becomes custom.
     *
     * @param value2 the scale type; 0 (slide content is not scaled) is the only one supported
     */
    @Override
    public void setSize(float value, float value1, int value2)
    {
        checkScaleType(value2);
        width = value;
        height = value1;
        type = CUSTOM;
    }

    @Override
    public int getType()
    {
        return type;
    }

    /**
     * True when the type code has a preset size, so setting that type sets the dimensions.
     */
    boolean isPresetSize(int sizeType)
    {
        return sizeType >= 0 && sizeType < PRESETS.length && PRESETS[sizeType] != null;
    }

    /**
     * True when the current dimensions equal the preset size of the given type (within one EMU),
     * whatever the current type code is. A type without a preset size matches nothing.
     */
    boolean matchesType(int sizeType)
    {
        if (!isPresetSize(sizeType))
        {
            return false;
        }
        return Math.abs(width - PRESETS[sizeType][0] / EMU_PER_POINT) < TOLERANCE
                && Math.abs(height - PRESETS[sizeType][1] / EMU_PER_POINT) < TOLERANCE;
    }

    /**
     * The slide dimensions in points; a new object on each call.
     */
    SizeF getSizeF()
    {
        return new SizeF(width, height);
    }

    /** Same as {@link #getSizeF()}. */
    SizeF getSize()
    {
        return getSizeF();
    }

    /** Same as {@link #getSizeF()}. */
    SizeF getRawSize()
    {
        return getSizeF();
    }

    /** Same as {@link #getSizeF()}. */
    SizeF getInternalSize()
    {
        return getSizeF();
    }

    /** Same as {@link #getSizeF()}. */
    SizeF getSizeInternal()
    {
        return getSizeF();
    }

    /** Same as {@link #getSizeF()}. */
    SizeF toSizeF()
    {
        return getSizeF();
    }

    /**
     * The slide dimensions in points as a snapshot that converts to float and integer sizes.
     */
    SizeData getSizeData()
    {
        return new SizeData(width, height);
    }

    /** Same as {@link #getSizeData()}. */
    SizeData getSizeInfo()
    {
        return getSizeData();
    }

    private void setPreset(int presetType)
    {
        width = PRESETS[presetType][0] / EMU_PER_POINT;
        height = PRESETS[presetType][1] / EMU_PER_POINT;
        type = presetType;
    }

    private static void checkType(int sizeType)
    {
        if (sizeType < 0 || sizeType >= PRESETS.length)
        {
            throw new IllegalArgumentException("Unknown slide size type: " + sizeType);
        }
    }

    /**
     * SlideSize holds no slides, so it cannot move or resize their content; only scale type 0,
     * which leaves the content as it is, can be applied here.
     */
    private static void checkScaleType(int scaleType)
    {
        if (scaleType != 0)
        {
            throw new IllegalArgumentException("Unsupported slide size scale type: " + scaleType);
        }
    }

    /**
     * Slide dimensions in points.
     */
    static final class SizeData
    {
        private final float width;
        private final float height;

        SizeData(float width, float height)
        {
            this.width = width;
            this.height = height;
        }

        float getWidth()
        {
            return width;
        }

        float getHeight()
        {
            return height;
        }

        SizeF toSizeF()
        {
            return new SizeF(width, height);
        }

        /**
         * The slide size as the reference size that rendered values are scaled against; same as
         * {@link #toSizeF()}.
         */
        SizeF getReferenceSize()
        {
            return toSizeF();
        }

        /**
         * The size with both sides truncated toward zero.
         */
        Size toSize()
        {
            return Size.fromSizeF(toSizeF());
        }
    }
}
