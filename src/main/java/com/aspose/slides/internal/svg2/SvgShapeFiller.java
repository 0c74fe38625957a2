/*
 * Applies an element's SVG transform attribute to a node that is already built. The attribute text
 * is parsed against the given size into a matrix. A text line combines that matrix with its
 * existing segment matrix, a glyph writer receives it through applyStyle, and any other kind of
 * node is left unchanged.
 */
package com.aspose.slides.internal.svg2;

import com.aspose.slides.internal.css3.TransformParser;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.elements.Node2;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.transform.MatrixConverter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.svg3.CssStyleElement;

public class SvgShapeFiller {
	private final TransformParser renderer;

	public SvgShapeFiller(TransformParser renderer) {
		this.renderer = renderer;
	}

	public final TransformParser getRenderer() {
		return renderer;
	}

	public final void applyTransform(CssStyleElement style, Node2 node, SizeF size) {
		Matrix transform = MatrixConverter
				.toMatrix(getRenderer().parseTransform(style.attributes.getAttribute("transform"), size.Clone()));
		TextLine textLine = TypeCasts.cast(node, TextLine.class);
		if (textLine != null) {
			// The matrix is multiplied onto an existing segment instead of replacing it, so
			// transforms already on the text line are kept.
			if (textLine.getSegment() != null) {
				textLine.getSegment().multiply(transform);
			} else {
				textLine.setSegment(transform);
			}
		} else {
			GlyphWriter pathShape = TypeCasts.cast(node, GlyphWriter.class);
			if (pathShape != null) {
				pathShape.applyStyle(transform);
			}
		}
	}
}
