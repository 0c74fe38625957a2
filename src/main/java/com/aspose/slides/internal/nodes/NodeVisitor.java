/*
 * Chooses the element class for a new element from its namespace and lower-cased local name, and
 * decides whether an attribute is an ID attribute. createElementNode returns the plain Document
 * for any namespace other than XHTML, a tag-specific class for the listed XHTML tags, and
 * GenericElement for the remaining XHTML tags. Each branch passes the same spec and owning
 * document straight to the chosen constructor, so the factory keeps no state and may be shared.
 * createAttributeNode reads only the spec's namespace and local name.
 */
package com.aspose.slides.internal.nodes;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.forms.BaseElement;
import com.aspose.slides.internal.forms.Block;
import com.aspose.slides.internal.forms.BodyElement;
import com.aspose.slides.internal.forms.ButtonElement;
import com.aspose.slides.internal.forms.ContainerElement;
import com.aspose.slides.internal.forms.FormElement;
import com.aspose.slides.internal.forms.FrameElement;
import com.aspose.slides.internal.forms.FrameSet;
import com.aspose.slides.internal.forms.GenericElement;
import com.aspose.slides.internal.forms.HeaderNode;
import com.aspose.slides.internal.forms.IFrameElement;
import com.aspose.slides.internal.forms.ImageNode;
import com.aspose.slides.internal.forms.ImgElement;
import com.aspose.slides.internal.forms.InputNode;
import com.aspose.slides.internal.forms.LineBreakElement;
import com.aspose.slides.internal.forms.LinkNode;
import com.aspose.slides.internal.forms.ListItemElement;
import com.aspose.slides.internal.forms.ObjectNode;
import com.aspose.slides.internal.forms.OptionElement;
import com.aspose.slides.internal.forms.OrderedListElement;
import com.aspose.slides.internal.forms.PageElement;
import com.aspose.slides.internal.forms.RuleNode;
import com.aspose.slides.internal.forms.SectionNode;
import com.aspose.slides.internal.forms.TableCellElement;
import com.aspose.slides.internal.forms.TableColumnElement;
import com.aspose.slides.internal.forms.TableElement;
import com.aspose.slides.internal.forms.TemplateElement;
import com.aspose.slides.internal.forms.UnorderedListElement;
import com.aspose.slides.internal.forms.Vector3;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The node factory of the DOM implementation: makes the element class that fits an element's
 * name and namespace, and tells which attributes are IDs.
 */
public class NodeVisitor
{
	/**
	 * Compared with the spec's key in createElementNode.
	 */
	private static final String XHTML = "http://www.w3.org/1999/xhtml";

	/**
	 * An element of the XHTML namespace gets the class of its tag; other tags of that namespace
	 * get the generic element. Elements of other namespaces get the plain element class.
	 */
	public Document createElementNode(FontSpec spec, XmlDocument2 document)
	{
		// The namespace test reads spec.getKey(), while createAttributeNode reads getNamespace();
		// any key other than the XHTML namespace gives the plain Document, whatever the local name
		// is.
		if (!StringHelper.equals(spec.getKey(), XHTML))
		{
			return new Document(spec, document);
		}
		// Lower-casing with the invariant culture lets "DIV", "Div" and "div" reach the same case.
		// Java's switch on a String calls equals and hashCode on it, so a null name here throws
		// NullPointerException.
		String name = StringHelper.toLowerInvariant(spec.getLocalName());
		switch (name)
		{
			case "html":
				return new PageElement(spec, document);
			case "body":
				return new BodyElement(spec, document);
			case "base":
				return new BaseElement(spec, document);
			case "div":
				return new ContainerElement(spec, document);
			// The four sectioning tags share one class, so code that needs to tell them apart must
			// read the local name.
			case "article":
			case "aside":
			case "nav":
			case "section":
				return new SectionNode(spec, document);
			case "form":
				return new FormElement(spec, document);
			case "select":
				return new Block(spec, document);
			case "button":
				return new ButtonElement(spec, document);
			case "input":
				return new InputNode(spec, document);
			case "textarea":
				return new ObjectNode(spec, document);
			case "option":
				return new OptionElement(spec, document);
			case "object":
				return new ImageNode(spec, document);
			case "img":
				return new ImgElement(spec, document);
			case "iframe":
				return new IFrameElement(spec, document);
			case "frame":
				return new FrameElement(spec, document);
			case "frameset":
				return new FrameSet(spec, document);
			case "br":
				return new LineBreakElement(spec, document);
			case "hr":
				return new RuleNode(spec, document);
			case "a":
				return new LinkNode(spec, document);
			case "ol":
				return new OrderedListElement(spec, document);
			case "ul":
				return new UnorderedListElement(spec, document);
			case "li":
				return new ListItemElement(spec, document);
			case "table":
				return new TableElement(spec, document);
			// The three row-group tags share HeaderNode.
			case "thead":
			case "tbody":
			case "tfoot":
				return new HeaderNode(spec, document);
			case "tr":
				return new Vector3(spec, document);
			// Data and header cells share TableCellElement.
			case "td":
			case "th":
				return new TableCellElement(spec, document);
			case "col":
				return new TableColumnElement(spec, document);
			case "template":
				return new TemplateElement(spec, document);
			// An unknown tag in the XHTML namespace gets GenericElement, not the plain Document
			// that elements of other namespaces get.
			default:
				return new GenericElement(spec, document);
		}
	}

	/**
	 * Whether the attribute is an ID attribute: the unprefixed "id".
	 */
	public boolean createAttributeNode(FontSpec spec)
	{
		// The match is case-sensitive: "ID" or "Id" is not an ID attribute, and neither is an "id"
		// in any non-empty namespace.
		return StringHelper.isNullOrEmpty(spec.getNamespace()) && "id".equals(spec.getLocalName());
	}
}
