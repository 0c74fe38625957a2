/*
 * Creates automatic styles and list styles for the ODP styles document, naming each from a fixed
 * prefix, a caller-given prefix and a running count. The styles come from the factory of the
 * automatic styles element supplied at construction. Each style is stored under its name in the
 * map returned by getStyles or getListStyles.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.StringHelper;

class OdpStyleRegistry extends OdpContextBase {

    public OdpStyleRegistry(com.aspose.slides.internal.odf.AutomaticStylesElement stylesDocument, OdpSerializationContext context, String namePrefix) {
        this.stylesDocument = stylesDocument;
        this.context = context;
        this.namePrefix = namePrefix;
    }

    /**
     * The count is read before the new style is stored, so the first style in this registry gets
     * suffix 0; for example, namePrefix "s", prefix "gr" and two registered styles give "sgr2".
     */
    public final com.aspose.slides.internal.odf.StyleElement createStyle(String prefix, int family) {
        com.aspose.slides.internal.odf.StyleElement style =
                (com.aspose.slides.internal.odf.StyleElement) getStylesDocument().getFactory().create("style").getElement();
        style.setFamily(family);
        style.setName(StringHelper.format("{0}{1}{2}", this.namePrefix, prefix, getStyles().size()));
        getStyles().set_Item(style.getName(), style);
        return style;
    }

    public final com.aspose.slides.internal.odf.ListStyle createListStyle(String prefix) {
        com.aspose.slides.internal.odf.ListStyle style =
                (com.aspose.slides.internal.odf.ListStyle) getStylesDocument().getFactory().create("list-style").getElement();
        // The suffix is the number of list styles registered so far, so each list style created
        // through here gets a distinct name.
        style.setStyleName(StringHelper.format("{0}{1}{2}", this.namePrefix, prefix, getListStyles().size()));
        getListStyles().set_Item(style.getStyleName(), style);
        return style;
    }

    protected final com.aspose.slides.internal.odf.AutomaticStylesElement getStylesDocument() {
        return stylesDocument;
    }

    public final OdpSerializationContext getContext() {
        return context;
    }

    private final com.aspose.slides.internal.odf.AutomaticStylesElement stylesDocument;
    private final OdpSerializationContext context;
    private final String namePrefix;
    private final Dictionary<IShape, String> shapeNames = new Dictionary<IShape, String>();
}
