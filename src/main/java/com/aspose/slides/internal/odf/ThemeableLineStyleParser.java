/*
 * Holds a line style stored as one NamedValue of element name and parser. The style is given
 * either inline as ln, parsed by LineProperties, or as an lnRef reference, parsed by
 * BackgroundRefElement. parseElement sets it from XML, and addThemeableLineStyle, reached through
 * the factory delegate, sets an empty one by name. writeElement wraps whichever is present in the
 * caller's element and writes it with the a prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ThemeableLineStyleParser extends ElementBase3
{
	/**
	 * This is null when neither child was parsed or added; writeElement then emits only the empty
	 * wrapper.
	 */
	private NamedValue namedValue;
	
	
	@Override
	protected void parseElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// After skipping an unknown element the reader already stands on the next node, so no read is done then.
		boolean isForceTransition = false;
		while ((isForceTransition && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), startName))
				break;
			isForceTransition = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// An ln followed by an lnRef, or the reverse, keeps only the later one. Parsing
				// does not enforce the single-choice rule that addThemeableLineStyle does.
				switch (names.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						namedValue = new NamedValue("ln", new LineProperties(reader));
						break;
					}
					case 1:
					{
						namedValue = new NamedValue("lnRef", new BackgroundRefElement(reader));
						break;
					}
					default:
					{
						reader.skip();
						isForceTransition = true;
						break;
					}
				}
			}
		}
	}

	
	private void readAttributes(XmlReader reader)
	{
	}
	
	
	public ThemeableLineStyleParser(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	
	public ThemeableLineStyleParser()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
	}
	
	
	public abstract static class LineStyleAddDelegate extends DelegateBase
	{
		public abstract ThemeableLineStyleParser create();
	}
	public abstract static class LineStyleDelegate extends DelegateBase
	{
	}
	/**
	 * Index 0 is ln and index 1 is lnRef in every switch of this class, so the casts in
	 * writeElement match the types stored.
	 */
	private static final AttributeNameTable names = new AttributeNameTable("ln", "lnRef");
	
	private NamedValue.Factory factory;
	
	
	@Override
	protected void initDelegates()
	{
		factory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData.AddThemeableLineStyleInternal(System.String)";
			}
			
			
			@Override
			public NamedValue create(String name)
			{
				return addThemeableLineStyle(name);
			}
			
		};
	}

	
	@Override
	protected void createChildren()
	{
	}

	
	@Override
	public void writeElement(String prefix, UriMappingWriter out, String elementName)
	{
		out.writeStartElement(prefix, elementName, null);
		
		if (this.namedValue != null)
		{
			switch (names.indexOf(this.namedValue.getName()))
			{
				case 0:
				{
					LineProperties value = (LineProperties) this.namedValue.getValue();
					value.writeElement("a", out, this.namedValue.getName());
					break;
				}
				case 1:
				{
					BackgroundRefElement value = (BackgroundRefElement) this.namedValue.getValue();
					value.writeElement("a", out, this.namedValue.getName());
					break;
				}
			}
		}
		
		out.writeEndElement();
	}
	
	
	public final NamedValue.Factory getFactory()
	{
		return factory;
	}
	
	private NamedValue addThemeableLineStyle(String name)
	{
		// A second add throws whether the first value came from parsing or from an earlier add.
		if (this.namedValue != null)
			throw new Exception("ThemeableLineStyle already is initialized.");
		
		// For example, lnRef maps to 1 and stores an empty BackgroundRefElement under that name.
		// Any name other than ln or lnRef throws with the name in the message.
		switch (names.indexOf(name))
		{
			case 0:
			{
				this.namedValue = new NamedValue("ln", new LineProperties());
				break;
			}
			case 1:
			{
				this.namedValue = new NamedValue("lnRef", new BackgroundRefElement());
				break;
			}
			default:
				throw new Exception(StringHelper.concat("Wrong element: ", name));
		}
		
		return this.namedValue;
	}
	
	
	public final NamedValue getNamedValue()
	{
		return namedValue;
	}
}
