/*
 * Holds the paragraph-properties element of an ODF style and converts it between XML and fields,
 * in both directions. parseElement first calls readAttributes to copy each recognised attribute
 * into a field, then walks the child elements. It stores tab-stops, drop-cap and background-image
 * children as NamedValue entries and keeps every other child as an AnyElement. writeElement does
 * the reverse: it writes each attribute that differs from its unset value, then the known
 * children, then the kept unknown ones. Every switch shares the index numbers of
 * elementIndexTable, and the two child lists must already exist, which reset ensures, before
 * anything is parsed or added.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

/**
 * Paragraph properties of an ODF style: attributes plus tab-stops, drop-cap,
 * background-image and any other child elements.
 */
public class StyleParagraphProperties extends ElementBase3
{
	private String lineHeight;
	private String lineHeightAtLeast;
	private String lineSpacing;
	/**
	 * Tri-state byte: -1 means absent, 1 is written as "true" and any other value as "false"; the
	 * other byte fields use the same scheme.
	 */
	private byte fontIndependentLineSpacing;
	/**
	 * Code from TextAlignConverter; 0 means absent and is never written, as with the other int
	 * enum fields.
	 */
	private int textAlign;
	private int textAlignLast;
	private byte justifySingleWord;
	private int keepTogether;
	/**
	 * Unsigned 32-bit count kept in a long; 0xffffffffL means absent, so a parsed value of exactly
	 * 4294967295 is indistinguishable from no attribute.
	 */
	private long widows;
	private long orphans;
	private String tabStopDistance;
	private int hyphenationKeep;
	private String hyphenationLadderCount;
	private byte registerTrue;
	private String marginLeft;
	private String marginRight;
	private String textIndent;
	private byte autoTextIndent;
	private String marginTop;
	private String marginBottom;
	private String margin;
	private int breakBefore;
	private int breakAfter;
	private String backgroundColor;
	private String border;
	private String borderTop;
	private String borderBottom;
	private String borderLeft;
	private String borderRight;
	private String borderLineWidth;
	private String borderLineWidthTop;
	private String borderLineWidthBottom;
	private String borderLineWidthLeft;
	private String borderLineWidthRight;
	private String padding;
	private String paddingTop;
	private String paddingBottom;
	private String paddingLeft;
	private String paddingRight;
	private String shadow;
	private int keepWithNext;
	/**
	 * Written only when true, so on output an explicit "false" looks the same as an absent
	 * attribute.
	 */
	private boolean numberLines;
	/**
	 * Same unsigned scheme as widows, with 0xffffffffL as the absent value.
	 */
	private long lineNumber;
	private int textAutospace;
	private int punctuationWrap;
	private int lineBreak;
	private int verticalAlign;
	private int writingMode;
	private byte writingModeAutomatic;
	private byte snapToLayoutGrid;
	private String pageNumber;
	private String backgroundTransparency;
	/**
	 * Known children in the order they were read or created; each name is one of the first three
	 * entries of elementIndexTable.
	 */
	private List<NamedValue> elements;
	/**
	 * Unrecognised children, kept whole so that writeElement can emit them again after the known
	 * ones.
	 */
	private List<AnyElement> anyElements;
	/**
	 * Lets outside code create a known child by name through createElement; exposed by
	 * getElementDelegate.
	 */
	private NamedValue.Factory elementDelegate;
	private ElementDataBase.ElementAdder anyElementDelegate;
	private AnyElement.AnyElementAppender appendAnyElementDelegate;
	/**
	 * One table serves both child element names and attribute names, and every switch in this
	 * class depends on its positions, so reordering it would shift every case label.
	 */
	private static final AttributeNameTable elementIndexTable;

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Captured before the reader moves, because the loop below ends only on an end tag with
		// this same local name.
		String name = reader.getLocalName();

		// readAttributes finishes with moveToElement, so the empty-element test below runs on the
		// element node, not on its last attribute.
		readAttributes(reader);
		// A self-closing element has no children and no end tag to look for.
		if (reader.isEmptyElement())
		{
			return;
		}

		int depth = 0;

