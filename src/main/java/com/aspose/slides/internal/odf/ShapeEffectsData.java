/*
 * Holds the line and effect children of a shape-formatting element: an ln child kept as
 * LineProperties and at most one effect child, either effectLst or effectDag, kept in a NamedValue
 * whose name records which one it is. parseElement fills them from child elements and skips any
 * other child; writeElement emits ln first, then the effect, both under the "a" prefix, choosing
 * the effect's type again from the stored name. The delegates built in initDelegates create or set
 * these children, and the create paths throw when the child already exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeEffectsData extends ElementBase3
{
	/** 
	 Line Properties. This element shall specify the line properties for the selected object. This element is valid in the context of any object which may itself specify line properties by default, such as LineProperties, ShapeProperties, etc..
	*/
	private LineProperties line;

	/** 
	 DrawingML Effects. This element shall specify the effect properties for the selected object. This element is valid in the context of any object which may itself specify effect properties by default, such as ShapeProperties (DrawingML Only), etc. Only one of the following children elements shall exist: effectLst, effectDag.
	*/
	private NamedValue effectProperties;

	private LineProperties.LinePropertiesFactory lineFactory;

	private LineProperties.LinePropertiesConsumer lineSetter;

	private NamedValue.Factory effectFactory;

	/**
	 * Index 0 is ln, 1 effectLst and 2 effectDag; the same indices drive parsing, writing and
	 * createEffectProperties.
	 */
	private static final AttributeNameTable keys = new AttributeNameTable(
		"ln", "effectLst", "effectDag");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String ns = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean readed = false;
		// After skip the reader is on the next node already, so this flag stops the loop from
		// reading past it.
		while ((readed && !reader.isEof()) || reader.read())
		{
			// node type 15 is an end element, 1 an element
			if (reader.getNodeType() == XmlReader.END_ELEMENT &&
				StringHelper.equalsOrdinal(reader.getLocalName(), ns))
				return;

			readed = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;

			switch (keys.getIndex(reader.getLocalName()))
			{
				// During parsing a repeated ln, or an effectLst followed by an effectDag,
				// overwrites the earlier value without an error.
				case 0:
					line = new LineProperties(reader);
					break;
				case 1:
					effectProperties = new NamedValue("effectLst", new EffectListParser(reader));
					break;
				case 2:
					effectProperties = new NamedValue("effectDag", new EffectContainer(reader));
					break;
				default:
					reader.skip();
					readed = true;
					break;
			}
		}
	}

	/**
	 * The element takes no attributes, so nothing is read and the reader stays on the element.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public ShapeEffectsData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ShapeEffectsData()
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
		lineFactory = new LineProperties.LinePropertiesFactory() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_WholeE2oFormattingElementData.AddLnInternal()";
			}
	@Override
			public LineProperties create()
			{
				return ShapeEffectsData.this.createLine();
			}
		};
		lineSetter = new LineProperties.LinePropertiesConsumer() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_WholeE2oFormattingElementData.SetLnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
			}
	@Override
			public void accept(LineProperties obj)
			{
				ShapeEffectsData.this.setLine(obj);
			}
		};
		effectFactory = new NamedValue.Factory() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_WholeE2oFormattingElementData.AddEffectPropertiesInternal(System.String)";
			}
	@Override
			public NamedValue create(String name)
			{
				return ShapeEffectsData.this.createEffectProperties(name);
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
		writer.writeStartElement(outerPrefix, localName, null);
		if (line != null)
			line.writeElement("a", writer, "ln");
		// A stored name outside indices 1 and 2 writes no effect child; the cast must match the
		// type stored under that name.
		if (effectProperties != null)
			switch (keys.getIndex(effectProperties.getName()))
			{
				case 1:
					((EffectListParser)effectProperties.getValue()).writeElement("a", writer, effectProperties.getName());
					break;
				case 2:
					((EffectContainer)effectProperties.getValue()).writeElement("a", writer, effectProperties.getName());
					break;
			}
		writer.writeEndElement();
	}

	public final LineProperties.LinePropertiesFactory getLineFactory()
	{
		return lineFactory;
	}

	/**
	 * Once-only: a second call, or one after parsing an ln, throws instead of replacing the line.
	 */
	private LineProperties createLine()
	{
		if (line != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <ln> element can be added.");
		line = new LineProperties();
		return line;
	}

	/**
	 * Unlike createLine, replaces any existing line, and accepts null.
	 */
	private void setLine(LineProperties value)
	{
		line = value;
	}

	/**
	 * Example: "effectDag" yields a NamedValue holding an empty EffectContainer; "ln" or any other
	 * name throws, as does a second call once either effect exists.
	 */
	private NamedValue createEffectProperties(String name)
	{
		if (effectProperties != null)
			throw new com.aspose.slides.exceptions.Exception("EffectProperties already is initialized.");
		switch (keys.getIndex(name))
		{
			case 1:
				effectProperties = new NamedValue("effectLst", new EffectListParser());
				break;
			case 2:
				effectProperties = new NamedValue("effectDag", new EffectContainer());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
		}
		return effectProperties;
	}

	public final LineProperties getLine()
	{
		return line;
	}

	public static abstract class Callback extends com.aspose.slides.ms.System.Delegate
	{
	}

	/**
	 * Abstract delegate whose create returns a ShapeEffectsData.
	 */
	public static abstract class ChoiceFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract ShapeEffectsData create();
	}

}
