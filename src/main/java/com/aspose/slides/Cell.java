package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.ms.System.StringHelper;

/**
 * A table cell: the cell of one row at one column, with its text frame, its fill and border
 * format and its text margins and anchoring.
 * <p>
 * A merged region is held by its top-left cell (the merge origin), whose colSpan and rowSpan give
 * the size of the region. The other cells of the region (merge slaves) keep spans of 1 and find
 * their origin by looking up and to the left.
 */
public class Cell implements ICell, ISlideComponent, PresentationParent, TextFrameOwner
{
	private Row row;
	private Column column;
	private final TextFrame textFrame;
	private final CellFormatImpl cellFormat;
	private final CellTextProperties textProperties = new CellTextProperties();

	/**
	 * Columns and rows covered from this cell when it is a merge origin; 1 otherwise.
	 */
	int colSpan = 1;
	int rowSpan = 1;
	/**
	 * Cleared by the table whenever a region is merged anew.
	 */
	Object mergedContent;
	/**
	 * Cleared once a PPTX cell is read; the spans alone describe the merge.
	 */
	Object hMerge;

	// OOXML defaults of tcPr: marL/marR 91440 EMU (7.2 points), marT/marB 45720 EMU (3.6 points).
	private double marginLeft = 7.2;
	private double marginRight = 7.2;
	private double marginTop = 3.6;
	private double marginBottom = 3.6;
	private byte textAnchorType;
	private byte textVerticalType;
	private boolean anchorCenter;
	private boolean layoutValid;
	private boolean modified;

	Cell(Row row, Column column)
	{
		this.row = row;
		this.column = column;
		this.cellFormat = new CellFormatImpl(this, new FillFormat(this), new LineFormatImpl(this), new LineFormatImpl(this),
				new LineFormatImpl(this), new LineFormatImpl(this), new LineFormatImpl(this), new LineFormatImpl(this));
		this.textFrame = new TextFrame(this);
	}

	@Override
	public final PresentationParent getParent_Immediate()
	{
		return row;
	}

	final Row getRow()
	{
		return row;
	}

	final Column getColumn()
	{
		return column;
	}

	final Table getTable()
	{
		return row.getTable();
	}

	/**
	 * The slide and presentation of the cell's table; the cell's formats find the cell as their
	 * component, so their effective values are taken by its place in the table.
	 */
	@Override
	public final IBaseSlide getSlide()
	{
		return getTable().getSlide();
	}

	@Override
	public final IPresentation getPresentation()
	{
		return getTable().getPresentation();
	}

	/**
	 * Called when the cell leaves its row; it then belongs to no table.
	 */
	final void detach()
	{
		row = null;
		column = null;
	}

	@Override
	public final ITextFrame getTextFrame()
	{
		return textFrame;
	}

	@Override
	public final ICellFormat getCellFormat()
	{
		return cellFormat;
	}

	final CellTextProperties getTextProperties()
	{
		return textProperties;
	}

	// ---------------------------- text margins and anchoring ----------------------------

	@Override
	public final double getMarginLeft()
	{
		return marginLeft;
	}

	@Override
	public final void setMarginLeft(double value)
	{
		marginLeft = value;
		changed();
	}

	@Override
	public final double getMarginRight()
	{
		return marginRight;
	}

	@Override
	public final void setMarginRight(double value)
	{
		marginRight = value;
		changed();
	}

	@Override
	public final double getMarginTop()
	{
		return marginTop;
	}

	@Override
	public final void setMarginTop(double value)
	{
		marginTop = value;
		changed();
	}

	@Override
	public final double getMarginBottom()
	{
		return marginBottom;
	}

	@Override
	public final void setMarginBottom(double value)
	{
		marginBottom = value;
		changed();
	}

	@Override
	public final byte getTextAnchorType()
	{
		return textAnchorType;
	}

	@Override
	public final void setTextAnchorType(byte value)
	{
		textAnchorType = value;
		changed();
	}

	@Override
	public final byte getTextVerticalType()
	{
		return textVerticalType;
	}

	@Override
	public final void setTextVerticalType(byte value)
	{
		textVerticalType = value;
		changed();
	}

	@Override
	public final boolean getAnchorCenter()
	{
		return anchorCenter;
	}

	@Override
	public final void setAnchorCenter(boolean value)
	{
		anchorCenter = value;
		changed();
	}

