/*
 * Holds one fill choice and one effect choice for a background, each stored as a NamedValue whose
 * name selects the concrete type. parseElement fills the fill slot for the six fill element names
 * and the effect slot for effectLst or effectDag; if the input repeats a kind, the later child
 * overwrites the earlier. writeElement emits the fill and then the effect, skipping either when it
 * is null. The fillAdder and effectAdder delegates reach addFill and addEffect, which create an
 * empty value of the named kind and throw if their slot is already filled.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BackgroundFormattingParser extends ElementBase3
{
	private NamedValue fillProperties;
	private NamedValue effectProperties;

	private NamedValue.Factory fillAdder;
	private NamedValue.Factory effectAdder;

	/**
	 * Indices 0 to 5 are fills and 6 to 7 are effects; every switch in this class depends on that
	 * split, so inserting a name before index 7 would shift the case numbers.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst", "effectDag");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String parentName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// After skip() the reader already stands on the next node, so it is not read again.
		boolean isSkipped = false;
		while ((isSkipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), parentName)))
		{
			isSkipped = false;

			if (reader.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}

			switch (childNames.indexOf(reader.getLocalName()))
			{
				case 0:
					// Each fill case overwrites fillProperties, so solidFill followed by gradFill
					// leaves only the gradFill.
					fillProperties = new NamedValue("noFill", new DrawingMlNamespaceParser(reader));
					break;
				case 1:
					fillProperties = new NamedValue("solidFill", new ColorChoice(reader));
					break;
				case 2:
					fillProperties = new NamedValue("gradFill", new GradientFillProperties(reader));
					break;
				case 3:
					fillProperties = new NamedValue("blipFill", new BlipFillPropertiesElementData(reader));
					break;
				case 4:
					fillProperties = new NamedValue("pattFill", new PatternFill(reader));
					break;
				case 5:
					fillProperties = new NamedValue("grpFill", new PlainElement3(reader));
					break;
				case 6:
					// Effects go to a separate slot, so one fill and one effect can both be kept.
					effectProperties = new NamedValue("effectLst", new EffectListParser(reader));
					break;
				case 7:
					effectProperties = new NamedValue("effectDag", new EffectContainer(reader));
					break;
				default:
					reader.skip();
					isSkipped = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	public BackgroundFormattingParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	public BackgroundFormattingParser()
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
		fillAdder = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackgroundFormattingElementData.AddFillPropertiesInternal(System.String)";
			}

			@Override
			public NamedValue create(String arg)
			{
				return addFill(arg);
			}
		};

		effectAdder = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackgroundFormattingElementData.AddEffectPropertiesInternal(System.String)";
			}

			@Override
			public NamedValue create(String arg)
			{
				return addEffect(arg);
			}
		};
	}

	@Override
	protected void createChildren()
	{

	}

	@Override
	public void writeElement(String tag, UriMappingWriter writer, String ns)
	{
		writer.writeStartElement(tag, ns, null);

		// The fill is always written before the effect, even if the input had them in the other
		// order.
		if (fillProperties != null)
		{
			switch (childNames.indexOf(fillProperties.getName()))
			{
				case 0:
					((DrawingMlNamespaceParser) fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
					break;
				case 1:
					((ColorChoice) fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
					break;
				case 2:
					((GradientFillProperties) fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
					break;
				case 3:
					((BlipFillPropertiesElementData) fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
					break;
				case 4:
					((PatternFill) fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
					break;
				case 5:
					((PlainElement3) fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
					break;
				default:
					break;
			}
		}

		if (effectProperties != null)
		{
			// Only indices 6 and 7 produce output here; any other stored name is written as
			// nothing.
			switch (childNames.indexOf(effectProperties.getName()))
			{
				case 6:
					((EffectListParser) effectProperties.getValue()).writeElement("a", writer, effectProperties.getName());
					break;
				case 7:
					((EffectContainer) effectProperties.getValue()).writeElement("a", writer, effectProperties.getName());
					break;
				default:
					break;
			}
		}

		writer.writeEndElement();
	}

	public final NamedValue.Factory getEffectAdder()
	{
		return effectAdder;
	}

	private NamedValue addEffect(String name)
	{
		// The slot check comes before the name check, so once an effect is set, even an invalid
		// name gets the already-initialized error.
		if (effectProperties != null)
		{
			throw new com.aspose.slides.exceptions.Exception("EffectProperties already is initialized.");
		}

		// Only effect names are accepted: "effectDag" gives index 7 and an empty EffectContainer,
		// while a fill name such as "noFill" (index 0) falls to default and throws.
		switch (childNames.indexOf(name))
		{
			case 6:
				effectProperties = new NamedValue("effectLst", new EffectListParser());
				break;
			case 7:
				effectProperties = new NamedValue("effectDag", new EffectContainer());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
		}

		return effectProperties;
	}

	public final NamedValue.Factory getFillAdder()
	{
		return fillAdder;
	}

	private NamedValue addFill(String name)
	{
		// Parsing overwrites this slot freely, but this method refuses a second fill.
		if (fillProperties != null)
		{
			throw new com.aspose.slides.exceptions.Exception("FillProperties already is initialized.");
		}

		switch (childNames.indexOf(name))
		{
			case 0:
				fillProperties = new NamedValue("noFill", new DrawingMlNamespaceParser());
				break;
			case 1:
				fillProperties = new NamedValue("solidFill", new ColorChoice());
				break;
			case 2:
				fillProperties = new NamedValue("gradFill", new GradientFillProperties());
				break;
			case 3:
				fillProperties = new NamedValue("blipFill", new BlipFillPropertiesElementData());
				break;
			case 4:
				fillProperties = new NamedValue("pattFill", new PatternFill());
				break;
			case 5:
				fillProperties = new NamedValue("grpFill", new PlainElement3());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
		}

		return fillProperties;
	}

	/**
	 * Declares no members of its own; it only extends DelegateBase.
	 */
	public abstract static class FormattingSetter extends DelegateBase
	{
	}

	/**
	 * Its invoke method returns a BackgroundFormattingParser, giving callers a delegate-shaped way
	 * to obtain one.
	 */
	public abstract static class FormattingGetter extends DelegateBase
	{
		public abstract BackgroundFormattingParser invoke();
	}

	public final NamedValue getFillProperties()
	{
		return fillProperties;
	}
	public final NamedValue getEffectProperties()
	{
		return effectProperties;
	}
}
