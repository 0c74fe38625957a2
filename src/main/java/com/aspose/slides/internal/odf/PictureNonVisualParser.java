/*
 * Parses and writes a picture's non-visual properties. These are three children: cNvPr, cNvPicPr
 * and nvPr, each handled by its own parser class and exposed through the NonVisualBase getters.
 * Children are matched by name in any order, and unknown ones are skipped. createChildren fills
 * all three with empty instances. writeElement writes each one without a null check, always in the
 * order cNvPr, cNvPicPr, nvPr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PictureNonVisualParser extends NonVisualBase {

	@Override
	protected void parseElement(XmlReader reader) {

		final String elementName = reader.getLocalName();

		parseAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipRead = false;

		// skipRead is set only after skip(), which already advanced the reader, so read() is not
		// called that time.
		while (((skipRead) && (!reader.isEof())) || reader.read()) {
			skipRead = false;

			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
				break;
			}

			if (reader.getNodeType() != XmlReader.ELEMENT) {
				continue;
			}

			String localName = reader.getLocalName();
			// Index 0 is cNvPr, 1 is cNvPicPr, 2 is nvPr. A repeated child replaces the earlier
			// parser.
			switch (childNames.lookup(localName)) {

			case 0:

				cNvPr = new NonVisualDrawingPropsParser(reader);
				break;

			case 1:

				cNvPicPr = new NonVisualPictureProps(reader);
				break;

			case 2:

				nvPr = new NvDrawingPropsParser(reader);
				break;

			default:

				reader.skip();
				skipRead = true;
				break;
			}

		}
	}

	private void parseAttributes(XmlReader reader) {
	}

	public PictureNonVisualParser(XmlReader reader) {
		parseFrom(reader);
	}

	public PictureNonVisualParser() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
		// These defaults matter because writeElement dereferences all three fields.
		this.cNvPr = new NonVisualDrawingPropsParser();
		this.cNvPicPr = new NonVisualPictureProps();
		this.nvPr = new NvDrawingPropsParser();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// The order here is fixed whatever order the children had when parsed.
		cNvPr.writeElement("p", writer, "cNvPr");
		cNvPicPr.writeElement("p", writer, "cNvPicPr");
		nvPr.writeElement("p", writer, "nvPr");
		writer.writeEndElement();
	}

	@Override
	public NonVisualDrawingPropsParser getCNvPr() {
		return cNvPr;
	}

	@Override
	public NonVisualPictureProps getCNvPicPr() {
		return cNvPicPr;
	}

	@Override
	public NvDrawingPropsParser getNvPr() {
		return nvPr;
	}

	private NonVisualDrawingPropsParser cNvPr;
	private NonVisualPictureProps cNvPicPr;
	private NvDrawingPropsParser nvPr;

	/**
	 * Name positions are the case labels in parseElement.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("cNvPr", "cNvPicPr", "nvPr");
}
