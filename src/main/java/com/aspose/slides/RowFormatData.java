/*
 * Computes a table row's effective formatting. The row first takes the table-level fill and
 * borders, choosing border data by the row's position. It then layers table-style elements on top
 * according to the banding, first/last row and first/last column flags, and resolves styled colors
 * when anything changed. The base class drives these steps through the overridden hooks, each of
 * which casts its Object or base-type argument to RowFormat or RowFormatData. One shared cleared
 * instance acts as the empty value.
 */
package com.aspose.slides;

/** @exclude */
class RowFormatData extends com.aspose.slides.TableFormatEffectiveDataBase implements com.aspose.slides.IRowFormatEffectiveData
{
	private void initFields()
	{

	}

	@Override
	void reset()
	{
		super.reset();
	}

	/**
	 * Built once, when the class initialises, with a null owner and all formats cleared. Every
	 * instance returns this same object from getEmpty, so callers must not modify it.
	 */
	private static final RowFormatData EMPTY = createEmpty();

	RowFormatData getEmpty()
	{
		return EMPTY;
	}

	private static RowFormatData createEmpty()
	{
		RowFormatData emptyData = new RowFormatData((com.aspose.slides.RowFormat)(null));
		com.aspose.slides.TableFormatEffectiveDataBase.clearFormats(emptyData);

		return emptyData;
	}

	RowFormatData(com.aspose.slides.RowFormat ownerFormat) 
	{
		super (ownerFormat);
		initFields();
	}

	/**
	 * Ignores the row's parent chain when choosing the result, so a row inherits only the shared
	 * empty data. The parent getter is still invoked, so a null row throws NullPointerException
	 * here.
	 */
	RowFormatData getInheritedRowData(com.aspose.slides.RowFormat row)
	{
		row.getParent_IPresentationComponent();

		return getEmpty();
	}

	void copyFrom(RowFormatData rowData)
	{
		super.mergeFrom(rowData);
	}

	/**
	 * The top and bottom borders depend on the row's position. Only index 0 takes the table's top
	 * border, and only the last index takes its bottom border. Any other edge takes the vertical
	 * border data. For example, in a three-row table, row 1 uses the vertical data for both edges.
	 * The method always returns true.
	 */
	boolean loadFrom(com.aspose.slides.RowFormat row)
	{
		com.aspose.slides.TableFormatData tableData = ((TableFormat) row.getTable().getTableFormat()).getTableFormatData();

		getFillData().copyFrom(tableData.getFillData());

		getBorderLeftData().copyFrom(tableData.getBorderLeftData());
		getBorderRightData().copyFrom(tableData.getBorderRightData());

		if (row.getRow().getIndex() == 0)
			getBorderTopData().copyFrom(tableData.getBorderTopData());
		else
			getBorderTopData().copyFrom(tableData.getVerticalBorderData());

		if (row.getRow().getIndex() == row.getTable().getRows().size() - 1)
			getBorderBottomData().copyFrom(tableData.getBorderBottomData());
		else
			getBorderBottomData().copyFrom(tableData.getVerticalBorderData());

		getVerticalBorderData().copyFrom(tableData.getVerticalBorderData());
		getHorizontalBorderData().copyFrom(tableData.getHorizontalBorderData());

		return true;
	}

	void initFrom(com.aspose.slides.RowFormat row)
	{
		super.loadFromObject(row);
	}

	/**
	 * Resolves the theme colors of the fills and borders that the table style gave the row.
	 */
	private void refreshFormats(com.aspose.slides.RowFormat row)
	{
		resolveStyledColors(getStyleContext(), FormatColorPair.EMPTY);
	}

	/**
	 * Banding parity shifts by one when a first row is present. With firstRow set, rowIdx 1 gives
	 * (1+1)%2 = 0 and takes the line elements. The header and footer rows skip banded fills so
	 * that their own elements supply the fill, but they still take banded borders. In a one-row
	 * table with both flags set, the first-row elements are applied last.
	 */
	boolean applyRowFormat(com.aspose.slides.RowFormat row, boolean dominateWithTable)
	{
		boolean needReset = false;
		boolean fl = false;

		int rowIdx = row.getRow().getIndex();
		com.aspose.slides.StyleContainer style = row.getTable().getTableStyle();
		if (style != null)
		{
			if (row.getTable().getHorizontalBanding())
			{
				com.aspose.slides.TableStyleElements st = ((rowIdx + (row.getTable().getFirstRow() ? 1 : 0)) % 2 == 0) ? style.getLineElements() : style.getTextElements();
				if (!(rowIdx == 0 && row.getTable().getFirstRow()) && !(rowIdx == row.getTable().getRows().size() - 1 && row.getTable().getLastRow()))
					needReset |= applyStyleFills(st);
				fl |= applyStyleBorders(st);
			}
			if(row.getTable().getFirstCol())
				fl |= applyBorderStyle(getBorderLeftData(), style.getParagraphElements().getBorderElements());
			if(row.getTable().getLastCol())
				fl |= applyBorderStyle(getBorderRightData(), style.getGeometryElements().getStyle());

			if (rowIdx == row.getTable().getRows().size() - 1 && row.getTable().getLastRow())
			{
				needReset |= applyStyleFills(style.getRunElements());
				fl |= applyStyleBorders(style.getRunElements());
			}
			if (rowIdx == 0 && row.getTable().getFirstRow())
			{
				needReset |= applyStyleFills(style.getGroupElements());
				fl |= applyStyleBorders(style.getGroupElements());
			}
		}

		// Colors are resolved only when some fill or border was applied, and the return value
		// reports that same condition.
		if (needReset || fl)
			refreshFormats(row);

		return needReset || fl;
	}

	@Override
	void resolveStyledColors(com.aspose.slides.IBaseSlide slide, FormatColorPair stylePair)
	{
		super.resolveStyledColors(slide, stylePair);
	}

	@Override
	void resolveFontDatas(com.aspose.slides.IBaseSlide slide)
	{
		super.resolveFontDatas(slide);
	}

	boolean equalsRow(RowFormatData data)
	{
		return super.equalsData(data);
	}

	/**
	 * The cast throws ClassCastException if data is any other TableFormatEffectiveDataBase
	 * subtype.
	 */
	@Override
	boolean equalsData(TableFormatEffectiveDataBase data)
	{
		return equalsRow((RowFormatData)data);
	}

	@Override
	void mergeFrom(TableFormatEffectiveDataBase data)
	{
		copyFrom((RowFormatData)data);
	}

	@Override
	AccessibleEffectiveData getInherited(Object row)
	{
		return getInheritedRowData((com.aspose.slides.RowFormat)row);
	}

	@Override
	AccessibleEffectiveData getEmptyData()
	{
		return getEmpty();
	}

	@Override
	boolean isEqualTo(BaseEffectiveData data)
	{
		return equalsRow((RowFormatData)data);
	}

	@Override
	boolean loadFlaggedObject(Object row, boolean dominateWithTable)
	{
		return applyRowFormat((com.aspose.slides.RowFormat)row, dominateWithTable);
	}

	@Override
	void loadFrom(Object row)
	{
		loadFrom((com.aspose.slides.RowFormat)row);
	}

	@Override
	void loadFromObject(Object row)
	{
		initFrom((com.aspose.slides.RowFormat)row);
	}

	@Override
	void copyFrom(BaseEffectiveData data)
	{
		copyFrom((RowFormatData)data);
	}

}
