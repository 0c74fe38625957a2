/*
 * Maps one XML element and its children to typed fields and back. parseElement walks the child
 * elements and sends each one to a field by its index in the static elementNames table.
 * writeElement emits the non-null fields in one fixed order under the prefix "c". The element can
 * also be built in code through the factory and setter delegates made in initDelegates: each add
 * delegate calls a private create method that makes the child, stores it and returns it for
 * filling in. Single-valued children may be created only once, while dLbl entries accumulate in
 * the dLbls list, which reset must have created before any parse, add or write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Each single-valued field below is null until its child is parsed, created or set, and
 * writeElement skips every null field, so an untouched instance with an empty dLbls list writes
 * just the start and end tag.
 */
public class DataLabelsElement extends ElementBase3 {
	/**
	 * Ordered list of dLbl children; parseElement and createDLbl both append to it, so two dLbl
	 * children give two entries rather than one replacing the other.
	 */
	private List<DLblElementData> dLbls;
	private NumberFormat numFmt;
	private ShapePropertiesData spPr;
	private TextBody txPr;
	private ValElementData2 dLblPos;
	private BooleanElementData showLegendKey;
	private BooleanElementData showVal;
	private BooleanElementData showCatName;
	private BooleanElementData showSerName;
	private BooleanElementData showPercent;
	private BooleanElementData showBubbleSize;
	/**
	 * Kept as plain text rather than as a child object; parseElement fills it from the element's
	 * text and writeElement writes it back through writeTextElement.
	 */
	private String separator;
	private BooleanElementData showLeaderLines;
	private ChartLinesElementDataParser leaderLines;
	/**
	 * Pairs an element name with its value; writeElement and createDelete act on it only when the
	 * name looks up to index 1 in elementNames, which is the entry "delete".
	 */
	private NamedValue delete;
	private ExtensionListElement extLst;
	/**
	 * Delegate objects built in initDelegates and handed out by the getAdd and getSet accessors;
	 * each forwards to a private create or set method of this instance, so holders of a delegate
	 * reach those private methods through it.
	 */
	private DLblElementData.DLblElementDataFactory addDLblDelegate;
	private DLblElementData.DLblElementDataHandler setDLblDelegate;
	private NumberFormat.NumberFormatFactory addNumFmtDelegate;
	private NumberFormat.FormatApplier setNumFmtDelegate;
	private ShapePropertiesData.Factory addSpPrDelegate;
	private ShapePropertiesData.Setter setSpPrDelegate;
	private TextBody.TextBodyFactory addTxPrDelegate;
	private TextBody.TextBodySetter setTxPrDelegate;
	private ValElementData2.Adder addDLblPosDelegate;
	private ValElementData2.ValElementBase setDLblPosDelegate;
	private BooleanElementData.VaryColorsFactory addShowLegendKeyDelegate;
	private BooleanElementData.BooleanSetter setShowLegendKeyDelegate;
	private BooleanElementData.VaryColorsFactory addShowValDelegate;
	private BooleanElementData.BooleanSetter setShowValDelegate;
	private BooleanElementData.VaryColorsFactory addShowCatNameDelegate;
	private BooleanElementData.BooleanSetter setShowCatNameDelegate;
	private BooleanElementData.VaryColorsFactory addShowSerNameDelegate;
	private BooleanElementData.BooleanSetter setShowSerNameDelegate;
	private BooleanElementData.VaryColorsFactory addShowPercentDelegate;
	private BooleanElementData.BooleanSetter setShowPercentDelegate;
	private BooleanElementData.VaryColorsFactory addShowBubbleSizeDelegate;
	private BooleanElementData.BooleanSetter setShowBubbleSizeDelegate;
	private BooleanElementData.VaryColorsFactory addShowLeaderLinesDelegate;
	private BooleanElementData.BooleanSetter setShowLeaderLinesDelegate;
	private ChartLinesElementDataParser.ElementAdderDelegate addLeaderLinesDelegate;
	private ChartLinesElementDataParser.ElementDelegateBase setLeaderLinesDelegate;
	private NamedValue.Factory addDeleteDelegate;
	private ElementBase2.ElementSupplier addExtLstDelegate;
	private ElementBase2.ElementSetter setExtLstDelegate;

