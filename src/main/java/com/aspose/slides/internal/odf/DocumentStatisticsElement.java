/*
 * Reads and writes a document statistics element whose attributes are fifteen unsigned 32-bit
 * counts, each stored in a long. readAttributes parses each attribute into its field, masked to 32
 * bits, and skips the element's children without keeping them. reset() marks every count as unset.
 * writeElement emits an attribute only for counts that hold a value other than that unset marker.
 * The name table ties the attribute spellings to the switch cases, and writeElement repeats the
 * same names, so both must change together.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringHelper;

public class DocumentStatisticsElement extends ElementBase3 {
	/**
	 * Like every count field below, this is read as a 32-bit unsigned value in a long, so its
	 * range is 0 to 4294967295, and the top value is the unset marker.
	 */
	private long pageCount;

	private long tableCount;

	private long drawCount;

	private long imageCount;

	private long oleObjectCount;

	private long objectCount;

	private long paragraphCount;

	private long wordCount;

	private long characterCount;

	private long frameCount;

	private long sentenceCount;

	private long syllableCount;

	private long nonWhitespaceCharacterCount;

	private long rowCount;

	private long cellCount;

	/**
	 * The position of each name is its case number in readAttributes: index 0 is page-count and 14
	 * is cell-count. Reordering or inserting names shifts every case after it. Entries 9 to 12 are
	 * written without a prefix, and writeElement uses the same unprefixed spellings.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("meta:page-count", "meta:table-count",
			"meta:draw-count", "meta:image-count", "meta:ole-object-count", "meta:object-count",
			"meta:paragraph-count", "meta:word-count", "meta:character-count", "frame-count", "sentence-count",
			"syllable-count", "non-whitespace-character-count", "meta:row-count", "meta:cell-count");

	@Override
	protected void parseElement(XmlReader reader) {
		// The start tag's name is saved before any reading, because the loop stops only on an end
		// element with this exact name.
		String elementName = reader.getName();
		readAttributes(reader);
		// An empty element has no end tag, so reading on would walk into the parent's following
		// nodes.
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipped = false;
		// skip() already moves the reader past the child, so the flag makes the next pass look at
		// that node rather than calling read() and losing it. The isEof check stops the loop when
		// input ends right after a skip.
		while ((skipped && !reader.isEof()) || reader.read()) {
			// 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
				break;
			}
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// The table lists attribute names and has no matching cases here, so every child
				// element falls to default and is skipped along with all its content.
				int index = attributeNames.indexOf(reader.getName());
				switch (index) {
				default:
					reader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not statistics and are passed over before any lookup.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean handled = true;
			// The bare local name is tried first; anything it does not find falls through to the
			// qualified-name lookup below.
			int index = attributeNames.indexOf(reader.getLocalName());
			switch (index) {
			case 0:
				// The mask keeps the low 32 bits of the parsed value. For example, "5" gives 5,
				// while "4294967296" gives 0.
				this.pageCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
				break;
			case 1:
				this.tableCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
				break;
			case 2:
				this.drawCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
				break;
			case 3:
				this.imageCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
				break;
			case 4:
				this.oleObjectCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
				break;
			case 5:
				this.objectCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
				break;
			case 6:
				this.paragraphCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
				break;
			case 7:
				this.wordCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
				break;
			case 8:
				this.characterCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
				break;
			case 9:
				this.frameCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
				break;
			case 10:
				this.sentenceCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
				break;
			case 11:
				this.syllableCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
				break;
			case 12:
				this.nonWhitespaceCharacterCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
				break;
			case 13:
				this.rowCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
				break;
			case 14:
				this.cellCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
				break;
			default:
				handled = false;
				break;
			}
			// The second switch repeats the first one's assignments, so a match by qualified name
			// sets the same field. A name found by neither lookup is silently ignored.
			if (!handled) {
				index = attributeNames.indexOf(qualifiedName(reader));
				switch (index) {
				case 0:
					this.pageCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
					break;
				case 1:
					this.tableCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
					break;
				case 2:
					this.drawCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
					break;
				case 3:
					this.imageCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
					break;
				case 4:
					this.oleObjectCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
					break;
				case 5:
					this.objectCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
					break;
				case 6:
					this.paragraphCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
					break;
				case 7:
					this.wordCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
					break;
				case 8:
					this.characterCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
					break;
				case 9:
					this.frameCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
					break;
				case 10:
					this.sentenceCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
					break;
				case 11:
					this.syllableCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
					break;
				case 12:
					this.nonWhitespaceCharacterCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
					break;
				case 13:
					this.rowCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
					break;
				case 14:
					this.cellCount = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
					break;
				}
			}
		}
		// Returns the reader from the last attribute to the element node, so that parseElement's
		// isEmptyElement and read() act on the element itself.
		reader.moveToElement();
	}

	/**
	 * All reading is handed to the inherited parseFrom, which receives the reader positioned at
	 * this element.
	 */
	public DocumentStatisticsElement(XmlReader reader) {
		parseFrom(reader);
	}

	/**
	 * Builds an instance without input through the inherited initDefaults rather than by setting
	 * the fields here.
	 */
	public DocumentStatisticsElement() {
		initDefaults();
	}

	// 4294967295 marks a count as unset
	@Override
	protected void reset() {
		this.pageCount = 4294967295L;
		this.tableCount = 4294967295L;
		this.drawCount = 4294967295L;
		this.imageCount = 4294967295L;
		this.oleObjectCount = 4294967295L;
		this.objectCount = 4294967295L;
		this.paragraphCount = 4294967295L;
		this.wordCount = 4294967295L;
		this.characterCount = 4294967295L;
		this.frameCount = 4294967295L;
		this.sentenceCount = 4294967295L;
		this.syllableCount = 4294967295L;
		this.nonWhitespaceCharacterCount = 4294967295L;
		this.rowCount = 4294967295L;
		this.cellCount = 4294967295L;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String elementName, UriMappingWriter writer, String namespaceUri) {
		writer.writeStartElement(elementName, namespaceUri, null);
		// The field is masked before the comparison, so only a count whose low 32 bits differ from
		// the unset marker is written. Attributes come out in this fixed order, whatever order
		// they were read in.
		if ((this.pageCount & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("meta:page-count", XmlValueConverter.uintToString(this.pageCount));
		if ((this.tableCount & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("meta:table-count", XmlValueConverter.uintToString(this.tableCount));
		if ((this.drawCount & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("meta:draw-count", XmlValueConverter.uintToString(this.drawCount));
		if ((this.imageCount & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("meta:image-count", XmlValueConverter.uintToString(this.imageCount));
		if ((this.oleObjectCount & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("meta:ole-object-count", XmlValueConverter.uintToString(this.oleObjectCount));
		if ((this.objectCount & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("meta:object-count", XmlValueConverter.uintToString(this.objectCount));
		if ((this.paragraphCount & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("meta:paragraph-count", XmlValueConverter.uintToString(this.paragraphCount));
		if ((this.wordCount & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("meta:word-count", XmlValueConverter.uintToString(this.wordCount));
		if ((this.characterCount & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("meta:character-count", XmlValueConverter.uintToString(this.characterCount));
		if ((this.frameCount & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("frame-count", XmlValueConverter.uintToString(this.frameCount));
		if ((this.sentenceCount & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("sentence-count", XmlValueConverter.uintToString(this.sentenceCount));
		if ((this.syllableCount & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("syllable-count", XmlValueConverter.uintToString(this.syllableCount));
		if ((this.nonWhitespaceCharacterCount & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("non-whitespace-character-count",
					XmlValueConverter.uintToString(this.nonWhitespaceCharacterCount));
		if ((this.rowCount & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("meta:row-count", XmlValueConverter.uintToString(this.rowCount));
		if ((this.cellCount & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("meta:cell-count", XmlValueConverter.uintToString(this.cellCount));
		writer.writeEndElement();
	}
}
