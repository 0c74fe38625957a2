/*
 * Holds at most one color child, either rgb or hsl, wrapped in a NamedValue whose name is the
 * element name. Parsing keeps the rgb or hsl children and skips all others. Writing dispatches on
 * the stored name to write the RgbColor or HslColor back under the "p" prefix. A
 * NamedValue.Factory built in initDelegates lets callers create the child by name through
 * createTransform, which allows this only once per instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorTransform extends ElementBase3
{
	private NamedValue transform;
	private NamedValue.Factory transformFactory;
	/**
	 * Index 0 maps to RgbColor and index 1 to HslColor in parsing, in writing and in
	 * createTransform alike.
	 */
	private static final AttributeNameTable typeKeys = new AttributeNameTable("rgb","hsl");
	@Override
	protected void parseElement(XmlReader r)
	{
		String elemName = r.getName();
		readAttributes(r);
		if (r.isEmptyElement())
			return;
		boolean unknownNotIgnored = false;
		// node type 1 starts a child element, 15 ends the current one
		while ((unknownNotIgnored && !r.isEof() || r.read()) && !(r.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(r.getName(), elemName)))
		{
			unknownNotIgnored = false;
			if (r.getNodeType() == XmlReader.ELEMENT)
			{
				switch (typeKeys.indexOf(r.getName()))
				{
					case 0:
						// A later rgb or hsl sibling replaces this value, so only the last one
						// read survives.
						this.transform = new NamedValue("rgb", new RgbColor(r));
						break;
					case 1:
						this.transform = new NamedValue("hsl", new HslColor(r));
						break;
					default:
						r.skip();
						unknownNotIgnored = true;
				}
			}
		}
	}

	private void readAttributes(XmlReader r)
	{
	}

	public ColorTransform(XmlReader r)
	{
		parseFrom(r);
	}

	public ColorTransform()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
		// The delegate forwards to createTransform, so the single-instance check and the name
		// validation also apply to callers that go through the factory.
		transformFactory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLByAnimateColorTransformElementData.AddColorTransformInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				return createTransform(name);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter w, String elementName)
	{
		w.writeStartElement(prefix, elementName, null);
		if (this.transform != null)
		{
			// A stored name outside the table writes no child and leaves an empty element.
			switch (typeKeys.indexOf(this.transform.getName()))
			{
				case 0:
					((RgbColor) this.transform.getValue()).writeElement("p", w, this.transform.getName());
					break;
				case 1:
					((HslColor) this.transform.getValue()).writeElement("p", w, this.transform.getName());
					break;
			}
		}
		w.writeEndElement();
	}

	public final NamedValue.Factory getTransformFactory()
	{
		return transformFactory;
	}

	private NamedValue createTransform(String elementName)
	{
		// A second creation throws, whether the first value came from parsing or from an earlier
		// factory call.
		if (this.transform != null)
			throw new Exception("ColorTransform already is initialized.");
		switch (typeKeys.indexOf(elementName))
		{
			case 0:
				this.transform = new NamedValue("rgb", new RgbColor());
				break;
			case 1:
				this.transform = new NamedValue("hsl", new HslColor());
				break;
			default:
				throw new Exception(StringHelper.concat4("Wrong element: ", elementName));
		}
		return this.transform;
	}

	public final NamedValue getTransform()
	{
		return this.transform;
	}

	public static abstract class DelegateBase extends Delegate
	{
	}

	public static abstract class TransformFactory extends Delegate
	{
		public abstract ColorTransform create();
	}
}
