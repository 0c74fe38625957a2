package com.aspose.slides.internal.layout;

/**
 * A keep condition that a frame state carries between layout calls: the penalty it puts on a break
 * (start) and the break class it applies to (end; 9 is "auto", no particular class). combine gives
 * the stronger of two keeps.
 */
public final class BorderState {
	/** No keep: penalty 0, break class auto. */
	public static final BorderState NONE = new BorderState(0, 9);
	public static final BorderState DEFAULT = NONE;

	private final int start;
	private final int end;

	public BorderState(int start, int end) {
		this.start = start;
		this.end = end;
	}

	/** The penalty value of a break this keep applies to. */
	public int getStart() {
		return start;
	}

	/** The break class this keep applies to. */
	public int getEnd() {
		return end;
	}

	public int getFirst() {
		return start;
	}

	public int getSecond() {
		return end;
	}

	/** The stronger of this keep and the other one (the higher penalty; this one on a tie). */
	public BorderState combine(BorderState other) {
		if (other == null || other.start <= start) {
			return this;
		}
		return other;
	}

	/** True when this keep puts any penalty on a break. */
	public boolean isSet() {
		return start != 0;
	}

	/** True for no keep ("auto"). */
	public boolean isFixed() {
		return !isSet();
	}
}
