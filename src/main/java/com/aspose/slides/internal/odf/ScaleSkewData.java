/*
 * Holds a scale element with an sx and an sy child, each a FractionElement. Parsing stores each of
 * those children by name and skips any other child. Writing always emits both, sx then sy, under
 * prefix a.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ScaleSkewData extends ElementBase3
{
    public ScaleSkewData(XmlReader r)
    {
        parseFrom(r);
    }

    public ScaleSkewData()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /**
     * Gives both scales a default element, because writeElement calls each without a null check.
     */
    @Override
    protected void createChildren()
    {
        scaleX = new FractionElement();
        scaleY = new FractionElement();
    }

    @Override
    protected void parseElement(XmlReader r)
    {
        String endName = r.getLocalName();
        readAttributes(r);
        if (r.isEmptyElement()) return;
        boolean skipNode = false;
        // After a skip the reader already stands on the next node, so it is only read on when nothing was skipped.
        while (((skipNode && !r.isEof()) || r.read()) && (r.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(r.getLocalName(), endName)))
        {
            skipNode = false;
            if (r.getNodeType() != XmlReader.ELEMENT) continue;
            // A repeated sx or sy replaces the element read earlier, so the last one wins; other
            // children are skipped whole.
            switch (axisNames.indexOf(r.getLocalName()))
            {
                case 0:
                {
                    FractionElement _item = new FractionElement(r);
                    scaleX = _item;
                    break;
                }
                case 1:
                {
                    FractionElement _item = new FractionElement(r);
                    scaleY = _item;
                    break;
                }
                default:
                {
                    r.skip();
                    skipNode = true;
                    break;
                }
            }
        }
    }

    private static final AttributeNameTable axisNames = new AttributeNameTable("sx", "sy")  ;

    /**
     * No attributes are read, so any attributes on this element are dropped on output.
     */
    private void readAttributes(XmlReader r)
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter wr, String name)
    {
        wr.writeStartElement(prefix, name, null);
        // The order is fixed: sx is written before sy, whatever order they were read in.
        scaleX.writeElement("a", wr, "sx");
        scaleY.writeElement("a", wr, "sy");
        wr.writeEndElement();
    }

    /** ScaleX element. */
    private FractionElement scaleX;
    /** Get ScaleX element. */
    public final FractionElement getScaleX()
    {
        return scaleX;
    }


    /** ScaleY element. */
    private FractionElement scaleY;
    /** Get ScaleY element. */
    public final FractionElement getScaleY()
    {
        return scaleY;
    }


}
