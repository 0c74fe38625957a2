/*
 * Holds the effective fill and six borders of one table cell, loaded from a CellFormatImpl and
 * written back into its cell. create goes through the effective-data cache, with defaultData as
 * the receiver and a delegate that builds fresh null-parent instances. Loading runs the base load,
 * then reads the fill and each border part. applyTo writes every part back and marks the cell
 * modified when any part changed. Most overrides cast their base-typed argument to
 * CellFormatEffective or CellFormatImpl and forward, so an argument of another type fails the
 * cast.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Resolved cell format data: fill and six borders, loaded from a CellFormatImpl and applied back to
 * its cell.
 */
class CellFormatEffective extends TableFormatEffectiveDataBase implements ICellFormatEffectiveData
{
    /**
     * Built once with a null parent and cleared by clearFormats; getEmpty and getAccessible both
     * return this one shared instance.
     */
    private final static CellFormatEffective emptyData = createEmpty();
    /**
     * Null-parent instance used only as the receiver of getOrCreate in create.
     */
    private final static CellFormatEffective defaultData = newInstance();

    CellFormatEffective(CellFormatImpl parent)
    {
        super(parent);
        init();
    }

    private void init()
    {
    }

    @Override
    void resetState()
    {
        super.resetState();
    }

    CellFormatEffective getEmpty()
    {
        return emptyData;
    }

    private static CellFormatEffective createEmpty()
    {
        CellFormatEffective data = new CellFormatEffective((CellFormatImpl)null);
        clearFormats(data);
        return data;
    }

    CellFormatEffective getEffective(CellFormatImpl paramFormat)
    {
        paramFormat.getParent_IPresentationComponent();
        return getEmpty();
    }

    void mergeFrom(CellFormatEffective from)
    {
        super.mergeFrom(from);
    }

    /**
     * Every part is applied with |=, so no step is skipped once an earlier one reports a change;
     * the result is true if any of the seven changed.
     */
    boolean applyFormat(CellFormatImpl paramFormat)
    {
        boolean isChanged = false;
        Cell cell = TypeCasts.cast(paramFormat.getParent_Immediate(), Cell.class);

        // Without a Cell as immediate parent nothing is written, nothing is marked modified and
        // false is returned.
        if (cell != null)
        {
            isChanged |= applyFillStyle(getFillData(), cell.getCellFormat().getFillFormat());
            isChanged |= applyBorderStyle(getBorderLeftData(), cell.getCellFormat().getBorderLeft());
            isChanged |= applyBorderStyle(getBorderTopData(), cell.getCellFormat().getBorderTop());
            isChanged |= applyBorderStyle(getBorderRightData(), cell.getCellFormat().getBorderRight());
            isChanged |= applyBorderStyle(getBorderBottomData(), cell.getCellFormat().getBorderBottom());
            isChanged |= applyBorderStyle(getBorderDiagonalDownData(), cell.getCellFormat().getBorderDiagonalDown());
            isChanged |= applyBorderStyle(getBorderDiagonalUpData(), cell.getCellFormat().getBorderDiagonalUp());

        }
        if (isChanged)
            notifyChanged(paramFormat);
        return isChanged;
    }

    /**
     * Calls the base loadFromObject directly, because this class overrides loadFromObject to call
     * loadFrom and going through it would recurse.
     */
    void loadFrom(CellFormatImpl slideFormat)
    {
        super.loadFromObject(slideFormat);
        getFillData().loadFrom(TypeCasts.cast(slideFormat.getFillFormat(), FillFormat.class));
        getBorderLeftData().loadFrom(TypeCasts.cast(slideFormat.getBorderLeft(), LineFormatImpl.class));
        getBorderTopData().loadFrom(TypeCasts.cast(slideFormat.getBorderTop(), LineFormatImpl.class));
        getBorderRightData().loadFrom(TypeCasts.cast(slideFormat.getBorderRight(), LineFormatImpl.class));
        getBorderBottomData().loadFrom(TypeCasts.cast(slideFormat.getBorderBottom(), LineFormatImpl.class));
        getBorderDiagonalDownData().loadFrom(TypeCasts.cast(slideFormat.getBorderDiagonalDown(), LineFormatImpl.class));
        getBorderDiagonalUpData().loadFrom(TypeCasts.cast(slideFormat.getBorderDiagonalUp(), LineFormatImpl.class));
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair lineStyleColor)
    {
        super.resolveStyledColors(slide, lineStyleColor);
    }

