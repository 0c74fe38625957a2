package com.aspose.slides;

import com.aspose.slides.internal.odf.AutomaticStylesElement;
import com.aspose.slides.internal.odf.DocumentStylesParser;
import com.aspose.slides.internal.odf.MasterPageStyle;
import com.aspose.slides.internal.odf.MasterStylesElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.PageLayoutPropertiesElement;
import com.aspose.slides.internal.odf.PageLayoutStyle;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads and writes styles.xml (office:document-styles): the shared styles, the page layout and
 * the master pages. On save it also drives the content writer, because writing the slides adds
 * shared styles (fill images, gradients, markers) that must be in styles.xml.
 */
class OdpStylesWriter extends OdpElementBase {
    private static final String PAGE_LAYOUT_NAME = "PM1";

    public OdpStylesWriter(com.aspose.slides.internal.opc.PackageEntry packageEntry, PresentationLoadContext context) {
        super(packageEntry, context);
    }

    public OdpStylesWriter(com.aspose.slides.internal.opc.PackageEntry packageEntry, OdpSerializationContext context) {
        super(packageEntry, context);
    }

    /**
     * Makes the styles of every document-styles element the current source of the load context
     * and imports its master pages.
     */
    final void readDocumentSettings(Presentation presentation) {
        writeContent();
        while (getXmlReader().read()) {
            if (getXmlReader().getNodeType() == XmlReader.ELEMENT
                    && "document-styles".equals(getXmlReader().getLocalName())) {
                DocumentStylesParser document = new DocumentStylesParser(getXmlReader());
                OdpStyles styles = new OdpStyles(document.getStyles(), document.getAutomaticStyles(), document.getMasterStyles());
                getElement().setCurrentSource(styles);
                AutomaticStylesElement automaticStyles = document.getAutomaticStyles();
                if (automaticStyles == null) {
                    automaticStyles = new AutomaticStylesElement();
                }

                importMasterPages(presentation, styles, new OdpStyleContext(getElement(), automaticStyles));
            }
        }

        markReadOnly();
    }

