/*
 * Turns form-field elements into ShapeNode trees made of rectangle paths, small polyline marks,
 * Bezier circles and black text, all in fixed colors. The rectangle builders add a brush-filled
 * rectangle first, then any text or mark, then a pen-drawn rectangle. The text-run, line and
 * text-element builders then set a rectangle inflated by 1, 1 as the node's geometry. The two
 * background rectangles and the outer radio circle are added only when the form-field background
 * flag in the options is on. Text, marks and the inner radio circle are always added.
 */
package com.aspose.slides.internal.export2;

import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.elements.LayoutBoxes;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.elements.RadioElement;
import com.aspose.slides.internal.elements.ScalarElement;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.elements.TextBlock;
import com.aspose.slides.internal.elements.TextElement;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.elements.ShapeCollection;
import com.aspose.slides.internal.elements.TextRun;
import com.aspose.slides.ms.System.StringHelper;

public class ShapeBuilder
{

	/**
	 * Only its form-field background flag is read, to decide whether rectangles and the outer
	 * circle are drawn.
	 */
	private RenderOptions pathData;

    public ShapeBuilder(RenderOptions pathData)
	{
		this.pathData = pathData;
	}

	/**
	 * White brush for most backgrounds and for the outer radio circle.
	 */
	private static final Color2 defaultFill = Color2.White;
	/**
	 * Background brush used only by buildTextElementShape.
	 */
	private static final Color2 defaultStroke = Color2.WhiteSmoke;
	/**
	 * A color: dark gray for every rectangle pen and for circle edges.
	 */
	private static final Color2 defaultStrokeWidth = Color2.DarkGray;

	/**
	 * Black used for all text, the arrow, the check mark and the inner radio circle.
	 */
	private static final Color2 defaultCorner = Color2.Black;

	/**
	 * Returns a TextLine holding one closed rectangle path and no style, so the caller picks a pen
	 * or a brush.
	 */
	private TextLine newPathCommand(FloatRectangle bounds_)
	{
		TextLine scalar = new TextLine();
		GlyphWriter path = new GlyphWriter();
		path.addRectangle(bounds_.copy());
		path.setClosed(true);
		scalar.addChild(path);
		return scalar;
	}

	/**
	 * Adds the rectangle stroked with a dark gray pen, on top of any text already added.
	 */
	private void addFillPath(ShapeNode node, FloatRectangle bounds)
	{
		if (!pathData.getFormFieldOptions().isBackgroundVisible())
		{
			return;
		}

		TextLine scalar2 = newPathCommand(bounds.copy());
		scalar2.setFormat(new Pen(defaultStrokeWidth));
		node.addChild(scalar2);
	}

	/**
	 * Adds the rectangle filled with the given color's brush, placed before the text so it sits
	 * underneath.
	 */
	private void addStrokePath(ShapeNode node, FloatRectangle bounds, Color2 color)
	{
		if (!pathData.getFormFieldOptions().isBackgroundVisible())
		{
			return;
		}

		TextLine scalar = newPathCommand(bounds.copy());
		scalar.setMetrics(new SolidBrush(color));
		node.addChild(scalar);
	}

	// Drop-down arrow
	private void addBorder(ShapeNode node, PointD point)
	{
		// A 4-by-4 triangle offset by -2, -2 so it centers on point. Point (100, 20) gives
		// vertices (98, 18), (102, 18), (100, 22).
		TextLine edge = new TextLine(new Pen(defaultCorner));
		edge.setMetrics(new SolidBrush(defaultCorner));
		GlyphWriter elements = new GlyphWriter();
		elements.addPoints(new PointD[]
		{
			new PointD(0, 0),
			new PointD(4, 0),
			new PointD(2, 4)
		});
		elements.setClosed(true);
		edge.addChild(elements);
		edge.setSegment(new Matrix(1, 0, 0, 1, point.getX() - 2, point.getY() - 2));
		node.addChild(edge);
	}

	// Check mark
	private void addCircleOutline(ShapeNode node, PointD point)
	{
		// An open three-point polyline offset by point with no centering, so point (10, 20) gives
		// (13, 25), (14, 28), (19, 21).
		TextLine scalar = new TextLine(new Pen(defaultCorner));
		GlyphWriter path = new GlyphWriter();
		path.addPoints(new PointD[]
		{
			new PointD(3,5),
			new PointD(4,8),
			new PointD(9,1)
		});
		scalar.addChild(path);
		scalar.setSegment(new Matrix(1, 0, 0, 1, point.getX(), point.getY()));
		node.addChild(scalar);

	}

