/*
 * Parses and writes a placeholder element: five attributes (type, orient, sz, idx,
 * hasCustomPrompt) plus an optional extLst child. One name table serves both: index 0 is the child
 * element, and indices 1 to 5 are attributes. reset sets the defaults obj, horz, full, 0 and
 * false. writeElement leaves out each attribute equal to its default. The extension list can be
 * created once through the extLstAdder supplier or replaced through extLstSetter.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class PlaceholderParser extends ElementBase3 {

	@Override
	protected void parseElement(XmlReader reader) {

		final String elementName = reader.getLocalName();

		parseAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipRead = false;

		while (((skipRead) && (!reader.isEof())) || reader.read()) {
			skipRead = false;

			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
				break;
			}

			if (reader.getNodeType() != XmlReader.ELEMENT) {
				continue;
			}

			String localName = reader.getLocalName();
			// Only index 0 is a child here. A child named, say, type looks up as 1, falls to
			// default and is skipped.
			switch (childNames.lookup(localName)) {

			case 0:

				extLst = new ExtensionListModifyParser(reader);
				break;

			default:

				reader.skip();
				skipRead = true;
				break;
			}

		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName())) {
				continue;
			}
			boolean parsed = true;

			String localName = reader.getLocalName();
			// Attribute cases start at 1. An attribute named extLst gives 0, matches no case in
			// either lookup and is ignored.
			switch (childNames.lookup(localName)) {

			case 1:

				type = PlaceholderTypeEnum.parse(reader.getValue());
				break;

			case 2:

				orient = DirectionEnum.parse(reader.getValue());
				break;

			case 3:

				size = PlaceholderSizeEnum.parse(reader.getValue());
				break;

			case 4:

				// idx is an unsigned 32-bit value
				idx = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
				break;

			case 5:

				hasCustomPrompt = XmlValueConverter.parseBoolean(reader.getValue());
				break;

			default:

				parsed = false;
				break;
			}

			if (parsed) {
				continue;
			}

			// Runs only when the local-name lookup reached default, retrying with the qualified
			// name.
			String localName2 = qualifiedName(reader);
			switch (childNames.lookup(localName2)) {

			case 1:

				type = PlaceholderTypeEnum.parse(reader.getValue());
				break;

			case 2:

				orient = DirectionEnum.parse(reader.getValue());
				break;

			case 3:

				size = PlaceholderSizeEnum.parse(reader.getValue());
				break;

			case 4:

				// Same masking as above. A parsed -1 becomes 4294967295, while 4294967295 stays
				// unchanged.
				idx = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
				break;

			case 5:

				hasCustomPrompt = XmlValueConverter.parseBoolean(reader.getValue());
				break;

			default:

				break;
			}

		}
		// Returns the reader from the last attribute to the element so parseElement can test
		// isEmptyElement.
		reader.moveToElement();
	}

	private byte type;
	private byte orient;
	private byte size;
	private long idx;
	private boolean hasCustomPrompt;

	public PlaceholderParser(XmlReader reader) {
		parseFrom(reader);
	}

	public PlaceholderParser() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// These must match the comparisons in writeElement, which omits any attribute equal to its
		// default here.
		this.type = TYPE_OBJ;
		this.orient = ORIENT_HORZ;
		this.size = SIZE_FULL;
		this.idx = 0;
		this.hasCustomPrompt = false;
	}

	@Override
	protected void initDelegates() {
		extLstAdder = new ElementBase2.ElementSupplier() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PlaceholderElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get() {
				return createExtLst();
			}

		};

		extLstSetter = new ElementBase2.ElementSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PlaceholderElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 value) {
				setExtLst(value);
			}

		};
	}

	abstract public static class PlaceholderFactory extends DelegateBase {
		abstract public PlaceholderParser create();
	}

	abstract public static class PlaceholderSetDelegate extends DelegateBase {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// Each enum attribute is written only when it differs from its default; for example, type
		// obj is never written.
		if (type != TYPE_OBJ) {
			writer.writeUriAttribute("type", PlaceholderTypeEnum.format(type));
		}
		if (orient != ORIENT_HORZ) {
			writer.writeUriAttribute("orient", DirectionEnum.format(orient));
		}
		if (size != SIZE_FULL) {
			writer.writeUriAttribute("sz", PlaceholderSizeEnum.format(size));
		}
		// Masked as in parsing, so only the low 32 bits count. An idx of 4294967296 set through
		// setIdx is treated as zero and not written.
		if ((idx & 0xFFFFFFFFL) != 0) {
			writer.writeUriAttribute("idx", XmlValueConverter.uintToString(idx));
		}
		if (hasCustomPrompt) {
			// False is the default and is omitted, so a written value is always "1".
			writer.writeUriAttribute("hasCustomPrompt", hasCustomPrompt ? "1" : "0");
		}
		// extLst goes after the attributes, as the only child written.
		if (extLst != null) {
			extLst.writeElement("p", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public final ElementBase2.ElementSetter getExtLstSetter() {
		return extLstSetter;
	}

	private ElementBase2.ElementSupplier extLstAdder;
	private ElementBase2.ElementSetter extLstSetter;

	private ExtensionListModifyParser extLst;

	/**
	 * Throws if extLst is already set, whether by parsing, the setter or an earlier call.
	 */
	private ElementBase2 createExtLst() {
		if (extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListModifyParser();
		return extLst;
	}

	/**
	 * The cast throws ClassCastException for any other ElementBase2 subtype; null removes extLst.
	 */
	private void setExtLst(ElementBase2 value) {
		extLst = (ExtensionListModifyParser) value;
	}

	public final byte getType() {
		return type;
	}

	public final void setType(byte value) {
		type = value;
	}

	/**
	 * Computed by parsing the default string, so it equals what parsing an explicit "obj" yields.
	 */
	public static final byte TYPE_OBJ = PlaceholderTypeEnum.parse("obj");

	public final byte getOrient() {
		return orient;
	}

	public final void setOrient(byte value) {
		orient = value;
	}

	public static final byte ORIENT_HORZ = DirectionEnum.parse("horz");

	public final byte getSize() {
		return size;
	}

	public final void setSize(byte value) {
		size = value;
	}

	public static final byte SIZE_FULL = PlaceholderSizeEnum.parse("full");

	public final long getIdx() {
		return idx;
	}

	/**
	 * Stored as given. Bits above 32 are dropped only by the mask in writeElement.
	 */
	public final void setIdx(long value) {
		idx = value;
	}

	public final boolean getHasCustomPrompt() {
		return hasCustomPrompt;
	}

	public final void setHasCustomPrompt(boolean value) {
		hasCustomPrompt = value;
	}

	public final ElementBase2 getExtLst() {
		return extLst;
	}

	/**
	 * Index 0 is the child extLst; 1 to 5 are type, orient, sz, idx and hasCustomPrompt, matching
	 * the case labels above.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("extLst", "type", "orient",
			"sz", "idx", "hasCustomPrompt");
}
