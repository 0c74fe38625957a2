package com.aspose.slides;

import com.aspose.slides.ms.System.StringHelper;

/**
 * What a master slide held in the binary format's slide headers and footers: which of the
 * footer, date, slide number and header placeholders show, the footer text and the user date
 * text. The PPT reader fills it and the PPT writer writes it back.
 */
final class MasterHeaderFooterState {
    private boolean dateTimeVisible;
    private boolean footerVisible;
    private boolean slideNumberVisible;
    private boolean headerVisible;
    private boolean userDateVisible;
    private String dateText = StringHelper.EMPTY;
    private String footerText = StringHelper.EMPTY;

    final boolean isDateTimeVisible() {
        return dateTimeVisible;
    }

    final void setDateTimeVisible(boolean value) {
        dateTimeVisible = value;
    }

    final boolean isFooterVisible() {
        return footerVisible;
    }

    final void setFooterVisible(boolean value) {
        footerVisible = value;
    }

    final boolean isSlideNumberVisible() {
        return slideNumberVisible;
    }

    final void setSlideNumberVisible(boolean value) {
        slideNumberVisible = value;
    }

    final boolean isHeaderVisible() {
        return headerVisible;
    }

    final void setHeaderVisible(boolean value) {
        headerVisible = value;
    }

    /** True when the date placeholder shows the user date text rather than a date field. */
    final boolean isUserDateVisible() {
        return userDateVisible;
    }

    final void setUserDateVisible(boolean value) {
        userDateVisible = value;
    }

    /** The user date text; empty when there is none. */
    final String getDateText() {
        return dateText;
    }

    final void setDateText(String value) {
        dateText = value == null ? StringHelper.EMPTY : value;
    }

    /** The footer text; empty when there is none. */
    final String getFooterText() {
        return footerText;
    }

    final void setFooterText(String value) {
        footerText = value == null ? StringHelper.EMPTY : value;
    }
}
