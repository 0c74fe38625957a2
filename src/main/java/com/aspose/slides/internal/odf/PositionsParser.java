/*
 * Parses an element with an integer count attribute and up to three children: min and max are read
 * by EndPositionParser and mid by MiddlePositionParser. Unknown children are skipped, and any
 * attribute other than count is ignored. writeElement emits count only when it differs from 2,
 * then the children that are present in the order min, mid, max under "cx". initDelegates fills
 * six adder and setter fields with objects that each override only getDelegateId.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PositionsParser extends ElementBase3 {
	/**
	 * Given 2 by reset, and written out only when it holds some other value.
	 */
	private int count;
	private EndPositionParser min;
	private MiddlePositionParser mid;
	private EndPositionParser max;
	private EndPositionParser.EndPositionAdder minAdder;
	private EndPositionParser.EndPositionSetter minSetter;
	private MiddlePositionParser.MiddlePositionAdder midAdder;
	private MiddlePositionParser.MiddlePositionSetter midSetter;
	private EndPositionParser.EndPositionAdder maxAdder;
	private EndPositionParser.EndPositionSetter maxSetter;

	/**
	 * One table serves both lookups: indices 0 to 2 are children and index 3 is the attribute. So
	 * a child named count reaches the default case and is skipped, and an attribute named min
	 * falls through unread.
	 */
	private static final AttributeNameTable POSITION_NAMES = new AttributeNameTable("min", "mid", "max",
			"count");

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
				switch (POSITION_NAMES.indexOf(reader.getName())) {
				// A repeated min, mid or max child replaces the earlier one, so the last one wins.
				case 0:
					min = new EndPositionParser(reader);
					break;
				case 1:
					mid = new MiddlePositionParser(reader);
					break;
				case 2:
					max = new EndPositionParser(reader);
					break;
				default:
					reader.skip();
					declareMissed = true;
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean known = true;
			switch (POSITION_NAMES.indexOf(reader.getName())) {
			case 3:
				// The attribute text is converted to an int; for example, count="3" stores 3.
				count = XmlConvert.toInt32(reader.getValue());
				break;
			default:
				known = false;
			}
			if (!known)
				switch (POSITION_NAMES.indexOf(qualifiedName(reader))) {
				case 3:
					count = XmlConvert.toInt32(reader.getValue());
					break;
				}
		}
		// Puts the reader back on the element so the isEmptyElement check in parseElement sees the
		// element and not an attribute.
		reader.moveToElement();
	}

	public PositionsParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public PositionsParser() {
		initDefaults();
	}


	@Override
	protected void reset() {
		// 2 is also the value writeElement treats as default, so a count of 2 is written back
		// without the attribute.
		count = 2;
	}

	@Override
	protected void initDelegates() {
		minAdder = new EndPositionParser.EndPositionAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.AddMinInternal()";
			}
		};
		minSetter = new EndPositionParser.EndPositionSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.SetMinInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorEndPositionElementData)";
			}
		};
		midAdder = new MiddlePositionParser.MiddlePositionAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.AddMidInternal()";
			}
		};
		midSetter = new MiddlePositionParser.MiddlePositionSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.SetMidInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorMiddlePositionElementData)";
			}
		};
		maxAdder = new EndPositionParser.EndPositionAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.AddMaxInternal()";
			}
		};
		maxSetter = new EndPositionParser.EndPositionSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.SetMaxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorEndPositionElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		// For example, count 3 writes count="3", while count 2 writes nothing.
		if (count != 2) {
			writer.writeUriAttribute("count", XmlConvert.toString(count));
		}
		// Children follow the attribute in the fixed order min, mid, max, whatever order they were
		// read in.
		if (min != null) {
			min.writeElement("cx", writer, "min");
		}
		if (mid != null) {
			mid.writeElement("cx", writer, "mid");
		}
		if (max != null) {
			max.writeElement("cx", writer, "max");
		}
		writer.writeEndElement();
	}

	public static abstract class PositionsSetter extends com.aspose.slides.ms.System.DelegateBase {
	}

	public static abstract class PositionsAdder extends com.aspose.slides.ms.System.DelegateBase {
	}
}
