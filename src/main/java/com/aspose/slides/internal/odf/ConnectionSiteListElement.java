/*
 * Keeps connection sites as an ordered list of GuidePositionElement objects, read from cxn
 * children and written back as a:cxn. parseElement walks the direct children until the end tag
 * whose local name matches its own start tag, parsing each cxn and skipping other elements. The
 * list comes from reset and must exist before parseElement or addCxn runs. addCxn, reached through
 * the creator delegate, appends an empty site for callers that build the list in code.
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
 List of connection sites: every cxn child element is read into a GuidePositionElement.
*/
public class ConnectionSiteListElement extends ElementBase3
{
	/**
	 * Sites keep document order, which is also the order they are written.
	 */
	private List<GuidePositionElement> cxns;
	
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		final String cxn = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipRead = false;
		// after a skip the reader already stands on the next node
		while ((skipRead && !reader.isEof()) || reader.read())			
		{
			skipRead = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT &&
				com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), cxn))
			{
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch(cxnKeys.indexOf(reader.getLocalName()))
				{
					case 0: // <a:cxn>
						// skipRead stays false here, so the next pass calls read from wherever the
						// site's own parsing left the reader.
						GuidePositionElement guide = new GuidePositionElement(reader);
						cxns.addItem(guide);
						
						break;
					default:
						// skip consumes the whole unknown subtree, including nested elements and
						// its end tag.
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
	
	public ConnectionSiteListElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public ConnectionSiteListElement()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		cxns = new List<GuidePositionElement>();
	}
	
	@Override
	protected void initDelegates()
	{
		final ConnectionSiteListElement self = this;
		// Each create call adds a new empty GuidePositionElement to cxns and returns it; that same
		// object is the one later written.
		creator = new GuidePositionElement.GuidePositionCreator()
		{ 
				@Override
				public final String getDelegateId()
				{ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectionSiteListElementData.AddCxnInternal()"; }
				@Override
				public final GuidePositionElement create()
				{ return self.addCxn(); }
				};
		appender = new GuidePositionElement.GuidePositionAppender()
		{ 
				@Override
				public final String getDelegateId()
				{ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectionSiteListElementData.AppendCxnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectionSiteElementData)"; } 
				};
	}
	
	public static abstract class ConnectionSiteListAppender extends com.aspose.slides.ms.System.Delegate {}
	public static abstract class ConnectionSiteListCreator extends com.aspose.slides.ms.System.Delegate 
		{ abstract public ConnectionSiteListElement create(); }
	
	
	@Override
	protected void createChildren() {}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter xmlWriter, String localName)
	{
		xmlWriter.writeStartElement(prefix, localName, null);
		// An empty list still produces the start and end tags, with no cxn children between them.
		Iterator iterator = cxns.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((GuidePositionElement) iterator.next()).writeElement("a", xmlWriter, "cxn");
			}
		}
		finally
		{
			// Disposal happens in finally, so it also runs when a site's writeElement throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		xmlWriter.writeEndElement();
	}
	
	private GuidePositionElement.GuidePositionCreator creator;
	public final GuidePositionElement.GuidePositionCreator getCreator()
	{
		return creator;
	}

	private GuidePositionElement addCxn()
	{
		GuidePositionElement guide = new GuidePositionElement();
		cxns.addItem(guide);
		return guide;
	}
	
	private GuidePositionElement.GuidePositionAppender appender;
	
	/**
	 * The array has one entry per parsed or added site, in list order.
	 */
	public final GuidePositionElement[] getCxns() {
		return cxns.toArray(new GuidePositionElement[0]);
	}
	
	/**
	 * Only cxn maps to index 0; any other child name is skipped.
	 */
	private static final AttributeNameTable cxnKeys = new AttributeNameTable("cxn");

	public static abstract class ConnectionSiteAppender extends com.aspose.slides.ms.System.Delegate
	{
	}
}