		// Because depth is reset to 0 on every pass, each pass advances with read(), and the loop
		// also ends when read() returns false.
		while ((depth != 0 && !reader.isEof()) || reader.read())
		{
			depth = 0;
			switch (reader.getNodeType())
			{
				// end element
				case XmlReader.END_ELEMENT:
				{
					// Only the local name is compared, so the prefix of the closing tag does not
					// matter; any other end tag is passed over.
					if (StringHelper.equalsOrdinal(reader.getLocalName(), name))
					{
						return;
					}

					break;
				}
				// start element
				case XmlReader.ELEMENT:
					// A local name carries no prefix, so only the unprefixed entries 0-2 can match
					// here; any other child, including an unlisted name, goes to the default
					// branch.
					switch (elementIndexTable.indexOf(reader.getLocalName()))
					{
						case 0:
						{
							// The child is built from the reader while it sits on the child's
							// start tag.
							TabStopsElement element = new TabStopsElement(reader);

							elements.addItem(new NamedValue("tab-stops", element));
							break;
						}
						case 1:
						{
							// Stored under "drop-cap" while its type is LineNumbering;
							// writeElement casts index 1 back to LineNumbering, so the two places
							// must stay in step.
							LineNumbering element = new LineNumbering(reader);

							elements.addItem(new NamedValue("drop-cap", element));
							break;
						}
						case 2:
						{
							BitmapFillElement element = new BitmapFillElement(reader);

							elements.addItem(new NamedValue("background-image", element));
							break;
						}
						default:
							// Unknown children go to a separate list, so their position relative
							// to the known children is not kept on output.
							AnyElement element = new AnyElement(reader);

							anyElements.addItem(element);
					}
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		// Visits every attribute in turn; if a name appears twice, the later value wins.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not style properties and are never stored.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean handled = false;

			// Matched by the qualified name exactly as written, e.g. "fo:text-align" gives index
			// 7, so a name written with another prefix misses this switch.
			switch (elementIndexTable.indexOf(reader.getName()))
			{
				case 3:
					lineHeight = reader.getValue();
					handled = true;
					break;
				case 4:
					lineHeightAtLeast = reader.getValue();
					handled = true;
					break;
				case 5:
					lineSpacing = reader.getValue();
					handled = true;
					break;
				case 6:
					// parseTriState turns the text into the byte scheme that writeElement reads
					// back, where 1 means "true".
					fontIndependentLineSpacing = parseTriState(reader.getValue());
					handled = true;
					break;
				case 7:
					textAlign = TextAlignConverter.parse(reader.getValue());
					handled = true;
					break;
				case 8:
					textAlignLast = TextAlignLastConverter.parse(reader.getValue());
					handled = true;
					break;
				case 9:
					justifySingleWord = parseTriState(reader.getValue());
					handled = true;
					break;
				case 10:
					keepTogether = KeepTogetherConverter.parse(reader.getValue());
					handled = true;
					break;
				case 11:
					// Parsed as a long and masked to its low 32 bits: "2" gives 2, while "-1"
					// gives 4294967295, which equals the absent marker, so writeElement would then
					// omit it.
					widows = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					handled = true;
					break;
				case 12:
					orphans = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					handled = true;
					break;
				case 13:
					tabStopDistance = reader.getValue();
					handled = true;
					break;
				case 14:
					hyphenationKeep = HyphenationKeepConverter.parse(reader.getValue());
					handled = true;
					break;
				case 15:
					hyphenationLadderCount = reader.getValue();
					handled = true;
					break;
				case 16:
					registerTrue = parseTriState(reader.getValue());
					handled = true;
					break;
				case 17:
					marginLeft = reader.getValue();
					handled = true;
					break;
				case 18:
					marginRight = reader.getValue();
					handled = true;
					break;
				case 19:
					textIndent = reader.getValue();
					handled = true;
					break;
				case 20:
					autoTextIndent = parseTriState(reader.getValue());
					handled = true;
					break;
				case 21:
					marginTop = reader.getValue();
					handled = true;
					break;
				case 22:
					marginBottom = reader.getValue();
					handled = true;
					break;
				case 23:
					margin = reader.getValue();
					handled = true;
					break;
				case 24:
					breakBefore = BreakBeforeMode.parse(reader.getValue());
					handled = true;
					break;
				case 25:
					breakAfter = BreakAfterMode.parse(reader.getValue());
					handled = true;
					break;
				case 26:
					backgroundColor = reader.getValue();
					handled = true;
					break;
				case 27:
					border = reader.getValue();
					handled = true;
					break;
				case 28:
					borderTop = reader.getValue();
					handled = true;
					break;
				case 29:
					borderBottom = reader.getValue();
					handled = true;
					break;
				case 30:
					borderLeft = reader.getValue();
					handled = true;
					break;
				case 31:
					borderRight = reader.getValue();
					handled = true;
					break;
				case 32:
					borderLineWidth = reader.getValue();
					handled = true;
					break;
				case 33:
					borderLineWidthTop = reader.getValue();
					handled = true;
					break;
				case 34:
					borderLineWidthBottom = reader.getValue();
					handled = true;
					break;
				case 35:
					borderLineWidthLeft = reader.getValue();
					handled = true;
					break;
				case 36:
					borderLineWidthRight = reader.getValue();
					handled = true;
					break;
				case 37:
					padding = reader.getValue();
					handled = true;
					break;
				case 38:
					paddingTop = reader.getValue();
					handled = true;
					break;
				case 39:
					paddingBottom = reader.getValue();
					handled = true;
					break;
				case 40:
					paddingLeft = reader.getValue();
					handled = true;
					break;
				case 41:
					paddingRight = reader.getValue();
					handled = true;
					break;
				case 42:
					shadow = reader.getValue();
					handled = true;
					break;
				case 43:
					// Parsed with the same converter as keepTogether, so both fields accept and
					// format the same set of values.
					keepWithNext = KeepTogetherConverter.parse(reader.getValue());
					handled = true;
					break;
				case 44:
					// Stored as a plain boolean, with no absent state.
					numberLines = XmlValueConverter.parseBoolean(reader.getValue());
					handled = true;
					break;
				case 45:
					lineNumber = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					handled = true;
					break;
				case 46:
					textAutospace = TextAutospaceConverter.parse(reader.getValue());
					handled = true;
					break;
				case 47:
					punctuationWrap = PunctuationWrapConverter.parse(reader.getValue());
					handled = true;
					break;
				case 48:
					lineBreak = LineBreakConverter.parse(reader.getValue());
					handled = true;
					break;
				case 49:
					verticalAlign = VerticalAlignConverter.parse(reader.getValue());
					handled = true;
					break;
				case 50:
					writingMode = WritingModeConverter.parse(reader.getValue());
					handled = true;
					break;
				case 51:
					writingModeAutomatic = parseTriState(reader.getValue());
					handled = true;
					break;
				case 52:
					snapToLayoutGrid = parseTriState(reader.getValue());
					handled = true;
					break;
				case 53:
					pageNumber = reader.getValue();
					handled = true;
					break;
				case 54:
					backgroundTransparency = reader.getValue();
					handled = true;
					break;
			}
			// Unknown as written: retry with the name resolved by the base class
			if (!handled)
			{
				// This switch must mirror the first one case by case; adding an attribute means a
				// table entry, a case in both switches and a branch in writeElement. A name that
				// matches neither switch, or only matches entries 0-2, is dropped.
				switch (elementIndexTable.indexOf(qualifiedName(reader)))
				{
					case 3:
						lineHeight = reader.getValue();
						break;
					case 4:
						lineHeightAtLeast = reader.getValue();
						break;
					case 5:
						lineSpacing = reader.getValue();
						break;
					case 6:
						fontIndependentLineSpacing = parseTriState(reader.getValue());
						break;
					case 7:
						textAlign = TextAlignConverter.parse(reader.getValue());
						break;
					case 8:
						textAlignLast = TextAlignLastConverter.parse(reader.getValue());
						break;
					case 9:
						justifySingleWord = parseTriState(reader.getValue());
						break;
					case 10:
						keepTogether = KeepTogetherConverter.parse(reader.getValue());
						break;
					case 11:
						widows = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
						break;
					case 12:
						orphans = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
						break;
					case 13:
						tabStopDistance = reader.getValue();
						break;
					case 14:
						hyphenationKeep = HyphenationKeepConverter.parse(reader.getValue());
						break;
					case 15:
						hyphenationLadderCount = reader.getValue();
						break;
					case 16:
						registerTrue = parseTriState(reader.getValue());
						break;
					case 17:
						marginLeft = reader.getValue();
						break;
					case 18:
						marginRight = reader.getValue();
						break;
					case 19:
						textIndent = reader.getValue();
						break;
					case 20:
						autoTextIndent = parseTriState(reader.getValue());
						break;
					case 21:
						marginTop = reader.getValue();
						break;
					case 22:
						marginBottom = reader.getValue();
						break;
					case 23:
						margin = reader.getValue();
						break;
					case 24:
						breakBefore = BreakBeforeMode.parse(reader.getValue());
						break;
					case 25:
						breakAfter = BreakAfterMode.parse(reader.getValue());
						break;
					case 26:
						backgroundColor = reader.getValue();
						break;
					case 27:
						border = reader.getValue();
						break;
					case 28:
						borderTop = reader.getValue();
						break;
					case 29:
						borderBottom = reader.getValue();
						break;
					case 30:
						borderLeft = reader.getValue();
						break;
					case 31:
						borderRight = reader.getValue();
						break;
					case 32:
						borderLineWidth = reader.getValue();
						break;
					case 33:
						borderLineWidthTop = reader.getValue();
						break;
					case 34:
						borderLineWidthBottom = reader.getValue();
						break;
					case 35:
						borderLineWidthLeft = reader.getValue();
						break;
					case 36:
						borderLineWidthRight = reader.getValue();
						break;
					case 37:
						padding = reader.getValue();
						break;
					case 38:
						paddingTop = reader.getValue();
						break;
					case 39:
						paddingBottom = reader.getValue();
						break;
					case 40:
						paddingLeft = reader.getValue();
						break;
					case 41:
						paddingRight = reader.getValue();
						break;
					case 42:
						shadow = reader.getValue();
						break;
					case 43:
						keepWithNext = KeepTogetherConverter.parse(reader.getValue());
						break;
					case 44:
						numberLines = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 45:
						lineNumber = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
						break;
					case 46:
						textAutospace = TextAutospaceConverter.parse(reader.getValue());
						break;
					case 47:
						punctuationWrap = PunctuationWrapConverter.parse(reader.getValue());
						break;
					case 48:
						lineBreak = LineBreakConverter.parse(reader.getValue());
						break;
					case 49:
						verticalAlign = VerticalAlignConverter.parse(reader.getValue());
						break;
					case 50:
						writingMode = WritingModeConverter.parse(reader.getValue());
						break;
					case 51:
						writingModeAutomatic = parseTriState(reader.getValue());
						break;
					case 52:
						snapToLayoutGrid = parseTriState(reader.getValue());
						break;
					case 53:
						pageNumber = reader.getValue();
						break;
					case 54:
						backgroundTransparency = reader.getValue();
						break;
				}
			}
		}
		// Returns the reader to the element node so the caller's isEmptyElement check and the
		// following read start from the element.
		reader.moveToElement();
	}

