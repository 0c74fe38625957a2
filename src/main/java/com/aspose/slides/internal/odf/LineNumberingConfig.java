/*
 * Holds the line-numbering settings of a text element: ten optional attributes plus an optional
 * linenumbering-separator child parsed as an IncrementElement. readAttributes fills fields from
 * the text: and style: attributes, and parseElement then reads child nodes up to the matching end
 * tag, keeping the last separator and skipping anything else. reset sets the defaults, and
 * writeElement writes only the attributes whose values differ from them, so a setting read as its
 * default is dropped on output. The two separator delegates only carry identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class LineNumberingConfig extends ElementBase3
{
	private boolean numberLines;
	private String numFormat;
	/**
	 * Tri-state flag: -1 means absent, 1 is written as "true", and any other value as "false".
	 */
	private byte numLetterSync;
	private String styleName;
	/**
	 * Same 32-bit scheme as IncrementElement: the low 32 bits are stored, and 0xffffffff means
	 * unset.
	 */
	private long increment;
	private int numberPosition;
	private String offset;
	private boolean countEmptyLines;
	private boolean countInTextBoxes;
	private boolean restartOnPage;
	private IncrementElement incrementElement;
	private IncrementElement.AddDelegate addSeparatorDelegate;
	private IncrementElement.SetDelegate setSeparatorDelegate;

	/**
	 * Default and "not set" value for numberPosition; writeElement leaves out text:number-position
	 * when the field equals it.
	 */
	public static final int LEFT_POSITION = NumberPositions.parse("left");
	
	/**
	 * Index 0 is unprefixed because it is matched against child local names, while indices 1 to 10
	 * are matched against prefixed attribute names; the case numbers in the switches depend on
	 * this order.
	 */
	private static final AttributeNameTable keys = new AttributeNameTable(
                    "linenumbering-separator",
                    "text:number-lines", "style:num-format", "style:num-letter-sync",
                    "text:style-name", "text:increment", "text:number-position",
                    "text:offset", "text:count-empty-lines", "text:count-in-text-boxes",
                    "text:restart-on-page");
	
	@Override
	protected void parseElement(XmlReader reader)
    {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        
        boolean needRead = false;
        // needRead stays false after a separator is parsed, because that child parser returns on
        // its own end tag (or start tag, if empty), and the next read() steps past it. After
        // skip() the reader is already on the next node, so read() is bypassed.
        while ((needRead && !reader.isEof()) || reader.read())
        {
            // Stop at the end tag of this element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), startName))
            {
                return;
            }
            needRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (keys.getIndex(reader.getLocalName()))
                {
                    case 0 /* text:linenumbering-separator */:
                    {
                        // A repeated separator replaces the previous one, so only the last is
                        // kept.
                        incrementElement = new IncrementElement(reader);
                        break;
                    }
                    default:
                        reader.skip();
                        needRead = true;
                        break;
                }
            }
        }
        return;
    }
	
	private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean known = true;
            switch (keys.getIndex(reader.getName()))
            {
                case 1 /* text:number-lines */:
                    numberLines = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 2 /* style:num-format */:
                    numFormat = reader.getValue();
                    break;
                case 3 /* style:num-letter-sync */:
                    // The tri-state result is stored as is; -1 is reserved by writeElement for
                    // "absent".
                    numLetterSync = parseTriState(reader.getValue());
                    break;
				case 4 /* text:style-name */:
					styleName = reader.getValue();
					break;
				case 5 /* text:increment */:
					increment = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffl;
					break;
				case 6 /* text:number-position */:
					// An unrecognised position string gets whatever NumberPositions.parse returns;
					// only LEFT_POSITION is left out on write.
					numberPosition = NumberPositions.parse(reader.getValue());
					break;
				case 7 /* text:offset */:
					offset = reader.getValue();
					break;
                case 8 /* text:count-empty-lines */:
                    countEmptyLines = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 9 /* text:count-in-text-boxes */:
                    countInTextBoxes = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 10 /* text:restart-on-page */:
                    restartOnPage = XmlValueConverter.parseBoolean(reader.getValue());
                    break;  
                default:
                    known = false;
                    break;
            }

            // Retry the lookup with the attribute key resolved by the base class
            if (!known)
            {
                // Second pass for attributes whose raw name did not match; the cases mirror the
                // first switch, so an edit to one switch must be repeated in the other.
                switch (keys.getIndex(qualifiedName(reader)))
                {
                    case 1 /* text:number-lines */:
                        numberLines = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 2 /* style:num-format */:
                        numFormat = reader.getValue();
                        break;
                    case 3 /* style:num-letter-sync */:
                        numLetterSync = parseTriState(reader.getValue());
                        break;
					case 4 /* text:style-name */:
						styleName = reader.getValue();
						break;
					case 5 /* text:increment */:
						increment = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffl;
						break;
					case 6 /* text:number-position */:
						numberPosition = NumberPositions.parse(reader.getValue());
						break;
					case 7 /* text:offset */:
						offset = reader.getValue();
						break;
					case 8 /* text:count-empty-lines */:
						countEmptyLines = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 9 /* text:count-in-text-boxes */:
						countInTextBoxes = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					case 10 /* text:restart-on-page */:
						restartOnPage = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}
            }
        }

        reader.moveToElement();
    }
		
	public LineNumberingConfig(XmlReader reader)
	{
		parseFrom(reader);
	}
	public LineNumberingConfig()
	{
		initDefaults();
	}
	@Override
	protected void reset()
	{
		// These values double as the omission tests in writeElement; changing a default here
		// without changing the matching check there alters what gets written.
		numberLines = true;
		numLetterSync = -1;
		increment = 0xffffffffl;
		numberPosition = LEFT_POSITION;
		countEmptyLines = true;
		countInTextBoxes = false;
		restartOnPage = false;
	}
	@Override
	protected void initDelegates()
    {
        // Neither delegate has behaviour beyond getDelegateId; they only carry a fixed identifier.
        this.addSeparatorDelegate = new IncrementElement.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_LinenumberingConfigurationElementData.AddLinenumberingSeparatorInternal()";
			}
		};
        this.setSeparatorDelegate = new IncrementElement.SetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_LinenumberingConfigurationElementData.SetLinenumberingSeparatorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_LinenumberingSeparatorElementData)";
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
		// Boolean attributes are written only when they differ from the defaults in reset, e.g.
		// numberLines false gives text:number-lines="false", while restartOnPage false writes
		// nothing.
		if (numberLines != true)
			writer.writeUriAttribute("text:number-lines", numberLines ? "true" : "false");
        if (this.numFormat != null)
            writer.writeUriAttribute("style:num-format", this.numFormat);
        if (this.numLetterSync != -1)
            writer.writeUriAttribute("style:num-letter-sync", this.numLetterSync == 1 ? "true" : "false");
        if (this.styleName != null)
            writer.writeUriAttribute("text:style-name", this.styleName);
		// The mask compares only the low 32 bits against the unset marker, so the reset value
		// suppresses the attribute.
		if ((increment & 0xffffffffl) != 0xffffffffl)
			writer.writeUriAttribute("text:increment", XmlValueConverter.uintToString(increment));
		if (numberPosition != LEFT_POSITION)
			writer.writeUriAttribute("text:number-position", NumberPositions.format(numberPosition));
		if (this.offset != null)
			writer.writeUriAttribute("text:offset", this.offset);
		if (countEmptyLines != true)
			writer.writeUriAttribute("text:count-empty-lines", countEmptyLines ? "true" : "false");
		if (countInTextBoxes != false)
			writer.writeUriAttribute("text:count-in-text-boxes", countInTextBoxes ? "true" : "false");
		if (restartOnPage != false)
			writer.writeUriAttribute("text:restart-on-page", restartOnPage ? "true" : "false");
        // The separator is always written under the text prefix with local name
        // linenumbering-separator, whatever prefix the parent was given.
        if (incrementElement != null)
            incrementElement.writeElement("text", writer, "linenumbering-separator");
        writer.writeEndElement();
    }
}
