/*
 * Reads and writes the document settings part of an ODF presentation package. Reading stores each
 * document-settings element found by the XML reader on the presentation's settings holder. Writing
 * takes that stored element, or a new empty one, and writes it back. Before writing, a
 * LoadReadonly configuration item may be added, depending on the storage format state of the
 * document and on the current rendering context.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlReader;

class DocumentSettingsSerializer extends OdpElementBase {
    void readDocumentSettings(Presentation presentation) {
        writeContent();
        // Every node is read to the end; if more than one document-settings element occurs, the
        // last one stays on the holder.
        while (getXmlReader().read()) {
            if (getXmlReader().getNodeType() == XmlReader.ELEMENT
                    && "document-settings".equals(getXmlReader().getLocalName())) {
                com.aspose.slides.internal.odf.DocumentSettingsElement settings = new com.aspose.slides.internal.odf.DocumentSettingsElement(getXmlReader());
                presentation.getSettingsHolder().setSettings(settings);
            }
        }

        markReadOnly();
    }

    final void writeDocumentSettings(Presentation presentation) {
        startWriting();
        com.aspose.slides.internal.odf.DocumentSettingsElement settings = presentation.getSettingsHolder().getSettings();
        if (settings == null) {
            settings = new com.aspose.slides.internal.odf.DocumentSettingsElement();
        }

        String[][] lines = new String[][]{null};
        int[] applyFlags = new int[]{0};
        byte[][] pBytesData = new byte[][]{null};
        // The one-element arrays act as out parameters: getStorageFormat returns the state
        // compared below and places a byte array in pBytesData.
        applyFlags[0] = Presentation.getStorageFormat(presentation.getDocumentHandle(), pBytesData);
        byte[] pBytes = pBytesData[0];
        lines[0] = com.aspose.slides.internal.markup.MarkupText.getDefaultLines();
        if (applyFlags[0] == LicenseState.LICENSED && pBytes != null) {
            if (pBytes.length > 0) {
                String mainString = Presentation.decodeText(pBytes);
                lines[0] = com.aspose.slides.ms.System.StringHelper.split(mainString, new String[]{"\r\n", "\n", "\r", "\n\r"}, 0);
            }
        }

        Integer maxFlag;
        maxFlag = 0;
        ContextHolder.getCurrent();
        // maxFlag stays 0 unless the context depth is 1. In that case it takes the depth read
        // after flushing, and a flush that throws IllegalStateException is logged and leaves it at
        // 0.
        if (ContextHolder.getDepth() == 1) {
            try {
                ContextHolder.getCurrent().flush();
                ContextHolder.getCurrent();
                maxFlag = ContextHolder.getDepth();
            } catch (IllegalStateException e) {
                maxFlag = 0;
                com.aspose.slides.internal.markup.ExceptionLogger.log(e);
            }
        }

        boolean isMarkupRendering = com.aspose.slides.internal.markup.NativeContext.getCurrent() != null
                && com.aspose.slides.internal.markup.NativeContext.getCurrent() instanceof com.aspose.slides.internal.markup.MarkupText;

        // LoadReadonly is written only when none of these conditions holds
        boolean needsSaveForLoad = !(!com.aspose.slides.internal.markup.MarkupText.isEnabled() && isMarkupRendering
                || applyFlags[0] == LicenseState.UNRESTRICTED
                || maxFlag == 1);

        if (needsSaveForLoad) {
            com.aspose.slides.internal.odf.ConfigItemSetElement configItemSetElement = createConfigSettings(settings.getSettingsAdder().createSettings());
            // The item is always written with the value true here.
            writeLoadReadonly(configItemSetElement, true);
        }

        settings.writeElement(null, getXmlWriter(), "document-settings");
        finishWriting();
    }

    public DocumentSettingsSerializer(com.aspose.slides.internal.opc.PackageEntry packageEntry, PresentationLoadContext context) {
        super(packageEntry, context);
    }

    public DocumentSettingsSerializer(com.aspose.slides.internal.opc.PackageEntry packageEntry, OdpSerializationContext context) {
        super(packageEntry, context);
    }

    private com.aspose.slides.internal.odf.ConfigItemSetElement createConfigSettings(com.aspose.slides.internal.odf.SettingsElement settings) {
        com.aspose.slides.internal.odf.ConfigItemSetElement configItemSetElement = settings.getAddConfigItemSetDelegate().createConfigItemSet();
        // The set is given the name ooo:configuration-settings, and writeLoadReadonly places the
        // LoadReadonly item in it.
        configItemSetElement.setName("ooo:configuration-settings");
        return configItemSetElement;
    }

    private void writeLoadReadonly(com.aspose.slides.internal.odf.ConfigItemSetElement configItemSetElement, boolean isTrue) {
        // The item is made by the set's own factory, typed 1 and given the text true or false.
        com.aspose.slides.internal.odf.ConfigItem configItemElem = (com.aspose.slides.internal.odf.ConfigItem) configItemSetElement.getFactory().create("config-item").getElement();
        configItemElem.setName("LoadReadonly");
        configItemElem.setType(1);
        configItemElem.setValue(isTrue ? "true" : "false");
    }
}
