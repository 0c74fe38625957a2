package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlAttribute;

public abstract class GlyphWriter {
    /**
     * Returns the first extension whose root element has a "uri" attribute equal, by ordinal
     * comparison, to uri. Returns null when fragment is null or nothing matches. The cast throws
     * if the matching entry is not an ExtensionData.
     */
    protected static ExtensionData findByUri(ElementBase2 fragment, String uri) {
        if (fragment == null)  
        	return null;
        for (ShapeFillSource extension : fragment.getChildren()) {
            if (extension.getDocument().getDocumentElement() != null) {	
                XmlAttribute attr = extension.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
                if (attr != null) {
                    String value = attr.getValue();
                    if (StringHelper.equalsOrdinal(value, uri))
                        return (ExtensionData)extension;
                }
            }
        }
        return null;
    }

    /**
     * Empties the matching extension's content rather than removing it, and does nothing when none
     * matches.
     */
    protected static void clearByUri(ElementBase2 fragment, String uri) {
        ExtensionData extension = findByUri(fragment, uri);
        if(extension != null) {
            extension.setPartName("");
        }
    }
}
