package com.aspose.slides.internal.fo2;

import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.svg4.FoObject;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.properties.CompoundProperty;
import com.aspose.slides.internal.styles.StyleSet;
import com.aspose.slides.internal.styles.StyledElement;
import com.aspose.slides.ms.System.StringHelper;

/**
 * fo:initial-property-set. It keeps only its style set and the property set read from property
 * 144.
 */
public class InitialPropertySet extends FoObject implements StyledElement {
    public InitialPropertySet(FoNode parent) {
        super(parent);
    }

    @Override
    public void loadAttributes(PropertyList attributes) {
        super.loadAttributes(attributes);
        styleSet = StyleSet.create(attributes);
        propertySet = attributes.getProperty(144).getPropertySet();
    }

    @Override
    public void handleStartTag(INodePosition position, String uri, String local) {
        if (StringHelper.equalsOrdinal("http://www.w3.org/1999/XSL/Format", uri)) {
            handleDefault(position, uri, local);
        }
    }

    @Override
    public String getElementName() {
        return "initial-property-set";
    }

    @Override
    public int getElementType() {
        return 34;
    }

    @Override
    public final StyleSet getStyle() {
        return styleSet;
    }

    private StyleSet styleSet;
    private CompoundProperty propertySet;
}
