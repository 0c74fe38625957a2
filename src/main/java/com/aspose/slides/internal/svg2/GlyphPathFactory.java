/*
 * Lays out SVG text so that glyphs are drawn as outlines. For each character style it hands out an
 * SvgPathWriter to render glyphs as paths and an SvgShapeNode for measuring, and it draws text
 * decorations as rectangles through the same ShapeConverter. The matrix set through setMatrix is
 * passed to each of these when they are created, so it must be set before layout starts.
 */
package com.aspose.slides.internal.svg2;

import com.aspose.slides.internal.svgconvert.ShapeConverter;
import com.aspose.slides.internal.css3.FontLoader;
import com.aspose.slides.internal.css3.FontSource;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css3.StyleRegistry;
import com.aspose.slides.internal.svgrect.SvgRectElement;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.svgtext.CssTextStyle;
import com.aspose.slides.internal.svgtext.FontFaceInfo;
import com.aspose.slides.internal.svgtext.TextMeasurer;
import com.aspose.slides.internal.svgtext.SvgTextLayout;
import com.aspose.slides.internal.svgtext.GlyphLayout;
import com.aspose.slides.ms.System.StringHelper;

public class GlyphPathFactory extends SvgTextLayout
{
	private float scale = 0;
	public final void setScale(float value)
	{
		scale = value;
	}
	private SvgShapeFiller geometry;
	private ShapeConverter layer;
	
	private ShapeNode matrix;
	public final void setMatrix(ShapeNode value)
	{
		this.matrix = value;
	}
	
	public GlyphPathFactory(ShapeConverter layer, SvgShapeFiller geometry, StyleRegistry document, LengthConverter metrics, FontSource fs, FontLoader fl)
	{
		super(document, metrics, fs, fl);
		this.layer = layer;
		this.geometry = geometry;
	}
	
	@Override
	protected GlyphLayout layoutChar(CssTextStyle style, FontFaceInfo fontInfo)
	{
		return new SvgPathWriter(matrix, layer, lengthResolver, fontInfo, style);
	}
	
	@Override
	protected TextMeasurer resolveFont(CssTextStyle style, FontMetrics2 metrics)
	{
		if (style.smallCaps)
		{
			// Small caps are emulated with a smaller uppercase font.
			style.fontSize = style.fontSize / 1.3f;
			style.textContent = StringHelper.toUpper(style.textContent);
			metrics = new FontMetrics2(style.fontSize, metrics.getFlags(), metrics.getFont());
		}
		return new SvgShapeNode(matrix, metrics, style, geometry.getRenderer());
	}

	
	@Override
	protected void drawDecoration(SvgRectElement style, SizeF clipSize)
	{
		// Decoration rectangles go through the same converter and matrix as the glyphs, clipped to
		// a copy of the given size.
		layer.renderRectangle
		(
			style,
			this.matrix,
			clipSize.copy(),
			true
		);
	}		
}
