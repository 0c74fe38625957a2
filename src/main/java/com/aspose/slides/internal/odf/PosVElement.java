/*
 * Holds a vertical position: a relativeFrom attribute decoded by RelativeFromValues and an
 * optional posOffset child carrying an integer. Parsing reads the attributes first, then walks the
 * children until the matching end tag, storing the posOffset text and skipping unknown children.
 * addPosOffset, reached through the factory built in initDelegates, creates the offset slot once
 * and refuses a second call. writeElement always emits relativeFrom, and emits a wp:posOffset text
 * element only when an offset is held.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class PosVElement extends ElementBase3
{

    /**
     * Code produced by RelativeFromValues.parse; reset returns it to 0, and every call to
     * writeElement writes it.
     */
    private int relativeFrom;

    /**
     * Null until a posOffset child is parsed or addPosOffset runs; the name it carries decides
     * what writeElement emits.
     */
    private NamedValue posOffset;


    @Override
    protected void parseElement(XmlReader reader)
    {
        int depth = 0;

        String name = reader.getLocalName();


            boolean finished = false;

            readAttributes(reader);

            if (reader.isEmptyElement())
            {
                finished = true;
            }

            while (!finished && ((depth != 0 && !reader.isEof())
                    || reader.read()))
            {
                depth = 0;
                // node type 1: start of an element
                if (reader.getNodeType() == XmlReader.ELEMENT)
                {

                    switch (attributeNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            // For an align child the reader only advances into its content;
                            // nothing is stored.
                            reader.read();
                            break;

                        case 1:
                            {
                                // Moves from the start tag to the text node, whose value is parsed
                                // as an int, so <wp:posOffset>914400</wp:posOffset> holds 914400.
                                reader.read();
                                posOffset = new NamedValue("posOffset", Int32Helper.parse(reader.getValue()));
                            }
                            break;

                        default:
                            {
                                depth++;
                                reader.skip();
                            }
                            break;
                    }

                    continue;
                }
                // node type 15: end of an element
                if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), name))
                {
                    finished = true;
                }
            }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            boolean ok = false;

            // Namespace declarations are passed over so they are never matched against the name
            // table.
            if("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // Indices 0 and 1 are child element names sharing the table, so only index 2 is taken
            // as an attribute; if the name as written does not match, the lookup is retried with
            // qualifiedName.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 2:
                    relativeFrom = RelativeFromValues.parse(reader.getValue());
                    ok = true;
                    break;

                case 0:
                case 1:
                default:
                    break;
            }

            if (!ok)
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 2:
                        relativeFrom = RelativeFromValues.parse(reader.getValue());
                        break;

                    default:
                        break;
                }
        }

        // Returns the reader from the last attribute to the element, so the caller's
        // isEmptyElement check reads the element itself.
        reader.moveToElement();
    }

    public PosVElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public PosVElement()
    {

        initDefaults();
    }


    @Override
    protected void reset()
    {

        relativeFrom = 0;
    }

    @Override
    protected void initDelegates()
    {
        posOffsetFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_PosVElementData.AddPosVInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                // Forwards to addPosOffset, so the factory obeys the same one-offset rule.
                return addPosOffset(name);
            }
        };
    }

    private NamedValue.Factory posOffsetFactory;

    @Override
    protected void createChildren()
    {

    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName)
    {

        writer.writeStartElement(prefix, elementName, null);



        writer.writeUriAttribute("relativeFrom", RelativeFromValues.format(relativeFrom));


        if (posOffset != null)
        {
            // Only a held value named posOffset is written, and its value must be an int.
            switch (attributeNames.indexOf(posOffset.getName()) )
            {
                case 1:
                    writeTextElement("wp", writer, "posOffset", XmlValueConverter.intToString(
                            TypeCasts.checkNotNull(posOffset.getValue(), int.class)), false);
                    break;

                case 0:
                    break;

                default:
                        break;
            }
        }

        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable(
        new String[] {
            "align",
            "posOffset",
            "relativeFrom"
        }

    );

    private NamedValue addPosOffset(String name)
    {
        // Throws once an offset exists, so at most one offset is created per element.
        if (posOffset != null)
            throw new com.aspose.slides.exceptions.Exception("PosV already is initialized.");

        // For align nothing is created and posOffset, still null at this point, is returned; any
        // name outside the table throws.
        switch (attributeNames.indexOf(name))
        {
            case 0:
                    break;

            case 1:
                posOffset = new NamedValue("posOffset", TypeCasts.<Integer> createDefaultOrNull(int.class));

                    break;

            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name
                        ));
        }

        return  posOffset;
    }

}
