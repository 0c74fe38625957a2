/*
 * Reads and writes a blur effect that has a radius and a `grow` flag and no recognised children.
 * The radius is converted between EMUs in the XML and points in memory by the factor 12700; for
 * example, `rad`="25400" gives 2.0, and writing 2.0 gives back 25400. `writeElement` emits only
 * values that differ from the defaults, radius 0 and grow true.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class BlurElementData extends ElementBase3 {
	private double radius;
	private boolean grow;

	@Override
	protected void parseElement(XmlReader xr) {
		String blurChild = xr.getLocalName();
		readAttributes(xr);

		if (xr.isEmptyElement())
			return;

		boolean shouldSkip = false;

		while (((shouldSkip && !xr.isEof()) || xr.read())
				&& !(xr.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xr.getLocalName(), blurChild))) {

			shouldSkip = false;

			if (xr.getNodeType() != XmlReader.ELEMENT)
				continue;

			// No child element is recognised, so every child is skipped with its subtree.
			switch (attributeNames.indexOf(xr.getLocalName())) {
			default:
				xr.skip();
				shouldSkip = true;
				break;
			}

		}
	}

	private static final AttributeNameTable attributeNames = new AttributeNameTable("rad", "grow");

	private void readAttributes(XmlReader xr) {
		while (xr.moveToNextAttribute()) {
			if ("xmlns".equals(xr.getName())) continue;

			boolean processed = true;
			switch (attributeNames.indexOf(xr.getLocalName())) {
			case 0:
				// Converts EMUs to points; `rad`="12700" yields 1.0.
				radius = XmlValueConverter.parseDouble(xr.getValue()) / 12700.0;
				break;
			case 1:
				grow = XmlValueConverter.parseBoolean(xr.getValue());
				break;
			default:
				processed = false;
				break;
			}
			
			if (!processed) {
				int state = attributeNames.indexOf(qualifiedName(xr));
				
				switch (state) {
				case 0:
					radius = XmlValueConverter.parseDouble(xr.getValue()) / 12700.0;
					break;
				case 1:
					grow = XmlValueConverter.parseBoolean(xr.getValue());
					break;
				}
			}
			
		}

		xr.moveToElement();
	}

	public BlurElementData(XmlReader xr) {
		parseFrom(xr);
	}

	public BlurElementData() {
		initDefaults();
	}

	@Override
	protected void reset() {
		this.radius = 0;
		// With grow defaulting to true, only `grow`="0" is ever written.
		this.grow = true;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String _tagName, UriMappingWriter uw, String _encId) {		
		uw.writeStartElement(_tagName, _encId, null);
		
		// A zero radius is omitted, so an unset radius and an explicit 0 produce the same output.
		if (radius != 0) {
			// Multiplies back to EMUs and rounds to a whole number before formatting, so 1.5
			// points becomes 19050.
			uw.writeUriAttribute("rad", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(radius * 12700), 14)));
		}

		if (!grow) {
			uw.writeUriAttribute("grow", grow ? "1" : "0");
		}		
		
		uw.writeEndElement();
	}

	/**
	 * Has no members beyond those of `DelegateBase`.
	 */
	abstract public static class BlurSetter extends DelegateBase
	{
	}
	
	abstract public static class BlurAdder extends DelegateBase
	{
		abstract public BlurElementData add();
	}
	
	public final double getRadius() {
		return radius;
	}

	public final void setRadius(double value) {
		radius = value;
	}

	public final boolean isGrow() {
		return grow;
	}

	public final void setGrow(boolean value) {
		grow = value;
	}

}
