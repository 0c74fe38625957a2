/*
 * Holds one numbered list level: attribute values such as level, number format, prefix, suffix,
 * letter sync, display levels and start value, plus at most one list-level-properties child and
 * one text-properties child. Parsing reads the attributes first, builds the two known children
 * through their reader constructors and skips other child elements; text content is ignored.
 * writeElement always emits text:level, omits unset or default attributes, then writes the
 * children under the style prefix. The factory objects from initDelegates let outside code create
 * each child once through the private create methods.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ListLevelStyleNumber extends ElementBase3 {
	private long level;

	private String styleName;

	private String numFormat;

	/**
	 * -1 marks the attribute as absent; reset sets it, and writeElement writes it only when it has
	 * changed.
	 */
	private byte letterSync;

	private String numPrefix;

	private String numSuffix;

	/**
	 * This and startValue hold unsigned 32-bit values in a long; reset sets both to 1, and
	 * writeElement omits that default.
	 */
	private long displayLevels;

	private long startValue;

	private ListLevelStyle listLevelProperties;

	private TextProperties textProperties;

	private ListLevelStyle.ListLevelFactory listLevelPropertiesFactory;

	private ListLevelStyle.ListLevelDelegate listLevelPropertiesSetter;

	private TextProperties.TextPropertiesFactory textPropertiesFactory;

	private TextProperties.TextPropertiesSetter textPropertiesSetter;

	// child element and attribute names, looked up by index
	private static final AttributeNameTable PROPERTY_NAMES = new AttributeNameTable("list-level-properties",
			"text-properties", "text:level", "text:style-name", "style:num-format", "style:num-letter-sync",
			"style:num-prefix", "style:num-suffix", "text:display-levels", "text:start-value");

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();

		parseAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// after a skip the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT
				|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName))) {
			skipped = false;

			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (PROPERTY_NAMES.indexOf(reader.getName())) {
				case 0: {
					// A repeated list-level-properties child replaces the earlier one here, unlike
					// createListLevelProperties, which throws.
					listLevelProperties = new ListLevelStyle(reader);
					continue;
				}
				case 1: {
					textProperties = new TextProperties(reader);
					continue;
				}
				// Unknown children are discarded, so they are missing when the element is written
				// back.
				default: {
					reader.skip();
					skipped = true;
					continue;
				}
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean mapped = true;
			switch (PROPERTY_NAMES.indexOf(reader.getLocalName())) {
			case 2: {
				// Masking keeps the low 32 bits as an unsigned value, so an input of -1 becomes
				// 4294967295.
				level = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
				break;
			}
			case 3: {
				styleName = reader.getValue();
				break;
			}
			case 4: {
				numFormat = reader.getValue();
				break;
			}
			case 5: {
				letterSync = parseTriState(reader.getValue());
				break;
			}
			case 6: {
				numPrefix = reader.getValue();
				break;
			}
			case 7: {
				numSuffix = reader.getValue();
				break;
			}
			case 8: {
				displayLevels = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
				break;
			}
			case 9: {
				startValue = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
				break;
			}
			default: {
				mapped = false;
				break;
			}
			}

			if (!mapped) {
				// Fallback by qualified name when the local name matched nothing; it sets the same
				// fields as the first lookup.
				switch (PROPERTY_NAMES.indexOf(qualifiedName(reader))) {

				case 2: {
					level = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					continue;
				}
				case 3: {
					styleName = reader.getValue();
					continue;
				}
				case 4: {
					numFormat = reader.getValue();
					continue;
				}
				case 5: {
					letterSync = parseTriState(reader.getValue());
					continue;
				}
				case 6: {
					numPrefix = reader.getValue();
					continue;
				}
				case 7: {
					numSuffix = reader.getValue();
					continue;
				}
				case 8: {
					displayLevels = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					continue;
				}
				case 9: {
					startValue = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					continue;
				}
				}
			}
		}

		reader.moveToElement();
	}

	public ListLevelStyleNumber(XmlReader reader) {
		parseFrom(reader);
	}

	public ListLevelStyleNumber() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Only these three fields get defaults here; level and the string fields are not touched.
		letterSync = -1;
		displayLevels = 1;
		startValue = 1;
	}

	@Override
	protected void initDelegates() {
		// Each factory's create() calls back into this instance, so the child it creates is stored
		// in this object's own fields.
		listLevelPropertiesFactory = new ListLevelStyle.ListLevelFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleNumberElementData.AddListLevelPropertiesInternal()";
			}

			@Override
			public ListLevelStyle create() {
				return createListLevelProperties();
			}
		};

		// The setter objects only carry an identifier; nothing here assigns a value through them.
		listLevelPropertiesSetter = new ListLevelStyle.ListLevelDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleNumberElementData.SetListLevelPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData)";
			}
		};

		textPropertiesFactory = new TextProperties.TextPropertiesFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleNumberElementData.AddTextPropertiesInternal()";
			}

			@Override
			public TextProperties create() {
				return createTextProperties();
			}
		};

		textPropertiesSetter = new TextProperties.TextPropertiesSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleNumberElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		// Written even when level was never set, giving 0 in that case.
		writer.writeUriAttribute("text:level", XmlValueConverter.uintToString(level));

		if (styleName != null)
			writer.writeUriAttribute("text:style-name", styleName);
		if (numFormat != null)
			writer.writeUriAttribute("style:num-format", numFormat);
		if (letterSync != -1) {
			writer.writeUriAttribute("style:num-letter-sync", letterSync == 1 ? "true" : "false");
		}
		if (numPrefix != null)
			writer.writeUriAttribute("style:num-prefix", numPrefix);
		if (numSuffix != null)
			writer.writeUriAttribute("style:num-suffix", numSuffix);

		// Omitted while equal to the default of 1 from reset.
		if ((displayLevels & 0xffffffffL) != 1)
			writer.writeUriAttribute("text:display-levels", XmlValueConverter.uintToString(displayLevels));
		// Only the low 32 bits decide the default test: after setStartValue(4294967297L) the
		// masked value is 1, so the attribute is omitted.
		if ((startValue & 0xffffffffL) != 1)
			writer.writeUriAttribute("text:start-value", XmlValueConverter.uintToString(startValue));

		if (listLevelProperties != null) {
			// Children follow all attributes and always use the style prefix, whatever prefix they
			// were read with.
			listLevelProperties.writeElement("style", writer, "list-level-properties");
		}
		if (textProperties != null) {
			textProperties.writeElement("style", writer, "text-properties");
		}

		writer.writeEndElement();
	}

	public final ListLevelStyle.ListLevelFactory getListLevelPropertiesFactory() {
		return listLevelPropertiesFactory;
	}

	private ListLevelStyle createListLevelProperties() {
		// Keeps the child single: a second call throws rather than replacing the existing one.
		if (listLevelProperties != null) {
			throw new com.aspose.slides.exceptions.Exception(
					"Only one <list_level_properties> element can be added.");
		}

		listLevelProperties = new ListLevelStyle();
		return listLevelProperties;
	}

	public final TextProperties.TextPropertiesFactory getTextPropertiesFactory() {
		return textPropertiesFactory;
	}

	private TextProperties createTextProperties() {
		if (textProperties != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");
		}

		textProperties = new TextProperties();
		return textProperties;
	}

	public final long getLevel() {
		return level;
	}

	public final void setLevel(long value) {
		level = value;
	}

	public final String getNumFormat() {
		return numFormat;
	}

	public final void setNumFormat(String value) {
		numFormat = value;
	}

	public final String getNumPrefix() {
		return numPrefix;
	}

	public final void setNumPrefix(String value) {
		numPrefix = value;
	}

	public final String getNumSuffix() {
		return numSuffix;
	}

	public final void setNumSuffix(String value) {
		numSuffix = value;
	}

	public final long getStartValue() {
		return startValue;
	}

	/**
	 * Stored unmasked; writeElement masks it only for the comparison with 1.
	 */
	public final void setStartValue(long value) {
		startValue = value;
	}

	public final ListLevelStyle getListLevelProperties() {
		return listLevelProperties;
	}

	public final TextProperties getTextProperties() {
		return textProperties;
	}
}
