/*
 * Reads and writes an element whose only recognised child is cTn, stored as a CommonTimeNodeData.
 * Construction from a reader goes through parseFrom to parseElement, which scans children until
 * the end tag with the same local name, builds cTn from a cTn child and skips any other element
 * subtree. writeElement writes the start tag with the caller's prefix and name, the cTn child with
 * prefix "p", and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ParallelNode extends com.aspose.slides.internal.odf.ElementBase3
{
    private com.aspose.slides.internal.odf.CommonTimeNodeData cTn;
    
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(new java.lang.String[] {
            "cTn"
    });
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        final java.lang.String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // True only right after reader.skip(). Because skip already moved the reader past the
        // subtree, the loop reuses the current node rather than reading again and losing it.
        boolean currentDepth = false;
        // read children until the matching end element (node type 15); node type 1 is an element
        while ((currentDepth && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), startName)))
        {
            currentDepth = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.lookup(reader.getLocalName()))
                {
                    case 0:
                    {
                        // A later cTn sibling overwrites an earlier one, and the last one read
                        // wins.
                        cTn = new com.aspose.slides.internal.odf.CommonTimeNodeData(reader);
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
    }
    public ParallelNode(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super();
        parseFrom(reader);
    }
    public ParallelNode()
    {
        super();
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
        cTn = new com.aspose.slides.internal.odf.CommonTimeNodeData();
    }
    @Override
    public void writeElement(java.lang.String pfx, com.aspose.slides.internal.markup.UriMappingWriter writer, java.lang.String name)
    {
        writer.writeStartElement(pfx, name, null);
        // Requires cTn to be non-null. createChildren sets an empty one, but the reader path sets
        // it only if a cTn child was read.
        cTn.writeElement("p", writer, "cTn");
        writer.writeEndElement();
    }
    public final com.aspose.slides.internal.odf.CommonTimeNodeData getCommonTimeNode()
    {
        return cTn;
    }

}
