/*
 * Represents a multi-toggle element that reads no attributes of its own. Its constructor registers
 * with the layout once per loaded class. handleStartTag sends XSL-FO children that are not link
 * elements to handleDefault and ignores all other tags.
 */
package com.aspose.slides.internal.fo2;

import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.svg4.FoObject;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.ms.System.StringHelper;

public class MultiToggle extends FoObject {
    public MultiToggle(FoNode parent) {
        super(parent);
        // Registration with the layout happens only for the first instance.
        if (!initialized) {
            getLayout().registerToggle(this, getBoxKey(), getBoxKey(), getBoxFlag());
            initialized = true;
        }
    }

    @Override
    public void loadAttributes(PropertyList attributes) {
    }

    @Override
    public void handleStartTag(INodePosition position, String uri, String local) {
        if (StringHelper.equalsOrdinal("http://www.w3.org/1999/XSL/Format", uri)) {
            // Link elements are accepted with no further handling.
            if (!isLinkElement(uri, local)) {
                handleDefault(position, uri, local);
            }
        }
    }

    @Override
    public String getElementName() {
        return "multi-toggle";
    }

    @Override
    public int getElementType() {
        return 49;
    }

    /**
     * The flag is static, so one flag is shared by every MultiToggle in the class's loader, and
     * nothing here resets it once set.
     */
    private static boolean initialized = false;
}
