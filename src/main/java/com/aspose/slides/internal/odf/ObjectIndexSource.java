/*
 * Holds the settings of an object index source: a scope plus six boolean flags read from text:
 * attributes, and two optional child templates read from nested elements. Parsing reads the
 * attributes first. It then walks the child elements until the matching end tag, builds an
 * IndexTitleTemplateElement or an IndexEntries for the two known names, and skips the rest. reset
 * sets the defaults, and writeElement emits only the attributes that differ from them, followed by
 * whichever templates exist. The delegate fields carry only fixed identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ObjectIndexSource extends ElementBase3
{
	private int indexScope;
	private boolean relativeTabStop;
	private boolean useSpreadsheetObjects;
	private boolean useMathObjects;
	private boolean useDrawObjects;
	private boolean useChartObjects;
	private boolean useOtherObjects;
	private IndexTitleTemplateElement indexTitleTemplate;
	private IndexEntries objectIndexEntryTemplate;

	private IndexTitleTemplateElement.AddHandler indexTitleAddDelegate;
	private IndexTitleTemplateElement.IndexTitleSetDelegate indexTitleSetDelegate;
	private IndexEntries.EntryResolver entryAddDelegate;
	private IndexEntries.EntryHandle entrySetDelegate;

	/**
	 * Scope value for "document". reset uses it as the default, and writeElement leaves the scope
	 * attribute out when the scope still equals it.
	 */
	public static final int documentType = IndexScopeConverter.parse("document");

	/**
	 * One table serves both children and attributes. Indexes 0 and 1 are element local names and 2
	 * to 8 are prefixed attribute names, so each switch handles only its own range.
	 */
	private static final AttributeNameTable attributeLookup = new AttributeNameTable("index-title-template",
	"object-index-entry-template",
	"text:index-scope",
	"text:relative-tab-stop-position",
	"text:use-spreadsheet-objects",
	"text:use-math-objects",
	"text:use-draw-objects",
	"text:use-chart-objects",
	"text:use-other-objects"
	);

	@Override protected void parseElement(XmlReader reader)
	{
		String rootName = reader.getLocalName();

		parseAttributes(reader);
		if (reader.isEmptyElement()) return;

		// doRead marks that skip() has already advanced the reader. The loop exits at the end tag
		// whose local name matches rootName, or when read() fails.
		boolean doRead = false;
		// after skip() the reader already stands on the next node, so no read is needed then
		while ((doRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), rootName)))
		{
			doRead = false;
			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
				{
					// Children are matched by local name only. A repeated template element
					// replaces the one parsed before it.
					switch (attributeLookup.lookup(reader.getLocalName()))
					{
						case 0:
							indexTitleTemplate = new IndexTitleTemplateElement(reader);
							break;
						case 1:
							objectIndexEntryTemplate = new IndexEntries(reader);
							break;

						default:
							doRead = true;
							reader.skip();
							break;
					}
					break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		// readed records whether the first lookup matched, and it is set back to true for every
		// attribute before the switch.
		boolean readed = true;

		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no settings, so they are passed over before any lookup.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			readed = true;
			// The first attempt uses the name as it is written. For example,
			// "text:use-math-objects" hits index 5 directly when the document uses the text
			// prefix.
			switch (attributeLookup.lookup(reader.getName()))
			{
				case 2:
					indexScope = IndexScopeConverter.parse(reader.getValue());
					break;
				case 3:
					relativeTabStop = XmlValueConverter.parseBoolean(reader.getValue());
					break;

				case 4:
					useSpreadsheetObjects = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 5:
					useMathObjects = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 6:
					useDrawObjects = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 7:
					useChartObjects = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 8:
					useOtherObjects = XmlValueConverter.parseBoolean(reader.getValue());
					break;

				default:
					readed = false;
					break;
			}
			// When the written name misses, the name returned by qualifiedName(reader) is tried.
			// If that misses too, the attribute is ignored.
			if (!readed)
			{
				switch (attributeLookup.lookup(qualifiedName(reader)))
				{
					case 2:
						indexScope = IndexScopeConverter.parse(reader.getValue());
						break;
					case 3:
						relativeTabStop = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 4:
						useSpreadsheetObjects = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 5:
						useMathObjects = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 6:
						useDrawObjects = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 7:
						useChartObjects = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 8:
						useOtherObjects = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					default:
						// continue only moves on to the next attribute, so an unknown attribute
						// leaves every field untouched.
						continue;
				}
			}
		}

		// Moves the reader from the last attribute back to the element node, so the caller's
		// isEmptyElement check and child reading start from the element itself.
		reader.moveToElement();
	}

	public ObjectIndexSource(XmlReader reader)
	{
		super();

		parseFrom(reader);
	}

	public ObjectIndexSource()
	{
		initDefaults();
	}
	/**
	 * Defaults are document scope, relative tab stop on, and all five object-kind flags off.
	 * writeElement compares the fields against exactly these values.
	 */
	@Override
	protected void reset()
	{
		indexScope = ObjectIndexSource.documentType;
		relativeTabStop = true;
		useSpreadsheetObjects = false;
		useMathObjects = false;
		useDrawObjects = false;
		useChartObjects = false;
		useOtherObjects = false;
	}
	/**
	 * Each delegate here only overrides getDelegateId with a fixed identifier string and defines
	 * no other behaviour.
	 */
	@Override
	protected void initDelegates()
	{
		indexTitleAddDelegate = new IndexTitleTemplateElement.AddHandler()
		{
			@Override
              public String getDelegateId()
			{
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ObjectIndexSourceElementData.AddIndexTitleTemplateInternal()";
                }
		};
			indexTitleSetDelegate = new IndexTitleTemplateElement.IndexTitleSetDelegate()
			{
			@Override
              public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ObjectIndexSourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)";
			}
		};
		entryAddDelegate = new IndexEntries.EntryResolver()
		{
			@Override
              public String getDelegateId()
			{
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ObjectIndexSourceElementData.AddObjectIndexEntryTemplateInternal()";
                }
		};
		entrySetDelegate = new IndexEntries.EntryHandle()
		{
			@Override
              public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ObjectIndexSourceElementData.SetObjectIndexEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextIllustrationIndexEntryContentElementData)";
			}
		};
	}
	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elemName)
	{

		writer.writeStartElement(prefix, elemName, null);

		// Attributes are written only when they differ from reset's defaults. For example,
		// relativeTabStop false writes text:relative-tab-stop-position="false", while true writes
		// nothing.
		if (indexScope != ObjectIndexSource.documentType)
		{
			writer.writeUriAttribute("text:index-scope", IndexScopeConverter.format(indexScope));
		}
		if (!relativeTabStop)
		{
			writer.writeUriAttribute("text:relative-tab-stop-position", relativeTabStop ? "true" : "false");
		}
		if (useSpreadsheetObjects)
		{
			writer.writeUriAttribute("text:use-spreadsheet-objects", useSpreadsheetObjects ? "true" : "false");
		}
		if (useMathObjects)
		{
			writer.writeUriAttribute("text:use-math-objects", useMathObjects ? "true" : "false");
		}
		if (useDrawObjects)
		{
			writer.writeUriAttribute("text:use-draw-objects", useDrawObjects ? "true" : "false");
		}
		if (useChartObjects)
		{
			writer.writeUriAttribute("text:use-chart-objects", useChartObjects ? "true" : "false");
		}
		if (useOtherObjects)
		{
			writer.writeUriAttribute("text:use-other-objects", useOtherObjects ? "true" : "false");
		}

		// Both templates are optional, and a missing one is not written. Those present go out with
		// the text prefix after all attributes, the title template first.
		if (indexTitleTemplate != null)
			indexTitleTemplate.writeElement("text", writer, "index-title-template");
		if (objectIndexEntryTemplate != null)
			objectIndexEntryTemplate.writeElement("text", writer, "object-index-entry-template");

		writer.writeEndElement();
	}
}
