/*
 * Pairs a settable paragraph format with a ValueState that the holder creates itself, so
 * getParagraphState keeps returning that same object.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.ValueState;

class ParagraphStateHolder extends ControlQuad {
    private IParagraphFormat paragraphFormat;
    private ValueState paragraphState = new ValueState();

    public final IParagraphFormat getParagraphFormat() {
        return paragraphFormat;
    }

    public final void setParagraphFormat(IParagraphFormat value) {
        paragraphFormat = value;
    }

    public final ValueState getParagraphState() {
        return paragraphState;
    }

    /**
     * The held state is passed as the target of the argument's copyTo call.
     */
    public final void copyStateTo(ValueState state) {
        state.copyTo(this.paragraphState);
    }
}
