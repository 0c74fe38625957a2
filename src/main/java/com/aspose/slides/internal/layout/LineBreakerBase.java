package com.aspose.slides.internal.layout;

import com.aspose.slides.ms.System.SystemMath;

/**
 * The total-fit breaking of a sequence of boxes (LayoutNode), glues (BoxItem) and penalties
 * (GlueItem) into lines or pages. Active candidates are kept per line number; each legal break is
 * tried against every active candidate, the best candidate of each fitness class becomes a new
 * active candidate, and the cheapest chain of candidates gives the breaks. Subclasses receive the
 * chosen breaks through addBreak and processCandidate.
 */
public abstract class LineBreakerBase {
	/** The fitness classes: very tight, tight, loose, very loose. */
	protected static final int FITNESS_CLASSES = 4;

	/** A break point: the element index it falls on and the totals up to it. */
	public static class LayoutCandidate {
		/** Index of the element the break falls on. */
		public int position;
		/** Number of lines (or parts) before this break. */
		public int line;
		/** Fitness class of the line ending here. */
		public int fitness;
		/** Total width, stretch and shrink of the elements up to the break. */
		public int totalWidth;
		public int totalStretch;
		public int totalShrink;
		/** Adjustment ratio of the line ending here. */
		public double ratio;
		/** Shrink the line ending here has. */
		public int tolerance;
		/** Stretch the line ending here has. */
		public int overflow;
		/** Width still free on the line ending here (negative when it is too long). */
		public int adjustment;
		/** Demerits of the whole chain up to this break. */
		public double demerits;
		/** The break before this one. */
		public LayoutCandidate previous;
		/** The next active candidate of the same line. */
		public LayoutCandidate next;

		public LayoutCandidate(int position, int line, int fitness, int totalWidth, int totalStretch,
				int totalShrink, double ratio, int tolerance, int overflow, int adjustment, double demerits,
				LayoutCandidate previous) {
			this.position = position;
			this.line = line;
			this.fitness = fitness;
			this.totalWidth = totalWidth;
			this.totalStretch = totalStretch;
			this.totalShrink = totalShrink;
			this.ratio = ratio;
			this.tolerance = tolerance;
			this.overflow = overflow;
			this.adjustment = adjustment;
			this.demerits = demerits;
			this.previous = previous;
		}

		@Override
		public String toString() {
			return "<LayoutCandidate at " + position + " line " + line + " demerits " + demerits + ">";
		}
	}

	/** The best candidate seen for each fitness class at the current legal break. */
	protected static class StateRecorder {
		private static final double INFINITE_DEMERITS = Double.POSITIVE_INFINITY;
		private final double[] demerits = new double[FITNESS_CLASSES];
		private final LayoutCandidate[] links = new LayoutCandidate[FITNESS_CLASSES];
		private final double[] ratios = new double[FITNESS_CLASSES];
		private final int[] shrinks = new int[FITNESS_CLASSES];
		private final int[] stretches = new int[FITNESS_CLASSES];
		private final int[] differences = new int[FITNESS_CLASSES];
		private int bestIndex = -1;

		public StateRecorder() {
			reset();
		}

		/**
		 * Records a way to reach the current break from the candidate with the given demerits,
		 * adjustment ratio, shrink, stretch and free width, in the fitness class given last.
		 */
		public void record(double totalDemerits, LayoutCandidate candidate, double ratio, int shrink, int stretch,
				int difference, int fitness) {
			demerits[fitness] = totalDemerits;
			links[fitness] = candidate;
			ratios[fitness] = ratio;
			shrinks[fitness] = shrink;
			stretches[fitness] = stretch;
			differences[fitness] = difference;
			if (bestIndex == -1 || totalDemerits < demerits[bestIndex]) {
				bestIndex = fitness;
			}
		}

		public final boolean hasRecords() {
			return bestIndex != -1;
		}

		/** True when the fitness class holds a record. */
		public final boolean hasRecord(int fitness) {
			return demerits[fitness] != INFINITE_DEMERITS;
		}

		/** The adjustment ratio recorded for the fitness class. */
		public final double getBadness(int fitness) {
			return ratios[fitness];
		}

		/** The shrink recorded for the fitness class. */
		public final int getBend(int fitness) {
			return shrinks[fitness];
		}

