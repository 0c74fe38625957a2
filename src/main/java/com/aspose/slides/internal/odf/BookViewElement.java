/*
 * Reads and writes a workbook view made of thirteen attributes and an optional extLst child. The
 * attributes cover visibility, minimized state, window position and size, scroll bars, sheet tabs,
 * tab ratio, first and active sheet, and date grouping. reset fills every attribute field with its
 * default, readAttributes overwrites the ones present, and parseElement keeps an extLst child and
 * skips every other child. writeElement writes only the attributes that differ from those
 * defaults, so a freshly reset view writes an empty element apart from any extLst. The five
 * unsigned fields are longs held in the range 0 to 4294967295.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class BookViewElement extends ElementBase3
{
	private int visibility;
	private boolean minimized;
	private boolean showHorizontalScroll;
	private boolean showVerticalScroll;
	private boolean showSheetTabs;
	private int xWindow;
	private int yWindow;
	/**
	 * Unsigned 32-bit values are held in longs so that values above 2147483647 stay positive.
	 * Parsing and writing both mask them to the low 32 bits.
	 */
	private long windowWidth;
	private long windowHeight;
	private long tabRatio;
	private long firstSheet;
	private long activeTab;
	private boolean autoFilterDateGrouping;
	private ExtensionList extList;
	private ExtensionList.ItemAdder addExtLstDelegate;
	private ExtensionList.ItemAppender setExtLstDelegate;
	/**
	 * This is the numeric code of the default visibility. reset uses it, and writeElement leaves
	 * the attribute out while visibility equals it.
	 */
	public static final int visibleValue = VisibilityState.parse("visible");

	/**
	 * Index 0 is the only child element name and indices 1 to 13 are attribute names. A child
	 * element named like an attribute, for example "minimized" at index 2, therefore falls into
	 * the default branch and is skipped.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable("extLst", "visibility", "minimized", "showHorizontalScroll", "showVerticalScroll", "showSheetTabs", "xWindow", "yWindow", "windowWidth", "windowHeight", "tabRatio", "firstSheet", "activeTab", "autoFilterDateGrouping");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The name is captured before readAttributes moves onto the attributes, so the loop ends
		// at this element's own end tag.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean readNode = false;
		// After a skip the reader already stands on the next node, so no read is needed.
		while ((readNode && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			readNode = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// A second extLst child replaces the first, so only the last one is kept.
						extList = new ExtensionList(reader);
						break;
					default:
						reader.skip();
						readNode = true;
						break;
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		boolean handled = false;
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			handled = true;
			// Here continue applies to the attribute loop, so a hit skips the retry. Only the
			// default branch clears handled and lets the second lookup run.
			switch (elementNames.indexOf(reader.getName()))
			{
				case 1:
					this.visibility = VisibilityState.parse(reader.getValue());
					continue;
				case 2:
					this.minimized = XmlValueConverter.parseBoolean(reader.getValue());
					continue;
				case 3:
					this.showHorizontalScroll = XmlValueConverter.parseBoolean(reader.getValue());
					continue;
				case 4:
					this.showVerticalScroll = XmlValueConverter.parseBoolean(reader.getValue());
					continue;
				case 5:
					this.showSheetTabs = XmlValueConverter.parseBoolean(reader.getValue());
					continue;
				case 6:
					this.xWindow = XmlValueConverter.parseInt(reader.getValue());
					continue;
				case 7:
					this.yWindow = XmlValueConverter.parseInt(reader.getValue());
					continue;
				case 8:
					// Masking keeps the low 32 bits as an unsigned number. For example, a parsed
					// value whose low 32 bits are all ones becomes 4294967295, which equals the
					// reset default, so writeElement then leaves windowWidth out.
					this.windowWidth = XmlValueConverter.parseUInt(reader.getValue()) & 0xffffffffL;
					continue;
				case 9:
					this.windowHeight = XmlValueConverter.parseUInt(reader.getValue()) & 0xffffffffL;
					continue;
				case 10:
					this.tabRatio = XmlValueConverter.parseUInt(reader.getValue()) & 0xffffffffL;
					continue;
				case 11:
					this.firstSheet = XmlValueConverter.parseUInt(reader.getValue()) & 0xffffffffL;
					continue;
				case 12:
					this.activeTab = XmlValueConverter.parseUInt(reader.getValue()) & 0xffffffffL;
					continue;
				case 13:
					this.autoFilterDateGrouping = XmlValueConverter.parseBoolean(reader.getValue());
					continue;
				default:
					handled = false;
					break;
			}
			// Retry the lookup with the attribute's local name.
			if (!handled)
			{
				// This retry repeats the first switch case by case. A new attribute needs a
				// name-table entry and a matching case in both switches at the same index.
				switch (elementNames.indexOf(qualifiedName(reader)))
				{
					case 1:
						this.visibility = VisibilityState.parse(reader.getValue());
						break;
					case 2:
						this.minimized = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 3:
						this.showHorizontalScroll = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 4:
						this.showVerticalScroll = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 5:
						this.showSheetTabs = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 6:
						this.xWindow = XmlValueConverter.parseInt(reader.getValue());
						break;
					case 7:
						this.yWindow = XmlValueConverter.parseInt(reader.getValue());
						break;
					case 8:
						this.windowWidth = XmlValueConverter.parseUInt(reader.getValue()) & 0xffffffffL;
						break;
					case 9:
						this.windowHeight = XmlValueConverter.parseUInt(reader.getValue()) & 0xffffffffL;
						break;
					case 10:
						this.tabRatio = XmlValueConverter.parseUInt(reader.getValue()) & 0xffffffffL;
						break;
					case 11:
						this.firstSheet = XmlValueConverter.parseUInt(reader.getValue()) & 0xffffffffL;
						break;
					case 12:
						this.activeTab = XmlValueConverter.parseUInt(reader.getValue()) & 0xffffffffL;
						break;
					case 13:
						this.autoFilterDateGrouping = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					default:
						break;
				}
			}
		}
		// Returns the reader from the last attribute to the element, so that isEmptyElement in
		// parseElement reports on the element itself.
		reader.moveToElement();
	}

	public BookViewElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public BookViewElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// These defaults must match the values writeElement compares against; otherwise attributes
		// are dropped on output or written when they need not be.
		this.visibility = visibleValue;
		this.minimized = false;
		this.showHorizontalScroll = true;
		this.showVerticalScroll = true;
		this.showSheetTabs = true;
		this.xWindow = 0;
		this.yWindow = 0;
		// 4294967295 is the largest unsigned 32-bit value, which is also the value writeElement
		// treats as the default for width and height.
		this.windowWidth = 4294967295L;
		this.windowHeight = 4294967295L;
		this.tabRatio = 600L;
		this.firstSheet = 0L;
		this.activeTab = 0L;
		this.autoFilterDateGrouping = true;
	}

	@Override
	protected void initDelegates()
	{
		this.addExtLstDelegate = new ExtensionList.ItemAdder() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BookViewElementData.AddExtLstInternal()";
			}
		};
		this.setExtLstDelegate = new ExtensionList.ItemAppender() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BookViewElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}
			@Override
			public void apply(ExtensionList extensionList)
			{
				// This apply is the only caller of setExtList, so the delegate is the one route
				// here for setting extList from outside parsing.
				setExtList(extensionList);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Each attribute is written only when its field differs from the reset default. A document
		// that spelled out a default value, such as visibility="visible", loses that attribute on
		// a round trip.
		if (this.visibility != visibleValue)
		{
			writer.writeUriAttribute("visibility", VisibilityState.format(this.visibility));
		}
		if (this.minimized)
		{
			// This branch is reached only when minimized is true, so it always writes "1". The
			// checks for the two scroll bars, the sheet tabs and date grouping run only when their
			// field is false, so they always write "0".
			writer.writeUriAttribute("minimized", minimized ? "1" : "0");
		}
		if (!this.showHorizontalScroll)
		{
			writer.writeUriAttribute("showHorizontalScroll", showHorizontalScroll ? "1" : "0");
		}
		if (!this.showVerticalScroll)
		{
			writer.writeUriAttribute("showVerticalScroll", showVerticalScroll ? "1" : "0");
		}
		if (!this.showSheetTabs)
		{
			writer.writeUriAttribute("showSheetTabs", showSheetTabs ? "1" : "0");
		}
		if (this.xWindow != 0)
		{
			writer.writeUriAttribute("xWindow", XmlValueConverter.intToString(this.xWindow));
		}
		if (this.yWindow != 0)
		{
			writer.writeUriAttribute("yWindow", XmlValueConverter.intToString(this.yWindow));
		}
		// Each comparison masks to 32 bits to match the unsigned range; for example, a tabRatio of
		// 600 is left out and 601 is written as "601".
		if ((this.windowWidth & 0xffffffffL) != 4294967295L)
		{
			writer.writeUriAttribute("windowWidth", XmlValueConverter.uintToString(this.windowWidth));
		}
		if ((this.windowHeight & 0xffffffffL) != 4294967295L)
		{
			writer.writeUriAttribute("windowHeight", XmlValueConverter.uintToString(this.windowHeight));
		}
		if ((this.tabRatio & 0xffffffffL) != 600L)
		{
			writer.writeUriAttribute("tabRatio", XmlValueConverter.uintToString(this.tabRatio));
		}
		if ((this.firstSheet & 0xffffffffL) != 0)
		{
			writer.writeUriAttribute("firstSheet", XmlValueConverter.uintToString(this.firstSheet));
		}
		if ((this.activeTab & 0xffffffffL) != 0)
		{
			writer.writeUriAttribute("activeTab", XmlValueConverter.uintToString(this.activeTab));
		}
		if (!this.autoFilterDateGrouping)
		{
			writer.writeUriAttribute("autoFilterDateGrouping", autoFilterDateGrouping ? "1" : "0");
		}
		if (extList != null)
		{
			// The extLst child comes after all attributes, because no attribute can be written
			// once a child element has started.
			extList.writeElement("ssml", writer, "extLst");
		}
		writer.writeEndElement();
	}

	private void setExtList(ExtensionList extList)
	{
		this.extList = extList;
	}

	/**
	 * BookViewsElement uses these two empty classes as the types of its workbook-view delegate
	 * fields.
	 */
	public static abstract class ChildSetter extends com.aspose.slides.ms.System.Delegate {
	}

	public static abstract class ChildAdder extends com.aspose.slides.ms.System.Delegate {
	}

}
