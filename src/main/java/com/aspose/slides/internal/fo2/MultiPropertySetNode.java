/*
 * Handles the XSL-FO multi-property-set element without supporting it. The constructor reports it
 * once as unimplemented, bind defers to the base class, and any XSL-FO child is rejected.
 */
package com.aspose.slides.internal.fo2;

public class MultiPropertySetNode extends com.aspose.slides.internal.svg4.FoObject
{
    /**
     * Static, so every instance in the JVM shares it; only the first node constructed raises the
     * event.
     */
    private static boolean initialized = false;

    public MultiPropertySetNode(com.aspose.slides.internal.svg4.FoNode parent)
    {
        super(parent);
        // the missing implementation is reported only once
        if (!initialized)
        {
            getEventProducer().unimplementedFeature(this, getName(), getName(), getLocator());
            initialized = true;
        }

    }

    @Override
    public void bind(com.aspose.slides.internal.svg4.PropertyList context)
    {
        super.bind(context);
    }

    @Override
    public void validateChildNode(com.aspose.slides.internal.xmlsax.INodePosition position, String namespaceUri, String localName)
    {
        if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal("http://www.w3.org/1999/XSL/Format", namespaceUri))
        {
            // Every XSL-FO child is an error, whatever its name.
            invalidChildError(position, namespaceUri, localName);
        }
    }

    @Override
    public String getLocalName()
    {
        return "multi-property-set";
    }

    @Override
    public int getNameId()
    {
        return 47;
    }
}
