/*
 * Implements a marker element that captures the property lists of its descendants instead of
 * letting the normal factory build them. bindProperties reports a rule violation when
 * findAncestor(16) finds no ancestor, then reads the marker class name. startOfNode swaps the
 * formatting context's property-list factory for a MarkerFactory, so each descendant's list is
 * created as a MarkerStyle and stored in markers under its node, where getMarker can find it
 * later. endOfNode must follow startOfNode, since it restores the saved factory and clears
 * savedState.
 */
package com.aspose.slides.internal.fo2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.pooling.InstancePool;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlsax.INamespaceCollection;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.ms.System.StringHelper;

public class GlyphWriter extends com.aspose.slides.internal.svg4.MixedFoObject {
    public GlyphWriter(com.aspose.slides.internal.svg4.FoNode svg) {
        super(svg);
    }

    @Override
    public void bindProperties(com.aspose.slides.internal.svg4.PropertyList glyph) {
        // A negative result means no matching ancestor; the violation is reported, but binding
        // still goes on to read the class name.
        if (findAncestor(16) < 0) {
            reportRuleViolation(locator, getParent().getName(), "http://www.w3.org/1999/XSL/Format", getLocalName(), "rule.markerDescendantOfFlow");
        }

        // Property 152 supplies the marker class name; a null or empty value is reported as
        // missing, and the field keeps that value.
        markerClassName = glyph.getProperty(152).getString();
        if (StringHelper.isNullOrEmpty(markerClassName)) {
            reportMissingProperty("marker-class-name");
        }
    }

    /**
     * Returns the MarkerStyle stored for the given node, or null when that node got no property
     * list while this marker's factory was installed, because tryGetValue leaves rel[0] unset on a
     * miss.
     */
    public final MarkerStyle getMarker(com.aspose.slides.internal.svg4.FoNode svgCh) {
        com.aspose.slides.internal.svg4.PropertyList[] rel = new com.aspose.slides.internal.svg4.PropertyList[1];
        markers.tryGetValue(svgCh, rel);
        return ((MarkerStyle) (rel[0]));
    }

    /**
     * Filled only by MarkerFactory.createPropertyList, with one entry for each node whose property
     * list was built under this marker.
     */
    private Dictionary<com.aspose.slides.internal.svg4.FoNode, com.aspose.slides.internal.svg4.PropertyList> markers = new Dictionary<com.aspose.slides.internal.svg4.FoNode, com.aspose.slides.internal.svg4.PropertyList>();
    /**
     * Holds the factory that was active before startOfNode so endOfNode can put it back; it is
     * null outside that span.
     */
    private com.aspose.slides.internal.svg4.PropertyListFactory savedState;

    @Override
    public void startOfNode() {
        com.aspose.slides.internal.svg4.FormattingContext svg = getFormattingContext();
        savedState = svg.getPropertyListFactory();
        // From here until endOfNode, every property list the context creates is a MarkerStyle that
        // is also recorded in markers.
        svg.setPropertyListFactory(new MarkerFactory(this));
    }

    @Override
    public void endOfNode() {
        // Base end processing still runs with the MarkerFactory installed; the previous factory
        // comes back only after it.
        super.endOfNode();
        com.aspose.slides.internal.svg4.FormattingContext svg = getFormattingContext();
        svg.setPropertyListFactory(savedState);
        savedState = null;
    }

    @Override
    public void validateChildNode(INodePosition node, String NS, String name) {
        // Only children in the XSL-FO namespace are checked against isAllowedChild; elements from
        // any other namespace pass without a check.
        if (StringHelper.equalsOrdinal("http://www.w3.org/1999/XSL/Format", NS)) {
            if (!isAllowedChild(NS, name)) {
                reportInvalidChild(node, NS, name);
            }
        }
    }

    @Override
    protected boolean acceptsAnyContent() {
        return true;
    }

        public static class MarkerFactory implements com.aspose.slides.internal.svg4.PropertyListFactory {
        public MarkerFactory(GlyphWriter glyphWriter) {
            this.glyphWriter = glyphWriter;
        }

        @Override
        public final com.aspose.slides.internal.svg4.PropertyList createPropertyList(com.aspose.slides.internal.svg4.FoNode ph, com.aspose.slides.internal.svg4.PropertyList rr) {
            // Builds the MarkerStyle, stores it under its node in the owning marker's map, then
            // hands it back to the context as that node's property list.
            MarkerStyle mrk = new MarkerStyle(ph, rr);
            glyphWriter.markers.addItem(ph, mrk);
            return mrk;
        }

        private GlyphWriter glyphWriter;
    }

    /**
     * A property list that keeps a node's raw attributes as MarkerProperty records instead of
     * resolving them; tokens are not stored, so setToken does nothing and getToken always yields
     * null.
     */
    public static class MarkerStyle extends com.aspose.slides.internal.svg4.PropertyList implements INamespaceCollection {
        public MarkerStyle(com.aspose.slides.internal.svg4.FoNode localName, com.aspose.slides.internal.svg4.PropertyList parent) {
            super(localName, null);
        }

