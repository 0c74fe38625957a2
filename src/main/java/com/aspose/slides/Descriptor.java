/*
 * Holds a named, numbered descriptor of one of two forms, chosen by which constructor builds it: a
 * byte kind or a boolean. It also carries a string value that can be set later, and toString gives
 * the name.
 */
package com.aspose.slides;

class Descriptor {
    public Descriptor(String name, int id, byte kind) {
        this.name = name;
        this.id = id;
        this.kind = kind;
        this.isBooleanKind = false;
    }

    /**
     * The boolean form fixes the kind at 0, which the byte constructor can also be given, so only
     * isBoolean tells the two forms apart.
     */
    public Descriptor(String name, int id, boolean value) {
        this.name = name;
        this.id = id;
        this.kind = 0;
        this.isBooleanKind = true;
        this.booleanFlag = value;
    }

    private final String name;

    public final String getName() {
        return name;
    }

    private final boolean isBooleanKind;

    public final boolean isBoolean() {
        return isBooleanKind;
    }

    private boolean booleanFlag;

    private final int id;

    public final int getId() {
        return id;
    }

    private final byte kind;

    public final byte getKind() {
        return kind;
    }

    private String value;

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return getName();
    }
}
