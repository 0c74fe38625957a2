package com.aspose.slides;

/**
 * The sampling rate of an ink source (InkML sampleRate): the rate in samples per second and
 * whether the samples are taken at that rate uniformly.
 */
class ChannelSetRecord
{
    private boolean uniform = true;
    private double rate;

    final boolean isUniform() { return uniform; }

    final void setUniform(boolean value) { uniform = value; }

    final double getRate() { return rate; }

    final void setRate(double value) { rate = value; }
}
