package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.fontimport.ItemNode;

/**
 * Follows the runs (element lists, such as footnote bodies) that the boxes of a sequence carry
 * while LineBreaker breaks it into parts: which runs are known, how much of them the parts placed
 * so far hold, and how much of the rest still fits into a part. The runs of a part go after its
 * content, below a separator of the given extent; runs that do not fit are deferred to the
 * following parts, and a run may be split at a legal break of its own.
 */
public class TextRunCursor {
	/** The extent of the separator that comes before the runs of a part. */
	public static final class Extent {
		public final int natural;
		public final int minimum;
		public final int maximum;

		public Extent(BorderSize size) {
			this.natural = size.getOptimum();
			this.minimum = size.getMinimum();
			this.maximum = size.getMaximum();
		}
	}

	private final Extent extent;
	private List<List<ItemNode>> runs = new List<List<ItemNode>>();
	/** The length of the runs 0 to i together, for each i. */
	private List<Integer> lengths = new List<Integer>();
	private int total;
	private boolean active;
	private boolean hasNewRuns;
	private int firstNewRun;
	private int runIndex;
	private int offset;
	private int consumed;

	public TextRunCursor(BorderSize separator) {
		this.extent = new Extent(separator);
		reset();
	}

	/** Forgets all runs; called when a breaking run starts. */
	public void reset() {
		runs = new List<List<ItemNode>>();
		lengths = new List<Integer>();
		total = 0;
		active = false;
		hasNewRuns = false;
		firstNewRun = 0;
		runIndex = 0;
		offset = -1;
		consumed = 0;
	}

	public Extent getExtent() {
		return extent;
	}

	/** True while runs are known that the parts may have to hold. */
	public boolean isActive() {
		return active;
	}

	/** The length of all known runs. */
	public int getCount() {
		return total;
	}

	/** The run with the given index; null when there is none. */
	public List<ItemNode> getRuns(int index) {
		return index >= 0 && index < runs.size() ? runs.get_Item(index) : null;
	}

	/** Where the cursor stands now. */
	public MetricTable getPosition() {
		return new MetricTable(consumed, runIndex, offset);
	}

	/** Moves the cursor to the given position (the one a break candidate kept). */
	public void seek(MetricTable position) {
		consumed = position.getConsumed();
		runIndex = position.getRunIndex();
		offset = position.getOffset();
	}

	/** Adds the runs a box of the sequence carries; they are new until the next sync. */
	public void addRuns(List<List<ItemNode>> newRuns) {
		if (newRuns == null || newRuns.size() == 0) {
			return;
		}
		active = true;
		if (!hasNewRuns) {
			hasNewRuns = true;
			firstNewRun = runs.size();
		}
		for (int i = 0; i < newRuns.size(); i++) {
			List<ItemNode> run = newRuns.get_Item(i);
			int length = 0;
			for (int j = 0; j < run.size(); j++) {
				LayoutElement element = run.get_Item(j).getElement();
				if (element != null && (element.isSpacing() || element.isBoxItem())) {
					length += ((LayoutItem) element).getWidth();
				}
			}
			runs.addItem(run);
			int previous = lengths.size() == 0 ? 0 : lengths.get_Item(lengths.size() - 1);
			lengths.addItem(previous + length);
			total += length;
		}
	}

	/** Removes again the last runs, as many as given, when the breaking goes back before their box. */
	public void restoreRuns(List<List<ItemNode>> removed) {
		if (removed == null) {
			return;
		}
		for (int i = 0; i < removed.size() && runs.size() > 0; i++) {
			runs.removeAt(runs.size() - 1);
			lengths.removeAt(lengths.size() - 1);
		}
		total = lengths.size() == 0 ? 0 : lengths.get_Item(lengths.size() - 1);
		if (runs.size() == 0) {
			active = false;
		}
	}

	/** Ends the handling of one legal break: the runs added so far are no longer new. */
	public void sync() {
		hasNewRuns = false;
	}

	/** True when runs were added since the last legal break. */
	public boolean canSplit() {
		return hasNewRuns;
	}

	/** Places every run that is left (from the position last sought). */
	public void consumeRun() {
		consumed = total;
		runIndex = runs.size() - 1;
		offset = runs.size() == 0 ? -1 : runs.get_Item(runIndex).size() - 1;
	}

	/**
	 * True when the part ending at the position last sought defers runs: old runs before the new
	 * ones are not all placed, or not all runs are.
	 */
	public boolean canBreakInside() {
		List<ItemNode> run = getRuns(runIndex);
		return hasNewRuns && firstNewRun != 0
				&& (runIndex < firstNewRun - 1 || (run != null && offset < run.size() - 1))
				|| consumed < total;
	}

	/** The number of runs deferred past the run the cursor stands in. */
	public int getBreakCount() {
		return runIndex < runs.size() - 1 ? runs.size() - 1 - runIndex : 0;
	}

	/** True when the run the cursor stands in is split: part of it waits for the next part. */
	public boolean isSplit() {
		List<ItemNode> run = getRuns(runIndex);
		return run != null && offset < run.size() - 1;
	}

	/**
	 * The length of runs that fits into the available length after the position, splitting the
	 * last run at a legal break; 0 when not even the smallest piece fits. canDeferOld allows the
	 * runs placed before the new ones to be split or deferred too. The cursor moves behind what
	 * fits.
	 */
	public int fitRun(MetricTable position, int available, boolean canDeferOld) {
		int split = findSplit(position.getRunIndex(), position.getOffset(), position.getConsumed(), available,
				canDeferOld);
		if (split > 0) {
			consumed = position.getConsumed() + split;
		}
		return split;
	}

