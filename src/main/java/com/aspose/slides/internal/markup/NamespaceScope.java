/*
 * Holds one scope's namespace declarations in three growable arrays: prefix-to-URI mappings,
 * element rules that pair a prefix with a local name or a wildcard, and a list of ignorable
 * prefixes. Every lookup scans its array from the start with ordinal comparison and stops at the
 * first match, so an earlier entry wins over a later duplicate. CompatibilityScopeStack stacks
 * these scopes and queries them from the innermost outward. The fields mustUnderstand, handler,
 * ignorable, index, offset and length are not read by any method of this class.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.ms.System.StringHelper;

class NamespaceScope {
    private PrefixMapping[] namespaces;
    private PrefixMapping[] elementRules;
    private String[] ignorablePrefixes;
    private int mappingCount;
    private int ruleCount;
    private int ignorableCount;

    public boolean mustUnderstand;
    public ProcessedContent handler;
    public boolean ignorable;
    public int index;
    public String prefix;
    public String uri;
    public int offset;
    public int length;

    public final int getIgnorableCount() {
        return ignorableCount;
    }


    public NamespaceScope(String prefix, String uri) {
        // Each array starts at eight slots; the matching counter, not the array length, marks how
        // many entries are live.
        this.namespaces = new PrefixMapping[8];
        this.elementRules = new PrefixMapping[8];
        this.ignorablePrefixes = new String[8];

        this.index = 0;
        this.mappingCount = 0;
        this.ruleCount = 0;
        this.ignorableCount = 0;
        this.prefix = prefix;
        this.uri = uri;
    }

    public final void addMapping(String prefix, String uri) {
        if (mappingCount >= namespaces.length) {
            PrefixMapping[] prefixMappingArray = namespaces;
            {
                // Capacity grows as length + length/2 + 8, so 8 slots become 20, then 38, and the
                // old entries are copied across before the append.
                namespaces = new PrefixMapping[namespaces.length + namespaces.length / 2 + 8];
                for (int i = 0; i < prefixMappingArray.length; i++)
                    namespaces[i] = prefixMappingArray[i];
            }
        }

        namespaces[mappingCount++] = new PrefixMapping(prefix, uri);
    }

    public final void addPrefixRule(String prefix, String uri) {
        if (ruleCount >= elementRules.length) {
            PrefixMapping[] prefixMappingArray = elementRules;
            {
                elementRules = new PrefixMapping[elementRules.length + elementRules.length / 2 + 8];
                for (int i = 0; i < prefixMappingArray.length; i++)
                    elementRules[i] = prefixMappingArray[i];
            }

        }

        // "*" matches any local name
        if ("*".equals(uri))
            uri = null;

        // Rules reuse PrefixMapping, so its uri field here holds a local name, or null for the
        // wildcard.
        elementRules[ruleCount++] = new PrefixMapping(prefix, uri);
    }

    public final void addIgnorablePrefix(String prefix) {
        if (ignorableCount >= ignorablePrefixes.length) {
            String[] stringArray = ignorablePrefixes;
            {
                ignorablePrefixes = new String[ignorablePrefixes.length + ignorablePrefixes.length / 2 + 8];
                for (int i = 0; i < stringArray.length; i++)
                    ignorablePrefixes[i] = stringArray[i];
            }

        }

        ignorablePrefixes[ignorableCount++] = prefix;
    }

    public final String lookupUri(String prefix) {
        for (int i = 0; i < mappingCount; i++) {
            if (StringHelper.equalsOrdinal(namespaces[i].prefix, prefix))
                return namespaces[i].uri;
        }

        return null;
    }

    /**
     * Reports the position of the first mapping for the prefix through index[0], which getUriAt
     * accepts; on failure index[0] is set to Integer.MIN_VALUE and false is returned.
     */
    public final boolean findMapping(String prefix, int[] index) {
        for (int i = 0; i < mappingCount; i++) {
            if (StringHelper.equalsOrdinal(namespaces[i].prefix, prefix)) {
                index[0] = i;
                return true;
            }
        }
        index[0] = Integer.MIN_VALUE;

        return false;
    }

    public final String getUriAt(int index) {
        // Reads the array directly without checking against mappingCount, so index must come from
        // a successful findMapping.
        return namespaces[index].uri;
    }

    public final boolean isIgnorablePrefix(String prefix) {
        for (int i = 0; i < ignorableCount; i++) {
            if (StringHelper.equalsOrdinal(prefix, ignorablePrefixes[i]))
                return true;
        }

        return false;
    }

    public final boolean matchesRule(String prefix, String localName) {
        for (int i = 0; i < ruleCount; i++) {
            if (StringHelper.equalsOrdinal(prefix, elementRules[i].prefix))
                if (elementRules[i].uri == null || StringHelper.equalsOrdinal(elementRules[i].uri, localName))
                    return true;
        }

        return false;
    }

    @Override
    public String toString() {
        // Gives "prefix:uri", or just the URI when the prefix is null or empty.
        return StringHelper.isNullOrEmpty(prefix) ? uri : StringHelper.format("{0}:{1}", prefix, uri);
    }

    private static class PrefixMapping {
        public final String prefix;
        public final String uri;


        public PrefixMapping(String prefix, String uri) {
            this.prefix = prefix;
            this.uri = uri;
        }
    }
}
