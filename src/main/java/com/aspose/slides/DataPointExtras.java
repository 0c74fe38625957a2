package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.internal.odf.PictureOptionsElement;

/**
 * Parts of a data point element kept as read so that they are written back: its picture
 * options and its extension list.
 */
class DataPointExtras {
    private PictureOptionsElement pictureOptions;
    private ElementBase2 extensionList;

    final PictureOptionsElement getPictureOptions() {
        return pictureOptions;
    }

    final void setPictureOptions(PictureOptionsElement value) {
        pictureOptions = value;
    }

    final ElementBase2 getExtensionList() {
        return extensionList;
    }

    final void setExtensionList(ElementBase2 value) {
        extensionList = value;
    }

    /** The extension list of the point as read from a chart-extension (cx) part. */
    private com.aspose.slides.internal.odf.ExtensionListElement2 chartExExtensionList;

    final com.aspose.slides.internal.odf.ExtensionListElement2 getChartExExtensionList() {
        return chartExExtensionList;
    }

    final void setChartExExtensionList(com.aspose.slides.internal.odf.ExtensionListElement2 value) {
        chartExExtensionList = value;
    }
}
