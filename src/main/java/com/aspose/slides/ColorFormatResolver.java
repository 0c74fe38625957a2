/*
 * Finds the style color behind a formatting component by looking at the component's parent. Text
 * frame, paragraph, portion and field parents are climbed to the owning text frame and then to the
 * geometry shape or table cell that holds it. Cell, shape and background parents are handled
 * directly. The shape and cell helpers then pick the style color from the component's own type,
 * and every unmatched parent or component yields null.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Resolves the style color that a format takes from the component it belongs to.
 **/
class ColorFormatResolver {

	/**
	 * 
	 * @param component Source component.
	 * @return The style color format, or null if there is none.
	 */
	public static ColorFormatImpl resolveColorFormat(IVersioned component){ 
		IPresentationComponent parentComponent = component.getParent_IPresentationComponent();
		if (parentComponent == null)
		{
			return null;
		}
		else if (TypeCasts.is(parentComponent, TextFrame.class) || TypeCasts.is(parentComponent, Paragraph.class) || TypeCasts.is(parentComponent, Portion.class) || TypeCasts.is(parentComponent, Field.class))
		{
			// Each text-level parent is reduced to its text frame: a field goes through its
			// portion, a portion through its paragraph, and a paragraph through its collection.
			PresentationParent parent;
			if (TypeCasts.is(parentComponent, TextFrame.class))
				parent = (TextFrame) parentComponent;
			else
			{
				Paragraph paragraph;
				if (TypeCasts.is(parentComponent, Paragraph.class))
					paragraph = (Paragraph) parentComponent;
				else
				{
					Portion portion = null;
					if (TypeCasts.is(parentComponent, Portion.class))
					{
						portion = (Portion) parentComponent;
					}
					else if (TypeCasts.is(parentComponent, Field.class))
					{
						portion = ((Field) parentComponent).getPortion();
					}
					// Reached only for a Field parent with no portion, since Portion and Field are
					// the only ways into this block; that case throws instead of returning null.
					if (portion == null) throw new NullReferenceException("Portion couldn't be empty.");

					paragraph = portion.getParagraph();
				}

				// Set to null both for definite assignment and so that a paragraph without a
				// collection, or a collection without a text frame, ends in the null return below.
				parent = null;
				if (paragraph != null)
				{
					ParagraphCollection collection = paragraph.getParentCollection();
					if (collection != null)
					{
						parent = collection.getTextFrame();
					}
				}
			}

			if (parent == null)
				return null;
			else if (TypeCasts.is(parent.getParent_Immediate(), GeometryShape.class))
			{
				// Only the frame's immediate parent decides the lookup: a geometry shape uses its
				// shape style, a cell uses its style context, and anything else gives null.
				return getShapeColorFormat((GeometryShape)parent.getParent_Immediate(), component);
			}
			else if (TypeCasts.is(parent.getParent_Immediate(), Cell.class))
			{
				return getCellColorFormat((Cell)parent.getParent_Immediate(), component);
			}
			else if (TypeCasts.is(parent.getParent_Immediate(), IOverridableText.class))
			{
				return null;
			}
			else
			{
				return null;
			}
		}
		else if (TypeCasts.is(parentComponent, Cell.class))
		{
			// A direct cell parent, such as for a cell's own format, goes through the same cell
			// lookup as text inside a cell.
			return getCellColorFormat((Cell)parentComponent, component);
		}
		else if (TypeCasts.is(parentComponent, GeometryShape.class))
		{
			return getShapeColorFormat((IGeometryShape)parentComponent, component);
		}
		else if (TypeCasts.is(parentComponent, IFormattedTextContainer.class))
		{
			// This branch and the ones after it name parent types with no style color; each
			// returns null, the same as the fall-through at the end.
			return null;
		}
		else if (TypeCasts.is(parentComponent, IChartComponent.class))
		{
			return null;
		}
		else if (TypeCasts.is(parentComponent, FormatScheme.class))
		{
			return null;
		}
		else if (TypeCasts.is(parentComponent, Control.class))
		{
			return null;
		}
		else if (TypeCasts.is(parentComponent, OleObjectFrame.class))
		{
			return null;
		}
		else if (TypeCasts.is(parentComponent, GroupShape.class))
		{
			return null;
		}
		else if (TypeCasts.is(parentComponent, SmartArt.class))
		{
			return null;
		}
		else if (TypeCasts.is(parentComponent, Table.class) || TypeCasts.is(parentComponent, Row.class) || TypeCasts.is(parentComponent, Column.class))
		{
			return null;
		}
		else if (TypeCasts.is(parentComponent, BackgroundImpl.class))
		{
			// A background is the only parent outside text, shapes and cells that can supply a
			// color.
			return getBackgroundColorFormat((BackgroundImpl)parentComponent);
		}
		else if (TypeCasts.is(parentComponent, StyleContainer.class))
		{
			return null;
		}
		else if (TypeCasts.is(parentComponent, Ink.class))
		{
			return null;
		}
		else if (TypeCasts.is(parentComponent, Slide.class) || TypeCasts.is(parentComponent, LayoutSlide.class)
				|| TypeCasts.is(parentComponent, NotesSlide.class) || TypeCasts.is(parentComponent, MasterSlide.class)
				|| TypeCasts.is(parentComponent, MasterNotesSlide.class) || TypeCasts.is(parentComponent, MasterHandoutSlide.class)
				|| TypeCasts.is(parentComponent, Presentation.class))
		{
			return null;
		}
		else if (TypeCasts.is(parentComponent, Picture.class))
		{
			return null;
		}
		else if (TypeCasts.is(parentComponent, ImageTransformOperationCollection.class) || TypeCasts.is(parentComponent, ImageTransformOperationCollection2.class)) {
			return null;
		}
		else if (TypeCasts.is(parentComponent, EffectFormatImpl.class)
			|| TypeCasts.is(parentComponent, EffectFormatImpl.class)) {
			return null;
		}

		return null;
	}