	/**
	 * Takes over the margins and anchoring that the text frame format defines; undefined values
	 * (NaN margins, -1 codes) leave the cell's own.
	 */
	final void applyTextFrameFormat(ITextFrameFormat source)
	{
		if (!Double.isNaN(source.getMarginLeft()))
			setMarginLeft(source.getMarginLeft());
		if (!Double.isNaN(source.getMarginRight()))
			setMarginRight(source.getMarginRight());
		if (!Double.isNaN(source.getMarginTop()))
			setMarginTop(source.getMarginTop());
		if (!Double.isNaN(source.getMarginBottom()))
			setMarginBottom(source.getMarginBottom());
		if (source.getAnchoringType() != -1)
			setTextAnchorType(source.getAnchoringType());
		if (source.getCenterText() != -1)
			setAnchorCenter(source.getCenterText() == 1);
		if (source.getTextVerticalType() != -1)
			setTextVerticalType(source.getTextVerticalType());
	}

	final boolean isModified()
	{
		return modified;
	}

	final void setModified(boolean value)
	{
		modified = value;
	}

	private void changed()
	{
		modified = true;
		layoutValid = false;
		if (row != null)
			getTable().invalidateLayout();
	}

	// ---------------------------- layout ----------------------------

	final boolean isLayoutRequired()
	{
		return !layoutValid;
	}

	final void setLayoutValid(boolean value)
	{
		layoutValid = value;
	}

	final void resetLayout()
	{
		layoutValid = false;
	}

	private LayoutData layoutData;

	/**
	 * What the table style gives this cell by its place in the table (text style and borders).
	 */
	final LayoutData getStyleContext()
	{
		return getLayoutCache();
	}

	/**
	 * The layout data of this cell, built anew whenever the table drops its layout cache.
	 */
	final LayoutData getLayoutCache()
	{
		int version = getTable().getLayoutCache().getVersion();
		if (layoutData == null || layoutData.version != version)
			layoutData = new LayoutData(this, version);
		return layoutData;
	}

	/**
	 * Layout data of one cell: the text style the table style gives the cell by its place in the
	 * table (null when the table has no style).
	 */
	static final class LayoutData
	{
		private final int version;
		private final TableStyleTextStyle textStyle;

		private final Borders borders;

		private final FillStyleElement fill;

		LayoutData(Cell cell, int version)
		{
			this.version = version;
			this.textStyle = buildTextStyle(cell);
			this.borders = new Borders(cell);
			this.fill = buildFill(cell);
		}

		final TableStyleTextStyle getTextStyle()
		{
			return textStyle;
		}

		/**
		 * The borders the table style gives the cell.
		 */
		final Borders getBorders()
		{
			return borders;
		}

		/**
		 * The fill of the last table style part covering the cell that defines a fill, the parts
		 * taken in the order of the text styles; null when the table has no style or no such part.
		 */
		final FillStyleElement getFill()
		{
			return fill;
		}

		private static FillStyleElement buildFill(Cell cell)
		{
			Table table = cell.getTable();
			StyleContainer style = table.getTableStyle();
			if (style == null)
				return null;

			int row = cell.getFirstRowIndex();
			int column = cell.getFirstColumnIndex();
			boolean firstRow = table.getFirstRow() && row == 0;
			boolean lastRow = table.getLastRow() && cell.getEndRow() == table.getRows().size();
			boolean firstCol = table.getFirstCol() && column == 0;
			boolean lastCol = table.getLastCol() && cell.getEndColumn() == table.getColumns().size();

			FillStyleElement result = pickFill(null, style.getFillElements());
			if (table.getHorizontalBanding())
				result = pickFill(result, (row + (table.getFirstRow() ? 1 : 0)) % 2 == 0 ? style.getLineElements() : style.getTextElements());
			if (table.getVerticalBanding())
				result = pickFill(result, (column + (table.getFirstCol() ? 1 : 0)) % 2 == 0 ? style.getEffectElements() : style.getShapeElements());
			if (lastCol)
				result = pickFill(result, style.getGeometryElements());
			if (firstCol)
				result = pickFill(result, style.getParagraphElements());
			if (lastRow)
				result = pickFill(result, style.getRunElements());
			if (firstRow)
				result = pickFill(result, style.getGroupElements());
			if (lastRow && lastCol)
				result = pickFill(result, style.getTableElements());
			if (lastRow && firstCol)
				result = pickFill(result, style.getImageElements());
			if (firstRow && lastCol)
				result = pickFill(result, style.getConnectorElements());
			if (firstRow && firstCol)
				result = pickFill(result, style.getPlaceholderElements());
			return result;
		}

