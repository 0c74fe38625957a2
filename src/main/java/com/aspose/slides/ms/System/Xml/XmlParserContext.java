package com.aspose.slides.ms.System.Xml;

/**
 * What a reader knows before it reads: the name table, the namespace bindings in force for
 * prefixes the text does not declare, the xml:lang and the xml:space (0 None, 1 Default,
 * 2 Preserve).
 */
public class XmlParserContext {
    private final NameTable nameTable;
    private final XmlNamespaceManager namespaceManager;
    private final String xmlLang;
    private final int xmlSpace;

    public XmlParserContext(NameTable nameTable, XmlNamespaceManager namespaceManager, String xmlLang, int xmlSpace) {
        this.nameTable = nameTable != null ? nameTable
                : namespaceManager != null ? namespaceManager.getNameTable() : new NameTable();
        this.namespaceManager = namespaceManager;
        this.xmlLang = xmlLang == null ? "" : xmlLang;
        this.xmlSpace = xmlSpace;
    }

    public NameTable getNameTable() {
        return nameTable;
    }

    public XmlNamespaceManager getNamespaceManager() {
        return namespaceManager;
    }

    public String getXmlLang() {
        return xmlLang;
    }

    public int getXmlSpace() {
        return xmlSpace;
    }
}