	public StyleParagraphProperties(XmlReader reader)
	{
		// Reading is left to parseFrom in the base class, which is given the reader.
		parseFrom(reader);
	}

	public StyleParagraphProperties()
	{
		// Builds an empty instance without reading any XML.
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// The absent markers set here (-1, 0 and 0xffffffffL) are exactly the values writeElement
		// skips; string fields are left as they are, and null is their absent value.
		fontIndependentLineSpacing = -1;
		textAlign = 0;
		textAlignLast = 0;
		justifySingleWord = -1;
		keepTogether = 0;
		widows = 0xffffffffL;
		orphans = 0xffffffffL;
		hyphenationKeep = 0;
		registerTrue = -1;
		autoTextIndent = -1;
		breakBefore = 0;
		breakAfter = 0;
		keepWithNext = 0;
		numberLines = false;
		lineNumber = 0xffffffffL;
		textAutospace = 0;
		punctuationWrap = 0;
		lineBreak = 0;
		verticalAlign = 0;
		writingMode = 0;
		writingModeAutomatic = -1;
		snapToLayoutGrid = -1;
		// The only place the two child lists are created, so this must run before parseElement,
		// createElement or addAnyElement use them.
		elements = new List<NamedValue>();
		anyElements = new List<AnyElement>();
	}

