package com.aspose.slides.internal.colors;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * Weighted mixing of two colours, channel by channel, alpha included.
 */
public final class ColorMixer {
    private ColorMixer() {
    }

    /**
     * Each channel is first * firstWeight + second * secondWeight, rounded and clamped to 0..255.
     * Weights 0.25 and 0.75 of red 200 and red 40 give red 80.
     */
    public static ArgbColor mix(ArgbColor first, ArgbColor second, float firstWeight, float secondWeight) {
        return ArgbColor.fromArgb(
                channel(first.getA() & 255, second.getA() & 255, firstWeight, secondWeight),
                channel(first.getR() & 255, second.getR() & 255, firstWeight, secondWeight),
                channel(first.getG() & 255, second.getG() & 255, firstWeight, secondWeight),
                channel(first.getB() & 255, second.getB() & 255, firstWeight, secondWeight));
    }

    private static int channel(int a, int b, float weightA, float weightB) {
        int value = Math.round(a * weightA + b * weightB);
        return Math.max(0, Math.min(255, value));
    }
}
