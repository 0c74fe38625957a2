/*
 * Keeps one integer of a property value, chained after the previous unit, and answers both integer
 * and float reads.
 */
package com.aspose.slides.internal.css6;

import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.ms.System.Int32Helper;

/**
 * An integer unit (type 13). Its float is the same number.
 */
class IntUnit extends AbstractLexicalUnit {
	private final int value;

	IntUnit(LexicalUnit previous, int value) {
		super((short) 13, previous);
		this.value = value;
	}

	@Override
	public int getInt() {
		return value;
	}

	/**
	 * Widens the int, so 7 reads as 7.0f for callers that read floats.
	 */
	@Override
	public float getFloat() {
		return value;
	}

	@Override
	public String toString() {
		return Int32Helper.toStringStyle(value, StyleSink.formatProvider);
	}
}
