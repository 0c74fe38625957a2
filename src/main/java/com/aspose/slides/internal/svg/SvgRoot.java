/*
 * Normalises an svg root's attributes around a single visitForBlock call: it adds an xmlns
 * attribute if absent, removes every other attribute whose namespace is non-empty and starts with
 * a non-whitespace character, and sets xmlns to the SVG namespace URI. Only an xmlns added here is
 * removed after the visit.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.internal.dom.Attr;
import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.Element;
import com.aspose.slides.internal.visitor.NodeVisitor;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.StringHelper;

public class SvgRoot extends Element {
    public SvgRoot(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    @Override
    public void accept(NodeVisitor visitor) {
        boolean removeXmlnsLater = false;
        if (!hasAttribute("xmlns")) {
            setAttribute("xmlns", "http://www.w3.org/2000/svg");
            removeXmlnsLater = true;
        }

        // Held by identity so the xmlns attribute itself survives the loop.
        Attr xmlnsAttr = getAttributeStore().getByName("xmlns");
        for (int i = 0, n = getAttributeStore().getCount(); i < n; ++i) {
            Attr item = getAttributeStore().getItem(i);
            String ns = item.getNamespace();
            if (item != xmlnsAttr && !StringHelper.isNullOrEmpty(ns)
                    && !CharClass.isWhitespace(ns.charAt(0))) {
                getAttributeStore().removeItem(item);
                // Removal shifts later items down, so the index and bound both step back to
                // re-examine the same slot.
                --i;
                --n;
            }
        }

        Attr attr = getAttributeStore().getByName("xmlns");
        if (StringHelper.isNullOrEmpty(attr.getValue()) || !StringHelper
                .equalsComparison("http://www.w3.org/2000/svg", attr.getValue(), (short) 5)) {
            attr.setValue("http://www.w3.org/2000/svg");
        }

        visitor.visitForBlock(this);

        if (removeXmlnsLater) {
            removeAttribute("xmlns");
        }
    }
}
