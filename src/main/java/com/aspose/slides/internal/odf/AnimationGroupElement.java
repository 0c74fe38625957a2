/*
 * Holds an ordered list of animation child elements, each paired with the local name it was read
 * under, and reads and writes them as XML. Parsing walks this element's subtree. Each child whose
 * name is in the table becomes the matching element object, and all other children are skipped.
 * Writing replays the list in order under the "presentation" prefix. One name table drives
 * parsing, writing and the factory, so its order must stay in step with all three switches. The
 * children list has to exist before parsing or factory calls add to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class AnimationGroupElement extends ElementBase3
{
	/**
	 * Name/value pairs kept in document or insertion order; the name picks both the cast and the
	 * output local name in writeElement.
	 */
	private List<NamedValue> children;

	/**
	 * An entry's position is the case number used by every switch in this class, e.g. "dim" is 4;
	 * inserting or reordering entries silently remaps all of them.
	 */
	private static final AttributeNameTable animationKeys = new AttributeNameTable("show-shape", "show-text", "hide-shape", "hide-text", "dim",
		"play");

	private NamedValue.Factory childFactory;

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Kept so the loop stops only at the end tag with this same local name, not at the end tag
		// of a nested child.
		String elementGuard = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no children and no end tag of its own, so reading on would consume
		// the parent's content.
		if (reader.isEmptyElement())
		{
			return;
		}
		// Set after reader.skip(), which already leaves the reader on the following node; the next
		// pass then only checks isEof instead of calling read(), so that node is not passed over.
		boolean skipRead = false;
		// node type 1 is an element start, 15 an element end
		while (((skipRead && !reader.isEof()) || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementGuard)))
		{
			skipRead = false;
			// Text, whitespace and child end tags are ignored; only element starts are dispatched.
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The lookup uses the local name only, so a child's prefix is never checked.
				switch (animationKeys.lookup(reader.getLocalName()))
				{
					case 0:
						{
							// The child's constructor is handed the reader and reads the child's
							// subtree before the child is stored.
							ShowShapeElement item2 = new ShowShapeElement(reader);
							children.addItem(new NamedValue("show-shape", item2));
							break;
						}
					case 1:
						{
							ShowTextElement item3 = new ShowTextElement(reader);
							children.addItem(new NamedValue("show-text", item3));
							break;
						}
					case 2:
						{
							HideShapeElement item = new HideShapeElement(reader);
							children.addItem(new NamedValue("hide-shape", item));
							break;
						}
					case 3:
						{
							HideTextElement item5 = new HideTextElement(reader);
							children.addItem(new NamedValue("hide-text", item5));
							break;
						}
					case 4:
						{
							DrawSound item4 = new DrawSound(reader);
							children.addItem(new NamedValue("dim", item4));
							break;
						}
					case 5:
						{
							SlideTransitionParser item6 = new SlideTransitionParser(reader);
							children.addItem(new NamedValue("play", item6));
							break;
						}
					default:
						// Unrecognised children are dropped with their whole subtree, including
						// any "animation-group" child, since this table does not list that name.
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	public AnimationGroupElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public AnimationGroupElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// A new list discards any children held before.
		children = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		// create(name) forwards to createChild, so every factory call appends a new empty child to
		// this element.
		childFactory = new NamedValue.Factory()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_AnimationGroupElementData.AddAnimationElementsInternal(System.String)";
			}

			@Override public NamedValue create(String name)
			{
				return createChild(name);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String namespace, UriMappingWriter writer, String localName)
	{
		// Children go out in list order, each under the "presentation" prefix with its stored name
		// as local name.
		writer.writeStartElement(namespace, localName, null);
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue child = (NamedValue)iterator.next();
				// A child whose name is missing from the table matches no case, so nothing is
				// written for it, but it stays in the list.
				switch (animationKeys.lookup(child.getName()))
				{
					case 0:
						((ShowShapeElement)child.getValue()).writeElement("presentation", writer, child.getName());
						break;
					case 1:
						((ShowTextElement)child.getValue()).writeElement("presentation", writer, child.getName());
						break;
					case 2:
						((HideShapeElement)child.getValue()).writeElement("presentation", writer, child.getName());
						break;
					case 3:
						((HideTextElement)child.getValue()).writeElement("presentation", writer, child.getName());
						break;
					case 4:
						((DrawSound)child.getValue()).writeElement("presentation", writer, child.getName());
						break;
					case 5:
						((SlideTransitionParser)child.getValue()).writeElement("presentation", writer, child.getName());
						break;
				}
			}
		}
		finally
		{
			// Runs even if a child write throws; the iterator is disposed only when it implements
			// IDisposable.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	private NamedValue createChild(String name)
	{
		NamedValue c = null;
		// Unlike parsing, an unknown name here throws instead of being skipped.
		switch (animationKeys.lookup(name))
		{
			case 0:
				c = new NamedValue("show-shape", new ShowShapeElement());
				break;
			case 1:
				c = new NamedValue("show-text", new ShowTextElement());
				break;
			case 2:
				c = new NamedValue("hide-shape", new HideShapeElement());
				break;
			case 3:
				c = new NamedValue("hide-text", new HideTextElement());
				break;
			case 4:
				c = new NamedValue("dim", new DrawSound());
				break;
			case 5:
				c = new NamedValue("play", new SlideTransitionParser());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
		}
		// Every call appends, so asking twice for "play" yields two separate entries.
		children.addItem(c);
		return c;
	}
}
