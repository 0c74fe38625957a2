/*
 * Reads four optional attributes (max, min, majorUnit, minorUnit) from the current element as raw
 * strings and writes them back as attributes. The reader constructor hands the reader to
 * parseFrom, and the no-argument constructor calls initDefaults. parseElement reads the attributes
 * first, then walks to the matching end tag and skips every child element. writeElement emits only
 * the attributes that are non-null, so a value left unset or set to null is dropped on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AxisScalingParser extends ElementBase3 {
	/**
	 * Each value stays null until read or set, and null means the attribute is left out by
	 * writeElement.
	 */
	private String max;
	private String min;
	private String majorUnit;
	private String minorUnit;

	/**
	 * The index order 0 to 3 is what both switches in readAttributes dispatch on, so reordering
	 * these names would store values in the wrong fields.
	 */
	private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable("max", "min",
			"majorUnit", "minorUnit");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		// An empty element has no children and no end tag, so looping here would read past it into
		// the following sibling.
		if (reader.isEmptyElement())
			return;
		boolean declareMissed = false;
		// after skipping an unknown child the reader already stands on the next node
		while ((declareMissed && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName))) {
			// Cleared each pass so the next pass calls read() again unless this pass skipped a
			// child.
			declareMissed = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// The only case is default, so every child element is skipped, even one named max
				// or min.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
				default:
					reader.skip();
					declareMissed = true;
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not data and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean known = true;
			// First lookup is by getName. If that name is not in the table, getAttributeName is
			// tried against the same indices. A repeated attribute overwrites the earlier one, so
			// the last value wins.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
			case 0:
				max = reader.getValue();
				break;
			case 1:
				min = reader.getValue();
				break;
			case 2:
				majorUnit = reader.getValue();
				break;
			case 3:
				minorUnit = reader.getValue();
				break;
			default:
				known = false;
			}
			if (!known)
				switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader))) {
				case 0:
					max = reader.getValue();
					break;
				case 1:
					min = reader.getValue();
					break;
				case 2:
					majorUnit = reader.getValue();
					break;
				case 3:
					minorUnit = reader.getValue();
					break;
				}
		}
		// Returns the reader from the last attribute to the element node itself, which the
		// isEmptyElement check in parseElement depends on.
		reader.moveToElement();
	}

	public AxisScalingParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public AxisScalingParser() {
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

	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name) {
		// The start tag uses the caller's prefix and name with no namespace URI, and the
		// attributes below are written unprefixed.
		writer.writeStartElement(prefix, name, null);
		if (max != null) {
			writer.writeUriAttribute("max", max);
		}
		if (min != null) {
			writer.writeUriAttribute("min", min);
		}
		if (majorUnit != null) {
			writer.writeUriAttribute("majorUnit", majorUnit);
		}
		if (minorUnit != null) {
			writer.writeUriAttribute("minorUnit", minorUnit);
		}
		writer.writeEndElement();
	}

	public final String getMax() {
		return max;
	}

	public final void setMax(String value) {
		max = value;
	}

	public final String getMin() {
		return min;
	}

	public final void setMin(String value) {
		min = value;
	}

	public final String getMajorUnit() {
		return majorUnit;
	}

	public final void setMajorUnit(String value) {
		majorUnit = value;
	}

	public final String getMinorUnit() {
		return minorUnit;
	}

	public final void setMinorUnit(String value) {
		minorUnit = value;
	}
}