    /**
     * Each master page becomes a master whose theme name is the page name, with a layout of type
     * 11 of the same name: the slides find their master and layout by these names
     * (SlideBuilder, PresentationLayoutApplier).
     */
    private void importMasterPages(Presentation presentation, OdpStyles styles, OdpStyleContext styleContext) {
        // ODF text without a colour of its own is black: the read presentation's default text
        // style says so, as a new presentation's default style gives its text a colour.
        IFillFormat textFill = ((TextStyleImpl) presentation.getDefaultTextStyle()).ensureLevel(0).getDefaultPortionFormat().getFillFormat();
        textFill.setFillType(FillType.Solid);
        textFill.getSolidFillColor().setColor(java.awt.Color.BLACK);
        for (int i = 0; i < styles.getMasterPages().size(); i++) {
            getElement().getInterruptionToken().throwIfInterruptionRequested();
            MasterPageStyle masterPage = styles.getMasterPages().get_Item(i);
            // The first master page's page layout gives the slide size.
            if (i == 0 && masterPage.getPageLayoutName() != null && styles.getPageLayouts().containsKey(masterPage.getPageLayoutName()))
                readSlideSize(presentation, styles.getPageLayouts().get_Item(masterPage.getPageLayoutName()));
            MasterSlide master = new MasterSlide(presentation.getMasters());
            presentation.getMasters().addMasterInternal(master);
            master.setName(masterPage.getStyleName());
            ThemeDefaults.applyBlank(master.getThemeManager().getOverrideTheme());
            ((MasterThemeManager) master.getThemeManager()).getTheme().setName(masterPage.getStyleName());
            ILayoutSlide layout = master.getOrAddLayoutSlide((byte) 11);
            layout.setName(masterPage.getStyleName());
            // Built in code, not read: the master and its layout take slide ids, which the PPT
            // writer links slides to their master by.
            master.completeCreation();
            // A placeholder's text takes the master's title or body style in place of the default
            // text style (presentation:class frames read as placeholders): its text is black too.
            for (ITextStyle placeholderStyle : new ITextStyle[] {master.getTitleStyle(), master.getBodyStyle()}) {
                for (int level = 0; level < 9; level++) {
                    IFillFormat placeholderFill = ((TextStyleImpl) placeholderStyle).ensureLevel(level).getDefaultPortionFormat().getFillFormat();
                    placeholderFill.setFillType(FillType.Solid);
                    placeholderFill.getSolidFillColor().setColor(java.awt.Color.BLACK);
                }
            }
            if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(masterPage.getDrawStyleName())) {
                ShapeStyleApplier.applySlideStyle(master, masterPage.getDrawStyleName(), styleContext);
            }

            styleContext.setSlideContext(new SlidePlaceholderContext(master, null));
            for (NamedValue shape : masterPage.getShapes()) {
                getElement().getInterruptionToken().throwIfInterruptionRequested();
                ShapeBuilder.buildShape((ShapeCollection) master.getShapes(), shape, styleContext);
            }
        }
    }

    /**
     * Exports the page layout and every master (with the layouts in use), then has the content
     * writer write the slides, and writes styles.xml last so it holds the shared styles added by
     * both passes.
     */
    final void writeTo(Presentation presentation, OdpContentWriter contentWriter) {
        startWriting();
        OdpSerializationContext context = getContext();
        DocumentStylesParser document = new DocumentStylesParser();
        // Shared styles (fill images, gradients) are added to this document while writing.
        context.setDrawingData(document);
        document.getAddStylesDelegate().Create();
        AutomaticStylesElement automaticStyles = document.getAddAutomaticStylesDelegate().Create();
        MasterStylesElement masterStyles = document.getAddMasterStylesDelegate().create();
        OdpStyleRegistry styleRegistry = new OdpStyleRegistry(automaticStyles, context, "M");
        writePageLayout(presentation, automaticStyles);
        for (int i = 0; i < presentation.getMasters().size(); i++) {
            context.getInterruptionToken().throwIfInterruptionRequested();
            MasterSlide master = (MasterSlide) presentation.getMasters().get_Item(i);
            context.setCurrentSlide(master);
            MasterSlideExporter.exportMasterSlide(master, masterStyles, document,
                    new SlideExportContext(context, styleRegistry, PAGE_LAYOUT_NAME, i + 1), styleRegistry);
        }

        contentWriter.writeSlides(presentation);
        document.writeElement(null, getXmlWriter(), "document-styles");
        finishWriting();
    }

    /**
     * The slide size from fo:page-width and fo:page-height, the inverse of writePageLayout; a
     * layout without both keeps the current size.
     */
    private static void readSlideSize(Presentation presentation, PageLayoutStyle pageLayout) {
        PageLayoutPropertiesElement properties = pageLayout.getPageLayoutProperties();
        if (properties == null)
            return;
        double width = OdpHelpers.parseLengthOrDefault(properties.getAttribute("fo:page-width"), 0);
        double height = OdpHelpers.parseLengthOrDefault(properties.getAttribute("fo:page-height"), 0);
        if (width > 0 && height > 0)
            presentation.getSlideSize().setSize((float) width, (float) height, 0);
    }

    /**
     * The one page layout all master pages share: the slide size, in centimetres.
     */
    private static void writePageLayout(Presentation presentation, AutomaticStylesElement automaticStyles) {
        PageLayoutStyle pageLayout = (PageLayoutStyle) automaticStyles.getFactory().create("page-layout").getElement();
        pageLayout.setStyleName(PAGE_LAYOUT_NAME);
        PageLayoutPropertiesElement properties = pageLayout.getPageLayoutPropertiesAdder().create();
        com.aspose.slides.internal.drawing2.SizeF size = presentation.getSlideSize().getSize();
        properties.setAttribute("fo:page-width", OdpHelpers.formatCentimeters(size.getWidth()));
        properties.setAttribute("fo:page-height", OdpHelpers.formatCentimeters(size.getHeight()));
        properties.setAttribute("style:print-orientation", size.getWidth() >= size.getHeight() ? "landscape" : "portrait");
    }
}
