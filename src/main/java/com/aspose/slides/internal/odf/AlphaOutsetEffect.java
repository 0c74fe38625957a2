/*
 * Models the a:alphaOutset element, whose only data is a radius. The radius is held in points and
 * read from and written to the rad attribute in EMUs. Parsing reads the attributes first and then
 * passes over any child elements without keeping them, so only the radius survives a read and
 * write back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * a:alphaOutset, grows or shrinks the alpha mask by a radius. The radius is kept in points and
 * stored as EMUs in XML, at 12700 EMU per point, as in {@link BlurElementData}.
 */
public class AlphaOutsetEffect extends ElementBase3 {
	private double radius;

	private static final AttributeNameTable attributeNames = new AttributeNameTable("rad");

	@Override
	protected void parseElement(XmlReader xr) {
		String name = xr.getLocalName();
		readAttributes(xr);

		if (xr.isEmptyElement())
			return;

		boolean shouldSkip = false;

		while (((shouldSkip && !xr.isEof()) || xr.read())
				&& !(xr.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xr.getLocalName(), name))) {
			shouldSkip = false;

			if (xr.getNodeType() != XmlReader.ELEMENT)
				continue;

			xr.skip();
			shouldSkip = true;
		}
	}

	private void readAttributes(XmlReader xr) {
		while (xr.moveToNextAttribute()) {
			// Namespace declarations are attributes too and are passed over.
			if ("xmlns".equals(xr.getName())) continue;

			// The table holds only "rad", so index 0 means a match, whether by local name or by
			// the name qualifiedName gives.
			if (attributeNames.indexOf(xr.getLocalName()) == 0
					|| attributeNames.indexOf(qualifiedName(xr)) == 0)
				radius = XmlValueConverter.parseDouble(xr.getValue()) / 12700.0;
		}

		// Returns the reader from the last attribute to the element, so isEmptyElement and read
		// work from the element itself.
		xr.moveToElement();
	}

	public AlphaOutsetEffect(XmlReader xr) {
		parseFrom(xr);
	}

	public AlphaOutsetEffect() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// The schema default of rad is 0; writeElement omits it then.
		this.radius = 0;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter uw, String localName) {
		uw.writeStartElement(prefix, localName, null);

		if (radius != 0)
			uw.writeUriAttribute("rad", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(radius * 12700), 14)));

		uw.writeEndElement();
	}
}
