package com.aspose.slides;

import com.aspose.slides.internal.odf.Cell3DElement;
import com.aspose.slides.internal.odf.ElementBase2;

/**
 * The cell style of one table style part (a:tcStyle): the eight borders of a:tcBdr, the fill and
 * the elements kept as read (the extension list of a:tcBdr and a:cell3D).
 * The table style presets reach the borders and the fill under several names; each group of names
 * below is one slot.
 */
final class TableStyleElements
{
	/**
	 * The parts of a:tcStyle kept as read: the extension list of the border element and the 3D
	 * cell element.
	 */
	static final class CellFormats
	{
		private ElementBase2 borderExtensions;
		private Cell3DElement cell3D;

		final ElementBase2 getFillFormat()
		{
			return borderExtensions;
		}

		final void setFillFormat(ElementBase2 value)
		{
			borderExtensions = value;
		}

		final Cell3DElement getLineFormat()
		{
			return cell3D;
		}

		final void setLineFormat(Cell3DElement value)
		{
			cell3D = value;
		}
	}

	private final LineStyleElement left;
	private final LineStyleElement right;
	private final LineStyleElement top;
	private final LineStyleElement bottom;
	private final LineStyleElement insideHorizontal;
	private final LineStyleElement insideVertical;
	private final LineStyleElement diagonalDown;
	private final LineStyleElement diagonalUp;
	private final FillStyleElement fill;
	private final CellFormats cellFormats = new CellFormats();

	TableStyleElements(PresentationParent owner)
	{
		left = new LineStyleElement(owner);
		right = new LineStyleElement(owner);
		top = new LineStyleElement(owner);
		bottom = new LineStyleElement(owner);
		insideHorizontal = new LineStyleElement(owner);
		insideVertical = new LineStyleElement(owner);
		diagonalDown = new LineStyleElement(owner);
		diagonalUp = new LineStyleElement(owner);
		fill = new FillStyleElement(owner);
	}

	/**
	 * True when any border or the fill is defined or an element was kept as read.
	 */
	final boolean hasContent()
	{
		return left.getLineType() != 0 || right.getLineType() != 0 || top.getLineType() != 0
				|| bottom.getLineType() != 0 || insideHorizontal.getLineType() != 0
				|| insideVertical.getLineType() != 0 || diagonalDown.getLineType() != 0
				|| diagonalUp.getLineType() != 0 || fill.getFillKind() != 0
				|| cellFormats.getFillFormat() != null || cellFormats.getLineFormat() != null;
	}

	final boolean hasElements()
	{
		return hasContent();
	}

	final CellFormats getCellFormats()
	{
		return cellFormats;
	}

	// a:left

	final LineStyleElement getLeftBorder()
	{
		return left;
	}

	final LineStyleElement getLeft() { return left; }

	final LineStyleElement getWholeTable() { return left; }

	final LineStyleElement getBorderLine() { return left; }

	final LineStyleElement getBorderElements() { return left; }

	// a:right

	final LineStyleElement getRightBorder()
	{
		return right;
	}

	final LineStyleElement getRight() { return right; }

	final LineStyleElement getHeaderRow() { return right; }

	final LineStyleElement getBand1H() { return right; }

	final LineStyleElement getBand1Horizontal() { return right; }

	final LineStyleElement getFormat() { return right; }

	final LineStyleElement getStyle() { return right; }

	// a:top

	final LineStyleElement getTopBorder()
	{
		return top;
	}

	final LineStyleElement getTop() { return top; }

	final LineStyleElement getBand2H() { return top; }

	final LineStyleElement getBand2Horizontal() { return top; }

	final LineStyleElement getTextFormat() { return top; }

	final LineStyleElement getBorder() { return top; }

	final LineStyleElement getRunBody() { return top; }

	// a:bottom

	final LineStyleElement getBottomBorder()
	{
		return bottom;
	}

	final LineStyleElement getBottom() { return bottom; }

	final LineStyleElement getFirstCol() { return bottom; }

	final LineStyleElement getBand1Vertical() { return bottom; }

	final LineStyleElement getLineFormat() { return bottom; }

	final LineStyleElement getLineElements() { return bottom; }

	// a:insideH

	final LineStyleElement getInsideHorizontalBorder()
	{
		return insideHorizontal;
	}

	/**
	 * The border between vertically adjacent cells (the horizontal inside line).
	 */
	final LineStyleElement getVertical() { return insideHorizontal; }

	final LineStyleElement getLastCol() { return insideHorizontal; }

	final LineStyleElement getFirstRowStripe() { return insideHorizontal; }

	final LineStyleElement getBand2Vertical() { return insideHorizontal; }

	// a:insideV

	final LineStyleElement getInsideVerticalBorder()
	{
		return insideVertical;
	}

	/**
	 * The border between horizontally adjacent cells (the vertical inside line).
	 */
	final LineStyleElement getHorizontal() { return insideVertical; }

	final LineStyleElement getLastRow() { return insideVertical; }

	// a:tl2br

	final LineStyleElement getDiagonalDownBorder()
	{
		return diagonalDown;
	}

	final LineStyleElement getDiagonalDown() { return diagonalDown; }

	// a:tr2bl

	final LineStyleElement getDiagonalUpBorder()
	{
		return diagonalUp;
	}

	final LineStyleElement getDiagonalUp() { return diagonalUp; }

	// a:fill / a:fillRef

	final FillStyleElement getFill()
	{
		return fill;
	}

	final FillStyleElement getCellFill() { return fill; }

	final FillStyleElement getInsideBorders() { return fill; }

	final FillStyleElement getBackground() { return fill; }

	final FillStyleElement getFirstColumn() { return fill; }

	final FillStyleElement getFirstRow() { return fill; }

	final FillStyleElement getLastColumn() { return fill; }

	final FillStyleElement getFillStyle() { return fill; }

	final FillStyleElement getRunFirst() { return fill; }
}