	/**
	 * Changes the bounds it is given, so callers pass a copy. The result replaces the node's
	 * geometry rather than being added as a child.
	 */
	private void addHighlight(ShapeNode node, FloatRectangle bounds)
	{
		bounds.inflate(1, 1);
		TextLine command = newPathCommand(bounds.copy());
		node.setGeometry(command);
	}

	// Circle approximated by four cubic Bezier segments
	private static void addRoundedShape(float centerX, float centerY, float radius, ShapeNode node, Brush brush)
	{
		// The edge pen is dark gray at width 0.7. The path is built around the origin and moved to
		// the center by this matrix.
		TextLine scalar = new TextLine(new Pen(defaultStrokeWidth, 0.7f));
		scalar.setSegment(new Matrix(1, 0, 0, 1, centerX, centerY));
		GlyphWriter path = new GlyphWriter();
		path.setClosed(true);
		scalar.addChild(path);
		// The standard constant for approximating a quarter circle with a cubic Bezier. Radius 3.5
		// puts the control points about 1.933 away from the axis points.
		float kappa = 0.55228f;
		float ox = radius * kappa, oy = radius * kappa;

		// Each segment runs from one axis point to the next, starting at (0, radius) and ending
		// back there.
		path.addSegment(new LayoutBoxes(new PointD(0, radius), new PointD(ox, radius), new PointD(radius, oy), new PointD(radius, 0)));
		path.addSegment(new LayoutBoxes(new PointD(radius, 0), new PointD(radius, -oy), new PointD(ox, -radius), new PointD(0, -radius)));
		path.addSegment(new LayoutBoxes(new PointD(0, -radius), new PointD(-ox, -radius), new PointD(-radius, -oy), new PointD(-radius, 0)));
		path.addSegment(new LayoutBoxes(new PointD(-radius, 0), new PointD(-radius, oy), new PointD(-ox, radius), new PointD(0, radius)));

		scalar.setMetrics(brush);
		node.addChild(scalar);
	}

	public final ShapeNode buildTextRunShape(TextRun subLine)
	{
		ShapeNode node = new ShapeNode();
		FloatRectangle bounds = subLine.measure().copy();
		// Grows the measured box vertically by 2 before it is used for the background, outline and
		// geometry.
		bounds.inflate(0, 2);
		addStrokePath(node, bounds.copy(), defaultFill);

		if (!StringHelper.isNullOrEmpty(subLine.getDisplayText()))
		{
			if (subLine.isKerned())
			{
				String[] splits = StringHelper.split(subLine.getDisplayText(), '\r', '\n', '\u2029');

				float fontHeight = subLine.getFontInstance().getAscent() + subLine.getFontInstance().getDescent();
				// With ascent 9 and descent 3, fontHeight is 12, so a spacing of 0 or less becomes
				// 13.
				float spacing = subLine.getSpacing() > 0 ? subLine.getSpacing() : fontHeight + 1;
				int row = 0;

				for (String split : splits)
				{
					ShapeCollection text = new ShapeCollection(subLine.getFontInstance(), defaultCorner, defaultCorner, new PointD(0, 0), split, bounds.getSize().copy(), 0f);
					// row is pre-incremented, so the first line sits one spacing below the top,
					// minus the descent. With top 10, spacing 13 and descent 3, the lines land at
					// y = 20, 33, 46 and so on.
					text.setTransform(new Matrix(1f, 0f, 0f, 1f, bounds.getLocation().getX() + 1, bounds.getLocation().getY() + spacing * ++row - subLine.getFontInstance().getDescent()));
					node.addChild(text);
				}
			}
			else
			{
				float glypHeight = subLine.getFontInstance().getAscent() + subLine.getFontInstance().getDescent();
				ShapeCollection text2 = new ShapeCollection(subLine.getFontInstance(), defaultCorner, defaultCorner, new PointD(0, 0), subLine.getDisplayText(), bounds.getSize().copy(), 0f);

				// Centers the text vertically using the run's own height, not the inflated bounds.
				// Top 10, height 20 and glyph height 12 give 10 + 10 + 6 = 26.
				text2.setTransform(new Matrix(1, 0, 0, 1, bounds.getLocation().getX() + 1, bounds.getLocation().getY() + subLine.getSize().getHeight() / 2 + glypHeight / 2));
				node.addChild(text2);
			}
		}

		addFillPath(node, bounds.copy());
		addHighlight(node, bounds.copy());

		return node;
	}

