/*
 * Reads and writes one table-cell element with span and merge attributes and up to three child
 * parts: a text body, cell properties and an extension list. parseElement reads the attributes
 * through readAttributes, then dispatches each child element by name through the shared
 * elementNames table. writeElement emits the same data, leaving out attributes that still hold
 * their reset defaults. The delegate fields built in initDelegates let outside code create or
 * replace the child parts without touching the private fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TableCellData2 extends ElementBase3
{
	private int rowSpan;
	private int gridSpan;
	private boolean hMerge;
	private boolean vMerge;
	private TextBody txBody;
	private TableCellProperties2 tcPr;
	private ExtensionList2 extLst;
	private TextBody.TextBodyFactory txBodyGetter;
	private TextBody.TextBodySetter txBodySetter;
	private TableCellProperties2.ValueCreator tcPrGetter;
	private TableCellProperties2.ValueSetter tcPrSetter;
	private ElementBase2.ElementSupplier extLstGetter;
	private ElementBase2.ElementSetter extLstSetter;
	/**
	 * One table serves both lookups: indexes 0 to 2 are child element names, handled in
	 * parseElement, and indexes 3 to 6 are attribute names, handled in readAttributes.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable("txBody", "tcPr", "extLst", "rowSpan",
			"gridSpan", "hMerge", "vMerge");

	@Override
	protected void parseElement(XmlReader reader)
	{
		// The name is taken before the attributes are walked, so the loop below can match the
		// closing tag against it.
		String startName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean shouldSkip = false;
		// after a skip the reader already stands on the next node, so only read on when nothing was skipped
		while ((shouldSkip && !reader.isEof()) || reader.read())
		{
			shouldSkip = false;

			int nodeType = reader.getNodeType();
			// stop at the closing tag of this element
			if (nodeType == 15 && StringHelper.equalsOrdinal(reader.getLocalName(), startName))
			{
				break;
			}
			else if (nodeType == 1)
			{
				// A repeated child replaces the earlier one here without error, unlike the add
				// methods, which throw on a second part.
				switch (elementNames.lookup(reader.getLocalName()))
				{
					case 0:
						this.txBody = new TextBody(reader);
						break;
					case 1:
						this.tcPr = new TableCellProperties2(reader);
						break;
					case 2:
						this.extLst = new ExtensionList2(reader);
						break;
					default:
						// Unknown children are dropped with their whole subtree, so they are not
						// kept on write.
						reader.skip();
						shouldSkip = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not cell attributes and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			AttributeNameTable names = elementNames;
			switch (names.lookup(reader.getName()))
			{
				case 3:
					this.rowSpan = XmlValueConverter.parseInt(reader.getValue());
					break;
				case 4:
					this.gridSpan = XmlValueConverter.parseInt(reader.getValue());
					break;
				case 5:
					this.hMerge = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 6:
					this.vMerge = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				default:
					// retry with the resolved attribute name
					switch (names.lookup(qualifiedName(reader)))
					{
						case 3:
							this.rowSpan = XmlValueConverter.parseInt(reader.getValue());
							break;
						case 4:
							this.gridSpan = XmlValueConverter.parseInt(reader.getValue());
							break;
						case 5:
							this.hMerge = XmlValueConverter.parseBoolean(reader.getValue());
							break;
						case 6:
							this.vMerge = XmlValueConverter.parseBoolean(reader.getValue());
							break;
					}

					break;
			}

		}

		// This returns the reader from the last attribute to the element, which the isEmptyElement
		// check and the read loop in parseElement depend on.
		reader.moveToElement();
	}

	public TableCellData2(XmlReader reader)
	{
		parseFrom(reader);
	}

	public TableCellData2()
	{
		initDefaults();
	}

	@Override
	protected void reset() {
		// These defaults match the values writeElement leaves out, so a cell reset and then
		// written carries no span or merge attributes.
		this.rowSpan = 1;
		this.gridSpan = 1;
		this.hMerge = false;
		this.vMerge = false;
	}

	@Override
	protected void initDelegates() {

		this.txBodyGetter = new TextBody.TextBodyFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData.AddTxBodyInternal()";
			}

			@Override
			public TextBody create() {
				return addTxBody();
			}
		};

		this.txBodySetter = new TextBody.TextBodySetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData.SetTxBodyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
			}

			@Override
			public void apply(TextBody txBody) {
				setTxBody(txBody);
			}
		};

		this.tcPrGetter = new TableCellProperties2.ValueCreator() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData.AddTcPrInternal()";
			}

			@Override
			public TableCellProperties2 create() {
				return addTcPr();
			}
		};

		this.tcPrSetter = new TableCellProperties2.ValueSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData.SetTcPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData)";
			}
		};

		this.extLstGetter = new ElementBase2.ElementSupplier() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get() {
				return addExtLst();
			}
		};

		this.extLstSetter = new ElementBase2.ElementSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 extLst) {
				setExtLst(extLst);
			}
		};
	}

	@Override
	protected void createChildren() {

	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		{
			writer.writeStartElement(prefix, localName, null);
			// The attribute is written only when it differs from its default: a rowSpan of 2 gives
			// rowSpan="2", while a rowSpan of 1 writes nothing.
			if (this.rowSpan != 1)
			{
				writer.writeUriAttribute("rowSpan", XmlValueConverter.intToString(this.rowSpan));
			}

			if (this.gridSpan != 1)
			{
				writer.writeUriAttribute("gridSpan", XmlValueConverter.intToString(this.gridSpan));
			}

			if (this.hMerge)
			{
				writer.writeUriAttribute("hMerge", this.hMerge ? "1" : "0");
			}

			if (this.vMerge)
			{
				writer.writeUriAttribute("vMerge", this.vMerge ? "1" : "0");
			}

			// Children are always written in the order txBody, tcPr, extLst, whatever order they
			// were read in, and each takes the "a" prefix rather than the caller's prefix.
			if (this.txBody != null)
			{
				this.txBody.writeElement("a", writer, "txBody");
			}

			if (this.tcPr != null)
			{
				this.tcPr.writeElement("a", writer, "tcPr");
			}

			if (this.extLst != null)
			{
				this.extLst.writeElement("a", writer, "extLst");
			}

			writer.writeEndElement();
		}
	}

	/**
	 * The returned delegate calls addTxBody, so a second call through it throws once a text body
	 * exists.
	 */
	public final TextBody.TextBodyFactory getTxBodyGetter() {
		return this.txBodyGetter;
	}

	private TextBody addTxBody() {
		// This guard allows only one text body to be created; setTxBody can still replace the
		// existing one or set it to null.
		if (this.txBody != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <txBody> element can be added.");
		}
		this.txBody = new TextBody();
		return this.txBody;
	}

	private void setTxBody(TextBody txBody)
	{
		this.txBody = txBody;
	}

	public final TableCellProperties2.ValueCreator getTcPrGetter() {
		return this.tcPrGetter;
	}

	private TableCellProperties2 addTcPr() {
		// As with addTxBody, a second creation through the delegate throws instead of replacing
		// the existing properties.
		if (this.tcPr != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <tcPr> element can be added.");
		}
		this.tcPr = new TableCellProperties2();
		return this.tcPr;
	}

	public final ElementBase2.ElementSetter getExtLstSetter() {
		return this.extLstSetter;
	}

	private ElementBase2 addExtLst() {
		// A second creation throws here; replacing the list has to go through the setter delegate,
		// which reaches setExtLst.
		if (this.extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		this.extLst = new ExtensionList2();
		return this.extLst;
	}

	private void setExtLst(ElementBase2 extLst)
	{
		// The cast throws ClassCastException if the given element is some other ElementBase2
		// subtype; null passes the cast and removes the list.
		this.extLst = (ExtensionList2)extLst;
	}

	public final int getRowSpan() {
		return this.rowSpan;
	}
	/**
	 * Any value is stored as given; writeElement leaves it out only when it equals 1.
	 */
	public final void setRowSpan(int value) {
		this.rowSpan = value;
	}

	public final int getGridSpan() {
		return this.gridSpan;
	}
	public final void setGridSpan(int value) {
		this.gridSpan = value;
	}

	/**
	 * When false, the attribute is left out on write, the same as its default.
	 */
	public final void setHMerge(boolean value) {
		this.hMerge = value;
	}

	public final void setVMerge(boolean value) {
		this.vMerge = value;
	}

	public final TextBody getTxBody() {
		return this.txBody;
	}

	public final TableCellProperties2 getTcPr() {
		return this.tcPr;
	}

	public final ElementBase2 getExtLst() {
		return this.extLst;
	}

	/**
	 * Abstract delegate whose implementation supplies a TableCellData2 on request.
	 */
	public static abstract class Getter extends DelegateBase
	{
		public abstract TableCellData2 get();
	}

	public static abstract class Setter extends DelegateBase
	{
	}
}
