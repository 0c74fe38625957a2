/*
 * Replaces one of a SmartArt's four definitions, namely data model, layout, quick style or colors,
 * with a built-in template chosen by an enum value. Each apply method looks the template XML up
 * and throws ArgumentException naming its parameter when there is none. It then clears the
 * matching slot in the SmartArt's context, wraps the XML as a part in a new temporary package and
 * has the matching part reader load it into the context. The four template stores are static and
 * shared by all calls.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;

class SmartArtDataInitializer {
    private static DataModelTemplates dataModels = new DataModelTemplates();
    private static LayoutTemplates layoutTemplates = new LayoutTemplates();
    private static QuickStyleTemplates quickStyles = new QuickStyleTemplates();
    private static ColorTemplates colorSchemes = new ColorTemplates();

    public static void applyDataModel(ISmartArt smartArt, int layoutType) {
        // null means there is no template for this layout type; the message shows the enum name
        // through EnumFormatter.
        String data = dataModels.getTemplate(layoutType);
        if (data == null) {
            throw new ArgumentException(
                    com.aspose.slides.ms.System.StringHelper.format("SmartArt data model for layoutType {0} does not exist",
                            com.aspose.slides.ms.System.EnumFormatter.formatEnum(SmartArtLayoutType.class, layoutType)),
                    "layoutType");
        }

        // The cast accepts only SmartArt; any other ISmartArt implementation throws
        // ClassCastException.
        SmartArtContext context = ((SmartArt) smartArt).getSmartArtContext();
        // Cleared before reading, so the old part does not remain; if the read then fails, the
        // slot stays null.
        context.setDataModelPart(null);
        // Each call gets a new package holding only this temporary part.
        com.aspose.slides.internal.opc.OpcPackage tempPackage = new com.aspose.slides.internal.opc.OpcPackage();
        DataModelPart dataModelPart = new DataModelPart(
                createPart(tempPackage, "tempDataPart", data, new com.aspose.slides.internal.opc.DataModelContentType()),
                new PresentationLoadState(smartArt.getPresentation(), InterruptionToken.getNone()));
        dataModelPart.readDataModel(context);
    }

    public static void applyLayoutTemplate(ISmartArt smartArt, int layoutType) {
        String data = layoutTemplates.getTemplate(layoutType);
        if (data == null) {
            throw new ArgumentException(
                    com.aspose.slides.ms.System.StringHelper.format("SmartArt layout template for layoutType {0} does not exist",
                            com.aspose.slides.ms.System.EnumFormatter.formatEnum(SmartArtLayoutType.class, layoutType)),
                    "layoutType");
        }

        SmartArtContext context = ((SmartArt) smartArt).getSmartArtContext();
        context.setLayoutPart(null);
        com.aspose.slides.internal.opc.OpcPackage tempPackage = new com.aspose.slides.internal.opc.OpcPackage();
        LayoutPart layoutPart = new LayoutPart(
                createPart(tempPackage, "tempLayoutPart", data, new com.aspose.slides.internal.opc.LayoutContentType()),
                new PresentationLoadState(smartArt.getPresentation(), InterruptionToken.getNone()));
        layoutPart.readLayout(context);
    }

    public static void applyQuickStyle(ISmartArt smartArt, int quickStyleType) {
        String data = quickStyles.getTemplate(quickStyleType);
        if (data == null) {
            throw new ArgumentException(
                    com.aspose.slides.ms.System.StringHelper.format("SmartArt style for type {0} does not exist",
                            com.aspose.slides.ms.System.EnumFormatter.formatEnum(SmartArtQuickStyleType.class, quickStyleType)),
                    "quickStyleType");
        }

        SmartArtContext context = ((SmartArt) smartArt).getSmartArtContext();
        // Here the style state itself is cleared; readStyleDefs sets it again only when the
        // template contains a styleDef element.
        context.setStyleState(null);
        com.aspose.slides.internal.opc.OpcPackage tempPackage = new com.aspose.slides.internal.opc.OpcPackage();
        QuickStyleDataPart quickStyleDataPart = new QuickStyleDataPart(
                createPart(tempPackage, "tempQuickStylePart", data, new com.aspose.slides.internal.opc.QuickStyleContentType()),
                new PresentationLoadState(smartArt.getPresentation(), InterruptionToken.getNone()));
        quickStyleDataPart.readStyleDefs(context);
    }

    public static void applyColors(ISmartArt smartArt, int colorType) {
        String data = colorSchemes.getTemplate(colorType);
        if (data == null) {
            // Unlike the other three messages, this one puts the enum name in quotes.
            throw new ArgumentException(
                    com.aspose.slides.ms.System.StringHelper.format("SmartArt colors template for colorType '{0}' does not exist",
                            com.aspose.slides.ms.System.EnumFormatter.formatEnum(SmartArtColorType.class, colorType)),
                    "colorType");
        }

        SmartArtContext context = ((SmartArt) smartArt).getSmartArtContext();
        context.setColorsPart(null);
        com.aspose.slides.internal.opc.OpcPackage tempPackage = new com.aspose.slides.internal.opc.OpcPackage();
        ColorsPart colorsPart = new ColorsPart(
                createPart(tempPackage, "tempColorsPart", data, new com.aspose.slides.internal.opc.ColorsContentType()),
                new PresentationLoadState(smartArt.getPresentation(), InterruptionToken.getNone()));
        colorsPart.readColors(context);
    }

    /**
     * The part path is built as /ppt/diagrams/ + partPath + .xml, so tempColorsPart becomes
     * /ppt/diagrams/tempColorsPart.xml. The XML text is turned into bytes with
     * MutableBool.getDefault().getBytes.
     */
    private static com.aspose.slides.internal.opc.PackageItem createPart(com.aspose.slides.internal.opc.OpcPackage tempPackage,
                                                                         String partPath, String data, com.aspose.slides.internal.opc.ContentTypeBase extension) {
        return tempPackage.addPart(com.aspose.slides.ms.System.StringHelper.concat4("/ppt/diagrams/", partPath, ".xml"), null, extension,
                com.aspose.slides.internal.encoding.MutableBool.getDefault().getBytes(data));
    }
}