	@Override
	protected void initDelegates()
	{
		// Routes creation by name to createElement, which both builds the child and appends it to
		// elements.
		elementDelegate = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				// Returns a fixed identifier string for this delegate; nothing in this class reads
				// it.
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleParagraphPropertiesContentElementData.AddStrictElementInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				return createElement(name);
			}
		};
		// Supplies only an identifier; no adding behaviour is overridden here.
		anyElementDelegate = new ElementDataBase.ElementAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleParagraphPropertiesContentElementData.AddAnyElementInternal()";
			}
		};
		// Routes appended unknown children into anyElements through addAnyElement.
		appendAnyElementDelegate = new AnyElement.AnyElementAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleParagraphPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
			}

			@Override
			public void append(AnyElement anyElement)
			{
				addAnyElement(anyElement);
			}
		};
	}

	/**
	 * No children are created up front; both lists start empty from reset.
	 */
	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		// Opens the element with the given prefix and name and a null namespace; the attributes
		// follow in a fixed order.
		writer.writeStartElement(prefix, name, null);
		if (lineHeight != null)
		{
			writer.writeAttributeString("fo:line-height", lineHeight);
		}
		if (lineHeightAtLeast != null)
		{
			writer.writeAttributeString("style:line-height-at-least", lineHeightAtLeast);
		}
		if (lineSpacing != null)
		{
			writer.writeAttributeString("style:line-spacing", lineSpacing);
		}
		// An absent tri-state is skipped, 1 gives "true" and every other value gives "false".
		if (fontIndependentLineSpacing != -1)
		{
			writer.writeAttributeString("style:font-independent-line-spacing", fontIndependentLineSpacing == 1 ? 
					"true" : "false");
		}
		if (textAlign != 0)
		{
			writer.writeAttributeString("fo:text-align", TextAlignConverter.format(textAlign));
		}
		if (textAlignLast != 0)
		{
			writer.writeAttributeString("fo:text-align-last", TextAlignLastConverter.format(textAlignLast));
		}
		if (justifySingleWord != -1)
		{
			writer.writeAttributeString("style:justify-single-word", justifySingleWord == 1 ? "true" : "false");
		}
		if (keepTogether != 0)
		{
			writer.writeAttributeString("fo:keep-together", KeepTogetherConverter.format(keepTogether));
		}
		// Masking again keeps the comparison to 32 bits: with widows = 2, "2" is written, and the
		// default 4294967295 is skipped.
		if ((widows & 0xffffffffL) !=  0xffffffffL)
		{
			writer.writeAttributeString("fo:widows", XmlValueConverter.uintToString(widows));	
		}
		if ((orphans & 0xffffffffL) !=  0xffffffffL)
		{
			writer.writeAttributeString("fo:orphans", XmlValueConverter.uintToString(orphans));
		}
		if (tabStopDistance != null)
		{
			writer.writeAttributeString("style:tab-stop-distance", tabStopDistance);
		}
		if (hyphenationKeep != 0)
		{
			writer.writeAttributeString("fo:hyphenation-keep", HyphenationKeepConverter.format(hyphenationKeep));
		}
		if (hyphenationLadderCount != null)
		{
			writer.writeAttributeString("fo:hyphenation-ladder-count", hyphenationLadderCount);
		}
		if (registerTrue != -1)
		{
			writer.writeAttributeString("style:register-true", registerTrue == 1 ? "true" : "false");
		}
		if (marginLeft != null)
		{
			writer.writeAttributeString("fo:margin-left", marginLeft);
		}
		if (marginRight != null)
		{
			writer.writeAttributeString("fo:margin-right", marginRight);
		}
		if (textIndent != null)
		{
			writer.writeAttributeString("fo:text-indent", textIndent);
		}
		if (autoTextIndent != -1)
		{
			writer.writeAttributeString("style:auto-text-indent", autoTextIndent == 1 ? "true" : "false");
		}
		if (marginTop != null)
		{
			writer.writeAttributeString("fo:margin-top", marginTop);
		}
		if (marginBottom != null)
		{
			writer.writeAttributeString("fo:margin-bottom", marginBottom);
		}
		if (margin != null)
		{
			writer.writeAttributeString("fo:margin", margin);
		}
		if (breakBefore != 0)
		{
			writer.writeAttributeString("fo:break-before", BreakBeforeMode.format(breakBefore));
		}
		if (breakAfter != 0)
		{
			writer.writeAttributeString("fo:break-after", BreakAfterMode.format(breakAfter));
		}
		if (backgroundColor != null)
		{
			writer.writeAttributeString("fo:background-color", backgroundColor);
		}
		if (border != null)
		{
			writer.writeAttributeString("fo:border", border);
		}
		if (borderTop != null)
		{
			writer.writeAttributeString("fo:border-top", borderTop);
		}
		if (borderBottom != null)
		{
			writer.writeAttributeString("fo:border-bottom", borderBottom);
		}
		if (borderLeft != null)
		{
			writer.writeAttributeString("fo:border-left", borderLeft);
		}
		if (borderRight != null)
		{
			writer.writeAttributeString("fo:border-right", borderRight);
		}
		if (borderLineWidth != null)
		{
			writer.writeAttributeString("style:border-line-width", borderLineWidth);
		}
		if (borderLineWidthTop != null)
		{
			writer.writeAttributeString("style:border-line-width-top", borderLineWidthTop);
		}
		if (borderLineWidthBottom != null)
		{
			writer.writeAttributeString("style:border-line-width-bottom", borderLineWidthBottom);
		}
		if (borderLineWidthLeft != null)
		{
			writer.writeAttributeString("style:border-line-width-left", borderLineWidthLeft);
		}
		if (borderLineWidthRight != null)
		{
			writer.writeAttributeString("style:border-line-width-right", borderLineWidthRight);
		}
		if (padding != null)
		{
			writer.writeAttributeString("fo:padding", padding);
		}
		if (paddingTop != null)
		{
			writer.writeAttributeString("fo:padding-top", paddingTop);
		}
		if (paddingBottom != null)
		{
			writer.writeAttributeString("fo:padding-bottom", paddingBottom);
		}
		if (paddingLeft != null)
		{
			writer.writeAttributeString("fo:padding-left", paddingLeft);
		}
		if (paddingRight != null)
		{
			writer.writeAttributeString("fo:padding-right", paddingRight);
		}
		if (shadow != null)
		{
			writer.writeAttributeString("style:shadow", shadow);
		}
		if (keepWithNext != 0)
		{
			writer.writeAttributeString("fo:keep-with-next", KeepTogetherConverter.format(keepWithNext));
		}
		// Since this branch runs only when numberLines is true, it always writes "true".
		if (numberLines)
		{
			writer.writeAttributeString("text:number-lines", numberLines ? "true" : "false");
		}
		if ((lineNumber & 0xffffffffL) !=  0xffffffffL)
		{
			writer.writeAttributeString("text:line-number", XmlValueConverter.uintToString(lineNumber));
		}
		if (textAutospace != 0)
		{
			writer.writeAttributeString("style:text-autospace", TextAutospaceConverter.format(textAutospace));
		}
		if (punctuationWrap != 0)
		{
			writer.writeAttributeString("style:punctuation-wrap", PunctuationWrapConverter.format(punctuationWrap));
		}
		if (lineBreak != 0)
		{
			writer.writeAttributeString("style:line-break", LineBreakConverter.format(lineBreak));
		}
		if (verticalAlign != 0)
		{
			writer.writeAttributeString("style:vertical-align", VerticalAlignConverter.format(verticalAlign));
		}
		if (writingMode != 0)
		{
			writer.writeAttributeString("style:writing-mode", WritingModeConverter.format(writingMode));
		}
		if (writingModeAutomatic != -1)
		{
			writer.writeAttributeString("style:writing-mode-automatic", writingModeAutomatic == 1 ? "true" : 
				"false");
		}
		if (snapToLayoutGrid != -1)
		{
			writer.writeAttributeString("style:snap-to-layout-grid", snapToLayoutGrid == 1 ? "true" : "false");
		}
		if (pageNumber != null)
		{
			writer.writeAttributeString("style:page-number", pageNumber);
		}
		if (backgroundTransparency != null)
		{
			writer.writeAttributeString("style:background-transparency", backgroundTransparency);
		}

		// Known children are written in list order, each with the "style" prefix and the name it
		// was stored under.
		Iterator iterator = elements.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue namedValue = (NamedValue)iterator.next();
				// Looks up the stored name so it can cast the value back to the type that
				// parseElement or createElement put there; a name outside 0-2 would be skipped.
				switch (elementIndexTable.indexOf(namedValue.getName()))
				{
					case 0:
						((TabStopsElement)namedValue.getValue()).writeElement("style", writer, namedValue.getName());
						break;
					case 1:
						((LineNumbering)namedValue.getValue()).writeElement("style", writer, namedValue.getName());
						break;
					case 2:
						((BitmapFillElement)namedValue.getValue()).writeElement("style", writer, namedValue.getName());
						break;
				}
			}
		}
		finally
		{
			// Disposes the iterator only if it implements IDisposable, and does so even when
			// writing throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		// Unknown children are written after all known ones, with an empty prefix and name passed
		// in.
		Iterator anyElementIterator = anyElements.iterator();
		try
		{
			while (anyElementIterator.hasNext())
			{
				((AnyElement)anyElementIterator.next()).writeElement("", writer, "");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(anyElementIterator, IDisposable.class))
			{
				((IDisposable)anyElementIterator).dispose();
			}
		}
		// Closes the element only after all attributes and children have been written.
		writer.writeEndElement();
	}

	/**
	 * Target of appendAnyElementDelegate; it shares the same list that parseElement fills.
	 */
	private void addAnyElement(AnyElement anyElement)
	{
		anyElements.addItem(anyElement);
	}

	/**
	 * The only delegate with a public getter; callers use it to add tab-stops, drop-cap or
	 * background-image children by name.
	 */
	public final NamedValue.Factory getElementDelegate()
	{
		return elementDelegate;
	}

	/**
	 * Builds an empty child for a known name, e.g. "drop-cap" gives index 1 and a
	 * NamedValue("drop-cap", new LineNumbering()).
	 */
	private NamedValue createElement(String name)
	{
		NamedValue element;
		switch (elementIndexTable.indexOf(name))
		{
			case 0:
				element = new NamedValue("tab-stops", new TabStopsElement());
				break;
			case 1:
				element = new NamedValue("drop-cap", new LineNumbering());
				break;
			case 2:
				element = new NamedValue("background-image", new BitmapFillElement());
				break;
			default:
				// Any name outside the first three table entries is rejected, including attribute
				// names that are in the table.
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
		}
		// Appended before it is returned, so the caller fills in an object that is already part of
		// this element.
		elements.addItem(element);
		return element;
	}

	public final String getLineHeight()
	{
		return lineHeight;
	}

	public final void setLineHeight(String value)
	{
		lineHeight = value;
	}

	/**
	 * Returns the raw tri-state byte: -1 when absent, 1 for true.
	 */
	public final byte getFontIndependentLineSpacing()
	{
		return fontIndependentLineSpacing;
	}

	public final void setFontIndependentLineSpacing(byte value)
	{
		fontIndependentLineSpacing = value;
	}

	/**
	 * Returns the converter code; 0 means the attribute is absent.
	 */
	public final int getTextAlign()
	{
		return textAlign;
	}

	public final int getTextAlignLast()
	{
		return textAlignLast;
	}

	/**
	 * Setting 0 removes fo:text-align from the output; other values must be codes that
	 * TextAlignConverter.format accepts.
	 */
	public final void setTextAlign(int value)
	{
		textAlign = value;
	}

	/**
	 * A null value leaves style:tab-stop-distance out of the output, as with every string setter
	 * here.
	 */
	public final void setTabStopDistance(String value)
	{
		tabStopDistance = value;
	}

	public final String getMarginLeft()
	{
		return marginLeft;
	}

	public final void setMarginLeft(String value)
	{
		marginLeft = value;
	}

	public final String getMarginRight()
	{
		return marginRight;
	}

	public final void setMarginRight(String value)
	{
		marginRight = value;
	}

	public final String getTextIndent()
	{
		return textIndent;
	}

	public final void setTextIndent(String value)
	{
		textIndent = value;
	}

	public final String getMarginTop()
	{
		return marginTop;
	}

	public final void setMarginTop(String value)
	{
		marginTop = value;
	}

	public final String getMarginBottom()
	{
		return marginBottom;
	}

	public final void setMarginBottom(String value)
	{
		marginBottom = value;
	}

	public final String getBorder()
	{
		return border;
	}

	public final String getBorderTop()
	{
		return borderTop;
	}

	public final void setBorderTop(String value)
	{
		borderTop = value;
	}

	public final String getBorderBottom()
	{
		return borderBottom;
	}

	public final void setBorderBottom(String value)
	{
		borderBottom = value;
	}

	public final String getBorderLeft()
	{
		return borderLeft;
	}

	public final void setBorderLeft(String value)
	{
		borderLeft = value;
	}

	public final String getBorderRight()
	{
		return borderRight;
	}

	public final void setBorderRight(String value)
	{
		borderRight = value;
	}

	public final String getPaddingTop()
	{
		return paddingTop;
	}

	public final String getPaddingBottom()
	{
		return paddingBottom;
	}

	public final String getPaddingLeft()
	{
		return paddingLeft;
	}

	public final String getPaddingRight()
	{
		return paddingRight;
	}

	public final int getPunctuationWrap()
	{
		return punctuationWrap;
	}

	public final void setPunctuationWrap(int value)
	{
		punctuationWrap = value;
	}

	public final int getVerticalAlign()
	{
		return verticalAlign;
	}

	public final void setVerticalAlign(int value)
	{
		verticalAlign = value;
	}

	public final void setWritingMode(int value)
	{
		writingMode = value;
	}

	/**
	 * Index positions here match the case labels used throughout, e.g. "fo:widows" at index 11
	 * maps to the widows field.
	 */
	static
	{
		// Indices 0-2 are child element names, 3 onwards attribute names
		elementIndexTable = new AttributeNameTable("tab-stops", "drop-cap", "background-image", 
			"fo:line-height", "style:line-height-at-least", "style:line-spacing", 
			"style:font-independent-line-spacing", "fo:text-align", "fo:text-align-last", "style:justify-single-word", 
			"fo:keep-together", "fo:widows", "fo:orphans", "style:tab-stop-distance", "fo:hyphenation-keep", 
			"fo:hyphenation-ladder-count", "style:register-true", "fo:margin-left", "fo:margin-right", 
			"fo:text-indent", "style:auto-text-indent", "fo:margin-top", "fo:margin-bottom", 
			"fo:margin", "fo:break-before", "fo:break-after", "fo:background-color", 
			"fo:border", "fo:border-top", "fo:border-bottom", "fo:border-left", 
			"fo:border-right", "style:border-line-width", "style:border-line-width-top", 
			"style:border-line-width-bottom", "style:border-line-width-left", "style:border-line-width-right", 
			"fo:padding", "fo:padding-top", "fo:padding-bottom", "fo:padding-left", 
			"fo:padding-right", "style:shadow", "fo:keep-with-next", "text:number-lines", 
			"text:line-number", "style:text-autospace", "style:punctuation-wrap", "style:line-break", 
			"style:vertical-align", "style:writing-mode", "style:writing-mode-automatic", 
			"style:snap-to-layout-grid", "style:page-number", "style:background-transparency");
	}
}
