package com.aspose.slides.internal.layout;

/**
 * A break between the elements of two sections, resolved into a penalty once the surrounding
 * spaces are known: it carries the penalty width and value and the break class (9: auto).
 */
public class KernItem extends DiscardableElement {
	private int penaltyWidth;
	private int penaltyValue;
	private int breakClass;

	public KernItem(Vector3 position, int penaltyWidth, int penaltyValue, int breakClass, FrameState frame) {
		super(position);
		this.penaltyWidth = penaltyWidth;
		this.penaltyValue = penaltyValue;
		this.breakClass = breakClass;
	}

	public KernItem(Vector3 position, int penaltyValue, int breakClass, FrameState frame) {
		this(position, 0, penaltyValue, breakClass, frame);
	}

	public KernItem(Vector3 position, int penaltyValue, FrameState frame) {
		this(position, 0, penaltyValue, 9, frame);
	}

	@Override
	public final boolean isDiscard() {
		return true;
	}

	public final int getPenaltyWidth() {
		return penaltyWidth;
	}

	public final int getPenaltyLevel() {
		return penaltyValue;
	}

	public final void setPenaltyLevel(int value) {
		penaltyValue = value;
	}

	public final void setStart(int value) {
		penaltyValue = value;
	}

	public final int getBreakClass() {
		return breakClass;
	}

	public final void setEnd(int value) {
		breakClass = value;
	}
}
