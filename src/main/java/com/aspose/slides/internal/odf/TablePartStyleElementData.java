/*
 * Reads and writes one table style part that holds up to two optional children: a cell text style
 * (tcTxStyle) and a cell style (tcStyle). parseElement builds each known child from the reader and
 * skips the rest. writeElement emits whichever children are non-null, text style first, under the
 * a prefix. The add methods, exposed as delegates by initDelegates, create a missing child and
 * refuse a second one. Parsing simply overwrites, so a child repeated in the input leaves only the
 * last one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TablePartStyleElementData extends ElementBase3
{
    private TableStyleTextStyle txStyle;
    private CellStyleElement2 tcStyle;
    private TableStyleTextStyle.TableStyleTextStyleFactory txStyleFactory;
    private TableStyleTextStyle.Callback txStyleSetter;
    private CellStyleElement2.CellStyleGetDelegate styleFactory;
    private CellStyleElement2.CellStyleSetDelegate styleSetter;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Kept so the loop ends at this element's own end tag.
        String thisElementName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // needRead lets the loop test the node that skip() already moved to, instead of reading
        // past it.
        boolean needRead = false;
        while ((needRead && !reader.isEof()) || reader.read())
        {
            needRead = false;

            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), thisElementName))
            {
                break;
            }
            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }

            switch (tagNames.getId(reader.getName()))
            {
            // A repeated tcTxStyle replaces the earlier one without error, unlike
            // addTxStyleInternal.
            case 0: this.txStyle = new TableStyleTextStyle(reader);
                continue;

            // Likewise, a later tcStyle overwrites any earlier one.
            case 1: this.tcStyle = new CellStyleElement2(reader);
                continue;

            default:
                // Unknown children and their subtrees are skipped, and the reader then already
                // rests on the next node.
                reader.skip();
                needRead = true;
            }
        }
    }

    /**
     * This element has no attributes of its own to read.
     */
    private void readAttributes(XmlReader reader)
    {
    }
    public TablePartStyleElementData(XmlReader reader)
    {
        parseFrom(reader);
    }
    public TablePartStyleElementData()
    {
        initDefaults();
    }
    /**
     * There are no defaults to set: both children stay null until they are parsed or added.
     */
    @Override
    protected void reset()
    {
    }
    @Override
    protected void initDelegates()
    {
        // Each factory delegate exposes a private add method under a fixed identifier string, so
        // code holding only the delegate can create the child on this element.
        this.txStyleFactory = new TableStyleTextStyle.TableStyleTextStyleFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData.AddTcTxStyleInternal()";
            }
            @Override
            public TableStyleTextStyle create()
            {
                return addTxStyleInternal();
            }
        };
        // The setter delegates carry only an identifier and do not reach the fields of this
        // element.
        this.txStyleSetter = new TableStyleTextStyle.Callback()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData.SetTcTxStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleTextStyleElementData)";
            }
        };
        this.styleFactory = new CellStyleElement2.CellStyleGetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData.AddTcStyleInternal()";
            }
            @Override
            public CellStyleElement2 getOwner()
            {
                return addStyleInternal();
            }
        };
        this.styleSetter = new CellStyleElement2.CellStyleSetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData.SetTcStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleCellStyleElementData)";
            }
        };
    }
    @Override protected void createChildren()
    {
    }
    @Override
    public void writeElement(String ns, UriMappingWriter writer, String elementName)
    {
        writer.writeStartElement(ns, elementName, null);

        // The output order is fixed here, not by the input: tcTxStyle is written before tcStyle
        // even if they were parsed in reverse order.
        if (this.txStyle != null)
        {
            this.txStyle.writeElement("a", writer, "tcTxStyle");
        }

        if (this.tcStyle != null)
        {
            this.tcStyle.writeElement("a", writer, "tcStyle");
        }
        writer.writeEndElement();
    }
    /**
     * Delegate type whose create() yields a TablePartStyleElementData for a parent element to
     * hold.
     */
    public abstract static class TablePartStyleFactory extends com.aspose.slides.ms.System.Delegate
    {
        public abstract TablePartStyleElementData create();
    }
    public abstract static class TablePartStyleSetter extends com.aspose.slides.ms.System.Delegate
    {
    }
    public final TableStyleTextStyle.TableStyleTextStyleFactory getTxStyleFactory()
    {
        return this.txStyleFactory;
    }
    /**
     * Throws on a second call, so at most one text style exists; the new empty style is returned
     * for the caller to populate.
     */
    private TableStyleTextStyle addTxStyleInternal()
    {
        if (this.txStyle != null)
        {
            throw new Exception("Only one <tcTxStyle> element can be added.");
        }

        this.txStyle = new TableStyleTextStyle();
        return this.txStyle;
    }
    public final CellStyleElement2.CellStyleGetDelegate getStyleFactory()
    {
        return this.styleFactory;
    }
    /**
     * Same rule for the cell style: it is created only when absent, and the new empty instance is
     * returned.
     */
    private CellStyleElement2 addStyleInternal()
    {
        if (this.tcStyle != null)
        {
            throw new Exception("Only one <tcStyle> element can be added.");
        }

        this.tcStyle = new CellStyleElement2();
        return this.tcStyle;
    }
    /**
     * Ids follow argument order: tcTxStyle is 0 and tcStyle is 1, as the parse switch expects.
     */
    private static final AttributeNameTable tagNames = new AttributeNameTable("tcTxStyle", "tcStyle");
    public final TableStyleTextStyle getTxStyle() {
        return this.txStyle;
    }
    public final CellStyleElement2 getStyle() {
        return this.tcStyle;
    }

	/**
	 * Delegate type that declares no members beyond those it inherits from Delegate.
	 */
	public static abstract class TextStyleSetter extends com.aspose.slides.ms.System.Delegate
	{
	}
}
