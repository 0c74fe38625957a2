package com.aspose.slides.internal.layout;

/**
 * Measures the span beside the floats for a section that is not a line of text (a table): it
 * lays out the floats of the section's line context like the float layouter of a paragraph, but
 * with the line height, spacing, frame state and offset given here instead of a line breaker's.
 */
public class RunMeasurer extends LineLayouter {
	private final int lineHeight;
	private final int spacing;
	private final FrameState frameState;
	private final int offset;

	/**
	 * @param lineHeight the height of one line, the unit the lines of the floats are counted in
	 * @param spacing the space kept between a float and the content beside it
	 * @param frameState the frame state the section is laid out in
	 * @param offset the offset the section is laid out at
	 * @param section the section whose floats are measured
	 */
	public RunMeasurer(int lineHeight, int spacing, FrameState frameState, int offset, Section section) {
		this.lineHeight = lineHeight;
		this.spacing = spacing;
		this.frameState = frameState;
		this.offset = offset;
		setContext(new LineContext(section));
	}

	@Override
	public int getFrameWidth() {
		return lineHeight;
	}

	@Override
	public int getFrameSpacing() {
		return spacing;
	}

	@Override
	public FrameState getFrameState() {
		return frameState;
	}

	@Override
	public int getFrameOffset() {
		return offset;
	}
}
