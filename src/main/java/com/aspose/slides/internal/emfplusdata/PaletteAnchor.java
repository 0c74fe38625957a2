package com.aspose.slides.internal.emfplusdata;

import com.aspose.slides.internal.records3.Handle;
import com.aspose.slides.internal.records3.Table;

/**
 * The boundary of an EMF+ path gradient brush given as a path.
 */
public class PaletteAnchor extends Handle {
    private Table palette;

    public final Table getPalette() {
        return this.palette;
    }

    public final void setPalette(Table value) {
        this.palette = value;
    }
}
