package com.aspose.slides.internal.odf;

/**
 * Carries one r:id attribute. No child element is kept, so any content inside it is lost on a read
 * and write round trip.
 */
public class RelationshipIdElement extends ElementBase3
{
    private String relId;

    @Override
    protected void readElement(com.aspose.slides.ms.System.Xml.cd parentNode)
    {
        java.lang.String nodeName = parentNode.long__2();
        // Reading attributes comes first, so relId is filled even for an element that float__2
        // ends early.
        readAttributes(parentNode);
        if (parentNode.float__2())
            return;

        // After a skipped child the reader has already moved on, so it is not read again.
        boolean flag = false;
        while (((flag == true) ? !parentNode.while__2() : false) || parentNode.aI_())
        {
            flag = false;
            if (parentNode.else__2() == 15)
            {
                if (com.aspose.slides.ms.System.s.new__5(parentNode.long__2(), nodeName))
                    break;

                continue;
            }

            if (parentNode.else__2() == 1)
            {
                java.lang.String name = parentNode.long__2();
                // Only the default branch exists, so each child is skipped by import__2 and the
                // loop moves on.
                switch (ATTRIBUTE_NAMES.indexOf(name))
                {
                default:
                {
                    parentNode.import__2();
                    flag = true;
                    continue;
                }
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.cd parentNode)
    {
        while (parentNode.aG_())
        {
            // An attribute reported under "xmlns" never reaches the r:id lookup.
            if ("xmlns".equals(parentNode.void__2()))
                continue;

            boolean flag = true;
            // Index 0 of ATTRIBUTE_NAMES is "r:id". Any other name leaves flag false, which
            // triggers the second lookup.
            switch (ATTRIBUTE_NAMES.indexOf(parentNode.goto__2()))
            {
            case 0:
            {
                relId = parentNode.catch__2();
                break;
            }

            default:
            {
                flag = false;
                break;
            }
            }

            // Retry the lookup with the normalized attribute name.
            if (((flag == false) ? 1 : 0) != 0)
            {
                switch (ATTRIBUTE_NAMES.indexOf(getNormalizedAttributeName(parentNode)))
                {
                case 0:
                {
                    relId = parentNode.catch__2();
                    break;
                }
                }
            }
        }

        // Called once, after the last attribute.
        parentNode.aH_();
    }

    public RelationshipIdElement(com.aspose.slides.ms.System.Xml.cd parentNode)
    {
        load(parentNode);
    }

    public RelationshipIdElement()
    {
        initialize();
    }

    @Override
    protected void initFields()
    {
    }

    @Override
    protected void createDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    public abstract static class RelationshipIdSetter extends com.aspose.slides.ms.System.d
    {
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_NAMES = new com.aspose.slides.internal.xmlnames.AttributeNameTable(new String[]
    {
        "r:id"
    });

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        writer.strictMode(prefix, name, null);
        // xmlns:r is added only when the relationships namespace has no prefix in scope yet.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
        {
            writer.writeNamespacedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        // relId stays null unless an r:id was read or setRelId was called. initFields does not
        // assign it.
        writer.writeAttribute("r:id", relId);
        writer.writeEndElement();
    }

    public abstract static class RelationshipIdFactory extends com.aspose.slides.ms.System.d
    {
        public abstract RelationshipIdElement create();
    }

    public final String getRelId()
    {
        return relId;
    }

    public final void setRelId(String propertyValue)
    {
        relId = propertyValue;
    }
}
