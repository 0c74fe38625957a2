/*
 * Measures and renders one chart label's text through an AutoShape that is built on the first
 * measureText call and reused after that. measureText sizes the shape from the label's rotation.
 * It lets the subclass attach the shape, then fills in any unset text formatting from the
 * subclass's font and colour through collectTree. It measures, adds the margins, resizes the shape
 * to the rounded-up bounds, measures again and returns the rotated size. layoutSelf later places
 * that same shape and renders it into the chart. copyUnderline, getTextBounds and formatLabel read
 * the shape, so they depend on measureText having run first.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;

abstract class ChartLabelBase extends SceneNode
{
	/**
	 * Supplies the font whose family, size and style fill the gaps in each paragraph's default
	 * portion format in collectTree.
	 */
	protected abstract ManagedFont getFontStyle();
	
	/**
	 * Supplies the colour that collectTree writes into every paragraph's solid fill, replacing any
	 * colour already there.
	 */
	protected abstract ArgbColor getColorScheme();
	
	/**
	 * Label rotation in degrees; NaN is treated as 0 when measuring, but layoutSelf compares the
	 * raw value with 0.
	 */
	protected abstract float getRotation();
	
	/**
	 * Hook called after the text is added but before defaults are filled, so formatting the
	 * subclass sets here is kept wherever collectTree only fills unset values.
	 */
	protected abstract void attachShape(AutoShape shape);
	
	/**
	 * Starts true; when false, layoutSelf neither moves nor renders the shape.
	 */
	private boolean autoPosition = true;
	
	/**
	 * Null until the first measureText call, which creates it and keeps it for later calls.
	 */
	protected AutoShape shape;
	
	
	/**
	 * Copies only the underline settings that are set on the chart text format (hard underline
	 * fill equal to 1, underline or fill type other than -1) onto the first paragraph's default
	 * portion format.
	 */
	protected final void copyUnderline(IChartTextFormat textFormat)
	{
		if (textFormat.getPortionFormat().isHardUnderlineFill() == 1)
		{
			shape.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().setHardUnderlineFill((byte)1);
		}
		if (textFormat.getPortionFormat().getFontUnderline() != -1)
		{
			shape.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().setFontUnderline(textFormat.getPortionFormat().getFontUnderline());
		}
		if (textFormat.getPortionFormat().getUnderlineFillFormat().getFillType() != -1)
		{
			FillFormat fillFormat = TypeCasts.cast(shape.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().getUnderlineFillFormat(), FillFormat.class);
			fillFormat.copyFrom(textFormat.getPortionFormat().getUnderlineFillFormat());
		}
	}
	
	public final FloatRectangle[] getTextBounds()
	{
		return shape.getInternalTextFrame().getLayout().getLineBounds();
	}
	
	public final void setAutoPosition(boolean value)
	{
		autoPosition = value;
	}
	
	protected final SizeF measureText(String text, float width, float height)
	{
		if (shape == null)
		{
			shape = new AutoShape(getOwnerOfType().getChartAxisModel().getChart());
			shape.setShapeType(5);
		}
		
		// Example: a rotation of 90 or -90 swaps the requested width and height, so measuring with
		// width 100 and height 20 gives a 20-by-100 shape.
		float rotationR = com.aspose.slides.ms.System.FloatHelper.isNaN(getRotation()) ? 0f : getRotation();
		
		shape.setWidth(com.aspose.slides.ms.System.SystemMath.abs(rotationR) == 90 ? height : width);
		shape.setHeight(com.aspose.slides.ms.System.SystemMath.abs(rotationR) == 90 ? width : height);
		// The shape turns opposite to the label rotation.
		shape.setRotation(-rotationR);
		shape.addTextFrame(com.aspose.slides.ms.System.StringHelper.trimEnd(text, com.aspose.slides.ms.System.StringHelper.toCharArray(com.aspose.slides.ms.System.EnvironmentInfo.getEmptyString())));
		attachShape(shape);
		collectTree();
		shape.getInternalTextFrame().measureFrame();
		// Unions the per-line bounds into one rectangle; the copy keeps later width and height
		// changes off the layout's own rectangles.
		FloatRectangle bounds = GeometryUtils.unionRects(getTextBounds()).copy();
		TextFrameFormatImpl fmt = (TextFrameFormatImpl)shape.getInternalTextFrame().getTextFrameFormat();
		float tmw = (float)(fmt.getMarginLeft() + fmt.getMarginRight());
		float tmh = (float)(fmt.getMarginTop() + fmt.getMarginBottom());
		// collectTree has already turned NaN margins into 0, so these checks pass unless a margin
		// getter still returns NaN.
		if (!com.aspose.slides.ms.System.FloatHelper.isNaN(tmw))
		{
			bounds.setWidth(bounds.getWidth() + tmw);
		}
		if (!com.aspose.slides.ms.System.FloatHelper.isNaN(tmh))
		{
			bounds.setHeight(bounds.getHeight() + tmh);
		}
		Geometry2DPath boundsGeom = new Geometry2DPath(bounds.copy());
		// Vertical text types 3 to 6 lay out sideways, so the shape takes the bounds with width
		// and height swapped, and the returned size is swapped back.
		if (shape.getTextFrame().getTextFrameFormat().getTextVerticalType() == 4 || shape.getTextFrame().getTextFrameFormat().getTextVerticalType() == 3 || shape.getTextFrame().getTextFrameFormat().getTextVerticalType() == 5 || shape.getTextFrame().getTextFrameFormat().getTextVerticalType() == 6)
		{
			// Rounded up so the text fits; example: bounds of 37.2 by 12.4 give a 13-wide, 38-high
			// shape here.
			shape.setWidth((float)com.aspose.slides.ms.System.SystemMath.ceiling(boundsGeom.getHeight()));
			shape.setHeight((float)com.aspose.slides.ms.System.SystemMath.ceiling(boundsGeom.getWidth()));
			shape.getInternalTextFrame().measureFrame();
			boundsGeom.rotate(rotationR);
			return new SizeF(boundsGeom.getHeight(), boundsGeom.getWidth());
		}
		shape.setWidth((float)com.aspose.slides.ms.System.SystemMath.ceiling(boundsGeom.getWidth()));
		shape.setHeight((float)com.aspose.slides.ms.System.SystemMath.ceiling(boundsGeom.getHeight()));
		// Measures again so the layout matches the final, rounded-up shape size that getTextBounds
		// and formatLabel read.
		shape.getInternalTextFrame().measureFrame();
		boundsGeom.rotate(rotationR);
		return new SizeF(boundsGeom.getWidth(), boundsGeom.getHeight());
	}
	
	static String formatValue(Object value, String formatString)
	{
		return ChartDataLabelRenderer.formatLabelValue(value, formatString, false);
	}
	
	protected final String formatLabel(float minorStep, float majorStep)
	{
		// Asks the measured layout for text fitted between the two steps, passing true only when
		// this label is a CategoryLabelGroup.
		return shape.getInternalTextFrame().getLayout().getFittedText(minorStep, majorStep, TypeCasts.isInstance2(this, CategoryLabelGroup.class));
	}
	
	@Override
	protected void layoutSelf()
	{
		if (shape != null && autoPosition)
		{
			// A rotated label is centred on the node's centre; an unrotated one has its top-left
			// corner on the node's absolute position.
			if (getRotation() != 0.0f)
			{
				shape.setX(getCenter().getX() - shape.getWidth() / 2);
				shape.setY(getCenter().getY() - shape.getHeight() / 2);
			}
			else
			{
				shape.setX(getAbsoluteX());
				shape.setY(getAbsoluteY());
			}
			ChartAxisModel ctx = getOwnerOfType().getChartAxisModel();
			FloatRectangle absChartBounds = new FloatRectangle(getOwnerOfType().getAbsoluteX(), getOwnerOfType().getAbsoluteY(), getOwnerOfType().getWidth2(), getOwnerOfType().getHeight2());
			ShapeChainLinker shapeLinker = new ShapeChainLinker(ctx);
			// The shape is linked into the chart area just for the render call; the finally block
			// unlinks it even when rendering throws.
			shapeLinker.relinkShape(absChartBounds.copy());
			
			try
			{
				this.shape.render(ctx.getChartStyle(), ctx.getRenderContext(), InterruptionToken.getNone());
			}
			finally
			{
				shapeLinker.unlinkShape();
			}
		}
	}
	
	private void collectTree()
	{
		ManagedFont font = getFontStyle();
		FontData fontData = new FontData(font.getFamily().getName());
		ArgbColor color = getColorScheme().copy();
		for (IParagraph paragraph : shape.getTextFrame().getParagraphs())
		{
			// An unset bullet type (-1) is set to 0.
			if (paragraph.getParagraphFormat().getBullet().getType() == -1)
			{
				paragraph.getParagraphFormat().getBullet().setType((byte)0);
			}
			IPortionFormat portionFmt = paragraph.getParagraphFormat().getDefaultPortionFormat();
			// Fill type and colour are always overwritten; each paragraph gets its own copy of the
			// colour.
			portionFmt.getFillFormat().setFillType((byte)1);
			((ColorFormatImpl)portionFmt.getFillFormat().getSolidFillColor()).setArgbColor(color.copy());
			// Both font slots share one FontData, and each is set only when it is missing.
			if (portionFmt.getLatinFont() == null)
			{
				portionFmt.setLatinFont(fontData);
			}
			if (portionFmt.getEastAsianFont() == null)
			{
				portionFmt.setEastAsianFont(fontData);
			}
			if (com.aspose.slides.ms.System.DoubleHelper.isNaN(portionFmt.getFontHeight()))
			{
				portionFmt.setFontHeight(font.getSize());
			}
			if (portionFmt.getFontBold() == -1)
			{
				portionFmt.setFontBold(font.isBold2() ? (byte)1 : (byte)0);
			}
			if (portionFmt.getFontItalic() == -1)
			{
				portionFmt.setFontItalic(font.isItalic2() ? (byte)1 : (byte)0);
			}
			if (portionFmt.getFontUnderline() == -1)
			{
				// Example: an underlined font yields underline value 2, any other font 0.
				portionFmt.setFontUnderline(font.isUnderline() ? (byte)2 : (byte)0);
			}
			IParagraphFormat paragraphFmt = paragraph.getParagraphFormat();
			if (paragraphFmt.getAlignment() == -1)
			{
				paragraphFmt.setAlignment(1);
			}
			if (paragraphFmt.getFontAlignment() == -1)
			{
				paragraphFmt.setFontAlignment(2);
			}
		}
		TextFrameFormatImpl fmt = (TextFrameFormatImpl)shape.getInternalTextFrame().getTextFrameFormat();
		// The text frame's own rotation angle is reset to NaN on every call.
		fmt.setRotationAngle(Float.NaN);
		if (com.aspose.slides.ms.System.DoubleHelper.isNaN(fmt.getMarginLeft()))
		{
			fmt.setMarginLeft(0);
		}
		if (com.aspose.slides.ms.System.DoubleHelper.isNaN(fmt.getMarginRight()))
		{
			fmt.setMarginRight(0);
		}
		if (com.aspose.slides.ms.System.DoubleHelper.isNaN(fmt.getMarginTop()))
		{
			fmt.setMarginTop(0);
		}
		if (com.aspose.slides.ms.System.DoubleHelper.isNaN(fmt.getMarginBottom()))
		{
			fmt.setMarginBottom(0);
		}
	}
}
