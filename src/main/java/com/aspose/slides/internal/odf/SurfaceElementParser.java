/*
 * Holds up to four optional children, thickness, spPr, pictureOptions and extLst, and moves them
 * between XML and objects. parseElement hands each known child to its own parser by its index in
 * childNames and skips any other child. Factory delegates call createX methods that throw if that
 * child exists already. The spPr, pictureOptions and extLst setter delegates replace the child
 * directly. writeElement emits only the non-null children, always in the order thickness, spPr,
 * pictureOptions, extLst, with the c prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class SurfaceElementParser extends ElementBase3 {
	/**
	 * All four children start as null, since createChildren builds nothing, and each is written
	 * only when present.
	 */
	private UnsignedIntParser thickness; 

	private ShapePropertiesData spPr; 

	private PictureOptionsElement pictureOptions; 

	private ExtensionListElement extLst; 

	/**
	 * Each field holds a delegate built in initDelegates with a fixed id from getDelegateId; the
	 * factory delegates call the matching createX method.
	 */
	private UnsignedIntParser.Adder thicknessFactory;
	private UnsignedIntParser.Holder thicknessSetter;
	private ShapePropertiesData.Factory spPrFactory;
	private ShapePropertiesData.Setter spPrSetter;
	private ShapeFillSource.DocumentFactory pictureOptionsFactory;
	private ShapeFillSource.DocumentSetter pictureOptionsSetter;
	private ElementBase2.ElementSupplier extLstFactory;
	private ElementBase2.ElementSetter extLstSetter;

	@Override
	protected void parseElement(XmlReader reader) {
		// Matched against end tags so the loop stops only at this element's own closing tag.
		String qname = reader.getName();
		parseAttributes(reader);

		// When isEmptyElement reports true there is no child content, so return before the loop.
		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipRead = false;

		// After a child that leaves the reader on the next node, read on only if not at the end; stop at this element's end tag.
		while ((skipRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), qname))) {
			// Reset on each pass; the skip branch and the pictureOptions branch set it again.
			skipRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// Indexes follow childNames: 0 thickness, 1 spPr, 2 pictureOptions, 3 extLst;
				// anything else falls to default.
				int index = childNames.indexOf(
						reader.getName());
				switch (index) {
					case 0:
						// A second thickness child during parsing replaces the first without
						// error; only createThickness rejects duplicates.
						thickness = new UnsignedIntParser(reader);
						break;
					case 1:
						spPr = new ShapePropertiesData(reader);
						break;
					case 2:
						pictureOptions = new PictureOptionsElement(reader);
						// Set so the next pass reuses the node this child parser stopped on
						// instead of calling read again.
						skipRead = true;
						break;
					case 3:
						// Like thickness and spPr, this leaves skipRead false, so the next pass
						// calls read.
						extLst = new ExtensionListElement(reader);
						break;
					// Unrecognised children are not stored. skip consumes them, and skipRead
					// keeps the loop from stepping past the node it lands on.
					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}

	/**
	 * No attributes are defined for this element, so nothing is read.
	 */
	private void parseAttributes(XmlReader reader) {
	}

	public SurfaceElementParser(XmlReader reader) {
		parseFrom(reader);
	}

	public SurfaceElementParser() {
		initDefaults();
	}

	/**
	 * No fields hold scalar values, so there is nothing to restore.
	 */
	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
		thicknessFactory = new UnsignedIntParser.Adder() {
			@Override
			public String getDelegateId() {
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.AddThicknessInternal()";
			}

			@Override
			public UnsignedIntParser create() {
				return createThickness();
			}
		};
		// Overrides only getDelegateId, so this delegate carries an id but performs no assignment.
		thicknessSetter = new UnsignedIntParser.Holder() {
			@Override
			public String getDelegateId() {
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.SetThicknessInternal(" +
								"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UnsignedIntElementData)";
			}
		};
		spPrFactory = new ShapePropertiesData.Factory() {
			@Override
			public String getDelegateId() {
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.AddSpPrInternal()";
			}

			@Override
			public ShapePropertiesData create() {
				return createSpPr();
			}
		};
		// Replaces spPr even when one is already present, whereas spPrFactory throws in that case.
		spPrSetter = new ShapePropertiesData.Setter() {
			@Override
			public String getDelegateId() {
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.SetSpPrInternal(" +
								"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}
			@Override
			public void apply(ShapePropertiesData value) {
				setSpPr(value);
			}
		};
		// Typed through ShapeFillSource: createPictureOptions returns a PictureOptionsElement
		// under that type, and the setter casts it back.
		pictureOptionsFactory = new ShapeFillSource.DocumentFactory() {
			@Override
			public String getDelegateId() {
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.AddPictureOptionsInternal()";
			}

			@Override
			public ShapeFillSource invoke() {
				return createPictureOptions();
			}
		};
		pictureOptionsSetter = new ShapeFillSource.DocumentSetter() {
			@Override
			public String getDelegateId() {
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.SetPictureOptionsInternal(" +
								"Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedXmlDocumentElementDataParser)";
			}
			@Override
			public void invoke(ShapeFillSource value) {
				setPictureOptions(value);
			}
		};
		extLstFactory = new ElementBase2.ElementSupplier() {
			@Override
			public String getDelegateId() {
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.AddExtLstInternal()";
			}
			@Override
			public ElementBase2 get() {
				return createExtLst();
			}
		};
		extLstSetter = new ElementBase2.ElementSetter() {
			@Override
			public String getDelegateId() {
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.SetExtLstInternal(" +
								"Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			@Override
			public void set(ElementBase2 elementBase) {
				setExtLst(elementBase);
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name) {
		// Children come out in the fixed order thickness, spPr, pictureOptions, extLst, whatever
		// their order in the source.
		writer.writeStartElement(prefix, name, null);

		if (thickness != null) {
			thickness.writeElement("c", writer, "thickness");
		}

		if (spPr != null) {
			spPr.writeElement("c", writer, "spPr");
		}

		if (pictureOptions != null) {
			pictureOptions.writeElement("c", writer, "pictureOptions");
		}

		if (extLst != null) {
			extLst.writeElement("c", writer, "extLst");
		}

		writer.writeEndElement();

	}

	public final UnsignedIntParser.Adder getThicknessFactory() {
		return thicknessFactory;
	}

	private UnsignedIntParser createThickness() {
		if (thickness != null) {
			// Example: with a thickness already parsed from XML, calling this factory throws
			// instead of replacing it.
			throw new Exception("Only one <thickness> element can be added.");
		}
		thickness = new UnsignedIntParser();
		return thickness;
	}

	public final ShapePropertiesData.Factory getSpPrFactory() {
		return spPrFactory;
	}

	private ShapePropertiesData createSpPr() {
		if (spPr != null) {
			throw new Exception("Only one <spPr> element can be added.");
		}
		spPr = new ShapePropertiesData();
		return spPr;
	}

	private void setSpPr(ShapePropertiesData value) {
		spPr = value;
	}

	public final ShapeFillSource.DocumentFactory getPictureOptionsFactory() {
		return pictureOptionsFactory;
	}

	public final ShapeFillSource.DocumentSetter getPictureOptionsSetter() {
		return pictureOptionsSetter;
	}

	/**
	 * The check keeps at most one pictureOptions child; the setter delegate is the way to replace
	 * it.
	 */
	private ShapeFillSource createPictureOptions() {
		if (pictureOptions != null) {
			throw new Exception("Only one <pictureOptions> element can be added.");
		}
		pictureOptions = new PictureOptionsElement();
		return pictureOptions;
	}

	private void setPictureOptions(ShapeFillSource value) {
		// A ShapeFillSource that is not a PictureOptionsElement throws ClassCastException here;
		// null is stored unchanged.
		pictureOptions = (PictureOptionsElement)value;
	}

	public final ElementBase2.ElementSetter getExtLstFactory() {
		return extLstSetter;
	}

	private ElementBase2 createExtLst() {
		if (extLst != null) {
			throw new Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListElement();
		return extLst;
	}

	private void setExtLst(ElementBase2 value) {
		// The value must be an ExtensionListElement or null; any other ElementBase2 makes the cast
		// throw.
		extLst = (ExtensionListElement)value;
	}

	public final UnsignedIntParser getThickness() {
		return thickness;
	}

	public final ShapePropertiesData getSpPr() {
		return spPr;
	}

	public final PictureOptionsElement getPictureOptions() {
		return pictureOptions;
	}

	public final ElementBase2 getExtLst() {
		return extLst;
	}

	/**
	 * The order here is what the case numbers in parseElement refer to, so reordering it changes
	 * which parser handles each child.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("thickness", "spPr", "pictureOptions", "extLst");

	public static abstract class SurfaceFactory extends DelegateBase {
		public abstract SurfaceElementParser create();
	}

	public static abstract class SurfaceSetter extends DelegateBase {
	}
}
