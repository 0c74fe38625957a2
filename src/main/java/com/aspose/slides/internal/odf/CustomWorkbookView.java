/*
 * Maps one custom workbook view element to fields and back to XML. parseElement first hands the
 * element's attributes to readAttributes, then walks the child nodes: an extLst child becomes an
 * ExtensionList, and every other child subtree is skipped. reset sets the default values.
 * writeElement compares against those same defaults, so it leaves out any attribute that still
 * holds its default, while a few attributes are always written. An extLst child is emitted after
 * all attributes, and only when one was parsed or set through setExtLstDelegate.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CustomWorkbookView extends ElementBase3
{
	private String name;
	private com.aspose.slides.ms.System.Guid guid = new com.aspose.slides.ms.System.Guid();
	private boolean autoUpdate;
	/**
	 * Unsigned 32-bit values (mergeInterval, windowWidth, windowHeight, tabRatio, activeSheetId)
	 * live in longs masked to the low 32 bits, so values above Integer.MAX_VALUE stay positive.
	 */
	private long mergeInterval;
	private boolean changesSavedWin;
	private boolean onlySync;
	private boolean personalView;
	private boolean includePrintSettings;
	private boolean includeHiddenRowCol;
	private boolean maximized;
	private boolean minimized;
	private boolean showHorizontalScroll;
	private boolean showVerticalScroll;
	private boolean showSheetTabs;
	private int xWindow;
	private int yWindow;
	private long windowWidth;
	private long windowHeight;
	private long tabRatio;
	private long activeSheetId;
	private boolean showFormulaBar;
	private boolean showStatusbar;
	private int showComments;
	private int showObjects;
	private ExtensionList extLst;
	/**
	 * Only carries a delegate id. setExtLstDelegate is the only one whose apply does work: it
	 * stores a list through setExtLst.
	 */
	private ExtensionList.ItemAdder addExtLstDelegate;
	private ExtensionList.ItemAppender setExtLstDelegate;

	/**
	 * Lookup keys computed once, so reset and writeElement compare showComments and showObjects
	 * against the same int.
	 */
	public static final int commIndicatorKey = CommentsLookup.parse("commIndicator");
	public static final int allKey = IntLookup.parse("all");

	/**
	 * Position in this table is the switch case number in parseElement and readAttributes: index 0
	 * is the child element extLst and 1 to 24 are attributes. Inserting or reordering a name
	 * shifts every case.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable(
		"extLst",
		"name",
		"guid",
		"autoUpdate",
		"mergeInterval",
		"changesSavedWin",
		"onlySync",
		"personalView",
		"includePrintSettings",
		"includeHiddenRowCol",
		"maximized",
		"minimized",
		"showHorizontalScroll",
		"showVerticalScroll",
		"showSheetTabs",
		"xWindow",
		"yWindow",
		"windowWidth",
		"windowHeight",
		"tabRatio",
		"activeSheetId",
		"showFormulaBar",
		"showStatusbar",
		"showComments",
		"showObjects");

	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		// Kept so the loop can stop at this element's own end tag and not at an end tag met inside
		// a child.
		String thisElemName = xmlReader.getLocalName();
		// Attributes are read even on an empty element, because an empty element can still carry
		// them. readAttributes moves the reader back to the element, so isEmptyElement tests the
		// element and not its last attribute.
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node
		boolean doRead = false;
		// Once doRead is set and the stream has not ended, read is not called, because skip
		// already moved the reader onto the next node. The loop ends when read returns false or
		// when the closing tag named thisElemName is reached.
		while ((doRead && !xmlReader.isEof() || xmlReader.read())
			&& (xmlReader.getNodeType() != XmlReader.END_ELEMENT
			|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getLocalName(), thisElemName)))
		{
			doRead = false;
			// Text, whitespace and comment nodes between children are ignored.
			if (xmlReader.getNodeType() != XmlReader.ELEMENT) // not an element
			{
				continue;
			}

			switch (attributeNames.indexOf(xmlReader.getLocalName()))
			{
				case 0:
					// A second extLst child replaces the first; the last one wins.
					extLst = new ExtensionList(xmlReader);
					break;
				default:
					// skip consumes the whole unknown subtree and leaves the reader on the node
					// after it, so the next turn must not read again.
					xmlReader.skip();
					doRead = true;
					break;
			}
		}
	}

	/**
	 * Visits every attribute in turn. Prefixed xmlns declarations are passed over. Each attribute
	 * is matched first by its name as written and then by the base class's qualifiedName. The name
	 * extLst (index 0) fits neither switch, so it is ignored like any unknown attribute.
	 */
	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}

			boolean recognized = true;
			switch (attributeNames.indexOf(xmlReader.getName()))
			{
				case 1:
					name = xmlReader.getValue();
					break;
				case 2:
					guid = new com.aspose.slides.ms.System.Guid(xmlReader.getValue());
					break;
				case 3:
					autoUpdate = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
					break;
				case 4:
					// The mask keeps the low 32 bits: "-1" becomes 4294967295 and "4294967296"
					// becomes 0.
					mergeInterval = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xmlReader.getValue()) & 0xffffffffL;
					break;
				case 5:
					changesSavedWin = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
					break;
				case 6:
					onlySync = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
					break;
				case 7:
					personalView = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
					break;
				case 8:
					includePrintSettings = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
					break;
				case 9:
					includeHiddenRowCol = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
					break;
				case 10:
					maximized = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
					break;
				case 11:
					minimized = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
					break;
				case 12:
					showHorizontalScroll = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
					break;
				case 13:
					showVerticalScroll = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
					break;
				case 14:
					showSheetTabs = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
					break;
				case 15:
					// xWindow and yWindow are signed ints, unlike the unsigned size and id fields.
					xWindow = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(xmlReader.getValue());
					break;
				case 16:
					yWindow = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(xmlReader.getValue());
					break;
				case 17:
					windowWidth = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xmlReader.getValue()) & 0xffffffffL;
					break;
				case 18:
					windowHeight = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xmlReader.getValue()) & 0xffffffffL;
					break;
				case 19:
					tabRatio = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xmlReader.getValue()) & 0xffffffffL;
					break;
				case 20:
					activeSheetId = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xmlReader.getValue()) & 0xffffffffL;
					break;
				case 21:
					showFormulaBar = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
					break;
				case 22:
					showStatusbar = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
					break;
				case 23:
					// Stored as the int key from CommentsLookup; writeElement turns it back into
					// text with CommentsLookup.format.
					showComments = CommentsLookup.parse(xmlReader.getValue());
					break;
				case 24:
					showObjects = IntLookup.parse(xmlReader.getValue());
					break;
				default:
					recognized = false;
					break;
			}

			// retry with the attribute key supplied by the base class
			if (!recognized)
			{
				// This switch repeats the one above case for case. Any change to a field's parsing
				// has to be made in both.
				switch (attributeNames.indexOf(qualifiedName(xmlReader)))
				{
					case 1:
						name = xmlReader.getValue();
						break;
					case 2:
						guid = new com.aspose.slides.ms.System.Guid(xmlReader.getValue());
						break;
					case 3:
						autoUpdate = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
						break;
					case 4:
						mergeInterval = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xmlReader.getValue()) & 0xffffffffL;
						break;
					case 5:
						changesSavedWin = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
						break;
					case 6:
						onlySync = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
						break;
					case 7:
						personalView = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
						break;
					case 8:
						includePrintSettings = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
						break;
					case 9:
						includeHiddenRowCol = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
						break;
					case 10:
						maximized = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
						break;
					case 11:
						minimized = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
						break;
					case 12:
						showHorizontalScroll = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
						break;
					case 13:
						showVerticalScroll = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
						break;
					case 14:
						showSheetTabs = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
						break;
					case 15:
						xWindow = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(xmlReader.getValue());
						break;
					case 16:
						yWindow = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(xmlReader.getValue());
						break;
					case 17:
						windowWidth = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xmlReader.getValue()) & 0xffffffffL;
						break;
					case 18:
						windowHeight = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xmlReader.getValue()) & 0xffffffffL;
						break;
					case 19:
						tabRatio = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xmlReader.getValue()) & 0xffffffffL;
						break;
					case 20:
						activeSheetId = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xmlReader.getValue()) & 0xffffffffL;
						break;
					case 21:
						showFormulaBar = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
						break;
					case 22:
						showStatusbar = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
						break;
					case 23:
						showComments = CommentsLookup.parse(xmlReader.getValue());
						break;
					case 24:
						showObjects = IntLookup.parse(xmlReader.getValue());
						break;
					default:
						break;
				}
			}
		}

		// Returns the reader from the last attribute to the element itself, which parseElement
		// relies on.
		xmlReader.moveToElement();
	}

	public CustomWorkbookView(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public CustomWorkbookView()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// The Guid object made at declaration is overwritten in place with Empty, not replaced.
		// Fields not set here (name, windowWidth, windowHeight, activeSheetId, extLst) keep their
		// current values, which are null or 0 on a new object.
		com.aspose.slides.ms.System.Guid.Empty.cloneTo(guid);
		autoUpdate = false;
		// writeElement omits mergeInterval only while it equals this value; for example, 5 is
		// written as "5".
		mergeInterval = 0xffffffffL;
		changesSavedWin = false;
		onlySync = false;
		personalView = false;
		// Defaults of true are written only when false, and defaults of false only when true,
		// matching the tests in writeElement.
		includePrintSettings = true;
		includeHiddenRowCol = true;
		maximized = false;
		minimized = false;
		showHorizontalScroll = true;
		showVerticalScroll = true;
		showSheetTabs = true;
		xWindow = 0;
		yWindow = 0;
		// writeElement leaves tabRatio out only while it is 600.
		tabRatio = 600;
		showFormulaBar = true;
		showStatusbar = true;
		showComments = commIndicatorKey;
		showObjects = allKey;
	}

	@Override
	protected void initDelegates()
	{
		// These anonymous delegates return fixed ids; only setExtLstDelegate overrides apply.
		addExtLstDelegate = new ExtensionList.ItemAdder()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomWorkbookViewElementData.AddExtLstInternal()";
			}
		};
		setExtLstDelegate = new ExtensionList.ItemAppender()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomWorkbookViewElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionList extLst)
			{
				setExtLst(extLst);
			}
		};
	}

	/**
	 * No child is created by default, so extLst stays null until a child is parsed or set, and
	 * writeElement then writes no extLst.
	 */
	@Override
	protected void createChildren()
	{

	}

	@Override
	public void writeElement(String prefix, UriMappingWriter xmlWriter, String localName)
	{
		// Attributes must all be written after writeStartElement and before any child element.
		// name, guid, windowWidth, windowHeight and activeSheetId are written every time; the rest
		// only when they differ from reset's defaults.
		xmlWriter.writeStartElement(prefix, localName, null);
		xmlWriter.writeUriAttribute("name", name);
		// The GUID text is upper-cased and wrapped in braces.
		xmlWriter.writeUriAttribute(
			"guid",
			com.aspose.slides.ms.System.StringHelper.concat4("{" , com.aspose.slides.ms.System.StringHelper.toUpper(XmlValueConverter.guidToString(guid.getValue())) , "}"));

		if (autoUpdate)
		{
			xmlWriter.writeUriAttribute("autoUpdate", autoUpdate ? "1" : "0");
		}

		if ((mergeInterval & 0xffffffffL) != 0xffffffffL)
		{
			xmlWriter.writeUriAttribute("mergeInterval", XmlValueConverter.uintToString(mergeInterval));
		}

		if (changesSavedWin)
		{
			xmlWriter.writeUriAttribute("changesSavedWin", changesSavedWin ? "1" : "0");
		}

		if (onlySync)
		{
			xmlWriter.writeUriAttribute("onlySync", onlySync ? "1" : "0");
		}

		if (personalView)
		{
			xmlWriter.writeUriAttribute("personalView", personalView ? "1" : "0");
		}

		if (!includePrintSettings)
		{
			xmlWriter.writeUriAttribute(
				"includePrintSettings",
				includePrintSettings ? "1" : "0");
		}

		if (!includeHiddenRowCol)
		{
			xmlWriter.writeUriAttribute(
				"includeHiddenRowCol",
				includeHiddenRowCol ? "1" : "0");
		}

		if (maximized)
		{
			xmlWriter.writeUriAttribute("maximized", maximized ? "1" : "0");
		}

		if (minimized)
		{
			xmlWriter.writeUriAttribute("minimized", minimized ? "1" : "0");
		}

		if (!showHorizontalScroll)
		{
			xmlWriter.writeUriAttribute(
				"showHorizontalScroll",
				showHorizontalScroll ? "1" : "0");
		}

		if (!showVerticalScroll)
		{
			xmlWriter.writeUriAttribute(
				"showVerticalScroll",
				showVerticalScroll ? "1" : "0");
		}

		if (!showSheetTabs)
		{
			xmlWriter.writeUriAttribute(
				"showSheetTabs",
				showSheetTabs ? "1" : "0");
		}

		if (xWindow != 0)
		{
			xmlWriter.writeUriAttribute("xWindow", XmlValueConverter.intToString(xWindow));
		}

		if (yWindow != 0)
		{
			xmlWriter.writeUriAttribute("yWindow", XmlValueConverter.intToString(yWindow));
		}

		// Written even when 0, so a view that was never parsed still outputs windowWidth="0".
		xmlWriter.writeUriAttribute("windowWidth", XmlValueConverter.uintToString(windowWidth));

		xmlWriter.writeUriAttribute("windowHeight", XmlValueConverter.uintToString(windowHeight));

		if ((tabRatio & 0xffffffffL) != 600)
		{
			xmlWriter.writeUriAttribute("tabRatio", XmlValueConverter.uintToString(tabRatio));
		}

		xmlWriter.writeUriAttribute("activeSheetId", XmlValueConverter.uintToString(activeSheetId));

		if (!showFormulaBar)
		{
			xmlWriter.writeUriAttribute("showFormulaBar", showFormulaBar ? "1" : "0");
		}

		if (!showStatusbar)
		{
			xmlWriter.writeUriAttribute("showStatusbar", showStatusbar ? "1" : "0");
		}

		// Keys are compared as ints; only a value that differs from the lookup key of
		// "commIndicator" is formatted back to text.
		if (showComments != commIndicatorKey)
		{
			xmlWriter.writeUriAttribute("showComments", CommentsLookup.format(showComments));
		}

		if (showObjects != allKey)
		{
			xmlWriter.writeUriAttribute("showObjects", IntLookup.format(showObjects));
		}

		if (extLst != null)
		{
			// The child always uses the "ssml" prefix and the name "extLst", whatever prefix this
			// element was given.
			extLst.writeElement("ssml", xmlWriter, "extLst");
		}

		xmlWriter.writeEndElement();
	}

	/**
	 * Reached through setExtLstDelegate.apply; a null argument removes the extLst from the output.
	 */
	private void setExtLst(ExtensionList extLst)
	{
		this.extLst = extLst;
	}

	/**
	 * Empty delegate types; CustomWorkbookViews uses them as the types of its own delegate fields.
	 */
	public static abstract class SetExtLstDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}


	public static abstract class AddExtLstDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
