/*
 * Static checks over lists of ItemNode, each wrapping a LayoutElement. fitsWithin scans forward or
 * backward and adds widths until they reach a measure. As it scans, it raises the penalties of the
 * glue and kern items it passes to the infinite value, so the list is changed whatever the answer.
 * The other helpers sum spacing and box widths, test whether a first node or its first child is
 * forced, test for a finite-penalty glue or kern, and search backward for the nearest glue with a
 * finite penalty.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fontimport.ItemNode;
import com.aspose.slides.internal.fontimport.ListCursor;
import com.aspose.slides.internal.linebreak.LineBreaks;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class LayoutChecks {

	public static boolean canFitForward(List<ItemNode> _source, int _measureUnit) {
		return fitsWithin(_source, _measureUnit, false);
	}

	public static boolean canFitBackward(List<ItemNode> _source, int _measureUnit) {
		return fitsWithin(_source, _measureUnit, true);
	}

	/**
	 * Reaching the measure exactly already fails: widths 30 and 40 against a measure of 70 return
	 * false at the second item. Changes made before an early return stay in the list.
	 */
	private static boolean fitsWithin(List<ItemNode> _source, int _measureUnit, boolean _reverse) {
		int _width = 0;
		ListCursor _c = new ListCursor<ItemNode>(_source, _reverse ? _source.size() : 0);
		while (_reverse ? _c.hasPrevious() : _c.hasNext()) {
			LayoutElement _elem;
			if (_reverse) {
				_elem = ((ItemNode) _c.previous()).getElement();
			} else {
				_elem = ((ItemNode) _c.next()).getElement();
			}

			if (_elem.isGlueItem()) {
				if (((GlueItem) _elem).getPenaltyValue() < GlueItem.INFINITE) {
					// The glue is replaced with a copy that keeps its width, flag, tag and mark
					// but carries an infinite penalty.
					_c.set(new GlueItem(((GlueItem) _elem).getWidth(),
							GlueItem.INFINITE, ((GlueItem) _elem).isFlagged(),
							((GlueItem) _elem).getTag(),
							((GlueItem) _elem).isMarked()));
				}
			} else if (_elem.isBoxItem()) {
				_width += ((BoxItem) _elem).getWidth();
				// When scanning forward, the cursor steps back over the box so the element before
				// it can be read, then steps ahead again at the end so the scan resumes after the
				// box.
				if (!_reverse) {
					_c.previous();
				}

				// look at the element before the box; spacing there gets an infinite glue item
				if (_c.hasPrevious()) {
					LayoutElement _el = ((ItemNode) _c.previous()).getElement();
					_c.next();
					if (_el.isSpacing()) {
						_c.add(new GlueItem(0, GlueItem.INFINITE, false, null, false));
					}
				}

				if (!_reverse) {
					_c.next();
				}
			} else if (_elem.isSpecial()) {
				// A kern's penalty level is changed in place; a border segment counts its style's
				// optimum width.
				if (TypeCasts.isInstance(_elem, KernItem.class)) {
					KernItem _ki = (KernItem) _elem;
					if (_ki.getPenaltyLevel() < GlueItem.INFINITE) {
						_ki.setPenaltyLevel(GlueItem.INFINITE);
					}
				} else if (TypeCasts.isInstance(_elem, BorderSegment.class)) {
					_width += ((BorderSegment) _elem).getStyle().getOptimum();
				}
			} else {
				_width += ((LayoutItem) _elem).getWidth();
			}

			if (_width >= _measureUnit) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Counts from _start. Only _end - _start + 1 nodes are read, and only spacing and box widths
	 * count. A count of 0 or less reads on to the end of the list.
	 */
	public static int sumWidth(List<ItemNode> _items, int _start, int _end) {
		ListCursor _c = new ListCursor<ItemNode>(_items, _start);
		int _i = _end - _start + 1;
		int _total = 0;
		while (_c.hasNext()) {
			LayoutElement _elem = ((ItemNode) _c.next()).getElement();
			if (_elem.isSpacing()) {
				_total += ((LayoutItem) _elem).getWidth();
			} else if (_elem.isBoxItem()) {
				_total += ((LayoutItem) _elem).getWidth();
			}

			// Every node read uses up one of the count, even one that adds no width: start 2 and
			// end 4 read three nodes.
			_i--;
			if (_i == 0) {
				break;
			}
		}

		return _total;
	}

	/**
	 * For an empty list the end is -1 and the count is 0, so the scan reads to the end of an empty
	 * list and returns 0.
	 */
	public static int sumAll(List<ItemNode> _items) {
		return sumWidth(_items, 0, _items.size() - 1);
	}

	public static boolean firstItemAllowsBreak(List<ItemNode> _source) {
		ItemNode _elem = LineBreaks.lastOf(_source);
		if (_elem.isLeaf()) {
			return _elem.getElement().isForced();
		} else {
			return _elem.getChildren().get_Item(0).getElement().isForced();
		}
	}

	public static boolean listStartsBreakable(List<ItemNode> _items) {
		if (_items.size() == 0) {
			return false;
		}

		ItemNode _item = _items.get_Item(0);
		if (_item.isLeaf()) {
			return _item.getElement().isForced();
		} else {
			return _item.getChildren().get_Item(0).getElement().isForced();
		}
	}

	public static boolean startsShrinkable(List<ItemNode> _items) {
		LayoutElement _item = LineBreaks.lastOf(_items).getElement();
		if (_item.isGlueItem()
				&& ((GlueItem) _item).getPenaltyValue() < LayoutItem.INFINITE) {
			return true;
		} else if (TypeCasts.isInstance(_item, KernItem.class)
				&& ((KernItem) _item).getPenaltyLevel() < LayoutItem.INFINITE) {
			return true;
		}

		return false;
	}

	/**
	 * Returns the index of the nearest glue before _index that has a finite penalty, or -1 when
	 * there is none, as for an _index of 0.
	 */
	public static int findPreviousBreak(List<ItemNode> _source, int _index) {
		int _i = _index - 1;
		while (_i >= 0) {
			LayoutElement _item = _source.get_Item(_i).getElement();
			if (_item.isGlueItem()
					&& ((GlueItem) _item).getPenaltyValue() < LayoutItem.INFINITE) {
				return _i;
			}

			_i--;
		}

		return _i;
	}
}