	/**
	 * The length of vertical runs that fits into the available length after the position; the runs
	 * may be split or deferred freely.
	 */
	public int fitRunVertically(MetricTable position, int available) {
		return fitRun(position, available, true);
	}

	private int findSplit(int previousRun, int previousOffset, int previousLength, int available,
			boolean canDeferOld) {
		if (available <= 0 || runs.size() == 0) {
			return 0;
		}
		int splitLength = 0;
		boolean somethingAdded = false;
		int listIndex = previousRun < 0 ? 0 : previousRun;
		int elementIndex = previousOffset;
		// move past the element placed last
		if (elementIndex >= runs.get_Item(listIndex).size() - 1) {
			listIndex++;
			elementIndex = 0;
		} else {
			elementIndex++;
		}
		if (listIndex >= runs.size()) {
			return 0;
		}
		// whole runs first
		if (runs.size() - 1 > listIndex) {
			// the old runs before the new ones can be neither split nor deferred
			if (!canDeferOld && hasNewRuns && firstNewRun > 0) {
				splitLength = lengths.get_Item(firstNewRun - 1) - previousLength;
				listIndex = firstNewRun;
				elementIndex = 0;
			}
			while (listIndex < runs.size() - 1 && lengths.get_Item(listIndex) - previousLength <= available) {
				splitLength = lengths.get_Item(listIndex) - previousLength;
				somethingAdded = true;
				listIndex++;
				elementIndex = 0;
			}
		}
		// then a piece of the next run, ending at one of its legal breaks
		List<ItemNode> run = runs.get_Item(listIndex);
		int cursor = elementIndex;
		int previousSplit = 0;
		int previousIndex = -1;
		int index = -1;
		while (!(somethingAdded && splitLength > available)) {
			if (!somethingAdded) {
				somethingAdded = true;
			} else {
				previousSplit = splitLength;
				previousIndex = index;
			}
			if (cursor >= run.size()) {
				break;
			}
			boolean boxPreceding = false;
			while (cursor < run.size()) {
				LayoutElement element = run.get_Item(cursor++).getElement();
				if (element == null) {
					continue;
				}
				if (element.isSpacing()) {
					splitLength += ((LayoutItem) element).getWidth();
					boxPreceding = true;
				} else if (element.isBoxItem()) {
					if (boxPreceding) {
						index = cursor - 1;
						break;
					}
					splitLength += ((LayoutItem) element).getWidth();
				} else if (element.isGlueItem() && ((LayoutItem) element).getPenaltyValue() < LayoutItem.INFINITE) {
					index = cursor - 1;
					break;
				}
			}
		}
		if (previousSplit > 0) {
			runIndex = previousIndex != -1 ? listIndex : listIndex - 1;
			offset = previousIndex != -1 ? previousIndex : runs.get_Item(runIndex).size() - 1;
			return previousSplit;
		}
		return 0;
	}

	/**
	 * Adds the parts that the runs left after the candidate need: each further part holds as much
	 * of them as the line width allows, and the last part becomes the only active candidate of the
	 * breaker in place of the given one.
	 */
	public void extendHorizontal(BreakCandidate candidate, LineBreaker breaker, int lineWidth) {
		extend(candidate, candidate.horizontalPos, breaker, lineWidth);
	}

	/** As extendHorizontal, for the vertical runs. */
	public void extendVertical(BreakCandidate candidate, LineBreaker breaker, int lineWidth) {
		extend(candidate, candidate.verticalPos, breaker, lineWidth);
	}

	private void extend(BreakCandidate last, MetricTable start, LineBreaker breaker, int lineWidth) {
		seek(start);
		int available = lineWidth;
		LineBreakerBase.LayoutCandidate previous = last;
		int previousConsumed = start.getConsumed();
		while (consumed < total) {
			if (runIndex < 0 || (offset >= runs.get_Item(runIndex).size() - 1 && lengths.get_Item(runIndex) <= consumed)) {
				// the run the cursor stands in is placed: go on with the next one
				runIndex++;
				offset = -1;
				continue;
			}
			int runEnd = lengths.get_Item(runIndex);
			int split;
			if (runEnd - consumed <= available) {
				available -= runEnd - consumed;
				consumed = runEnd;
				offset = runs.get_Item(runIndex).size() - 1;
			} else if ((split = findSplit(runIndex, offset, consumed, available, true)) > 0) {
				available -= split;
				consumed += split;
			} else if (available == lineWidth) {
				// not even the smallest piece fits into an empty part: the rest of the run overflows it
				available = 0;
				consumed = runEnd;
				offset = runs.get_Item(runIndex).size() - 1;
			} else {
				// nothing more fits: the part ends here and the next one starts
				LineBreakerBase.LayoutCandidate node = breaker.createCandidate(last.position, previous.line + 1, 1,
						consumed - previousConsumed, 0, 0, 0, 0, 0, 0, 0, previous);
				breaker.offerCandidate(node.line, node);
				breaker.deactivate(previous.line, previous);
				previous = node;
				previousConsumed = consumed;
				available = lineWidth;
			}
		}
		LineBreakerBase.LayoutCandidate node = breaker.createCandidate(last.position, previous.line + 1, 1,
				total - previousConsumed, 0, 0, 0, 0, 0, 0, 0, previous);
		breaker.offerCandidate(node.line, node);
		breaker.deactivate(previous.line, previous);
	}
}
