/*
 * Writes a TextLine as a shape block of type 83: its index, its bounds twice, a fill brush, a line
 * style from its pen, and the path from CurveFlattener between the transform reset, close and
 * start commands. A line whose bounds leave the signed 16-bit range gets no block.
 */
package com.aspose.slides.internal.viewer;

import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.elements.TextLine;

public class GlyphWriter extends ElementWriter {

	public GlyphWriter(DocumentContext context) {
		super(context);
	}

	public final void writeGlyph(TextLine line, short index) {
		FloatRectangle xbounds = BoundsCollector.getBounds(line).copy();

		// Bounds must fit into signed 16-bit coordinates
		if (xbounds.getLeft() < Short.MIN_VALUE || (xbounds.getLeft() > Short.MAX_VALUE) ||
			(xbounds.getRight() < Short.MIN_VALUE) || (xbounds.getRight() > Short.MAX_VALUE) ||
			(xbounds.getTop() < Short.MIN_VALUE) || (xbounds.getTop() > Short.MAX_VALUE) ||
			(xbounds.getBottom() < Short.MIN_VALUE) || (xbounds.getBottom() > Short.MAX_VALUE)) {
			// Returns before beginBlock, so nothing at all reaches the stream for this line.
			return;
		}

		LengthPrefixWriter prefix = new LengthPrefixWriter(getContext());
		prefix.beginBlock();
		getWriter().writeShort(index);
		getWriter().writeRect(StreamUtils.roundToPrecision((xbounds.getLeft())),
				StreamUtils.roundToPrecision((xbounds.getRight())),
				StreamUtils.roundToPrecision((xbounds.getTop())),
				StreamUtils.roundToPrecision((xbounds.getBottom())));
		getWriter().writeRect(StreamUtils.roundToPrecision((xbounds.getLeft())),
				StreamUtils.roundToPrecision((xbounds.getRight())),
				StreamUtils.roundToPrecision((xbounds.getTop())),
				StreamUtils.roundToPrecision((xbounds.getBottom())));
		getWriter().writeBits(0, 5, false);
		getWriter().writeBits(0, 1, false);
		getWriter().writeBits(0, 1, false);
		getWriter().writeBits(0, 1, false);
		// The line's own brush is used only when it exists and UniformityChecker accepts the line;
		// otherwise a transparent white solid brush fills.
		Brush brush = (line.getMetrics() != null && UniformityChecker.isUniform(line))
		? line.getMetrics()
		: (Brush)new SolidBrush(Color2.TransparentWhite);

		new PathCommandWriter(getContext()).writePath(brush);
		// Without a pen, a width 1 pen in Color2.Empty gives the line style.
		Pen pen0 = (line.getFormat() != null) ? line.getFormat() : new Pen(Color2.Empty, 1.0f);
		new FlagWriter(getContext()).writeFlags(pen0);
		getWriter().writeBits(1, 4, false);
		getWriter().writeBits(1, 4, false);
		TransformWriter transform = new TransformWriter(getContext());
		transform.writeReset();
		transform.writeClose();
		// The flattener writes the path commands after writeClose and before writeStart.
		new CurveFlattener(getContext()).visit(line);
		transform.writeStart();
		prefix.endBlock(83);
	}
}
