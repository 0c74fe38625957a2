package com.aspose.slides.ms.System.Xml;

/**
 * Resolves prefixes to namespaces and back, in some scope.
 */
public interface INamespaceResolver {
    /** The namespace bound to the prefix, or null. */
    String lookupNamespace(String prefix);

    /** A prefix bound to the namespace, or null. */
    String lookupPrefix(String namespaceName);
}
