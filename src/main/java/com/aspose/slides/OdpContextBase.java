package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.odf.ListStyle;
import com.aspose.slides.internal.odf.StyleElement;

/**
 * The automatic styles known to an ODP load or save pass: styles keyed by name and list styles
 * keyed by display name.
 */
abstract class OdpContextBase {
    private final Dictionary<String, StyleElement> styles = new Dictionary<String, StyleElement>();
    private final Dictionary<String, ListStyle> listStyles = new Dictionary<String, ListStyle>();

    public final Dictionary<String, StyleElement> getStyles() {
        return styles;
    }

    public final Dictionary<String, ListStyle> getListStyles() {
        return listStyles;
    }
}
