/*
 * Breaks a sequence of layout items into lines on top of LineBreakerBase. It runs a horizontal and
 * a vertical TextRunCursor alongside the base class's active candidate lists, and each
 * BreakCandidate records both cursor positions. The remaining width, the adjustment ratio and the
 * cost all count runs that are still pending in those cursors. When a BreakPenalty is supplied, it
 * provides line widths, preferred break lines and per-line penalties. A candidate that ends on a
 * penalized line is held back by offerCandidate until advance commits it, and every processed
 * candidate is stored as a LayoutSnapshot at the front of the snapshot list.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.fontimport.ItemNode;
import com.aspose.slides.internal.layout.LayoutState.LayoutSnapshot;
import com.aspose.slides.internal.svg4.FoObject;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

public class LineBreaker extends LineBreakerBase {
	private Section section;
	private BreakPenalty hyphenation;
	private HyphenationRules penalties;
	private List<LayoutSnapshot> snapshots = null;
	private TextRunCursor horizontalCursor;
	private TextRunCursor verticalCursor;
	/**
	 * Added to a cost whenever the horizontal cursor is split; the two weights multiply each
	 * cursor's break count in computeCost.
	 */
	private int inlinePenalty = 5000;
	private int horizontalWeight = 10000;
	private int verticalWeight = 10000;
	/**
	 * Range and answer of the last isRangeValid scan; a start of -1 means nothing has been cached
	 * yet.
	 */
	private int cachedStart = -1;
	private int cachedEnd = -1;
	private boolean cachedResult = false;
	/**
	 * When set, a negative remaining width is reported as 0 and overflow is not passed to the
	 * penalties.
	 */
	private boolean strictFit = false;
	private boolean useLookahead = false;
	private int lastPenalty;
	/**
	 * Cheapest candidate that ends on a penalized line, held back until advance commits it.
	 */
	private LayoutCandidate pendingCandidate;
	// kind code of the last glue item seen by visitItem
	private int lastItemType = 9;
	/**
	 * Taken from findCurrentBest when a run of glue of kind 28 or 104 starts; selectCandidate uses
	 * it only once.
	 */
	private LayoutCandidate pendingBreak;

	/**
	 * Adds to the base recording the metrics of both cursors at each slot, which createCandidateAt
	 * reads back; the slot index must lie between 0 and 3.
	 */
	protected static class MetricsRecorder extends StateRecorder {
		private MetricTable[] horizontalMetrics = new MetricTable[4];
		private MetricTable[] verticalMetrics = new MetricTable[4];
		private LineBreaker owner;

		public final MetricTable getHorizontalMetrics(int index) {
			return horizontalMetrics[index];
		}

		public final MetricTable getVerticalMetrics(int index) {
			return verticalMetrics[index];
		}

		public MetricsRecorder(LineBreaker _breaker) {
			owner = _breaker;
		}

		@Override
		public void record(double globalScale, LayoutCandidate candidate, double fontSize, int itemIndex,
				int glueIndex, int index, int boxIndex) {
			super.record(globalScale, candidate, fontSize, itemIndex, glueIndex, index, boxIndex);
			horizontalMetrics[boxIndex] = owner.horizontalCursor.getPosition().getMetrics();
			verticalMetrics[boxIndex] = owner.verticalCursor.getPosition().getMetrics();
		}
	}

	/**
	 * Each cursor is built on a clone of its run info. The recorder must be a MetricsRecorder
	 * because createCandidateAt casts it to that type.
	 */
	public LineBreaker(Section _curSection, BreakPenalty _hyphenation, HyphenationRules _penalties, int _lineIndex,
			int _finalLine, BorderSize _horizontalRunInfo, BorderSize _verticalRunInfo, boolean _clipEnabled, boolean _strictFit,
			boolean _useLookahead) {
		super(_lineIndex, _finalLine, true, _clipEnabled, 0);
		this.section = _curSection;
		this.hyphenation = _hyphenation;
		this.penalties = _penalties;
		this.metricsRecorder = new MetricsRecorder(this);
		this.horizontalCursor = new TextRunCursor((BorderSize) _horizontalRunInfo.clone());
		this.verticalCursor = new TextRunCursor((BorderSize) _verticalRunInfo.clone());
		this.strictFit = _strictFit;
		this.useLookahead = _useLookahead;
	}

	@Override
	protected void reset() {
		super.reset();
		horizontalCursor.reset();
		verticalCursor.reset();
	}

	/**
	 * A pending break wins over the base choice unless the last glue kind was 9. When hyphenation
	 * is present, new candidates at the same position are chained on until the line before the
	 * candidate's line is a preferred break.
	 */
	@Override
	protected LayoutCandidate selectCandidate(LayoutCandidate _bestFit) {
		if (pendingBreak != null && lastItemType != 9) {
			LayoutCandidate _result = pendingBreak;
			pendingBreak = null;
			while (hyphenation != null && !hyphenation.isPreferredBreak(_result.line - 1)) {
				_result = this.createCandidate(_result.position, _result.line + 1, 1, 0, 0, 0, 0.0, 0, 0, 0,
						0.0, _result);
			}
			return _result;
		} else {
			return super.selectCandidate(_bestFit);
		}
	}

	/**
	 * With one side null, the other is returned. Otherwise a candidate whose previous line is a
	 * preferred break beats one whose previous line is not, and ties fall through to the base
	 * rule.
	 */
	@Override
	protected LayoutCandidate preferCandidate(LayoutCandidate _bestFit, LayoutCandidate _candidate) {
		if (_bestFit == null || _candidate == null) {
			return _bestFit == null ? _candidate : _bestFit;
		} else {
			if (hyphenation != null) {
				if (hyphenation.isPreferredBreak(_bestFit.line - 1) && !hyphenation.isPreferredBreak(_candidate.line - 1)) {
					return _bestFit;
				}

				if (hyphenation.isPreferredBreak(_candidate.line - 1) && !hyphenation.isPreferredBreak(_bestFit.line - 1)) {
					return _candidate;
				}
			}

			return super.preferCandidate(_bestFit, _candidate);
		}
	}

	@Override
	public LayoutCandidate createCandidate(int _lineIndex, int _left, int _top, int _right, int _bottom,
                                           int _pos, double _badness, int _bend, int _itemIndex, int _index,
                                           double _fontSize, LayoutCandidate _next) {
		return new BreakCandidate(_lineIndex, _left, _top, _right, _bottom, _pos, this.horizontalCursor.getPosition(),
				this.verticalCursor.getPosition(), _badness, _bend, _itemIndex, _index, _fontSize, _next);
	}

	/**
	 * All of the metrics come from the recorder's slot _count, filled earlier by
	 * MetricsRecorder.record.
	 */
	@Override
	protected LayoutCandidate createCandidateAt(int _left, int _top, int _count, int _accessFlags, int _fieldCode,
			int _width) {
		return new BreakCandidate(_left, _top, _count, _accessFlags, _fieldCode, _width,
				((MetricsRecorder) this.metricsRecorder).getHorizontalMetrics(_count),
				((MetricsRecorder) this.metricsRecorder).getVerticalMetrics(_count),
				metricsRecorder.getBadness(_count), metricsRecorder.getBend(_count),
				metricsRecorder.getItemIndex(_count), metricsRecorder.getEntryIndex(_count),
				metricsRecorder.getFontSize(_count), metricsRecorder.getLink(_count));
	}

	/**
	 * The runs are copied before the line's own list is cleared, because clearing first would
	 * leave nothing to hand over.
	 */
	@Override
	protected void visitNode(LayoutNode _node) {
		super.visitNode(_node);
		LayoutLine line = TypeCasts.cast(_node, LayoutLine.class);
		if (line != null && line.hasBoxes()) {
			// hand the line's runs over to the horizontal cursor
			List<List<ItemNode>> runs = line.getRuns();
			List<List<ItemNode>> copy = new List<List<ItemNode>>();
			copy.addRange(runs);
			runs.clear();
			horizontalCursor.addRuns(copy);
		}
	}

	/**
	 * Glue with infinite penalty is never a break, but kinds 104 and 28 still pass through
	 * visitItem so that a pending break can be set.
	 */
	@Override
	protected void visitGlue(GlueItem _item, int _left, int _width) {
		super.visitGlue(_item, _left, _width);
		if (_item.getPenaltyValue() == GlueItem.INFINITE) {
			int _type = _item.getKind();
			if (_type == 104 || _type == 28) {
				visitItem(_item, _left);
			}
		}
	}

	/**
	 * Walks back from the break index to the candidate's position and restores runs into both
	 * cursors: horizontal runs from lines that have boxes, vertical runs from lines that have
	 * kerns.
	 */
	@Override
	protected int finishBreak(LayoutCandidate _candidate, int _breakIndex) {
		int _result = super.finishBreak(_candidate, _breakIndex);
		horizontalCursor.sync();
		verticalCursor.sync();
		if (horizontalCursor.isActive() || verticalCursor.isActive()) {
			int _i = _breakIndex;
			while (_i >= _candidate.position) {
				LayoutItem _item = getItem(_i);
				if (TypeCasts.isInstance(_item, LayoutLine.class) && ((LayoutLine) _item).hasBoxes()) {
					horizontalCursor.restoreRuns(((LayoutLine) _item).getRuns());
				}

				LayoutLine line = TypeCasts.cast(_item, LayoutLine.class);
				if (line != null && line.hasKerns()) {
					verticalCursor.restoreRuns(line.getVerticalRuns());
				}

				_i--;
			}
		}

		return _result;
	}

	/**
	 * Only the first glue in a row of the same kind captures a break. For kinds 28, 28, 104, the
	 * first 28 and then the 104 each set pendingBreak, while the second 28 does not. Kind 9 ends
	 * such a row.
	 */
	@Override
	protected void visitItem(LayoutItem _item, int _index) {
		if (_item.isGlueItem()) {
			int _type = ((GlueItem) _item).getKind();
			switch (_type) {
				case 9: {
					lastItemType = _type;
					break;
				}

				case 28: {
					if (lastItemType != _type)
						pendingBreak = findCurrentBest();
					lastItemType = _type;
					break;
				}

				case 104: {
					if (lastItemType != _type)
						pendingBreak = findCurrentBest();
					lastItemType = _type;
					break;
				}

				default:
					break;
			}
		}

		super.visitItem(_item, _index);
		horizontalCursor.sync();
		verticalCursor.sync();
	}

	/**
	 * Non-glue items, and every item when no hyphenation is set, allow a break. Glue with a
	 * penalty of 0 or less always allows one, and kind 9 allows one at any penalty. Kinds 28 and
	 * 75, and unlisted kinds, need a finite penalty. Kind 104 also allows a break when the line
	 * before _index is not a preferred break.
	 */
	@Override
	protected boolean allowsBreak(LayoutItem _item, int _index, int _measureFlags) {
		if (_item.isGlueItem() && hyphenation != null) {
			GlueItem _glue = (GlueItem) _item;
			if (_glue.getPenaltyValue() <= 0) {
				return true;
			} else {
				switch (_glue.getKind()) {
					case 9: {
						return true;
					}

					case 28:
					case 75: {
						return _glue.getPenaltyValue() < GlueItem.INFINITE;
					}

					case 104: {
						return _glue.getPenaltyValue() < GlueItem.INFINITE
								|| !hyphenation.isPreferredBreak(_index - 1);
					}

					default: {
						if (_glue.getPenaltyValue() < GlueItem.INFINITE) {
							return true;
						}

						return false;
					}
				}
			}
		} else {
			return true;
		}
	}

	/**
	 * The width used since the best fit is the running width minus its total, plus the item itself
	 * when it is glue. A pending horizontal run is consumed whole if it fits the measure, or if it
	 * can be neither placed nor split, or if fitRun returns 0 or less; otherwise only the fitted
	 * stretch is added. The vertical cursor adds its natural extent plus the fitted width. With a
	 * measure of 100, a use of 80 leaves 20 and a use of 120 leaves -20, which becomes 0 under
	 * strictFit.
	 */
	@Override
	protected int computeRemaining(LayoutCandidate _bestFit, LayoutItem _item, int _index,
			int _unused, boolean[] _force) {
		int _result = runningWidth - ((BreakCandidate) _bestFit).totalWidth;
		if (_item.isGlueItem()) {
			_result += _item.getWidth();
		}

		// runs at most once; each break ends the horizontal step
		while (horizontalCursor.isActive()) {
			horizontalCursor.seek(((BreakCandidate) _bestFit).horizontalPos);
			int _width = horizontalCursor.getCount()
					- ((BreakCandidate) _bestFit).horizontalPos.getConsumed();
			if (_width <= 0) {
				break;
			}

			int _start = _result + horizontalCursor.getExtent().natural;
			if (_start + _width <= measureWidth(_bestFit.line, _index, _force)) {
				_result = _start + _width;
				horizontalCursor.consumeRun();
				break;
			}

			boolean _canPlace = canPlaceHorizontal(horizontalCursor, _bestFit.position, _index);
			if (!_canPlace && !horizontalCursor.canSplit()) {
				_result = _start + _width;
				horizontalCursor.consumeRun();
				break;
			}

			int _stretch = horizontalCursor.fitRun(((BreakCandidate) _bestFit).horizontalPos,
					getLineWidth() - _start, _canPlace);
			if (_stretch <= 0) {
				_result = _start + _width;
				horizontalCursor.consumeRun();
				break;
			}

			_result = _start + _stretch;
			break;
		}

		if (verticalCursor.isActive()) {
			verticalCursor.seek(((BreakCandidate) _bestFit).verticalPos);
			int _width = verticalCursor.getCount()
					- ((BreakCandidate) _bestFit).verticalPos.getConsumed();
			if (_width > 0) {
				_width = getLineWidth() - _result - verticalCursor.getExtent().natural;
				if (_width > 0) {
					_width = verticalCursor.fitRunVertically(((BreakCandidate) _bestFit).verticalPos, _width);
					if (_width > 0) {
						_result += verticalCursor.getExtent().natural + _width;
					}
				}
			}
		}

		_result = measureWidth(_bestFit.line, _index, _force) - _result;
		if (strictFit && _result < 0) {
			return 0;
		} else {
			return _result;
		}
	}

	private boolean canPlaceHorizontal(TextRunCursor _runs, int _leftSubIndex, int _rightSubIndex) {
		if (!isRangeValid(_leftSubIndex, _rightSubIndex)) {
			return false;
		} else {
			return _runs.canBreakInside();
		}
	}

	/**
	 * A cached true stays valid for a later start with the same end, and a cached false stays
	 * valid for a range that covers the cached one. The scan first skips to the first spacing
	 * after _start, which must exist, then stops at a box that follows spacing or at a glue with
	 * finite penalty. The result is true only when it reaches _end without such a stop.
	 */
	private boolean isRangeValid(int _start, int _end) {
		// recompute unless the cached answer still holds for this range
		if (cachedStart == -1 || !(_start >= cachedStart && _end == cachedEnd && cachedResult)
				&& !(_start <= cachedStart && _end >= cachedEnd && !cachedResult)) {
			int index = _start + 1;
			while (!getItem(index).isSpacing()) {
				index++;
			}

			while (index < _end && (!getItem(index).isBoxItem()
					|| !getItem(index - 1).isSpacing())
					&& (!getItem(index).isGlueItem()
							|| getItem(index).getPenaltyValue() >= LayoutItem.INFINITE)) {
				index++;
			}

			cachedStart = _start;
			cachedEnd = _end;
			cachedResult = index == _end;
		}

		return cachedResult;
	}

	/**
	 * A positive gap is divided by the stretch: the running stretch minus the best fit's, plus the
	 * maximum-minus-natural extent of each cursor that still has runs pending. A gap of 20 against
	 * a stretch of 40 gives 0.5. A negative gap uses shrink in the same way, and zero stretch or
	 * shrink yields plus or minus maxRatio.
	 */
	@Override
	protected double computeRatio(LayoutCandidate _bestFit, int _width) {
		BreakCandidate _bc = (BreakCandidate) _bestFit;
		double _result;
		int _stretch;
		int _shrink;
		if (_width > 0) {
			_stretch = runningStretch - _bestFit.totalStretch;
			if (_bc.horizontalPos.getConsumed() < horizontalCursor.getCount()) {
				_stretch += horizontalCursor.getExtent().maximum
						- horizontalCursor.getExtent().natural;
			}

			if (_bc.verticalPos.getConsumed() < verticalCursor.getCount()) {
				_stretch += verticalCursor.getExtent().maximum
						- verticalCursor.getExtent().natural;
			}

			if (_stretch > 0) {
				_result = (double) _width / _stretch;
			} else {
				_result = maxRatio;
			}
		} else if (_width < 0) {
			_shrink = runningShrink - _bestFit.totalShrink;
			if (_bc.horizontalPos.getConsumed() < horizontalCursor.getCount()) {
				_shrink += horizontalCursor.getExtent().natural
						- horizontalCursor.getExtent().minimum;
			}

			if (_bc.verticalPos.getConsumed() < verticalCursor.getCount()) {
				_shrink += verticalCursor.getExtent().natural
						- verticalCursor.getExtent().minimum;
			}

			if (_shrink > 0) {
				_result = (double) _width / _shrink;
			} else {
				_result = -maxRatio;
			}
		} else {
			_result = 0;
		}

		return _result;
	}

	/**
	 * The ratio is capped at 1 in magnitude and turned into 1 + 100·|r|³, so r = 0.5 gives 13.5
	 * and a base cost of 182.25. A non-negative glue penalty is added before squaring, and a
	 * negative penalty on an unforced item subtracts its square. Flagged glue at both ends, a
	 * fitness gap above 1, cursor break counts and a split add further demerits on top of the
	 * candidate's own.
	 */
	@Override
	protected double computeCost(LayoutCandidate _candidate, LayoutItem _item, int _left, double _bottom) {
		double _cost = 0;
		double _ar = SystemMath.abs(_bottom);
		if (_ar > 1) {
			_ar = 1;
		}

		_ar = 1 + 100 * _ar * _ar * _ar;
		if (_item.isGlueItem()) {
			double _penalty = _item.getPenaltyValue();
			if (_penalty >= 0) {
				_ar += _penalty;
				_cost = _ar * _ar;
			} else {
				if (!_item.isForced())
					_cost = _ar * _ar - _penalty * _penalty;
				else
					_cost = _ar * _ar;
			}
		} else {
			_cost = _ar * _ar;
		}

		if (_item.isGlueItem() && ((GlueItem) _item).isFlagged()) {
			LayoutItem _brk = getItem(_candidate.position);
			if (_brk.isGlueItem() && ((GlueItem) _brk).isFlagged()) {
				_cost += flaggedDemerit;
			}
		}

		if (SystemMath.abs(_left - _candidate.fitness) > 1) {
			_cost += fitnessDemerit;
		}

		if (horizontalCursor.isActive()) {
			int _ar2 = horizontalCursor.getBreakCount() * horizontalWeight;
			_cost += _ar2;
			if (horizontalCursor.isSplit()) {
				_cost += inlinePenalty;
			}
		}

		if (verticalCursor.isActive()) {
			int _ar2 = verticalCursor.getBreakCount() * verticalWeight;
			_cost += _ar2;
		}

		_cost += _candidate.demerits;
		return _cost;
	}

	/**
	 * Every candidate in every active list, from the first active one onward, extends a cursor
	 * whose consumed position lags behind that cursor's count.
	 */
	@Override
	protected void updateCursors() {
		int _s = getFirstActiveIndex();
		while (_s < activeListCount) {
			BreakCandidate _candidate = (BreakCandidate) getActiveList(_s);
			while (_candidate != null) {
				if (_candidate.horizontalPos.getConsumed() < horizontalCursor.getCount()) {
					horizontalCursor.extendHorizontal(_candidate, this, getLineWidth());
				}

				if (_candidate.verticalPos.getConsumed() < verticalCursor.getCount()) {
					verticalCursor.extendVertical(_candidate, this, getLineWidth());
				}

				_candidate = (BreakCandidate) _candidate.next;
			}

			_s++;
		}
	}

	public final List<LayoutSnapshot> getSnapshots() {
		return snapshots;
	}

	/**
	 * Inserting at index 0 keeps the list newest first.
	 */
	public final void addSnapshot(LayoutSnapshot _snapshot) {
		if (snapshots == null) {
			snapshots = new List<LayoutSnapshot>();
		}

		snapshots.insertItem(0, _snapshot);
	}

	public final void clearSnapshots() {
		if (snapshots == null || snapshots.size() == 0)
			return;
		snapshots.removeRange(0, snapshots.size());
	}

	@Override
	public void addBreak(int _subIndex, double _metric) {
	}

	/**
	 * Overflow is reported as minus the adjustment. Negative ratios, and ratios up to 1 on lines
	 * before _index, zero the adjustment. Ratios above 1 are clamped to 1, and the overflow is
	 * taken off the adjustment. On the last line, a mode other than 70 zeroes the ratio. The next
	 * start comes from the previous candidate: run index -1 gives run 0, offset 0; an offset at
	 * the last item of a five-item run 2 gives run 3, offset 0; anything else moves the offset on
	 * by one.
	 */
	@Override
	public void processCandidate(LayoutCandidate _candidate, ResultCollection _other, int _index) {
		int _low = _candidate.adjustment;
		if (_low + _candidate.tolerance < 0 && !strictFit && penalties != null) {
			penalties.reportOverflow(_candidate.line - 1, -_low, getSectionBreak());
		}

		boolean _landed = _candidate.line < _index;
		int _blink = _landed ? midLineMode : lastLineMode;
		double _error = _candidate.ratio;
		if (_error < 0.0) {
			_low = 0;
		} else if (_error <= 1.0 && _landed) {
			_low = 0;
		} else if (_error > 1.0) {
			_error = 1.0;
			_low -= _candidate.overflow;
		} else if (_blink != 70) {
			_error = 0.0;
		} else {
			_low = 0;
		}

		BreakCandidate _prev = (BreakCandidate) _candidate.previous;
		int prevLine = _prev.horizontalPos.getRunIndex();
		int _lineChar = _prev.horizontalPos.getOffset();
		if (prevLine == -1) {
			prevLine++;
			_lineChar = 0;
		} else if (horizontalCursor.getRuns(prevLine) != null
				&& _lineChar == horizontalCursor.getRuns(prevLine).size() - 1) {
			prevLine++;
			_lineChar = 0;
		} else {
			_lineChar++;
		}

		int _line = _prev.verticalPos.getRunIndex() + 1;
		BreakCandidate _ln = (BreakCandidate) _candidate;
		addSnapshot(new LayoutSnapshot(section, _candidate.position, prevLine, _lineChar,
				_ln.horizontalPos.getRunIndex(), _ln.horizontalPos.getOffset(), _line,
				_ln.verticalPos.getRunIndex(), _error, _low));
	}

	@Override
	protected int findBestIndex() {
		LayoutCandidate _bestFit = null;
		int _idx = getFirstActiveIndex();
		while (_idx < activeListCount) {
			LayoutCandidate _blink = getActiveList(_idx);
			while (_blink != null) {
				if (!useLookahead || _blink.line <= 1 || _bestFit == null
						|| SystemMath.abs(_bestFit.adjustment) >= _bestFit.tolerance) {
					_bestFit = preferCandidate(_bestFit, _blink);
				}

				if (_blink != _bestFit) {
					deactivate(_idx, _blink);
				}

				_blink = _blink.next;
			}

			_idx++;
		}

		return _bestFit.line;
	}

	public final List<ItemNode> getHorizontalRuns(int _line) {
		return horizontalCursor.getRuns(_line);
	}

	public final List<ItemNode> getVerticalRuns(int _line) {
		return verticalCursor.getRuns(_line);
	}

	/**
	 * Yields the section's FO node only when the section is a LayoutBase, and null otherwise.
	 */
	public final FoObject getSectionBreak() {
		return section instanceof LayoutBase ? ((LayoutBase) section).getFoNode() : null;
	}

	@Override
	protected int measureWidth(int _top, int _bull, boolean[] _brkPtr) {
		int _result;
		if (hyphenation != null) {
			_result = hyphenation.getLineWidth(_top);
		} else {
			_result = super.measureWidth(_top, _bull, _brkPtr);
		}

		return _result;
	}

	@Override
	public int getLastPenalty() {
		return this.lastPenalty;
	}

	/**
	 * Needs a pending candidate; it commits that candidate through line + 1, clears it and
	 * lastBreaks, and returns its line.
	 */
	@Override
	protected int advance() {
		commitBreak(pendingCandidate, items, pendingCandidate.line + 1);
		int _line = pendingCandidate.line;
		pendingCandidate = null;
		lastBreaks = null;
		return _line;
	}

	/**
	 * A candidate goes to the base when it starts at or past the last item, when _ub is 0 or less,
	 * or when the penalty for line _ub - 1 is zero. That last test also stores lastPenalty, which
	 * is forced to 0 for a candidate starting on the last item.
	 */
	@Override
	public void offerCandidate(int _ub, LayoutCandidate _candidate) {
		int _lb = _candidate.position;
		if (_lb >= items.size() - 1 || _ub <= 0
				|| (this.lastPenalty = getPenalty(_ub - 1)) == 0) {
			if (_lb == items.size() - 1) {
				this.lastPenalty = 0;
			}

			super.offerCandidate(_ub, _candidate);
		} else if (pendingCandidate == null
				|| _candidate.demerits < pendingCandidate.demerits) {
			// keep the cheapest candidate that ends on a penalized line
			pendingCandidate = _candidate;
		}
	}

	public final LayoutCandidate getPendingCandidate() {
		return this.pendingCandidate;
	}

	/**
	 * Without hyphenation every line has penalty 0, so offerCandidate then passes each candidate
	 * to the base.
	 */
	private int getPenalty(int _newLowerBound) {
		return hyphenation == null ? 0 : hyphenation.getPenalty(_newLowerBound);
	}
}
