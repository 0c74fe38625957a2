/*
 * Holds one chart series made of up to seven child elements and reads them from XML or builds them
 * through delegates. parseElement dispatches each child by its position in childElementNames to
 * that child's own parser, and skips unknown children. The createX methods, reached through the
 * factory delegates, refuse to add a second child of the same kind. setSpPr and setExtLst, reached
 * through the setter delegates, replace a child. writeElement emits the children in the fixed
 * order idx, order, tx, spPr, cat, val, extLst with the c prefix, whatever order they were read
 * in. idx and order are written without a null check, so they must be present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class SerSurfaceParser extends ChartElementBase {
	/**
	 * Written without a null check, so it must be set by createChildren or by a parsed idx child
	 * before writeElement runs.
	 */
	private UnsignedIntParser idx;

	private UnsignedIntParser order;

	private TextRunParser tx; 

	private ShapePropertiesData spPr; 

	private CatElement cat; 

	private NumDataSource val; 

	private ExtensionListElement extLst; 

	/**
	 * Each delegate carries a fixed id string from getDelegateId. The factories call the matching
	 * createX method, and the spPr and extLst setters call the matching setX method.
	 */
	private TextRunParser.NodeFactory txFactory;
	private TextRunParser.NodeBase txSetter;
	private ShapePropertiesData.Factory spPrFactory;
	private ShapePropertiesData.Setter spPrSetter;
	private CatElement.CatFactory catFactory;
	private CatElement.CatSetter catSetter;
	private NumDataSource.DataSourceFactory valFactory;
	private NumDataSource.ChoiceBase valSetter;
	private ElementBase2.ElementSupplier extLstFactory;
	private ElementBase2.ElementSetter extLstSetter;

	@Override
	protected void parseElement(XmlReader reader) {
		// Compared with each end tag so that only this element's own closing tag ends the loop.
		String qname = reader.getName();
		parseAttributes(reader);

		// When isEmptyElement reports true there is nothing inside to read.
		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipRead = false;

		// After a skipped child the reader is already on the next node; stop at this element's end tag.
		while ((skipRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), qname))) {
			// Cleared at the start of every pass, so a recognised child that follows a skipped one
			// still gets a read afterwards.
			skipRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// Index order follows childElementNames: 0 idx, 1 order, 2 tx, 3 spPr, 4 cat, 5
				// val, 6 extLst; -1 or any other index falls to default.
				int index = childElementNames.indexOf(
						reader.getName());
				switch (index) {
					case 0:
						// A repeated child replaces the earlier one here. Unlike createIdx-style
						// factories, parsing throws nothing on duplicates: a second idx simply
						// overwrites the first.
						idx = new UnsignedIntParser(reader);
						break;
					case 1:
						order = new UnsignedIntParser(reader);
						break;
					// For each recognised child skipRead stays false, so the next pass calls read
					// to move on from the node where that child's parser stopped.
					case 2:
						tx = new TextRunParser(reader);
						break;
					case 3:
						spPr = new ShapePropertiesData(reader);
						break;
					case 4:
						cat = new CatElement(reader);
						break;
					case 5:
						val = new NumDataSource(reader);
						break;
					case 6:
						extLst = new ExtensionListElement(reader);
						break;
					// Unrecognised children are discarded through skip. skipRead makes the
					// next pass start from the node it leaves rather than calling read.
					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}

	/**
	 * This element has no attributes to read, so the body is empty.
	 */
	private void parseAttributes(XmlReader reader) {
	}

	public SerSurfaceParser(XmlReader reader) {
		parseFrom(reader);
	}

	public SerSurfaceParser() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
		// All five factory delegates route to createX methods that throw when that child already
		// exists.
		txFactory = new TextRunParser.NodeFactory() {
			@Override
			public String getDelegateId() {
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.AddTxInternal()";
			}

			@Override
			public TextRunParser create() {
				return createTx();
			}
		};
		// This setter and those for cat and val override only getDelegateId, so they carry an id
		// but assign nothing.
		txSetter = new TextRunParser.NodeBase() {
			@Override
			public String getDelegateId() {
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.SetTxInternal(" +
								"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData)";
			}
		};
		spPrFactory = new ShapePropertiesData.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.AddSpPrInternal()";
			}
			@Override
			public ShapePropertiesData create() {
				return createSpPr();
			}
		};
		// Replaces spPr outright, even when one is already present, unlike the factory, which
		// throws.
		spPrSetter = new ShapePropertiesData.Setter() {
			@Override
			public String getDelegateId() {
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.SetSpPrInternal(" +
								"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}
			@Override
			public void apply(ShapePropertiesData value) {
				setSpPr(value);
			}
		};
		catFactory = new CatElement.CatFactory() {
			@Override
			public String getDelegateId() {
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.AddCatInternal()";
			}
			@Override
			public CatElement create() {
				return createCat();
			}
		};
		catSetter = new CatElement.CatSetter() {
			@Override
			public String getDelegateId() {
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.SetCatInternal(" +
								"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData)";
			}
		};
		valFactory = new NumDataSource.DataSourceFactory() {
			@Override
			public String getDelegateId() {
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.AddValInternal()";
			}
			@Override
			public NumDataSource create() {
				return createVal();
			}
		};
		valSetter = new NumDataSource.ChoiceBase() {
			@Override
			public String getDelegateId() {
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.SetValInternal(" +
								"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";
			}
		};
		extLstFactory = new ElementBase2.ElementSupplier() {
			@Override
			public String getDelegateId() {
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.AddExtLstInternal()";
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
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.SetExtLstInternal(" +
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
		// Gives idx and order fresh, empty parsers so writeElement can call them without a null
		// check; the other children stay null until parsed or created.
		idx = new UnsignedIntParser();
		order = new UnsignedIntParser();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name) {
		// The children are written in a fixed order: idx, order, tx, spPr, cat, val, extLst.
		writer.writeStartElement(prefix, name, null);

		idx.writeElement("c", writer, "idx");

		order.writeElement("c", writer, "order");

		if (tx != null) {
			tx.writeElement("c", writer, "tx");
		}

		if (spPr != null) {
			spPr.writeElement("c", writer, "spPr");
		}

		if (cat != null) {
			// cat and val are written through writeXml, while the other children use writeElement;
			// each takes the same prefix, writer and tag name.
			cat.writeXml("c", writer, "cat");
		}

		if (val != null) {
			val.writeXml("c", writer, "val");
		}

		if (extLst != null) {
			extLst.writeElement("c", writer, "extLst");
		}

		writer.writeEndElement();

	}
	@Override
	public TextRunParser.NodeFactory getTxFactory() {
		return txFactory;
	}

	private TextRunParser createTx() {
		if (tx != null) {
			// Example: calling the tx factory twice creates a child the first time and then throws
			// here, because tx is no longer null.
			throw new Exception("Only one <tx> element can be added.");
		}
		tx = new TextRunParser();
		return tx;
	}

	@Override
	public ShapePropertiesData.Factory getSpPrFactory() {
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

	@Override
	public CatElement.CatFactory getCatFactory() {
		return catFactory;
	}

	private CatElement createCat() {
		if (cat != null) {
			throw new Exception("Only one <cat> element can be added.");
		}
		cat = new CatElement();
		return cat;
	}

	@Override
	public NumDataSource.DataSourceFactory getValFactory() {
		return valFactory;
	}

	private NumDataSource createVal() {
		if (val != null) {
			throw new Exception("Only one <val> element can be added.");
		}
		val = new NumDataSource();
		return val;
	}

	@Override
	public ElementBase2.ElementSupplier getExtLstFactory() {
		return extLstFactory;
	}
	@Override
	public ElementBase2.ElementSetter getExtLstSetter() {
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
		// Any ElementBase2 that is not an ExtensionListElement throws ClassCastException here,
		// while null is stored as is.
		extLst = (ExtensionListElement)value;
	}

	@Override
	public UnsignedIntParser getIdx() {
		return idx;
	}

	@Override
	public UnsignedIntParser getOrder() {
		return order;
	}

	@Override
	public TextRunParser getTx() {
		return tx;
	}

	@Override
	public ShapePropertiesData getSpPr() {
		return spPr;
	}

	@Override
	public CatElement getCat() {
		return cat;
	}

	@Override
	public NumDataSource getVal() {
		return val;
	}

	@Override
	public ElementBase2 getExtLst() {
		return extLst;
	}

	/**
	 * The positions here must stay in step with the case numbers in parseElement; inserting a name
	 * shifts every later case.
	 */
	private static final AttributeNameTable childElementNames = new AttributeNameTable("idx", "order", "tx", "spPr", "cat", "val", "extLst");

	public static abstract class SerSurfaceFactory extends DelegateBase {
	}
}
