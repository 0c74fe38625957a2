/*
 * Abstract base for FO elements that carry a ref-id property. bind caches space, borders and
 * padding, inline properties, two lengths, two enums, a compound property, the ref-id string and
 * an attribute source, and copies the resolved color into idCollector. processNode runs the base
 * processing first, then requires a non-empty ref-id unless the node sits inside a marker. The
 * node accepts no XSL-FO children, reports no delimited-text boundary, and appears in bidi text as
 * a single replacement character. The border reference handler is supplied separately through
 * setBorderRef.
 */
package com.aspose.slides.internal.fo2;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.bidi.CharIntervals;

public abstract class ReferenceNode extends com.aspose.slides.internal.svg4.FoObject implements com.aspose.slides.internal.properties.SpacePropertiesHolder
{
    private com.aspose.slides.internal.properties.SpaceProperties spaceProperties;
    private com.aspose.slides.internal.layout3.CommonBordersAndPadding blockAttributes;
    private com.aspose.slides.internal.properties.InlineProperties inlineContent;
    private com.aspose.slides.internal.units.Length nodeList;
    private int depth;
    private com.aspose.slides.internal.units.Length parentNode;
    private int sequence;
    private com.aspose.slides.internal.handler.NativeBorderRef handler;
    private com.aspose.slides.internal.properties.CompoundProperty lockObject;
    private String refId;
    private com.aspose.slides.internal.layout3.BorderAttributeSource resolver;

    /**
     * Allocated with the node and filled in place by bind through copyTo, so getIdCollector always
     * returns this one instance.
     */
    private com.aspose.slides.internal.drawing2.ArgbColor idCollector = new com.aspose.slides.internal.drawing2.ArgbColor();

    public ReferenceNode(com.aspose.slides.internal.svg4.FoNode parent)
    {
        super(parent);
    }

    @Override
    public void bind(com.aspose.slides.internal.svg4.PropertyList context)
    {
        super.bind(context);
        spaceProperties = com.aspose.slides.internal.properties.SpaceProperties.fromPropertyList(context);
        blockAttributes = context.getBordersAndPadding();
        inlineContent = context.getInlineProperties();
        nodeList = context.get(3).getLength();
        depth = context.get(4).getEnum();
        parentNode = context.get(15).getLength();
        sequence = context.get(88).getEnum();
        lockObject = context.get(144).getCompound();
        refId = context.get(198).getString();
        resolver = context.getAttributeSource();
        // The color is resolved against getResolverContext() and copied, not kept as a reference.
        context.get(72).getColor(getResolverContext()).copyTo(idCollector);
    }

    @Override
    public void processNode(String name, com.aspose.slides.internal.xmlsax.INodePosition position, com.aspose.slides.internal.xmlsax.INamespaceCollection namespaceCollection, com.aspose.slides.internal.svg4.PropertyList context)
    {
        super.processNode(name, position, namespaceCollection, context);
        // ref-id is checked here, after base processing has bound the properties. A null or empty
        // value is reported outside a marker; for example, ref-id="" passes inside a marker.
        if (!inMarker() && com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(refId))
        {
            missingPropertyError("ref-id");
        }
    }

    @Override
    public void validateChildNode(com.aspose.slides.internal.xmlsax.INodePosition position, String namespaceUri, String localName)
    {
        if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal("http://www.w3.org/1999/XSL/Format", namespaceUri))
        {
            invalidChildError(position, namespaceUri, localName);
        }
    }

    @Override
    public final com.aspose.slides.internal.properties.SpaceProperties getSpaceProperties()
    {
        return spaceProperties;
    }

    public final com.aspose.slides.internal.properties.InlineProperties getInlineContent()
    {
        return inlineContent;
    }

    public final com.aspose.slides.internal.drawing2.ArgbColor getIdCollector()
    {
        return idCollector;
    }

    public final com.aspose.slides.internal.layout3.BorderAttributeSource getResolver() {
        return resolver;
    }

    @Override
    public void setBorderRef(com.aspose.slides.internal.handler.NativeBorderRef handler) {
        this.handler = handler;
    }

    public final com.aspose.slides.internal.handler.NativeBorderRef getHandler() {
        return handler;
    }

    public final com.aspose.slides.internal.units.Length getParentNode() {
        return parentNode;
    }

    public final int getSequence() {
        return sequence;
    }

    public final com.aspose.slides.internal.units.Length getNodeList() {
        return nodeList;
    }

    public final com.aspose.slides.internal.layout3.CommonBordersAndPadding getBlockAttributes() {
        return blockAttributes;
    }

    public final com.aspose.slides.internal.properties.CompoundProperty getLockObject() {
        return lockObject;
    }

    public final String getRefId() {
        return refId;
    }

    @Override
    public boolean isDelimitedTextRangeBoundary(int boundary)
    {
        // No boundary value makes this node a delimited-range boundary.
        return false;
    }

    public final int getDepth() {
        return depth;
    }

    @Override
    protected Stack<CharIntervals> collectDelimitedTextRanges(Stack<CharIntervals> ranges, CharIntervals currentRange)
    {
        // the reference stands in the text as one object replacement character
        if (currentRange != null)
        {
            currentRange.addChar('￼', this);
        }

        // Never pushes a new range; the stack passed in is returned as is.
        return ranges;
    }
}
