package com.aspose.slides.internal.css3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css.GlyphWriter;
import com.aspose.slides.internal.css4.AspectRatio;
import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.css4.SvgRect;
import com.aspose.slides.internal.cssstyle.SvgTextNode;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.styles.CssDeclaration;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Helpers that read style values of SVG elements and prepare an element tree for drawing.
 */
public final class StyleParser
{
	/**
	 * Elements that are never drawn where they stand: they are drawn only through a reference,
	 * or hold definitions and metadata.
	 */
	private static final AttributeNameTable NON_RENDERED = new AttributeNameTable("defs", "symbol", "clipPath",
		"mask", "marker", "pattern", "linearGradient", "radialGradient", "stop", "filter", "font", "font-face",
		"glyph", "missing-glyph", "hkern", "vkern", "style", "title", "desc", "metadata", "script");

	private StyleParser()
	{
	}

	/**
	 * True for a value other than null, empty or "none" (in any letter case).
	 */
	public static boolean isNotNone(String value)
	{
		return !StringHelper.isNullOrEmpty(value) && !StringHelper.equals("none", StringHelper.trim(value), (short) 3);
	}

	/**
	 * True when the paint draws something: a colour or a reference, not "none", "transparent" or
	 * nothing.
	 */
	public static boolean isValidPaint(String paint)
	{
		return isNotNone(paint) && !StringHelper.equals("transparent", StringHelper.trim(paint), (short) 3);
	}

	/**
	 * The id inside "url(#id)", with optional quotes; null when the value is not such a
	 * reference.
	 */
	public static String extractUrlId(String value)
	{
		if (value == null)
			return null;
		String text = StringHelper.trim(value);
		if (!text.startsWith("url("))
			return null;
		int end = text.indexOf(')');
		if (end < 0)
			return null;
		String inner = StringHelper.trim(text.substring(4, end));
		inner = StringHelper.trimChars(inner, '"', '\'');
		return inner.startsWith("#") ? inner.substring(1) : inner;
	}

	/**
	 * The id an href such as "#id" or a "url(#id)" refers to; null for null input.
	 */
	public static String parseReference(String href)
	{
		if (href == null)
			return null;
		String id = extractUrlId(href);
		if (id != null)
			return id;
		String text = StringHelper.trim(href);
		return text.startsWith("#") ? text.substring(1) : text;
	}

	/**
	 * The key under which an element is registered: its id without "#" or "url(...)". A missing
	 * reference (null) gives the empty key, under which no element is registered.
	 */
	public static String normalizeName(String name)
	{
		return name == null ? StringHelper.EMPTY : parseReference(name);
	}

	/**
	 * The declarations of a style attribute with CSS comments removed, for example
	 * "fill: red; /* x *&#47; stroke: blue" gives "fill: red;  stroke: blue".
	 */
	public static String parseStyleAttribute(String style)
	{
		if (style == null)
			return StringHelper.EMPTY;
		StringBuilder sb = new StringBuilder(style.length());
		int i = 0;
		while (i < style.length())
		{
			if (style.startsWith("/*", i))
			{
				int end = style.indexOf("*/", i + 2);
				i = end < 0 ? style.length() : end + 2;
			}
			else
			{
				sb.append(style.charAt(i++));
			}
		}
		return StringHelper.trim(sb.toString());
	}

	/**
	 * False for elements that are not drawn where they stand, such as defs, symbol or a gradient.
	 */
	public static boolean isRenderable(CssStyleElement element)
	{
		return element != null && NON_RENDERED.indexOf(element.name) < 0;
	}

	/**
	 * True when neither the element nor any of its ancestors is a non-rendered container, so the
	 * element is drawn as part of the document.
	 */
	public static boolean isRendered(CssStyleElement element)
	{
		for (CssStyleElement node = element; node != null; node = node.getParent())
		{
			if (!isRenderable(node))
				return false;
		}
		return true;
	}

