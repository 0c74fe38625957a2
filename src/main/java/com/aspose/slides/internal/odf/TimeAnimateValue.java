/*
 * Holds one animation value point: a time string, an optional formula string and at most one val
 * child carried as a VariantElement. readAttributes takes tm and fmla from attributes, and
 * parseElement takes the val child; other attributes are ignored and other child elements skipped.
 * writeElement leaves out tm and fmla when they still equal the defaults set by reset, and leaves
 * out val when it is absent. Outside code can create the val child through the factory returned by
 * getValueFactory, which calls addValue and refuses a second value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class TimeAnimateValue extends com.aspose.slides.internal.odf.ElementBase3
{
    public static abstract class Getter extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract com.aspose.slides.internal.odf.TimeAnimateValue get();
    }
    public static abstract class Setter extends com.aspose.slides.ms.System.DelegateBase
    {
    }
    /**
     * Kept and written as raw text, never parsed; "indefinite" is both the default and the marker
     * for "do not write tm".
     */
    private java.lang.String time;
    private java.lang.String formula;
    private com.aspose.slides.internal.odf.VariantElement valueElement;
    private com.aspose.slides.internal.odf.VariantElement.ChildFactory valueFactory;
    private com.aspose.slides.internal.odf.VariantElement.ChildBase valueSetter;
    
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(new java.lang.String[] {
            "val",
            "tm",
            "fmla"
    });
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        final java.lang.String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean currentDepth = false;
        // read children until the matching end element (node type 15); node type 1 is an element
        while ((currentDepth && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), startName)))
        {
            currentDepth = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Only index 0 ("val") is a child element. tm and fmla used as element names map
                // to 1 and 2, fall to default, and are skipped.
                switch (attributeNames.lookup(reader.getLocalName()))
                {
                    case 0:
                    {
                        // The VariantElement constructor consumes the whole val subtree. A second
                        // val child replaces the first, unlike addValue, which throws.
                        valueElement = new com.aspose.slides.internal.odf.VariantElement(reader);
                        break;
                    }
                    default:
                    {
                        reader.skip();
                        currentDepth = true;
                        break;
                    }
                }
            }
        }
    }
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Visits each attribute once and passes over xmlns declarations. A name is matched first
        // by local name and, only if that fails, by qualifiedName(reader), so either form of tm or
        // fmla is accepted. For example, tm="0" sets time to "0", while an attribute named val
        // changes nothing.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getName()))
                continue;
            boolean handled = true;
            switch (attributeNames.lookup(reader.getLocalName()))
            {
                case 1:
                {
                    time = reader.getValue();
                    break;
                }
                case 2:
                {
                    formula = reader.getValue();
                    break;
                }
                default:
                {
                    handled = false;
                    break;
                }
            }
            if (!handled)
            {
                switch (attributeNames.lookup(qualifiedName(reader)))
                {
                    case 1:
                    {
                        time = reader.getValue();
                        break;
                    }
                    case 2:
                    {
                        formula = reader.getValue();
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so that parseElement's
        // isEmptyElement and read calls work from the element.
        reader.moveToElement();
    }
    public TimeAnimateValue(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super();
        parseFrom(reader);
    }
    public TimeAnimateValue()
    {
        super();
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // These defaults also act as "not set" markers. A parsed tm="indefinite" or fmla=""
        // therefore gives the same result as a missing attribute and is not written back.
        time = "indefinite";
        formula = "";
    }
    
    @Override
    protected void initDelegates()
    {
        // The factory lets outside code create the val child by calling addValue, and it returns
        // the new VariantElement for the caller to fill.
        valueFactory = new com.aspose.slides.internal.odf.VariantElement.ChildFactory() {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeAnimateValueElementData.AddValInternal()";
            }
            @Override
            public com.aspose.slides.internal.odf.VariantElement create()
            {
                return TimeAnimateValue.this.addValue();
            }
        };
        valueSetter = new com.aspose.slides.internal.odf.VariantElement.ChildBase() {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeAnimateValueElementData.SetValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimVariantElementData)";
            }
        };
    }
    
    @Override
    protected void createChildren()
    {
    }
    @Override
    public void writeElement(java.lang.String pfx, com.aspose.slides.internal.markup.UriMappingWriter writer, java.lang.String name)
    {
        writer.writeStartElement(pfx, name, null);
        // Attributes are written right after the start tag, before any child element, as XML
        // requires.
        if (!"indefinite".equals(time))
            writer.writeUriAttribute("tm", time);
        if (!"".equals(formula))
            writer.writeUriAttribute("fmla", formula);
        if (valueElement != null)
            valueElement.writeElement("p", writer, "val");
        writer.writeEndElement();
    }
    public final com.aspose.slides.internal.odf.VariantElement.ChildFactory getValueFactory()
    {
        return valueFactory;
    }

    private com.aspose.slides.internal.odf.VariantElement addValue()
    {
        // At most one val is allowed, and that counts one already read by parseElement. A second
        // call throws instead of replacing the first.
        if (valueElement != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <val> element can be added.");
        }
        
        valueElement = new com.aspose.slides.internal.odf.VariantElement();
        return valueElement;
    }

    public final java.lang.String getTime()
    {
        return time;
    }

    public final void setTime(java.lang.String value)
    {
        time = value;
    }

    public final java.lang.String getFormula()
    {
        return formula;
    }

    public final void setFormula(java.lang.String value)
    {
        formula = value;
    }

    public final com.aspose.slides.internal.odf.VariantElement getValueElement()
    {
        return valueElement;
    }

}
