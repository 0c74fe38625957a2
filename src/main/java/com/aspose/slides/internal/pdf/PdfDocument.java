/*
 * Holds the objects of a parsed PDF or FDF file, keyed by object number and generation, along with
 * the trailer and the file offsets of objects. After the header is read, mergeObjects takes the
 * trailer and offset table, and getOrCreateEntry hands out one shared IndirectReference per id
 * that later code fills with its object. resolveReferences then opens each object stream and
 * stores the objects found inside it into those same entries. dispose releases stream-backed
 * objects and marks the document as modified.
 */
package com.aspose.slides.internal.pdf;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.pdfparse.ObjectStreamParser;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class PdfDocument extends PdfObject implements com.aspose.slides.ms.System.IDisposable {
    /**
     * One reference per object id; entries may still hold a null object until it is parsed.
     */
    private com.aspose.slides.Collections.Generic.Dictionary<LongPair, IndirectReference> objects;
    /**
     * File offsets per object id, filled by mergeObjects; resolveReferences also reads negative
     * values from it.
     */
    private final com.aspose.slides.Collections.Generic.Dictionary<LongPair, Long> offsets = new com.aspose.slides.Collections.Generic.Dictionary<LongPair, Long>();
    private final com.aspose.slides.Collections.Generic.List<StreamBackedAttributeMap> streams = new com.aspose.slides.Collections.Generic.List<StreamBackedAttributeMap>();
    private boolean fdf;

    public final boolean isFdf() {
        return fdf;
    }

    private void setFdf(boolean value) {
        fdf = value;
    }

    private float version;

    public final float getVersion() {
        return version;
    }

    private void setVersion(float value) {
        version = value;

    }

    private String header;

    private void setHeader(String value) {
        header = value;
    }

    private AttributeMap trailer;

    public final AttributeMap getTrailer() {
        return trailer;
    }

    public final void setTrailer(AttributeMap value) {
        trailer = value;
    }

    private boolean modified;

    public final boolean isModified() {
        return modified;
    }

    private void setModified(boolean value) {
        modified = value;
    }

    /**
     * True only when a trailer is set and its raw root entry is present.
     */
    public final boolean hasRoot() {
        boolean r = false;
        if (getTrailer() != null) {
            r = getTrailer().getRaw(PdfName.root()) != null;
        }
        return r;
    }

    public PdfDocument() {
        objects = new com.aspose.slides.Collections.Generic.Dictionary<LongPair, IndirectReference>();
    }

    /**
     * The version is read from at most three characters after the five-character prefix, so
     * "%PDF-1.7" gives 1.7; any header that fails the PDF check is treated as FDF and parsed the
     * same way.
     */
    public final void parseHeader(String header) {
        if (com.aspose.slides.ms.System.StringHelper.equalsCurrent(header, "%PDF-")) {
            int l = "%PDF-".length();
            int last = com.aspose.slides.ms.System.SystemMath.min(header.length(), l + 3);
            this.setVersion(com.aspose.slides.ms.System.FloatHelper.parseStyle(com.aspose.slides.ms.System.StringHelper.substring(header, l, last - l), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
        } else {
            this.setFdf(true);
            int l = "%FDF-".length();
            int last = com.aspose.slides.ms.System.SystemMath.min(header.length(), l + 3);
            this.setVersion(com.aspose.slides.ms.System.FloatHelper.parseStyle(com.aspose.slides.ms.System.StringHelper.substring(header, l, last - l), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
        }
        this.setHeader(header);
    }

    /**
     * Offsets for ids that are already known are kept, so the first merge that supplies an id wins
     * over later ones; the modified flag is cleared afterwards.
     */
    public final void mergeObjects(AttributeMap trailer, com.aspose.slides.Collections.Generic.Dictionary<LongPair, Long> offsets) {
        this.setTrailer(trailer);
        Iterator iterator = offsets.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<LongPair, Long> item = (KeyValuePair<LongPair, Long>) iterator.next();
                if (!this.offsets.containsKey(item.getKey())) {
                    this.offsets.addItem(item.getKey(), item.getValue());
                }
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        this.setModified(false);
    }

    /**
     * Every object typed as an object stream is parsed, and each object it contains is stored into
     * the shared entry for its id.
     */
    public final void resolveReferences() {
        Iterator iterator = findObjectsByType(PdfName.objStm()).iterator();
        try {
            while (iterator.hasNext()) {
                IndirectReference xref = (IndirectReference) iterator.next();
                StreamBackedAttributeMap objStream = (StreamBackedAttributeMap) xref.getObject();
                ObjectStreamParser parser = new ObjectStreamParser(objStream, this);
                parser.parseObjects();
                Iterator refIterator = parser.getParsedObjects().iterator();
                try {
                    while (refIterator.hasNext()) {
                        IndirectReference indirectRef = (IndirectReference) refIterator.next();
                        LongPair indirectRefId = new LongPair(indirectRef);
                        // A parsed object replaces the stored one only if the id has no entry, the
                        // entry or its object is null, or the recorded offset equals the negated
                        // number of this stream; for example an offset of -12 lets stream 12
                        // overwrite an existing object.
                        if (!objects.containsKey(indirectRefId) || objects.get_Item(indirectRefId) == null ||
                                objects.get_Item(indirectRefId).getObject() == null ||
                                (offsets.containsKey(indirectRefId) &&
                                        offsets.get_Item(indirectRefId) == -xref.getObjectNumber().getIntValue())) {
                            // Going through getOrCreateEntry keeps the same IndirectReference that
                            // other objects already point to, so they see the new object.
                            getOrCreateEntry(indirectRefId).setObject(indirectRef.getObject());
                        }
                    }
                } finally {
                    if (TypeCasts.isInstance(refIterator, IDisposable.class)) {
                        ((IDisposable) refIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Returns the entries whose object is a dictionary with a Type entry that is a name equal to
     * objectType; entries with no object or a non-dictionary object are left out.
     */
    public final com.aspose.slides.Collections.Generic.List<IndirectReference> findObjectsByType(PdfName objectType) {
        com.aspose.slides.Collections.Generic.List<IndirectReference> objectsByType = new com.aspose.slides.Collections.Generic.List<IndirectReference>();
        Iterator iterator = objects.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                IndirectReference reference = (IndirectReference) iterator.next();
                PdfObject obj = reference.getObject();
                if (TypeCasts.is(obj, AttributeMap.class)) {
                    try {
                        PdfObject typeObj = ((AttributeMap) obj).tryGetValue(PdfName.type());
                        if (typeObj != null && TypeCasts.is(typeObj, PdfName.class) && ((PdfName) typeObj).equals(objectType)) {
                            objectsByType.addItem(reference);
                        }
                    } catch (RuntimeException e) {
                        // objects whose type cannot be read are skipped
                    }

                }
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return objectsByType;
    }

    @Override
    public final void dispose() {
        Iterator iterator = objects.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                IndirectReference indirectReference = (IndirectReference) iterator.next();
                if (indirectReference.getObject() != null && TypeCasts.is(indirectReference.getObject(), StreamBackedAttributeMap.class)) {
                    ((StreamBackedAttributeMap) indirectReference.getObject()).dispose();
                }
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        setModified(true);
    }

    /**
     * A null id gives a fresh reference that is never stored; otherwise the same instance is
     * returned for an id on every call, and a new one starts with a null object.
     */
    public final IndirectReference getOrCreateEntry(LongPair indirectRefId) {
        if (indirectRefId == null) {
            return new IndirectReference(null);
        }
        if (objects.containsKey(indirectRefId)) {
            return objects.get_Item(indirectRefId);
        }
        IndirectReference indRef = new IndirectReference(indirectRefId.getFirst(), indirectRefId.getSecond());
        objects.addItem(indirectRefId, indRef);
        return indRef;
    }


    /**
     * Returns a new list of the stored references, so adding to it does not change the document.
     */
    public final com.aspose.slides.Collections.Generic.List<PdfObject> getObjects() {
        if (objects == null) {
            objects = new com.aspose.slides.Collections.Generic.Dictionary<LongPair, IndirectReference>();
        }
        com.aspose.slides.Collections.Generic.List<PdfObject> entities = new com.aspose.slides.Collections.Generic.List<PdfObject>(objects.getValues().size());

        Iterator iterator = objects.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                entities.addItem((IndirectReference) iterator.next());
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return entities;
    }
}
