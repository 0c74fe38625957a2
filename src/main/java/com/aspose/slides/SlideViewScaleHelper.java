/*
 * Copies the slide view zoom between the view properties and a view scale record. On save, the
 * single scale is written into both the normal and slide sorter entries.
 */
package com.aspose.slides;

class SlideViewScaleHelper {
    static void loadViewScale(com.aspose.slides.internal.ole2.ViewScaleInfo viewScale, ICommonSlideViewProperties commonSlideViewProperties) {
        // A missing record leaves the properties unchanged, and only the normal entry's value is
        // read.
        if (viewScale == null) {
            return;
        }

        commonSlideViewProperties.setVariableScale(viewScale.getVariableScale());
        commonSlideViewProperties.setScale(viewScale.getScales().getNormal().getValue());
    }

    static void saveViewScale(ICommonSlideViewProperties commonSlideViewProperties, com.aspose.slides.internal.ole2.ViewScaleInfo viewScale) {
        // Unlike loading, saving has no null check, so the record must be present.
        viewScale.getScales().getNormal().setValue(commonSlideViewProperties.getScale());
        viewScale.getScales().getSlideSorter().setValue(commonSlideViewProperties.getScale());

        // scales below 10 are stored as 10
        if (viewScale.getScales().getNormal().getValue() < 10) {
            viewScale.getScales().getNormal().setValue(10);
        }
        if (viewScale.getScales().getSlideSorter().getValue() < 10) {
            viewScale.getScales().getSlideSorter().setValue(10);
        }
        // Each entry's scale field is set to 100, whatever its value ends up being.
        viewScale.getScales().getNormal().setScale(100);
        viewScale.getScales().getSlideSorter().setScale(100);
        viewScale.setVariableScale(commonSlideViewProperties.getVariableScale());
    }
}
