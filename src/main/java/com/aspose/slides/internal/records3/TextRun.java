/*
 * Holds a text string with integer length, start and end, flags and a float ratio for a Component.
 * The length field is separate from text and setText does not update it, so the two can differ;
 * nothing checks start against end.
 */
package com.aspose.slides.internal.records3;

public class TextRun extends Component {
    private String text;

    public final String getText() {
        return this.text;
    }

    public final void setText(String value) {
        this.text = value;
    }

    private int length;

    public final int getLength() {
        return this.length;
    }

    public final void setLength(int value) {
        this.length = value;
    }

    private int flags;

    public final void setFlags(int value) {
        this.flags = value;
    }

    private int end;

    public final int getEnd() {
        return this.end;
    }

    public final void setEnd(int value) {
        this.end = value;
    }

    private float ratio;

    public final float getRatio() {
        return this.ratio;
    }

    public final void setRatio(float value) {
        this.ratio = value;
    }

    private int start;

    public final int getStart() {
        return this.start;
    }

    public final void setStart(int value) {
        this.start = value;
    }

}
