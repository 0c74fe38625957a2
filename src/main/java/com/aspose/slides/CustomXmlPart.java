/*
 * Holds one custom XML part of a presentation: its bytes live in the presentation's data storage,
 * its namespace list is parsed from the XML, and it carries an item id. Construction registers the
 * part in the presentation's own collection. The part records every collection it joins, so remove
 * can detach it from all of them. Setting data parses namespaces before storing, so invalid XML
 * raises ArgumentException.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;

import java.util.UUID;

public class CustomXmlPart implements ICustomXmlPart {
    private Presentation presentation;
    private com.aspose.slides.internal.storage.StoredData data;
    /**
     * This Guid instance is kept for the part's lifetime; setters copy new values into it instead
     * of replacing it.
     */
    private Guid itemId = new Guid();
    private String[] schemas;

    // Collections this custom xml part has been added to
    private List<CustomXmlPartCollection> collections;

    @Override
    public final byte[] getXmlData() {
        return this.data.getData();
    }

    @Override
    public final void setXmlData(byte[] value) {
        if (value == null)
            throw new ArgumentNullException("Xml data can't be null");

        // Parsing runs first, so invalid XML throws before the schemas or stored data change.
        schemas = parseNamespaceSchemas(this.presentation, value);
        this.data = presentation.getDataStorage().store(value);
    }

    @Override
    public final String getXmlAsString() {
        return com.aspose.slides.internal.encoding.Encoding2.getXmlEncoding().getString(this.data.getData());
    }

    @Override
    public final void setXmlAsString(String value) {
        if (value == null)
            throw new ArgumentNullException("Xml string can't be null");
        // Null is rejected above with ArgumentNullException; an empty string gets
        // ArgumentException here.
        if (StringHelper.equalsOrdinal(value, StringHelper.EMPTY))
            throw new ArgumentException("Xml string can't be empty");

        setXmlData(com.aspose.slides.internal.encoding.Encoding2.getXmlEncoding().getBytes(value));
    }

    @Override
    public final UUID getItemId() {
        return Guid.toUUID(this.getItemIdHandle());
    }

    Guid getItemIdHandle() {
        return itemId;
    }

    @Override
    public final void setItemId(UUID value) {
        setItemIdHandle(Guid.fromUUID(value));
    }

    void setItemIdHandle(Guid value) {
        value.copyTo(itemId);
    }

    @Override
    public final String[] getNamespaceSchemas() {
        return schemas;
    }

    final void setNamespaceSchemas(String[] value) {
        schemas = value;
    }

    @Override
    public final void remove() {
        // A null presentation marks a removed part, so a second remove throws.
        if (presentation == null)
            throw new PptxEditException("Custom xml part is already removed from parent collection");

        presentation = null;

        // The list is copied first because removeFromCollection changes it during the loop.
        CustomXmlPartCollection[] removeFrom = collections.toArray(new CustomXmlPartCollection[0]);
        for (CustomXmlPartCollection collection : removeFrom) {
            removeFromCollection(collection);
        }
    }

    public CustomXmlPart(Presentation presentation, byte[] xmlData) {
        // A new part gets a fresh random id, and its schemas come from parsing the given bytes; a
        // parse failure throws before anything is stored.
        this(presentation, xmlData, Guid.newGuid().copy(),
                parseNamespaceSchemas(presentation, xmlData));

    }

    CustomXmlPart(Presentation presentation, byte[] xmlData, Guid itemId, String[] schemas) {
        this.presentation = presentation;

        this.data = presentation.getDataStorage().store(xmlData);

        itemId.copyTo(this.itemId);

        this.schemas = schemas;
        this.collections = new List<CustomXmlPartCollection>();

        // Every new part starts as a member of its presentation's collection.
        this.addToCollection(presentation.getCustomXmlPartCollection());
    }

    final void addToCollection(CustomXmlPartCollection collection) {
        // The presentation's own custom data lists the parts its collection already holds.
        if (collection.getParts().containsItem(this))
            return;
        collection.getParts().addItem(this);
        this.collections.addItem(collection);
    }

    final boolean removeFromCollection(CustomXmlPartCollection collection) {
        collection.getParts().removeItem(this);

        boolean removed = this.collections.removeItem(collection);
        // When exactly one collection remains and it belongs to a Presentation, the part leaves
        // that one too. Example: a part in the presentation collection and one other loses both
        // when removed from the other. The return value only tells whether the given collection
        // was listed.
        if ((this.collections.size() == 1)) {
            CustomXmlPartCollection owner = this.collections.get_Item(0);
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(owner.getParent_Immediate(),
                    Presentation.class)) {
                owner.getParts().removeItem(this);
                this.collections.removeItem(owner);
            }
        }
        return removed;
    }

    private static String[] parseNamespaceSchemas(IPresentation presentation, byte[] xmlData) {
        /* Create package part with data. */
        com.aspose.slides.internal.opc.PackageItem part = new com.aspose.slides.internal.opc.OpcPackage()
                .createPart("/customXml/item1.xml", null,
                        new com.aspose.slides.internal.opc.CustomXmlItemPart(), xmlData);

        /* Collect namespaces */
        NamespaceCollector collector = new NamespaceCollector(part,
                new PresentationLoadState(presentation, InterruptionToken.getNone()));
        List<String> namespaces = new List<String>();
        try {
            // XML parse errors surface to callers as ArgumentException.
            collector.collectNamespaces(namespaces);
        } catch (XmlException ex) {
            throw new ArgumentException("Xml data is not valid", ex);
        }
        return namespaces.toArray(new String[0]);
    }
}
