package com.aspose.slides.internal.svg3;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import java.util.Iterator;

/**
 * A node of the SVG element tree: its element name, its attributes, its parent and its child
 * elements, and for style and text nodes the content they carry.
 */
public class CssStyleElement implements Cloneable
{
	/**
	 * The element name, for example "g" or "path".
	 */
	public String name;

	public StyleDeclaration attributes;

	public CssStyleElement parent;

	/**
	 * The position of this element among the filter inputs rendered so far; set when it is
	 * rendered as a filter's in2 input.
	 */
	public int filterIndex;

	private List<CssStyleElement> children = new List<CssStyleElement>();

	private Object content;

	public CssStyleElement()
	{
		attributes = new StyleDeclaration();
	}

	/**
	 * Only the parent link is set here; the caller places the element among the parent's children.
	 */
	public CssStyleElement(String name, StyleDeclaration attributes, CssStyleElement parent)
	{
		this.name = name;
		this.attributes = attributes != null ? attributes : new StyleDeclaration();
		this.parent = parent;
	}

	public final CssStyleElement getParent()
	{
		return parent;
	}

	public final List<CssStyleElement> getChildren()
	{
		return children;
	}

	/**
	 * The children as pairs of their position and the child, in document order, for callers
	 * that walk an element's content as entries (a filter's primitives, a clip path's shapes).
	 */
	public final List<KeyValuePair<Integer, CssStyleElement>> getEntries()
	{
		List<KeyValuePair<Integer, CssStyleElement>> entries = new List<KeyValuePair<Integer, CssStyleElement>>();
		for (int i = 0; i < children.size(); i++)
			entries.addItem(new KeyValuePair<Integer, CssStyleElement>(Integer.valueOf(i), children.get(i)));
		return entries;
	}

	/**
	 * Appends the child and makes this element its parent.
	 */
	public final void addChild(CssStyleElement child)
	{
		child.parent = this;
		children.addItem(child);
	}

	/**
	 * The text of a text node or the style sheet of a style element; null for other elements.
	 */
	public final Object getContent()
	{
		return content;
	}

	public final void setContent(Object value)
	{
		content = value;
	}

	public final boolean hasContent()
	{
		return children.size() > 0 || content != null;
	}

	/**
	 * The transform attribute, for example "translate(10, 20) scale(2)"; null when absent.
	 */
	public final String getTransform()
	{
		return attributes.getAttribute("transform");
	}

	/**
	 * The fill-rule keyword ("nonzero" or "evenodd"); null when absent.
	 */
	public final String getFillRuleName()
	{
		return attributes.getAttribute("fill-rule");
	}

	/**
	 * The clip-rule keyword ("nonzero" or "evenodd"); null when absent.
	 */
	public final String getClipRuleName()
	{
		return attributes.getAttribute("clip-rule");
	}

	public final String getId()
	{
		return attributes.getAttribute("id");
	}

	public final void setId(String value)
	{
		attributes.setAttribute("id", value);
	}

	/**
	 * Turns the declarations of the style attributes of this element and its descendants into
	 * attributes; the style attribute is kept for later style parsing.
	 */
	public final void prepareAttributes()
	{
		com.aspose.slides.internal.css3.StyleParser.prepare(this, true);
	}

	/**
	 * A deep copy of the same class: own attributes and copies of the children. The copy has no
	 * parent; the content is shared.
	 */
	public CssStyleElement cloneElement()
	{
		CssStyleElement copy;
		try
		{
			copy = (CssStyleElement) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
		copy.parent = null;
		copy.attributes = new StyleDeclaration();
		for (Iterator<KeyValuePair<String, String>> it = attributes.iterator(); it.hasNext(); )
		{
			KeyValuePair<String, String> pair = it.next();
			copy.attributes.setAttribute(pair.getKey(), pair.getValue());
		}
		copy.children = new List<CssStyleElement>();
		for (int i = 0; i < children.size(); i++)
			copy.addChild(children.get(i).cloneElement());
		return copy;
	}
}
