/*
 * Reads and writes an up/down bar element whose only child is an optional spPr shape-properties
 * block. parseElement builds a ShapePropertiesData from the reader when it meets spPr and skips
 * every other child. writeElement emits spPr under the c prefix only when it is set. For building
 * a tree without a reader, the add delegate creates an empty spPr once and throws on a second try,
 * while the set delegate replaces it freely.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class UpDownBarParser extends ElementBase3 {
    /**
     * Null means no spPr child; a second spPr in the input replaces the first.
     */
    private ShapePropertiesData spPr;
    @Override
    protected void parseElement(XmlReader reader)
    {
        String endTag = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // set after skip(), which already leaves the reader on the next node
        boolean flag = false;
        // After skip(), flag makes the loop examine the node skip() landed on instead of reading
        // past it. After a ShapePropertiesData is built, read() moves on from where it left the
        // reader.
        while ((flag && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), endTag))
                break;

            flag = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                String keyName = reader.getLocalName();
                // SPPR_KEYS holds only spPr, at index 0, so any other name falls to default.
                switch (SPPR_KEYS.indexOf(keyName))
                {
                    case 0:
                        this.spPr = new ShapePropertiesData(reader);
                        break;

                    default:
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
    }

    public UpDownBarParser(XmlReader reader) {
        parseFrom(reader);
    }

    public UpDownBarParser() {
        initDefaults();
    }

    @Override
    protected void reset()
    {
    }

    private static final AttributeNameTable SPPR_KEYS = new AttributeNameTable("spPr");
    @Override
    protected void initDelegates()
    {


        // getAddSpPrDelegate hands this factory out. It forwards to addSpPr on this instance, so
        // it creates the child for this bar only.
        this.addSpPrDelegate =
                new ShapePropertiesData.Factory()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarElementData.AddSpPrInternal()";
                    }

                    @Override
                    public ShapePropertiesData create()
                    {
                        return addSpPr();
                    }
                };




        // Forwards to setSpPr, which overwrites without the once-only check that addSpPr applies.
        this.setSpPrDelegate =
                new ShapePropertiesData.Setter()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
                    }

                    @Override
                    public void apply(ShapePropertiesData value)
                    {
                        setSpPr(value);
                    }
                };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        // The element is still written when spPr is null, with no children.
        writer.writeStartElement(prefix, name, null);

        if (this.spPr != null)
            this.spPr.writeElement("c", writer, "spPr");

        writer.writeEndElement();
    }

    private ShapePropertiesData.Factory addSpPrDelegate;
    public final ShapePropertiesData.Factory getAddSpPrDelegate()
    {
        return addSpPrDelegate;
    }

    /**
     * Returns the stored object itself so the caller fills it in place. It throws if spPr is
     * already set by parsing, an earlier add or the set delegate.
     */
    private ShapePropertiesData addSpPr()
    {
        if (this.spPr == null)
        {
            this.spPr = new ShapePropertiesData();
            return this.spPr;
        }
        else
        {
            throw new Exception("Only one <spPr> element can be added.");
        }
    }

    /**
     * null clears spPr, so writeElement then writes the bar with no children.
     */
    private void setSpPr(ShapePropertiesData value)
    {
        this.spPr = value;
    }


    private ShapePropertiesData.Setter setSpPrDelegate;

    public final ShapePropertiesData getSpPr() {
        return spPr;
    }

    public static abstract class Setter extends Delegate
    {
    }


    /**
     * Declares create(), which returns an UpDownBarParser.
     */
    public static abstract class Adder extends Delegate
    {
        public abstract UpDownBarParser create();
    }


}
