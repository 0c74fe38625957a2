/*
 * Builds and positions the grid lines of one axis as child nodes of a node that fills the
 * available size. Layout happens in two passes. First, onApply creates one GridLine per tick
 * position, minor lines before major ones, and only for the kinds the axis shows; each line is
 * sized as it is created. Then onApplyStyle sets the offsets, either centring each line for radar
 * charts or placing it at its tick position and hiding any line that would sit on the crossing
 * axis line. The two lists hold the same nodes as the children and drive the offset pass.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class GridLineGroup extends SceneNode {
    private AxisElementBase axis;
    private List<GridLine> majorLines;
    private List<GridLine> minorLines;

    GridLineGroup(AxisElementBase axis) {
        this.axis = axis;
        minorLines = new List<GridLine>();
        majorLines = new List<GridLine>();
    }

    @Override
    protected void onApply(PointF availableSize) {
        this.setWidth(availableSize.getWidth());
        this.setHeight(availableSize.getHeight());
        if (axis.getAxisRenderer().getAxis().getShowMinorGridLines()) {
            float[] positions = com.aspose.slides.internal.markup.ExceptionLogger.copyArray(axis.getMinorTickPositions());
            for (int i = 0; i < positions.length; i++) {
                GridLine gridLine = new GridLine(axis, false, positions[i]);
                minorLines.addItem(gridLine);
                // The line becomes a child before applyState, which sizes it against the group's
                // full available size.
                addChild(gridLine);
                gridLine.applyState(availableSize);
            }
        }

        if (axis.getAxisRenderer().getAxis().getShowMajorGridLines()) {
            float[] positions = com.aspose.slides.internal.markup.ExceptionLogger.copyArray(axis.getMajorTickPositions());
            for (int i = 0; i < positions.length; i++) {
                GridLine gridLine = new GridLine(axis, true, positions[i]);
                majorLines.addItem(gridLine);
                addChild(gridLine);
                gridLine.applyState(availableSize);
            }
        }

    }

    @Override
    protected void onApplyStyle(PointF availableSize) {
        // As in GridLine, the chart type comes from the axis's first series, so at least one
        // series is needed.
        if (ChartTypeCharacterizer.isChartTypeRadar(axis.series.get_Item(0).getSeries().getType()))
            resetFlags();
        else
            collectTree();
    }

    // Centres every grid line in this node (radar charts).
    private void resetFlags() {
        Iterator minorIterator = minorLines.iterator();
        try {
            while (minorIterator.hasNext()) {
                GridLine gridLine = (GridLine) minorIterator.next();
                // Centring uses the size each line gave itself in onApply. Example: a group of 200
                // by 200 and position 50 give a 100 by 100 line at offset (50, 50).
                gridLine.setOffsetX((getWidth2() / 2.0f) - (gridLine.getWidth2() / 2.0f));
                gridLine.setOffsetY((getHeight2() / 2.0f) - (gridLine.getHeight2() / 2.0f));
                gridLine.markUpdated();
            }
        } finally {
            // The iterator is disposed only if it implements IDisposable, and this happens in
            // finally so it runs even when the loop throws.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(minorIterator, IDisposable.class)) {
                ((IDisposable) minorIterator).dispose();
            }
        }

        Iterator majorIterator = majorLines.iterator();
        try {
            while (majorIterator.hasNext()) {
                GridLine gridLine = (GridLine) majorIterator.next();
                gridLine.setOffsetX((getWidth2() / 2.0f) - (gridLine.getWidth2() / 2.0f));
                gridLine.setOffsetY((getHeight2() / 2.0f) - (gridLine.getHeight2() / 2.0f));
                gridLine.markUpdated();
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(majorIterator, IDisposable.class)) {
                ((IDisposable) majorIterator).dispose();
            }
        }

    }

    private void collectTree() {
        Iterator minorIterator = minorLines.iterator();
        try {
            while (minorIterator.hasNext()) {
                GridLine gridLine = (GridLine) minorIterator.next();
                // For the four layouter types checked in isEffectivelyVisible, a line is offset in
                // Y by its position; otherwise it is offset in X. Example: position 40 gives
                // offset (0, 40) or (40, 0).
                gridLine.setOffsetX(isEffectivelyVisible() ? 0 : gridLine.resetFlags());
                gridLine.setOffsetY(isEffectivelyVisible() ? gridLine.resetFlags() : 0);
                gridLine.markUpdated();
                // The overlap check runs after the offset is set, because it compares the new
                // offset.
                hideOverlappingLines(gridLine);
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(minorIterator, IDisposable.class)) {
                ((IDisposable) minorIterator).dispose();
            }
        }

        Iterator majorIterator = majorLines.iterator();
        try {
            while (majorIterator.hasNext()) {
                GridLine gridLine = (GridLine) majorIterator.next();
                gridLine.setOffsetX(isEffectivelyVisible() ? 0 : gridLine.resetFlags());
                gridLine.setOffsetY(isEffectivelyVisible() ? gridLine.resetFlags() : 0);
                gridLine.markUpdated();
                hideOverlappingLines(gridLine);
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(majorIterator, IDisposable.class)) {
                ((IDisposable) majorIterator).dispose();
            }
        }

    }

    // Hides a grid line that lies on the crossing axis line.
    private void hideOverlappingLines(GridLine gridLine) {
        // A grid line is hidden only when the crossing axis is visible and its line has a fill;
        // otherwise every grid line stays visible.
        boolean canHide =
                axis.getCrossAxis().isVisible() && axis.getCrossAxis().getAxisRenderer().getAxis().getFormat().getLine().getFillFormat().getFillType() != FillType.NoFill;
        if (canHide) {
            // Offsets are compared with the cross point by exact float equality, so a line only
            // slightly off the cross point stays visible.
            if (isEffectivelyVisible() && gridLine.getOffsetY() == axis.getCrossPoint()) {
                gridLine.setVisible(false);
            }

            if (!isEffectivelyVisible() && gridLine.getOffsetX() == axis.getCrossPoint()) {
                gridLine.setVisible(false);
            }
        }

    }

    private boolean isEffectivelyVisible() {
        // Returns true when the axis is an instance of any of these four layouter classes; the
        // result decides whether offsets and the overlap test use Y or X.
        return com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(axis, ClusteredBarLayouter.class)
                || com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(axis, ChartAxisLayout.class)
                || com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(axis, LogAxisLayouter.class)
                || com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(axis, ValueAxisLayouter.class);
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    void onDetach() {
        // Detach is passed to every child, which includes each grid line added in onApply.
        for (SceneNode child : getChildrenArray()) {
            child.onDetach();
        }

    }


}
