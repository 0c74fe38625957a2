/*
 * Holds an ordered list of ColorSchemeAndMapping children parsed from extraClrScheme elements, and
 * writes each one back as a:extraClrScheme inside the element named by the caller. parseElement
 * scans the direct children, building a scheme from the reader for each extraClrScheme and
 * skipping everything else. reset supplies the empty list that parseElement and addColorScheme
 * both append to, so it has to run before either of them. The creator delegate built in
 * initDelegates lets outside code add an empty scheme through addColorScheme.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/** 
 List of extra color schemes: every extraClrScheme child element is read into a ColorSchemeAndMapping.
*/
public class ColorSchemeListElement extends ElementBase3
{
	/**
	 * List order is the write order, and duplicate schemes are kept.
	 */
	private List<ColorSchemeAndMapping> colorSchemes;
	
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		final String SCN = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipRead = false;
		// after a skip the reader already stands on the next node
		while ((skipRead && !reader.isEof()) || reader.read())			
		{
			skipRead = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT &&
				com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), SCN))
			{
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch(extraClrSchemeKeys.indexOf(reader.getLocalName()))
				{
					case 0: //  <a:extraClrScheme>
						// skipRead stays false here, so the next pass calls read to advance from
						// wherever the scheme's parsing left the reader.
						ColorSchemeAndMapping scheme = new ColorSchemeAndMapping(reader);
						colorSchemes.addItem(scheme);
						break;
					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}
	
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		//no attrs
	}
	
	public ColorSchemeListElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public ColorSchemeListElement()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		colorSchemes = new List<ColorSchemeAndMapping>();
	}
	
	@Override
	protected void initDelegates()
	{
		final ColorSchemeListElement self = this;
		// Each create call appends a new empty scheme to the shared list and returns it, so
		// filling it in changes what writeElement outputs.
		creator = new ColorSchemeAndMapping.ColorMappingFactory() 
			{
				@Override
				public final String getDelegateId()
				{ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeListElementData.AddExtraClrSchemeInternal()"; } 
				@Override
				public final ColorSchemeAndMapping create()
				{ return self.addColorScheme(); }
			};
		appender = new ColorSchemeAndMapping.ColorSchemeAndMappingAppender()
			{
				@Override
				public final String getDelegateId()
				{ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeListElementData.AppendExtraClrSchemeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeAndMappingElementData)"; }
			};
	}
	
	public static abstract class ColorSchemeListAppender extends com.aspose.slides.ms.System.Delegate {}
	public static abstract class ColorSchemeListCreator extends com.aspose.slides.ms.System.Delegate
		{ abstract public ColorSchemeListElement create(); }
	
	@Override
	protected void createChildren() {}

	@Override
	public void writeElement(String prefix, UriMappingWriter xmlWriter, String localName)
	{
		xmlWriter.writeStartElement(prefix, localName, null);
		
		// Each scheme is written as a:extraClrScheme, whatever prefix was passed for the list
		// element itself.
		Iterator iterator = colorSchemes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((ColorSchemeAndMapping) iterator.next()).writeElement("a", xmlWriter, "extraClrScheme");
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable, and because this is in
			// finally it also runs when a scheme's write throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		
		xmlWriter.writeEndElement();
	}
	
	private ColorSchemeAndMapping.ColorMappingFactory creator;
	public final ColorSchemeAndMapping.ColorMappingFactory getCreator()
	{
		return creator;
	}
	private ColorSchemeAndMapping addColorScheme()
	{
		ColorSchemeAndMapping scheme = new ColorSchemeAndMapping();
		colorSchemes.addItem(scheme);
		return scheme;
	}
	
	private ColorSchemeAndMapping.ColorSchemeAndMappingAppender appender;

	/**
	 * Returns the schemes in list order; an element with no extraClrScheme children gives an empty
	 * array.
	 */
	public final ColorSchemeAndMapping[] getColorSchemes() {
		return colorSchemes.toArray(new ColorSchemeAndMapping[0]);
	}
	
	/**
	 * Index 0 is the only match; every other child name goes to the default skip branch.
	 */
	private static final AttributeNameTable extraClrSchemeKeys = new AttributeNameTable("extraClrScheme");

	public static abstract class ColorSchemeAppender extends com.aspose.slides.ms.System.Delegate
	{
	}
}