	/**
	 * Conditional processing: an element that requires extensions is not displayed, since none
	 * are supported.
	 */
	public static boolean isDisplayable(CssStyleElement element)
	{
		String extensions = element.attributes.getAttribute("requiredExtensions");
		return extensions == null || StringHelper.isNullOrEmpty(StringHelper.trim(extensions));
	}

	/**
	 * Where a viewBox lands in the viewport, following preserveAspectRatio: "none" stretches it
	 * to the viewport; otherwise it is scaled uniformly to fit (meet) or to cover (slice) and then
	 * aligned.
	 */
	public static FloatRectangle transformRect(AspectRatio ratio, FloatRectangle viewBox, FloatRectangle viewport)
	{
		if (ratio == null || ratio.getAlign() == 0 || viewBox.getWidth() <= 0 || viewBox.getHeight() <= 0)
		{
			return new FloatRectangle(viewport.getX(), viewport.getY(), viewport.getWidth(), viewport.getHeight());
		}

		float sx = viewport.getWidth() / viewBox.getWidth();
		float sy = viewport.getHeight() / viewBox.getHeight();
		float scale = ratio.isSlice() ? Math.max(sx, sy) : Math.min(sx, sy);
		float width = viewBox.getWidth() * scale;
		float height = viewBox.getHeight() * scale;

		// Align codes 1..9 run xMin/xMid/xMax along each of YMin, YMid, YMax.
		int column = (ratio.getAlign() - 1) % 3;
		int row = (ratio.getAlign() - 1) / 3;
		float x = viewport.getX() + (viewport.getWidth() - width) * column / 2f;
		float y = viewport.getY() + (viewport.getHeight() - height) * row / 2f;
		return new FloatRectangle(x, y, width, height);
	}

	/**
	 * Turns the declarations of each style attribute in the tree into attributes of the element;
	 * style declarations win over presentation attributes. The style attribute itself is removed
	 * unless keepStyle is set.
	 */
	public static void prepare(CssStyleElement element, boolean keepStyle)
	{
		String style = element.attributes.getAttribute("style");
		if (style != null)
		{
			for (String declaration : StringHelper.split(parseStyleAttribute(style), new String[] { ";" }, 1))
			{
				int colon = declaration.indexOf(':');
				if (colon > 0)
				{
					String name = StringHelper.trim(declaration.substring(0, colon));
					String value = StringHelper.trim(declaration.substring(colon + 1));
					if (name.length() > 0)
						element.attributes.setAttribute(name, value);
				}
			}
			if (!keepStyle)
				element.attributes.removeAttribute("style");
		}

		List<CssStyleElement> children = element.getChildren();
		for (int i = 0; i < children.size(); i++)
		{
			prepare(children.get(i), keepStyle);
		}
	}

	/**
	 * Registers every element of the tree that has an id, so references such as "url(#id)" and
	 * "#id" can be resolved, and every SVG font by its family. The first element with a given id
	 * wins.
	 */
	public static void collectElements(CssStyleElement element, StyleRegistry registry, FontLoader loader)
	{
		String id = element.attributes.getAttribute("id");
		if (!StringHelper.isNullOrEmpty(id) && !registry.getElements().containsKey(id))
		{
			registry.getElements().addItem(id, element);
		}
		if (element instanceof com.aspose.slides.internal.svgfont.FontElement)
		{
			registry.addRule((com.aspose.slides.internal.svgfont.FontElement) element);
		}

		List<CssStyleElement> children = element.getChildren();
		for (int i = 0; i < children.size(); i++)
		{
			collectElements(children.get(i), registry, loader);
		}
	}

	/**
	 * Adds the text of every style element of the tree to the style sheet of the source, in
	 * document order.
	 */
	public static void collectStyleSheets(CssStyleElement element, FontLoader loader, FontSource source)
	{
		if ("style".equals(element.name))
		{
			source.addStyleSheet(getStyleText(element));
			return;
		}
		List<CssStyleElement> children = element.getChildren();
		for (int i = 0; i < children.size(); i++)
		{
			collectStyleSheets(children.get(i), loader, source);
		}
	}

