/*
 * Base for decoder fallbacks, with two shared instances created lazily: a replacement fallback
 * backed by ByteSlice and an exception fallback backed by ExceptionDecoderFallback.
 */
package com.aspose.slides.internal.encoding;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DecoderFallback {
	private static AtomicReference<DecoderFallback> replacementInstance = new AtomicReference<DecoderFallback>();
	private static AtomicReference<DecoderFallback> exceptionInstance = new AtomicReference<DecoderFallback>();

	public abstract EncoderFallbackBuffer createFallback();

	public abstract int getMaxCharCount();

	public static DecoderFallback getReplacement() {
		if (replacementInstance.get() == null) {
			// compareAndSet keeps the first stored instance when threads race, so every caller
			// receives the same object.
			replacementInstance.compareAndSet(null, new ByteSlice());
		}

		return replacementInstance.get();
	}

	public static DecoderFallback getException() {
		if (exceptionInstance.get() == null) {
			exceptionInstance.compareAndSet(null, new ExceptionDecoderFallback());
		}

		return exceptionInstance.get();
	}
}