		/** The stretch recorded for the fitness class. */
		public final int getItemIndex(int fitness) {
			return stretches[fitness];
		}

		/** The free width recorded for the fitness class. */
		public final int getEntryIndex(int fitness) {
			return differences[fitness];
		}

		/** The demerits recorded for the fitness class. */
		public final double getFontSize(int fitness) {
			return demerits[fitness];
		}

		/** The candidate the record starts from. */
		public final LayoutCandidate getLink(int fitness) {
			return links[fitness];
		}

		public final double getMinDemerits() {
			return bestIndex != -1 ? demerits[bestIndex] : INFINITE_DEMERITS;
		}

		public void reset() {
			for (int i = 0; i < FITNESS_CLASSES; i++) {
				demerits[i] = INFINITE_DEMERITS;
			}
			bestIndex = -1;
		}
	}

	/** Ratio used when a line must stretch or shrink but has nothing to do it with. */
	protected double maxRatio = 1000;
	/** Demerits added for two flagged breaks in a row. */
	protected int flaggedDemerit = GlueItem.LEADER_KIND;
	/** Demerits added where the fitness class jumps by more than one. */
	protected int fitnessDemerit = GlueItem.LEADER_KIND;
	/** The most flagged breaks in a row; 0 for no limit. */
	protected int maxFlagCount;

	/** Alignment of lines other than the last, and of the last line. */
	protected int midLineMode;
	protected int lastLineMode;
	/** True when the first line of the sequence is indented. */
	protected boolean hasLeading;
	/** True when content too long for any line is put on a line of its own and the run goes on. */
	protected boolean partOverflowRecovery;

	/** The sequence being broken. */
	protected ResultCollection items;
	protected double threshold;
	protected boolean force;
	/** Width of every line. */
	protected int lineWidth = -1;

	/** Width, stretch and shrink of the elements up to the current one. */
	protected int runningWidth;
	protected int runningStretch;
	protected int runningShrink;

	protected StateRecorder metricsRecorder = new StateRecorder();
	/** Active candidates: for line n, [2n] is the first and [2n + 1] the last of its list. */
	protected LayoutCandidate[] lastBreaks;
	protected int activeCount;
	/** Lowest and one past the highest line that has active candidates. */
	protected int firstActiveIndex;
	protected int activeListCount;

	protected LayoutCandidate lastTooLong;
	protected LayoutCandidate lastTooShort;
	protected LayoutCandidate lastDeactivated;
	protected LayoutCandidate lastRecovered;

	protected LineBreakerBase(int midLineMode, int lastLineMode, boolean hasLeading, boolean partOverflowRecovery,
			int maxFlagCount) {
		this.midLineMode = midLineMode;
		this.lastLineMode = lastLineMode;
		this.hasLeading = hasLeading;
		this.partOverflowRecovery = partOverflowRecovery;
		this.maxFlagCount = maxFlagCount;
	}

	/** Receives the number of lines and the demerits of a chosen chain of breaks. */
	public abstract void addBreak(int lineCount, double demerits);

	/**
	 * Receives one break of a chosen chain, last first; total is the number of lines of the chain.
	 */
	public abstract void processCandidate(LayoutCandidate candidate, ResultCollection sequence, int total);

	public final void setLineWidth(int width) {
		lineWidth = width;
	}

	public final int getLineWidth() {
		return lineWidth;
	}

	/**
	 * The width available to the given line. flags[0] may be set to tell that the width there is
	 * narrower than the line width.
	 */
	protected int measureWidth(int line, int index, boolean[] flags) {
		return lineWidth;
	}

	public final int getFirstActiveIndex() {
		return firstActiveIndex;
	}

	protected final LayoutItem getItem(int index) {
		return (LayoutItem) items.get_Item(index);
	}

	/**
	 * Breaks the sequence from its first element.
	 *
	 * @return the number of lines, 0 when no breaks were found
	 */
	public int findBreakingPoints(ResultCollection sequence, double threshold, boolean force, int allowedBreaks) {
		return findBreakingPoints(sequence, 0, threshold, force, allowedBreaks);
	}