    @Override
    void resolveFontDatas(IBaseSlide slide)
    {
        super.resolveFontDatas(slide);
    }

    boolean isSame(CellFormatEffective data)
    {
        return super.isEqualTo(data);
    }

    /**
     * Looks up or builds the cached data for paramFormat; the delegate's id names the factory and
     * create builds an empty null-parent instance.
     */
    static CellFormatEffective create(final CellFormatImpl paramFormat)
    {
        return (CellFormatEffective)defaultData.getOrCreate(paramFormat,
                new EffectiveDataCache.CreateEmptyEffective()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.CellFormatEffectiveData.CreateEmpty()";
                    }

                    public CellFormatEffective create()
                    {
                        return CellFormatEffective.newInstance();
                    }

                    @Override
                    public Object invoke()
                    {
                        return create();
                    }
                }, 1);
    }

    private static CellFormatEffective newInstance()
    {
        return new CellFormatEffective((CellFormatImpl)null);
    }

    /**
     * Marks the cell whose formats the values were written back into as modified.
     */
    private static void notifyChanged(CellFormatImpl format)
    {
        Cell cell = TypeCasts.cast(format.getParent_Immediate(), Cell.class);
        if (cell != null)
            cell.setModified(true);
    }

    /**
     * The base-typed overrides below all cast and forward to the typed methods, so equality and
     * merging use isSame and the typed mergeFrom.
     */
    @Override
    boolean isEqualTo(TableFormatEffectiveDataBase data)
    {
        return isSame((CellFormatEffective)data);
    }

    @Override
    void mergeFrom(TableFormatEffectiveDataBase data)
    {
        mergeFrom((CellFormatEffective)data);
    }

    @Override
    AccessibleEffectiveData getEffective(Object paramFormat)
    {
        return getEffective((CellFormatImpl)paramFormat);
    }

    @Override
    AccessibleEffectiveData getAccessible()
    {
        return getEmpty();
    }

    @Override
    boolean equalsData(BaseEffectiveData data)
    {
        return isSame((CellFormatEffective)data);
    }

    @Override
    boolean applyTo(Object obj)
    {
        return applyFormat((CellFormatImpl)obj);
    }

    @Override
    void loadFromObject(Object parent)
    {
        loadFrom((CellFormatImpl)parent);
    }

    /**
     * The load step run before loadFromObject: the fill and borders the table style gives the
     * cell by its place in the table, so that the cell's own fill and borders are loaded over them.
     */
    @Override
    boolean fillBorders(Object parent)
    {
        // Returns true whether or not a Cell parent was found; without one, only the base step
        // runs.
        super.fillBorders(parent);
        Cell cell = TypeCasts.cast(((CellFormatImpl)parent).getParent_Immediate(), Cell.class);
        if (cell != null)
        {
            applyFillStyle(getFillData(), cell.getStyleContext().getFill());
            Cell.Borders borders = cell.getStyleContext().getBorders();
            applyBorder(getBorderLeftData(), borders.getLeft());
            applyBorder(getBorderTopData(), borders.getTop());
            applyBorder(getBorderRightData(), borders.getRight());
            applyBorder(getBorderBottomData(), borders.getBottom());
            applyBorder(getBorderDiagonalDownData(), borders.getDiagonalDown());
            applyBorder(getBorderDiagonalUpData(), borders.getDiagonalUp());
        }
        return true;
    }

    /**
     * A null style part leaves that border's data as loaded so far.
     */
    private static void applyBorder(LineFormatEffective border, LineFormatEffective style)
    {
        if (style != null)
            border.copyFrom(style);
    }

    @Override
    void mergeFromData(BaseEffectiveData obj)
    {
        mergeFrom((CellFormatEffective)obj);
    }
}
