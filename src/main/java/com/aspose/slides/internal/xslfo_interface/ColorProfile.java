/*
 * Holds a color-profile formatting-object node. readAttributes pulls a source string, a profile
 * name and an integer rendering intent from the node's PropertyList, and two getters expose the
 * strings afterwards. processAttribute passes attributes to the base handler only when they are in
 * the XSL-FO namespace.
 */
package com.aspose.slides.internal.xslfo_interface;

import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.ms.System.StringHelper;

public class ColorProfile extends FoNode {
    private String src;
    private String profileName;
    private int renderingIntent;

    public ColorProfile(FoNode foContext) {
        super(foContext);
    }

    @Override
    public void readAttributes(PropertyList foAttributes) {
        // getRequiredAttribute is used for every value, so the missing-attribute handling is left
        // to PropertyList.
        this.src = foAttributes.getRequiredAttribute(232).getStringValue();
        this.profileName = foAttributes.getRequiredAttribute(73).getStringValue();
        this.renderingIntent = foAttributes.getRequiredAttribute(204).getIntValue();
    }

    @Override
    public void processAttribute(INodePosition position, String namespaceUri, String localName) {
        // The comparison is ordinal, so the namespace URI must match exactly, including case;
        // attributes from any other namespace are dropped without a report.
        if (StringHelper.equalsOrdinal("http://www.w3.org/1999/XSL/Format", namespaceUri)) {
            processBaseAttribute(position, namespaceUri, localName);
        }
    }

    public final String getProfileName() {
        return this.profileName;
    }

    @Override
    public String getLocalName() {
        return "color-profile";
    }

    @Override
    public int getTypeId() {
        return 11;
    }

    public final String getSrc() {
        return this.src;
    }
}
