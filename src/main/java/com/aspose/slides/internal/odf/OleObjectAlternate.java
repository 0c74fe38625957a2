/*
 * Holds an OLE object in one of two slots, choice and fallback, and writes them back as
 * markup-compatibility AlternateContent. parseElement puts the element in choice when the VML
 * namespace is supported and the reader's name is "v", otherwise in fallback. initDelegates builds
 * the factories that create each slot empty, each usable once per instance because the creating
 * method throws when its slot is already filled. writeElement wraps the pair only when choice
 * exists; a lone fallback is written bare, and with both empty nothing is written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.MarkupConstants;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OleObjectAlternate extends ElementBase3
{
	/** 
	 Specifies the substituted content block for an embedded OLE object which shall be displayed if the application does not support the object type identified by the application, version, data identifier, ID etc. attributes. This element is the appropriate fall back to be displayed when all other options for representing the embedded object fail.
	*/
	private OleObjectElementData fallback;

	/** 
	 Storage for OLE object data.
	*/
	private OleObjectElementData choice;

	public static abstract class Factory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract OleObjectAlternate create();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Each call fills exactly one slot; an element read here replaces whatever that slot held.
		if (MarkupConstants.supportedNamespaces.contains("urn:schemas-microsoft-com:vml") &&
			"v".equals(reader.getName()))
			choice = new OleObjectElementData(reader);
		else
			fallback = new OleObjectElementData(reader);
	}

	OleObjectAlternate(XmlReader reader)
	{
		parseFrom(reader);
	}

	OleObjectAlternate()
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
		// fallbackFactory fills the fallback slot through createChoice, and choiceFactory below
		// fills the choice slot through createChoiceOrFallback.
		fallbackFactory = new OleObjectElementData.OleObjectFactory() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_OleObjectElementData.AddFallbackInternal()";
			}
	@Override
			public OleObjectElementData createElement()
			{
				return OleObjectAlternate.this.createChoice();
			}
		};
		// The setters override only getDelegateId and carry no assigning code here.
		fallbackSetter = new OleObjectElementData.ElementSetter() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_OleObjectElementData.SetFallbackInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectElementData)";
			}
		};
		choiceFactory = new OleObjectElementData.OleObjectFactory() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_OleObjectElementData.AddChoice_vInternal()";
			}
	@Override
			public OleObjectElementData createElement()
			{
				return OleObjectAlternate.this.createChoiceOrFallback();
			}
		};
		choiceSetter = new OleObjectElementData.ElementSetter() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_OleObjectElementData.SetChoice_vInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String outerPrefix, UriMappingWriter writer, String localName)
	{
		if (choice != null)
		{
			// Choice comes first inside AlternateContent, declaring the v prefix with
			// Requires="v", and is always written with prefix p; the fallback then uses the
			// caller's outerPrefix. Both children take the name oleObj whatever localName is
			// passed.
			writer.writeStartElement("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");
			if (choice != null)
			{
				writer.writeStartElement("mc", "Choice", null);
				writer.writeAttribute("xmlns", "v", null, "urn:schemas-microsoft-com:vml");
				writer.writeUriAttribute("Requires", "v");
				choice.writeElement("p", writer, "oleObj");
				writer.writeEndElement();
			}
			if (fallback != null)
			{
				writer.writeStartElement("mc", "Fallback", null);
				fallback.writeElement(outerPrefix, writer, "oleObj");
				writer.writeEndElement();
			}
			writer.writeEndElement();
		}
		else if (fallback != null)
			fallback.writeElement(outerPrefix, writer, "oleObj");
	}

	public OleObjectElementData.OleObjectFactory fallbackFactory;

	public OleObjectElementData.ElementSetter fallbackSetter;

	public OleObjectElementData.OleObjectFactory choiceFactory;

	public OleObjectElementData.ElementSetter choiceSetter;

	/**
	 * Throws on a second call, so a fallback created here or parsed earlier cannot be replaced
	 * through the factory.
	 */
	private OleObjectElementData createChoice()
	{
		if (fallback != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <oleObj> element can be added.");
		fallback = new OleObjectElementData();
		return fallback;
	}

	/**
	 * Same once-only rule as createChoice, applied to the choice slot.
	 */
	private OleObjectElementData createChoiceOrFallback()
	{
		if (choice != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <oleObj> element can be added.");
		choice = new OleObjectElementData();
		return choice;
	}

	public final OleObjectElementData getFallback()
	{
		return fallback;
	}

	public final OleObjectElementData getChoice()
	{
		return choice;
	}

}
