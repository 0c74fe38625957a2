/*
 * Reads and writes an XML element whose only data is one "ref" attribute. parseElement first pulls
 * attributes through readAttributes, then walks the content and skips every child element until it
 * reaches the matching end tag. writeElement emits the element with ref and no children, so ref is
 * the only state that parsing and writing share.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Dimension2 extends ElementBase3
{
    
    /**
     * Holds the raw attribute text; it stays null when no ref attribute was read.
     */
    private String ref;

	@Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }
        // set once skip() has already moved the reader onto the next node
        boolean needRead = false;
        // The loop stops at the end tag whose local name equals this element's own; after skip()
        // the reader already sits on the next node, so needRead stops one read() from stepping
        // past that node.
        while (((needRead && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            needRead = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }
            // No child element name has a case here, so every child element is skipped together
            // with its whole subtree.
            switch (refKeys.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    needRead = true;
                    break;
            }
        }
    }

    private static final AttributeNameTable refKeys = new AttributeNameTable("ref");
	private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes, so they are passed over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean doSpecAttrValidation = false;
            switch (refKeys.indexOf(reader.getName()))
            {
                case 0:
                    ref = reader.getValue();
                    break;

                default:
                    doSpecAttrValidation = true;
                    break;
            }
            if (doSpecAttrValidation)
            {
                // Fallback for when the raw name finds no match: the name built by qualifiedName
                // gets a second lookup, and an attribute that still has no match is ignored.
                switch (refKeys.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        ref = reader.getValue();
                        break;

                    default:
                        break;
                }
            }
        }
        // Moves the reader from its last attribute back to the element node, so the caller's
        // isEmptyElement check and the child reads start from the element.
        reader.moveToElement();
    }

    public Dimension2(XmlReader reader)
    {
        parseFrom(reader);
    }

    public Dimension2()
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

	@Override
    protected void createChildren()
    {
    }

	@Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        // ref is written on every call, whether or not it was read.
        writer.writeUriAttribute("ref", ref);
        writer.writeEndElement();
    }

    public final String getRef()
    {
        return ref;
    }

    public static abstract class DimensionFactory extends DelegateBase
    {
    }

    /**
     * Delegate type that receives a Dimension2 through invoke.
     */
    public static abstract class DimensionApplier extends DelegateBase
    {
        public abstract void invoke(Dimension2 value);
    }
}
