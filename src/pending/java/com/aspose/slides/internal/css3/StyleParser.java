package com.aspose.slides.internal.css3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css4.AspectRatio;
import com.aspose.slides.internal.drawing2.FloatRectangle;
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
	 * The key under which an element is registered: its id without "#" or "url(...)".
	 */
	public static String normalizeName(String name)
	{
		return name == null ? null : parseReference(name);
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
	 * "#id" can be resolved. The first element with a given id wins.
	 */
	public static void collectElements(CssStyleElement element, StyleRegistry registry, FontLoader loader)
	{
		String id = element.attributes.getAttribute("id");
		if (!StringHelper.isNullOrEmpty(id) && !registry.getElements().containsKey(id))
		{
			registry.getElements().addItem(id, element);
		}

		List<CssStyleElement> children = element.getChildren();
		for (int i = 0; i < children.size(); i++)
		{
			collectElements(children.get(i), registry, loader);
		}
	}
}
