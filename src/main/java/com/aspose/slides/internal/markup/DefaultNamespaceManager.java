package com.aspose.slides.internal.markup;

import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.XmlNamespaceManager;

/**
 * Namespace bindings for reading a part whose elements may be written without a prefix: the
 * empty prefix is bound to the part's default namespace until the text binds it otherwise.
 */
class DefaultNamespaceManager extends XmlNamespaceManager
{
    DefaultNamespaceManager(NameTable nameTable, String defaultNamespace)
    {
        super(nameTable);
        if (defaultNamespace != null && defaultNamespace.length() > 0)
        {
            addNamespace("", defaultNamespace);
        }
    }
}
