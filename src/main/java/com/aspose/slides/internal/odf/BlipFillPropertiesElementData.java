/*
 * Reads and writes a DrawingML `blipFill` element: the attributes `dpi` and `rotWithShape`, an
 * optional blip, an optional `srcRect` and a single fill mode, either tile or stretch, held as a
 * `NamedValue`. Parsing and writing share `fillModeNames`, whose positions 0–3 are child elements
 * and 4–5 are attributes. The add delegates create each child only once and throw on a second
 * request, while parsing simply overwrites. Unset attributes use all-ones sentinels so that
 * `writeElement` can leave them out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class BlipFillPropertiesElementData extends ElementBase3 {
	/**
	 * An unsigned 32-bit value held in a long; 0xFFFFFFFF means unset and is not written.
	 */
	private long dpi;
	/**
	 * A tri-state byte: (byte)0xFF means unset, and any other value is written as "1" when it
	 * equals 1 and "0" otherwise.
	 */
	private byte rotWithShape;
	private BlipElementData blip;
	private RectOffset srcRect;
	/**
	 * The name, "tile" or "stretch", selects the cast used in `writeElement`.
	 */
	private NamedValue fillMode;
	private BlipElementData.BlipAdder blipAdder;
	private BlipElementData.BlipSetter blipSetter;
	private RectOffset.Factory srcRectAdder;
	private RectOffset.Builder srcRectSetter;
	private NamedValue.Factory fillModeAdder;

	@Override
	protected void parseElement(XmlReader xr) {
		String fillName = xr.getLocalName();
		readAttributes(xr);

		if (xr.isEmptyElement())
			return;

		boolean shouldSkip = false;

		// Same loop as in blip parsing: `shouldSkip` avoids a second `read()` after `skip()`, and
		// the loop ends at the end tag named `fillName`.
		while (((shouldSkip && !xr.isEof()) || xr.read())
				&& !(xr.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xr.getLocalName(), fillName))) {

			shouldSkip = false;

			if (xr.getNodeType() != XmlReader.ELEMENT)
				continue;

			switch (fillModeNames.indexOf(xr.getLocalName())) {
			case 0:
				blip = new BlipElementData(xr);
				break;
			case 1:
				srcRect = new RectOffset(xr);
				break;
			case 2:
				// If both tile and stretch appear, the later one replaces the earlier.
				fillMode = new NamedValue("tile", new OutlineSource(xr));
				break;
			case 3:
				fillMode = new NamedValue("stretch", new StretchInfo(xr));
				break;
			default:
				xr.skip();
				shouldSkip = true;
				break;
			}

		}
	}

	/**
	 * Indices 0–3 are child elements and 4–5 attributes; these positions are hard-coded in every
	 * switch of this class.
	 */
	private static final AttributeNameTable fillModeNames = new AttributeNameTable(
			"blip", "srcRect", "tile", "stretch", "dpi", "rotWithShape");

	private void readAttributes(XmlReader xr) {
		while (xr.moveToNextAttribute()) {
			if ("xmlns".equals(xr.getName())) continue;

			boolean processed = true;
			switch (fillModeNames.indexOf(xr.getLocalName())) {
			case 4:
				// The mask keeps the low 32 bits, so "-1" parses to -1 and becomes 4294967295, the
				// unset sentinel, and is therefore not written back.
				dpi = XmlValueConverter.parseLong(xr.getValue()) & 0xFFFFFFFFL;
				break;
			case 5:
				rotWithShape = parseTriState(xr.getValue());
				break;
			default:
				processed = false;
				break;
			}
			
			if (!processed) {
				// Retries the lookup with `qualifiedName(xr)` when the local name matched neither
				// attribute.
				int state = fillModeNames.indexOf(qualifiedName(xr));
				
				switch (state) {
				case 4:
					dpi = XmlValueConverter.parseLong(xr.getValue()) & 0xFFFFFFFFL;
					break;
				case 5:
					rotWithShape = parseTriState(xr.getValue());
					break;
				}
			}
			
		}

		xr.moveToElement();
	}

	public BlipFillPropertiesElementData(XmlReader xr) {
		parseFrom(xr);
	}

	public BlipFillPropertiesElementData() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Only the attribute sentinels are set here; the blip, `srcRect` and fill mode are not
		// touched.
		this.dpi = 0xFFFFFFFFL;
		this.rotWithShape = (byte) 0xFF;
	}

	@Override
	protected void initDelegates() {
		blipAdder = new BlipElementData.BlipAdder() {
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.AddBlipInternal()";
			}

			public BlipElementData add() {
				return createBlip();
			}
		};
		blipSetter = new BlipElementData.BlipSetter() {
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.SetBlipInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipElementData)";
			}
		};
		srcRectAdder = new RectOffset.Factory() {
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.AddSrcRectInternal()";
			}

			public RectOffset create() {
				return createSrcRect();
			}
		};
		srcRectSetter = new RectOffset.Builder() {
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.SetSrcRectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RelativeRectElementData)";
			}
		};
		fillModeAdder = new NamedValue.Factory() {
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.AddFillModePropertiesInternal(System.String)";
			}

            public NamedValue create(String name) {
                return createFillMode(name);
            }
        };

	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String _tagName, UriMappingWriter uw, String _encId) {		
		if (!"a".equals(uw.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
			uw.writeStartElement(_tagName, _encId, "http://schemas.openxmlformats.org/drawingml/2006/main");
		} else {
			uw.writeStartElement(_tagName, _encId, null);
		}
		
		// The value is masked before comparing, so only the low 32 bits decide whether `dpi`
		// counts as set.
		if ((dpi & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
			uw.writeUriAttribute("dpi", XmlValueConverter.uintToString(dpi));
		}

		if (rotWithShape != (byte)0xFF) {
			uw.writeUriAttribute("rotWithShape", rotWithShape == 1 ? "1" : "0");
		}
		
		// Children are written in the order blip, `srcRect`, fill mode.
		if (blip != null) {
			blip.writeElement("a", uw, "blip");
		}

		if (srcRect != null) {
			srcRect.writeElement("a", uw, "srcRect");
		}

		if (fillMode != null) {
			switch (fillModeNames.indexOf(fillMode.getName())) {
			case 2:
				((OutlineSource)fillMode.getValue()).writeElement("a", uw, fillMode.getName());
				break;
			case 3:
				((StretchInfo)fillMode.getValue()).writeElement("a", uw, fillMode.getName());
				break;
			default:
				break;
			}
		}
		
		uw.writeEndElement();
	}

	public final BlipElementData.BlipAdder getBlipAdder() {
		return blipAdder;
	}

	/**
	 * Creates the single blip; a second request throws instead of replacing it.
	 */
	private BlipElementData createBlip() {
		if (blip != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <blip> element can be added.");
		}

		blip = new BlipElementData();
		return blip;
	}

	public final RectOffset.Factory getSrcRectAdder() {
		return srcRectAdder;
	}

	private RectOffset createSrcRect() {
		if (srcRect != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <srcRect> element can be added.");
		}

		srcRect = new RectOffset();
		return srcRect;
	}

	public final NamedValue.Factory getFillModeAdder() {
		return fillModeAdder;
	}

	/**
	 * The existing-mode check runs before the name switch, so a second call throws whichever name
	 * is given, and tile and stretch exclude each other. Names other than "tile" or "stretch"
	 * throw.
	 */
	private NamedValue createFillMode(String name) {
		if (fillMode != null) {
			throw new com.aspose.slides.exceptions.Exception("FillModeProperties already is initialized.");
		}

		switch (fillModeNames.indexOf(name)) {
		case 2:
			fillMode = new NamedValue("tile", new OutlineSource());
			break;
		case 3:
			fillMode = new NamedValue("stretch", new StretchInfo());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(
					StringHelper.concat4("Wrong element: ", name));
		}

		return fillMode;
	}

	public final long getDpi() {
		return dpi;
	}

	public final void setDpi(long value) {
		dpi = value;
	}

	public final byte getRotWithShape() {
		return rotWithShape;
	}

	public final void setRotWithShape(byte value) {
		rotWithShape = value;
	}

	public final BlipElementData getBlip() {
		return blip;
	}

	public final RectOffset getSrcRect() {
		return srcRect;
	}

	public final NamedValue getFillMode() {
		return fillMode;
	}

}