	/**
	 * Breaks the sequence from the given element with adjustment ratios up to threshold; with force,
	 * lines too long or too short are taken where nothing fits. allowedBreaks is one of BreakModes.
	 *
	 * @return the number of lines, 0 when no breaks were found
	 */
	public int findBreakingPoints(ResultCollection sequence, int startIndex, double threshold, boolean force,
			int allowedBreaks) {
		this.items = sequence;
		this.threshold = threshold;
		this.force = force;
		initialize();

		boolean previousIsBox = false;
		int firstBoxIndex = startIndex;
		// centred text keeps the elements before the first box
		if (midLineMode != 23) {
			firstBoxIndex = findFirstBox(startIndex);
		}
		firstBoxIndex = firstBoxIndex < 0 ? 0 : firstBoxIndex;

		offerCandidate(0, createCandidate(firstBoxIndex, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, null));
		LayoutCandidate lastForced = getActiveList(0);

		for (int index = startIndex; index < items.size(); index++) {
			LayoutItem item = getItem(index);
			if (item.isSpacing()) {
				visitNode((LayoutNode) item);
				previousIsBox = true;
			} else if (item.isBoxItem()) {
				visitSpace((BoxItem) item, index, previousIsBox, allowedBreaks);
				previousIsBox = false;
			} else if (item.isGlueItem()) {
				visitGlue((GlueItem) item, index, allowedBreaks);
				previousIsBox = false;
			} else {
				throw new IllegalArgumentException("Unknown layout item: expecting a box, glue or penalty");
			}

			if (activeCount == 0) {
				if (getLastPenalty() != 0) {
					return advance();
				}
				if (!force) {
					return 0;
				}
				// the last deactivated break was a good one; it replaces a bad one
				if (lastDeactivated != null && lastDeactivated != lastForced) {
					if (lastDeactivated.ratio > 0) {
						lastTooShort = lastDeactivated;
					} else {
						lastTooLong = lastDeactivated;
					}
				}
				if (lastTooShort == null || lastForced.position == lastTooShort.position) {
					lastForced = selectCandidate(lastTooLong);
				} else {
					lastForced = lastTooShort;
					lastRecovered = null;
				}
				index = finishBreak(lastForced, index);
			}
		}

		updateCursors();
		updateCandidates(items.size() - 1);

		int line = findBestIndex();
		for (int i = firstActiveIndex; i < activeListCount; i++) {
			for (LayoutCandidate node = getActiveList(i); node != null; node = node.next) {
				addBreak(node.line, node.demerits);
				commitBreak(node, items, node.line);
			}
		}
		lastBreaks = null;
		return line;
	}

	private int findFirstBox(int startIndex) {
		for (int i = startIndex; i < items.size(); i++) {
			if (items.get_Item(i).isSpacing()) {
				return i;
			}
		}
		return -1;
	}

	private void initialize() {
		runningWidth = 0;
		runningStretch = 0;
		runningShrink = 0;
		lastTooShort = null;
		lastTooLong = null;
		lastDeactivated = null;
		lastRecovered = null;
		firstActiveIndex = 0;
		activeListCount = 0;
		activeCount = 0;
		lastBreaks = new LayoutCandidate[20];
		metricsRecorder.reset();
		reset();
	}

	/** Clears what a subclass keeps across one run; called when a run starts. */
	protected void reset() {
		lastRecovered = null;
	}

	/** Handles a box: its width is added to the running totals. */
	protected void visitNode(LayoutNode node) {
		runningWidth += node.getWidth();
	}

	/** Handles a glue: a break may fall on it after a box; then its sizes join the totals. */
	protected void visitSpace(BoxItem glue, int index, boolean previousIsBox, int allowedBreaks) {
		if (previousIsBox && allowedBreaks != BreakModes.noBreakMode) {
			visitItem(glue, index);
		}
		runningWidth += glue.getWidth();
		runningStretch += glue.getStretch();
		runningShrink += glue.getShrink();
	}

	/** Handles a penalty: a break may fall on it unless it is infinite or not allowed. */
	protected void visitGlue(GlueItem penalty, int index, int allowedBreaks) {
		if (penalty.getPenaltyValue() < GlueItem.INFINITE
				&& (allowedBreaks != BreakModes.noBreakMode || penalty.isForced())
				&& (allowedBreaks != BreakModes.wordBreakMode || !penalty.isFlagged())) {
			visitItem(penalty, index);
		}
	}

