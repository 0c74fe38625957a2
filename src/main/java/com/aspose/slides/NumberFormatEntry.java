package com.aspose.slides;

/**
 * A number format of the chart data workbook: its id (164 and up for custom formats) and its
 * format code.
 */
class NumberFormatEntry {
    private long id;
    private String formatCode;

    final long getId() {
        return id;
    }

    final void setId(long value) {
        id = value;
    }

    final String getFormatCode() {
        return formatCode;
    }

    final void setFormatCode(String value) {
        formatCode = value;
    }
}