		private static FillStyleElement pickFill(FillStyleElement current, TableStyleElements part)
		{
			return part != null && part.getFill().getFillKind() != 0 ? part.getFill() : current;
		}

		/**
		 * Merges the text styles of the parts that cover the cell, later parts over earlier ones:
		 * whole table, row bands, column bands, last and first column, last and first row, then
		 * the corner cells. Band parity shifts by one when the first row (column) is on.
		 */
		private static TableStyleTextStyle buildTextStyle(Cell cell)
		{
			Table table = cell.getTable();
			StyleContainer style = table.getTableStyle();
			if (style == null)
				return null;

			int row = cell.getFirstRowIndex();
			int column = cell.getFirstColumnIndex();
			boolean firstRow = table.getFirstRow() && row == 0;
			boolean lastRow = table.getLastRow() && cell.getEndRow() == table.getRows().size();
			boolean firstCol = table.getFirstCol() && column == 0;
			boolean lastCol = table.getLastCol() && cell.getEndColumn() == table.getColumns().size();

			TableStyleTextStyle result = new TableStyleTextStyle(cell);
			result.mergeFrom(style.getFillRef());
			if (table.getHorizontalBanding())
				result.mergeFrom((row + (table.getFirstRow() ? 1 : 0)) % 2 == 0 ? style.getLineRef() : style.getEffectRef());
			if (table.getVerticalBanding())
				result.mergeFrom((column + (table.getFirstCol() ? 1 : 0)) % 2 == 0 ? style.getFontRef() : style.getColorRef());
			if (lastCol)
				result.mergeFrom(style.getStyleRef());
			if (firstCol)
				result.mergeFrom(style.getTextRef());
			if (lastRow)
				result.mergeFrom(style.getBodyRef());
			if (firstRow)
				result.mergeFrom(style.getOutlineRef());
			if (lastRow && lastCol)
				result.mergeFrom(style.getShapeRef());
			if (lastRow && firstCol)
				result.mergeFrom(style.getBackgroundRef());
			if (firstRow && lastCol)
				result.mergeFrom(style.getLineStyleRef());
			if (firstRow && firstCol)
				result.mergeFrom(style.getDimensionRef());
			return result;
		}
	}

	/**
	 * The borders the table style gives a cell, each null where no part of the style sets it. The
	 * parts that cover the cell are applied in the order of the text styles (whole table, bands,
	 * last and first column, last and first row, corner cells), later ones over earlier ones. A
	 * part's outer edge applies where the cell lies on the edge of the part's region, its inside
	 * lines elsewhere; diagonals always apply.
	 */
	static final class Borders
	{
		private LineFormatEffective left;
		private LineFormatEffective top;
		private LineFormatEffective right;
		private LineFormatEffective bottom;
		private LineFormatEffective diagonalDown;
		private LineFormatEffective diagonalUp;
		private final int[] orders = new int[6];

		Borders(Cell cell)
		{
			Table table = cell.getTable();
			StyleContainer style = table.getTableStyle();
			if (style == null)
				return;
			IBaseSlide slide = table.getSlide();
			int rows = table.getRows().size();
			int columns = table.getColumns().size();
			int row = cell.getFirstRowIndex();
			int column = cell.getFirstColumnIndex();
			int endRow = cell.getEndRow();
			int endColumn = cell.getEndColumn();
			boolean firstRow = table.getFirstRow() && row == 0;
			boolean lastRow = table.getLastRow() && endRow == rows;
			boolean firstCol = table.getFirstCol() && column == 0;
			boolean lastCol = table.getLastCol() && endColumn == columns;

			apply(style.getFillElements(), slide, cell, 0, rows, 0, columns, 1);
			if (table.getHorizontalBanding())
				apply((row + (table.getFirstRow() ? 1 : 0)) % 2 == 0 ? style.getLineElements() : style.getTextElements(),
						slide, cell, row, endRow, 0, columns, 2);
			if (table.getVerticalBanding())
				apply((column + (table.getFirstCol() ? 1 : 0)) % 2 == 0 ? style.getEffectElements() : style.getShapeElements(),
						slide, cell, 0, rows, column, endColumn, 3);
			if (lastCol)
				apply(style.getGeometryElements(), slide, cell, 0, rows, column, endColumn, 4);
			if (firstCol)
				apply(style.getParagraphElements(), slide, cell, 0, rows, column, endColumn, 5);
			if (lastRow)
				apply(style.getRunElements(), slide, cell, row, endRow, 0, columns, 6);
			if (firstRow)
				apply(style.getGroupElements(), slide, cell, row, endRow, 0, columns, 7);
			if (lastRow && lastCol)
				apply(style.getTableElements(), slide, cell, row, endRow, column, endColumn, 8);
			if (lastRow && firstCol)
				apply(style.getImageElements(), slide, cell, row, endRow, column, endColumn, 9);
			if (firstRow && lastCol)
				apply(style.getConnectorElements(), slide, cell, row, endRow, column, endColumn, 10);
			if (firstRow && firstCol)
				apply(style.getPlaceholderElements(), slide, cell, row, endRow, column, endColumn, 11);
		}

