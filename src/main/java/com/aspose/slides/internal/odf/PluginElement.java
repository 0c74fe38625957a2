/*
 * Holds an ODF plugin element: its media type, its link attributes and its list of param children,
 * read from an XmlReader and written back through a UriMappingWriter. In paramAttributes, index 0
 * is the param child and indices 1 to 5 are the attributes, and parseElement, readAttributes and
 * writeElement all switch on those positions. reset supplies the defaults that writeElement leaves
 * out: the simple link type, and 0 for show and actuate.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class PluginElement
    extends ElementBase3
{
    private String mimeType;
    private String href;
    /**
     * Defaults to simpleType; only a different value is written.
     */
    private int type;
    private int show;
    private int actuate;
    private List<ParamElement> params;
    private ParamElement.ContainerBase addParamCallback;
    private ParamElement.NamedElementBase appendParamCallback;

    /**
     * Parsed once, when the class loads, from "simple"; it is both the reset default and the value
     * writeElement omits.
     */
    public static final int simpleType = XlinkTypeConverter.parse("simple");

    /**
     * Index 0 is the only child name and 1 to 5 are attribute names; the switches below depend on
     * this order.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable paramAttributes = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
        new String[] {
            "param",
            "draw:mime-type",
            "xlink:href",
            "xlink:type",
            "xlink:show",
            "xlink:actuate"
        });

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // node type 1 starts an element, 15 ends one
        for (boolean skipped = false; (skipped && !reader.isEof() || reader.read()) && !((reader.getNodeType() == (15)) && (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))); )
        {
            // A skip has already moved past the unknown child, so the next pass must not call read
            // again.
            skipped = false;
            if ((reader.getNodeType()) != (1))
            {
                continue;
            }

            // Only param children are kept, each appended in document order; every other child is
            // skipped along with its subtree.
            switch (paramAttributes.indexOf(reader.getLocalName()))
            {
                case 0:
                    ParamElement param = new ParamElement(reader);
                    params.addItem(param);
                    continue;
                default:
                    reader.skip();
                    skipped = true;
                    continue;
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        for (; reader.moveToNextAttribute(); )
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // Same two-step match as in PathElement: the name as written first, then
            // qualifiedName(reader) if that misses.
            boolean handled = true;
            switch (paramAttributes.indexOf(reader.getName()))
            {
                case 1:
                    mimeType = reader.getValue();
                    break;
                case 2:
                    href = reader.getValue();
                    break;
                case 3:
                    // Link type, show and actuate are turned into ints by their converters; a
                    // repeated attribute overwrites the earlier value.
                    type = XlinkTypeConverter.parse(reader.getValue());
                    break;
                case 4:
                    show = OdfXlinkShowConverter.parse(reader.getValue());
                    break;
                case 5:
                    actuate = ActuateConverter.parse(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled)
            {
                switch (paramAttributes.indexOf(qualifiedName(reader)))
                {
                    case 1:
                        mimeType = reader.getValue();
                        continue;
                    case 2:
                        href = reader.getValue();
                        continue;
                    case 3:
                        type = XlinkTypeConverter.parse(reader.getValue());
                        continue;
                    case 4:
                        show = OdfXlinkShowConverter.parse(reader.getValue());
                        continue;
                    case 5:
                        actuate = ActuateConverter.parse(reader.getValue());
                        continue;
                }
            }
        }

        // Back to the element so that isEmptyElement in parseElement reads the element itself.
        reader.moveToElement();
    }

    public PluginElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public PluginElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Defaults that writeElement tests against: simpleType for type, and 0 for show and
        // actuate.
        this.type = simpleType;
        this.show = 0;
        this.actuate = 0;
        this.params = new List<ParamElement>();
    }

	@Override
	protected void initDelegates()
    {
		// Two callback objects that carry only identifier strings; neither overrides any other
		// method here.
		addParamCallback = new ParamElement.ContainerBase()
        {

		        @Override
		        public String getDelegateId()
                {
			            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PluginElementData.AddParamInternal()";
		        }
	        };
		appendParamCallback = new ParamElement.NamedElementBase()
        {

		        @Override
		        public String getDelegateId()
                {
			            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PluginElementData.AppendParamInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ParamElementData)";
		        }
	        };
	}

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName)
    {
        // mime-type is written only when set, but xlink:href is always passed; type, show and
        // actuate are written only when they differ from their reset defaults.
        writer.writeStartElement(prefix, elementName, null);
        if (mimeType != null)
        {
            writer.writeUriAttribute("draw:mime-type", mimeType);
        }

        writer.writeUriAttribute("xlink:href", href);
        if (type != PluginElement.simpleType)
        {
            writer.writeUriAttribute("xlink:type", com.aspose.slides.internal.odf.XlinkTypeConverter.format(type));
        }

        if (show != 0)
        {
            writer.writeUriAttribute("xlink:show", com.aspose.slides.internal.odf.OdfXlinkShowConverter.format(show));
        }

        if (actuate != 0)
        {
            writer.writeUriAttribute("xlink:actuate", com.aspose.slides.internal.odf.ActuateConverter.format(actuate));
        }

        // Params are written as draw:param in list order, and the iterator is disposed in finally
        // if it implements IDisposable.
        Iterator paramIterator = params.iterator();
        try
        {
            while (paramIterator.hasNext())
            {
                ((ParamElement)paramIterator.next()).writeElement("draw", writer, "param");
            }
        }
        finally
        {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(paramIterator, IDisposable.class))
            {
                ((IDisposable)paramIterator).dispose();
            }
        }

        writer.writeEndElement();
    }
}
