/*
 * Keeps the attributes of an image-data element, storing most as raw strings and converting
 * grayscale and bilevel with OnOffConverter, detectmouseclick with BoolConverter, and oleid and
 * movie to float. Parsing reads the attributes into fields and then skips every child element, so
 * content inside the element is dropped. writeElement emits only attributes that hold a value: a
 * non-null string, a non-zero int or a non-NaN float. reset sets the ints to 0 and the floats to
 * NaN, and strings start as null, so an attribute absent on read is also absent on write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ImageData extends ElementBase3 {
	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getLocalName();
		this.readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// Example: for <img><a><b/></a></img>, a is skipped with its child and the reader stops on
		// </img>; since skipped is true, that node is tested without another read and the loop
		// ends.
		boolean skipped = false;
		// after a skip the reader already stands on the next node, so it is not read again
		while (((skipped && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// Every lookup result lands in default, so each child element is skipped whatever
				// its name.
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
		// Attributes with the xmlns prefix are namespace declarations rather than image data, so
		// they are passed over.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean known = true;
			// The case numbers are positions in attributeIndex, from 0 for "id" to 23 for
			// "r:href"; adding or reordering a name there means renumbering both switches. This
			// first lookup uses the name as written in the source, prefix included.
			switch (attributeIndex.indexOf(reader.getName())) {
			case 0:
				this.id = reader.getValue();
				break;
			case 1:
				this.src = reader.getValue();
				break;
			case 2:
				this.cropLeft = reader.getValue();
				break;
			case 3:
				this.cropTop = reader.getValue();
				break;
			case 4:
				this.cropRight = reader.getValue();
				break;
			case 5:
				this.cropBottom = reader.getValue();
				break;
			case 6:
				this.gain = reader.getValue();
				break;
			case 7:
				this.blackLevel = reader.getValue();
				break;
			case 8:
				this.gamma = reader.getValue();
				break;
			case 9:
				this.grayscale = OnOffConverter.parse(reader.getValue());
				break;
			case 10:
				this.bilevel = OnOffConverter.parse(reader.getValue());
				break;
			case 11:
				this.chromaKey = reader.getValue();
				break;
			case 12:
				this.embossColor = reader.getValue();
				break;
			case 13:
				this.recolorTarget = reader.getValue();
				break;
			case 14:
				this.oHref = reader.getValue();
				break;
			case 15:
				this.oAltHref = reader.getValue();
				break;
			case 16:
				this.oTitle = reader.getValue();
				break;
			case 17:
				// The parsed double is narrowed to float, so precision beyond float is lost when
				// the value is written again.
				this.oleId = (float)parseDouble(reader.getValue());
				break;
			case 18:
				this.detectMouseClick = BoolConverter.parse(reader.getValue());
				break;
			case 19:
				this.movie = (float)parseDouble(reader.getValue());
				break;
			case 20:
				this.relId = reader.getValue();
				break;
			case 21:
				this.rId = reader.getValue();
				break;
			case 22:
				this.rPict = reader.getValue();
				break;
			case 23:
				this.rHref = reader.getValue();
				break;
			default:
				known = false;
				break;
			}

			// retry with the attribute name as resolved by the base class
			if (!known) {
				// This switch has no default, so a name that matches neither form leaves every
				// field unchanged.
				switch (attributeIndex.indexOf(this.qualifiedName(reader))) {
				case 0:
					this.id = reader.getValue();
					break;
				case 1:
					this.src = reader.getValue();
					break;
				case 2:
					this.cropLeft = reader.getValue();
					break;
				case 3:
					this.cropTop = reader.getValue();
					break;
				case 4:
					this.cropRight = reader.getValue();
					break;
				case 5:
					this.cropBottom = reader.getValue();
					break;
				case 6:
					this.gain = reader.getValue();
					break;
				case 7:
					this.blackLevel = reader.getValue();
					break;
				case 8:
					this.gamma = reader.getValue();
					break;
				case 9:
					this.grayscale = OnOffConverter.parse(reader.getValue());
					break;
				case 10:
					this.bilevel = OnOffConverter.parse(reader.getValue());
					break;
				case 11:
					this.chromaKey = reader.getValue();
					break;
				case 12:
					this.embossColor = reader.getValue();
					break;
				case 13:
					this.recolorTarget = reader.getValue();
					break;
				case 14:
					this.oHref = reader.getValue();
					break;
				case 15:
					this.oAltHref = reader.getValue();
					break;
				case 16:
					this.oTitle = reader.getValue();
					break;
				case 17:
					this.oleId = (float)parseDouble(reader.getValue());
					break;
				case 18:
					this.detectMouseClick = BoolConverter.parse(reader.getValue());
					break;
				case 19:
					this.movie = (float)parseDouble(reader.getValue());
					break;
				case 20:
					this.relId = reader.getValue();
					break;
				case 21:
					this.rId = reader.getValue();
					break;
				case 22:
					this.rPict = reader.getValue();
					break;
				case 23:
					this.rHref = reader.getValue();
					break;
				}
			}
		}

		// Returns the reader from the last attribute to the element node, which parseElement needs
		// for its isEmptyElement check and its child loop.
		reader.moveToElement();
	}

	public ImageData(XmlReader reader) {
		this.parseFrom(reader);
	}

	public ImageData() {
		this.initDefaults();
	}

	@Override
	protected void reset() {
		// 0 and NaN are the values writeElement treats as unset, so these defaults produce no
		// attributes on write.
		this.grayscale = 0;
		this.bilevel = 0;
		this.oleId = Float.NaN;
		this.detectMouseClick = 0;
		this.movie = Float.NaN;
	}

	@Override
	protected void initDelegates() {

	}

	@Override
	protected void createChildren() {

	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		// Attributes are written in this fixed order, not in the order they were read.
		writer.writeStartElement(prefix, localName, null);
		if (this.id != null) {
			writer.writeUriAttribute("id", this.id);
		}
		if (this.src != null) {
			writer.writeUriAttribute("src", this.src);
		}
		if (this.cropLeft != null) {
			writer.writeUriAttribute("cropleft", this.cropLeft);
		}
		if (this.cropTop != null) {
			writer.writeUriAttribute("croptop", this.cropTop);
		}
		if (this.cropRight != null) {
			writer.writeUriAttribute("cropright", this.cropRight);
		}
		if (this.cropBottom != null) {
			writer.writeUriAttribute("cropbottom", this.cropBottom);
		}
		if (this.gain != null) {
			writer.writeUriAttribute("gain", this.gain);
		}
		if (this.blackLevel != null) {
			writer.writeUriAttribute("blacklevel", this.blackLevel);
		}
		if (this.gamma != null) {
			writer.writeUriAttribute("gamma", this.gamma);
		}
		// A stored 0 cannot be told apart from an absent attribute, so it is not written.
		if (this.grayscale != 0) {
			writer.writeUriAttribute("grayscale", OnOffConverter.format(this.grayscale));
		}
		if (this.bilevel != 0) {
			writer.writeUriAttribute("bilevel", OnOffConverter.format(this.bilevel));
		}
		if (this.chromaKey != null) {
			writer.writeUriAttribute("chromakey", this.chromaKey);
		}
		if (this.embossColor != null) {
			writer.writeUriAttribute("embosscolor", this.embossColor);
		}
		if (this.recolorTarget != null) {
			writer.writeUriAttribute("recolortarget", this.recolorTarget);
		}
		if (this.oHref != null) {
			writer.writeUriAttribute("o:href", this.oHref);
		}
		if (this.oAltHref != null) {
			writer.writeUriAttribute("o:althref", this.oAltHref);
		}
		if (this.oTitle != null) {
			writer.writeUriAttribute("o:title", this.oTitle);
		}
		// NaN is the unset marker for floats, so a NaN parsed from the source is omitted on write
		// as well.
		if (!FloatHelper.isNaN(this.oleId)) {
			writer.writeUriAttribute("o:oleid", XmlValueConverter.floatToString(this.oleId));
		}
		if (this.detectMouseClick != 0) {
			writer.writeUriAttribute("o:detectmouseclick", BoolConverter.format(this.detectMouseClick));
		}
		if (!FloatHelper.isNaN(this.movie)) {
			writer.writeUriAttribute("o:movie", XmlValueConverter.floatToString(this.movie));
		}
		if (this.relId != null) {
			writer.writeUriAttribute("o:relid", this.relId);
		}
		if (this.rId != null) {
			// For each r: attribute, an xmlns:r declaration for the relationships namespace is
			// written only when the writer reports no prefix bound to that namespace.
			if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
				writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			}
			writer.writeUriAttribute("r:id", this.rId);
		}
		if (this.rPict != null) {
			if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
				writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			}
			writer.writeUriAttribute("r:pict", this.rPict);
		}
		if (this.rHref != null) {
			if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
				writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			}
			writer.writeUriAttribute("r:href", this.rHref);
		}
		writer.writeEndElement();
	}

	/**
	 * Crop values are returned as the raw attribute text, with no parsing of numbers or units.
	 */
	public final String getCropLeft() {
		return this.cropLeft;
	}

	public final String getCropTop() {
		return this.cropTop;
	}

	public final String getCropRight() {
		return this.cropRight;
	}

	public final String getCropBottom() {
		return this.cropBottom;
	}

	public final String getRelId() {
		return this.relId;
	}

	/**
	 * A non-null relId is written as o:relid, and null removes that attribute from the output.
	 */
	public final void setRelId(String relId) {
		this.relId = relId;
	}

	/**
	 * Each field holds the attribute at the matching position in attributeIndex, and strings stay
	 * null until read or set.
	 */
	private String id;
	private String src;
	private String cropLeft;
	private String cropTop;
	private String cropRight;
	private String cropBottom;
	private String gain;
	private String blackLevel;
	private String gamma;
	private int grayscale;
	private int bilevel;
	private String chromaKey;
	private String embossColor;
	private String recolorTarget;
	private String oHref;
	private String oAltHref;
	private String oTitle;
	private float oleId;
	private int detectMouseClick;
	private float movie;
	private String relId;
	private String rId;
	private String rPict;
	private String rHref;

	private static final AttributeNameTable attributeIndex = new AttributeNameTable("id", "src", "cropleft", "croptop", "cropright", "cropbottom", "gain", "blacklevel",
			"gamma", "grayscale", "bilevel", "chromakey", "embosscolor", "recolortarget", "o:href", "o:althref", "o:title", "o:oleid", "o:detectmouseclick", "o:movie", "o:relid",
			"r:id", "r:pict", "r:href");
}