	public final ShapeNode buildScalarShape(ScalarElement scalar)
	{
		ShapeNode node = new ShapeNode();
		// The background is always a fixed 10-by-10 box at the measured location, whatever the
		// measured size.
		FloatRectangle bounds = new FloatRectangle(scalar.measure().getLocation(), new SizeF(10, 10));
		addStrokePath(node, bounds.copy(), defaultFill);
		addFillPath(node, bounds.copy());

		if (scalar.isEnabled())
		{
			// The check mark is anchored at the top-left of the freshly measured bounds.
			bounds = scalar.measure().copy();
			addCircleOutline(node, new PointD(bounds.getX(), bounds.getY()));
		}
		return node;
	}

	public final ShapeNode buildLineShape(TextBlock paragraph)
	{
		ShapeNode paragraphShape = new ShapeNode();
		FloatRectangle bounds = paragraph.measure().copy();
		bounds.inflate(0, 2);

		addStrokePath(paragraphShape, bounds.copy(), defaultFill);

		// getLineCount acts as the index of the line to show. It is drawn only when it lies from 0
		// to size - 1, so -1 shows no text.
		if (paragraph.getLineCount() > -1 && paragraph.getLineCount() < paragraph.getLines().size())
		{
			ShapeCollection text2 = new ShapeCollection(paragraph.getFont(), defaultCorner, defaultCorner, new PointD(0, 0), paragraph.getLines().get_Item(paragraph.getLineCount()), bounds.getSize().copy(), 0);
			text2.setTransform(new Matrix(1, 0, 0, 1, bounds.getLocation().getX() + 1, bounds.getLocation().getY() + paragraph.getSize().getHeight() / 2 + (paragraph.getFont().getAscent() + paragraph.getFont().getDescent()) / 2));
			paragraphShape.addChild(text2);
		}

		addFillPath(paragraphShape, bounds.copy());
		// The arrow is centered 8 units in from the right edge and halfway down. Bounds x 0, width
		// 100, y 10, height 20 give (92, 20).
		addBorder(paragraphShape, new PointD(bounds.getRight() - 8, bounds.getY() + bounds.getHeight() / 2));
		addHighlight(paragraphShape, bounds.copy());
		return paragraphShape;
	}

	public final ShapeNode buildRadioShape(RadioElement paragraph)
	{
		ShapeNode paragraphShape = new ShapeNode();

		// Both circles are centered 5 units right of and below the bounds' top-left corner.
		float radiusOuterSize = 3.5f;
		float radiusInnerSize = 1.5f;
		if (pathData.getFormFieldOptions().isBackgroundVisible())
		{
			addRoundedShape(paragraph.getBounds().getX() + 5, paragraph.getBounds().getY() + 5, radiusOuterSize,
					paragraphShape, new SolidBrush(defaultFill));
		}
		if (paragraph.isSelected())
		{
			addRoundedShape(paragraph.getBounds().getX() + 5, paragraph.getBounds().getY() + 5, radiusInnerSize,
					paragraphShape, new SolidBrush(defaultCorner));
		}
		return paragraphShape;
	}

	public final ShapeNode buildTextElementShape(TextElement word)
	{
		ShapeNode wordShape = new ShapeNode();
		FloatRectangle bounds = word.measure().copy();
		addStrokePath(wordShape, bounds.copy(), defaultStroke);

		if (!StringHelper.isNullOrEmpty(word.getText()))
		{
			ShapeCollection label = new ShapeCollection(word.getFont(), defaultCorner, defaultCorner, new PointD(0, 0), word.getText(), bounds.getSize().copy(), 0f);

			// The label is centered on half of getChildren's width and height, without the bounds
			// location. A 60-by-20 area and a 30-by-10 label give (15, 15), where the y value
			// includes half the label height.
			SizeF labelSize = word.getFont().measureText(word.getText()).copy();
			PointD labelCenter = new PointD(labelSize.getWidth() / 2, labelSize.getHeight() / 2);
			PointD wordCenter = new PointD(word.getChildren().getWidth() / 2, word.getChildren().getHeight() / 2);
			label.setTransform(new Matrix(1, 0, 0, 1, wordCenter.getX() - labelCenter.getX(), wordCenter.getY() + labelCenter.getY()));
			wordShape.addChild(label);
		}

		addFillPath(wordShape, bounds.copy());
		addHighlight(wordShape, bounds.copy());

		return wordShape;
	}
}