		/**
		 * Applies one part whose region spans rows r0 to r1 and columns c0 to c1 (ends exclusive);
		 * order is the part's place in the order above.
		 */
		private void apply(TableStyleElements part, IBaseSlide slide, Cell cell, int r0, int r1, int c0, int c1, int order)
		{
			if (part == null)
				return;
			left = pick(left, cell.getFirstColumnIndex() == c0 ? part.getLeft() : part.getInsideVerticalBorder(), slide, order, 0);
			right = pick(right, cell.getEndColumn() == c1 ? part.getRight() : part.getInsideVerticalBorder(), slide, order, 2);
			top = pick(top, cell.getFirstRowIndex() == r0 ? part.getTop() : part.getInsideHorizontalBorder(), slide, order, 1);
			bottom = pick(bottom, cell.getEndRow() == r1 ? part.getBottom() : part.getInsideHorizontalBorder(), slide, order, 3);
			diagonalDown = pick(diagonalDown, part.getDiagonalDown(), slide, order, 4);
			diagonalUp = pick(diagonalUp, part.getDiagonalUp(), slide, order, 5);
		}

		private LineFormatEffective pick(LineFormatEffective current, LineStyleElement element, IBaseSlide slide, int order, int side)
		{
			if (element == null)
				return current;
			LineFormatEffective line = element.resolveLine(slide);
			if (line != null)
				orders[side] = order;
			return line != null ? line : current;
		}

		/**
		 * The place in the parts order of the part a side (0 left, 1 top, 2 right, 3 bottom, 4 and
		 * 5 the diagonals) comes from; 0 where no part sets it.
		 */
		final int getOrder(int side)
		{
			return orders[side];
		}

		final LineFormatEffective getLeft()
		{
			return left;
		}

		final LineFormatEffective getTop()
		{
			return top;
		}

		final LineFormatEffective getRight()
		{
			return right;
		}

		final LineFormatEffective getBottom()
		{
			return bottom;
		}

		final LineFormatEffective getDiagonalDown()
		{
			return diagonalDown;
		}

		final LineFormatEffective getDiagonalUp()
		{
			return diagonalUp;
		}
	}

	/**
	 * The width of the columns the cell spans.
	 */
	@Override
	public final double getWidth()
	{
		ColumnCollection columns = getTable().columns;
		int first = column.getIndex();
		double width = 0;
		for (int i = first; i < first + colSpan && i < columns.size(); i++)
			width += columns.getColumn(i).getWidthInternal();
		return width;
	}

	/**
	 * The height of the rows the cell spans.
	 */
	@Override
	public final float getHeight()
	{
		RowCollection rows = getTable().rows;
		int first = row.getIndex();
		double height = 0;
		for (int i = first; i < first + rowSpan && i < rows.size(); i++)
			height += rows.getRow(i).getHeight();
		return (float) height;
	}

	/**
	 * The rectangle a paragraph of this cell's text covers, relative to the table: the cell
	 * position plus the margins plus the paragraph's place in the cell's text layout (empty when
	 * the text is not laid out).
	 */
	final FloatRectangle getRectFor(Paragraph paragraph)
	{
		TextFrame frame = (TextFrame) getTextFrame();
		if (frame == null || frame.getLayout() == null)
			return new FloatRectangle();
		FloatRectangle rect = frame.getLayout().highlightMatches(paragraph).copy();
		double left = Double.isNaN(getMarginLeft()) ? 7.2 : getMarginLeft();
		double top = Double.isNaN(getMarginTop()) ? 3.6 : getMarginTop();
		rect.setX((float) (rect.getX() + getOffsetX() + left));
		rect.setY((float) (rect.getY() + getOffsetY() + top));
		return rect;
	}

	final double getOffsetX()
	{
		return column.getOffset();
	}

	@Override
	public final float getOffsetY()
	{
		return (float) row.getOffset();
	}

	// ---------------------------- merging ----------------------------

