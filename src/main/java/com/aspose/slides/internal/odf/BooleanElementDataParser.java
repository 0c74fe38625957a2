package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The Class BooleanElementDataParser.
 */
public class BooleanElementDataParser extends ElementBase3 {

	/**
	 * The Class Setter.
	 */
	public abstract static class Setter extends com.aspose.slides.ms.System.DelegateBase {
	}

	/**
	 * The Class Getter.
	 */
	public abstract static class Getter extends com.aspose.slides.ms.System.DelegateBase {
		
		/**
		 * Invokes the delegate.
		 *
		 * @return the boolean element data parser
		 */
		public abstract BooleanElementDataParser get();
	}

	/** The value. */
	private byte value;

	/** Parses the element content. */
	@Override
	protected void parseElement(XmlReader reader) {
		// The element's name is kept so that the loop below stops only at a type-15 node with this
		// same name.
		String elementName = reader.getName();
		readValAttribute(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// after a skip the reader already stands on the next node, so only the end of input is checked
		boolean headerRead = false;
		while ((headerRead && !reader.isEof()) || reader.read()) {
			headerRead = false;

			if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.areEqual(reader.getName(), elementName)) {
				break;
			}

			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// The name table holds only "val", so every child element falls to the default
				// case and is skipped. This element keeps no children.
				switch (elementNames.indexOf(reader.getName())) {
				default: {
					reader.skip();
					headerRead = true;
				}
				}
			}
		}
	}

	/**
	 * Read val attribute.
	 *
	 * @param reader
	 *            the reader
	 */
	private void readValAttribute(XmlReader reader) {
		// Each attribute is looked up first by one name form and then by its qualified name. A
		// match at index 0 ("val") is parsed into value, and a later match overwrites an earlier
		// one.
		while (reader.moveToNextAttribute()) {
			String ns = reader.getPrefix();
			// Attributes with "xmlns" here are skipped before any lookup.
			if ("xmlns".equals(ns)) {
				continue;
			}

			boolean processed = true;

			switch (elementNames.indexOf(reader.getName())) {
			case 0: {
				value = com.aspose.slides.ms.System.Xml.XmlConvert.toByte(reader.getValue());
				break;
			}

			default: {
				processed = false;
				break;
			}
			}

			if (!processed) {
				switch (elementNames.indexOf(qualifiedName(reader))) {
				case 0: {
					value = com.aspose.slides.ms.System.Xml.XmlConvert.toByte(reader.getValue());
					break;
				}

				default: {
					break;
				}
				}
			}
		}

		reader.moveToElement();
	}

	/** The Constant elementNames. */
	private static final AttributeNameTable elementNames = new AttributeNameTable(

			"val"

	);

	/**
	 * Instantiates a new boolean element data parser.
	 *
	 * @param reader
	 *            the reader
	 */
	public BooleanElementDataParser(XmlReader reader) {
		parseFrom(reader);
	}

	/**
	 * Instantiates a new boolean element data parser.
	 */
	public BooleanElementDataParser() {
		initDefaults();
	}

	/** Creates the child collections; this element has none. */
	@Override
	protected void reset() {
	}

	/** Creates the delegates; this element has none. */
	@Override
	protected void initDelegates() {
	}

	/** Sets the default children; this element has none. */
	@Override
	protected void createChildren() {
	}

	/** Writes the element with its val attribute. */
	@Override
	public void writeElement(String ns, UriMappingWriter w, String localName) {

		w.writeStartElement(ns, localName, null);
		// The attribute is always written, so an element that was never parsed or set writes the
		// default byte 0.
		w.writeAttributeString("val", com.aspose.slides.ms.System.Xml.XmlConvert.fromByte(value));

		w.writeEndElement();
	}

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	public final byte getValue() {
		return value;
	}

	/**
	 * Sets the value.
	 *
	 * @param value
	 *            the new value
	 */
	public final void setValue(byte value) {
		this.value = value;
	}
}
