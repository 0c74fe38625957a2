package com.aspose.slides.internal.jpeg2;

/**
 * Spreads the samples of a subsampled component over its full-resolution block: each sampling
 * cell holds its value at the top-left sample, as the ComponentFilterMap filters leave it.
 */
public interface ComponentUpsampler
{
    /**
     * Fills the block in place; rows are stride samples apart.
     */
    void apply(short[] block, int stride);
}
