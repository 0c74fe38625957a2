package com.aspose.slides.internal.geometry2;

/**
 * Length kind meaning the length is inherited from the base settings; the length kind a new shape
 * starts with.
 */
final class ChartTextBlock extends LengthKind {
    @Override
    public ChartTextBlock copy() {
        return new ChartTextBlock();
    }
}
