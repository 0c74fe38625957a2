/*
 * Turns an element tag name into a new element object. The name's index in a lookup table selects
 * a concrete CssStyleElement subclass through a switch: shapes, text, fonts, gradients, patterns,
 * structure elements and clip paths each get their own class. Any name that is not in the table
 * yields a generic SvgStyle. The tag name is then stored on the element, so callers always get a
 * non-null element that carries the name it was created from.
 */
package com.aspose.slides.internal.svg3;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.clipping.ClipPathElement;
import com.aspose.slides.internal.svgfont.FontElement;
import com.aspose.slides.internal.svgfont.FontFace;
import com.aspose.slides.internal.svgfont.Glyph;
import com.aspose.slides.internal.svgelements.Kerning;
import com.aspose.slides.internal.svgelements.MissingGlyph;
import com.aspose.slides.internal.svg.paint.LinearGradientElement;
import com.aspose.slides.internal.svg.paint.MarkerElement;
import com.aspose.slides.internal.svg.paint.PatternElement;
import com.aspose.slides.internal.svg.paint.RadialGradientElement;
import com.aspose.slides.internal.svg.paint.StopElement;
import com.aspose.slides.internal.svgshapes.SvgPathElement;
import com.aspose.slides.internal.svgshapes.CircleElement;
import com.aspose.slides.internal.svgshapes.SvgEllipse;
import com.aspose.slides.internal.svgshapes.LineElement;
import com.aspose.slides.internal.svgshapes.PolygonElement;
import com.aspose.slides.internal.svgshapes.PolylineElement;
import com.aspose.slides.internal.svgrect.SvgRectElement;
import com.aspose.slides.internal.structure.DefsElement;
import com.aspose.slides.internal.svgdom.SvgGroupElement;
import com.aspose.slides.internal.svgstructure.SvgImageElement;
import com.aspose.slides.internal.svgdom.SvgRootElement;
import com.aspose.slides.internal.structure.SymbolElement;
import com.aspose.slides.internal.svgdom.SvgUseElement;
import com.aspose.slides.internal.cssstyle.SvgTextNode;
import com.aspose.slides.internal.cssstyle.SvgTSpanElement;
import com.aspose.slides.internal.cssstyle.SvgTextElement;

public class SvgElementFactory 
{
	/**
	 * Each switch case below depends on a name's position in this table. Inserting or reordering a
	 * name shifts every later index, so the cases must be renumbered to match.
	 */
	private final static AttributeNameTable ELEMENT_NAMES = 
		new AttributeNameTable
		(
			"svg",
			"font",
			"font-face",
			"glyph",
			"missing-glyph",
			"hkern",
			"vkern",
			"text",
			"tspan",
			"line",
			"circle",
			"ellipse",
			"rect",
			"polyline",
			"polygon",
			"path",
			"image",
			"linearGradient",
			"radialGradient",
			"stop",
			"pattern",
			"g",
			"use",
			"symbol",
			"clipPath",
			"defs",
			"marker",
			"rawText"
		);

	/**
	 * The name is looked up exactly as given, without the trimming or lowercasing that the
	 * attribute parsers apply. Mixed-case entries such as "linearGradient" and "clipPath" must
	 * therefore arrive in that spelling to be matched.
	 */
	public static CssStyleElement create(String name) 
	{
		CssStyleElement item = null;

		switch(ELEMENT_NAMES.indexOf(name))
		{
			case 0:
				item = new SvgRootElement();
				break;
			case 1:
				item = new FontElement();
				break;
			case 2:
				item = new FontFace();
				break;
			case 3:
				item = new Glyph();
				break;
			case 4:
				item = new MissingGlyph();
				break;
			// "hkern" and "vkern" both produce a Kerning. Only the name stored at the end of this
			// method tells the two apart.
			case 5:
				item = new Kerning();
				break;
			case 6:
				item = new Kerning();
				break;
			case 7:
				item = new SvgTextElement();
				break;
			case 8:
				item = new SvgTSpanElement();
				break;
			case 9:
				item = new LineElement();
				break;
			case 10:
				item = new CircleElement();
				break;
			case 11:
				item = new SvgEllipse();
				break;
			case 12:
				item = new SvgRectElement();
				break;
			case 13:
				item = new PolylineElement();
				break;
			case 14:
				item = new PolygonElement();
				break;
			case 15:
				item = new SvgPathElement();
				break;
			case 16:
				item = new SvgImageElement();
				break;
			case 17:
				item = new LinearGradientElement();
				break;
			case 18:
				item = new RadialGradientElement();
				break;
			case 19:
				item = new StopElement();
				break;
			case 20:
				item = new PatternElement();
				break;
			case 21:
				item = new SvgGroupElement();
				break;
			case 22:
				item = new SvgUseElement();
				break;
			case 23:
				item = new SymbolElement();
				break;
			case 24:
				item = new ClipPathElement();
				break;
			case 25:
				item = new DefsElement();
				break;
			case 26:
				item = new MarkerElement();
				break;
			// "rawText" produces a text node, not a text element.
			case 27:
				item = new SvgTextNode();
				break;
			// Unmatched names fall back to SvgStyle, which keeps the full set of style accessors
			// available to them.
			default:
				item = new SvgStyle();
				break;
		}

		// The tag name is stored exactly as given, which is also what the fallback SvgStyle relies
		// on to know its own tag.
		item.name = name;
		return item;
	}

}
