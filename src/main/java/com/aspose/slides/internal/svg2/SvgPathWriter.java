/*
 * Renders each character of SVG text as its own path element. measureChar looks up the glyph, and
 * writeTransform builds a synthetic "path" element whose d is the glyph outline and whose
 * transform places, rotates and scales it. The span's remaining attributes are copied onto that
 * element, which is handed to the ShapeConverter. The character's advance is returned so the
 * caller can move to the next position.
 */
package com.aspose.slides.internal.svg2;

import com.aspose.slides.internal.svgconvert.ShapeConverter;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css4.SvgNumber;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svg3.StyleDeclaration;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svgfont.Glyph;
import com.aspose.slides.internal.svgtext.CssTextStyle;
import com.aspose.slides.internal.svgtext.FontFaceInfo;
import com.aspose.slides.internal.svgtext.GlyphLayout;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

public class SvgPathWriter extends GlyphLayout
{
	private final ShapeConverter renderer;
	private final LengthConverter metrics;

	private FontFaceInfo context = null;
	private CssTextStyle owner = null;

	private final ShapeNode style;

	public SvgPathWriter(
			ShapeNode style,
			ShapeConverter renderer, LengthConverter metrics, FontFaceInfo font, CssTextStyle text)
	{
		super(font, text);

		this.style = style;
		this.renderer = renderer;
		this.metrics = metrics;
	}

	@Override
	public float measureChar(CssStyleElement span, char glyph, float x, float y, float rot, SizeF size)
	{
		// The glyph is rendered as a side effect of measuring; the returned value is only the
		// advance width.
		writeTransform(span, getGlyph(glyph), x, y, rot, getFontSize(), style, size.copy());
		return advance(glyph);
	}

	private void writeTransform(CssStyleElement span, Glyph glyph, float x, float y, float rot, float size, ShapeNode style, SizeF clip)
	{
		// Position and font size are converted with the inverse DPI ratio before being written
		// into the transform.
		x = x * LengthConverter.getInverseDpiRatio();
		y = y * LengthConverter.getInverseDpiRatio();
		size = size * LengthConverter.getInverseDpiRatio();

		Dictionary<String, String> attributes = new Dictionary<String, String>();
		attributes.addItem("d", glyph.getPathData());

		// Any transform on the span comes first, so it applies to the translated, rotated and
		// scaled glyph as a whole.
		String transform = StringHelper.Empty;
		if (span.attributes.hasAttribute("transform"))
		{
			transform = transform + span.attributes.getAttribute("transform");
		}

		// The invariant culture keeps the decimal separator a dot whatever the locale, which the
		// transform syntax needs.
		transform = transform + " translate(" + FloatHelper.toStringStyle(x, CultureInfo.getInvariantCulture()) + "," + FloatHelper.toStringStyle(y, CultureInfo.getInvariantCulture()) + ")";

		if (span.attributes.hasAttribute("rotate"))
		{
			transform = transform + " rotate(" + SvgNumber.format(rot) + ")";
		}

		// The negative y factor mirrors the outline vertically; for example, size 12 gives
		// "scale(12,-12)".
		transform = transform + StringHelper.format(" scale({0},-{0})", FloatHelper.toStringStyle(size, CultureInfo.getInvariantCulture()));

		if (span.attributes.hasAttribute("glyph-orientation-horizontal"))
		{
			float orientation = metrics.toPixels(span.attributes.getAttribute("glyph-orientation-horizontal"), StringHelper.Empty, span);
			// The orientation value is converted through toPixels and negated before it is
			// appended as a last rotation.
			transform = transform + " rotate(" + FloatHelper.toString(orientation * -1f) + ")";
		}

		attributes.addItem("transform", transform);

		// The keys "d" and "transform" are already set, so span attributes of the same name never
		// override the glyph outline or the computed placement.
		for (KeyValuePair<String, String> sty : span.attributes)
		{
			if (attributes.containsKey(sty.getKey()))
			{
				continue;
			}

			// rotate is already applied through the transform
			if ("rotate".equals(sty.getKey()))
			{
				continue;
			}

			attributes.addItem(StringHelper.trim(sty.getKey()), StringHelper.trim(sty.getValue()));
		}

		// The style declaration wraps the merged attributes, and the element is rendered with this
		// writer's ShapeNode and a copy of the clip size.
		CssStyleElement path = new CssStyleElement("path", new StyleDeclaration(attributes), null);
		renderer.renderPath(path, style, clip.copy());
	}
}
