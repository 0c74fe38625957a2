package com.aspose.slides.internal.layout;

/**
 * A penalty: a possible break with the given cost; INFINITE prohibits the break and -INFINITE
 * forces it. A flagged penalty (a hyphen) adds the flagged demerit when two follow each other; its
 * width counts only when the break is taken.
 */
public class GlueItem extends LayoutItem {
	public static final int INFINITE = LayoutItem.INFINITE;
	public static final int NEWLINE = LayoutItem.INFINITE;
	public static final int NO_LIMIT = LayoutItem.INFINITE;
	/** The penalty of a flagged break. */
	public static final int LEADER_KIND = 50;

	private int penalty;
	private final boolean flagged;
	/** The break class a forced break starts (9: auto). */
	private final int breakClass;

	public GlueItem(int width, int penalty, boolean flagged, Vector3 position, boolean auxiliary) {
		this(width, penalty, flagged, 9, position, auxiliary);
	}

	public GlueItem(int width, int penalty, boolean flagged, int breakClass, Vector3 position, boolean auxiliary) {
		super(width, position, auxiliary);
		this.penalty = penalty;
		this.flagged = flagged;
		this.breakClass = breakClass;
	}

	/** The break class of the break (9: auto). */
	public final int getValue() {
		return breakClass;
	}

	/** Changes the penalty of the break. */
	public final void setValue(int value) {
		penalty = value;
	}

	@Override
	public final boolean isGlueItem() {
		return true;
	}

	@Override
	public final int getPenaltyValue() {
		return penalty;
	}

	public final int getKind() {
		return penalty;
	}

	@Override
	public final boolean isForced() {
		return penalty == -INFINITE;
	}

	public final boolean isFlagged() {
		return flagged;
	}

	/** True when a break may be taken here (the penalty is below INFINITE). */
	public final boolean isBreakable() {
		return penalty < INFINITE;
	}

	public final Vector3 getTag() {
		return getPosition();
	}

	public final boolean isMarked() {
		return isFloating();
	}
}
