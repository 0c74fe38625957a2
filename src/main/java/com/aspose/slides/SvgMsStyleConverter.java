/*
 * Reads an SVG picture's style rules and shapes to derive one fill and one stroke description for
 * a picture frame, then writes those values into a fresh copy of the SVG. Reading runs parseSvg,
 * which rebuilds the four shared style collections. It then scans collected CSS rule keys that
 * carry the ".MsftOfcThm" marker for theme colors and luminance values, and walks the visible
 * shapes, merging their fill, stroke, opacity, width and dash settings into the two styles; any
 * disagreement marks a value as mixed. Writing parses the SVG again, strips child attributes that
 * repeat an ancestor's, inserts a generated style element and stamps the merged values onto
 * visible nodes before serializing a new SvgImage.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SvgMsStyleConverter
{
	private SvgImage svgImage;
	/**
	 * All four collections below are replaced by parseSvg on every parse, so their contents always
	 * belong to the most recent parse; here rules are iterated as key/value pairs and only the
	 * keys are scanned for the marker.
	 */
	private com.aspose.slides.internal.css3.SelectorMap styleBlocks;
	/**
	 * Keyed elements gathered by StyleParser.collectElements; mergeCssRules matches these keys
	 * against styleRuleIndex.
	 */
	private com.aspose.slides.internal.css3.StyleRegistry styleRules;
	/**
	 * Per-key property maps from collectInlineStyles; a key present here has its properties copied
	 * onto the element with the same key in styleRules.
	 */
	private Dictionary<String, IGenericDictionary<String, String>> styleRuleIndex;
	/**
	 * Filled by collectStyleSheets; when it holds a style sheet, that sheet's rules are rendered
	 * into styleBlocks before the marker scan.
	 */
	private com.aspose.slides.internal.css3.FontSource overrideSet;

	/**
	 * Fill accumulator: parseMsStyle may set its theme color and luminance, and
	 * applyMsStyleProperties narrows it to what every visible shape agrees on.
	 */
	private ColorFormatWrapper fillStyle;
	final ColorFormatWrapper getFillStyle()
	{
		return fillStyle;
	}

	private void setFillStyle(ColorFormatWrapper value)
	{
		fillStyle = value;
	}

	/**
	 * Stroke counterpart of fillStyle, also handed to parseMsStyle as a ColorFormatWrapper, and
	 * additionally tracking width and dash style.
	 */
	private StrokeStyle strokeStyle;
	final StrokeStyle getStrokeStyle()
	{
		return strokeStyle;
	}

	private void setStrokeStyle(StrokeStyle value)
	{
		strokeStyle = value;
	}

	/**
	 * Shape element names checked by checkNode; only a node whose name is found at index 0 through
	 * 8 here contributes to the merged styles.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable tagNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("text", "tspan", "rect", "circle", "ellipse", "line", "polyline", "polygon", "path");

	/**
	 * Throws ArgumentException unless the frame's picture holds an SVG image; the svg argument is
	 * cast to SvgImage, so any other ISvgImage implementation fails with ClassCastException. Both
	 * styles start from the frame's own settings.
	 */
	public SvgMsStyleConverter(IPictureFrame frame, ISvgImage svg)
	{
		if (frame.getPictureFormat().getPicture().getImage() == null || frame.getPictureFormat().getPicture().getImage().getSvgImage() == null)
		{
			throw new ArgumentException("PictureFrameFormat must represent SVG image.");
		}

		svgImage = (SvgImage)svg;
		setFillStyle(new ColorFormatWrapper(frame));
		setStrokeStyle(new StrokeStyle(frame));
	}

	final ISvgImage resolveImage()
	{
		// Must run first: it parses the SVG and fills the two styles that the unset check and
		// toSvgImage read.
		collectStyleProperties();

		// neither fill nor stroke is set - return the original image
		if (getStrokeStyle().isUnset() && getFillStyle().isUnset())
		{
			return svgImage;
		}

		return toSvgImage();
	}

    private void collectStyleProperties()
    {
		// parseSvg resets styleBlocks, styleRules, styleRuleIndex and overrideSet, so these are
		// only read after this call; styleBlocks is empty at this point, so the scan below sees
		// only rules copied in from the style sheet.
		com.aspose.slides.internal.svg3.CssStyleElement root = parseSvg(svgImage.getSvgContent()).root;

		if (overrideSet.getStyleSheet() != null)
		{
			Iterator iterator = overrideSet.getStyleSheet().getRules().iterator();
			try
			{
				while (iterator.hasNext())
				{
					com.aspose.slides.internal.styles.CssDeclaration declaration = (com.aspose.slides.internal.styles.CssDeclaration)iterator.next();
					styleBlocks.add(declaration.render());
				}
			}
			finally
			{
				// Iterators are disposed only when they implement IDisposable; the finally block
				// also runs if a cast inside the loop throws.
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}
		}

		Iterator iterator = styleBlocks.getRules().iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<String, String> pair = (KeyValuePair<String, String>)iterator.next();

				// A key needs the marker plus "Fill" or "Stroke"; a key containing both words
				// updates both styles, each parse cutting the key at its own word's index.
				int prefixIndex = com.aspose.slides.ms.System.StringHelper.indexOf(pair.getKey(), ".MsftOfcThm");
				int fillIndex = com.aspose.slides.ms.System.StringHelper.indexOf(pair.getKey(), "Fill");

				if (prefixIndex >= 0 && fillIndex >= 0)
				{
					parseMsStyle(getFillStyle(), pair.getKey(), fillIndex);
				}

				int strokeIndex = com.aspose.slides.ms.System.StringHelper.indexOf(pair.getKey(), "Stroke");

				if (prefixIndex >= 0 && strokeIndex >= 0)
				{
					parseMsStyle(getStrokeStyle(), pair.getKey(), strokeIndex);
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		// Runs after the marker scan so applyMsStyleProperties can tell from the scheme color
		// (still -1 or not) whether to compare literal shape colors.
		prepareNodes(root);
    }

	/**
	 * Decodes the key text before the style word as underscore-separated name/value pairs; index -
	 * 1 drops the separator before the word. For ".MsftOfcThm_Accent1Main_lumMod_75_Fill", "Fill"
	 * starts at 34, the cut keeps the first 33 characters, and the tokens are ".MsftOfcThm",
	 * "Accent1Main", "lumMod", "75".
	 */
	private void parseMsStyle(ColorFormatWrapper style, String key, int index)
    {
		String[] tokens = com.aspose.slides.ms.System.StringHelper.split(com.aspose.slides.ms.System.StringHelper.substring(key, 0, index - 1), new char[] { '_' }, (short)1);

		// An odd token count means a name lacks its value, so the key is rejected with
		// SvgParseException instead of reading past the array.
		if (tokens.length % 2 > 0)
		{
			throw new com.aspose.slides.internal.svg3.SvgParseException(0, "Invalid SvgMsStyle", key);
		}

		float lumValue = 0;

		for (int i = 0; i < tokens.length; i += 2)
		{
			if (".MsftOfcThm".equals(tokens[i]))
			{
				// "Accent1Main" becomes "Accent1" before being parsed by name against SchemeColor
				// and stored as the scheme color.
				String s = com.aspose.slides.ms.System.StringHelper.replace(tokens[i + 1], "Main", "");

				style.setSchemeColor(Long.valueOf(com.aspose.slides.ms.System.EnumBase.parse(com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(SchemeColor.class), s)).intValue());
				continue;
			}

			// lumMod is stored as the saturation offset and lumOff as the brightness offset, each
			// divided by 100, so "75" gives 0.75; an unparseable value leaves the style untouched.
			if ("lumMod".equals(tokens[i]))
			{
				boolean parsed;
				{
					float[] tempVar = new float[]{lumValue};
					boolean tempVar2 = com.aspose.slides.ms.System.FloatHelper.tryParse(tokens[i + 1], tempVar);
					lumValue = tempVar[0];
					parsed = tempVar2;
				}
				if (parsed)
				{
					style.setSaturationOffset(lumValue / 100);
				}
				continue;
			}

			if ("lumOff".equals(tokens[i]))
			{
				boolean parsed;
				{
					float[] tempVar = new float[]{lumValue};
					boolean tempVar2 = com.aspose.slides.ms.System.FloatHelper.tryParse(tokens[i + 1], tempVar);
					lumValue = tempVar[0];
					parsed = tempVar2;
				}
				if (parsed)
				{
					style.setBrightnessOffset(lumValue / 100);
				}
				continue;
			}
		}

		// Every decoded key forces color mode 1, which buildMsStyleCss requires before it writes
		// the scheme color.
		style.setColorMode((byte)1);
    }

    /**
     * Uses the element's own attributes as the reference, so each descendant keeps only attributes
     * whose values differ from this element's.
     */
    private void removeAllPropsFromChildren(com.aspose.slides.internal.svg3.CssStyleElement element)
    {
		replaceStyleValues(element, element.attributes);
    }

    /**
     * The same style is passed down the recursion, so descendants at any depth are compared with
     * it, not only direct children.
     */
    private void replaceStyleValues(com.aspose.slides.internal.svg3.CssStyleElement element, com.aspose.slides.internal.svg3.StyleDeclaration style)
    {
		for (int i = 0; i < element.getChildren().size(); i++)
		{
			com.aspose.slides.internal.svg3.CssStyleElement child = element.getChildren().get(i);

			Iterator iterator = style.iterator();
			try
			{
				while (iterator.hasNext())
				{
					KeyValuePair<String, String> kvp = (KeyValuePair<String, String>)iterator.next();

					if (child.attributes.hasAttribute(kvp.getKey()))
					{
						// An exact ordinal match removes the child's copy of the attribute.
						if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(child.attributes.getAttribute(kvp.getKey()), kvp.getValue()))
						{
							child.attributes.removeAttribute(kvp.getKey());
						}
						else if ("transform".equals(kvp.getKey()) && com.aspose.slides.ms.System.StringHelper.equalsCurrent(child.attributes.getAttribute("transform"), style.getAttribute("transform")))
						{
							// For transform, when the current-culture comparison matched, the text
							// after the parent's length is kept, trimmed; an empty remainder
							// removes the attribute entirely.
							String transform = com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.remove(child.attributes.getAttribute("transform"), 0, style.getAttribute("transform").length()));

							if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(transform))
							{
								child.attributes.removeAttribute("transform");
								i--;
							}
							else
							{
								child.attributes.setAttribute("transform", transform);
							}
						}
					}
				}
			}
			finally
			{
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}

			// Recurses with the original style rather than the child's, so the comparison
			// reference never changes below this element.
			replaceStyleValues(child, style);
		}
    }

	public final ISvgImage toSvgImage()
	{
		// Built before the reparse; it reads only the fill and stroke styles, which parseSvg does
		// not reset.
		String msStyle = buildMsStyleCss();

		// Parses the original markup again, so the output starts from unmodified content rather
		// than from the tree prepared during collection.
		com.aspose.slides.internal.svg3.SvgDocument parseResult = parseSvg(svgImage.getSvgContent());

        final com.aspose.slides.internal.svg3.CssStyleElement root = parseResult.root;

		// First pass: each visible node is compared with its descendants before they are visited
		// themselves, top-down.
		visitVisibleNodes(root, new NodeVisitor() 
				{
					@Override
					public String getDelegateId()
					{
						return "Aspose.Slides.DOM.Util.SvgMsStyleConverter.RemoveAllPropsFromChildren(Aspose.Svg.Model.SvgNode)";
					}
					@Override
					public void visit(com.aspose.slides.internal.svg3.CssStyleElement n)
					{
						removeAllPropsFromChildren(n);
					}
				});

		// Inserting the generated rules before the early return means even an unchanged style set
		// gets the cleaned attributes and the new style element.
		setStyleAttribute(parseResult, msStyle);

		if (getStrokeStyle().isUnset() && getFillStyle().isUnset())
		{
			return new SvgImage(com.aspose.slides.internal.svgio.SvgSerializer.toXmlString(parseResult.root, 0), svgImage.getExternalResourceResolver(), svgImage.getBaseUri());
		}

		visitVisibleNodes(root, new NodeVisitor() 
				{
					@Override
					public String getDelegateId()
					{
						return "Aspose.Slides.DOM.Util.SvgMsStyleConverter.ApplyNewMsStyle(Aspose.Svg.Model.SvgNode)";
					}
					@Override
					public void visit(com.aspose.slides.internal.svg3.CssStyleElement n)
					{
						applyNewMsStyle(n);
					}
				});

		return new SvgImage(com.aspose.slides.internal.svgio.SvgSerializer.toXmlString(parseResult.root, 0), svgImage.getExternalResourceResolver(), svgImage.getBaseUri());
	}

	/**
	 * Emits at most two CSS rules in the form parseMsStyle reads; with scheme name S, saturation
	 * 0.75 and no brightness, the fill rule is ".MsftOfcThm_S_lumMod_75_Fill {\n fill:" plus the
	 * formatted color. A style is skipped unless its color mode is 1 and a scheme color is set.
	 */
	private String buildMsStyleCss()
	{
		com.aspose.slides.internal.encoding.MutableString sb = new com.aspose.slides.internal.encoding.MutableString();

		if (getFillStyle().getColorMode() == 1 && getFillStyle().getSchemeColor() != -1)
		{
			sb.appendString(com.aspose.slides.ms.System.StringHelper.concat4(".MsftOfcThm", "_", com.aspose.slides.ms.System.EnumFormatter.formatEnum(SchemeColor.class, getFillStyle().getSchemeColor()), "_"));

			if (!com.aspose.slides.ms.System.FloatHelper.isNaN(getFillStyle().getSaturationOffset()))
			{
				// Multiplying by 100 and rounding reverses parseMsStyle's division, so 0.75
				// becomes 75 and reading the key back yields the same offset.
				int saturation = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(getFillStyle().getSaturationOffset() * 100), 14);

				sb.appendString(com.aspose.slides.ms.System.StringHelper.concat4("lumMod", "_", com.aspose.slides.ms.System.Int32Helper.toString(saturation), "_"));
			}

			if (!com.aspose.slides.ms.System.FloatHelper.isNaN(getFillStyle().getBrightnessOffset()))
			{
				int brightness = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(getFillStyle().getBrightnessOffset() * 100), 14);

				sb.appendString(com.aspose.slides.ms.System.StringHelper.concat4("lumOff", "_", com.aspose.slides.ms.System.Int32Helper.toString(brightness), "_"));
			}

			// "Fill" directly follows the last underscore, which is the separator parseMsStyle
			// drops when it cuts the key at that word.
			sb.appendString(com.aspose.slides.ms.System.StringHelper.concat4("Fill", " {\n fill:", getFillStyle().formatColor(), ";\n}\n"));
		}

		// Stroke rule follows the same layout, ending with "Stroke" and a stroke declaration.
		if (getStrokeStyle().getColorMode() == 1 && getStrokeStyle().getSchemeColor() != -1)
		{
			sb.appendString(com.aspose.slides.ms.System.StringHelper.concat4(".MsftOfcThm", "_", com.aspose.slides.ms.System.EnumFormatter.formatEnum(SchemeColor.class, getStrokeStyle().getSchemeColor()), "_"));

			if (!com.aspose.slides.ms.System.FloatHelper.isNaN(getStrokeStyle().getSaturationOffset()))
			{
				int saturation = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(getStrokeStyle().getSaturationOffset() * 100), 14);

				sb.appendString(com.aspose.slides.ms.System.StringHelper.concat4("lumMod", "_", com.aspose.slides.ms.System.Int32Helper.toString(saturation), "_"));
			}

			if (!com.aspose.slides.ms.System.FloatHelper.isNaN(getStrokeStyle().getBrightnessOffset()))
			{
				int brightness = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(getStrokeStyle().getBrightnessOffset() * 100), 14);

				sb.appendString(com.aspose.slides.ms.System.StringHelper.concat4("lumOff", "_", com.aspose.slides.ms.System.Int32Helper.toString(brightness), "_"));
			}

			sb.appendString(com.aspose.slides.ms.System.StringHelper.concat4("Stroke", " {\n stroke:", getStrokeStyle().formatColor(), ";\n}\n"));
		}

		return sb.toString();
	}


	/**
	 * Removes only the first top-level style element that has no attributes, then puts the
	 * generated one first among the root's children; an empty CSS string inserts nothing.
	 */
	private void setStyleAttribute(com.aspose.slides.internal.svg3.SvgDocument parseResult, String msStyle)
	{
		com.aspose.slides.internal.svg3.SvgStyle root = parseResult.getDocumentElement();

		for (int i = 0; i < root.getChildren().size(); i++)
		{
			com.aspose.slides.internal.svg3.CssStyleElement child = root.getChildren().get(i);

			if ("style".equals(child.name) && child.attributes.size() == 0)
			{
				root.getChildren().removeAt(i);
				break;
			}
		}

		if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(msStyle))
		{
			com.aspose.slides.internal.svg3.CssStyleElement pi = new com.aspose.slides.internal.svg3.CssStyleElement("style", new com.aspose.slides.internal.svg3.StyleDeclaration(), parseResult.root);
			pi.setContent(new com.aspose.slides.internal.svgtext.CssText(msStyle));

			root.getChildren().insertItem(0, pi);
		}
	}

    /**
     * Pre-order walk over the descendants of element, not element itself; a node StyleParser
     * reports as not rendered, or with visibility hidden or collapse or display none, is skipped
     * together with its whole subtree.
     */
    private void visitVisibleNodes(com.aspose.slides.internal.svg3.CssStyleElement element, NodeVisitor visitor)
    {
		for (int i = 0; i < element.getChildren().size(); i++)
		{
			com.aspose.slides.internal.svg3.CssStyleElement node = element.getChildren().get(i);

			if (com.aspose.slides.internal.css3.StyleParser.isRendered(node))
			{
				String visibility = node.attributes.getAttribute("visibility");

				if (!com.aspose.slides.ms.System.StringHelper.equalsComparison2("hidden", visibility, (short)3) && !com.aspose.slides.ms.System.StringHelper.equalsComparison2("collapse", visibility, (short)3) && !com.aspose.slides.ms.System.StringHelper.equalsComparison2("none", node.attributes.getAttribute("display"), (short)3))
				{
					visitor.visit(node);

					visitVisibleNodes(node, visitor);
				}
			}
		}
    }

    /**
     * Writes the merged values onto one visible node, leaving the svg element alone; hueOffset
     * carries the opacity merged from fill-opacity or stroke-opacity, and NaN there means shapes
     * disagreed, so no opacity is written.
     */
    private void applyNewMsStyle(com.aspose.slides.internal.svg3.CssStyleElement node)
    {
		if (node == null)
		{
			return;
		}

		if ("svg".equals(node.name))
		{
			return;
		}

		if (!getFillStyle().isUnset())
		{
			node.attributes.setAttribute("fill", getFillStyle().formatColor());

			if (!com.aspose.slides.ms.System.FloatHelper.isNaN(getFillStyle().getHueOffset()))
			{
				node.attributes.setAttribute("fill-opacity", com.aspose.slides.ms.System.FloatHelper.toStringStyle(getFillStyle().getHueOffset(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
			}
		}

		if (!getStrokeStyle().isUnset())
		{
			node.attributes.setAttribute("stroke", getStrokeStyle().formatColor());

			if (!com.aspose.slides.ms.System.FloatHelper.isNaN(getStrokeStyle().getHueOffset()))
			{
				node.attributes.setAttribute("stroke-opacity", com.aspose.slides.ms.System.FloatHelper.toStringStyle(getStrokeStyle().getHueOffset(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
			}

			if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(getStrokeStyle().getWidth()))
			{
				node.attributes.setAttribute("stroke-width", com.aspose.slides.ms.System.DoubleHelper.format(getStrokeStyle().getWidth(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
			}

			// Dash style 0 means no pattern was recorded and -1 means shapes disagreed; only an
			// agreed pattern writes a dash array scaled by the stroke width, and the cap is
			// cleared first so patterns other than 1 and 2 end with no stroke-linecap.
			if (getStrokeStyle().getDashStyle() != -1 && getStrokeStyle().getDashStyle() != 0)
			{
				node.attributes.removeAttribute("stroke-linecap");
				node.attributes.setAttribute("stroke-dasharray", LineDashPattern.formatDashArray(getStrokeStyle().getDashStyle(), getStrokeStyle().getWidth()));

				if (getStrokeStyle().getDashStyle() == 1)
				{
					node.attributes.setAttribute("stroke-linecap", "round");
				}

				if (getStrokeStyle().getDashStyle() == 2)
				{
					node.attributes.setAttribute("stroke-linecap", "square");
				}
			}
		}
    }

    /**
     * Replaces all four shared collections before reading, so every later lookup sees only this
     * parse's rules and elements.
     */
    private com.aspose.slides.internal.svg3.SvgDocument parseSvg(String text)
    {
		styleBlocks = new com.aspose.slides.internal.css3.SelectorMap();
		styleRules = new com.aspose.slides.internal.css3.StyleRegistry();
		styleRuleIndex = new Dictionary<String, IGenericDictionary<String, String>>();
		overrideSet = new com.aspose.slides.internal.css3.FontSource();

		com.aspose.slides.internal.svg3.SvgDocument parseResult = com.aspose.slides.internal.svgio.SvgReader.read(text);

		com.aspose.slides.internal.svg3.CssStyleElement root = parseResult.root;

		com.aspose.slides.internal.css3.StyleParser.prepare(root, false);
		com.aspose.slides.internal.css3.StyleParser.collectElements(root, styleRules, svgImage.getResourceLoader());

		com.aspose.slides.internal.css3.StyleParser.collectInlineStyles(root, false, styleRuleIndex);
		com.aspose.slides.internal.css3.StyleParser.collectStyleSheets(root, svgImage.getResourceLoader(), overrideSet);

		return parseResult;
    }

    private void prepareNodes(com.aspose.slides.internal.svg3.CssStyleElement root)
    {
		// Runs first so shapes already carry their rule properties when checkNode reads their
		// attributes.
		mergeCssRules(root);

		// -Float.MAX_VALUE marks width and both opacities as not yet seen, which mergeFloatValue
		// replaces with the first shape's value; dash style 0 marks no pattern seen, and color
		// mode 1 lets the first shape set a literal color.
		getStrokeStyle().setWidth(-Float.MAX_VALUE);
		getFillStyle().setHueOffset(-Float.MAX_VALUE);
		getStrokeStyle().setHueOffset(-Float.MAX_VALUE);

		getFillStyle().setColorMode((byte)1);
		getStrokeStyle().setColorMode((byte)1);
		getStrokeStyle().setDashStyle((byte)0);

		visitVisibleNodes(root, new NodeVisitor() 
				{
					@Override
					public String getDelegateId()
					{
						return "Aspose.Slides.DOM.Util.SvgMsStyleConverter.CheckNode(Aspose.Svg.Model.SvgNode)";
					}
					@Override
					public void visit(com.aspose.slides.internal.svg3.CssStyleElement n)
					{
						checkNode(n);
					}
				});
    }

    /**
     * For each collected element whose key also has an inline style map, copies every property
     * onto the element, overwriting any existing value, then removes equal values from its
     * descendants; finally drops non-rendered use elements under the given root.
     */
    private void mergeCssRules(com.aspose.slides.internal.svg3.CssStyleElement style)
    {
		Iterator iterator = styleRules.getElements().iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<String, com.aspose.slides.internal.svg3.CssStyleElement> pair = (KeyValuePair<String, com.aspose.slides.internal.svg3.CssStyleElement>)iterator.next();

				if (styleRuleIndex.containsKey(pair.getKey()))
				{
					IGenericDictionary<String, String> rules = styleRuleIndex.get_Item(pair.getKey());

					Iterator ruleIterator = rules.iterator();
					try
					{
						while (ruleIterator.hasNext())
						{
							KeyValuePair<String, String> property = (KeyValuePair<String, String>)ruleIterator.next();

							if (pair.getValue().attributes.hasAttribute(property.getKey()))
							{
								pair.getValue().attributes.setAttribute(property.getKey(), property.getValue());
							}
							else
							{
								pair.getValue().attributes.setAttribute(property.getKey(), property.getValue());
							}
						}
					}
					finally
					{
						if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(ruleIterator, IDisposable.class))
						{
							((IDisposable)ruleIterator).dispose();
						}
					}

					com.aspose.slides.internal.svg3.StyleDeclaration ruleValues = new com.aspose.slides.internal.svg3.StyleDeclaration();
					for (KeyValuePair<String, String> property : rules)
					{
						ruleValues.setAttribute(property.getKey(), property.getValue());
					}
					replaceStyleValues(pair.getValue(), ruleValues);
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		removeUnusedUse(style);
    }

    /**
     * Removes any use child that StyleParser reports as not rendered; i-- keeps the loop from
     * skipping the sibling that shifts into the freed index.
     */
    private void removeUnusedUse(com.aspose.slides.internal.svg3.CssStyleElement element)
    {
		for (int i = 0; i < element.getChildren().size(); i++)
		{
			com.aspose.slides.internal.svg3.CssStyleElement child = element.getChildren().get(i);

			if (!com.aspose.slides.internal.css3.StyleParser.isRendered(child) && "use".equals(child.name))
			{
				element.getChildren().removeAt(i--);
			}

			removeUnusedUse(child);
		}
    }

    private void checkNode(com.aspose.slides.internal.svg3.CssStyleElement node)
    {
		if (node == null)
		{
			return;
		}

		// Only the nine names in tagNames reach applyMsStyleProperties; other elements are still
		// walked through by visitVisibleNodes but add nothing.
		switch (tagNames.indexOf(node.name))
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				applyMsStyleProperties(node);
				break;
		}
    }

    /**
     * Merges one shape into the accumulators; once width or an opacity turns NaN its isNaN guard
     * stops further merging, so one disagreement sticks. Example: stroke-width "2", then "2",
     * keeps 2; a third shape with "3" gives NaN.
     */
    private void applyMsStyleProperties(com.aspose.slides.internal.svg3.CssStyleElement node)
    {
		com.aspose.slides.internal.svg3.StyleDeclaration style = node.attributes;

		if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(getStrokeStyle().getWidth()))
		{
			getStrokeStyle().setWidth(mergeFloatValue((float)getStrokeStyle().getWidth(), style.getAttribute("stroke-width")));
		}

		if (!com.aspose.slides.ms.System.FloatHelper.isNaN(getStrokeStyle().getHueOffset()))
		{
			getStrokeStyle().setHueOffset(mergeFloatValue(getStrokeStyle().getHueOffset(), style.getAttribute("stroke-opacity")));
		}

		if (!com.aspose.slides.ms.System.FloatHelper.isNaN(getFillStyle().getHueOffset()))
		{
			getFillStyle().setHueOffset(mergeFloatValue(getFillStyle().getHueOffset(), style.getAttribute("fill-opacity")));
		}

		// check fill properties		
		if (!getFillStyle().isUnset() && getFillStyle().getColorMode() == 1 && getFillStyle().getSchemeColor() == -1)
		{
			// Literal colors are compared only when no theme color was decoded; the first shape
			// with a parseable color sets it, and a later differing color resets it to empty with
			// mode -1, which fails the mode check for every remaining shape.
			com.aspose.slides.ms.System.Nullable nullableFillColor = parseColor(style.getAttribute("fill")).copy();

			if (com.aspose.slides.internal.drawing2.ArgbColor.areEqual(getFillStyle().buildColor(), com.aspose.slides.internal.drawing2.ArgbColor.EMPTY) && com.aspose.slides.ms.System.Nullable.valueNotEquals(nullableFillColor, null))
			{
				com.aspose.slides.ms.System.Nullable fillColor = nullableFillColor.copy();

				if (!fillColor.hasValue())
				{
					fillColor = new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.drawing2.ArgbColor>(com.aspose.slides.internal.drawing2.ArgbColor.EMPTY.cloneValue());
				}

				getFillStyle().setColor(((com.aspose.slides.internal.drawing2.ArgbColor)fillColor.getValue()).cloneValue());
			}
			else if (com.aspose.slides.ms.System.Nullable.valueNotEquals(new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.drawing2.ArgbColor>(getFillStyle().buildColor().cloneValue()), nullableFillColor))
			{
				// Colors differ: reset the fill style.
				getFillStyle().setColor(com.aspose.slides.internal.drawing2.ArgbColor.EMPTY.cloneValue());
				getFillStyle().setColorMode((byte)-1);
			}
		}

		// check stroke properties
		if (!getStrokeStyle().isUnset() && getStrokeStyle().getColorMode() == 1 && getStrokeStyle().getSchemeColor() == -1)
		{
			com.aspose.slides.ms.System.Nullable nullableStrokeColor = parseColor(style.getAttribute("stroke")).copy();

			if (com.aspose.slides.internal.drawing2.ArgbColor.areEqual(getStrokeStyle().buildColor(), com.aspose.slides.internal.drawing2.ArgbColor.EMPTY) && com.aspose.slides.ms.System.Nullable.valueNotEquals(nullableStrokeColor, null))
			{
				com.aspose.slides.ms.System.Nullable strokeColor = nullableStrokeColor.copy();

				if (!strokeColor.hasValue())
				{
					strokeColor = new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.drawing2.ArgbColor>(com.aspose.slides.internal.drawing2.ArgbColor.EMPTY.cloneValue());
				}

				getStrokeStyle().setColor(((com.aspose.slides.internal.drawing2.ArgbColor)strokeColor.getValue()).cloneValue());
			}
			else if (com.aspose.slides.ms.System.Nullable.valueNotEquals(new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.drawing2.ArgbColor>(getStrokeStyle().buildColor().cloneValue()), nullableStrokeColor))
			{
				// Colors differ: reset the stroke style.
				getStrokeStyle().setColor(com.aspose.slides.internal.drawing2.ArgbColor.EMPTY.cloneValue());
				getStrokeStyle().setColorMode((byte) - 1);
			}
		}

		// At 0 this shape's pattern is adopted, including -1 from a shape with no dash array; a
		// mismatch becomes -1, and either -1 ends dash checks.
		if (getStrokeStyle().getDashStyle() != -1)
		{
			// Width was merged above, so the division inside getDashPattern uses a width that
			// already includes this shape.
			byte dashStyle = getDashPattern(node);

			if (getStrokeStyle().getDashStyle() == 0)
			{
				getStrokeStyle().setDashStyle(dashStyle);
			}
			else if (getStrokeStyle().getDashStyle() != dashStyle)
			{
				getStrokeStyle().setDashStyle((byte) -1);
			}
		}
    }

    /**
     * Drops the first character and parses the rest as an integer with style 515 and the invariant
     * culture; success gives that value as an ArgbColor with alpha forced to 0xFF, while empty
     * text or a failed parse gives an empty Nullable.
     */
    private com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.drawing2.ArgbColor> parseColor(String color)
    {
		if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(color))
		{
			int value = 0;
			boolean parsed;
			{
				int[] tempVar = new int[]{value};
				boolean tempVar2 = com.aspose.slides.ms.System.Int32Helper.tryParseStyle(com.aspose.slides.ms.System.StringHelper.substring(color, 1), 515, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture(), tempVar);
				value = tempVar[0];
				parsed = tempVar2;
			}
			if (parsed)
			{
				return new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.drawing2.ArgbColor>(com.aspose.slides.internal.drawing2.ArgbColor.withAlpha(0xFF, com.aspose.slides.internal.drawing2.ArgbColor.fromArgbValue(value).cloneValue()).cloneValue());
			}
		}

		return new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.drawing2.ArgbColor>();
    }

    private float mergeFloatValue(float current, String value)
    {
		float newValue = parseFloat(value);

		// -Float.MAX_VALUE means no earlier shape, so the parsed value is taken even when NaN;
		// otherwise any difference gives NaN, and since NaN equals nothing, a missing attribute
		// after a parsed one also gives NaN. Example: current 1 with "0.5" gives NaN.
		return current == -Float.MAX_VALUE ? newValue : current != newValue ? Float.NaN : current;
    }

    private float parseFloat(String value)
    {
		if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(value))
		{
			float newValue = 0;
			boolean parsed;
			{
				float[] tempVar = new float[]{newValue};
				// Commas become dots before parsing with style 32 and the invariant culture, so
				// "1,5" reads as 1.5; empty, null or unparseable text gives NaN.
				boolean tempVar2 = com.aspose.slides.ms.System.FloatHelper.tryParseStyle(com.aspose.slides.ms.System.StringHelper.replaceChar(value, ',', '.'), 32, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture(), tempVar);
				newValue = tempVar[0];
				parsed = tempVar2;
			}
			if (parsed)
			{
				return newValue;
			}
		}

		return Float.NaN;
    }

    /**
     * Turns stroke-dasharray into lengths measured in stroke widths and maps them with
     * LineDashPattern.findDashType; a missing array gives -1. Example: "6 2" with width 2 yields
     * [3, 1].
     */
    private byte getDashPattern(com.aspose.slides.internal.svg3.CssStyleElement node)
    {
		com.aspose.slides.internal.svg3.StyleDeclaration style = node.attributes;
		byte dashStyle = -1;

		String dashArray = style.getAttribute("stroke-dasharray");
		style.getAttribute("stroke-linecap");

		if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(dashArray))
		{
			// Spaces and commas both separate entries, so "6,2" and "6 2" give the same tokens.
			String[] tokens = com.aspose.slides.ms.System.StringHelper.split(dashArray, new char[] { ' ', ',' }, (short)1);
			int[] tokensInitialized = new int[tokens.length];

			for (int i = 0; i < tokens.length; i++)
			{
				float value = 0;
				{
					float[] tempVar = new float[]{value};
					com.aspose.slides.ms.System.FloatHelper.tryParseStyle(tokens[i], 32, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture(), tempVar);
					value = tempVar[0];
				}
				// dash lengths relative to the stroke width
				tokensInitialized[i] = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(value / (float)getStrokeStyle().getWidth()), 14);
			}

			dashStyle = LineDashPattern.findDashType(tokensInitialized);
		}

		return dashStyle;
    }
}
