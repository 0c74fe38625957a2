/*
 * Collects a wide set of numeric attributes of mixed widths, short, int, long and float, plus a
 * Style reference, for a Component. Every field is independent and written through its own setter
 * with no validation, so values can be set in any order and any bit pattern is kept as given.
 */
package com.aspose.slides.internal.records3;

public class Properties extends Component {
    /**
     * Declared as short, so callers holding an int must narrow it first; values beyond the short
     * range wrap when cast.
     */
    private short priority;

    public final short getPriority() {
        return this.priority;
    }

    public final void setPriority(short value) {
        this.priority = value;
    }

    private int weight;

    public final int getWeight() {
        return this.weight;
    }

    public final void setWeight(int value) {
        this.weight = value;
    }

    private float scale;

    public final float getScale() {
        return this.scale;
    }

    public final void setScale(float value) {
        this.scale = value;
    }

    private int color;

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int value) {
        this.color = value;
    }

    private short code;

    public final short getCode() {
        return this.code;
    }

    public final void setCode(short value) {
        this.code = value;
    }

    private float ratio;

    public final float getRatio() {
        return this.ratio;
    }

    public final void setRatio(float value) {
        this.ratio = value;
    }

    private int pitch;

    public final int getPitch() {
        return this.pitch;
    }

    public final void setPitch(int value) {
        this.pitch = value;
    }

    private int mode;

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int value) {
        this.mode = value;
    }

    /**
     * Bits and flags are stored as whole ints; no single bit is interpreted or masked here.
     */
    private int bits;

    public final int getBits() {
        return this.bits;
    }

    public final void setBits(int value) {
        this.bits = value;
    }

    private Style style;

    public final Style getStyle() {
        return this.style;
    }

    public final void setStyle(Style value) {
        this.style = value;
    }

    /**
     * A 64-bit value; this class assumes no unit or epoch for it.
     */
    private long timestamp;

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long value) {
        this.timestamp = value;
    }

    private int flags;

    public final int getFlags() {
        return this.flags;
    }

    public final void setFlags(int value) {
        this.flags = value;
    }

    /**
     * Skew and tilt have setters only; their values stay inside the object with no accessor in
     * this class.
     */
    private float skew;

    public final void setSkew(float value) {
        this.skew = value;
    }

    private float tilt;

    public final void setTilt(float value) {
        this.tilt = value;
    }

    private int handle;

    public final int getHandle() {
        return this.handle;
    }

    public final void setHandle(int value) {
        this.handle = value;
    }

}
