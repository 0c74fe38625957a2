/*
 * Gathers, for one Section, the enclosing containers that line breaking needs, and picks the list
 * of float anchors (Columns) that its lines should take. The constructor walks up the parent chain
 * once and caches the nearest TableRowLayout, BitmapSource, Metric and Segment, plus whether any
 * FloatInfo ancestor exists; the accessors then only read these cached values. getLines picks its
 * list by priority: an explicitly set breaks list, then the ColumnRegistry entry for the root row,
 * then the Metric's columns, then the Segment's visible columns. setBreaks must run before
 * getLines for its list to win.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.bitmapio.BitmapSource;
import com.aspose.slides.internal.codegen.Column;
import com.aspose.slides.internal.codegen.FloatInfo;
import com.aspose.slides.internal.layout2.TableRowLayout;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class LineContext {
    private Section frame;
	public final Section getFrame() {
		return this.frame;
	}

    private List<Column> breaks = null;
	public final List<Column> getBreaks() {
		return this.breaks;
	}
	public final void setBreaks(List<Column> value) {
		this.breaks = value;
	}

    private com.aspose.slides.internal.bitmapio.BitmapSource runs = null;
	public final BitmapSource getRuns() {
		return this.runs;
	}

    private com.aspose.slides.internal.layout2.TableRowLayout root = null;
	public final TableRowLayout getRoot() {
		return this.root;
	}

    private Metric lastValue = null;
	public final Metric getLastValue() {
		return this.lastValue;
	}

    private Segment segment;
    private boolean hasSegment = false;
	public final boolean isSegmentPresent() {
		return this.hasSegment;
	}

	/** The frame state the lines are being broken in; null before the first break. */
	private FrameState state = null;
	public final FrameState getState() {
		return this.state;
	}
	public final void setState(FrameState value) {
		this.state = value;
	}

	/**
	 * The float anchors whose floats the lines of this context are to take (see getLines); a line
	 * skips those another line already took (their owner is cleared then).
	 */
	public final List<Column> getPendingBreaks() {
		return getLines();
	}

	// Records which source the last call to getLines took its list from.
	private int sourceKind = 0;

    /**
     * The lookups run only here, so a later change to the frame's parent chain is not seen by the
     * cached fields. findRootContainer and findRunOwner test the frame itself first, while the
     * other three lookups start at its parent.
     */
    public LineContext(Section frame) {
        this.frame = frame;
        this.root = findRootContainer(this.frame);
        this.runs = findRunOwner(this.frame);

        this.lastValue = findLastValue(this.frame);
        this.segment = findSegment(this.frame);

        // Only the presence of a FloatInfo ancestor is kept. In LineLayouter.layoutLines it makes
        // the fit limit the container width instead of the requested width.
        FloatInfo info = findFloatInfo(this.frame);
        this.hasSegment = info != null;
    }

	/**
	 * LineLayouter uses this width both for the line slot and, when a FloatInfo ancestor exists,
	 * as the fit limit for floats.
	 */
	public final int getWidthLimit() {
		return frame.getContainer().getMetrics().getBounds().getWidth();
	}

    /**
     * If the frame is itself a TableRowLayout, it is returned. The result is null once the chain
     * ends without a match.
     */
    private TableRowLayout findRootContainer(Section section) {
        if (section == null) {
            return null;
        }
        TableRowLayout row = TypeCasts.cast(section, TableRowLayout.class);
        if (row != null) {
            return row;
        }
        return findRootContainer(section.getParent());
    }

    /**
     * Does the same upward search as findRootContainer, but for a BitmapSource; being static, it
     * needs no instance.
     */
    public static BitmapSource findRunOwner(Section section) {
        if (section == null) {
            return null;
        }
        BitmapSource source = TypeCasts.cast(section, BitmapSource.class);
        if (source != null) {
            return source;
        }
        return findRunOwner(section.getParent());
    }

    /**
     * The search stops with null at the first Segment ancestor, so only a Metric below the nearest
     * Segment is found. For frame -> Segment -> Metric the result is null; for frame -> Metric ->
     * Segment it is the Metric.
     */
    private Metric findLastValue(Section section) {
        Section parent = section.getParent();
        if (parent == null) {
            return null;
        }
        if (TypeCasts.isInstance2(parent, Segment.class)) {
            return null;
        }
        if (TypeCasts.isInstance2(parent, Metric.class)) {
            return TypeCasts.cast(parent, Metric.class);
        }
        return findLastValue(parent);
    }

    private FloatInfo findFloatInfo(Section section) {
        Section parent = section.getParent();
        if (parent == null) {
            return null;
        }
        if (TypeCasts.isInstance2(parent, FloatInfo.class)) {
            return TypeCasts.cast(parent, FloatInfo.class);
        }
        return findFloatInfo(parent);
    }

    /**
     * Unlike findLastValue, this search passes through Metric ancestors to reach the nearest
     * Segment.
     */
    private Segment findSegment(Section section) {
        Section parent = section.getParent();
        if (parent == null) {
            return null;
        }
        if (TypeCasts.isInstance2(parent, Segment.class)) {
            return TypeCasts.cast(parent, Segment.class);
        }
        return findSegment(parent);
    }

	/**
	 * Returns null when no Metric was found, including when a Segment ancestor came first.
	 */
	public final List<Column> getBreakList() {
		if (this.lastValue == null) {
			return null;
		}
		return this.lastValue.getColumns();
	}

	public final List<Column> getSegmentBreaks() {
		return getSegmentList(false);
	}

	/**
	 * With all false, a hidden segment yields null. getSegmentBreaks passes false, so getLines
	 * never takes columns from a hidden segment.
	 */
	public final List<Column> getSegmentList(boolean all) {
		if (this.segment != null) {
			if (all || !this.segment.isHidden()) {
				return this.segment.getColumns();
			}
		}
		return null;
	}

    /**
     * Each fallback runs only while lines is still null, so a non-null but empty list stops the
     * search. sourceKind ends as 1 for breaks, 3 for the registry, 4 for the Metric, 2 for the
     * Segment, or 0 when every source gives null. Example: breaks null, registry disabled, Metric
     * with columns: the Metric's list is returned and sourceKind is 4.
     */
    public final List<Column> getLines() {
        List<Column> lines = null;
        this.sourceKind = 0;

        if (this.breaks != null) {
            lines = this.breaks;
            this.sourceKind = 1;
        } else if (this.root != null && !com.aspose.slides.internal.codegen.ColumnRegistry.getInstance().isDisabled()) {
            lines = com.aspose.slides.internal.codegen.ColumnRegistry.getInstance().getColumns(this.root);
            if (lines != null) {
                this.sourceKind = 3;
            }
        }

        if (lines == null) {
            lines = getBreakList();
            if (lines != null) {
                this.sourceKind = 4;
            }
        }

        if (lines == null) {
            lines = getSegmentBreaks();
            if (lines != null) {
                this.sourceKind = 2;
            }
        }

        return lines;
    }
}
