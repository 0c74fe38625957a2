package com.aspose.slides.internal.cache;

/**
 * A value that counts towards a WeightedCache's limit by its weight instead of as one entry.
 */
public interface WeightedValue {
	long getWeight();
}
