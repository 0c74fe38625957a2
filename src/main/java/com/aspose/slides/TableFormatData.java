package com.aspose.slides;

/**
 * Effective fill and borders of a whole table: the whole-table part of the table's style, with
 * the table's own fill over it. Rows and columns start from these values.
 */
class TableFormatData extends TableFormatEffectiveDataBase implements ITableFormatEffectiveData
{
	/**
	 * Shared data with cleared formats, the start of every load.
	 */
	private static final TableFormatData EMPTY = createEmpty();

	TableFormatData(TableFormat format)
	{
		super(format);
	}

	private static TableFormatData createEmpty()
	{
		TableFormatData empty = new TableFormatData(null);
		TableFormatEffectiveDataBase.clearFormats(empty);
		return empty;
	}

	/**
	 * A table inherits from nothing; its loads start from the empty data.
	 */
	@Override
	AccessibleEffectiveData getInherited(Object source)
	{
		return null;
	}

	@Override
	AccessibleEffectiveData getEmptyData()
	{
		return EMPTY;
	}

	@Override
	void loadFrom(Object source)
	{
		super.loadFrom(source);
		loadFrom((TableFormat) source);
	}

	/**
	 * The style's whole-table fill and borders first, then the table's own fill when it is set.
	 */
	private void loadFrom(TableFormat format)
	{
		StyleContainer style = format.getTable().getTableStyle();
		if (style != null)
		{
			applyStyleFills(style.getFillElements());
			applyStyleBorders(style.getFillElements());
		}

		FillFormat ownFill = (FillFormat) format.getFillFormat();
		if (ownFill.getFillType() != FillType.NotDefined)
			getFillData().copyFrom((FillFormatData) ownFill.getEffective());
	}
}
