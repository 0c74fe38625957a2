package com.aspose.slides.internal.layout;

/**
 * State the breaker keeps about the breaks it has chosen.
 */
public class LayoutState {

	/**
	 * A chosen break: the position of the breaking element, the ranges of the horizontal and the
	 * vertical runs that go with the part ending there, and the adjustment ratio and the difference
	 * left on that part.
	 */
	public static class LayoutSnapshot extends Presentation {
		private final int horizontalStartRun;
		private final int horizontalStartOffset;
		private final int horizontalEndRun;
		private final int horizontalEndOffset;
		private final int verticalStartRun;
		private final int verticalEndRun;
		private final double ratio;
		private final int difference;

		public LayoutSnapshot(Section owner, int index, int horizontalStartRun, int horizontalStartOffset,
				int horizontalEndRun, int horizontalEndOffset, int verticalStartRun, int verticalEndRun,
				double ratio, int difference) {
			super(owner, index);
			this.horizontalStartRun = horizontalStartRun;
			this.horizontalStartOffset = horizontalStartOffset;
			this.horizontalEndRun = horizontalEndRun;
			this.horizontalEndOffset = horizontalEndOffset;
			this.verticalStartRun = verticalStartRun;
			this.verticalEndRun = verticalEndRun;
			this.ratio = ratio;
			this.difference = difference;
		}

		public final int getHorizontalStartRun() {
			return horizontalStartRun;
		}

		public final int getHorizontalStartOffset() {
			return horizontalStartOffset;
		}

		public final int getHorizontalEndRun() {
			return horizontalEndRun;
		}

		public final int getHorizontalEndOffset() {
			return horizontalEndOffset;
		}

		public final int getVerticalStartRun() {
			return verticalStartRun;
		}

		public final int getVerticalEndRun() {
			return verticalEndRun;
		}

		public final double getRatio() {
			return ratio;
		}

		public final int getDifference() {
			return difference;
		}
	}
}