	/**
	 * Gathers, by element id, the declarations of the style-element rules whose selector is an id
	 * ("#id"); a later declaration of a property replaces an earlier one. With includeAttributes
	 * the declarations of each element's own style attribute are added under its id as well.
	 */
	public static void collectInlineStyles(CssStyleElement root, boolean includeAttributes,
		Dictionary<String, IGenericDictionary<String, String>> byId)
	{
		GlyphWriter sheet = readStyleSheets(root);
		for (CssDeclaration declaration : sheet.getRules())
		{
			com.aspose.slides.internal.css.CssRule rule = (com.aspose.slides.internal.css.CssRule) declaration;
			for (String selector : StringHelper.split(rule.getSelectors(), new String[] { "," }, 1))
			{
				String text = StringHelper.trim(selector);
				if (text.length() > 1 && text.charAt(0) == '#' && isSimpleName(text.substring(1)))
				{
					addDeclarations(byId, text.substring(1), rule.getDeclarations());
				}
			}
		}
		if (includeAttributes)
		{
			collectStyleAttributes(root, byId);
		}
	}

	/**
	 * Applies the rules of the style elements to the elements they select, in rule order, so a
	 * later rule wins. Simple selectors are supported: a type, "*", "#id" and ".class", alone or
	 * combined ("rect.a"). Selectors with combinators, attributes or pseudo-classes select nothing.
	 */
	public static void applyStyleSheets(CssStyleElement root, StyleRegistry registry)
	{
		GlyphWriter sheet = readStyleSheets(root);
		for (CssDeclaration declaration : sheet.getRules())
		{
			com.aspose.slides.internal.css.CssRule rule = (com.aspose.slides.internal.css.CssRule) declaration;
			for (String selector : StringHelper.split(rule.getSelectors(), new String[] { "," }, 1))
			{
				String text = StringHelper.trim(selector);
				if (text.length() == 0)
					continue;
				if (text.charAt(0) == '#' && isSimpleName(text.substring(1)) && registry.getElements().containsKey(text.substring(1)))
				{
					applyDeclarations(registry.getElements().get_Item(text.substring(1)), rule.getDeclarations());
				}
				else
				{
					applySelector(root, text, rule.getDeclarations());
				}
			}
		}
	}

	/**
	 * The size of the root viewport: the width and height attributes in pixels, or the viewBox
	 * size for an attribute that is absent or a percentage.
	 */
	public static void computeViewportSize(CssStyleElement root, LengthConverter converter, SizeF[] size, SvgRect viewBox)
	{
		FloatRectangle box = viewBox != null ? viewBox.transform(converter) : new FloatRectangle();
		float width = box.getWidth();
		float height = box.getHeight();
		String w = root.attributes.getAttribute("width");
		if (w != null && !Length.parse(w, Length.unitless(0)).getIsPercent())
			width = converter.toPixels(w, "width", root);
		String h = root.attributes.getAttribute("height");
		if (h != null && !Length.parse(h, Length.unitless(0)).getIsPercent())
			height = converter.toPixels(h, "height", root);
		size[0] = new SizeF(width, height);
	}

	private static GlyphWriter readStyleSheets(CssStyleElement root)
	{
		FontSource source = new FontSource();
		collectStyleSheets(root, null, source);
		return source.getStyleSheet() != null ? source.getStyleSheet() : new GlyphWriter();
	}

