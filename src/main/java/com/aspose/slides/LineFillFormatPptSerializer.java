/*
 * Moves a line fill between the format object and the property table of a binary drawing record,
 * looking entries up by numeric id. Reading merges the shape's own table with its parent's
 * container and falls back to built fill properties, then chooses among solid, no fill and
 * pattern. Writing clears the color entries and rewrites the filled flag, color or pattern for the
 * current type.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

class LineFillFormatPptSerializer
{
	public static void readFill(ILineFillFormat filllType, SlideComponentWrapper wrappedParent)
	{
		com.aspose.slides.internal.ole2.OleDocumentSummaryProperty drawingSpec = wrappedParent.getDrawingSpec();
		com.aspose.slides.internal.ole2.PropertyTable propertiesSet = drawingSpec.getShapeProperties() != null ? drawingSpec.getShapeProperties().getProperties() : null;
		// A missing table is replaced by an empty one, so the lookups below run against it instead
		// of failing.
		if (propertiesSet == null)
			propertiesSet = new com.aspose.slides.internal.ole2.PropertyTable();

		com.aspose.slides.internal.ole2.ShapeLockProperty shapeLockProperty = (com.aspose.slides.internal.ole2.ShapeLockProperty)propertiesSet.getProperty(383);
		com.aspose.slides.internal.ole2.FillProperties fill = (com.aspose.slides.internal.ole2.FillProperties)propertiesSet.getProperty(511);
		com.aspose.slides.internal.ole2.OleDocumentSummaryProperty themeSpec = null;
		if (wrappedParent.getParent() != null)
		{
			themeSpec = wrappedParent.getParent().getDataContainer();
		}

		// Fill properties in the shape's own table win; the parent container's entry is used only
		// when the shape has none.
		if (fill == null && themeSpec != null && themeSpec.getShapeProperties() != null)
		{
			fill = (com.aspose.slides.internal.ole2.FillProperties)themeSpec.getShapeProperties().getProperties().getProperty(511);
		}

		if (fill == null)
		{
			// With no fill properties anywhere, the constructor value is used only when there is
			// no lock property and the shape type is not 75.
			if (shapeLockProperty == null && drawingSpec.getShapeRecord().getShapeType() != 75)
				fill = new com.aspose.slides.internal.ole2.FillProperties(1572872L);
			else
				fill = new com.aspose.slides.internal.ole2.FillProperties();
		}

		// The color is loaded before the type is chosen, so a solid color is read even when the
		// fill ends up NoFill.
		if (propertiesSet.getProperty(448) != null || propertiesSet.getProperty(449) != null)
		{
			ColorCodec.applyRecordPair((ColorFormatImpl)filllType.getSolidFillColor(), drawingSpec, themeSpec, 448, 449, 0L);
		}

		if (fill.isFilled())
		{
			filllType.setFillType(fill.isSolid() ? FillType.Solid : FillType.NoFill);

			com.aspose.slides.internal.ole2.ShapeProperty pattern = com.aspose.slides.internal.xmlnames.TypeCasts.cast(propertiesSet.getProperty(452),com.aspose.slides.internal.ole2.ShapeProperty.class);
			// Property 452 is compared as an unsigned 32-bit value; only 1 switches the fill to
			// pattern.
			if (pattern != null && (((pattern).getValue()) & 0xFFFFFFFFL) == 1)
			{
				filllType.setFillType(FillType.Pattern);
				PatternFormatUtils.readPatternStyle((PatternFormatImpl)filllType.getPatternFormat(),true, wrappedParent);
			}
		}
		else if (propertiesSet.getProperty(511) != null && shapeLockProperty != null && shapeLockProperty.isLocked())
		{
			// An unfilled record becomes Solid only when the shape's own table holds 511 and the
			// lock property is locked; otherwise the type is left untouched.
			filllType.setFillType(FillType.Solid);
		}
	}

	public static void writeFill(ILineFillFormat filllType, com.aspose.slides.internal.ole2.OleDocumentSummaryProperty drawingSpec, SlideWriteContext writeCtx)
	{
		com.aspose.slides.internal.ole2.PropertyTable propertiesSet = drawingSpec.getPropertyContainer().getProperties();
		com.aspose.slides.internal.ole2.FillProperties fill = com.aspose.slides.internal.xmlnames.TypeCasts.cast(propertiesSet.getProperty(511),com.aspose.slides.internal.ole2.FillProperties.class);
		// Old color entries are removed first so they cannot outlive a type change. The gradient
		// branch only warns, leaving the filled flag as the table had it.
		propertiesSet.removeProperty(513);
		propertiesSet.removeProperty(448);
		propertiesSet.removeProperty(449);

		switch (filllType.getFillType())
		{
			case FillType.NotDefined:
				fill.setFilled(false);
				break;
			case FillType.NoFill:
				fill.setFilled(false);
				break;
			case FillType.Solid:
				fill.setFilled(true);
				ColorCodec.writeColor(filllType.getSolidFillColor(), propertiesSet, 448, 449, writeCtx);
				break;
			case FillType.Gradient:
				writeCtx.warn("Line fill type FillType.Gradient PPT serialization is not implemented yet.", 3);
				break;
			case FillType.Pattern:
				fill.setFilled(true);
				PatternFormatUtils.writePatternStyle((PatternFormatImpl)filllType.getPatternFormat(), drawingSpec.getPropertyContainer(), true, writeCtx);
				break;
			default:
				throw new NotImplementedException();
		}
	}
}
