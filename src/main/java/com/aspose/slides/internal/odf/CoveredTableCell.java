/*
 * Models an OpenDocument table cell element: it reads the element's attributes and child elements
 * from an XmlReader, holds them in fields and in an ordered list of named children, and writes
 * them back through a UriMappingWriter. The constructor that takes a reader hands off to
 * parseFrom, while parseElement, readAttributes and writeElement do the work here. reset sets
 * sentinel defaults, and writeElement tests against those sentinels so that unset attributes are
 * left out. The single elementNames table maps both child names and attribute names to the case
 * indices shared by parsing, writing and createChild.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class CoveredTableCell extends ElementBase3 {
	/**
	 * Returns the content children as an array, in the order they were added to the children list;
	 * the cell-range-source, annotation and detective children are held in their own fields and
	 * are not included.
	 */
	public final NamedValue[] getElements() {
		return children.toArray(new NamedValue[0]);
	}

	/**
	 * Held in a long but masked to 32 unsigned bits on read and on write; for example "-1" parses
	 * to -1, and -1 & 0xffffffffL gives 4294967295. reset sets 1, which is never written out.
	 */
	private long columnsRepeated;
	private String styleName;
	private String contentValidationName;
	private String formula;
	/**
	 * 0 means no value type; any other code comes from ValueTypeConverter3.parseValueType and is
	 * turned back into text by formatValueType.
	 */
	private int valueType;
	/**
	 * NaN marks the value as absent, so writeElement omits office:value.
	 */
	private double value;
	private String currency;
	/**
	 * Updated in place through assignTo rather than replaced; while it equals defaultDate the date
	 * attribute is not written.
	 */
	private DateTime dateValue = new DateTime();
	private TimeSpan timeValue = new TimeSpan();
	/**
	 * Tri-state: -1 is unset, 1 is written as "true", and any other value is written as "false".
	 */
	private byte booleanValue;
	private String stringValue;
	/**
	 * Written only when true, so a cell read with table:protect="false" writes the attribute out
	 * exactly as it would if the attribute were absent.
	 */
	private boolean protect;
	private TableSource cellRangeSource;
	private DrawingShapeElement annotation;
	private DetectiveElement detective;
	/**
	 * Content children paired with their element local names; writeElement uses each name to
	 * choose the cast and the namespace prefix.
	 */
	private List<NamedValue> children;
	/**
	 * Sentinel that reset assigns into dateValue; writeElement compares against it to decide
	 * whether to write office:date-value.
	 */
	public static final DateTime defaultDate = DateTime.MinValue.copy();
	/**
	 * Zero-duration sentinel for timeValue, used in the same way as defaultDate.
	 */
	public static final TimeSpan defaultTime = TimeSpan.Zero.copy();
	// Element names (indices 0-37) followed by attribute names (indices 38-49)
	private static final AttributeNameTable elementNames = new AttributeNameTable(new String[] {
			"cell-range-source", "annotation", "detective", "h", "p", "list", "numbered-paragraph", "table", "a",
			"section", "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index",
			"user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon",
			"regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption",
			"connector", "control", "scene", "custom-shape", "change", "change-start", "change-end",
			"table:number-columns-repeated", "table:style-name", "table:content-validation-name", "table:formula",
			"office:value-type", "office:value", "office:currency", "office:date-value", "office:time-value",
			"office:boolean-value", "office:string-value", "table:protect" });

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// The loop below stops at the first END_ELEMENT whose local name equals this one, so the
		// local name is captured before the reader moves.
		String parentName = reader.getLocalName();
		// Set when reader.skip() has already moved to the next node, so the loop condition must
		// not call read() again and drop that node.
		boolean isRead = false;
		// Attributes come first; readAttributes returns the reader to the element node so that
		// isEmptyElement below checks the element itself.
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so reading on would consume nodes
		// that belong to the parent.
		if (reader.isEmptyElement())
			return;
		// Continue while a node is available, either one already loaded after a skip or a fresh
		// read(), and that node is not this element's closing tag; the loop also stops when read()
		// returns false at the end of input.
		while ((isRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT
				|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), parentName))) {
			isRead = false;
			// Text, whitespace and other non-element nodes inside the cell are passed over.
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// Matching uses the local name only. Attribute entries 38 to 49 contain a colon,
				// so no element local name matches them, and any element name outside 0 to 37
				// reaches the default branch.
				switch (elementNames.indexOf(reader.getLocalName())) {
					// Cases 0 to 2 fill single fields, so a repeated cell-range-source, annotation
					// or detective replaces the earlier one.
					case 0: {
						cellRangeSource = new TableSource(reader);
						break;
					}
					case 1: {
						annotation = new DrawingShapeElement(reader);
						break;
					}
					case 2: {
						detective = new DetectiveElement(reader);
						break;
					}
					// Cases 3 to 37 append to children under the table's name, which keeps
					// document order for writing.
					case 3: {
						HeadingElement h = new HeadingElement(reader);
						children.addItem(new NamedValue("h", h));
						break;
					}
					case 4: {
						ParagraphElement p = new ParagraphElement(reader);
						children.addItem(new NamedValue("p", p));
						break;
					}
					case 5: {
						ListElement list = new ListElement(reader);
						children.addItem(new NamedValue("list", list));
						break;
					}
					case 6: {
						NumberedParagraphElement numParagraph = new NumberedParagraphElement(reader);
						children.addItem(new NamedValue("numbered-paragraph", numParagraph));
						break;
					}
					case 7: {
						TableElement table = new TableElement(reader);
						children.addItem(new NamedValue("table", table));
						break;
					}
					case 8: {
						FrameElement a = new FrameElement(reader);
						children.addItem(new NamedValue("a", a));
						break;
					}
					case 9: {
						SectionElement section = new SectionElement(reader);
						children.addItem(new NamedValue("section", section));
						break;
					}
					case 10: {
						PlainElement2 softPageBreak = new PlainElement2(reader);
						children.addItem(new NamedValue("soft-page-break", softPageBreak));
						break;
					}
					case 11: {
						TableOfContent tableOfContent = new TableOfContent(reader);
						children.addItem(new NamedValue("table-of-content", tableOfContent));
						break;
					}
					case 12: {
						IllustrationIndex illustrationIndex = new IllustrationIndex(reader);
						children.addItem(new NamedValue("illustration-index", illustrationIndex));
						break;
					}
					case 13: {
						TableIndexElement tableIndex = new TableIndexElement(reader);
						children.addItem(new NamedValue("table-index", tableIndex));
						break;
					}
					case 14: {
						ObjectIndex objectIndex = new ObjectIndex(reader);
						children.addItem(new NamedValue("object-index", objectIndex));
						break;
					}
					case 15: {
						UserIndexElement userIndex = new UserIndexElement(reader);
						children.addItem(new NamedValue("user-index", userIndex));
						break;
					}
					case 16: {
						AlphabeticalIndexSourceElement alphabeticalIndex = new AlphabeticalIndexSourceElement(reader);
						children.addItem(new NamedValue("alphabetical-index", alphabeticalIndex));
						break;
					}
					case 17: {
						OdfBibliographySource bibliography = new OdfBibliographySource(reader);
						children.addItem(new NamedValue("bibliography", bibliography));
						break;
					}
					case 18: {
						MathElementFactory rect = new MathElementFactory(reader);
						children.addItem(new NamedValue("rect", rect));
						break;
					}
					case 19: {
						DrawLineElement line = new DrawLineElement(reader);
						children.addItem(new NamedValue("line", line));
						break;
					}
					case 20: {
						// polyline and polygon share one element class; only the stored name tells
						// them apart when they are written.
						PolygonElement polyline = new PolygonElement(reader);
						children.addItem(new NamedValue("polyline", polyline));
						break;
					}
					case 21: {
						PolygonElement polygon = new PolygonElement(reader);
						children.addItem(new NamedValue("polygon", polygon));
						break;
					}
					case 22: {
						RegularPolygonElement regularPolygon = new RegularPolygonElement(reader);
						children.addItem(new NamedValue("regular-polygon", regularPolygon));
						break;
					}
					case 23: {
						PathElement path = new PathElement(reader);
						children.addItem(new NamedValue("path", path));
						break;
					}
					case 24: {
						CircleElement circle = new CircleElement(reader);
						children.addItem(new NamedValue("circle", circle));
						break;
					}
					case 25: {
						EllipseElementData ellipse = new EllipseElementData(reader);
						children.addItem(new NamedValue("ellipse", ellipse));
						break;
					}
					case 26: {
						GroupElement g = new GroupElement(reader);
						children.addItem(new NamedValue("g", g));
						break;
					}
					case 27: {
						ShapeElement3 pageThumbnail = new ShapeElement3(reader);
						children.addItem(new NamedValue("page-thumbnail", pageThumbnail));
						break;
					}
					case 28: {
						FrameElement2 frame = new FrameElement2(reader);
						children.addItem(new NamedValue("frame", frame));
						break;
					}
					case 29: {
						MeasureElementData measure = new MeasureElementData(reader);
						children.addItem(new NamedValue("measure", measure));
						break;
					}
					case 30: {
						OdfCaptionElementData caption = new OdfCaptionElementData(reader);
						children.addItem(new NamedValue("caption", caption));
						break;
					}
					case 31: {
						OdfConnectorElement connector = new OdfConnectorElement(reader);
						children.addItem(new NamedValue("connector", connector));
						break;
					}
					case 32: {
						ControlElement2 control = new ControlElement2(reader);
						children.addItem(new NamedValue("control", control));
						break;
					}
					case 33: {
						SceneElement scene = new SceneElement(reader);
						children.addItem(new NamedValue("scene", scene));
						break;
					}
					case 34: {
						CustomShapeElementData customShape = new CustomShapeElementData(reader);
						children.addItem(new NamedValue("custom-shape", customShape));
						break;
					}
					case 35: {
						// change, change-start and change-end share OdfChangeId, and again the
						// stored name keeps them distinct.
						OdfChangeId change = new OdfChangeId(reader);
						children.addItem(new NamedValue("change", change));
						break;
					}
					case 36: {
						OdfChangeId changeStart = new OdfChangeId(reader);
						children.addItem(new NamedValue("change-start", changeStart));
						break;
					}
					case 37: {
						OdfChangeId changeEnd = new OdfChangeId(reader);
						children.addItem(new NamedValue("change-end", changeEnd));
						break;
					}
					default: {
						// Unknown elements are skipped along with their whole subtree; skip leaves
						// the reader on the following node, hence isRead.
						reader.skip();
						isRead = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * Assigns the scalar fields from the element's attributes. Each attribute is looked up first
	 * by its local name and, if that finds no attribute entry, again by qualifiedName(reader).
	 * Attributes that match neither are ignored.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Only the exact name "xmlns" is skipped here; prefixed declarations go through both
			// lookups and, not matching, are ignored.
			if ("xmlns".equals(reader.getName()))
				continue;
			// Records whether the local-name switch handled the attribute, so the qualified-name
			// retry runs only when it did not.
			boolean read = true;
			switch (elementNames.indexOf(reader.getLocalName())) {
				case 38: {
					// Masks to the unsigned 32-bit range, as explained at the field.
					columnsRepeated = (XmlValueConverter.parseLong(reader.getValue())) & 0xffffffffL;
					break;
				}
				case 39: {
					styleName = reader.getValue();
					break;
				}
				case 40: {
					contentValidationName = reader.getValue();
					break;
				}
				case 41: {
					formula = reader.getValue();
					break;
				}
				case 42: {
					// Unrecognised text is handled by ValueTypeConverter3; 0 is reserved here for
					// "no value type".
					valueType = (ValueTypeConverter3.parseValueType(reader.getValue()));
					break;
				}
				case 43: {
					value = (parseDouble(reader.getValue()));
					break;
				}
				case 44: {
					currency = reader.getValue();
					break;
				}
				case 45: {
					// Parses with the current UI culture and the given option flags, then assigns
					// the result into the existing dateValue object.
					DateTime.parseExact(reader.getValue(), CultureInfo.getCurrentUICulture(), 16)
							.assignTo(dateValue);
					break;
				}
				case 46: {
					// Copies the parsed duration into timeValue instead of replacing the
					// reference.
					parseDuration(reader.getValue()).copyTo(timeValue);
					break;
				}
				case 47: {
					// Produces the tri-state byte described at the booleanValue field.
					booleanValue = (parseTriState(reader.getValue()));
					break;
				}
				case 48: {
					stringValue = reader.getValue();
					break;
				}
				case 49: {
					protect = (XmlValueConverter.parseBoolean(reader.getValue()));
					break;
				}
				default:
					// Any index outside 38 to 49, including element-name matches, falls through to
					// the qualified-name lookup.
					read = false;
					break;
			}
			if (read)
				continue;
			// Same assignments as above, keyed by the prefixed name such as "table:style-name"; a
			// miss here leaves the attribute unused.
			switch (elementNames.indexOf(qualifiedName(reader))) {
				case 38: {
					columnsRepeated = (XmlValueConverter.parseLong(reader.getValue())) & 0xffffffffL;
					break;
				}
				case 39: {
					styleName = reader.getValue();
					break;
				}
				case 40: {
					contentValidationName = reader.getValue();
					break;
				}
				case 41: {
					formula = reader.getValue();
					break;
				}
				case 42: {
					valueType = (ValueTypeConverter3.parseValueType(reader.getValue()));
					break;
				}
				case 43: {
					value = (parseDouble(reader.getValue()));
					break;
				}
				case 44: {
					currency = reader.getValue();
					break;
				}
				case 45: {
					DateTime.parseExact(reader.getValue(), CultureInfo.getCurrentUICulture(), 16)
							.assignTo(dateValue);
					break;
				}
				case 46: {
					parseDuration(reader.getValue()).copyTo(timeValue);
					break;
				}
				case 47: {
					booleanValue = (parseTriState(reader.getValue()));
					break;
				}
				case 48: {
					stringValue = reader.getValue();
					break;
				}
				case 49: {
					protect = (XmlValueConverter.parseBoolean(reader.getValue()));
					break;
				}
			}
		}
		// Leaves the reader on the element instead of its last attribute, which parseElement
		// relies on for isEmptyElement and for read().
		reader.moveToElement();
	}

	/**
	 * Builds the cell from the reader's current element through the base class parse entry point.
	 */
	public CoveredTableCell(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	/**
	 * Builds an empty cell for assembly in code; content children can then be added through
	 * createChild.
	 */
	public CoveredTableCell() {
		initDefaults();
	}

	/**
	 * Sets the sentinels that writeElement treats as "absent": repeat count 1, value type 0, NaN
	 * value, defaultDate, defaultTime, boolean -1 and protect false. The string fields and the
	 * three single children are left as they are.
	 */
	@Override
	protected void reset() {
		columnsRepeated = 1l;
		valueType = 0;
		value = Double.NaN;
		defaultDate.assignTo(dateValue);
		defaultTime.copyTo(timeValue);
		booleanValue = -1;
		protect = false;
		// A fresh list drops any previously held content children.
		children = new List<NamedValue>();
	}

	/**
	 * Delegate objects that identify themselves by the string from getDelegateId; only
	 * addContentElementsDelegate also creates children.
	 */
	private TableSource.AddDelegate addCellRangeSourceDelegate;
	private TableSource.SetDelegate setCellRangeSourceDelegate;
	private DrawingShapeElement.ChildFactory addAnnotationDelegate;
	private DrawingShapeElement.ElementFactory setAnnotationDelegate;
	private DetectiveElement.AddDelegate addDetectiveDelegate;
	private DetectiveElement.AppendDelegate setDetectiveDelegate;
	private NamedValue.Factory addContentElementsDelegate;

	@Override
	protected void initDelegates() {
		addCellRangeSourceDelegate = new TableSource.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.AddCellRangeSourceInternal()";
			}
		};
		setCellRangeSourceDelegate = new TableSource.SetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.SetCellRangeSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellRangeSourceElementData)";
			}
		};
		addAnnotationDelegate = new DrawingShapeElement.ChildFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.AddAnnotationInternal()";
			}
		};
		setAnnotationDelegate = new DrawingShapeElement.ElementFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.SetAnnotationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AnnotationElementData)";
			}
		};
		addDetectiveDelegate = new DetectiveElement.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.AddDetectiveInternal()";
			}
		};
		setDetectiveDelegate = new DetectiveElement.AppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.SetDetectiveInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData)";
			}
		};
		addContentElementsDelegate = new NamedValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.AddContentElementsInternal(System.String)";
			}

			@Override
			public NamedValue create(String name) {
				return createChild(name);
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String name, UriMappingWriter writer, String prefix) {
		writer.writeStartElement(name, prefix, null);
		// Compares the unsigned 32-bit value with the default 1; for example a count of 3 writes
		// "3" and a count of 1 writes nothing.
		if (((columnsRepeated) & 0xffffffffL) != 1L)
			writer.writeUriAttribute("table:number-columns-repeated", XmlValueConverter.uintToString(columnsRepeated));
		if (styleName != null)
			writer.writeUriAttribute("table:style-name", styleName);
		if (contentValidationName != null)
			writer.writeUriAttribute("table:content-validation-name", contentValidationName);
		if (formula != null)
			writer.writeUriAttribute("table:formula", formula);
		if (valueType != 0)
			writer.writeUriAttribute("office:value-type", ValueTypeConverter3.formatValueType(valueType));
		// NaN is the unset sentinel from reset, so only a parsed or assigned number is written.
		if (!DoubleHelper.isNaN(value))
			writer.writeUriAttribute("office:value", XmlValueConverter.doubleToString(value));
		if (currency != null)
			writer.writeUriAttribute("office:currency", currency);
		// Written only when the date differs from the sentinel, using a seven-digit fraction and a
		// time-zone designator.
		if (DateTime.notEquals(dateValue, defaultDate))
			writer.writeUriAttribute("office:date-value",
					XmlValueConverter.dateTimeToStringFormat(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		if (TimeSpan.notEquals(timeValue, defaultTime))
			writer.writeUriAttribute("office:time-value", formatDuration(timeValue.copy()));
		// Only -1 is omitted; 1 gives "true" and every other value gives "false".
		if (booleanValue != -1)
			writer.writeUriAttribute("office:boolean-value", ((booleanValue == 1) ? "true" : "false"));
		if (stringValue != null)
			writer.writeUriAttribute("office:string-value", stringValue);
		if (protect)
			writer.writeUriAttribute("table:protect", ((protect) ? "true" : "false"));
		if (cellRangeSource != null)
			cellRangeSource.writeElement("table", writer, "cell-range-source");
		if (annotation != null)
			annotation.writeElement("office", writer, "annotation");
		if (detective != null)
			detective.writeElement("table", writer, "detective");
		// Each child's stored name chooses both its cast and its namespace prefix: "text" for text
		// content and change marks, "table" for table, "draw" for shapes and frames, and "dr3d"
		// for scene.
		Iterator<NamedValue> iterator = children.iterator();
		try {
			while (iterator.hasNext()) {
				NamedValue one = iterator.next();
				// A name outside 3 to 37 is passed over without output. A value whose class does
				// not match the cast for its name throws ClassCastException.
				switch (elementNames.indexOf(one.getName())) {
					case 3: {
						((HeadingElement) one.getValue()).writeElement("text", writer, one.getName());
						break;
					}
					case 4: {
						((ParagraphElement) one.getValue()).writeElement("text", writer, one.getName());
						break;
					}
					case 5: {
						((ListElement) one.getValue()).writeElement("text", writer, one.getName());
						break;
					}
					case 6: {
						((NumberedParagraphElement) one.getValue()).writeElement("text", writer, one.getName());
						break;
					}
					case 7: {
						((TableElement) one.getValue()).writeElement("table", writer, one.getName());
						break;
					}
					case 8: {
						((FrameElement) one.getValue()).writeElement("draw", writer, one.getName());
						break;
					}
					case 9: {
						((SectionElement) one.getValue()).writeElement("text", writer, one.getName());
						break;
					}
					case 10: {
						((PlainElement2) one.getValue()).writeElement("text", writer, one.getName());
						break;
					}
					case 11: {
						((TableOfContent) one.getValue()).writeElement("text", writer, one.getName());
						break;
					}
					case 12: {
						((IllustrationIndex) one.getValue()).writeElement("text", writer, one.getName());
						break;
					}
					case 13: {
						((TableIndexElement) one.getValue()).writeElement("text", writer, one.getName());
						break;
					}
					case 14: {
						((ObjectIndex) one.getValue()).writeElement("text", writer, one.getName());
						break;
					}
					case 15: {
						((UserIndexElement) one.getValue()).writeElement("text", writer, one.getName());
						break;
					}
					case 16: {
						((AlphabeticalIndexSourceElement) one.getValue()).writeElement("text", writer, one.getName());
						break;
					}
					case 17: {
						((OdfBibliographySource) one.getValue()).writeElement("text", writer, one.getName());
						break;
					}
					case 18: {
						((MathElementFactory) one.getValue()).writeElement("draw", writer, one.getName());
						break;
					}
					case 19: {
						((DrawLineElement) one.getValue()).writeElement("draw", writer, one.getName());
						break;
					}
					case 20: {
						((PolygonElement) one.getValue()).writeElement("draw", writer, one.getName());
						break;
					}
					case 21: {
						((PolygonElement) one.getValue()).writeElement("draw", writer, one.getName());
						break;
					}
					case 22: {
						((RegularPolygonElement) one.getValue()).writeElement("draw", writer, one.getName());
						break;
					}
					case 23: {
						((PathElement) one.getValue()).writeElement("draw", writer, one.getName());
						break;
					}
					case 24: {
						((CircleElement) one.getValue()).writeElement("draw", writer, one.getName());
						break;
					}
					case 25: {
						((EllipseElementData) one.getValue()).writeElement("draw", writer, one.getName());
						break;
					}
					case 26: {
						((GroupElement) one.getValue()).writeElement("draw", writer, one.getName());
						break;
					}
					case 27: {
						((ShapeElement3) one.getValue()).writeElement("draw", writer, one.getName());
						break;
					}
					case 28: {
						((FrameElement2) one.getValue()).writeElement("draw", writer, one.getName());
						break;
					}
					case 29: {
						((MeasureElementData) one.getValue()).writeElement("draw", writer, one.getName());
						break;
					}
					case 30: {
						((OdfCaptionElementData) one.getValue()).writeElement("draw", writer, one.getName());
						break;
					}
					case 31: {
						((OdfConnectorElement) one.getValue()).writeElement("draw", writer, one.getName());
						break;
					}
					case 32: {
						((ControlElement2) one.getValue()).writeElement("draw", writer, one.getName());
						break;
					}
					case 33: {
						((SceneElement) one.getValue()).writeElement("dr3d", writer, one.getName());
						break;
					}
					case 34: {
						((CustomShapeElementData) one.getValue()).writeElement("draw", writer, one.getName());
						break;
					}
					case 35: {
						((OdfChangeId) one.getValue()).writeElement("text", writer, one.getName());
						break;
					}
					case 36: {
						((OdfChangeId) one.getValue()).writeElement("text", writer, one.getName());
						break;
					}
					case 37: {
						((OdfChangeId) one.getValue()).writeElement("text", writer, one.getName());
						break;
					}
				}
			}
		} finally {
			// Disposes the iterator only when it implements IDisposable, even if a child write
			// throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		// Closes the element opened at the top of the method, after all attributes and children.
		writer.writeEndElement();
	}

	/**
	 * Creates an empty child element for a content name, appends it to children and returns it.
	 * The stored name is taken from the matching case, so createChild("p") yields NamedValue("p",
	 * new ParagraphElement()). Names 0 to 2 and unknown names throw an exception whose message
	 * includes the name.
	 */
	private NamedValue createChild(String name) {
		NamedValue result;
		switch (elementNames.indexOf(name)) {
			case 3:
				result = new NamedValue("h", new HeadingElement());
				break;
			case 4:
				result = new NamedValue("p", new ParagraphElement());
				break;
			case 5:
				result = new NamedValue("list", new ListElement());
				break;
			case 6:
				result = new NamedValue("numbered-paragraph", new NumberedParagraphElement());
				break;
			case 7:
				result = new NamedValue("table", new TableElement());
				break;
			case 8:
				result = new NamedValue("a", new FrameElement());
				break;
			case 9:
				result = new NamedValue("section", new SectionElement());
				break;
			case 10:
				result = new NamedValue("soft-page-break", new PlainElement2());
				break;
			case 11:
				result = new NamedValue("table-of-content", new TableOfContent());
				break;
			case 12:
				result = new NamedValue("illustration-index", new IllustrationIndex());
				break;
			case 13:
				result = new NamedValue("table-index", new TableIndexElement());
				break;
			case 14:
				result = new NamedValue("object-index", new ObjectIndex());
				break;
			case 15:
				result = new NamedValue("user-index", new UserIndexElement());
				break;
			case 16:
				result = new NamedValue("alphabetical-index", new AlphabeticalIndexSourceElement());
				break;
			case 17:
				result = new NamedValue("bibliography", new OdfBibliographySource());
				break;
			case 18:
				result = new NamedValue("rect", new MathElementFactory());
				break;
			case 19:
				result = new NamedValue("line", new DrawLineElement());
				break;
			case 20:
				result = new NamedValue("polyline", new PolygonElement());
				break;
			case 21:
				result = new NamedValue("polygon", new PolygonElement());
				break;
			case 22:
				result = new NamedValue("regular-polygon", new RegularPolygonElement());
				break;
			case 23:
				result = new NamedValue("path", new PathElement());
				break;
			case 24:
				result = new NamedValue("circle", new CircleElement());
				break;
			case 25:
				result = new NamedValue("ellipse", new EllipseElementData());
				break;
			case 26:
				result = new NamedValue("g", new GroupElement());
				break;
			case 27:
				result = new NamedValue("page-thumbnail", new ShapeElement3());
				break;
			case 28:
				result = new NamedValue("frame", new FrameElement2());
				break;
			case 29:
				result = new NamedValue("measure", new MeasureElementData());
				break;
			case 30:
				result = new NamedValue("caption", new OdfCaptionElementData());
				break;
			case 31:
				result = new NamedValue("connector", new OdfConnectorElement());
				break;
			case 32:
				result = new NamedValue("control", new ControlElement2());
				break;
			case 33:
				result = new NamedValue("scene", new SceneElement());
				break;
			case 34:
				result = new NamedValue("custom-shape", new CustomShapeElementData());
				break;
			case 35:
				result = new NamedValue("change", new OdfChangeId());
				break;
			case 36:
				result = new NamedValue("change-start", new OdfChangeId());
				break;
			case 37:
				result = new NamedValue("change-end", new OdfChangeId());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(
						com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name));
		} // switch

		// Appending here places the new child after all existing ones in the order that
		// writeElement uses.
		children.addItem(result);
		return result;
	}

	/**
	 * Null unless table:style-name was read or the field was otherwise set.
	 */
	public final String getStyleName() {
		return styleName;
	}
}