	/**
	 * The CSS text of a style element: its content and the text of its character-data children.
	 */
	private static String getStyleText(CssStyleElement element)
	{
		StringBuilder sb = new StringBuilder();
		if (element.getContent() != null)
			sb.append(element.getContent().toString());
		List<CssStyleElement> children = element.getChildren();
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get(i) instanceof SvgTextNode)
				sb.append(((SvgTextNode) children.get(i)).getText());
		}
		return sb.toString();
	}

	private static void collectStyleAttributes(CssStyleElement element, Dictionary<String, IGenericDictionary<String, String>> byId)
	{
		String id = element.attributes.getAttribute("id");
		String style = element.attributes.getAttribute("style");
		if (!StringHelper.isNullOrEmpty(id) && style != null)
			addDeclarations(byId, id, parseStyleAttribute(style));
		List<CssStyleElement> children = element.getChildren();
		for (int i = 0; i < children.size(); i++)
		{
			collectStyleAttributes(children.get(i), byId);
		}
	}

	private static void addDeclarations(Dictionary<String, IGenericDictionary<String, String>> byId, String id, String declarations)
	{
		if (!byId.containsKey(id))
			byId.addItem(id, new Dictionary<String, String>());
		IGenericDictionary<String, String> values = byId.get_Item(id);
		for (String declaration : StringHelper.split(declarations, new String[] { ";" }, 1))
		{
			int colon = declaration.indexOf(':');
			if (colon <= 0)
				continue;
			String name = StringHelper.trim(declaration.substring(0, colon));
			String value = removeImportant(declaration.substring(colon + 1));
			if (values.containsKey(name))
				values.set_Item(name, value);
			else
				values.addItem(name, value);
		}
	}

	private static void applyDeclarations(CssStyleElement element, String declarations)
	{
		for (String declaration : StringHelper.split(declarations, new String[] { ";" }, 1))
		{
			int colon = declaration.indexOf(':');
			if (colon <= 0)
				continue;
			String name = StringHelper.trim(declaration.substring(0, colon));
			if (name.length() > 0)
				element.attributes.setAttribute(name, removeImportant(declaration.substring(colon + 1)));
		}
	}

	private static String removeImportant(String value)
	{
		String text = StringHelper.trim(value);
		int bang = text.indexOf('!');
		return bang >= 0 ? StringHelper.trim(text.substring(0, bang)) : text;
	}

	private static void applySelector(CssStyleElement element, String selector, String declarations)
	{
		if (matches(element, selector))
			applyDeclarations(element, declarations);
		List<CssStyleElement> children = element.getChildren();
		for (int i = 0; i < children.size(); i++)
		{
			applySelector(children.get(i), selector, declarations);
		}
	}

	/**
	 * Whether a compound selector such as "rect", "*", ".a.b", "#id" or "g.a" selects the element.
	 */
	private static boolean matches(CssStyleElement element, String selector)
	{
		if (element instanceof SvgTextNode || element.name == null)
			return false;
		int i = 0;
		int n = selector.length();
		int start = 0;
		while (i < n && isNameChar(selector.charAt(i)))
			i++;
		String type = selector.substring(start, i);
		if (i < n && selector.charAt(i) == '*' && i == 0)
		{
			i++;
		}
		else if (type.length() > 0 && !type.equals(element.name))
		{
			return false;
		}
		while (i < n)
		{
			char kind = selector.charAt(i++);
			start = i;
			while (i < n && isNameChar(selector.charAt(i)))
				i++;
			String name = selector.substring(start, i);
			if (name.length() == 0)
				return false;
			if (kind == '#')
			{
				if (!name.equals(element.attributes.getAttribute("id")))
					return false;
			}
			else if (kind == '.')
			{
				if (!hasClass(element.attributes.getAttribute("class"), name))
					return false;
			}
			else
			{
				// combinators, attribute selectors and pseudo-classes are not supported
				return false;
			}
		}
		return true;
	}

	private static boolean hasClass(String classes, String name)
	{
		if (classes == null)
			return false;
		for (String item : StringHelper.split(StringHelper.trim(classes), new String[] { " ", "\t", "\r", "\n" }, 1))
		{
			if (item.equals(name))
				return true;
		}
		return false;
	}

	private static boolean isSimpleName(String name)
	{
		if (name.length() == 0)
			return false;
		for (int i = 0; i < name.length(); i++)
		{
			if (!isNameChar(name.charAt(i)))
				return false;
		}
		return true;
	}

	private static boolean isNameChar(char c)
	{
		return Character.isLetterOrDigit(c) || c == '-' || c == '_';
	}
}
