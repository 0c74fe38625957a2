/*
 * Keeps the relationships of one package part in a list sorted by id, reads them from
 * relationships XML and writes them back. readRelationships turns relative targets into absolute
 * paths against a base path; writeRelationships maps each internal target through a NameMapping
 * and turns it back into a path relative to the base path. getOrAddRelationship finds a
 * relationship by type, target and mode, or creates one with the next free "rId" number. The
 * included flag together with excludedTypes decides which entries are written and enumerated.
 * Reads, lookups and additions lock on the sorted list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

class RelationshipCollection implements IGenericEnumerable<Relationship> {
    /**
     * Keyed by relationship id; package-visible so the enumerator can read its values.
     */
    SortedList<String, Relationship> relationships = new SortedList();
    /**
     * One-entry cache of the last relationship found or created, checked first by
     * getOrAddRelationship.
     */
    private Relationship lastFound;
    /**
     * Next number tried when generating an "rId" id; it only grows, except when
     * getOrAddRelationship restarts it at 1.
     */
    private int nextIdNumber = 1;
    private int removedCount = 0;
    /**
     * Types listed here are the only ones whose included flag can stay false; the constructor
     * starts with the shared empty map.
     */
    private Dictionary<String, String> excludedTypes;
    private static final Dictionary<String, String> emptyDictionary;
    private static final char[] slashChars;
    /**
     * Maps the four attribute names to their array index: TargetMode 0, Target 1, Type 2, Id 3,
     * matching the cases of the switch in readRelationships.
     */
    private static final AttributeNameTable attributeNames;

    public RelationshipCollection() {
        this.excludedTypes = emptyDictionary;
    }

    final void readRelationships(XmlReader xmlReader, String basePath) {
        synchronized(this.relationships) {
            xmlReader.moveToContent();

            // Only Relationship elements in the package relationships namespace are handled; any
            // other node is simply passed by the read at the end of the loop.
            while(xmlReader.getReadState() != 3) {
                if (xmlReader.getNodeType() == XmlReader.ELEMENT && "http://schemas.openxmlformats.org/package/2006/relationships".equals(xmlReader.getNamespaceURI()) && "Relationship".equals(xmlReader.getLocalName())) {
                    String Id = null;
                    String Type = null;
                    String Target = null;
                    // Stays -1 when TargetMode is absent or holds a value other than External or
                    // Internal.
                    int targetMode = -1;
                    if (xmlReader.moveToFirstAttribute()) {
                        do {
                            int attrNameId = attributeNames.lookup(xmlReader.getLocalName());
                            switch (attrNameId) {
                                case 0:
                                    if ("External".equals(xmlReader.getValue())) {
                                        targetMode = 1;
                                    } else if ("Internal".equals(xmlReader.getValue())) {
                                        targetMode = 0;
                                    }
                                    break;
                                case 1:
                                    Target = xmlReader.getValue();
                                    break;
                                case 2:
                                    Type = xmlReader.getValue();
                                    break;
                                case 3:
                                    Id = xmlReader.getValue();
                            }
                        } while(xmlReader.moveToNextAttribute());

                        // An element missing Id, Type or Target is dropped without error.
                        if (Id != null && Type != null && Target != null) {
                            // Only internal-looking targets are resolved. External mode, a leading
                            // '/', an empty string or a "://" scheme keep the target as written.
                            if (targetMode != 1 && Target.length() > 0 && Target.charAt(0) != '/' && StringHelper.indexOf(Target, "://") < 0) {
                                // Resolve the relative target against the base path, dropping ".." segments
                                String[] parts = StringHelper.split(StringHelper.concatObjects(basePath, '/', Target), slashChars);

                                // Trace: base "/ppt/slides" with "../media/a.png" splits to "",
                                // "ppt", "slides", "..", "media", "a.png". The ".." at index 3
                                // nulls itself and "slides", giving "/ppt/media/a.png". Earlier
                                // nulled slots are skipped, so each ".." removes one real segment.
                                for(int pos = 0; pos < parts.length; ++pos) {
                                    if ("..".equals(parts[pos])) {
                                        int j = pos - 1;
                                        parts[pos] = null;

                                        while(j > 0 && parts[j] == null) {
                                            --j;
                                        }

                                        parts[j] = null;
                                    }
                                }

                                Target = "";

                                // Rebuilds the path with a '/' before every kept segment, dropping
                                // nulls and empty pieces such as those from doubled slashes.
                                for(String part : parts) {
                                    if (part != null && part.length() > 0) {
                                        Target = StringHelper.concat6(Target, StringHelper.concat4("/", part));
                                    }
                                }
                            }

                            // The mode byte is stored as read, so an absent mode stays -1 and
                            // later produces no TargetMode attribute.
                            this.relationships.addItem(Id, new Relationship(Id, Type, Target, (byte)targetMode));
                        }

                        // Moves the reader from the attributes back to the element before
                        // advancing.
                        xmlReader.moveToElement();
                    }
                }

                xmlReader.read();
            }

        }
    }

    public final void writeRelationships(NameMapping nameMapping, ByteStream stm, String basePath) {
        XmlWriter xmlWriter = new XmlWriter(stm, Encoding2.getDefaultEncoding());
        xmlWriter.setIndent(true);
        xmlWriter.setFormatting(nameMapping.useDefaults ? 1 : 0);
        xmlWriter.setStandalone(true);
        xmlWriter.writeStartElement("Relationships");
        xmlWriter.writeAttributeString("xmlns", "http://schemas.openxmlformats.org/package/2006/relationships");
        Iterator iterator = this.relationships.iterator();

        try {
            while(iterator.hasNext()) {
                Relationship rel = (Relationship)((KeyValuePair)iterator.next()).getValue();
                // An entry is skipped only when it is both not included and of an excluded type,
                // so a type outside excludedTypes is always written.
                if (!rel.isIncluded() && this.excludedTypes.containsKey(rel.getType())) {
                    continue;
                }

                String relTarget = rel.getTarget();
                // External targets and targets with a scheme are written verbatim.
                if (rel.getTargetMode() != 1 && StringHelper.indexOf(rel.getTarget(), "://") < 0) {
                    String targetUri = nameMapping.resolve(relTarget);
                    // A target the mapping cannot resolve leaves the relationship out of the
                    // output.
                    if (targetUri == null) {
                        continue;
                    }

                    // Find the last '/' of the common prefix, then climb up from the base path with "../"
                    int branchPos = SystemMath.min(basePath.length(), targetUri.length());
                    int lastFoundPos = 0;

                    for(int pos = 0; pos < branchPos && basePath.charAt(pos) == targetUri.charAt(pos); ++pos) {
                        if (basePath.charAt(pos) == '/') {
                            lastFoundPos = pos;
                        }
                    }

                    // Trace with base "/ppt/slides/slide1.xml" and target "/ppt/media/a.png": the
                    // shared prefix ends at the '/' at index 4. Scanning back from index 20 finds
                    // one '/' (index 11), giving "../", and the target from index 5 adds
                    // "media/a.png". Starting at length - 2 keeps a trailing '/' from counting as
                    // a level.
                    int i = basePath.length() - 2;
                    MutableString sb = new MutableString();

                    while(i > lastFoundPos) {
                        if (basePath.charAt(i--) == '/') {
                            sb.appendString("../");
                        }
                    }

                    sb.appendStringRange(targetUri, lastFoundPos + 1, targetUri.length() - lastFoundPos - 1);
                    relTarget = sb.toString();
                }

                xmlWriter.writeStartElement("Relationship");
                xmlWriter.writeAttributeString("Id", rel.getId());
                xmlWriter.writeAttributeString("Type", rel.getType());
                xmlWriter.writeAttributeString("Target", relTarget);
                // -1 means the mode was never set, so the attribute is omitted rather than written
                // as Internal.
                if (rel.getTargetMode() != -1) {
                    xmlWriter.writeAttributeString("TargetMode", rel.getTargetMode() == 1 ? "External" : "Internal");
                }

                xmlWriter.writeEndElement();
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }

        // Closes the root, ends the document and flushes; the writer itself is not closed here.
        xmlWriter.writeEndElement();
        xmlWriter.writeEndDocument();
        xmlWriter.flush();
    }

    public final Relationship getOrAddRelationship(String type, String target) {
        // Passes -1 as the mode, so this finds only relationships stored without a TargetMode.
        return this.getOrAddRelationship(type, target, (byte)-1);
    }

    public final Relationship getOrAddRelationship(String type, String target, byte targetMode) {
        synchronized(this.relationships) {
            // A cache hit needs an ordinal match of target and type and the same mode byte; the
            // same target with mode -1 and 0 counts as two relationships.
            if (this.lastFound != null && StringHelper.equalsOrdinal(this.lastFound.getTarget(), target) && StringHelper.equalsOrdinal(this.lastFound.getType(), type) && this.lastFound.getTargetMode() == targetMode) {
                return this.lastFound;
            }

            Iterator iterator = this.relationships.iterator();

            try {
                // Linear scan in id order; the first match wins and becomes the cache entry.
                while(iterator.hasNext()) {
                    Relationship r = (Relationship)((KeyValuePair)iterator.next()).getValue();
                    if (StringHelper.equalsOrdinal(r.getTarget(), target) && StringHelper.equalsOrdinal(r.getType(), type) && r.getTargetMode() == targetMode) {
                        this.lastFound = r;
                        return r;
                    }
                }
            } finally {
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable)iterator).dispose();
                }
            }

            // Once removedCount exceeds a fifth of the current count, numbering restarts from 1 so
            // lower free ids can be reused. With integer division and fewer than five entries, any
            // positive count triggers it. nextRelationshipId then skips ids still taken.
            if (this.removedCount > this.relationships.size() / 5) {
                this.removedCount = 0;
                this.nextIdNumber = 1;
            }

            String id = this.nextRelationshipId();
            Relationship r = new Relationship(id, type, target, targetMode);
            this.lastFound = r;
            // set_Item writes by key; the id was just checked to be free, so this adds a new
            // entry.
            this.relationships.set_Item(id, r);
            return r;
        }
    }

    final void resetInclusion() {
        this.setInclusion(false);
    }

    /**
     * Only relationships whose type is in excludedTypes get the requested flag; all others are
     * forced back to included.
     */
    final void setInclusion(boolean included) {
        Iterator iterator = this.relationships.iterator();

        try {
            while(iterator.hasNext()) {
                Relationship rel = (Relationship)((KeyValuePair)iterator.next()).getValue();
                if (this.excludedTypes.containsKey(rel.getType())) {
                    rel.setIncluded(included);
                } else {
                    rel.setIncluded(true);
                }
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    private String nextRelationshipId() {
        String result;
        do {
            // Post-increment: with nextIdNumber 3 and "rId3" taken, "rId3" and then "rId4" are
            // tried; "rId4" is returned and the counter is left at 5.
            result = StringHelper.concat4("rId", Int32Helper.toString(this.nextIdNumber++));
        } while(this.relationships.containsKey(result));

        return result;
    }

    public final Relationship getById(String id) {
        synchronized(this.relationships) {
            Relationship[] relPtr = new Relationship[]{null};
            // tryGetValue fills the one-slot array only on a hit, so an unknown id returns null.
            this.relationships.tryGetValue(id, relPtr);
            return relPtr[0];
        }
    }

    public final Relationship[] findAll(String typeNameOrFullName) {
        synchronized(this.relationships) {
            return this.findMatching(typeNameOrFullName).toArray(new Relationship[0]);
        }
    }

    private List<Relationship> findMatching(String typeNameOrFullName) {
        synchronized(this.relationships) {
            List<Relationship> result = new List();
            // A '/' marks a full type URI, which is compared whole. Without one, the short name
            // from getTypeName is compared, so "image" matches any type ending in "/image".
            int index = StringHelper.indexOf(typeNameOrFullName, '/');
            if (index < 0) {
                Iterator iterator = this.relationships.getValues().iterator();

                try {
                    while(iterator.hasNext()) {
                        Relationship rel = (Relationship)iterator.next();
                        if (StringHelper.equalsOrdinal(rel.getTypeName(), typeNameOrFullName)) {
                            result.addItem(rel);
                        }
                    }
                } finally {
                    if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable)iterator).dispose();
                    }
                }
            } else {
                Iterator iterator = this.relationships.getValues().iterator();

                try {
                    while(iterator.hasNext()) {
                        Relationship rel = (Relationship)iterator.next();
                        if (StringHelper.equalsOrdinal(rel.getType(), typeNameOrFullName)) {
                            result.addItem(rel);
                        }
                    }
                } finally {
                    if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable)iterator).dispose();
                    }
                }
            }

            return result;
        }
    }

    final boolean hasIncludedRelationships() {
        // Checks every stored relationship, without the lock the lookup methods take.
        Iterator iterator = this.relationships.getValues().iterator();

        try {
            while(iterator.hasNext()) {
                if (((Relationship)iterator.next()).isIncluded()) {
                    return true;
                }
            }

            return false;
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    @Override
    public final IGenericEnumerator<Relationship> iterator() {
        // Unlike the internal loops, enumeration goes through the filtering enumerator below.
        return new RelationshipEnumerator(this);
    }

    static {
        // A shared zero-capacity map, used as the default excludedTypes of every instance.
        emptyDictionary = new Dictionary(0);
        slashChars = new char[]{'/'};
        attributeNames = new AttributeNameTable(new String[]{"TargetMode", "Target", "Type", "Id"});
    }

    static class RelationshipEnumerator implements IGenericEnumerator {
        private RelationshipCollection owner;
        private IGenericEnumerator<Relationship> inner;

        public RelationshipEnumerator(RelationshipCollection relationshipCollection) {
            this.owner = relationshipCollection;
            this.inner = relationshipCollection.relationships.getValues().iterator();
        }

        @Override
        public final void reset() {
            this.inner.reset();
        }

        public final Relationship nextRelationship() {
            return this.inner.next();
        }

        @Override
        public final boolean hasNext() {
            // Advances the inner iterator past entries that are both not included and of an
            // excluded type, and returns true at the first other entry.
            while(this.inner.hasNext()) {
                Relationship rel = this.inner.next();
                if (rel.isIncluded() || !this.owner.excludedTypes.containsKey(rel.getType())) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public final void dispose() {
        }

        @Override
        public void remove() {
            // Removal through the enumerator is not supported.
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return this.nextRelationship();
        }
    }
}
