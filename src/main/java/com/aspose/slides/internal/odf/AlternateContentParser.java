/*
 * Holds a style element that can come in two forms, a c14 choice and a plain fallback, and writes
 * them back inside a markup-compatibility AlternateContent block. parseElement sorts each element
 * it is given into one of the two fields by the element's prefix. The add methods, reached through
 * the getter delegates, create an empty one instead. writeElement emits the wrapper only when a
 * choice exists; otherwise it writes the bare fallback.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.MarkupConstants;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AlternateContentParser extends ElementBase3
{
	private BooleanElementDataParser fallback;
	private ValueElementParser choice;
	
	@Override
	protected void parseElement(XmlReader reader)
	{
		// An element counts as the choice only when the c14 chart namespace is among the supported
		// namespaces and the reader's prefix is exactly c14. Anything else becomes the fallback,
		// including a c14 element while that namespace is unsupported. A second call overwrites
		// whichever field it picks.
		if (MarkupConstants.supportedNamespaces.contains("http://schemas.microsoft.com/office/drawing/2007/8/2/chart") &&
				"c14".equals(reader.getPrefix()))
		{
			choice = new ValueElementParser(reader);
		}
		else
		{
			fallback = new BooleanElementDataParser(reader);
		}
	}
	
	
	AlternateContentParser(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	
	AlternateContentParser()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
	}
	
	
	public abstract static class StyleAddDelegate extends DelegateBase
	{
		public abstract AlternateContentParser create();
	}
	public abstract static class StyleDelegate extends DelegateBase
	{
	}
	
	
	/**
	 * These delegate fields are built in initDelegates. The getters create children through
	 * addFallback and addChoice, while the setters carry only an id.
	 */
	public BooleanElementDataParser.Getter fallbackGetter;
	public BooleanElementDataParser.Setter fallbackSetter;
	public ValueElementParser.ValueDelegate choiceGetter;
	public ValueElementParser.ValueSetter choiceSetter;
	
	@Override
	protected void initDelegates()
	{
		fallbackGetter = new BooleanElementDataParser.Getter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_cht_CT_StyleElementData.AddFallbackInternal()";
			}
			
			
			@Override
			public BooleanElementDataParser get()
			{
				return addFallback();
			}
			
		};
		fallbackSetter = new BooleanElementDataParser.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_cht_CT_StyleElementData.SetFallbackInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StyleElementData)";
			}
		};
		choiceGetter = new ValueElementParser.ValueDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_cht_CT_StyleElementData.AddChoice_c14Internal()";
			}
			
			
			@Override
			public ValueElementParser createVal()
			{
				return addChoice();
			}
			
		};
		choiceSetter = new ValueElementParser.ValueSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_cht_CT_StyleElementData.SetChoice_c14Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht14_CT_StyleElementData)";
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
		// With a choice present, the output is mc:AlternateContent holding mc:Choice and, if one
		// is set, mc:Fallback. Every form names the element style, whatever elementName says. With
		// neither field set, nothing is written.
		if (choice != null)
		{
			String mcPrefix = "mc";
			out.writeStartElement(mcPrefix, "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");
			if (choice != null)
			{
				out.writeStartElement(mcPrefix, "Choice", null);
				
				// The Choice declares the c14 namespace itself and lists c14 under Requires, so a
				// consumer that lacks c14 takes the Fallback. The choice is written with the cht14
				// prefix, while the fallback keeps the caller's prefix.
				out.writeAttribute("xmlns", "c14", null, "http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
				out.writeUriAttribute("Requires", "c14");
				
				choice.writeElement("cht14", out, "style");
				out.writeEndElement();
			}
			if (fallback != null)
			{
				out.writeStartElement(mcPrefix, "Fallback", null);
				fallback.writeElement(prefix, out, "style");
				out.writeEndElement();
			}
			out.writeEndElement();
		}
		else if (fallback != null)
		{
			fallback.writeElement(prefix, out, "style");
		}
	}
	
	
	private BooleanElementDataParser addFallback()
	{
		// Each field can be created only once; a second add throws rather than replacing the
		// existing style.
		if (fallback != null)
			throw new Exception("Only one <style> element can be added.");
		
		fallback = new BooleanElementDataParser();
		return fallback;
	}
	
	private ValueElementParser addChoice()
	{
		if (choice != null)
			throw new Exception("Only one <style> element can be added.");
		
		choice = new ValueElementParser();
		return choice;
	}
	
	
	public final BooleanElementDataParser getFallback()
	{
		return fallback;
	}
	
	
	public final ValueElementParser getChoice()
	{
		return choice;
	}
}
