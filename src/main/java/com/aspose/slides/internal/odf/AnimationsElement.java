/*
 * Keeps the ordered animation children of an element. Known child names are parsed into their
 * element objects and written back in the same order under the "presentation" prefix. Besides the
 * six simple animation kinds it accepts "animation-group" children, parsed by
 * AnimationGroupElement. That class's own table lacks "animation-group", so a group nested inside
 * a group is skipped on reading. One name table indexes parsing, writing and the factory-driven
 * createChild, so their case numbers must follow its order.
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

public class AnimationsElement extends ElementBase3
{
	/**
	 * Pairs of local name and parsed element, in the order read or added; the name later selects
	 * the cast when writing.
	 */
	private List<NamedValue> children;

	/**
	 * Position gives the case number in all three switches: "show-shape" is 0 and
	 * "animation-group" is 6.
	 */
	private static final AttributeNameTable animationKeys = new AttributeNameTable("show-shape", "show-text", "hide-shape", "hide-text", "dim",
		"play", "animation-group");

	private NamedValue.Factory childFactory;

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Only an end tag carrying this local name ends the loop, so end tags of nested children
		// are passed over.
		String elementGuard = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no content or end tag, so the method returns before reading into
		// the parent.
		if (reader.isEmptyElement())
		{
			return;
		}
		// After reader.skip() the reader already sits on the next node; this flag makes the next
		// pass check isEof instead of calling read(), which would otherwise jump past that node.
		boolean skipRead = false;
		// node type 1 is an element start, 15 an element end
		while (((skipRead && !reader.isEof()) || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementGuard)))
		{
			skipRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Matching is by local name alone, so the child's prefix plays no part.
				switch (animationKeys.lookup(reader.getLocalName()))
				{
					case 0:
						{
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
					case 6:
						{
							// The group's constructor reads the group's subtree before the group
							// is stored.
							AnimationGroupElement item7 = new AnimationGroupElement(reader);
							children.addItem(new NamedValue("animation-group", item7));
							break;
						}
					default:
						// Any child element not in the table is discarded along with everything
						// inside it.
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

	public AnimationsElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public AnimationsElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Starts with an empty list, dropping earlier children.
		children = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		// The factory's create forwards to createChild, so each call appends a fresh, empty child.
		childFactory = new NamedValue.Factory()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_AnimationsElementData.AddAnimationElementsInternal(System.String)";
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
		// Every child is written under the "presentation" prefix, with its stored name as local
		// name, in list order.
		writer.writeStartElement(namespace, localName, null);
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue child = (NamedValue)iterator.next();
				// Names outside the table match no case, so such children are kept in the list but
				// produce no output.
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
					case 6:
						((AnimationGroupElement)child.getValue()).writeElement("presentation", writer, child.getName());
						break;
				}
			}
		}
		finally
		{
			// Executes even when a child write throws; disposal happens only if the iterator
			// implements IDisposable.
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
		// Unknown names throw here, while parsing quietly skips them.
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
			case 6:
				c = new NamedValue("animation-group", new AnimationGroupElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
		}
		// Each call appends a new entry, so repeated names give duplicate children.
		children.addItem(c);
		return c;
	}
}
