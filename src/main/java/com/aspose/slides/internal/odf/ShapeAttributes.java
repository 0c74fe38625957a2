/*
 * Holds the attributes of a shape element as fields. String attributes are kept raw, while seven
 * on/off flags pass through OnOffConverter, connecttype through ConnectTypeConverter and
 * extrusionok through BoolConverter, all stored as ints. Child elements are skipped, so only
 * attributes survive a parse. writeElement emits a string only when it is non-null and an int only
 * when it is non-zero, and reset sets every int to 0, so attributes absent on read stay absent on
 * write. Setters let code fill values before writing, and passing 0 or null to one of them omits
 * that attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeAttributes extends ElementBase3 {
	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getLocalName();
		this.readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// Example: for <shape><x><y/></x></shape>, x is skipped with its child and the reader
		// stops on </shape>; since skipped is true, that node is tested without another read and
		// the loop ends.
		boolean skipped = false;
		// after a skip the reader already stands on the next node, so it is not read again
		while (((skipped && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// Every lookup result falls to default, so each child element is skipped with its
				// subtree.
				switch (attributeIndex.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					skipped = true;
					continue;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations carry no shape data and are passed over.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean known = true;
			// Case numbers are positions in attributeIndex, from 0 for "id" to 14 for
			// "o:extrusionok"; the "v" attribute at position 1 is stored in v2. Both switches and
			// the table must stay aligned when a name is added.
			switch (attributeIndex.indexOf(reader.getName())) {
			case 0:
				this.id = reader.getValue();
				break;
			case 1:
				this.v2 = reader.getValue();
				break;
			case 2:
				this.limo = reader.getValue();
				break;
			case 3:
				this.textboxRect = reader.getValue();
				break;
			case 4:
				this.fillOk = OnOffConverter.parse(reader.getValue());
				break;
			case 5:
				this.strokeOk = OnOffConverter.parse(reader.getValue());
				break;
			case 6:
				this.shadowOk = OnOffConverter.parse(reader.getValue());
				break;
			case 7:
				this.arrowOk = OnOffConverter.parse(reader.getValue());
				break;
			case 8:
				this.gradientShapeOk = OnOffConverter.parse(reader.getValue());
				break;
			case 9:
				this.textPathOk = OnOffConverter.parse(reader.getValue());
				break;
			case 10:
				this.insetPenOk = OnOffConverter.parse(reader.getValue());
				break;
			case 11:
				this.connectType = ConnectTypeConverter.parse(reader.getValue());
				break;
			case 12:
				this.connectLocs = reader.getValue();
				break;
			case 13:
				this.connectAngles = reader.getValue();
				break;
			case 14:
				this.extrusionOk = BoolConverter.parse(reader.getValue());
				break;
			default:
				known = false;
				break;
			}

			// retry with the attribute name as resolved by the base class
			if (!known) {
				// There is no default here, so a name that matches neither form is ignored.
				switch (attributeIndex.indexOf(this.qualifiedName(reader))) {
				case 0:
					this.id = reader.getValue();
					break;
				case 1:
					this.v2 = reader.getValue();
					break;
				case 2:
					this.limo = reader.getValue();
					break;
				case 3:
					this.textboxRect = reader.getValue();
					break;
				case 4:
					this.fillOk = OnOffConverter.parse(reader.getValue());
					break;
				case 5:
					this.strokeOk = OnOffConverter.parse(reader.getValue());
					break;
				case 6:
					this.shadowOk = OnOffConverter.parse(reader.getValue());
					break;
				case 7:
					this.arrowOk = OnOffConverter.parse(reader.getValue());
					break;
				case 8:
					this.gradientShapeOk = OnOffConverter.parse(reader.getValue());
					break;
				case 9:
					this.textPathOk = OnOffConverter.parse(reader.getValue());
					break;
				case 10:
					this.insetPenOk = OnOffConverter.parse(reader.getValue());
					break;
				case 11:
					this.connectType = ConnectTypeConverter.parse(reader.getValue());
					break;
				case 12:
					this.connectLocs = reader.getValue();
					break;
				case 13:
					this.connectAngles = reader.getValue();
					break;
				case 14:
					this.extrusionOk = BoolConverter.parse(reader.getValue());
					break;
				}
			}
		}

		// Returns the reader from the last attribute to the element node, which parseElement needs
		// before it checks isEmptyElement and loops over children.
		reader.moveToElement();
	}

	public ShapeAttributes(XmlReader reader) {
		this.parseFrom(reader);
	}

	public ShapeAttributes() {
		this.initDefaults();
	}

	@Override
	protected void reset() {
		// 0 is the unset marker that writeElement checks for every int field, so these defaults
		// produce no attributes.
		this.fillOk = 0;
		this.strokeOk = 0;
		this.shadowOk = 0;
		this.arrowOk = 0;
		this.gradientShapeOk = 0;
		this.textPathOk = 0;
		this.insetPenOk = 0;
		this.connectType = 0;
		this.extrusionOk = 0;
	}

	@Override
	protected void initDelegates() {

	}

	@Override
	protected void createChildren() {

	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		if (this.id != null) {
			writer.writeUriAttribute("id", this.id);
		}
		if (this.v2 != null) {
			// The v2 field is written back under the attribute name "v", matching position 1 of
			// the table.
			writer.writeUriAttribute("v", this.v2);
		}
		if (this.limo != null) {
			writer.writeUriAttribute("limo", this.limo);
		}
		if (this.textboxRect != null) {
			writer.writeUriAttribute("textboxrect", this.textboxRect);
		}
		if (this.fillOk != 0) {
			writer.writeUriAttribute("fillok", OnOffConverter.format(this.fillOk));
		}
		if (this.strokeOk != 0) {
			writer.writeUriAttribute("strokeok", OnOffConverter.format(this.strokeOk));
		}
		if (this.shadowOk != 0) {
			writer.writeUriAttribute("shadowok", OnOffConverter.format(this.shadowOk));
		}
		if (this.arrowOk != 0) {
			writer.writeUriAttribute("arrowok", OnOffConverter.format(this.arrowOk));
		}
		if (this.gradientShapeOk != 0) {
			writer.writeUriAttribute("gradientshapeok", OnOffConverter.format(this.gradientShapeOk));
		}
		if (this.textPathOk != 0) {
			writer.writeUriAttribute("textpathok", OnOffConverter.format(this.textPathOk));
		}
		if (this.insetPenOk != 0) {
			writer.writeUriAttribute("insetpenok", OnOffConverter.format(this.insetPenOk));
		}
		// ConnectTypeConverter.format is reached only for non-zero values, because 0 means the
		// attribute is unset.
		if (this.connectType != 0) {
			writer.writeUriAttribute("o:connecttype", ConnectTypeConverter.format(this.connectType));
		}
		if (this.connectLocs != null) {
			writer.writeUriAttribute("o:connectlocs", this.connectLocs);
		}
		if (this.connectAngles != null) {
			writer.writeUriAttribute("o:connectangles", this.connectAngles);
		}
		if (this.extrusionOk != 0) {
			writer.writeUriAttribute("o:extrusionok", BoolConverter.format(this.extrusionOk));
		}
		writer.writeEndElement();
	}

	private String id;
	private String v2;
	private String limo;

	/**
	 * Returns the raw limo attribute text, or null when it was neither read nor set.
	 */
	public final String getLimo() {
		return this.limo;
	}

	private String textboxRect;

	public final void setTextboxRect(String textboxRect) {
		this.textboxRect = textboxRect;
	}

	private int fillOk;

	/**
	 * Passing 0 suppresses fillok on write, and any other value is written through
	 * OnOffConverter.format.
	 */
	public final void setFillOk(int fillOk) {
		this.fillOk = fillOk;
	}

	private int strokeOk;
	private int shadowOk;
	private int arrowOk;

	public final void setArrowOk(int arrowOk) {
		this.arrowOk = arrowOk;
	}

	private int gradientShapeOk;

	public final void setGradientShapeOk(int gradientShapeOk) {
		this.gradientShapeOk = gradientShapeOk;
	}

	private int textPathOk;
	private int insetPenOk;
	private int connectType;

	/**
	 * 0 leaves o:connecttype out of the output, and other values go through
	 * ConnectTypeConverter.format.
	 */
	public final void setConnectType(int connectType) {
		this.connectType = connectType;
	}

	private String connectLocs;

	/**
	 * A null value omits o:connectlocs, and any other string is written unchanged.
	 */
	public final void setConnectLocs(String connectLocs) {
		this.connectLocs = connectLocs;
	}

	private String connectAngles;
	private int extrusionOk;

	/**
	 * Passing 0 omits o:extrusionok, and other values are written through BoolConverter.format.
	 */
	public final void setExtrusionOk(int extrusionOk) {
		this.extrusionOk = extrusionOk;
	}

	private static final AttributeNameTable attributeIndex = new AttributeNameTable("id", "v", "limo", "textboxrect", "fillok", "strokeok", "shadowok", "arrowok", "gradientshapeok", "textpathok", "insetpenok", "o:connecttype", "o:connectlocs",
			"o:connectangles", "o:extrusionok");
}
