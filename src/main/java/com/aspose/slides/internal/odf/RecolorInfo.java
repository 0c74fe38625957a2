/*
 * Holds recolour information: a boolean state, a colour count and an ordered list of
 * ColorMapProperty entries read from "recolorinfoentry" children. BoolConverter converts the state
 * in both directions. DEFAULT_STATE, the parsed form of "f", serves both as the reset value and as
 * the test for whether recolorstate is written. Entries come from parsing or from addEntry, which
 * is reached through create on the factory returned by getAddEntryHandler, and getEntries hands
 * them out as an array. numcolors is always written, so unless parsing or setNumColors sets it, it
 * is written as 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class RecolorInfo extends ElementBase3
{
    /**
     * Computed once at class load from BoolConverter, so it matches whatever parse returns for
     * "f".
     */
    public static final int DEFAULT_STATE = BoolConverter.parse("f");

    private int recolorState;
    /**
     * Unsigned 32-bit value kept in a long; reset gives it no value, leaving Java's default 0.
     */
    private long numColors;
    /**
     * Filled in document order by parsing and by addEntry, and written back in that order under
     * the "ppt" prefix.
     */
    private List<ColorMapProperty> entries;
    private ColorMapProperty.Factory addEntryHandler;
    private ColorMapProperty.Token appendEntryHandler;
    /**
     * Index 0 matches child element names; indexes 1 and 2 match attribute names.
     */
    private static final AttributeNameTable ATTRIBUTES =
            new AttributeNameTable("recolorinfoentry","recolorstate","numcolors");

    @Override
    protected void parseElement(XmlReader reader)
    {
        boolean inRecovery;
        String localName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        inRecovery = false;

        while (true)
        {
            // Recovery: skip has already moved the reader forward, so a read happens only when not
            // recovering or at end of input.
            if (!(inRecovery && !reader.isEof()) && !reader.read())
                break;

            if (reader.getNodeType() == XmlReader.END_ELEMENT)
            {
                if (StringHelper.equalsOrdinal(reader.getLocalName(), localName))
                    break;
            }

            inRecovery = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // Each entry parses its own subtree; other children fall to the skip
                        // below.
                        ColorMapProperty newItem = new ColorMapProperty(reader);
                        entries.addItem(newItem);
                        break;
                    default:
                        reader.skip();
                        inRecovery = true;
                        break;
                }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            boolean handled = false;

            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (ATTRIBUTES.indexOf(reader.getName()))
            {
                case 1:
                    // Lookup on the reported name; the qualifiedName retry below runs only when
                    // this one missed.
                    recolorState = BoolConverter.parse(reader.getValue());
                    handled = true;
                    break;
                case 2:
                    // Masking keeps the low 32 bits, e.g. 4294967296 becomes 0.
                    numColors = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    handled = true;
                    break;
            }

            if (!handled)
            {
                switch (ATTRIBUTES.indexOf(qualifiedName(reader)))
                {
                    case 1:
                        recolorState = BoolConverter.parse(reader.getValue());
                        break;
                    case 2:
                        numColors = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public RecolorInfo(XmlReader reader)
    {
        parseFrom(reader);
    }

    public RecolorInfo()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // The list is created here so parseElement and addEntry have somewhere to add items.
        recolorState = DEFAULT_STATE;
        entries = new List<ColorMapProperty>();
    }

    @Override
    protected void initDelegates()
    {
        addEntryHandler = new ColorMapProperty.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ppt_CT_RecolorInfoElementData.AddRecolorinfoentryInternal()";
            }

            @Override
            public ColorMapProperty create()
            {
                return RecolorInfo.this.addEntry();
            }
        };
        appendEntryHandler = new ColorMapProperty.Token()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ppt_CT_RecolorInfoElementData.AppendRecolorinfoentryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ppt_CT_RecolorInfoEntryElementData)";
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

        // Skipped when the state equals the default, so a state parsed from "f" is not written
        // back.
        if (recolorState != DEFAULT_STATE)
            writer.writeUriAttribute("recolorstate", BoolConverter.format(recolorState));

        // Written unmasked and unconditionally, unlike recolorstate.
        writer.writeUriAttribute("numcolors", XmlValueConverter.uintToString(numColors));

        {
            Iterator<ColorMapProperty> enumerator =
                    entries.iterator();
             try {
                 while (enumerator.hasNext())
                 {
                    enumerator.next().writeElement("ppt", writer, "recolorinfoentry");
                 }
             } finally {
                 if (TypeCasts.isDisposableIterator(enumerator, IDisposable.class))
                   ((IDisposable) enumerator).dispose();
             }
        }

        writer.writeEndElement();
    }

    public final ColorMapProperty.Factory getAddEntryHandler()
    {
        return addEntryHandler;
    }

    /**
     * Appends an empty entry and returns it so the caller can fill it; it is written after the
     * existing entries.
     */
    private ColorMapProperty addEntry()
    {
        ColorMapProperty item = new ColorMapProperty();
        entries.addItem(item);
        return item;
    }

    public final int getRecolorState()
    {
        return recolorState;
    }

    /**
     * Any int is stored; only a value equal to DEFAULT_STATE suppresses the attribute on write.
     */
    public final void setRecolorState(int value)
    {
        this.recolorState = value;
    }

    /**
     * Stored without masking.
     */
    public final void setNumColors(long value)
    {
        this.numColors = value;
    }

    public final ColorMapProperty[] getEntries()
    {
        return entries.toArray(new ColorMapProperty[0]);
    }
}
