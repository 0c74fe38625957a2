package com.aspose.slides.internal.xmlsax;

/**
 * An indexed list of attributes, each with a name, a namespace, a prefix and a value. The
 * implementations name some of these members differently (getKey for getName, getDefaultValue for
 * getNamespaceUri, getType for getPrefix, getType(String) for getValueByName); each pair calls its
 * other half, so an implementation overrides one member of every pair.
 */
public interface INamespaceCollection {
    int getCount();

    String getValue(int index);

    default String getName(int index) {
        return getKey(index);
    }

    default String getKey(int index) {
        return getName(index);
    }

    default String getNamespaceUri(int index) {
        return getDefaultValue(index);
    }

    default String getDefaultValue(int index) {
        return getNamespaceUri(index);
    }

    default String getPrefix(int index) {
        return getType(index);
    }

    default String getType(int index) {
        return getPrefix(index);
    }

    /** The value found by name, or null. */
    default String getValueByName(String name) {
        return getType(name);
    }

    default String getType(String name) {
        return getValueByName(name);
    }
}
