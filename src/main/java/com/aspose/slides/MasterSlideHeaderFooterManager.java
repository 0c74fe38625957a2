/*
 * Controls footer, date and slide number placeholders on a master slide and cascades visibility
 * and text changes to each of its layout slides. Public setters map to placeholder type bytes (6
 * footer, 5 slide number, 4 date) and call setChildrenVisibility or setChildrenText. These change
 * the master first and then hand the same call to each layout slide's header-footer manager.
 * createPlaceholder adds a missing shape and places it from the presentation's slide width, so the
 * three placeholders sit in one row near the bottom.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public final class MasterSlideHeaderFooterManager extends BaseSlideHeaderFooterManager
        implements IMasterSlideHeaderFooterManager {

    private final MasterSlide masterSlide;

    /**
     * Sets a value determining whether footer placeholder, footer placeholders on child slides and their footers are visible.
     * 
     * @param isVisible Visibility of footer
     */
    @Override
    public final void setFooterAndChildFootersVisibility(boolean isVisible) {
        setChildrenVisibility((byte) 6, isVisible);
    }

    /**
     * Sets a value determining whether slide number placeholder, slide number placeholders on child slides and their placeholders are visible.
     * 
     * @param isVisible Visibility of slide number.
     */
    @Override
    public final void setSlideNumberAndChildSlideNumbersVisibility(boolean isVisible) {
        setChildrenVisibility((byte) 5, isVisible);
    }

    /**
     * Sets a value determining whether date and time placeholder, date and time placeholders on child slides and their placeholders are visible.
     * 
     * @param isVisible Visibility of date-time field
     */
    @Override
    public final void setDateTimeAndChildDateTimesVisibility(boolean isVisible) {
        setChildrenVisibility((byte) 4, isVisible);
    }

    /**
     * Sets footer text
     * 
     * @param text Footer text
     */
    @Override
    public final void setFooterAndChildFootersText(String text) {
        setChildrenText((byte) 6, text, false);
    }

    /**
     * Sets date and time text.
     * 
     * @param text Date-time field text
     */
    @Override
    public final void setDateTimeAndChildDateTimesText(String text) {
        // Only the date text syncs; footer text passes false.
        setChildrenText((byte) 4, text, true);
    }

    MasterSlideHeaderFooterManager(MasterSlide masterSlide) {
        super(masterSlide);
        this.masterSlide = masterSlide;
    }

    /**
     * These queries read only this master's placeholder, not the layouts'.
     */
    final boolean isFooterVisible() {
        return isPlaceholderVisible((byte) 6);
    }

    final boolean isSlideNumberVisible() {
        return isPlaceholderVisible((byte) 5);
    }

    final boolean isDateTimeVisible() {
        return isPlaceholderVisible((byte) 4);
    }

    @Override
    void createPlaceholder(byte placeholderType) {
        if (hasPlaceholder(placeholderType)) {
            return;
        }
        // Only 4, 5 and 6 are accepted; any other value throws.
        switch (placeholderType) {
            case 6:
                createFooterPlaceholder();
                break;
            case 5:
                createSlideNumberPlaceholder();
                break;
            case 4:
                createDatePlaceholder();
                break;
            default:
                throw new ArgumentOutOfRangeException("placeholderType");
        }
    }

    /**
     * Each layout receives setChildrenVisibility rather than a direct placeholder change, so the
     * layout's own manager decides how far the change goes below it.
     */
    final void setChildrenVisibility(byte placeholderType, boolean value) {
        setPlaceholderVisibility(placeholderType, value);
        Iterator iterator = masterSlide.getLayoutSlides().iterator();
        try {
            while (iterator.hasNext()) {
                ((ILayoutSlide) iterator.next()).getHeaderFooterManager().setChildrenVisibility(placeholderType, value);
            }
        } finally {
            // Disposal in finally releases a disposable iterator even if a layout throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Mirrors setChildrenVisibility for text, passing the sync flag on unchanged.
     */
    final void setChildrenText(byte placeholderType, String value, boolean sync) {
        setPlaceholderText(placeholderType, value, sync);
        Iterator iterator = masterSlide.getLayoutSlides().iterator();
        try {
            while (iterator.hasNext()) {
                ((ILayoutSlide) iterator.next()).getHeaderFooterManager().setChildrenText(placeholderType, value, sync);
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    private void createFooterPlaceholder() {
        AutoShape footerAutoShape = MasterSlidePlaceholders.addFooterShape(masterSlide, "Footer Placeholder");

        // The slide size is cast to SlideSize, and only its width drives the placement.
        SizeF slideSize = ((SlideSize) masterSlide.getPresentation().getSlideSize()).getSizeData().toSizeF();

        double footerWidth = 228d;
        // Footer is centered horizontally
        double footerX = (slideSize.getWidth() - footerWidth) / 2;
        // All three placeholders share y 500.5 and height 28.75, so they line up in one row.
        double footerY = 500.5d;

        footerAutoShape.getTransform().setBounds(footerX, footerY, footerWidth, 28.75d);
    }

    private void createDatePlaceholder() {
        AutoShape placeholder = MasterSlidePlaceholders.addDateShape(masterSlide, "Date Placeholder");
        // The date sits at a fixed x of 66 with width 168, matching the slide number's right
        // margin.
        placeholder.getTransform().setBounds(66d, 500.5d, 168d, 28.75d);
    }

    private void createSlideNumberPlaceholder() {
        AutoShape slideNumberAutoShape = MasterSlidePlaceholders.addSlideNumberShape(masterSlide, "Slide Number Placeholder");

        SizeF slideSize = ((SlideSize) masterSlide.getPresentation().getSlideSize()).getSizeData().toSizeF();

        double slideNumberWidth = 168d;
        // Right-aligned with a 66 margin: a slide 720 wide gives 720 - 168 - 66 = 486.
        double slideNumberX = slideSize.getWidth() - slideNumberWidth - 66d;
        double slideNumberY = 500.5d;

        slideNumberAutoShape.getTransform().setBounds(slideNumberX, slideNumberY, slideNumberWidth, 28.75d);
    }
}