	/** The fitness class of an adjustment ratio. */
	protected static int computeFitness(double ratio) {
		if (ratio < -0.5) {
			return 0;
		} else if (ratio <= 0.5) {
			return 1;
		} else if (ratio <= 1) {
			return 2;
		} else {
			return 3;
		}
	}

	/** Tries a legal break at the item against every active candidate. */
	protected void visitItem(LayoutItem item, int index) {
		lastDeactivated = null;
		lastTooLong = null;
		for (int line = firstActiveIndex; line < activeListCount; line++) {
			for (LayoutCandidate node = getActiveList(line); node != null; node = node.next) {
				if (node.position == index) {
					continue;
				}
				boolean[] narrowed = new boolean[1];
				int difference = computeRemaining(node, item, index, node.line, narrowed);
				onLineChanged(index, narrowed[0], difference, node.line);
				if (!allowsBreak(item, activeListCount, difference)) {
					break;
				}
				double ratio = computeRatio(node, difference);
				int shrink = runningShrink - node.totalShrink;
				int stretch = runningStretch - node.totalStretch;
				if (ratio < -1 || item.isForced()) {
					deactivate(line, node);
					lastDeactivated = preferCandidate(lastDeactivated, node);
				}
				int fitness = computeFitness(ratio);
				double demerits = computeCost(node, item, fitness, ratio);
				if (ratio >= -1 && ratio <= threshold) {
					if (demerits <= metricsRecorder.getFontSize(fitness)) {
						metricsRecorder.record(demerits, node, ratio, shrink, stretch, difference, fitness);
						lastTooShort = null;
					}
				}
				if (force && (ratio <= -1 || ratio > threshold)) {
					forceCandidate(node, line, index, difference, ratio, demerits, fitness, shrink, stretch);
				}
			}
			addCandidates(line, index);
		}
	}

	/**
	 * Keeps a break that does not fit as the best too long or too short one, for when nothing fits.
	 */
	private void forceCandidate(LayoutCandidate node, int line, int index, int difference, double ratio,
			double demerits, int fitness, int shrink, int stretch) {
		int[] totals = totalsAfterBreak(index);
		if (ratio <= -1) {
			if (lastTooLong == null || demerits < lastTooLong.demerits) {
				lastTooLong = createCandidate(index, line + 1, fitness, totals[0], totals[1], totals[2], ratio, shrink,
						stretch, difference, demerits, node);
			}
		} else if (lastTooShort == null || demerits <= lastTooShort.demerits) {
			lastTooShort = createCandidate(index, line + 1, fitness, totals[0], totals[1], totals[2], ratio, shrink,
					stretch, difference, demerits, node);
		}
	}

	/**
	 * The running totals with the glues after the break added, as if the break fell just before the
	 * next box.
	 */
	private int[] totalsAfterBreak(int index) {
		int width = runningWidth;
		int stretch = runningStretch;
		int shrink = runningShrink;
		for (int i = index; i < items.size(); i++) {
			LayoutItem item = getItem(i);
			if (item.isSpacing()) {
				break;
			} else if (item.isBoxItem()) {
				width += item.getWidth();
				stretch += ((BoxItem) item).getStretch();
				shrink += ((BoxItem) item).getShrink();
			} else if (item.isForced() && i != index) {
				break;
			}
		}
		return new int[] { width, stretch, shrink };
	}

	/** Turns the recorded best ways to reach the break into active candidates of the next line. */
	private void addCandidates(int line, int index) {
		if (!metricsRecorder.hasRecords()) {
			return;
		}
		int[] totals = totalsAfterBreak(index);
		double minimum = metricsRecorder.getMinDemerits() + fitnessDemerit;
		for (int i = 0; i < FITNESS_CLASSES; i++) {
			if (metricsRecorder.hasRecord(i) && metricsRecorder.getFontSize(i) <= minimum) {
				offerCandidate(line + 1, createCandidateAt(index, line + 1, i, totals[0], totals[1], totals[2]));
			}
		}
		metricsRecorder.reset();
	}

