/*
 * Holds the properties of an initial-property-set element. loadAttributes captures the common
 * styles, a compound property set and the borders and padding, and the StyledNode accessors return
 * them. Child tags in the XSL-FO namespace all go to handleDefault, and tags from other namespaces
 * are ignored.
 */
package com.aspose.slides.internal.fo2;

import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.svg4.FoObject;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.properties.CompoundProperty;
import com.aspose.slides.internal.layout3.CommonBordersAndPadding;
import com.aspose.slides.internal.properties.CommonStyles;
import com.aspose.slides.internal.properties.StyledNode;
import com.aspose.slides.ms.System.StringHelper;

public class InitialPropertySet extends FoObject implements StyledNode {
    public InitialPropertySet(FoNode parent) {
        super(parent);
    }

    @Override
    public void loadAttributes(PropertyList attributes) {
        super.loadAttributes(attributes);
        styleSet = CommonStyles.from(attributes);
        propertySet = attributes.getProperty(144).getPropertySet();
        // The result may be null; getBordersAndPadding returns it as is and hasBorders reports
        // whether it was set.
        borders = attributes.getBordersAndPadding();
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
    public final CommonStyles getCommonStyles() {
        return styleSet;
    }

    private CommonStyles styleSet;
    private CompoundProperty propertySet;
    private CommonBordersAndPadding borders;

    @Override
    public boolean hasBorders() {
        // This is false before loadAttributes runs, since the field starts out null.
        return borders != null;
    }

    @Override
    public final CommonBordersAndPadding getBordersAndPadding() {
        return borders;
    }
}
