/*
 * Holds an inner shadow effect: blur radius, distance, direction, and at most one color child of
 * six possible kinds. Parsing reads the three attributes and scales them down from the stored
 * integers, then builds the color from whichever known color element appears. writeElement scales
 * the numbers back, omits zero values, and writes the color under its recorded name. A color can
 * also be built empty through the factory returned by getColorCreator, which calls createColor.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class InnerShadowEffectElement extends ElementBase3 {
	@Override
	protected void parseElement(XmlReader reader) {
		String localName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipped = false;
		// after a skip the reader already stands on the next node, so it is only read when nothing was skipped;
		// node type 15 is an end element, 1 an element
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), localName))) {
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// Indices 0–5 of colorKinds are the color element names. Each case stores the
				// parsed color together with its element name, so writeElement can pick the
				// matching cast later. A second color element overwrites the first here, unlike
				// createColor, which throws.
				switch (colorKinds.indexOf(reader.getLocalName())) {
				case 0: {
					color = (new NamedValue("scrgbClr", new RgbColorData(reader)));
					break;
				}
				case 1: {
					color = (new NamedValue("srgbClr", new SrgbColor(reader)));
					break;
				}
				case 2: {
					color = (new NamedValue("hslClr", new HslColorElement(reader)));
					break;
				}
				case 3: {
					color = (new NamedValue("sysClr", new SysColor(reader)));
					break;
				}
				case 4: {
					color = (new NamedValue("schemeClr", new SchemeColor(reader)));
					break;
				}
				case 5: {
					color = (new NamedValue("prstClr", new ColorTransformList(reader)));
					break;
				}
				default: {
					reader.skip();
					skipped = true;
				}
				}
			}
		}
	}
	
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean isAttributeMatched = true;
			switch (colorKinds.indexOf(reader.getName())) {
			case 6: {
				// The stored value is the attribute divided by 12700, so blurRad="63500" gives
				// 5.0; writeElement multiplies back.
				blurRadius = XmlValueConverter.parseDouble(reader.getValue()) / 12700.;
				break;
			}
			case 7: {
				distance = XmlValueConverter.parseDouble(reader.getValue()) / 12700.;
				break;
			}
			case 8: {
				// dir must parse as an int and is divided by 60000 as a float, so 5400000 gives
				// 90.0.
				direction = XmlValueConverter.parseInt(reader.getValue()) / 60000.f;
				break;
			}
			default: {
				isAttributeMatched = false;
			}
			}
			if (!isAttributeMatched) {
				// This fallback lookup with qualifiedName(reader) runs only when the plain name
				// misses; any other attribute is ignored.
				switch (colorKinds.indexOf(qualifiedName(reader))) {
				case 6: {
					blurRadius = XmlValueConverter.parseDouble(reader.getValue()) / 12700.;
					break;
				}
				case 7: {
					distance = XmlValueConverter.parseDouble(reader.getValue()) / 12700.;
					break;
				}
				case 8: {
					direction = XmlValueConverter.parseInt(reader.getValue()) / 60000.f;
					break;
				}
				}
			}
		}
		reader.moveToElement();
	}
	
	public static abstract class InnerShadowDelegate extends Delegate {
	}
	
	public static abstract class InnerShadowColorCreator extends Delegate {
		public abstract InnerShadowEffectElement create();
	}
	
	public InnerShadowEffectElement(XmlReader reader) {
		parseFrom(reader);
	}
	
	public InnerShadowEffectElement() {
		initDefaults();
	}
	
	@Override
	protected void reset() {
		// Zero also means absent to writeElement, which skips zero values, so an explicit 0 in the
		// input is not written back.
		blurRadius = 0.0;
		distance = 0.0;
		direction = 0.0f;
	}
	
	@Override
	protected void initDelegates() {
		colorCreator = new NamedValue.Factory() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_InnerShadowEffectElementData.AddColorInternal(System.String)";
			}
			
			@Override
			public NamedValue create(String name) {
				return InnerShadowEffectElement.this.createColor(name);
			}
		};
	}
	
	@Override
	protected void createChildren() {
	}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elemName) {
		writer.writeStartElement(prefix, elemName, null);
		// The value is multiplied back by 12700 and rounded to a whole number, so 2.5 is written
		// as blurRad="31750"; dist below works the same way.
		if (blurRadius != 0.0)
			writer.writeUriAttribute("blurRad", XmlValueConverter.longToString(TypeCasts
					.toInt64(SystemMath.round(blurRadius * 12700.0), 14)));
		if (distance != 0.0)
			writer.writeUriAttribute("dist", XmlValueConverter.longToString(TypeCasts
					.toInt64(SystemMath.round(distance * 12700.0), 14)));
		// Direction is scaled by 60000 in float arithmetic before rounding, so 45.5f is written as
		// dir="2730000".
		if (direction != 0.0f)
			writer.writeUriAttribute("dir", XmlValueConverter.intToString(TypeCasts
					.toInt32(SystemMath.round(direction * 60000.0f), 14)));
		if (color != null) {
			// The name was fixed by parseElement or createColor to one of indices 0–5, which ties
			// it to the value's type; a name outside that range writes nothing.
			switch (colorKinds.indexOf(color.getName())) {
			case 0: {
				((RgbColorData) color.getValue()).writeElement("a", writer, color.getName());
				break;
			}
			case 1: {
				((SrgbColor) color.getValue()).writeElement("a", writer, color.getName());
				break;
			}
			case 2: {
				((HslColorElement) color.getValue()).writeElement("a", writer, color.getName());
				break;
			}
			case 3: {
				((SysColor) color.getValue()).writeElement("a", writer, color.getName());
				break;
			}
			case 4: {
				((SchemeColor) color.getValue()).writeElement("a", writer, color.getName());
				break;
			}
			case 5: {
				((ColorTransformList) color.getValue()).writeElement("a", writer, color.getName());
				break;
			}
			}
		}
		writer.writeEndElement();
	}
	
	
	private double blurRadius;
	private double distance;
	private float direction;
	private NamedValue.Factory colorCreator;
	private NamedValue color;
	
	
	
	public final NamedValue.Factory getColorCreator() {
		return colorCreator;
	}
	
	private NamedValue createColor(String elemName) {
		// Only one color is allowed per element, whether the first one came from parsing or from
		// an earlier call.
		if (color != null)
			throw new Exception("Color already is initialized.");
		switch (colorKinds.indexOf(elemName)) {
		case 0: {
			color = new NamedValue("scrgbClr", new RgbColorData());
			break;
		}
		case 1: {
			color = new NamedValue("srgbClr", new SrgbColor());
			break;
		}
		case 2: {
			color = new NamedValue("hslClr", new HslColorElement());
			break;
		}
		case 3: {
			color = new NamedValue("sysClr", new SysColor());
			break;
		}
		case 4: {
			color = new NamedValue("schemeClr", new SchemeColor());
			break;
		}
		case 5: {
			color = new NamedValue("prstClr", new ColorTransformList());
			break;
		}
		default: {
			// Names outside 0–5 are rejected, including the attribute names at 6–8.
			throw new Exception(StringHelper.concat("Wrong element: ", elemName));
		}
		}
		return color;
	}
	
	/**
	 * One table serves both lookups: positions 0–5 are color element names and 6–8 are attribute
	 * names, and the switches above depend on this order.
	 */
	private static final AttributeNameTable colorKinds = new AttributeNameTable("scrgbClr", "srgbClr", "hslClr",
			"sysClr", "schemeClr", "prstClr", "blurRad", "dist", "dir");
	public final double getBlurRadius() {
		return blurRadius;
	}
	public final void setBlurRadius(double value) {
		blurRadius = value;
	}
	
	public final double getDistance() {
		return distance;
	}
	public final void setDistance(double value) {
		distance = value;
	}
	
	public final float getDirection() {
		return direction;
	}
	public final void setDirection(float value) {
		direction = value;
	}
	
	public final NamedValue getColor() {
		return color;
	}
}