	/**
	 * Called for each active candidate tried at a legal break: the index of the break, whether the
	 * line is narrower there, the free width and the line of the candidate.
	 */
	protected void onLineChanged(int index, boolean narrowed, int difference, int line) {
	}

	/** Called once every element has been handled, before the best breaks are chosen. */
	protected void updateCursors() {
	}

	/** Called once every element has been handled, with the index of the last element. */
	protected void updateCandidates(int end) {
	}

	/** The width left on the line from the candidate to the item; negative when too long. */
	protected int computeRemaining(LayoutCandidate node, LayoutItem item, int index, int line, boolean[] flags) {
		int width = runningWidth - node.totalWidth;
		if (item.isGlueItem()) {
			width += item.getWidth();
		}
		return measureWidth(node.line, index, flags) - width;
	}

	/** True when a line may end at the item. */
	protected boolean allowsBreak(LayoutItem item, int line, int difference) {
		return true;
	}

	/** The adjustment ratio of the line from the candidate with the given free width. */
	protected double computeRatio(LayoutCandidate node, int difference) {
		if (difference > 0) {
			int stretch = runningStretch - node.totalStretch;
			return stretch > 0 ? (double) difference / stretch : maxRatio;
		} else if (difference < 0) {
			int shrink = runningShrink - node.totalShrink;
			return shrink > 0 ? (double) difference / shrink : -maxRatio;
		} else {
			return 0;
		}
	}

	/** The demerits of the chain through the candidate ending with a line at the item. */
	protected double computeCost(LayoutCandidate node, LayoutItem item, int fitness, double ratio) {
		double demerits;
		double f = SystemMath.abs(ratio);
		f = 1 + 100 * f * f * f;
		if (item.isGlueItem()) {
			double penalty = item.getPenaltyValue();
			if (penalty >= 0) {
				f += penalty;
				demerits = f * f;
			} else if (!item.isForced()) {
				demerits = f * f - penalty * penalty;
			} else {
				demerits = f * f;
			}
		} else {
			demerits = f * f;
		}

		if (item.isGlueItem() && ((GlueItem) item).isFlagged()) {
			LayoutItem previousBreak = getItem(node.position);
			if (previousBreak.isGlueItem() && ((GlueItem) previousBreak).isFlagged()) {
				demerits += flaggedDemerit;
				int flaggedCount = 2;
				for (LayoutCandidate prev = node.previous; prev != null && flaggedCount <= maxFlagCount;
						prev = prev.previous) {
					LayoutItem prevItem = getItem(prev.position);
					if (prevItem.isGlueItem() && ((GlueItem) prevItem).isFlagged()) {
						flaggedCount++;
					} else {
						break;
					}
				}
				if (maxFlagCount >= 1 && flaggedCount > maxFlagCount) {
					demerits += StateRecorder.INFINITE_DEMERITS;
				}
			}
		}

		if (SystemMath.abs(fitness - node.fitness) > 1) {
			demerits += fitnessDemerit;
		}
		return demerits + node.demerits;
	}

	/** The better of two candidates: the one further on, or at the same place the cheaper one. */
	protected LayoutCandidate preferCandidate(LayoutCandidate first, LayoutCandidate second) {
		if (first == null || second.position > first.position) {
			return second;
		}
		if (second.position == first.position && second.demerits < first.demerits) {
			return second;
		}
		return first;
	}

	/**
	 * The candidate to go on from when nothing fits and no too short line was kept: the too long
	 * line, or with partOverflowRecovery an empty line after the break before it.
	 */
	protected LayoutCandidate selectCandidate(LayoutCandidate tooLong) {
		if (partOverflowRecovery) {
			if (lastRecovered == null) {
				lastRecovered = tooLong;
			}
			lastTooLong = createCandidate(tooLong.previous.position, tooLong.previous.line + 1, 1, 0, 0, 0, 0, 0, 0,
					0, 0, tooLong.previous);
			return lastTooLong;
		}
		return tooLong;
	}

