package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * Holds an x and a y coordinate. They are read from x and y child elements and written back as x
 * and y attributes.
 */
public class PointParser extends ElementBase3 {
	private double pointX;
	private double pointY;

	@Override
	/**
	 * Parses node content.
	 */
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean mark = false;
		// after a skip the reader already stands on the next node
		while (mark && !reader.isEof() || reader.read()) {
			mark = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
				break;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;
			switch (attrNames.indexOf(reader.getLocalName())) {
			// x
			case 0:
				// Moves to the node after the x start tag, which is expected to be its text. For
				// an empty x, or a comment placed first, parseDouble receives another node's
				// value.
				reader.read();
				pointX = parseDouble(reader.getValue());
				break;
			// y
			case 1:
				reader.read();
				pointY = parseDouble(reader.getValue());
				break;
			default:
				reader.skip();
				mark = true;
				break;
			}
		}
	}

	private static final AttributeNameTable attrNames = new AttributeNameTable(//
			"x", //$NON-NLS-1$
			"y" //$NON-NLS-1$
	);

	private void parseAttributes(XmlReader reader) {
	}

	/**
	 * Creates and parses node.
	 * 
	 * @param reader
	 *            Xml reader to read data from.
	 */
	public PointParser(XmlReader reader) {
		parseFrom(reader);
	}

	/**
	 * Creates node but doesn't parse.
	 */
	public PointParser() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// NaN marks a coordinate that was never read or set, which keeps it distinct from a real
		// 0.
		pointX = Double.NaN;
		pointY = Double.NaN;

	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	/**
	 * Writes data to new node.
	 * 
	 * @param prefix
	 *            Namespace prefix.
	 * @param writer
	 *            XML markup writer.
	 * @param localName
	 *            The local name of the element.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// Both attributes are written from the fields as they stand, including NaN when a
		// coordinate is unset.
		writeTextElement("cdr", writer, "x", XmlValueConverter.doubleToString(pointX), false); //$NON-NLS-1$ //$NON-NLS-2$
		writeTextElement("cdr", writer, "y", XmlValueConverter.doubleToString(pointY), false); //$NON-NLS-1$ //$NON-NLS-2$
		writer.writeEndElement();
	}

	/**
	 * Gets the x coordinate.
	 */
	public final double getPointX() {
		return pointX;
	}

	/**
	 * Sets the x coordinate.
	 */
	public final void setPointX(double value) {
		this.pointX = value;
	}

	/**
	 * Gets the y coordinate.
	 */
	public final double getPointY() {
		return pointY;
	}

	/**
	 * Sets the y coordinate.
	 */
	public final void setPointY(double value) {
		this.pointY = value;
	}
}
