/*
 * A pattern fill owned by a presentation element: a style byte plus fore and back ColorFormatImpl
 * objects. It can render itself into an 8 x 8 tile through PatternEffectiveData.buildTileImage,
 * using either explicit colours or its own colours resolved against its slide. The version is the
 * sum of its own counter and both colours' versions. It also builds patternTable, the static set
 * of preset tiles, from literal row bitmasks, ordered-dither percent patterns and generated
 * diagonals.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.awt.Color;
import java.awt.image.BufferedImage;

class PatternFormatImpl implements IPatternFormat, IVersioned
{
    /**
     * Fore and back colours are fixed for the object's lifetime; updates go through setFrom and
     * setFromColor on them.
     */
    private final ColorFormatImpl foreColor;
    private final ColorFormatImpl backColor;
    private byte patternStyle;

    /**
     * The ancestor lookups below start from parent and cache their results.
     */
    private PresentationParent parent;
    private IPresentationComponent presentationComponent;
    private ISlideComponent slideComponent;
    private long version;

    /**
     * Built with the private constructor, so its style is -1 (unset) and the other constructors
     * copy that -1.
     */
    static final PatternFormatImpl DEFAULT = new PatternFormatImpl();

    PatternFormatImpl(PresentationParent parent, ColorFormatImpl foreColor, ColorFormatImpl backColor)
    {
        this.parent = parent;
        this.foreColor = foreColor;
        this.backColor = backColor;

        // New formats therefore start at -1, which PatternEffectiveData.loadFromPatternFormat
        // skips, leaving inherited styles in effect.
        patternStyle = DEFAULT.getPatternStyle ();
    }

    /**
     * A format that owns its two colours, starting with the DEFAULT style.
     */
    PatternFormatImpl(PresentationParent parent)
    {
        this.parent = parent;
        foreColor = new ColorFormatImpl(this);
        backColor = new ColorFormatImpl(this);

        patternStyle = DEFAULT.getPatternStyle();
    }

    private PatternFormatImpl()
    {
        patternStyle = -1;

        foreColor = new ColorFormatImpl(this, 7);
        backColor = new ColorFormatImpl(this, 7);
    }

    @Override public final byte getPatternStyle()
    {
        return patternStyle;
    }
    @Override public final void setPatternStyle(byte value)
    {
        // Only this setter and the set* methods bump the version; copyFrom writes the field
        // directly and does not.
        patternStyle = value;

        incrementVersion();
    }

    @Override public final IColorFormat getForeColor()
    {
        return foreColor;
    }

    @Override public final IColorFormat getBackColor()
    {
        return backColor;
    }

    @Override
    public final BufferedImage getTileImage(Color bgColor, Color fgColor)
    {
        return com.aspose.slides.internal.drawing2.ArcPath.toBufferedImage(buildTile(
            com.aspose.slides.internal.drawing2.ArgbColor.fromAwtColor(bgColor), 
            com.aspose.slides.internal.drawing2.ArgbColor.fromAwtColor(fgColor)));
    }

    com.aspose.slides.internal.drawing2.ArcPath buildTile(com.aspose.slides.internal.drawing2.ArgbColor bgColor, com.aspose.slides.internal.drawing2.ArgbColor fgColor)
    {
        return PatternEffectiveData.buildTileImage(com.aspose.slides.internal.drawing2.ArcPath.FORMAT_32BPP_ARGB, patternStyle, bgColor.toColor(), fgColor.toColor());
    }

    @Override
    public final BufferedImage getTileImage(Color styleColor)
    {
        return com.aspose.slides.internal.drawing2.ArcPath.toBufferedImage(buildTileForStyleColor(
            com.aspose.slides.internal.drawing2.ArgbColor.fromAwtColor(styleColor)));
    }

    com.aspose.slides.internal.drawing2.ArcPath buildTileForStyleColor(com.aspose.slides.internal.drawing2.ArgbColor styleColor)
    {
        // The slide can be null when no ISlideComponent ancestor exists, and it is passed on to
        // resolveColor as is.
        IBaseSlide slide = getSlide ();
        FloatColor hsl = new FloatColor(styleColor.toColor());
        return PatternEffectiveData.buildTileImage(com.aspose.slides.internal.drawing2.ArcPath.FORMAT_32BPP_ARGB, patternStyle,
            backColor.resolveColor(slide, hsl).toColor(), foreColor.resolveColor(slide, hsl).toColor());
    }

    /**
     * Copies without bumping this object's own version counter; setFrom is the variant that does.
     */
    final void copyFrom(IPatternFormat patternFormat)
    {
        patternStyle = patternFormat.getPatternStyle();

        foreColor.setFrom(patternFormat.getForeColor());
        backColor.setFrom(patternFormat.getBackColor());
    }

    final void setFrom(IPatternFormat patternFormat)
    {
        copyFrom(patternFormat);

        incrementVersion();
    }

    final void setFromEffective(IPatternFormatEffectiveData patternFormatEffective)
    {
        patternStyle = patternFormatEffective.getPatternStyle();

        // The cast means only PatternEffectiveData instances are accepted here.
        foreColor.setFromColor(((PatternEffectiveData)patternFormatEffective).getForeColorValue().toColor());
        backColor.setFromColor(((PatternEffectiveData)patternFormatEffective).getBackColorValue().toColor());

        incrementVersion();
    }

    /**
     * Same as setFromEffective.
     */
    final void loadFrom(IPatternFormatEffectiveData patternFormatEffective)
    {
        setFromEffective(patternFormatEffective);
    }

    final ISlideComponent getSlideComponent()
    {
        // A failed lookup leaves the cache null, so the ancestor search runs again on every call
        // until one is found.
        if (slideComponent == null)
        {
            ISlideComponent[] tempISlideComponent = new ISlideComponent[] { slideComponent};
            ParentLookup.findAncestor(ISlideComponent.class, parent, tempISlideComponent);
            slideComponent = tempISlideComponent[0];
        }

        return slideComponent;
    }

    final IBaseSlide getSlide()
    {
        ISlideComponent component = getSlideComponent();

        return component != null ? component.getSlide() : null;
    }

    @Override
    public final long getVersion()
    {
        // Adds the three counters as unsigned 32-bit values and wraps the total to 32 bits, so a
        // change in either colour changes this version too. Example: back 1, fore 2, own 3 gives
        // 6.
        return (backColor.getVersion() & 0xFFFFFFFFL) + ((foreColor.getVersion() & 0xFFFFFFFFL) + (version & 0xFFFFFFFFL) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
    }

    private void incrementVersion()
    {
        ++version;
    }

    @Override
    public final PresentationParent getParent_Immediate()
    {
        return parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent()
    {
        if (presentationComponent == null)
        {
            IPresentationComponent[] tempIPresentationComponent = new IPresentationComponent[] { presentationComponent};
            ParentLookup.findAncestor(IPresentationComponent.class, parent, tempIPresentationComponent);
            presentationComponent = tempIPresentationComponent[0];
        }

        return presentationComponent;
    }

    @Override
    public boolean equals(Object obj)
    {
        IPatternFormat that = TypeCasts.cast(obj, IPatternFormat.class);

        // A non-IPatternFormat argument falls back to the inherited equals.
        if (that == null) return super.equals(obj);
        if (!this.foreColor.equals(that.getForeColor()))
            return false;        
        if (!this.backColor.equals(that.getBackColor()))
            return false;

        if (this.patternStyle != that.getPatternStyle())
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // A single constant keeps equal objects' hashes equal regardless of their colours.
        return 23456;
    }

    /**
     * One preset pattern: an 8 x 8 tile of foreground weights (255 foreground, 0 background),
     * indexed [row][column]; null for the styles that have no pattern of their own.
     */
    static final class PatternTile
    {
        final byte[][] tiles;

        PatternTile(int[] rows)
        {
            if (rows == null)
            {
                tiles = null;
                return;
            }
            // Bit 0x80 is column 0. For example, row 0x88 sets columns 0 and 4.
            tiles = new byte[8][8];
            for (int y = 0; y < 8; y++)
                for (int x = 0; x < 8; x++)
                    tiles[y][x] = (rows[y] & (0x80 >> x)) != 0 ? (byte) 255 : (byte) 0;
        }
    }

    /**
     * Ordered-dither thresholds: a percent pattern sets the cells whose threshold lies below its
     * share of the 64 cells, so the foreground spreads evenly.
     */
    private static final int[][] BAYER = {
        { 0, 32, 8, 40, 2, 34, 10, 42 }, { 48, 16, 56, 24, 50, 18, 58, 26 },
        { 12, 44, 4, 36, 14, 46, 6, 38 }, { 60, 28, 52, 20, 62, 30, 54, 22 },
        { 3, 35, 11, 43, 1, 33, 9, 41 }, { 51, 19, 59, 27, 49, 17, 57, 25 },
        { 15, 47, 7, 39, 13, 45, 5, 37 }, { 63, 31, 55, 23, 61, 29, 53, 21 } };

    private static int[] percent(int pct)
    {
        // Cells to set out of 64, rounded: 25% gives 16 and 5% gives round(3.2) = 3. BAYER holds
        // each of 0 to 63 exactly once, so exactly that many cells are set.
        int count = Math.round(64 * pct / 100f);
        int[] rows = new int[8];
        for (int y = 0; y < 8; y++)
            for (int x = 0; x < 8; x++)
                if (BAYER[y][x] < count)
                    rows[y] |= 0x80 >> x;
        return rows;
    }

    /**
     * Diagonal lines: every step-th diagonal, width cells wide, running down to the right (down)
     * or up to the right.
     */
    private static int[] diagonal(int step, int width, boolean down)
    {
        int[] rows = new int[8];
        for (int y = 0; y < 8; y++)
            for (int x = 0; x < 8; x++)
            {
                // Adding 16 keeps x - y non-negative before the modulo. With step 4 and width 1,
                // down gives rows 0x88, 0x44, and so on, while up gives 0x88, 0x11, and so on.
                int d = down ? (x - y + 16) % step : (x + y) % step;
                if (d < width)
                    rows[y] |= 0x80 >> x;
            }
        return rows;
    }

    private static int[] or(int[] a, int[] b)
    {
        int[] rows = new int[8];
        for (int y = 0; y < 8; y++)
            rows[y] = a[y] | b[y];
        return rows;
    }

    /**
     * The preset patterns by pattern style (PatternStyle values -1 to 54).
     */
    static final com.aspose.slides.Collections.Generic.Dictionary<Integer, PatternTile> patternTable = buildPatternTable();

    private static com.aspose.slides.Collections.Generic.Dictionary<Integer, PatternTile> buildPatternTable()
    {
        // Slot 0 is never filled, so style 0 gets a null tile like -1.
        int[][] rows = new int[55][];
        int[] pcts = { 5, 10, 20, 25, 30, 40, 50, 60, 70, 75, 80, 90 };
        // Fills styles 1 to 12 from the percent list in order, so style 4 is 25%.
        for (int i = 0; i < pcts.length; i++)
            rows[1 + i] = percent(pcts[i]);
        rows[1] = new int[] { 0x80, 0, 0, 0, 0x08, 0, 0, 0 };                              // pct5, as PatternResourceLoader's record holds it
        rows[13] = new int[] { 0xFF, 0xFF, 0, 0, 0xFF, 0xFF, 0, 0 };                       // dkHorz
        rows[14] = new int[] { 0xCC, 0xCC, 0xCC, 0xCC, 0xCC, 0xCC, 0xCC, 0xCC };           // dkVert
        rows[15] = diagonal(4, 2, true);                                                   // dkDnDiag
        rows[16] = diagonal(4, 2, false);                                                  // dkUpDiag
        rows[17] = new int[] { 0xCC, 0xCC, 0x33, 0x33, 0xCC, 0xCC, 0x33, 0x33 };           // smCheck
        rows[18] = or(diagonal(4, 1, true), diagonal(4, 1, false));                        // trellis
        rows[19] = new int[] { 0xFF, 0, 0, 0, 0xFF, 0, 0, 0 };                             // ltHorz
        rows[20] = new int[] { 0x88, 0x88, 0x88, 0x88, 0x88, 0x88, 0x88, 0x88 };           // ltVert
        rows[21] = diagonal(4, 1, true);                                                   // ltDnDiag
        rows[22] = diagonal(4, 1, false);                                                  // ltUpDiag
        rows[23] = new int[] { 0xFF, 0x88, 0x88, 0x88, 0xFF, 0x88, 0x88, 0x88 };           // smGrid
        rows[24] = new int[] { 0x80, 0, 0x22, 0, 0x08, 0, 0x22, 0 };                       // dotDmnd
        rows[25] = diagonal(8, 3, true);                                                   // wdDnDiag
        rows[26] = diagonal(8, 3, false);                                                  // wdUpDiag
        // The dashed diagonals keep rows 0, 1, 4 and 5 of the light diagonals and blank the rest.
        int[] up = diagonal(4, 1, false);
        int[] dn = diagonal(4, 1, true);
        rows[27] = new int[] { up[0], up[1], 0, 0, up[4], up[5], 0, 0 };                   // dashUpDiag
        rows[28] = new int[] { dn[0], dn[1], 0, 0, dn[4], dn[5], 0, 0 };                   // dashDnDiag
        rows[29] = new int[] { 0xAA, 0xAA, 0xAA, 0xAA, 0xAA, 0xAA, 0xAA, 0xAA };           // narVert
        rows[30] = new int[] { 0xFF, 0, 0xFF, 0, 0xFF, 0, 0xFF, 0 };                       // narHorz
        rows[31] = new int[] { 0x80, 0x80, 0x80, 0x80, 0x08, 0x08, 0x08, 0x08 };           // dashVert
        rows[32] = new int[] { 0xF0, 0, 0, 0, 0x0F, 0, 0, 0 };                             // dashHorz
        rows[33] = new int[] { 0xC0, 0xC6, 0x06, 0x30, 0x30, 0x03, 0x63, 0x60 };           // lgConfetti
        rows[34] = new int[] { 0xFF, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80 };           // lgGrid
        rows[35] = new int[] { 0xFF, 0x80, 0x80, 0x80, 0xFF, 0x08, 0x08, 0x08 };           // horzBrick
        rows[36] = new int[] { 0xF0, 0xF0, 0xF0, 0xF0, 0x0F, 0x0F, 0x0F, 0x0F };           // lgCheck
        rows[37] = new int[] { 0x80, 0x04, 0x40, 0x02, 0x20, 0x01, 0x10, 0x08 };           // smConfetti
        rows[38] = new int[] { 0x81, 0x42, 0x24, 0x18, 0x81, 0x42, 0x24, 0x18 };           // zigZag
        rows[39] = new int[] { 0x10, 0x38, 0x7C, 0xFE, 0x7C, 0x38, 0x10, 0 };              // solidDmnd
        rows[40] = new int[] { 0x01, 0x02, 0x04, 0x08, 0x18, 0x24, 0x42, 0x81 };           // diagBrick
        rows[41] = new int[] { 0x81, 0x42, 0x24, 0x18, 0x18, 0x24, 0x42, 0x81 };           // openDmnd
        rows[42] = new int[] { 0xAA, 0x55, 0xAA, 0x55, 0xFF, 0xFF, 0, 0 };                 // plaid
        rows[43] = new int[] { 0x3C, 0x42, 0x99, 0xBD, 0xBD, 0x99, 0x42, 0x3C };           // sphere
        rows[44] = new int[] { 0x88, 0x54, 0x22, 0x45, 0x88, 0x14, 0x22, 0x51 };           // weave
        rows[45] = new int[] { 0xAA, 0, 0x80, 0, 0x80, 0, 0x80, 0 };                       // dotGrid
        rows[46] = new int[] { 0, 0x18, 0x24, 0, 0, 0x81, 0x42, 0 };                       // divot
        rows[47] = new int[] { 0x03, 0x0C, 0x30, 0xC0, 0x20, 0x10, 0x08, 0x04 };           // shingle
        rows[48] = new int[] { 0, 0x18, 0xA4, 0x03, 0, 0x18, 0xA4, 0x03 };                 // wave
        rows[49] = new int[] { 0xFF, 0, 0, 0, 0, 0, 0, 0 };                                // horz
        rows[50] = new int[] { 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80 };           // vert
        rows[51] = new int[] { 0xFF, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80 };           // cross
        rows[52] = diagonal(8, 1, true);                                                   // dnDiag
        rows[53] = diagonal(8, 1, false);                                                  // upDiag
        rows[54] = or(diagonal(8, 1, true), diagonal(8, 1, false));                        // diagCross

        com.aspose.slides.Collections.Generic.Dictionary<Integer, PatternTile> table =
                new com.aspose.slides.Collections.Generic.Dictionary<Integer, PatternTile>();
        // Key -1 is added separately because the loop below starts at 0.
        table.set_Item(-1, new PatternTile(null));
        for (int i = 0; i < rows.length; i++)
            table.set_Item(i, new PatternTile(rows[i]));
        return table;
    }
}
