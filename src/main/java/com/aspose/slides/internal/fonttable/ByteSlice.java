/*
 * Pairs a position with a value and orders instances by value only, so sorting groups slices by
 * value whatever their positions.
 */
package com.aspose.slides.internal.fonttable;

/**
 * 	Position and value class
 * 
 */
public class ByteSlice implements Comparable {
	/**
	 * 	Position
	 */
	private long position;
	
	public final long getPosition() {
		return position;
	}
	
	public final void setPosition(long value) {
		position = value;
	}
	
	/**
	 * 	Value
	 */
	private long value;
	
	public final long getValue() {
		return value;
	}
	
	public final void setValue(long value) {
		this.value = value;
	}
	
	
	/**
	 * Compare two objects by value
	 */
	public final int compareValues(ByteSlice x) {
		// The position plays no part, so two slices at different positions with the same value
		// compare as 0.
		return com.aspose.slides.ms.System.UInt32.compare(this.getValue(), x.getValue());
	}
	
	@Override
	public int compareTo(Object arg0) {
		// Throws ClassCastException for anything that is not a ByteSlice.
		return compareValues((ByteSlice) arg0);
	}
	
}