	/**
	 * Splits components into two groups. Text-level formats get the font color of the cell's text
	 * style, and fill, line or cell formats get the color of the cell's fill; any other component
	 * gives null.
	 */
	private static ColorFormatImpl getCellColorFormat(Cell cell, IVersioned component)
	{
		if (TypeCasts.is(component, TextStyleImpl.class)
				|| TypeCasts.is(component, TextFrameFormatImpl.class)
				|| TypeCasts.is(component, ParagraphFormatImpl.class)
				|| TypeCasts.is(component, HyperlinkPortionFormat.class)
				|| TypeCasts.is(component, ParagraphBulletFormat.class))
		{
			// The font color is returned only when the text style exists and its color type code
			// is 3; any other code gives null.
			return (cell.getStyleContext().getTextStyle() != null
				&& cell.getStyleContext().getTextStyle().getFontColor().getColorType() == 3
				? cell.getStyleContext().getTextStyle().getFontColor() : null);
		}
		else if (TypeCasts.is(component, FillFormat.class)
				|| TypeCasts.is(component, LineFormatImpl.class)
				|| TypeCasts.is(component, CellFormat.class))
		{
			// The fill color is returned only when the fill exists and its fill kind code is 2.
			return (cell.getStyleContext().getFill() != null
				&& cell.getStyleContext().getFill().getFillKind() == 2
				? cell.getStyleContext().getFill().getFillColor() : null);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Maps the component type to the shape style's fill, line, effect or font color, with all
	 * text-level formats sharing the font color; a shape without a style gives null in every
	 * branch.
	 */
	private static ColorFormatImpl getShapeColorFormat(IGeometryShape shape, IVersioned component)
	{
		if (TypeCasts.is(component, FillFormat.class))
		{
			return (shape.getShapeStyle() != null ? (ColorFormatImpl) shape.getShapeStyle().getFillColor()
				: null);
		}
		else if (TypeCasts.is(component, LineFormatImpl.class))
		{
			return (shape.getShapeStyle() != null ? (ColorFormatImpl) shape.getShapeStyle().getLineColor()
				: null);
		}
		else if (TypeCasts.is(component, EffectFormatImpl.class))
		{
			return (shape.getShapeStyle() != null ? (ColorFormatImpl) shape.getShapeStyle().getEffectColor()
				: null);
		}
		else if (TypeCasts.is(component, TextFrameFormatImpl.class)
				|| TypeCasts.is(component, TextStyleImpl.class)
				|| TypeCasts.is(component, ParagraphFormatImpl.class)
				|| TypeCasts.is(component, HyperlinkPortionFormat.class)
				|| TypeCasts.is(component, ParagraphBulletFormat.class))
		{
			return (shape.getShapeStyle() != null ? (ColorFormatImpl) shape.getShapeStyle().getFontColor()
				: null);
		}
		else if (TypeCasts.is(component, ThreeDFormatImpl.class))
		{
			// 3-D and image transform components get no style color, the same as any unlisted
			// type.
			return null;
		}
		else if (TypeCasts.is(component, ImageTransformOperation.class)) {
			return null;
		}
		else
		{
			return null;
		}
	}

	private static ColorFormatImpl getBackgroundColorFormat(BackgroundImpl background)
		{
			// Only a background type code of 0 yields the style color.
			return (background.getType() == 0
				? (ColorFormatImpl) background.getStyleColor() : null);
		}
}
