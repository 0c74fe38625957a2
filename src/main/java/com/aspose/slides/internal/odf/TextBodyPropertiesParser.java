/*
 * Holds text body properties read from one XML element: attributes become scaled numbers,
 * tri-state bytes and converter-coded values, while the children prstTxWarp, scene3d and extLst
 * and two one-of groups (autofit kind and 3D kind) become child objects. parseElement reads all
 * attributes first, then walks child elements up to the matching end tag; writeElement reverses
 * this, scaling numbers back and writing children in a fixed order. Sentinels assigned in reset
 * (NaN, -1, 0, false) mark a property as absent, and writeElement leaves out any attribute still
 * holding one. initDelegates wraps private add and set methods in delegate objects, some exposed
 * through getters, and the add methods refuse a second instance of a child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TextBodyPropertiesParser extends ElementBase3 {
	/**
	 * Stored as the rot attribute divided by 60000; for example rot="5400000" gives 90.0. NaN
	 * means absent.
	 */
	private float rotation;
	/**
	 * Tri-state byte: -1 means absent, and on output 1 writes "1" while any other value writes
	 * "0". The same rule holds for every byte field that writeElement compares with -1 and 1.
	 */
	private byte firstLastParagraph;
	private byte vertOverflow;
	private byte horzOverflow;
	private byte vertical;
	/**
	 * Zero means absent; writeElement writes wrap only when it is non-zero.
	 */
	private int wrap;
	/**
	 * The four insets and columnSpacing are stored as the attribute value divided by 12700; for
	 * example lIns="91440" gives 7.2. NaN means absent.
	 */
	private double leftInset;
	private double topInset;
	private double rightInset;
	private double bottomInset;
	/**
	 * Zero means absent, so numCol is never written as 0.
	 */
	private int numColumns;
	private double columnSpacing;
	private byte rtlCol;
	private byte fromWordArt;
	private byte anchor;
	private byte anchorCtr;
	private byte forceAA;
	/**
	 * Only true is ever written, so an explicit false and an absent attribute look the same on
	 * output.
	 */
	private boolean upright;
	private byte compatLnSpc;
	private PresetTextShapeElement prstTxWarp;
	/**
	 * Pairs the chosen element name with its data; the name alone decides which cast writeElement
	 * applies.
	 */
	private NamedValue textAutofit;
	private Scene3dElementData scene3d;
	/**
	 * Either "sp3d" with Shape3DElementData or "flatTx" with LineWidthParser; the name must be one
	 * of these for writeElement to write it.
	 */
	private NamedValue text3d;
	private ExtensionList2 extLst;

	/**
	 * Indices 0-7 are child element names and 8-26 attribute names; every switch in this class
	 * hard-codes these positions, so inserting or reordering a name shifts all of them.
	 */
	private static final AttributeNameTable elementIds = new AttributeNameTable(
			"prstTxWarp", "noAutofit", "normAutofit", "spAutoFit", "scene3d", "sp3d",
			"flatTx", "extLst", "rot", "spcFirstLastPara", "vertOverflow", "horzOverflow", "vert",
			"wrap", "lIns", "tIns", "rIns", "bIns", "numCol", "spcCol", "rtlCol",
			"fromWordArt", "anchor", "anchorCtr", "forceAA", "upright", "compatLnSpc");

	@Override
	protected void parseElement(XmlReader reader) {
		String name = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// After a skipped element the reader already stands on the next node.
		boolean flag = false;
		// Each recognised child is parsed by its own constructor, which consumes that child from
		// the reader.
		while ((flag && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT
				|| !StringHelper.equalsOrdinal(reader.getLocalName(), name))) {
			flag = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// A repeated child is not rejected here; the later occurrence simply replaces the
				// earlier one, and for the one-of groups the last autofit or 3D element read wins.
				switch (elementIds.indexOf(reader.getLocalName())) {
				case 0:
					prstTxWarp = new PresetTextShapeElement(reader);
					break;
				case 1:
					// noAutofit and spAutoFit share PlainElementData, so the stored name is the
					// only thing that tells them apart.
					textAutofit = new NamedValue("noAutofit", new PlainElementData(reader));
					break;
				case 2:
					textAutofit = new NamedValue("normAutofit", new NormAutofitElement(reader));
					break;
				case 3:
					textAutofit = new NamedValue("spAutoFit", new PlainElementData(reader));
					break;
				case 4:
					scene3d = new Scene3dElementData(reader);
					break;
				case 5:
					text3d = new NamedValue("sp3d", new Shape3DElementData(reader));
					break;
				case 6:
					text3d = new NamedValue("flatTx", new LineWidthParser(reader));
					break;
				case 7:
					extLst = new ExtensionList2(reader);
					break;
				default:
					// Unknown children are skipped whole, and flag tells the loop the reader
					// already stands on the following node.
					reader.skip();
					flag = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		// Reading attributes leaves the reader on an attribute node, which is why moveToElement
		// follows the loop.
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not attributes of the element.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean flag = true;
			// First tries the attribute's name as reported by getName; values are converted
			// straight into fields, so a repeated attribute keeps its last value.
			switch (elementIds.indexOf(reader.getName())) {
			case 8:
				// Integer parse then float division, e.g. "-2700000" gives -45.0f.
				rotation = XmlValueConverter.parseInt(reader.getValue()) / 60000.0f;
				break;
			case 9:
				firstLastParagraph = parseTriState(reader.getValue());
				break;
			case 10:
				vertOverflow = TextVertOverflowConverter.parse(reader.getValue());
				break;
			case 11:
				horzOverflow = TextHorzOverflowConverter.parse(reader.getValue());
				break;
			case 12:
				vertical = TextVerticalTypeConverter.parse(reader.getValue());
				break;
			case 13:
				wrap = TextWrappingTypeConverter.parse(reader.getValue());
				break;
			case 14:
				leftInset = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
				break;
			case 15:
				topInset = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
				break;
			case 16:
				rightInset = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
				break;
			case 17:
				bottomInset = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
				break;
			case 18:
				// Column count is kept unscaled.
				numColumns = XmlValueConverter.parseInt(reader.getValue());
				break;
			case 19:
				columnSpacing = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
				break;
			case 20:
				rtlCol = parseTriState(reader.getValue());
				break;
			case 21:
				fromWordArt = parseTriState(reader.getValue());
				break;
			case 22:
				anchor = TextAnchoringTypeConverter.parse(reader.getValue());
				break;
			case 23:
				anchorCtr = parseTriState(reader.getValue());
				break;
			case 24:
				forceAA = parseTriState(reader.getValue());
				break;
			case 25:
				upright = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 26:
				compatLnSpc = parseTriState(reader.getValue());
				break;
			default:
				// Not matched by its plain name; fall through to the second lookup.
				flag = false;
			}

			if (flag) {
				continue;
			}

			// Retry the lookup with the alternative attribute name.
			switch (elementIds.indexOf(qualifiedName(reader))) {
			// These cases mirror the first switch exactly, so a change to one must be made in
			// both; with no default branch, an attribute matched by neither name is dropped
			// without notice.
			case 8:
				rotation = XmlValueConverter.parseInt(reader.getValue()) / 60000.0f;
				break;
			case 9:
				firstLastParagraph = parseTriState(reader.getValue());
				break;
			case 10:
				vertOverflow = TextVertOverflowConverter.parse(reader.getValue());
				break;
			case 11:
				horzOverflow = TextHorzOverflowConverter.parse(reader.getValue());
				break;
			case 12:
				vertical = TextVerticalTypeConverter.parse(reader.getValue());
				break;
			case 13:
				wrap = TextWrappingTypeConverter.parse(reader.getValue());
				break;
			case 14:
				leftInset = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
				break;
			case 15:
				topInset = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
				break;
			case 16:
				rightInset = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
				break;
			case 17:
				bottomInset = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
				break;
			case 18:
				numColumns = XmlValueConverter.parseInt(reader.getValue());
				break;
			case 19:
				columnSpacing = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
				break;
			case 20:
				rtlCol = parseTriState(reader.getValue());
				break;
			case 21:
				fromWordArt = parseTriState(reader.getValue());
				break;
			case 22:
				anchor = TextAnchoringTypeConverter.parse(reader.getValue());
				break;
			case 23:
				anchorCtr = parseTriState(reader.getValue());
				break;
			case 24:
				forceAA = parseTriState(reader.getValue());
				break;
			case 25:
				upright = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 26:
				compatLnSpc = parseTriState(reader.getValue());
				break;
			}
		}

		// Returns to the element node so that isEmptyElement in parseElement answers for the
		// element, not for the last attribute read.
		reader.moveToElement();
	}

	public TextBodyPropertiesParser(XmlReader reader) {
		parseFrom(reader);
	}

	public TextBodyPropertiesParser() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Sentinels that writeElement tests to decide whether each attribute is written.
		rotation = Float.NaN;
		firstLastParagraph = -1;
		vertOverflow = -1;
		horzOverflow = -1;
		vertical = -1;
		// wrap and numColumns use 0 as their absent value rather than -1.
		wrap = 0;
		leftInset = Double.NaN;
		topInset = Double.NaN;
		rightInset = Double.NaN;
		bottomInset = Double.NaN;
		numColumns = 0;
		columnSpacing = Double.NaN;
		rtlCol = -1;
		fromWordArt = -1;
		anchor = -1;
		anchorCtr = -1;
		forceAA = -1;
		upright = false;
		compatLnSpc = -1;
	}

	public abstract static class SetterDelegate extends Delegate {
	}

	public abstract static class GetterDelegate extends Delegate {
	}

	/**
	 * Returns null until initDelegates has assigned the field.
	 */
	public final PresetTextShapeElement.AvLstSupplier getPrstTxWarpFactory() {
		return prstTxWarpFactory;
	}

	private PresetTextShapeElement.AvLstSupplier prstTxWarpFactory;
	private PresetTextShapeElement.AvLstSetter prstTxWarpSetter;

	/**
	 * Creates an empty child and stores it; a second call throws, keeping at most one prstTxWarp.
	 */
	private PresetTextShapeElement addPrstTxWarp() {
		if (prstTxWarp != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <prstTxWarp> element can be added.");
		}

		prstTxWarp = new PresetTextShapeElement();
		return prstTxWarp;
	}

	public final Scene3dElementData.Scene3dSetter getScene3dSetter() {
		return scene3dSetter;
	}

	private Scene3dElementData.Scene3dFactory scene3dFactory;
	private Scene3dElementData.Scene3dSetter scene3dSetter;

	/**
	 * Same single-instance rule as addPrstTxWarp, applied to scene3d.
	 */
	private Scene3dElementData addScene3d() {
		if (scene3d != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <scene3d> element can be added.");
		}

		scene3d = new Scene3dElementData();
		return scene3d;
	}

	/**
	 * Unlike addScene3d, replaces any existing value without a check.
	 */
	private void setScene3d(Scene3dElementData value) {
		this.scene3d = value;
	}

	public final com.aspose.slides.internal.odf.ElementBase2.ElementSetter getExtLstSetter() {
		return extLstSetter;
	}

	private com.aspose.slides.internal.odf.ElementBase2.ElementSupplier extLstFactory;
	private com.aspose.slides.internal.odf.ElementBase2.ElementSetter extLstSetter;

	/**
	 * Throws when extLst is already set, otherwise stores and returns a new empty list.
	 */
	private com.aspose.slides.internal.odf.ElementBase2 addExtLst() {
		if (extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionList2();
		return extLst;
	}

	private void setExtLst(com.aspose.slides.internal.odf.ElementBase2 value) {
		// The value must really be an ExtensionList2, or the cast throws ClassCastException.
		this.extLst = (ExtensionList2) value;
	}

	/**
	 * The already-set check runs before the name check, so a bad name on a filled slot reports the
	 * first error; only "sp3d" or "flatTx" are accepted.
	 */
	private NamedValue addText3d(String name) {
		if (text3d != null) {
			throw new com.aspose.slides.exceptions.Exception("Text3D already is initialized.");
		}

		switch (elementIds.indexOf(name)) {
		case 5:
			text3d = new NamedValue("sp3d", new Shape3DElementData());
			break;
		case 6:
			text3d = new NamedValue("flatTx", new LineWidthParser());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
		}

		return text3d;
	}

	public final NamedValue.Factory getTextAutofitFactory() {
		return textAutofitFactory;
	}

	private NamedValue.Factory textAutofitFactory;
	private NamedValue.Factory text3dFactory;

	/**
	 * Accepts only noAutofit, normAutofit or spAutoFit; any other name throws, as does a second
	 * call once an autofit kind is stored.
	 */
	private NamedValue addTextAutofit(String name) {
		if (textAutofit != null) {
			throw new com.aspose.slides.exceptions.Exception("TextAutofit already is initialized.");
		}

		switch (elementIds.indexOf(name)) {
		case 1:
			textAutofit = new NamedValue("noAutofit", new PlainElementData());
			break;
		case 2:
			textAutofit = new NamedValue("normAutofit", new NormAutofitElement());
			break;
		case 3:
			textAutofit = new NamedValue("spAutoFit", new PlainElementData());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
		}

		return textAutofit;
	}

	/**
	 * Each delegate forwards to this instance's private add or set method and reports a fixed
	 * identifier string through getDelegateId.
	 */
	@Override
	protected void initDelegates() {
		prstTxWarpFactory = new PresetTextShapeElement.AvLstSupplier() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddPrstTxWarpInternal()";
			}

			@Override
			public PresetTextShapeElement get() {
				return TextBodyPropertiesParser.this.addPrstTxWarp();
			}
		};

		prstTxWarpSetter = new PresetTextShapeElement.AvLstSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.SetPrstTxWarpInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetTextShapeElementData)";
			}
		};

		textAutofitFactory = new NamedValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddTextAutofitInternal(System.String)";
			}

			@Override
			public NamedValue create(String name) {
				return TextBodyPropertiesParser.this.addTextAutofit(name);
			}
		};

		scene3dFactory = new Scene3dElementData.Scene3dFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddScene3dInternal()";
			}

			@Override
			public Scene3dElementData create() {
				return TextBodyPropertiesParser.this.addScene3d();
			}
		};

		scene3dSetter = new Scene3dElementData.Scene3dSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
			}

			@Override
			public void apply(Scene3dElementData value) {
				TextBodyPropertiesParser.this.setScene3d(value);
			}
		};

		text3dFactory = new NamedValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddText3DInternal(System.String)";
			}

			@Override
			public NamedValue create(String name) {
				return TextBodyPropertiesParser.this.addText3d(name);
			}
		};

		extLstFactory = new ElementBase2.ElementSupplier() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddExtLstInternal()";
			}

			@Override
			public com.aspose.slides.internal.odf.ElementBase2 get() {
				return TextBodyPropertiesParser.this.addExtLst();
			}
		};

		extLstSetter = new ElementBase2.ElementSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(com.aspose.slides.internal.odf.ElementBase2 value) {
				TextBodyPropertiesParser.this.setExtLst(value);
			}
		};
	}

	@Override
	protected void createChildren() {

	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name) {
		// Passes the namespace URI only when the writer does not already map it to prefix "a";
		// otherwise null lets the writer rely on the existing mapping.
		if (!"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
			writer.writeStartElement(prefix, name, "http://schemas.openxmlformats.org/drawingml/2006/main");
		} else {
			writer.writeStartElement(prefix, name, null);
		}

		if (!FloatHelper.isNaN(rotation)) {
			// Reverses the parse scaling: 90.0 times 60000 rounds to 5400000.
			writer.writeUriAttribute("rot", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(rotation * 60000.0f), 14)));
		}

		if (firstLastParagraph != -1) {
			writer.writeUriAttribute("spcFirstLastPara", firstLastParagraph == 1 ? "1" : "0");
		}

		if (vertOverflow != -1) {
			writer.writeUriAttribute("vertOverflow", TextVertOverflowConverter.format(vertOverflow));
		}

		if (horzOverflow != -1) {
			writer.writeUriAttribute("horzOverflow", TextHorzOverflowConverter.format(horzOverflow));
		}

		if (vertical != -1) {
			writer.writeUriAttribute("vert", TextVerticalTypeConverter.format(vertical));
		}

		if (wrap != 0) {
			writer.writeUriAttribute("wrap", TextWrappingTypeConverter.format(wrap));
		}

		if (!DoubleHelper.isNaN(leftInset)) {
			// Reverses the parse scaling with rounding: 7.2 times 12700 gives 91440.
			writer.writeUriAttribute("lIns", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(leftInset * 12700.0), 14)));
		}

		if (!DoubleHelper.isNaN(topInset)) {
			writer.writeUriAttribute("tIns", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(topInset * 12700.0), 14)));
		}

		if (!DoubleHelper.isNaN(rightInset)) {
			writer.writeUriAttribute("rIns", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round( rightInset * 12700.0), 14)));
		}

		if (!DoubleHelper.isNaN(bottomInset)) {
			writer.writeUriAttribute("bIns", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round( bottomInset * 12700.0), 14)));
		}

		if (numColumns != 0) {
			writer.writeUriAttribute("numCol", XmlValueConverter.intToString(numColumns));
		}

		if (!DoubleHelper.isNaN(columnSpacing)) {
			writer.writeUriAttribute("spcCol", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(columnSpacing * 12700.0), 14)));
		}

		if (rtlCol != -1) {
			writer.writeUriAttribute("rtlCol", rtlCol == 1 ? "1" : "0");
		}

		if (fromWordArt != -1) {
			writer.writeUriAttribute("fromWordArt", fromWordArt == 1 ? "1" : "0");
		}

		if (anchor != -1) {
			writer.writeUriAttribute("anchor", TextAnchoringTypeConverter.format(anchor));
		}

		if (anchorCtr != -1) {
			writer.writeUriAttribute("anchorCtr", anchorCtr == 1 ? "1" : "0");
		}

		if (forceAA != -1) {
			writer.writeUriAttribute("forceAA", forceAA == 1 ? "1" : "0");
		}

		if (upright) {
			writer.writeUriAttribute("upright", upright ? "1" : "0");
		}

		if (compatLnSpc != -1) {
			writer.writeUriAttribute("compatLnSpc", compatLnSpc == 1 ? "1" : "0");
		}

		// Children are always written in this order and always with prefix "a", whatever order
		// they were read in and whatever prefix the element itself uses.
		if (prstTxWarp != null) {
			prstTxWarp.writeElement("a", writer, "prstTxWarp");
		}

		if (textAutofit != null) {
			// The stored name picks the cast; a name outside indices 1 to 3 writes nothing for the
			// group.
			switch (elementIds.indexOf(textAutofit.getName())) {
			case 1:
				((PlainElementData) textAutofit.getValue()).writeElement("a", writer, textAutofit.getName());
				break;
			case 2:
				((NormAutofitElement) textAutofit.getValue()).writeElement("a", writer, textAutofit.getName());
				break;
			case 3:
				((PlainElementData) textAutofit.getValue()).writeElement("a", writer, textAutofit.getName());
				break;
			}
		}

		if (scene3d != null) {
			scene3d.writeElement("a", writer, "scene3d");
		}

		if (text3d != null) {
			// Likewise only indices 5 and 6 produce output; a mismatched name is silently skipped.
			switch (elementIds.indexOf(text3d.getName())) {
			case 5:
				((Shape3DElementData) text3d.getValue()).writeElement("a", writer, text3d.getName());
				break;
			case 6:
				((LineWidthParser) text3d.getValue()).writeElement("a", writer, text3d.getName());
				break;
			}
		}

		if (extLst != null) {
			extLst.writeElement("a", writer, "extLst");
		}

		writer.writeEndElement();
	}

	/**
	 * Getters and setters work in the stored, divided units; writeElement applies the
	 * multiplication, and setting a sentinel value removes that attribute from the output.
	 */
	public final float getRotation() {
		return rotation;
	}

	public final void setRotation(float value) {
		rotation = value;
	}

	public final byte getFirstLastParagraph() {
		return firstLastParagraph;
	}

	public final void setFirstLastParagraph(byte value) {
		firstLastParagraph = value;
	}

	public final byte getVertOverflow() {
		return vertOverflow;
	}

	public final void setVertOverflow(byte value) {
		vertOverflow = value;
	}

	public final byte getHorzOverflow() {
		return horzOverflow;
	}

	public final void setHorzOverflow(byte value) {
		horzOverflow = value;
	}

	public final byte getVert() {
		return vertical;
	}

	public final void setVert(byte value) {
		vertical = value;
	}

	public final int getWrap() {
		return wrap;
	}

	public final void setWrap(int value) {
		wrap = value;
	}

	public final double getLeftInset() {
		return leftInset;
	}

	public final void setLeftInset(double value) {
		leftInset = value;
	}

	public final double getTopInset() {
		return topInset;
	}

	public final void setTopInset(double value) {
		topInset = value;
	}

	public final double getRightInset() {
		return rightInset;
	}

	public final void setRightInset(double value) {
		rightInset = value;
	}

	public final double getBottomInset() {
		return bottomInset;
	}

	public final void setBottomInset(double value) {
		bottomInset = value;
	}

	public final int getNumColumns() {
		return numColumns;
	}

	public final void setNumColumns(int value) {
		numColumns = value;
	}

	public final double getColumnSpacing() {
		return columnSpacing;
	}

	public final void setColumnSpacing(double value) {
		columnSpacing = value;
	}

	public final byte getRtlCol() {
		return rtlCol;
	}

	public final void setRtlCol(byte value) {
		rtlCol = value;
	}

	public final byte getFromWordArt() {
		return fromWordArt;
	}

	public final void setFromWordArt(byte value) {
		fromWordArt = value;
	}

	public final byte getAnchor() {
		return anchor;
	}

	public final void setAnchor(byte value) {
		anchor = value;
	}

	public final byte getAnchorCtr() {
		return anchorCtr;
	}

	public final void setAnchorCtr(byte value) {
		anchorCtr = value;
	}

	public final byte getForceAA() {
		return forceAA;
	}

	public final void setForceAA(byte value) {
		forceAA = value;
	}

	public final boolean getUpright() {
		return upright;
	}

	public final void setUpright(boolean value) {
		upright = value;
	}

	public final byte getCompatLnSpc() {
		return compatLnSpc;
	}

	public final void setCompatLnSpc(byte value) {
		compatLnSpc = value;
	}

	/**
	 * prstTxWarp, textAutofit, scene3d, text3d and extLst have no public setter here except
	 * text3d; they change through parsing or the add and set methods.
	 */
	public final PresetTextShapeElement getPrstTxWarp() {
		return prstTxWarp;
	}

	public final NamedValue getTextAutofit() {
		return textAutofit;
	}

	public final Scene3dElementData getScene3d() {
		return scene3d;
	}

	public final NamedValue getText3d() {
		return text3d;
	}

	public final com.aspose.slides.internal.odf.ElementBase2 getExtLst() {
		return extLst;
	}

	/**
	 * Skips the checks in addText3d; the value's name must be "sp3d" or "flatTx" for writeElement
	 * to emit it.
	 */
	public final void setText3d(NamedValue value) {
		text3d = value;
	}
}