	/** Makes the candidate the only active one and goes on after the glues that follow it. */
	protected int finishBreak(LayoutCandidate candidate, int index) {
		candidate.demerits = 0;
		offerCandidate(candidate.line, candidate);
		firstActiveIndex = candidate.line;
		activeListCount = firstActiveIndex + 1;
		runningWidth = candidate.totalWidth;
		runningStretch = candidate.totalStretch;
		runningShrink = candidate.totalShrink;
		lastTooShort = null;
		lastTooLong = null;
		// the totals already hold the glues suppressed at the break: skip them
		int restart = candidate.position;
		while (restart + 1 < items.size() && !getItem(restart + 1).isSpacing()) {
			restart++;
		}
		return restart;
	}

	/**
	 * Keeps only the best active candidate and returns its line count.
	 */
	protected int findBestIndex() {
		LayoutCandidate best = null;
		for (int i = firstActiveIndex; i < activeListCount; i++) {
			for (LayoutCandidate node = getActiveList(i); node != null; node = node.next) {
				best = preferCandidate(best, node);
				if (node != best) {
					deactivate(i, node);
				}
			}
		}
		return best.line;
	}

	/** Hands the breaks of the chain ending at the candidate to processCandidate, last first. */
	protected void commitBreak(LayoutCandidate candidate, ResultCollection sequence, int total) {
		LayoutCandidate node = candidate;
		for (int i = candidate.line; i > 0; i--) {
			processCandidate(node, sequence, total);
			node = node.previous;
		}
	}

	/**
	 * A width change pending from an earlier line; when not 0 and nothing is active, the run ends
	 * through advance.
	 */
	public int getLastPenalty() {
		return 0;
	}

	/** Ends a run at a pending width change; only reached when getLastPenalty is not 0. */
	protected int advance() {
		throw new IllegalStateException("No width change is pending");
	}

	public LayoutCandidate createCandidate(int position, int line, int fitness, int totalWidth, int totalStretch,
			int totalShrink, double ratio, int tolerance, int overflow, int adjustment, double demerits,
			LayoutCandidate previous) {
		return new LayoutCandidate(position, line, fitness, totalWidth, totalStretch, totalShrink, ratio, tolerance,
				overflow, adjustment, demerits, previous);
	}

	/** A candidate at a break reached as the recorder holds it for the fitness class. */
	protected LayoutCandidate createCandidateAt(int position, int line, int fitness, int totalWidth,
			int totalStretch, int totalShrink) {
		return createCandidate(position, line, fitness, totalWidth, totalStretch, totalShrink,
				metricsRecorder.getBadness(fitness), metricsRecorder.getBend(fitness),
				metricsRecorder.getItemIndex(fitness), metricsRecorder.getEntryIndex(fitness),
				metricsRecorder.getFontSize(fitness), metricsRecorder.getLink(fitness));
	}

	/** Appends the candidate to the active candidates of the line. */
	public void offerCandidate(int line, LayoutCandidate candidate) {
		int head = line * 2;
		if (head >= lastBreaks.length) {
			LayoutCandidate[] old = lastBreaks;
			lastBreaks = new LayoutCandidate[head + head];
			System.arraycopy(old, 0, lastBreaks, 0, old.length);
		}
		candidate.next = null;
		if (lastBreaks[head + 1] != null) {
			lastBreaks[head + 1].next = candidate;
		} else {
			lastBreaks[head] = candidate;
			activeListCount = line + 1;
		}
		lastBreaks[head + 1] = candidate;
		activeCount++;
	}

	/** Removes the candidate from the active candidates of the line. */
	protected void deactivate(int line, LayoutCandidate candidate) {
		int head = line * 2;
		LayoutCandidate node = getActiveList(line);
		if (node != candidate) {
			LayoutCandidate prev = null;
			while (node != candidate) {
				prev = node;
				node = node.next;
			}
			prev.next = node.next;
			if (prev.next == null) {
				lastBreaks[head + 1] = prev;
			}
		} else {
			lastBreaks[head] = candidate.next;
			if (candidate.next == null) {
				lastBreaks[head + 1] = null;
			}
			while (firstActiveIndex < activeListCount && getActiveList(firstActiveIndex) == null) {
				firstActiveIndex++;
			}
		}
		activeCount--;
	}

	/** The first active candidate of the line; the others follow through next. */
	protected LayoutCandidate getActiveList(int line) {
		return lastBreaks[line * 2];
	}

	/** The best too short break kept so far; null when none. */
	protected LayoutCandidate findCurrentBest() {
		return lastTooShort;
	}
}
