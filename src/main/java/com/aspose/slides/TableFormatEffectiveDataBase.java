package com.aspose.slides;

/**
 * Effective fill and eight borders of a table part. TEffectiveData is the concrete subclass, so
 * merging and comparing take that type.
 */
abstract class TableFormatEffectiveDataBase<TLocalData, TEffectiveData extends TableFormatEffectiveDataBase<TLocalData, TEffectiveData> & IBaseTableFormatEffectiveData>
	extends AccessibleEffectiveData implements IBaseTableFormatEffectiveData
{

	FillFormatData fillFormat;
	LineFormatEffective borderLeft;
	LineFormatEffective borderTop;
	LineFormatEffective borderRight;
	LineFormatEffective borderBottom;
	LineFormatEffective borderDiagonalDown;
	LineFormatEffective borderDiagonalUp;
	LineFormatEffective borderVertical;
	LineFormatEffective borderHorizontal;

	TableFormatEffectiveDataBase(Object wrappedObject)
	{
		super(wrappedObject);

		initLineFormats();
	}

	/**
	 * All nine objects are created with this as their parent.
	 */
	private void initLineFormats()
	{
		fillFormat = new FillFormatData(this);
		borderLeft = new LineFormatEffective(this);
		borderTop = new LineFormatEffective(this);
		borderRight = new LineFormatEffective(this);
		borderBottom = new LineFormatEffective(this);
		borderDiagonalDown = new LineFormatEffective(this);
		borderDiagonalUp = new LineFormatEffective(this);
		borderVertical = new LineFormatEffective(this);
		borderHorizontal = new LineFormatEffective(this);
	}

	/**
	 * Clears in place, keeping the same instances.
	 */
	@Override
	void clear()
	{
		fillFormat.clear();
		borderLeft.clear();
		borderTop.clear();
		borderRight.clear();
		borderBottom.clear();
		borderDiagonalDown.clear();
		borderDiagonalUp.clear();
		borderVertical.clear();
		borderHorizontal.clear();
	}

	/**
	 * Gets fill data.
	 *
	 * @return Fill data.
	 */
	@Override
	public final IFillFormatEffectiveData getFillFormat()
	{
		return fillFormat;
	}

	/**
	 * Gets left border data.
	 *
	 * @return Left border data.
	 */
	@Override
	public final ILineFormatEffectiveData getBorderLeft()
	{
		return borderLeft;
	}

	/**
	 * Gets top border data.
	 *
	 * @return Top border data.
	 */
	@Override
	public final ILineFormatEffectiveData getBorderTop()
	{
		return borderTop;
	}

	/**
	 * Gets right border data.
	 *
	 * @return Right border data.
	 */
	@Override
	public final ILineFormatEffectiveData getBorderRight()
	{
		return borderRight;
	}

	/**
	 * Gets bottom border data.
	 *
	 * @return Bottom border data.
	 */
	@Override
	public final ILineFormatEffectiveData getBorderBottom()
	{
		return borderBottom;
	}

	/**
	 * Gets border (diagonal down) data.
	 *
	 * @return Border (diagonal down) data.
	 */
	@Override
	public final ILineFormatEffectiveData getBorderDiagonalDown()
	{
		return borderDiagonalDown;
	}

	/**
	 * Gets border (diagonal up) data.
	 *
	 * @return Border (diagonal up) data.
	 */
	@Override
	public final ILineFormatEffectiveData getBorderDiagonalUp()
	{
		return borderDiagonalUp;
	}

	final FillFormatData getFillData()
	{
		return fillFormat;
	}

	/**
	 * The slide whose theme resolves the style's fill and line references; null when the wrapped
	 * format is not on a slide.
	 */
	final IBaseSlide getStyleContext()
	{
		return getPresentationComponent();
	}

	private boolean valid;
	private long validVersion;

	/**
	 * Loads the data anew from the wrapped format when nothing is loaded yet or the format (an
	 * IVersioned) has changed since the last load.
	 */
	final void ensureValid()
	{
		Object source = getParentObject();
		long version = source instanceof IVersioned ? ((IVersioned) source).getVersion() : 0;
		if (valid && version == validVersion)
			return;
		clear();
		resolveFrom(source, 1);
		validVersion = version;
		valid = true;
	}

	final LineFormatEffective getBorderLeftData()
	{
		return borderLeft;
	}

	final LineFormatEffective getBorderTopData()
	{
		return borderTop;
	}

	final LineFormatEffective getBorderRightData()
	{
		return borderRight;
	}

	final LineFormatEffective getBorderBottomData()
	{
		return borderBottom;
	}

	final LineFormatEffective getBorderDiagonalDownData()
	{
		return borderDiagonalDown;
	}

	final LineFormatEffective getBorderDiagonalUpData()
	{
		return borderDiagonalUp;
	}

	final LineFormatEffective getVerticalBorderData()
	{
		return borderVertical;
	}

	final LineFormatEffective getHorizontalBorderData()
	{
		return borderHorizontal;
	}

	/**
	 * Replaces the instances with fresh defaults built without a parent, instead of clearing them.
	 * Both diagonal borders use getDefaultLine; the other six use getDefaultLineAlt.
	 */
	static <TEffectiveData extends TableFormatEffectiveDataBase> void clearFormats(TEffectiveData f)
	{
		f.fillFormat = new FillFormatData((FillFormat)null).getDefaultFill();
		f.borderLeft = new LineFormatEffective((LineFormatImpl)null).getDefaultLineAlt();
		f.borderTop = new LineFormatEffective((LineFormatImpl)null).getDefaultLineAlt();
		f.borderRight = new LineFormatEffective((LineFormatImpl)null).getDefaultLineAlt();
		f.borderBottom = new LineFormatEffective((LineFormatImpl)null).getDefaultLineAlt();
		f.borderDiagonalDown = new LineFormatEffective((LineFormatImpl)null).getDefaultLine();
		f.borderDiagonalUp = new LineFormatEffective((LineFormatImpl)null).getDefaultLine();
		f.borderVertical = new LineFormatEffective((LineFormatImpl)null).getDefaultLineAlt();
		f.borderHorizontal = new LineFormatEffective((LineFormatImpl)null).getDefaultLineAlt();
	}


	/**
	 * Copies all nine parts into the existing instances; source must not be null.
	 */
	void mergeFrom(TEffectiveData source)
	{
		fillFormat.copyFrom(source.fillFormat);
		borderLeft.copyFrom(source.borderLeft);
		borderTop.copyFrom(source.borderTop);
		borderRight.copyFrom(source.borderRight);
		borderBottom.copyFrom(source.borderBottom);
		borderDiagonalDown.copyFrom(source.borderDiagonalDown);
		borderDiagonalUp.copyFrom(source.borderDiagonalUp);
		borderVertical.copyFrom(source.borderVertical);
		borderHorizontal.copyFrom(source.borderHorizontal);
	}

	final boolean applyStyleFills(TableStyleElements style)
	{
		boolean applied = false;

		applied |= applyFillStyle(fillFormat, style.getFill());

		return applied;
	}

	/**
	 * Uses |= rather than ||, so every border is applied even after one returns true. Returns
	 * whether any of them changed.
	 */
	final boolean applyStyleBorders(TableStyleElements style)
	{
		boolean applied = false;

		applied |= applyBorderStyle(borderLeft, style.getLeft());
		applied |= applyBorderStyle(borderTop, style.getTop());
		applied |= applyBorderStyle(borderRight, style.getRight());
		applied |= applyBorderStyle(borderBottom, style.getBottom());
		applied |= applyBorderStyle(borderDiagonalDown, style.getDiagonalDown());
		applied |= applyBorderStyle(borderDiagonalUp, style.getDiagonalUp());
		applied |= applyBorderStyle(borderVertical, style.getVertical());
		applied |= applyBorderStyle(borderHorizontal, style.getHorizontal());

		return applied;
	}

	/**
	 * Applies only when the style resolves to a fill other than NoFill. For fill kind 2 with a
	 * solid result, the style's own color replaces the resolved color. Returns whether the target
	 * changed.
	 */
	final boolean applyFillStyle(FillFormatData fillFormat, FillStyleElement fillStyle)
	{
		if (fillStyle != null)
		{
			FillFormatData resolvedFill = fillStyle.resolveFill(getStyleContext());

			if (resolvedFill != null && resolvedFill.getFillType() != FillType.NoFill)
			{
				fillFormat.copyFrom(resolvedFill);

				if (fillStyle.getFillKind() == 2)
				{
					switch (fillFormat.getFillType())
					{
						case FillType.Solid:
							fillFormat.getSolidFillColor().setColor(fillStyle.getColor());
							break;
					}
				}

				return true;
			}
		}
		return false;
	}

	/**
	 * Unlike fills, any non-null resolved line is copied, including a NoFill line. Line type 2
	 * with a solid fill takes the style's color.
	 */
	final boolean applyBorderStyle(LineFormatEffective targetBorder, LineStyleElement borderStyle)
	{
		if (borderStyle != null)
		{
			LineFormatEffective resolvedLine = borderStyle.resolveLine(this.getStyleContext());

			if (resolvedLine != null)
			{
				targetBorder.copyFrom(resolvedLine);

				if (borderStyle.getLineType() == 2)
				{
					switch (targetBorder.getFillFormat().getFillType())
					{
						case FillType.Solid:
							((FillFormatData) targetBorder.getFillFormat()).getSolidFillColor().setColor(borderStyle.getColor());
							break;
					}
				}

				return true;
			}
		}

		return false;
	}

	/**
	 * Writes the effective fill into a fill format of its own (a cell's) when the two differ;
	 * true when the format changed.
	 */
	final boolean applyFillStyle(FillFormatData fillData, IFillFormat target)
	{
		if (((FillFormatData) target.getEffective()).equalsFillFormat(fillData))
			return false;
		((FillFormat) target).setEffective(fillData);
		return true;
	}

	/**
	 * Writes the effective line into a line format of its own (a cell border) when the two
	 * differ; true when the format changed.
	 */
	final boolean applyBorderStyle(LineFormatEffective lineData, ILineFormat target)
	{
		if (((LineFormatImpl) target).getEffectiveLine().equalsEffective(lineData))
			return false;
		((LineFormatImpl) target).setFromEffectiveData(lineData);
		return true;
	}

	/**
	 * Writes these values back into the format they apply to; true when it changed. Here the
	 * fill of a table format; CellFormatEffective writes a cell's fill and borders.
	 */
	boolean applyTo(Object target)
	{
		if (target instanceof ITableFormat)
			return applyFillStyle(fillFormat, ((ITableFormat) target).getFillFormat());
		return false;
	}

	/**
	 * Same as the equality of all nine parts (equalsData).
	 */
	boolean isEqualTo(TEffectiveData other)
	{
		return equalsData(other);
	}

	/**
	 * Same as mergeFrom: copies all nine parts.
	 */
	void mergeFromData(BaseEffectiveData source)
	{
		mergeFrom((TEffectiveData) source);
	}

	@Override
	void resolveStyledColors(IBaseSlide slide, FormatColorPair colorPair)
	{
		this.fillFormat.resolveStyledColors(slide, colorPair);
		this.borderLeft.resolveStyledColors(slide, colorPair);
		this.borderTop.resolveStyledColors(slide, colorPair);
		this.borderRight.resolveStyledColors(slide, colorPair);
		this.borderBottom.resolveStyledColors(slide, colorPair);
		this.borderDiagonalDown.resolveStyledColors(slide, colorPair);
		this.borderDiagonalUp.resolveStyledColors(slide, colorPair);
		this.borderVertical.resolveStyledColors(slide, colorPair);
		this.borderHorizontal.resolveStyledColors(slide, colorPair);
	}

	@Override
	void resolveFontDatas(IBaseSlide slide)
	{
		this.fillFormat.resolveFontDatas(slide);
		this.borderLeft.resolveFontDatas(slide);
		this.borderTop.resolveFontDatas(slide);
		this.borderRight.resolveFontDatas(slide);
		this.borderBottom.resolveFontDatas(slide);
		this.borderDiagonalDown.resolveFontDatas(slide);
		this.borderDiagonalUp.resolveFontDatas(slide);
		this.borderVertical.resolveFontDatas(slide);
		this.borderHorizontal.resolveFontDatas(slide);
	}

	/**
	 * Compares the current object with another object of the same type.
	 *
	 * @param other An object to compare with this object.
	 * @return <c>true</c> if the current object is equal to the other parameter;
	 * otherwise, <c>false</c>.
	 */
	boolean equalsData(TEffectiveData other)
	{
		if (other == null)
			return false;

		// All nine parts must match. A null other gives false.
		return this.fillFormat.equalsFillFormat(other.fillFormat)
			&& this.borderLeft.equalsEffective(other.borderLeft)
			&& this.borderTop.equalsEffective(other.borderTop)
			&& this.borderRight.equalsEffective(other.borderRight)
			&& this.borderBottom.equalsEffective(other.borderBottom)
			&& this.borderDiagonalDown.equalsEffective(other.borderDiagonalDown)
			&& this.borderDiagonalUp.equalsEffective(other.borderDiagonalUp)
			&& this.borderVertical.equalsEffective(other.borderVertical)
			&& this.borderHorizontal.equalsEffective(other.borderHorizontal);
	}

	/**
	 * After erasure the cast checks only for TableFormatEffectiveDataBase, so any subclass passes
	 * and is compared field by field.
	 */
	@SuppressWarnings("unchecked")
	@Override
	boolean equalsEffectiveData(BaseEffectiveData other)
	{
		return equalsData((TEffectiveData)other);
	}

	@SuppressWarnings("unchecked")
	@Override
	void copyFromEffective(BaseEffectiveData effData)
	{
		mergeFrom((TEffectiveData)effData);
	}

	/*
	 * The load steps of AccessibleEffectiveData under the names a column's data overrides: the
	 * inherited and empty data, the table's fill and borders, the kept source and the style
	 * banding. A subclass overriding the step under either name takes part in resolveFrom.
	 */
	@Override
	AccessibleEffectiveData getInherited(Object source)
	{
		return getEffectiveData(source);
	}

	AccessibleEffectiveData getEffectiveData(Object source)
	{
		return super.getInherited(source);
	}

	@Override
	AccessibleEffectiveData getEmptyData()
	{
		return getEmpty();
	}

	AccessibleEffectiveData getEmpty()
	{
		return super.getEmptyData();
	}

	@Override
	void loadFrom(Object source)
	{
		fillBorders(source);
	}

	/** Seeds the data from the table's format; here it only keeps the source, true as it is taken. */
	boolean fillBorders(Object source)
	{
		super.loadFrom(source);
		return true;
	}

	@Override
	void loadFromObject(Object source)
	{
		initFrom(source);
	}

	void initFrom(Object source)
	{
		super.loadFromObject(source);
	}

	@Override
	boolean loadFlaggedObject(Object source, boolean withDefaults)
	{
		return applyBanding(source, withDefaults);
	}

	boolean applyBanding(Object source, boolean withDefaults)
	{
		return super.loadFlaggedObject(source, withDefaults);
	}

	/**
	 * Resolves the theme colours of the fills and borders the table style gave this part, after
	 * the banding changed them.
	 */
	final void refresh(Object format)
	{
		resolveStyledColors(getStyleContext(), FormatColorPair.EMPTY);
	}
}
