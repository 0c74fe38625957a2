/*
 * Adapts the generic package part parser to ODP loading by narrowing the options and settings that
 * the base class stores to the ODP types. Each overridden getter returns the base value through a
 * cast, so a stored object of another type fails with ClassCastException the first time it is
 * read.
 */
package com.aspose.slides;

abstract class OdpElementBase extends com.aspose.slides.internal.opc.PartParser {
    protected final PresentationLoadContext getElement() {
        return (PresentationLoadContext) super.getReaderOptions();
    }

    protected final OdpSerializationContext getContext() {
        return (OdpSerializationContext) super.getReaderSettings();
    }

    protected final com.aspose.slides.internal.opc.PackageEntry getElementName() {
        return (com.aspose.slides.internal.opc.PackageEntry) super.getParseOptions();
    }

    OdpElementBase(com.aspose.slides.internal.opc.PackageEntry packageEntry, com.aspose.slides.internal.opc.ReaderOptions readerSettings) {
        super(packageEntry, readerSettings);
    }

    OdpElementBase(com.aspose.slides.internal.opc.PackageEntry packageEntry, OdpSerializationContext readerSettings) {
        super(packageEntry, readerSettings);
    }

    @Override
    protected void writeContent(String... schemas) {
        // Builds a schema set from the given schema names and runs the base parse with it, passing
        // null and false for every remaining option.
        parse(com.aspose.slides.internal.opc.SchemaCache.createSchemaSet(schemas), null, null, false, false);
    }

    @Override
    protected com.aspose.slides.internal.opc.PartParseOptions getParseOptions() {
        return getElementName();
    }

    @Override
    protected com.aspose.slides.internal.opc.ReaderSettings getReaderSettings() {
        return getContext();
    }

    @Override
    protected com.aspose.slides.internal.opc.ReaderOptions getReaderOptions() {
        return getElement();
    }
}
