package com.aspose.slides;

/**
 * Conversions between the codes of the binary (PPT) format and the model's: scheme colours,
 * preset shape types, pattern styles and splitter bar states.
 */
final class AutoShapeHelper
{
    private AutoShapeHelper()
    {
    }

    /**
     * The model scheme colours (SchemeColor) of the eight colours of a binary colour scheme, by
     * their index there: background, text, shadow, title text, fill, accent, accent and
     * hyperlink, accent and followed hyperlink. Accents 3 to 6 have no binary colour.
     */
    private static final int[] SCHEME_COLORS = { 0, 1, 2, 3, 4, 5, 10, 11 };

    /**
     * The scheme colour of the binary colour scheme index; an index outside 0 to 7 gives -1 (not
     * defined).
     */
    static int toSchemeColor(int index)
    {
        return index >= 0 && index < SCHEME_COLORS.length ? SCHEME_COLORS[index] : -1;
    }

    static int getSchemeColor(int index)
    {
        return toSchemeColor(index);
    }

    static byte toByte(int index)
    {
        return (byte) toSchemeColor(index);
    }

    /**
     * The binary shape type code of a model shape type, 0 when it has none.
     */
    static byte toLegacyShapeType(int shapeType)
    {
        return (byte) ShapeGeometryConverter.toLegacyShapeType(shapeType);
    }

    private static int[] presetTypes;

    /**
     * The model shape type of a binary shape type code, the inverse of toLegacyShapeType; 0 when
     * the code has no preset.
     */
    static int normalizeShapeType(int legacyType)
    {
        int[] table = presetTypes;
        if (table == null)
        {
            table = new int[256];
            // the first model type giving a code wins, so code 1 reads as type 5, not -1 (not
            // defined)
            for (int type = 0; type < 256; type++)
            {
                int code = ShapeGeometryConverter.toLegacyShapeType(type) & 0xFF;
                if (code != 0 && table[code] == 0)
                {
                    table[code] = type;
                }
            }
            presetTypes = table;
        }
        return legacyType >= 0 && legacyType < table.length ? table[legacyType] : 0;
    }

    /**
     * The adjust values a binary shape record keeps for the guides (properties 327 on), in the
     * binary scale: 21600 stands for 100000, the ratio AutoShapeImp and writeAdjustments use. The
     * shape type and size are those of the shape written; the scale is the same for all types,
     * a callout's tip is kept from the 21600 square's corner (tipOrigin) and a line callout's
     * points in the reverse order (binaryIndex).
     */
    static int[] computeOffsets(AdjustmentValue[] guides, int shapeType, float width, float height)
    {
        if (guides == null)
        {
            return new int[0];
        }
        int[] offsets = new int[guides.length];
        for (int i = 0; i < guides.length; i++)
        {
            offsets[binaryIndex(shapeType, i, guides.length)] = (int) Math.round(guides[i].getValue() * 216 / 1000.0) + tipOrigin(shapeType, i);
        }
        return offsets;
    }

    /**
     * Sets the guides from the adjust values of a binary shape record, the inverse of
     * computeOffsets: each target guide takes the name of the source guide at its index and the
     * value converted from the binary scale. Values beyond the guides are ignored.
     */
    static void adjustGeometry(AdjustmentValue[] target, AdjustmentValue[] source, int[] values, int shapeType, float width, float height)
    {
        if (target == null || values == null)
        {
            return;
        }
        for (int i = 0; i < target.length && i < values.length; i++)
        {
            String name = source != null && i < source.length ? source[i].getName() : target[i].getName();
            int j = binaryIndex(shapeType, i, Math.min(target.length, values.length));
            target[i] = new AdjustmentValue(name, Math.round((values[j] - tipOrigin(shapeType, i)) * 1000 / 216.0));
        }
    }

    /**
     * The binary wedge and cloud callouts (the model's 117 to 120) keep their tip, the first two
     * adjust values, as a point of the 21600 square, where the preset keeps it from the centre.
     */
    private static int tipOrigin(int shapeType, int index)
    {
        return shapeType >= 117 && shapeType <= 120 && index < 2 ? 10800 : 0;
    }

    /**
     * The index of a guide's binary adjust value. The line callouts (the model's 105 to 116) keep
     * their points as x, y from the tip back to the text box, where the preset keeps y, x from
     * the text box out to the tip: the binary values are the guides in the reverse order.
     */
    private static int binaryIndex(int shapeType, int index, int count)
    {
        return shapeType >= 105 && shapeType <= 116 ? count - 1 - index : index;
    }

    /**
     * The pattern style of a binary pattern index. Both count the 48 patterns from 1 in the same
     * order (see PatternFormatUtils.PATTERN_NAMES); other indexes give -1 (not defined).
     */
    static byte toPatternStyle(int index)
    {
        return index >= 1 && index <= 48 ? (byte) index : (byte) -1;
    }

    /**
     * The pattern resource index of a pattern style, in the same order; styles without a binary
     * pattern give an index getPatternName does not know.
     */
    static int toIndex(byte patternStyle)
    {
        return patternStyle;
    }

    /**
     * The binary format keeps a splitter bar state with the model's codes: 0 minimized, 1
     * restored, 2 maximized. Any other code reads as restored.
     */
    static int mapBarStateFromSource(int state)
    {
        return state >= 0 && state <= 2 ? state : 1;
    }

    static int mapBarStateToSource(int state)
    {
        return state >= 0 && state <= 2 ? state : 1;
    }

    /**
     * The model layout type (the codes of SlideLayoutTypes: 1 title, 11 titleOnly, 12 blank, 16
     * obj, ...) of the geometry of a binary slide layout atom: 0 title slide, 1 title and body,
     * 2 master title, 7 title only, 8 two columns, 9 two rows, 10 column and two rows, 11 two
     * rows and column, 13 two columns and row, 14 four objects, 15 big object, 16 blank, 17
     * vertical title and body, 18 vertical title and two rows. Any other geometry gives 0
     * (custom).
     */
    static byte toLayoutType(int geometry)
    {
        switch (geometry)
        {
            case 0:
            case 2:
                return 1;
            case 1:
                return 16;
            case 7:
                return 11;
            case 8:
                return 29;
            case 9:
                return 20;
            case 10:
                return 30;
            case 11:
                return 31;
            case 13:
                return 23;
            case 14:
                return 24;
            case 15:
                return 15;
            case 16:
                return 12;
            case 17:
                return 27;
            case 18:
                return 28;
            default:
                return 0;
        }
    }

    /**
     * The geometry of a binary slide layout atom for a model layout type: the reverse of
     * toLayoutType (title gives 0, the title slide geometry). A layout type no geometry stands for
     * (custom and the other newer types) gives 16, blank.
     */
    static int toLayoutMask(byte layoutType)
    {
        switch (layoutType)
        {
            case 1:
                return 0;
            case 16:
                return 1;
            case 11:
                return 7;
            case 29:
                return 8;
            case 20:
                return 9;
            case 30:
                return 10;
            case 31:
                return 11;
            case 23:
                return 13;
            case 24:
                return 14;
            case 15:
                return 15;
            case 27:
                return 17;
            case 28:
                return 18;
            default:
                return 16;
        }
    }
}
