package com.aspose.slides.internal.xmlnames;

import java.util.HashMap;

/**
 * A fixed table of names, each mapped to its position in the constructor's list. Readers switch on
 * that position, so the order of the names is the order of their switch cases. Lookups compare
 * ordinally (case-sensitive); a null or unknown name gives -1, which falls to the default case.
 * A qualified name (prefix:local) missing from the table is looked up by its local part.
 * When a name is listed twice, its first position is kept.
 */
public final class AttributeNameTable {
    private final HashMap<String, Integer> indexes;

    public AttributeNameTable(String... names) {
        this.indexes = new HashMap<String, Integer>(names.length * 2);
        for (int i = 0; i < names.length; i++) {
            if (names[i] != null && !indexes.containsKey(names[i])) {
                indexes.put(names[i], i);
            }
        }
    }

    /**
     * The position of the name in the table, or -1.
     */
    public int indexOf(String name) {
        if (name == null) {
            return -1;
        }
        Integer index = indexes.get(name);
        if (index == null) {
            // A qualified XML name that is not in the table is looked up by its local part, since
            // readers look up prefixed element names in tables of local names. Namespace
            // declarations (xmlns:p) are not names of anything and are not looked up.
            int colon = name.indexOf(':');
            if (colon > 0 && colon < name.length() - 1 && !name.startsWith("xmlns:")) {
                index = indexes.get(name.substring(colon + 1));
            }
        }
        return index == null ? -1 : index;
    }

    public int lookup(String name) {
        return indexOf(name);
    }

    public int Lookup(String name) {
        return indexOf(name);
    }

    public int getIndex(String name) {
        return indexOf(name);
    }

    public int get(String name) {
        return indexOf(name);
    }

    public int find(String name) {
        return indexOf(name);
    }

    public int getId(String name) {
        return indexOf(name);
    }

    public int getKind(String name) {
        return indexOf(name);
    }

    public int codeOf(String name) {
        return indexOf(name);
    }
}
