/*
 * Lays out one SVG text node. It collapses the node's whitespace, builds a style from its parent
 * and its text, textPath and tref ancestors, and picks a font. It then moves a shared pen
 * (currentX, currentY, rotation) glyph by glyph, using the x, y, dx, dy and rotate lists, kerning,
 * textLength and letter-spacing, and can emit one decoration rect at the end. Subclasses turn
 * fonts and decorations into output through the three abstract hooks. applyTextPosition resets the
 * pen for a text element and labels its text chunks. applyTextAnchor later reads and clears those
 * labels, so it must run first for anchoring to apply.
 */
package com.aspose.slides.internal.svgtext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css3.FontLoader;
import com.aspose.slides.internal.css3.FontSource;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css3.StyleRegistry;
import com.aspose.slides.internal.css4.FloatList;
import com.aspose.slides.internal.css4.LengthList;
import com.aspose.slides.internal.css4.SvgNumber;
import com.aspose.slides.internal.errors.ErrorSettings;
import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.FontFileData;
import com.aspose.slides.internal.font3.FontManager;
import com.aspose.slides.internal.font3.LookupBuilder;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svg3.StyleDeclaration;
import com.aspose.slides.internal.svg3.SvgElementFactory;
import com.aspose.slides.internal.svglinks.SvgTextPath;
import com.aspose.slides.internal.svglinks.SvgTref;
import com.aspose.slides.internal.svgrect.SvgRectElement;
import com.aspose.slides.internal.cssstyle.SvgTextElement;
import com.aspose.slides.internal.cssstyle.SvgTextNode;
import com.aspose.slides.internal.cssstyle.SvgTSpanElement;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * The pen fields keep their values between calls, so consecutive text nodes continue from where
 * the previous one stopped unless applyTextPosition moves or resets them.
 */
public abstract class SvgTextLayout {
	protected final StyleRegistry fontRegistry;
	protected final LengthConverter lengthResolver;
	protected final FontSource fontLookup;
	protected final FontLoader resourceCache;
	/**
	 * Holds the text of each chunk; a new chunk starts at a text element and at every tspan with
	 * its own x.
	 */
	protected List<String> textChunks;
	protected float currentX = 0f;
	protected float currentY = 0f;
	protected float rotation = 0f;

	protected SvgTextLayout(StyleRegistry fontRegistry, LengthConverter lengthResolver, FontSource fontLookup,
		FontLoader resourceCache)
	{
		this.textChunks = new List<String>();

		this.lengthResolver = lengthResolver;
		this.fontRegistry = fontRegistry;
		this.resourceCache = resourceCache;
		this.fontLookup = fontLookup;
	}

	/**
	 * Called by selectFont when a font-face rule in fontRegistry matches the style's italic,
	 * small-caps and weight.
	 */
	protected abstract GlyphLayout layoutChar(CssTextStyle style, FontFaceInfo face);

	/**
	 * Called by selectFont with metrics for embedded data, a system face or the Times-Roman
	 * fallback.
	 */
	protected abstract TextMeasurer resolveFont(CssTextStyle style, FontMetrics2 metrics);

	/**
	 * Receives the finished underline, overline or line-through rect, in user units.
	 */
	protected abstract void drawDecoration(SvgRectElement decoration, SizeF viewPort);

