package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.dom.Attr;
import com.aspose.slides.internal.dom.ChildNode;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.fonts.FontInfo;
import com.aspose.slides.internal.html.HtmlAttributes;
import com.aspose.slides.internal.visitor.Element;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Receives HTML as a stream of tags and text, and feeds it from the nodes of an HTML document.
 * Tag names are handed over in lower case.
 */
abstract class HtmlContentHandler
{
	abstract void addText(String text);

	abstract void openTag(String tagName, IGenericDictionary<String, String> attributes);

	abstract void closeTag(String tagName);

	/**
	 * Gives the part of a text node to hand over, null for none; without it the whole text is.
	 */
	java.util.function.Function<ElementContext, String> textFilter;

	/**
	 * Whether an element whose style sets no font size is handed the initial (medium) size too;
	 * false leaves its text to the size the text frame gives it.
	 */
	boolean initialSizeHandedOn = true;

	/** An attribute of the tag just opened, handed over after openTag. */
	abstract void setAttribute(String name, String value);

	/** The text of a style sheet element (such as style). */
	abstract void setStyleSheet(String content, String tagName);

	/**
	 * Feeds an element and everything inside it: the tag with its attributes, then its text and
	 * child elements in document order, then the closing tag.
	 */
	final void convertNode(HtmlAttributes element)
	{
		String tagName = StringHelper.toLowerInvariant(element.getTagName());
		Dictionary<String, String> attributes = new Dictionary<String, String>();
		for (Attr attribute : element.getAttributeStore())
		{
			attributes.set_Item(StringHelper.toLowerInvariant(attribute.getName()), attribute.getValue());
		}
		addComputedWeight(element, attributes);
		addComputedSize(element, attributes);
		addComputedColor(element, attributes);

		openTag(tagName, attributes);
		for (Attr attribute : element.getAttributeStore())
		{
			setAttribute(StringHelper.toLowerInvariant(attribute.getName()), attribute.getValue());
		}

		if ("style".equals(tagName))
		{
			setStyleSheet(element.getTextContent(), tagName);
		}
		else
		{
			for (ElementContext child = element.getFirstContext(); child != null; child = child.getNextContext())
			{
				convertChild(child);
			}
		}

		closeTag(tagName);
	}

	/**
	 * Feeds the given children of parent, a run of inline content, inside parent's tag: the tag is
	 * opened before them and closed after, so they take its formatting.
	 */
	final void convertInline(HtmlAttributes parent, IGenericList<ElementContext> children)
	{
		String tagName = StringHelper.toLowerInvariant(parent.getTagName());
		Dictionary<String, String> attributes = new Dictionary<String, String>();
		for (Attr attribute : parent.getAttributeStore())
		{
			attributes.set_Item(StringHelper.toLowerInvariant(attribute.getName()), attribute.getValue());
		}
		addComputedWeight(parent, attributes);
		addComputedSize(parent, attributes);
		addComputedColor(parent, attributes);

		openTag(tagName, attributes);
		for (Attr attribute : parent.getAttributeStore())
		{
			setAttribute(StringHelper.toLowerInvariant(attribute.getName()), attribute.getValue());
		}

		for (ElementContext child : children)
		{
			convertChild(child);
		}

		closeTag(tagName);
	}

	/**
	 * Hands on the weight the element's computed style gives it, as the layout measured it (bold
	 * for h1 to h6 and th by the user-agent sheet, or by an author's rule), as a declaration of its
	 * style ahead of the inline ones; an inline font-weight is the computed one already.
	 */
	private static void addComputedWeight(HtmlAttributes element, Dictionary<String, String> attributes)
	{
		String style = attributes.containsKey("style") ? attributes.get_Item("style") : "";
		if (element instanceof Element && (new FontInfo((Element) element).getStyle() & 1) != 0
				&& !StringHelper.toLowerInvariant(style).contains("font-weight"))
			attributes.set_Item("style", style = "font-weight: bold; " + style);
		// italic (style flag 2) the same way, as a style sheet's rule or the user-agent's gives it
		if (element instanceof Element && (new FontInfo((Element) element).getStyle() & 2) != 0
				&& !StringHelper.toLowerInvariant(style).contains("font-style"))
			attributes.set_Item("style", "font-style: italic; " + style);
	}

	/**
	 * Hands on the color the element's computed style gives it (from a style sheet's rule, or the
	 * user-agent's), the same way as the weight; an inline color comes after it and wins. The initial black that
	 * the element takes unchanged from its parent is not handed on, so such text keeps the color
	 * the text frame gives it.
	 */
	private static void addComputedColor(HtmlAttributes element, Dictionary<String, String> attributes)
	{
		String style = attributes.containsKey("style") ? attributes.get_Item("style") : "";
		if (!(element instanceof Element))
			return;
		int argb = ((Element) element).getStyle().getColor().toArgb();
		Element parent = TypeCasts.as(element.getParentNode(), Element.class);
		int parentRgb = parent == null ? 0 : parent.getStyle().getColor().toArgb() & 0xFFFFFF;
		if ((argb >>> 24) != 0 && ((argb & 0xFFFFFF) != 0 || parentRgb != 0))
			attributes.set_Item("style", String.format("color: #%06x; ", argb & 0xFFFFFF) + style);
	}

	/**
	 * Hands on the font size the element's computed style gives it (2em for h1 by the user-agent
	 * sheet, or an author's rule), in CSS pixels, the same way as the weight; an inline font-size
	 * is kept. The initial size (medium, 115 being font-size) is handed on only when
	 * initialSizeHandedOn is set.
	 */
	private void addComputedSize(HtmlAttributes element, Dictionary<String, String> attributes)
	{
		String style = attributes.containsKey("style") ? attributes.get_Item("style") : "";
		if (element instanceof Element && !StringHelper.toLowerInvariant(style).contains("font-size")
				&& (initialSizeHandedOn || ((Element) element).getStyle().getEntry(115) != null
						&& !"medium".equals(((Element) element).getStyle().getEntry(115).getLabel())))
			attributes.set_Item("style", "font-size: " + new FontInfo((Element) element).getSize() + "px; " + style);
	}

	/**
	 * Text is handed over as it is (or as textFilter gives it), elements are fed whole; other nodes
	 * (comments) are skipped.
	 */
	private void convertChild(ElementContext child)
	{
		HtmlAttributes element = TypeCasts.as(child, HtmlAttributes.class);
		if (element != null)
		{
			convertNode(element);
		}
		else if (child instanceof ChildNode)
		{
			String text = textFilter == null ? child.getNodeValue() : textFilter.apply(child);
			if (text != null)
				addText(text);
		}
	}
}
