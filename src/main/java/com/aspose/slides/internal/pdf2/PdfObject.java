/*
 * Base for every written PDF object: it takes the next object number from the DocumentContext at
 * construction, gives out its indirect reference, and names resources on demand. Subclasses
 * override getResourceKind to become resources and write to emit themselves.
 */
package com.aspose.slides.internal.pdf2;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.filters.ObjectStreamFilter;
import com.aspose.slides.ms.System.StringHelper;

public abstract class PdfObject {

    protected DocumentContext document;

    private final int objectNumber;
    private String resourceName;

    protected PdfObject(DocumentContext document) {
        this.document = document;

        // Numbering happens in the constructor, so the order in which objects are created decides
        // their numbers; the reference always uses generation 0.
        objectNumber = document.nextObjectNumber();
    }

    public final DocumentContext getDocument() {
        return document;
    }

    public final int getObjectNumber() {
        return objectNumber;
    }

    public final String getReference() {
        return StringHelper.format("{0} 0 R", objectNumber);
    }

    public final boolean isResource() {
        return getResourceKind() != 0;
    }

    // 0 means the object is not a resource
    public int getResourceKind() {
        return 0;
    }

    public final String getResourceName() {
        // Generated once and cached; a non-resource returns null.
        if (resourceName == null && isResource()) {
            resourceName = generateResourceName();
        }

        return resourceName;
    }

    public abstract void write(XrefWriter writer);

    protected String generateResourceName() {
        if (!isResource()) {
            throw new InvalidOperationException("Tried to generate a resource name not being a resource.");
        }

        // For example, with two resources of this kind already counted, the name is the kind's
        // prefix followed by 3.
        return StringHelper.format(
            "{0}{1}",
            PdfResources.getPrefix(getResourceKind()),
            document.getDocumentVersion().countResources(getResourceKind()) + 1);
    }

    protected final ObjectStreamFilter getStream() {
        // With passwords set, each object gets a filter keyed by its own number and generation 0;
        // otherwise null means no filtering.
        if (document.getOptions().hasPasswords()) {
            return document.getStreamFilter().getFilter(getObjectNumber(), 0);
        }
        else {
            return null;
        }
    }
}
