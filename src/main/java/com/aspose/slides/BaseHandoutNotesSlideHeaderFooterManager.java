package com.aspose.slides;

/**
 * Header and footer manager of a notes or handout slide, which beside date, slide number and
 * footer also has a header placeholder (type 7).
 */
abstract class BaseHandoutNotesSlideHeaderFooterManager extends BaseSlideHeaderFooterManager {
    BaseHandoutNotesSlideHeaderFooterManager(BaseSlide slide) {
        super(slide);
    }

    final boolean isHeaderVisible() {
        return isPlaceholderVisible((byte) 7);
    }

    final boolean isFooterVisible() {
        return isPlaceholderVisible((byte) 6);
    }

    final boolean isSlideNumberVisible() {
        return isPlaceholderVisible((byte) 5);
    }

    final boolean isDateTimeVisible() {
        return isPlaceholderVisible((byte) 4);
    }
}
