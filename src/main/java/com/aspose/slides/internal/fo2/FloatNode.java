/*
 * Models an XSL-FO float element. bind copies one enumerated value and three block properties from
 * the property list into fields that the getters return. validateChildNode rejects any XSL-FO
 * child that isBlockItem refuses, and lets children from other namespaces through. endOfNode
 * reports an error if the element ended with no child attached.
 */
package com.aspose.slides.internal.fo2;

public class FloatNode extends com.aspose.slides.internal.svg4.FoObject
{
    private int floatPosition;

    private com.aspose.slides.internal.properties.BlockProperty leftBlock;
    private com.aspose.slides.internal.properties.BlockProperty rightBlock;
    private com.aspose.slides.internal.properties.BlockProperty centerBlock;

    public FloatNode(com.aspose.slides.internal.svg4.FoNode parent)
    {
        super(parent);
    }

    @Override
    public void bind(com.aspose.slides.internal.svg4.PropertyList context)
    {
        super.bind(context);
        // The numbers passed to get are fixed property keys. bind must run before the getters,
        // which otherwise return 0 or null.
        floatPosition = context.get(95).getEnum();
        leftBlock = context.get(133).getBlockProperty();
        rightBlock = context.get(131).getBlockProperty();
        centerBlock = context.get(132).getBlockProperty();
    }

    public final com.aspose.slides.internal.properties.BlockProperty getLeftBlock()
    {
        return leftBlock;
    }

    public final com.aspose.slides.internal.properties.BlockProperty getRightBlock()
    {
        return rightBlock;
    }

    public final com.aspose.slides.internal.properties.BlockProperty getCenterBlock()
    {
        return centerBlock;
    }

    @Override
    public void validateChildNode(com.aspose.slides.internal.xmlsax.INodePosition position, String namespaceUri, String localName)
    {
        // Only XSL-FO elements are checked here; an element from another namespace passes whatever
        // its name.
        if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal("http://www.w3.org/1999/XSL/Format", namespaceUri) && !isBlockItem(namespaceUri, localName))
        {
            invalidChildError(position, namespaceUri, localName);
        }
    }

    @Override
    public void endOfNode()
    {
        // firstChild is still null only when no child was attached, so an empty float fails the
        // (%block;)+ content model.
        if (this.firstChild == null)
            missingChildElementError("(%block;)+");
    }

    @Override
    public String getLocalName()
    {
        return "float";
    }

    @Override
    public int getNameId()
    {
        return 15;
    }

    public final int getFloatPosition()
    {
        return floatPosition;
    }
}
