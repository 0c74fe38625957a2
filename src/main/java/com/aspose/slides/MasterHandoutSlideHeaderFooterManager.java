/*
 * Adds header, footer, date and slide number placeholder shapes to a handout master on demand,
 * each under a fixed name.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public class MasterHandoutSlideHeaderFooterManager extends BaseHandoutNotesSlideHeaderFooterManager implements IMasterHandoutSlideHeaderFooterManager {

    private final MasterHandoutSlide masterHandoutSlide;

    MasterHandoutSlideHeaderFooterManager(MasterHandoutSlide masterHandoutSlide) {
        super(masterHandoutSlide);
        this.masterHandoutSlide = masterHandoutSlide;
    }

    @Override
    void createPlaceholder(byte placeholderType) {
        // An existing placeholder of the type is left as it is, so repeated calls add no duplicate
        // shapes.
        if (hasPlaceholder(placeholderType)) {
            return;
        }
        switch (placeholderType) {
            // Judged by the shape each case adds, type 7 is the header, 6 the footer, 4 the date
            // and 5 the slide number.
            case 7:
                HandoutMasterSlideManager.addHeaderShape(masterHandoutSlide, "Header Placeholder 1");
                break;
            case 6:
                HandoutMasterSlideManager.addFooterShape(masterHandoutSlide, "Footer Placeholder 3");
                break;

            case 4:
                HandoutMasterSlideManager.addDateShape(masterHandoutSlide, "Date Placeholder 2");
                break;

            case 5:
                HandoutMasterSlideManager.addSlideNumberShape(masterHandoutSlide, "Slide Number Placeholder 4");
                break;
            default:
                // Any type other than 4 to 7 is rejected.
                throw new ArgumentOutOfRangeException("placeholderType");
        }
    }

}
