/*
 * Reads and writes a forms element made of an ordered list of form and model children plus two
 * boolean flags. parseElement first calls parseAttributes to set the flags. A read loop then
 * builds a FormElement or AnyElement for each known child, stores it in one name-tagged list and
 * skips anything else. writeElement replays that list in order, writing flags only when they
 * differ from the reset defaults. createChild, reached through the factory, appends an empty child
 * by name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class FormsElement extends ElementBase3
{
	public static abstract class FormsFactory extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class FormsCallback extends com.aspose.slides.ms.System.Delegate
	{
	}

	/**
	 * Defaults to false in reset, and writeElement emits it only when true.
	 */
	private boolean autoFocus;
	/**
	 * Defaults to true in reset, and writeElement emits it only when false.
	 */
	private boolean applyDesignMode;
	/**
	 * Children in document order, each tagged with its element name so writeElement can choose the
	 * cast and prefix again.
	 */
	private List<NamedValue> children;
	private NamedValue.Factory factory;

	/**
	 * One table serves both lookups: indices 0 and 1 are child element names, and 2 and 3 are
	 * attribute names; every switch in the class depends on this order.
	 */
	private static final AttributeNameTable elementNames
		= new AttributeNameTable("form", "model", "form:automatic-focus", "form:apply-design-mode");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String fullName = reader.getLocalName();

		parseAttributes(reader);

		// A self-closing element has no children and no end tag, so reading on would walk into the
		// parent's content.
		if (reader.isEmptyElement() == true)
			return;

		// set when the reader already stands on the next node
		boolean gotoNext = false;
		// Because && binds tighter than ||, a set gotoNext makes the loop examine the current node
		// without calling read(); otherwise read() advances, and the loop stops at end of input.
		while (gotoNext == true && !reader.isEof() || reader.read())
		{
			gotoNext = false;
			// node type 1: element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						FormElement item = new FormElement(reader);
						children.addItem(new NamedValue("form", item));
						// No gotoNext here, so the loop calls read() before looking at the next
						// node.
						break;
					}

					case 1:
					{
						AnyElement item = new AnyElement(reader);
						children.addItem(new NamedValue("model", item));
						// Unlike the form case, the node the reader now stands on is examined as
						// it is, with no read first.
						gotoNext = true;
						continue;
					}

					default:
					{
						// Unknown elements are skipped whole; skip() already lands on the
						// following node, hence gotoNext.
						reader.skip();
						gotoNext = true;
						continue;
					}
				}
			}
			// node type 15: end element
			else if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), fullName))
			{
				// Only an end tag whose local name equals this element's ends parsing; other end
				// tags are passed over.
				break;
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not flag attributes and are ignored.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean handled = true;
			// Tries the name as written first; if it is neither flag, the second switch retries
			// with qualifiedName(reader), so a flag written with a different prefix can still
			// match.
			switch (elementNames.indexOf(reader.getName()))
			{
				case 2:
				{
					this.autoFocus = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}

				case 3:
				{
					this.applyDesignMode = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}

				default:
					handled = false;
					break;
			}

			if (!handled)
			{
				switch (elementNames.indexOf(qualifiedName(reader)))
				{
					case 2:
					{
						this.autoFocus = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}

					case 3:
					{
						this.applyDesignMode = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}

					default:
						break;
				}
			}
		}
		// Returns to the element node so parseElement's isEmptyElement check and read loop start
		// from the element rather than from its last attribute.
		reader.moveToElement();
	}

	public FormsElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public FormsElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		autoFocus = false;
		applyDesignMode = true;
		children = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		factory = (new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData.AddFormsInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				return createChild(name);
			}
		});
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String fullName)
	{
		writer.writeStartElement(prefix, fullName, null);

		// Since only the non-default value is written, this always emits "true".
		if (autoFocus)
			writer.writeUriAttribute("form:automatic-focus", autoFocus ? "true" : "false");

		// Likewise this always emits "false", the only non-default value.
		if (!applyDesignMode)
			writer.writeUriAttribute("form:apply-design-mode", applyDesignMode ? "true" : "false");

		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue namedElement = (NamedValue)iterator.next();
				switch (elementNames.indexOf(namedElement.getName()))
				{
					case 0:
					{
						((FormElement)namedElement.getValue()).writeElement("form", writer, namedElement.getName());
						break;
					}

					// Model children are written through writeTo with the xforms prefix, not form.
					case 1:
					{
						((AnyElement)namedElement.getValue()).writeTo("xforms", writer, namedElement.getName());
						break;
					}

					default:
						break;
				}
			}
		}
		finally
		{
			// Runs even if a child's write throws, disposing the iterator when it supports
			// IDisposable.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	private NamedValue createChild(String childName)
	{
		NamedValue namedElement;
		switch (elementNames.indexOf(childName))
		{
			case 0:
			{
				FormElement item = new FormElement();
				namedElement = new NamedValue("form", item);
				break;
			}

			case 1:
			{
				AnyElement item = new AnyElement();
				namedElement = new NamedValue("model", item);
				break;
			}

			default:
				// Any other name is rejected, including the two attribute names at indices 2 and
				// 3.
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", childName));
		}
		// The child is appended before it is returned, so the caller fills in an object already
		// placed in write order.
		children.addItem(namedElement);
		return namedElement;
	}
}