	/**
	 * Any RuntimeException is rethrown unless ErrorSettings.ignoreErrors is set, in which case the
	 * node is silently skipped.
	 */
	public void layoutText(SvgTextNode textNode, SizeF viewPort) {
		try {
			String rawText = normalizeWhitespace(textNode);
			// Text that is empty after whitespace handling draws nothing and leaves the pen where
			// it was.
			if (StringHelper.isNullOrEmpty(rawText)) {
				return;
			}

			// The direct parent plus every textPath/text/tref ancestor, outermost first
			List<CssStyleElement> chain = new List<CssStyleElement>();
			CssStyleElement node = textNode.getParent();

			// The direct parent is always added, whatever its type, and ends up innermost;
			// ancestors are inserted at the front, so outer styles are applied before inner ones.
			chain.insertItem(0, node);
			while (node.getParent() != null) {
				node = node.getParent();
				if (TypeCasts.isInstance(node, SvgTextPath.class) || TypeCasts.isInstance(node, SvgTextElement.class)
					|| TypeCasts.isInstance(node, SvgTref.class)) {
					chain.insertItem(0, node);
				}
			}

			CssTextStyle style = new CssTextStyle(this.lengthResolver, this.fontLookup, this.resourceCache,
				this.fontRegistry);
			Iterator<CssStyleElement> iterator = chain.iterator();
			try {
				while (iterator.hasNext()) {
					style.applyCssStyle(iterator.next(), viewPort.copy());
				}
			} finally {
				if (TypeCasts.canCast(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}
			style.textContent = rawText;

			// Taken after the anchor shift and leading dx so the decoration spans exactly the
			// distance the pen advanced over the drawn glyphs.
			glyphStartX = currentX;
			TextMeasurer measurer = selectFont((com.aspose.slides.internal.cssstyle.CssTextStyle) textNode.getParent(), style);
			layoutGlyphs(textNode, style.textContent, viewPort.copy(), style, measurer);
			// layoutGlyphs sets glyphStartX again after the anchor shift and the first dx, so this
			// start excludes those offsets.
			float startX = glyphStartX;

			if (style.underline || style.overline || style.lineThrough) {
				float inverseDpiRatio = LengthConverter.getInverseDpiRatio();
				SvgRectElement rect = (SvgRectElement)SvgElementFactory.create("rect");
				// For a 28 px font the thickness is 2 px.
				float thickness = style.fontSize / 14f;

				// The decoration takes stroke, stroke-width and fill from the element the style
				// was resolved for, so it is painted like the glyphs.
				if (style.element.attributes.hasAttribute("stroke")) {
					rect.attributes.setAttribute("stroke", style.element.attributes.getAttribute("stroke"));
				} 
				if (style.element.attributes.hasAttribute("stroke-width")) {
					rect.attributes.setAttribute("stroke-width", style.element.attributes.getAttribute("stroke-width"));
				} 
				if (style.element.attributes.hasAttribute("fill")) {
					rect.attributes.setAttribute("fill", style.element.attributes.getAttribute("fill"));
				} 
				// Pixel positions are converted back to user units with the inverse DPI ratio
				// before they are written as attributes.
				rect.attributes.setAttribute("x", SvgNumber.format(startX * inverseDpiRatio));
				// The width includes the letter-spacing added after the last glyph, because
				// currentX already holds it.
				rect.attributes.setAttribute("width", SvgNumber.format((currentX - startX) * inverseDpiRatio));
				rect.attributes.setAttribute("height", SvgNumber.format(thickness * inverseDpiRatio));

				// Only one decoration is drawn, chosen in this order. With font size 28 and
				// thickness 2, an underline starts 2.4 below the baseline and is 2.4 high. An
				// overline starts 22.4 above the baseline. A line-through starts about 7.33 above
				// it.
				if (style.underline) {
					rect.attributes.setAttribute("y", SvgNumber.format((currentY + thickness * 1.2f) * inverseDpiRatio));
					rect.attributes.setAttribute("height", SvgNumber.format((thickness * 1.2f) * inverseDpiRatio));
				} else if (style.overline) {
					rect.attributes.setAttribute("y", SvgNumber.format((currentY - style.fontSize * 0.8f) * inverseDpiRatio));
				} else if (style.lineThrough) {
					rect.attributes.setAttribute("y",
						SvgNumber.format((currentY - style.fontSize / 3f + thickness) * inverseDpiRatio));
				} 

				// The transform comes from the text node itself, not from the styled element.
				if (textNode.attributes.hasAttribute("transform")) {
					rect.attributes.setAttribute("transform", textNode.attributes.getAttribute("transform")
						.toString());
				} 
				drawDecoration(rect, viewPort.copy());
			}
		} catch (RuntimeException e) {
			if (!ErrorSettings.ignoreErrors) {
				throw e;
			}
		}
	}

	private TextMeasurer selectFont(com.aspose.slides.internal.cssstyle.CssTextStyle nodeStyle, CssTextStyle style) {
		// A null family list is treated as empty.
		String families = style.fontFamily != null ? style.fontFamily : "";
		List<String> names = new List<String>(SystemArray2.asEnumerable(
			StringHelper.split(families, new String[] {",", "\r", "\n", "\t"}, 1)));

		int flags = style.getStyleFlags();
		float fontSize = style.fontSize;

		Iterator<String> iterator = names.iterator();
		try {
			while (iterator.hasNext()) {
				// Surrounding whitespace and then quote characters are stripped, so '"Open Sans"'
				// becomes Open Sans.
				String name = StringHelper.trimChars(StringHelper.trim(iterator.next()), '"', '\'');
				// Fonts embedded in the document take precedence
				if (style.getFontData().containsKey(name)) {
					FontFileData fontData = new FontFileData(style.getFontData().get_Item(name));
					LookupBuilder builder = new LookupBuilder();
					return resolveFont(style, new FontMetrics2(fontSize, flags, builder.load(fontData, name)));
				}
				// Generic family keywords are replaced by the platform's concrete family; any
				// other name is kept as written.
				switch (genericFamilies.indexOf(name)) {
					case 0:
						name = FontFamily.getSerif().getName();
						break;
					case 1:
						name = FontFamily.getSansSerif().getName();
						break;
					case 2:
						name = FontFamily.getMonospaced().getName();
						break;
					default:
						break;
				}
				FontFile fontFile = FontManager.getInstance().loadFace(name, flags);
				if (fontFile != null) {
					// The resolved name replaces the style's family, so a generic keyword is
					// stored as the concrete face name.
					style.fontFamily = name;
					return resolveFont(style, new FontMetrics2(fontSize, flags, fontFile));
				} 
				// If no rule survives the italic, small-caps and weight filters, the loop moves on
				// to the next listed family.
				if (this.fontRegistry.getRules().containsKey(name)) {
					List<FontFaceInfo> matches = FontFaceInfo
						.filterWeight(
							FontFaceInfo.filterSmallCaps(
								FontFaceInfo.filterItalic((List) this.fontRegistry.getRules().get_Item(name), style.italic),
								style.smallCaps), style.fontWeight);
					if (matches.size() > 0) {
						return layoutChar(style, matches.get_Item(0));
					}
				} 
			}
		} finally {
			if (TypeCasts.canCast(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		// Reached only when no listed family matched an embedded font, a system face or a
		// font-face rule.
		return resolveFont(style, FontManager.getInstance().createFont("Times-Roman", fontSize, flags));
	}

	protected void layoutGlyphs(CssStyleElement node, String text, SizeF viewPort, CssTextStyle style,
		TextMeasurer measurer)
	{
		// Positioning lists come from the parent element; a missing list becomes empty, so every
		// index check below falls through.
		com.aspose.slides.internal.cssstyle.CssTextStyle nodeStyle = (com.aspose.slides.internal.cssstyle.CssTextStyle)node.getParent();

		LengthList xs = nodeStyle.getX();
		if (xs == null) {
			xs = new LengthList();
		}
		LengthList xsCopy = xs;

		LengthList dxs = nodeStyle.getDx();
		if (dxs == null) {
			dxs = new LengthList();
		}
		LengthList dxsCopy = dxs;
		LengthList ys = nodeStyle.getY();
		if (ys == null) {
			ys = new LengthList();
		}
		LengthList ysCopy = ys;
		LengthList dys = nodeStyle.getDy();
		if (dys == null) {
			dys = new LengthList();
		}
		LengthList dysCopy = dys;
		FloatList rotations = nodeStyle.getRotate();
		if (rotations == null) {
			rotations = new FloatList();
		}

		FloatList rotationsCopy = rotations;
		float adjust = 0f;

		// Spreads the difference between the measured width and textLength over the gaps. For
		// example, a 110 measured width, textLength 100 and 5 characters give 2.5 subtracted after
		// each glyph but the last.
		if (!FloatHelper.equals(style.textLength, 0f) && text.length() > 1) {
			float sumSpacing = measurer.measureText(text) - style.textLength;
			adjust = sumSpacing / (text.length() - 1);
		}

		float spacing = 0f;
		// Letter-spacing is ignored for single-character text, just like the textLength
		// adjustment.
		if (!FloatHelper.equals(style.letterSpacing, 0f) && text.length() > 1) {
			spacing = style.letterSpacing;
		}
		// The anchor shift and the index-0 dx and dy are applied before the first glyph; the
		// index-0 x and y are handled by applyTextPosition.
		applyTextAnchor(node, measurer);
		applyDeltas(0, node, dxsCopy, dysCopy, viewPort.copy());
		glyphStartX = currentX;

		for (int i = 0; i < text.length(); i++) {
			char charAt = text.charAt(i);
			if (i > 0) {
				// An explicit x replaces the pen position and skips kerning; without one, the
				// kerning between the previous and current characters is subtracted.
				if (i < xsCopy.size()) {
					currentX = this.lengthResolver.toPixels(xsCopy.get_Item(i).toString(), "x", node, viewPort.copy());
				} else {
					currentX -= measurer.kerning(text.charAt(i - 1), charAt);
				} 
				if (i < ysCopy.size()) {
					currentY = this.lengthResolver.toPixels(ysCopy.get_Item(i).toString(), "y", node, viewPort.copy());
				} 
				// dx and dy are added after any absolute x or y for the same index.
				applyDeltas(i, node, dxsCopy, dysCopy, viewPort.copy());
			}

			// The subclass measurer places the glyph at the pen and returns its advance.
			float advance = measurer.measureChar(node, charAt, currentX, currentY, rotation, viewPort.copy());

			// The rotation for the next glyph is taken from index i+1; once the list runs out, the
			// last value keeps applying.
			if (i + 1 < rotationsCopy.size()) {
				rotation = rotationsCopy.get_Item(i + 1).floatValue();
			}
			// With advance 20, adjust 2.5 and spacing 1, a middle glyph moves the pen 18.5 and the
			// last glyph moves it 21.
			currentX += advance - (i + 1 < text.length() ? adjust : 0f) + spacing;
		}
	}

	public final void applyTextPosition(com.aspose.slides.internal.cssstyle.CssTextStyle nodeStyle, SizeF viewPort) {
		StyleDeclaration attributes = nodeStyle.attributes;

		// A text element starts a fresh layout at the origin with no rotation, before its own x, y
		// and rotate are applied.
		if (TypeCasts.isInstance(nodeStyle, SvgTextElement.class)) {
			this.rotation = 0f;
			this.currentY = 0f;
			this.currentX = 0f;
		} 

		// Only the first entry of each list is used here; later entries are consumed per glyph in
		// layoutGlyphs.
		if (attributes.hasAttribute("x")) {
			this.currentX = this.lengthResolver.toPixels(nodeStyle.getX().get_Item(0).toString(), "x", nodeStyle,
				viewPort.copy());
		} 
		if (attributes.hasAttribute("y")) {
			this.currentY = this.lengthResolver.toPixels(nodeStyle.getY().get_Item(0).toString(), "y", nodeStyle,
				viewPort.copy());
		} 
		if (attributes.hasAttribute("rotate")) {
			this.rotation = nodeStyle.getRotate().get_Item(0).floatValue();
		} 

		if (TypeCasts.isInstance(nodeStyle, SvgTextElement.class)) {
			if (nodeStyle.attributes.hasAttribute("text-anchor")) {
				nodeStyle.setFlags(TextAnchor.parse(nodeStyle.attributes.getAttribute("text-anchor")));
			} 

			// Single-element arrays let collectText update the running chunk text and its owning
			// style in place.
			String[] chunkText = {StringHelper.EMPTY};
			com.aspose.slides.internal.cssstyle.CssTextStyle[] chunkStyles = {nodeStyle};
			this.textChunks.clear();
			collectText(nodeStyle, chunkText, chunkStyles);

			String lastText = chunkText[0];
			com.aspose.slides.internal.cssstyle.CssTextStyle lastStyle = chunkStyles[0];
			// The last open chunk is never closed inside collectText, so it is stored and labelled
			// here.
			this.textChunks.addItem(lastText);
			lastStyle.setLabel(lastText);
		} 
	}

	protected final void collectText(com.aspose.slides.internal.cssstyle.CssTextStyle parent, String[] chunkText,
		com.aspose.slides.internal.cssstyle.CssTextStyle[] chunkStyles)
	{
		// Walks the subtree depth first. Text nodes extend the current chunk, tspans are recursed
		// into, and other child types are skipped.
		for (int i = 0; i < parent.getChildren().size(); i++) {
			CssStyleElement child = parent.getChildren().get(i);

			if (TypeCasts.isInstance(child, SvgTextNode.class)) {
				chunkText[0] = StringHelper.concat(chunkText[0], normalizeWhitespace((SvgTextNode) child));
			} else if (TypeCasts.isInstance(child, SvgTSpanElement.class)) {
				SvgTSpanElement tspan = TypeCasts.cast(child, SvgTSpanElement.class);

				// An explicit x starts a new text chunk
				if (child.attributes.hasAttribute("x")) {
					this.textChunks.addItem(chunkText[0]);
					chunkStyles[0].setLabel(chunkText[0]);
					chunkText[0] = StringHelper.EMPTY;
					chunkStyles[0] = TypeCasts.cast(child, com.aspose.slides.internal.cssstyle.CssTextStyle.class);
				} 
				// A tspan without its own text-anchor takes it from the nearest ancestor that has
				// one.
				if (!child.attributes.hasAttribute("text-anchor")) {
					for (CssStyleElement ancestor = child.getParent(); ancestor != null; ancestor = ancestor.getParent())
					{
						if (ancestor.attributes.hasAttribute("text-anchor")) {
							tspan.setFlags(TextAnchor.parse(ancestor.attributes.getAttribute("text-anchor")));
							break;
						}
					}
				} else {
					tspan.setFlags(TextAnchor.parse(child.attributes.getAttribute("text-anchor")));
				}

				collectText((com.aspose.slides.internal.cssstyle.CssTextStyle) parent.getChildren().get(i), chunkText, chunkStyles);
			}
		}
	}

	protected final String normalizeWhitespace(SvgTextNode textNode) {
		String content = textNode.getText();

		// With xml:space preserve, a CR LF pair becomes one space and each remaining tab, CR or LF
		// becomes a space; nothing is trimmed or collapsed.
		if ("preserve".equals(textNode.getParent().attributes.getAttribute("xml:space"))) {
			return StringHelper.replaceChar(StringHelper.replaceChar(
				StringHelper.replace(StringHelper.replaceChar(content, '\t', ' '), "\r\n", " "), '\r', ' '), '\n', ' ');
		}

		List<CssStyleElement> siblings = textNode.getParent().getChildren();
		boolean first = siblings.get(0) == textNode;
		boolean last = siblings.get(siblings.size() - 1) == textNode;

		MutableString builder = new MutableString();
		// Trailing CR and LF are removed before tabs, CR and LF turn into spaces. For example, "
		// a\n\n b " as the only child becomes "a b" after trimming and collapsing.
		String normalized = StringHelper
			.replace(StringHelper.replace(
				StringHelper.replaceChar(StringHelper.trimEnd(content, new char[] {'\r', '\n'}), '\t', ' '), "\r", " "),
				"\n", " ");

		char previous = 0;
		// Leading spaces are dropped only for the first child and trailing spaces only for the
		// last, so spaces between sibling nodes survive.
		if (first) {
			normalized = StringHelper.trimStart(normalized, ' ');
		} 
		if (last) {
			normalized = StringHelper.trimEnd(normalized, ' ');
		} 

		// Collapse runs of spaces into one
		for (int index = 0; index < normalized.length(); index++) {
			char charAt = normalized.charAt(index);
			if (previous != ' ' || charAt != ' ') {
				builder.appendChar(charAt);
			} 
			previous = charAt;
		}
		return builder.toString();
	}

	protected final void applyDeltas(int i, CssStyleElement node, LengthList dxs, LengthList dys, SizeF viewPort) {
		// Indexes past the end of a list leave the pen unchanged.
		if (i < dxs.size()) {
			this.currentX += this.lengthResolver.toPixels(dxs.get_Item(i).toString(), "dx", node, viewPort.copy());
		} 
		if (i < dys.size()) {
			this.currentY += this.lengthResolver.toPixels(dys.get_Item(i).toString(), "dy", node, viewPort.copy());
		}
	}

	protected final void applyTextAnchor(CssStyleElement node, TextMeasurer measurer) {
		// Ancestors that are not text styles, or that carry no label, are skipped; the search
		// stops at the first labelled one.
		for (CssStyleElement ancestor = node.getParent(); ancestor != null; ancestor = ancestor.getParent()) {
			com.aspose.slides.internal.cssstyle.CssTextStyle style = TypeCasts.cast(ancestor, com.aspose.slides.internal.cssstyle.CssTextStyle.class);

			if (style == null || style.getLabel() == null) {
				continue;
			}
			// The whole chunk text is measured with the current measurer, so a label of width 60
			// with middle anchoring shifts the pen left by 30.
			float anchorWidth = measurer.measureText(style.getLabel());

			// 1 = middle, 2 = end
			switch (style.getFlags()) {
				case 1:
					this.currentX -= anchorWidth / 2f;
					break;
				case 2:
					this.currentX -= anchorWidth;
					break;
				default:
					break;
			}

			// The label is cleared so later text nodes in the same chunk continue from the pen
			// instead of being shifted again.
			style.setLabel(null);
			return;
		}
	}

	/**
	 * Positions 0 to 2 are the indexes that the switch in selectFont maps to platform families.
	 */
	private static final AttributeNameTable genericFamilies = new AttributeNameTable("serif", "sans-serif",
		"monospace");

	/**
	 * Pen x after the anchor shift and the first dx; layoutText reads it as the left edge of the
	 * decoration.
	 */
	private float glyphStartX = 0f;
}
