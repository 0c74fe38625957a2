package com.aspose.slides;

import com.aspose.slides.internal.odf.StyleElement;

/**
 * What the export of one master slide needs: the save context, the registry its automatic styles
 * go to, the page layout its master pages use and the master's 1-based number.
 */
class SlideExportContext {
    private final OdpSerializationContext serializationContext;
    private final OdpStyleRegistry styleRegistry;
    private final String pageLayoutName;
    private final int slideIndex;

    public SlideExportContext(OdpSerializationContext serializationContext, OdpStyleRegistry styleRegistry, String pageLayoutName, int slideIndex) {
        this.serializationContext = serializationContext;
        this.styleRegistry = styleRegistry;
        this.pageLayoutName = pageLayoutName;
        this.slideIndex = slideIndex;
    }

    public final OdpSerializationContext getSerializationContext() {
        return serializationContext;
    }

    public final String getPageLayoutName() {
        return pageLayoutName;
    }

    public final int getSlideIndex() {
        return slideIndex;
    }

    /**
     * Makes a new drawing-page style (family 11) on every call, so the master page and each of
     * its layouts get their own.
     */
    public final StyleElement getPageStyle() {
        return styleRegistry.createStyle("gp", 11);
    }
}