	@Override
	public final int getColSpan()
	{
		return colSpan;
	}

	@Override
	public final int getRowSpan()
	{
		return rowSpan;
	}

	/**
	 * The top-left cell of the merged region that covers this cell, or this cell when it is not
	 * covered by another one.
	 */
	final Cell getMergeOrigin()
	{
		Table table = getTable();
		int rowIndex = row.getIndex();
		int columnIndex = column.getIndex();
		for (int r = rowIndex; r >= 0; r--)
		{
			for (int c = columnIndex; c >= 0; c--)
			{
				Cell cell = table.getCellAt(c, r);
				if (cell != null && cell != this && (cell.colSpan > 1 || cell.rowSpan > 1)
						&& c + cell.colSpan > columnIndex && r + cell.rowSpan > rowIndex)
					return cell;
			}
		}
		return this;
	}

	final Cell getRootCell()
	{
		return getMergeOrigin();
	}

	/**
	 * True for a cell covered by the merged region of another cell.
	 */
	final boolean isMerged()
	{
		return getMergeOrigin() != this;
	}

	final boolean isMergeSlave()
	{
		return isMerged();
	}

	@Override
	public final boolean isMergedCell()
	{
		return colSpan > 1 || rowSpan > 1 || isMerged();
	}

	@Override
	public final int getFirstRowIndex()
	{
		return getMergeOrigin().row.getIndex();
	}

	@Override
	public final int getFirstColumnIndex()
	{
		return getMergeOrigin().column.getIndex();
	}

	/**
	 * The row after the last one the cell's region covers.
	 */
	final int getEndRow()
	{
		Cell origin = getMergeOrigin();
		return origin.row.getIndex() + origin.rowSpan;
	}

	/**
	 * The column after the last one the cell's region covers.
	 */
	final int getEndColumn()
	{
		Cell origin = getMergeOrigin();
		return origin.column.getIndex() + origin.colSpan;
	}

	/**
	 * Completes a merge after the spans of this origin were set: the other cells of the region
	 * give up spans of their own, and with mergeContent their paragraphs are moved to the end of
	 * this cell's text, in row order.
	 */
	final void setMerged(boolean mergeContent)
	{
		Table table = getTable();
		int firstRow = row.getIndex();
		int firstColumn = column.getIndex();
		for (int r = firstRow; r < firstRow + rowSpan; r++)
		{
			for (int c = firstColumn; c < firstColumn + colSpan; c++)
			{
				Cell cell = table.getCellAt(c, r);
				if (cell == null || cell == this)
					continue;
				cell.colSpan = 1;
				cell.rowSpan = 1;
				if (mergeContent && !StringHelper.isNullOrEmpty(cell.textFrame.getText()))
					moveParagraphs(cell);
			}
		}
		layoutValid = false;
		table.invalidateLayout();
	}

	private void moveParagraphs(Cell from)
	{
		ParagraphCollection target = (ParagraphCollection) textFrame.getParagraphs();
		if (StringHelper.isNullOrEmpty(textFrame.getText()))
			target.clear();
		ParagraphCollection source = (ParagraphCollection) from.textFrame.getParagraphs();
		for (int i = 0; i < source.getCount(); i++)
			target.add(new Paragraph((Paragraph) source.get_Item(i)));
		from.textFrame.setText("");
	}

	/**
	 * Cuts the region of this cell after count rows; the cell below the cut becomes the origin of
	 * the rest. A count outside 1..rowSpan-1 changes nothing.
	 */
	final void splitRows(int count)
	{
		Cell origin = getMergeOrigin();
		if (count <= 0 || count >= origin.rowSpan)
			return;
		Cell rest = getTable().getCellAt(origin.column.getIndex(), origin.row.getIndex() + count);
		rest.colSpan = origin.colSpan;
		rest.rowSpan = origin.rowSpan - count;
		origin.rowSpan = count;
		getTable().invalidateLayout();
	}

	/**
	 * Cuts the region of this cell after count columns; the cell right of the cut becomes the
	 * origin of the rest. A count outside 1..colSpan-1 changes nothing.
	 */
	final void splitColumns(int count)
	{
		Cell origin = getMergeOrigin();
		if (count <= 0 || count >= origin.colSpan)
			return;
		Cell rest = getTable().getCellAt(origin.column.getIndex() + count, origin.row.getIndex());
		rest.colSpan = origin.colSpan - count;
		rest.rowSpan = origin.rowSpan;
		origin.colSpan = count;
		getTable().invalidateLayout();
	}
}
