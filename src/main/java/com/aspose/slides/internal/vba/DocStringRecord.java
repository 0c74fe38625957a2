package com.aspose.slides.internal.vba;

/**
 * Type 37 record, which marks a module read-only: a reserved 32-bit value and nothing else.
 */
class DocStringRecord extends Record {
    @Override
    public int getType() {
        return 37;
    }
}
