/*
 * Holds the per-object state of an OLE object: type, flag, mode and options bytes, its container,
 * position, name, label, description, CLSID and sizes. Most members are plain accessors over
 * fields. The CLSID and sizes fields are never replaced; their writers clone the argument into the
 * held instance, so any reference already returned by getClsid or getSizes sees later writes.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.Nullable;

class OleObjectState extends ObjectStateBase {
    private int index;
    private byte objectType;
    private byte flag;
    private byte mode;
    private com.aspose.slides.internal.ole2.ExOleObjContainer container;
    /**
     * Stays -1 until setPosition is called.
     */
    private int position = -1;
    private int counter = 0;
    private String name = "";
    private Guid clsid = new Guid();
    /**
     * Starts empty and is filled in place only by copySizesInto.
     */
    private Nullable<Long> sizes = new Nullable<Long>();
    private String label = "";
    private String description = "";

    public final int getIndex() {
        return this.index;
    }

    public final byte getObjectType() {
        return this.objectType;
    }

    public final void setObjectType(byte value) {
        this.objectType = value;
    }

    public final byte getFlag() {
        return this.flag;
    }

    public final void setFlag(byte value) {
        this.flag = value;
    }

    public final byte getMode() {
        return this.mode;
    }

    public final void setMode(byte value) {
        this.mode = value;
    }

    private byte options;

    /** The embed atom's table flag: 1 when the embedded object is a table. */
    public final byte getOptions() {
        return this.options;
    }

    public final void setOptions(byte value) {
        this.options = value;
    }

    public final void setContainer(com.aspose.slides.internal.ole2.ExOleObjContainer value) {
        this.container = value;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int value) {
        this.position = value;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        this.name = value;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String value) {
        this.label = value;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String value) {
        this.description = value;
    }

    /**
     * Returns the held instance itself, not a snapshot.
     */
    public final Guid getClsid() {
        return this.clsid;
    }

    // Copies the given value into the stored CLSID.
    public final void copyClsidInto(Guid value) {
        // The stored object is overwritten in place rather than replaced, and a null argument
        // fails here with a NullPointerException.
        value.cloneTo(this.clsid);
    }

    public final Nullable<Long> getSizes() {
        return this.sizes;
    }

    // Copies the given value into the stored sizes.
    public final void copySizesInto(Nullable<Long> value) {
        // Like copyClsidInto, this mutates the held Nullable, so results returned earlier by
        // getSizes change too.
        value.cloneTo(this.sizes);
    }

}