        @Override
        public void setAttributes(INamespaceCollection source) {
            // The array is sized to the source count and filled from the last index down to zero;
            // a source with no entries gives an empty array, so getCount returns 0.
            entry = new MarkerProperty[source.getCount()];
            int i = source.getCount();
            while (--i >= 0) {
                // getDefaultValue goes to create's dV argument and getValue to its v argument, so
                // a null value falls back to the default.
                String attr = source.getKey(i);
                String value = source.getDefaultValue(i);
                String defV = source.getValue(i);
                String cls = source.getType(i);

                entry[i] = MarkerProperty.create(attr, value, defV, cls);

            }
        }

        @Override
        public void setToken(int index, BorderToken token) {
        }

        @Override
        public BorderToken getToken(int index) {
            return null;
        }

        @Override
        public final int getCount() {
            return (entry == null) ? 0 : entry.length;
        }

        @Override
        public final String getKey(int index) {
            // Each getter returns null for a missing array, an index outside 0..length-1 or an
            // empty slot, instead of throwing.
            return ((entry != null) && (index < entry.length) && (index >= 0) && (entry[index] != null)) ? entry[index].key : null;
        }

        @Override
        public final String getValue(int index) {
            return ((entry != null) && (index < entry.length) && (index >= 0) && (entry[index] != null)) ? entry[index].value : null;
        }

        @Override
        public final String getDefaultValue(int index) {
            return ((entry != null) && (index < entry.length) && (index >= 0) && (entry[index] != null)) ? entry[index].defaultValue : null;
        }

        @Override
        public final String getType(int index) {
            return ((entry != null) && (index < entry.length) && (index >= 0) && (entry[index] != null)) ? entry[index].type : null;
        }

        /**
         * Scans from the last entry to the first and returns the highest index whose defaultValue
         * field equals key (ordinal comparison). It returns -1 when nothing matches, when key is
         * null, or before setAttributes has run.
         */
        public final int indexOf(String key) {
            int idx = -1;
            if (entry != null && key != null) {
                int i = entry.length;
                // The loop body is empty: the condition both decrements i and skips null slots,
                // and it stops at a match or at -1.
                while (--i >= 0 && (entry[i] == null || !StringHelper.equalsOrdinal(key, entry[i].defaultValue))) {
                }
                idx = i;
            }
            return idx;
        }

        @Override
        public final String getType(String key) {
            int idx = indexOf(key);
            return (idx >= 0) ? getType(idx) : null;
        }

        private MarkerProperty[] entry;
    }

    /**
     * One captured attribute. create shares equal instances through the pool, so hashCode and
     * equals cover all four fields.
     */
    public static class MarkerProperty {
        private MarkerProperty(String k, String dV, String v, String t) {
            key = k;
            defaultValue = dV;
            // A null v falls back to dV, so MarkerProperty("a", "x", null, t) stores value "x".
            value = (v != null) ? v : dV;
            type = t;
        }

        @Override
        public int hashCode() {
            // Folds the four fields with the usual multiply-by-37 step; a null field adds 0.
            int hashCode = 17;
            hashCode = 37 * hashCode + ((key == null) ? 0 : key.hashCode());
            hashCode = 37 * hashCode + ((defaultValue == null) ? 0 : defaultValue.hashCode());
            hashCode = 37 * hashCode + ((value == null) ? 0 : value.hashCode());
            hashCode = 37 * hashCode + ((type == null) ? 0 : type.hashCode());
            return hashCode;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;

            // Compares all four fields with ordinal string equality; an object of any other type,
            // including null, is unequal.
            if (TypeCasts.isInstance2(obj, MarkerProperty.class)) {
                MarkerProperty other = (MarkerProperty) obj;
                if (!StringHelper.equalsOrdinal(other.key, this.key) &&
                        (other.key == null || !StringHelper.equalsOrdinal(other.key, this.key))) {
                    return false;
                }
                if (!StringHelper.equalsOrdinal(other.defaultValue, this.defaultValue) &&
                        (other.defaultValue == null || !StringHelper.equalsOrdinal(other.defaultValue, this.defaultValue))) {
                    return false;
                }
                if (!StringHelper.equalsOrdinal(other.value, this.value) &&
                        (other.value == null || !StringHelper.equalsOrdinal(other.value, this.value))) {
                    return false;
                }
                if (!StringHelper.equalsOrdinal(other.type, this.type) &&
                        (other.type == null || !StringHelper.equalsOrdinal(other.type, this.type))) {
                    return false;
                }
                return true;
            }
            return false;
        }

        // Returns the shared instance equal to the newly built property.
        public static MarkerProperty create(String k, String dV, String v, String t) {
            return (MarkerProperty) pool.intern(new MarkerProperty(k, dV, v, t));
        }

        /**
         * Static, so every MarkerStyle shares it, and identical attributes under different markers
         * come back as one MarkerProperty object.
         */
        private static InstancePool pool = new InstancePool();
        public String key;
        public String defaultValue;
        public String value;
        public String type;
    }

    public final String getMarkerClassName() {
        return markerClassName;
    }

    private String markerClassName;

    @Override
    public String getLocalName() {return "marker";}
    @Override
    public int getElementId() {return 44;}

    @Override
    public String toString() {
        MutableString s = new MutableString(super.toString());
        // The class name is appended in braces, so for the class name title the text ends with "
        // {title}".
        s.appendString(" {").appendString(getMarkerClassName()).appendString("}");
        return s.toString();
    }
}