	/**
	 * Reads the children of the current element. The start tag's local name is remembered, and the
	 * loop ends at the first end tag with that same local name, leaving the reader on this
	 * element's closing tag. Each child start tag is looked up in elementNames and its index picks
	 * the field; text, whitespace and other node types are passed over.
	 */
	@Override
	protected void parseElement(XmlReader reader) {
		// Saved before any read so the loop's exit test can compare end tags against it.
		String startName = reader.getLocalName();
		skipHeader(reader);
		// A self-closing tag has no children and no separate end tag, so reading on would run into
		// the following siblings; returning here leaves every field at its current value.
		if (reader.isEmptyElement())
			return;
		// Set when reader.skip() has already moved the reader to the next node; the loop then
		// tests isEof instead of calling read(), which would step over that node unseen.
		boolean skipRead = false;
		// node type 15 is an end element, 1 is a start element
		while ((skipRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), startName))) {

			// Cleared at once so only the iteration straight after a skip avoids read().
			skipRead = false;

			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// The case numbers are the positions of the names in the static elementNames
				// table, so adding or reordering a name there means renumbering these cases and
				// the matching ones in writeElement and createDelete.
				switch (elementNames.lookup(reader.getLocalName())) {
				case 0:
					// Each dLbl child gets its own object built from the reader and is appended,
					// keeping document order.
					DLblElementData dLbl = new DLblElementData(reader);
					this.dLbls.addItem(dLbl);
					break;
				case 1: //delete
					// Wrapped with the fixed name "delete" so writeElement can find index 1 again
					// from the name.
					this.delete = new NamedValue("delete", new BooleanElementData(reader));
					break;
				case 2:
					// For this and the other single children, a repeated child replaces the
					// earlier one and only the last occurrence is kept; unlike createNumFmt and
					// the other create methods, parsing throws nothing on a duplicate.
					this.numFmt = new NumberFormat(reader);
					break;
				case 3:
					this.spPr = new ShapePropertiesData(reader);
					break;
				case 4:
					this.txPr = new TextBody(reader);
					break;
				case 5:
					this.dLblPos = new ValElementData2(reader);
					break;
				case 6:
					this.showLegendKey = new BooleanElementData(reader);
					break;
				case 7:
					this.showVal = new BooleanElementData(reader);
					break;
				case 8:
					this.showCatName = new BooleanElementData(reader);
					break;
				case 9:
					this.showSerName = new BooleanElementData(reader);
					break;
				case 10:
					this.showPercent = new BooleanElementData(reader);
					break;
				case 11:
					this.showBubbleSize = new BooleanElementData(reader);
					break;
				case 12:
					// The first text read becomes the separator; for a self-closing separator tag
					// nothing more is appended.
					this.separator = reader.readString();
					if (reader.isEmptyElement())
						break;
					// Appends more text only while the reader is not on an end tag, so if
					// readString already left it on the closing tag nothing is added. Example: if
					// readString returns "; " and stops on the closing tag, the separator is "; ".
					while (reader.getNodeType() != XmlReader.END_ELEMENT) {
						reader.read();
						this.separator = StringHelper.concat6(
								this.separator,
								reader.readString());
					}
					break;
				case 13:
					this.showLeaderLines = new BooleanElementData(reader);
					break;
				case 14:
					this.leaderLines = new ChartLinesElementDataParser(reader);
					break;
				case 15:
					this.extLst = new ExtensionListElement(reader);
					break;
				default:
					// Unknown child names, meaning any index outside 0 to 15, are passed over
					// together with their whole subtree.
					reader.skip();
					skipRead = true;
					break;
				}
			}

		}

	}

	/**
	 * Has an empty body, so no attributes of the start tag are read and the reader stays on that
	 * tag for the isEmptyElement check.
	 */
	private void skipHeader(XmlReader reader) { }

	static {
		// The position of each name is the index lookup returns for it, which is the case number
		// used in parseElement, writeElement and createDelete; for example "dLbl" is 0, "delete"
		// is 1 and "extLst" is 15.
		elementNames = new AttributeNameTable(
				"dLbl", "delete", "numFmt", "spPr", "txPr", "dLblPos", "showLegendKey", "showVal", "showCatName", "showSerName", "showPercent", "showBubbleSize", "separator", "showLeaderLines", "leaderLines", "extLst");
	}

	/**
	 * Builds the instance from the element the reader is on by calling the inherited parseFrom.
	 */
	public  DataLabelsElement( XmlReader reader){
		parseFrom(reader);
	}

	/**
	 * Builds an empty instance through the inherited initDefaults, for filling in with the add and
	 * set delegates.
	 */
	public  DataLabelsElement(){
		initDefaults();
	}

	/**
	 * Gives dLbls a new empty list; parseElement, createDLbl, getDLbls and writeElement use dLbls
	 * with no null check, so this must have run before any of them.
	 */
	@Override
	protected void reset() {
		this.dLbls = new List<DLblElementData>();
	}

	/**
	 * Fills every delegate field with an anonymous object whose getDelegateId returns a fixed
	 * identifier string and whose create, apply, get or set method, where one is given, calls the
	 * matching private method of this instance; the fields stay null until this runs.
	 */
	@Override
	protected void initDelegates()
	{
		this.addDLblDelegate = new DLblElementData.DLblElementDataFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddDLblInternal()";
			}
			@Override
			public DLblElementData create(){
				return createDLbl();
			}
		};
		this.setDLblDelegate = new DLblElementData.DLblElementDataHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AppendDLblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData)";
			}
		};
		this.addNumFmtDelegate = new NumberFormat.NumberFormatFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddNumFmtInternal()";
			}
			@Override
			public NumberFormat create(){
				return createNumFmt();
			}
		};
		this.setNumFmtDelegate = new NumberFormat.FormatApplier() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumFmtElementData)";
			}
			@Override
			public void apply(NumberFormat numFmt){
				setNumFmt(numFmt);
			}
		};
		this.addSpPrDelegate = new ShapePropertiesData.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddSpPrInternal()";
			}
			@Override
			public ShapePropertiesData create(){
				return createSpPr();
			}
		};
		this.setSpPrDelegate = new ShapePropertiesData.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}
			@Override
			public void apply(ShapePropertiesData spPr){
				setSpPr(spPr);
			}
		};
		this.addTxPrDelegate = new TextBody.TextBodyFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddTxPrInternal()";
			}
			@Override
			public TextBody create(){
				return createTxPr();
			}
		};
		this.setTxPrDelegate = new TextBody.TextBodySetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
			}
			@Override
			public void apply(TextBody txPr){
				setTxPr(txPr);
			}
		};
		this.addDLblPosDelegate = new ValElementData2.Adder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddDLblPosInternal()";
			}
			@Override
			public ValElementData2 create(){
				return createDLblPos();
			}
		};
		this.setDLblPosDelegate = new ValElementData2.ValElementBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetDLblPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblPosElementData)";
			}
		};
		this.addShowLegendKeyDelegate = new BooleanElementData.VaryColorsFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowLegendKeyInternal()";
			}
			@Override
			public BooleanElementData create(){
				return createShowLegendKey();
			}
		};
		this.setShowLegendKeyDelegate = new BooleanElementData.BooleanSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowLegendKeyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
			@Override
			public void apply(BooleanElementData value){
				setShowLegendKey(value);
			}
		};
		this.addShowValDelegate = new BooleanElementData.VaryColorsFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowValInternal()";
			}
			@Override
			public BooleanElementData create(){
				return createShowVal();
			}
		};
		this.setShowValDelegate = new BooleanElementData.BooleanSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
			@Override
			public void apply(BooleanElementData value){
				setShowVal(value);
			}
		};
		this.addShowCatNameDelegate = new BooleanElementData.VaryColorsFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowCatNameInternal()";
			}
			@Override
			public BooleanElementData create(){
				return createShowCatName();
			}
		};
		this.setShowCatNameDelegate = new BooleanElementData.BooleanSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowCatNameInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
			@Override
			public void apply(BooleanElementData value){
				setShowCatName(value);
			}
		};
		this.addShowSerNameDelegate = new BooleanElementData.VaryColorsFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowSerNameInternal()";
			}
			@Override
			public BooleanElementData create(){
				return createShowSerName();
			}
		};
		this.setShowSerNameDelegate = new BooleanElementData.BooleanSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowSerNameInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
			@Override
			public void apply(BooleanElementData value){
				setShowSerName(value);
			}
		};
		this.addShowPercentDelegate = new BooleanElementData.VaryColorsFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowPercentInternal()";
			}
			@Override
			public BooleanElementData create(){
				return createShowPercent();
			}
		};
		this.setShowPercentDelegate = new BooleanElementData.BooleanSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowPercentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
			@Override
			public void apply(BooleanElementData value){
				setShowPercent(value);
			}
		};
		this.addShowBubbleSizeDelegate = new BooleanElementData.VaryColorsFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowBubbleSizeInternal()";
			}
			@Override
			public BooleanElementData create(){
				return createShowBubbleSize();
			}
		};
		this.setShowBubbleSizeDelegate = new BooleanElementData.BooleanSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowBubbleSizeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
			@Override
			public void apply(BooleanElementData value){
				setShowBubbleSize(value);
			}
		};
		this.addShowLeaderLinesDelegate = new BooleanElementData.VaryColorsFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowLeaderLinesInternal()";
			}
			@Override
			public BooleanElementData create(){
				return createShowLeaderLines();
			}
		};
		this.setShowLeaderLinesDelegate = new BooleanElementData.BooleanSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowLeaderLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
			@Override
			public void apply(BooleanElementData value){
				setShowLeaderLines(value);
			}
		};
		this.addLeaderLinesDelegate = new ChartLinesElementDataParser.ElementAdderDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddLeaderLinesInternal()";
			}
			@Override
			public ChartLinesElementDataParser createElement(){
				return createLeaderLines();
			}
		};
		this.setLeaderLinesDelegate = new ChartLinesElementDataParser.ElementDelegateBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetLeaderLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
			}
		};
		// Unlike the other factories, this one takes the child's element name and passes it on,
		// since createDelete checks that name against elementNames before building the child.
		this.addDeleteDelegate = new NamedValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddDeleteInternal(System.String)";
			}
			@Override
			public NamedValue create(String name){
				return createDelete(name);
			}
		};
		// Returns the new extension list typed as ElementBase2, the type the supplier interface
		// uses.
		this.addExtLstDelegate = new ElementBase2.ElementSupplier() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddExtLstInternal()";
			}
			@Override
			public ElementBase2 get(){
				return createExtLst();
			}
		};
		this.setExtLstDelegate = new ElementBase2.ElementSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			@Override
			public void set(ElementBase2 extLst){
				setExtLst(extLst);
			}
		};
	}

	@Override
	protected void createChildren(){ }

	/**
	 * Writes the start tag with the caller's prefix and name, then every child under the fixed
	 * prefix "c", then the end tag. Children go out in one fixed order, dLbl entries first and
	 * extLst last, whatever order they were parsed or created in.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName){
		writer.writeStartElement(prefix, elementName, null);
		// Each dLbl entry writes itself as "c:dLbl" in list order.
		Iterator iterator = dLbls.iterator();
		try {
			while (iterator.hasNext()) {
				((DLblElementData) iterator.next()).writeElement("c", writer, "dLbl");
			}
		} finally {
			// Runs in finally and disposes the iterator only when it implements IDisposable, so a
			// failure while writing a label still releases it.
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		// Written only for index 1; a NamedValue whose name looks up to any other index is
		// silently left out. Example: the name "delete" gives 1, and its BooleanElementData is
		// written under that same name.
		if (this.delete != null)
			switch (elementNames.lookup(this.delete.getName())) {
				case 1:
					((BooleanElementData)this.delete.getValue()).writeElement("c", writer, this.delete.getName());
					break;
			}
		// Each single child below writes itself through its own writeElement under a fixed element
		// name, not under the name it was parsed from.
		if (this.numFmt != null) {
			this.numFmt.writeElement("c", writer, "numFmt");
		}
		if (this.spPr != null) {
			this.spPr.writeElement("c", writer, "spPr");
		}
		if (this.txPr != null) {
			this.txPr.writeElement("c", writer, "txPr");
		}
		if (this.dLblPos != null) {
			this.dLblPos.writeElement("c", writer, "dLblPos");
		}
		if (this.showLegendKey != null) {
			this.showLegendKey.writeElement("c", writer, "showLegendKey");
		}
		if (this.showVal != null) {
			this.showVal.writeElement("c", writer, "showVal");
		}
		if (this.showCatName != null) {
			this.showCatName.writeElement("c", writer, "showCatName");
		}
		if (this.showSerName != null) {
			this.showSerName.writeElement("c", writer, "showSerName");
		}
		if (this.showPercent != null) {
			this.showPercent.writeElement("c", writer, "showPercent");
		}
		if (this.showBubbleSize != null) {
			this.showBubbleSize.writeElement("c", writer, "showBubbleSize");
		}
		if (this.separator != null) {
			// Written from the plain string field through writeTextElement rather than through a
			// child object's own writeElement.
			writeTextElement("c", writer, "separator", this.separator, false);
		}
		if (this.showLeaderLines != null) {
			this.showLeaderLines.writeElement("c", writer, "showLeaderLines");
		}
		if (this.leaderLines != null) {
			this.leaderLines.writeElement("c", writer, "leaderLines");
		}
		if (this.extLst != null) {
			this.extLst.writeElement("c", writer, "extLst");
		}
		// Closes the tag opened at the top, so all children written above are nested inside it.
		writer.writeEndElement();
	}

	/**
	 * The factory returned here adds a new, empty dLbl to the list on every call.
	 */
	public final DLblElementData.DLblElementDataFactory getAddDLbl() {
		return this.addDLblDelegate;
	}
	/**
	 * No limit applies: each call appends one more label and returns it for the caller to fill in.
	 */
	private DLblElementData createDLbl() {
		DLblElementData dLbl = new DLblElementData();
		this.dLbls.addItem(dLbl);
		return dLbl;
	}

	public final NumberFormat.NumberFormatFactory getAddNumFmt() {
		return this.addNumFmtDelegate;
	}
	/**
	 * A second call throws while numFmt is already set, whether that value came from parsing, an
	 * earlier create or setNumFmt; the same rule holds for every create method below except
	 * createDLbl.
	 */
	private NumberFormat createNumFmt() {
		if (this.numFmt != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <numFmt> element can be added.");
		this.numFmt = new NumberFormat();
		return this.numFmt;
	}
	/**
	 * Replaces any current value without a check; passing null removes numFmt from the output of
	 * writeElement.
	 */
	private void setNumFmt(NumberFormat numFmt) {
		this.numFmt = numFmt;
	}

	public final ShapePropertiesData.Factory getAddSpPr() {
		return this.addSpPrDelegate;
	}
	private ShapePropertiesData createSpPr() {
		if (this.spPr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		this.spPr = new ShapePropertiesData();
		return this.spPr;
	}
	private void setSpPr(ShapePropertiesData spPr) {
		this.spPr = spPr;
	}

	public final TextBody.TextBodyFactory getAddTxPr() {
		return this.addTxPrDelegate;
	}
	private TextBody createTxPr() {
		if (this.txPr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
		this.txPr = new TextBody();
		return this.txPr;
	}
	private void setTxPr(TextBody txPr) {
		this.txPr = txPr;
	}

	public final ValElementData2.Adder getAddDLblPos() {
		return this.addDLblPosDelegate;
	}
	private ValElementData2 createDLblPos() {
		if (this.dLblPos != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <dLblPos> element can be added.");
		this.dLblPos = new ValElementData2();
		return this.dLblPos;
	}

	/**
	 * The same pattern repeats for each show flag below: the add delegate creates the value only
	 * once, while the set delegate replaces it without any check, and null drops it from the
	 * output.
	 */
	public final BooleanElementData.VaryColorsFactory getAddShowLegendKey() {
		return this.addShowLegendKeyDelegate;
	}
	public final BooleanElementData.BooleanSetter getSetShowLegendKey() {
		return this.setShowLegendKeyDelegate;
	}
	private BooleanElementData createShowLegendKey() {
		if (this.showLegendKey != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <showLegendKey> element can be added.");
		this.showLegendKey = new BooleanElementData();
		return this.showLegendKey;
	}
	private void setShowLegendKey(BooleanElementData showLegendKey) {
		this.showLegendKey = showLegendKey;
	}

	public final BooleanElementData.VaryColorsFactory getAddShowVal() {
		return this.addShowValDelegate;
	}
	public final BooleanElementData.BooleanSetter getSetShowVal() {
		return this.setShowValDelegate;
	}
	private BooleanElementData createShowVal() {
		if (this.showVal != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <showVal> element can be added.");
		this.showVal = new BooleanElementData();
		return this.showVal;
	}
	private void setShowVal(BooleanElementData showVal) {
		this.showVal = showVal;
	}

	public final BooleanElementData.VaryColorsFactory getAddShowCatName() {
		return this.addShowCatNameDelegate;
	}
	public final BooleanElementData.BooleanSetter getSetShowCatName() {
		return this.setShowCatNameDelegate;
	}
	private BooleanElementData createShowCatName() {
		if (this.showCatName != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <showCatName> element can be added.");
		this.showCatName = new BooleanElementData();
		return this.showCatName;
	}
	private void setShowCatName(BooleanElementData showCatName) {
		this.showCatName = showCatName;
	}

	public final BooleanElementData.VaryColorsFactory getAddShowSerName() {
		return this.addShowSerNameDelegate;
	}
	public final BooleanElementData.BooleanSetter getSetShowSerName() {
		return this.setShowSerNameDelegate;
	}
	private BooleanElementData createShowSerName() {
		if (this.showSerName != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <showSerName> element can be added.");
		this.showSerName = new BooleanElementData();
		return this.showSerName;
	}
	private void setShowSerName(BooleanElementData showSerName) {
		this.showSerName = showSerName;
	}

	public final BooleanElementData.VaryColorsFactory getAddShowPercent() {
		return this.addShowPercentDelegate;
	}
	public final BooleanElementData.BooleanSetter getSetShowPercent() {
		return this.setShowPercentDelegate;
	}
	private BooleanElementData createShowPercent() {
		if (this.showPercent != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <showPercent> element can be added.");
		this.showPercent = new BooleanElementData();
		return this.showPercent;
	}
	private void setShowPercent(BooleanElementData showPercent) {
		this.showPercent = showPercent;
	}

	public final BooleanElementData.VaryColorsFactory getAddShowBubbleSize() {
		return this.addShowBubbleSizeDelegate;
	}
	public final BooleanElementData.BooleanSetter getSetShowBubbleSize() {
		return this.setShowBubbleSizeDelegate;
	}
	private BooleanElementData createShowBubbleSize() {
		if (this.showBubbleSize != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <showBubbleSize> element can be added.");
		this.showBubbleSize = new BooleanElementData();
		return this.showBubbleSize;
	}
	private void setShowBubbleSize(BooleanElementData showBubbleSize) {
		this.showBubbleSize = showBubbleSize;
	}

	public final BooleanElementData.VaryColorsFactory getAddShowLeaderLines() {
		return this.addShowLeaderLinesDelegate;
	}
	public final BooleanElementData.BooleanSetter getSetShowLeaderLines() {
		return this.setShowLeaderLinesDelegate;
	}
	private BooleanElementData createShowLeaderLines() {
		if (this.showLeaderLines != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <showLeaderLines> element can be added.");
		this.showLeaderLines = new BooleanElementData();
		return this.showLeaderLines;
	}
	private void setShowLeaderLines(BooleanElementData showLeaderLines) {
		this.showLeaderLines = showLeaderLines;
	}

	public final ChartLinesElementDataParser.ElementAdderDelegate getAddLeaderLines() {
		return this.addLeaderLinesDelegate;
	}
	private ChartLinesElementDataParser createLeaderLines() {
		if (this.leaderLines != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <leaderLines> element can be added.");
		this.leaderLines = new ChartLinesElementDataParser();
		return this.leaderLines;
	}
	public final ElementBase2.ElementSupplier getAddExtLst() {
		return this.addExtLstDelegate;
	}

	private ElementBase2 createExtLst() {
		if (this.extLst != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		this.extLst = new ExtensionListElement();
		return this.extLst;
	}
	/**
	 * The cast accepts null, which clears extLst; any other ElementBase2 subtype fails with a
	 * ClassCastException.
	 */
	private void setExtLst(ElementBase2 extLst) {
		this.extLst = (ExtensionListElement)extLst;
	}

	public final NamedValue.Factory getAddDelete() {
		return this.addDeleteDelegate;
	}
	/**
	 * Throws first if delete already holds a value, then accepts only a name whose lookup gives 1.
	 * Example: "delete" gives 1 and stores a NamedValue named "delete" with an empty
	 * BooleanElementData, while "numFmt" gives 2 and throws "Wrong element: numFmt".
	 */
	private NamedValue createDelete(String name) {
		if (this.delete != null)
			throw new com.aspose.slides.exceptions.Exception("Delete already is initialized.");
		switch (elementNames.lookup(name)) {
			case 1:
				this.delete = new NamedValue("delete", new BooleanElementData());
				return this.delete;
		}
		throw new com.aspose.slides.exceptions.Exception(
				StringHelper.concat4("Wrong element: ", name));
	}

	/**
	 * Returns the labels in list order as an array; an instance with no labels returns an empty
	 * array.
	 */
	public final DLblElementData[] getDLbls(){
		return dLbls.toArray(new DLblElementData[0]);
	}
	public final NumberFormat getNumFmt(){ return this.numFmt; }
	public final ShapePropertiesData getSpPr(){ return this.spPr; }
	public final TextBody getTxPr(){ return this.txPr; }
	public final ValElementData2 getDLblPos(){ return this.dLblPos; }
	public final BooleanElementData getShowLegendKey(){ return this.showLegendKey; }
	public final BooleanElementData getShowVal(){ return this.showVal; }
	public final BooleanElementData getShowCatName(){ return this.showCatName; }
	public final BooleanElementData getShowSerName(){ return this.showSerName; }
	public final BooleanElementData getShowPercent(){ return this.showPercent; }
	public final BooleanElementData getShowBubbleSize(){ return this.showBubbleSize; }
	public final String getSeparator(){ return this.separator; }
	/**
	 * Null makes writeElement leave the separator out; any non-null string, the empty string
	 * included, is written.
	 */
	public final void setSeparator(String separator){ this.separator = separator; }
	public final BooleanElementData getShowLeaderLines(){ return this.showLeaderLines; }
	public final ChartLinesElementDataParser getLeaderLines(){ return this.leaderLines; }
	/**
	 * The value inside is a BooleanElementData when it was made by parseElement or createDelete;
	 * callers must cast getValue, as writeElement does.
	 */
	public final NamedValue getDelete(){ return this.delete; }
	public final ElementBase2 getExtLst(){ return this.extLst; }

	/**
	 * Shared by all instances and filled once in the static initializer.
	 */
	private static final AttributeNameTable elementNames;

	/**
	 * Abstract delegate types that add nothing to Delegate, apart from the getter form, which
	 * returns a DataLabelsElement from get.
	 */
	public static abstract class DataLabelsSetter extends Delegate {}
	public static abstract class DataLabelsGetter extends Delegate {
		public abstract DataLabelsElement get();
	}
}
