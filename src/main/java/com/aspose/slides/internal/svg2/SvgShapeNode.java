/*
 * Emits text glyph by glyph through measureChar. For each character it builds a ShapeCollection at
 * the given position, coloured from the current fill and stroke style. The glyph is rotated about
 * that position when an angle is given, and the source element's transform attribute is applied.
 * The glyph is added to the canvas given at construction, and the advance reported by the base
 * TextMeasurer is returned.
 */
package com.aspose.slides.internal.svg2;

import com.aspose.slides.internal.css3.TransformParser;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.elements.ShapeCollection;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.colors.ColorConverter;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svgtext.CssTextStyle;
import com.aspose.slides.internal.svgtext.TextMeasurer;
import com.aspose.slides.internal.transform.MatrixConverter;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Draws text one glyph at a time, each glyph becoming its own ShapeCollection on the canvas.
 */
public class SvgShapeNode extends TextMeasurer
{
	private final ShapeNode canvas;
	private final TransformParser transformParser;

	public SvgShapeNode(ShapeNode canvas, FontMetrics2 fontInfo, CssTextStyle writingMode, TransformParser transformParser)
	{
		super(fontInfo, writingMode);
		this.canvas = canvas;
		this.transformParser = transformParser;
	}

	@Override
	public float measureChar(CssStyleElement sourceElement, char glyph, float x, float y, float angle, SizeF size)
	{
		ShapeCollection shape = createShape(CharClass.toString(glyph), x, y);
		if (SystemMath.abs(angle) > 0)
		{
			// multiply runs on getRenderTransform(), so setTransform supplies an identity matrix first
			// when none exists.
			if (shape.getRenderTransform() == null)
				shape.setTransform(new Matrix(1, 0, 0, 1, 0, 0));
			Matrix rotation = new Matrix();
			rotation.rotateAround(angle, new PointD(x, y));
			shape.getRenderTransform().multiply(MatrixConverter.toMatrix(rotation), 1);
		}
		applyTransform(sourceElement, size.copy(), shape);
		canvas.addChild(shape);
		return advance(glyph);
	}

	/**
	 * The shape gets a new FontMetrics2 built from the measurer's size, flags and font.
	 * fillStrokeMode 1 keeps the fill paint and uses ArgbColor.defaultColor for the stroke, mode 2
	 * does the reverse, and any other mode uses both style paints.
	 */
	private ShapeCollection createShape(String text, float x, float y)
	{
		SizeF size = getFontMetrics().measureText(text).copy();
		FontMetrics2 font = new FontMetrics2(getFontMetrics().getSize(), getFontMetrics().getFlags(), getFontMetrics().getFont());

		switch (getStyle().fillStrokeMode)
		{
			case 1:
				return new ShapeCollection(font, ColorConverter.convert(getStyle().fillPaint.toNative()), ColorConverter.convert(ArgbColor.defaultColor.toNative()), new PointD(x, y), text, size.copy(), 0);

			case 2:
				return new ShapeCollection(font, ColorConverter.convert(ArgbColor.defaultColor.toNative()), ColorConverter.convert(getStyle().strokePaint.toNative()), new PointD(x, y), text, size.copy(), 0);

			default:
				return new ShapeCollection(font, ColorConverter.convert(getStyle().fillPaint.toNative()), ColorConverter.convert(getStyle().strokePaint.toNative()), new PointD(x, y), text, size.copy(), 0);
		}
	}

	/**
	 * Acts only when the element has a transform attribute; the attribute is parsed against size
	 * and multiplied into the glyph transform.
	 */
	private void applyTransform(CssStyleElement element, SizeF size, ShapeCollection shape)
	{
		if (element.attributes.hasAttribute("transform"))
		{
			if (shape.getRenderTransform() == null)
				shape.setTransform(new Matrix(1, 0, 0, 1, 0, 0));

			Matrix transform = MatrixConverter.toMatrix(transformParser.parseTransform(element.attributes.getAttribute("transform"), size.copy()));
			shape.getRenderTransform().multiply(transform, 1);
		}
	}
}
