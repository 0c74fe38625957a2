/*
 * Parses a container whose only recognised children are minColor, midColor and maxColor, building
 * a ColorChoice from the reader for each one found. No attributes are read, and unknown children
 * are skipped. writeElement emits the children that are present in the fixed order min, mid, max,
 * always with the "cx" prefix. initDelegates fills six adder and setter fields with objects that
 * each override only getDelegateId.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorsParser extends ElementBase3 {
	/**
	 * Null when the matching child was absent, and writeElement then leaves that child out.
	 */
	private ColorChoice minColor;
	private ColorChoice midColor;
	private ColorChoice maxColor;
	private ColorChoice.ColorFactoryBase minColorAdder;
	private ColorChoice.ColorSetterBase minColorSetter;
	private ColorChoice.ColorFactoryBase midColorAdder;
	private ColorChoice.ColorSetterBase midColorSetter;
	private ColorChoice.ColorFactoryBase maxColorAdder;
	private ColorChoice.ColorSetterBase maxColorSetter;

	/**
	 * Indices 0, 1 and 2 map to the min, mid and max cases of the switch in parseElement.
	 */
	private static final AttributeNameTable COLOR_NAMES = new AttributeNameTable("minColor", "midColor",
			"maxColor");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean declareMissed = false;
		// after skipping an unknown child the reader already stands on the next node
		while ((declareMissed && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName))) {
			declareMissed = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// A repeated child replaces the earlier one, so the last minColor, midColor or
				// maxColor in the input wins.
				switch (COLOR_NAMES.indexOf(reader.getName())) {
				case 0:
					minColor = new ColorChoice(reader);
					break;
				case 1:
					midColor = new ColorChoice(reader);
					break;
				case 2:
					maxColor = new ColorChoice(reader);
					break;
				default:
					reader.skip();
					// skip() moves past the whole unknown subtree onto the next node, and this
					// flag stops the loop from calling read() and losing that node.
					declareMissed = true;
				}
			}
		}
	}

	/**
	 * This element's attributes are ignored, and the reader stays on the element for the
	 * isEmptyElement check that follows.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	}

	public ColorsParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public ColorsParser() {
		initDefaults();
	}


	@Override
	protected void reset() {
	}

	/**
	 * Each anonymous object built below overrides only getDelegateId and returns a fixed
	 * identifier string.
	 */
	@Override
	protected void initDelegates() {
		minColorAdder = new ColorChoice.ColorFactoryBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.AddMinColorInternal()";
			}
		};
		minColorSetter = new ColorChoice.ColorSetterBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.SetMinColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SolidColorFillPropertiesElementData)";
			}
		};
		midColorAdder = new ColorChoice.ColorFactoryBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.AddMidColorInternal()";
			}

		};
		midColorSetter = new ColorChoice.ColorSetterBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.SetMidColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SolidColorFillPropertiesElementData)";
			}
		};
		maxColorAdder = new ColorChoice.ColorFactoryBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.AddMaxColorInternal()";
			}
		};
		maxColorSetter = new ColorChoice.ColorSetterBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.SetMaxColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SolidColorFillPropertiesElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name) {
		// Only the outer tag takes the caller's prefix; for example, with prefix "c" the result is
		// c:name around cx:minColor, cx:midColor and cx:maxColor.
		writer.writeStartElement(prefix, name, null);
		if (minColor != null) {
			minColor.writeElement("cx", writer, "minColor");
		}
		if (midColor != null) {
			midColor.writeElement("cx", writer, "midColor");
		}
		if (maxColor != null) {
			maxColor.writeElement("cx", writer, "maxColor");
		}
		writer.writeEndElement();
	}

	/**
	 * Abstract delegate type with no members of its own.
	 */
	public static abstract class ColorsSetter extends com.aspose.slides.ms.System.DelegateBase {
	}

	public static abstract class ColorsAdder extends com.aspose.slides.ms.System.DelegateBase {	}
}
