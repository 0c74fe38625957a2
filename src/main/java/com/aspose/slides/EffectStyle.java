package com.aspose.slides;

/**
 * One effect style of a theme's format scheme: an effect list and the 3-D settings that go with it.
 */
final class EffectStyle {
    private final EffectFormatImpl effectFormat;
    private final ThreeDFormatImpl threeDFormat;

    EffectStyle(PresentationParent parent) {
        effectFormat = new EffectFormatImpl(parent);
        threeDFormat = new ThreeDFormatImpl(parent);
    }

    final EffectFormatImpl getEffectFormat() {
        return effectFormat;
    }

    final ThreeDFormatImpl getThreeDFormat() {
        return threeDFormat;
    }

    final void copyFrom(EffectStyle source) {
        effectFormat.copyFrom(source.effectFormat);
        threeDFormat.copyFrom(source.threeDFormat);
    }

    @Override
    public int hashCode() {
        return effectFormat.hashCode() * 31 + threeDFormat.hashCode();
    }
}
