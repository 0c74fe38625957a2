/*
 * Holds the mutable settings of one drawn element: a dash offset, start, end and control points,
 * an index and segment index, visibility and closed flags, a point count, four arrow elements and
 * a join style. Apart from the constructor, every member is a plain getter or setter with no
 * validation, so callers own consistency between fields. The constructor stamps each instance with
 * a hash taken from a freshly generated GUID, so separately built instances will almost always
 * carry different stateHash values.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.internal.odf.ExtensionListElement2;
import com.aspose.slides.internal.odf.GapWidthParser;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.SystemMath;

class DrawingState extends AdjustmentBase
{
    private double dashOffset;

    public final double getDashOffset()
    {
        return dashOffset;
    }

    public final void setDashOffset(double value)
    {
        dashOffset = value;
    }

    private ElementBase2 startPoint;

    public final ElementBase2 getStartPoint()
    {
        return startPoint;
    }

    public final void setStartPoint(ElementBase2 value)
    {
        startPoint = value;
    }

    private ElementBase2 endPoint;

    public final ElementBase2 getEndPoint()
    {
        return endPoint;
    }

    public final void setEndPoint(ElementBase2 value)
    {
        endPoint = value;
    }

    private ElementBase2 controlPoint;

    public final ElementBase2 getControlPoint()
    {
        return controlPoint;
    }

    public final void setControlPoint(ElementBase2 value)
    {
        controlPoint = value;
    }

    /**
     * Starts at -1 rather than 0, so a state whose index was never assigned can be told apart from
     * one placed at position 0.
     */
    private int index = -1;

    public final int getIndex()
    {
        return index;
    }

    public final void setIndex(int value)
    {
        index = value;
    }

    /**
     * New states are visible and open by default; only explicit setter calls change this.
     */
    private boolean visible = true;

    public final boolean isVisible()
    {
        return visible;
    }

    public final void setVisible(boolean value)
    {
        visible = value;
    }

    private boolean closed = false;

    public final boolean isClosed()
    {
        return closed;
    }

    public final void setClosed(boolean value)
    {
        closed = value;
    }

    /**
     * Like index, -1 until a caller assigns a segment.
     */
    private int segmentIndex = -1;

    public final int getSegmentIndex()
    {
        return segmentIndex;
    }

    public final void setSegmentIndex(int value)
    {
        segmentIndex = value;
    }

    /**
     * Not derived from the other fields: it is set once from a GUID in the constructor and changes
     * only through setStateHash, so two states with identical settings still differ here.
     */
    private int stateHash;

    public final int getStateHash()
    {
        return stateHash;
    }

    public final void setStateHash(int value)
    {
        stateHash = value;
    }

    private int pointCount;

    public final int getPointCount()
    {
        return pointCount;
    }

    public final void setPointCount(int value)
    {
        pointCount = value;
    }

    /**
     * Takes the string hash of a new random GUID and passes it through SystemMath.abs, giving a
     * per-instance value that does not depend on any field.
     */
    private int computeHashCode()
    {
        return SystemMath.abs(Guid.newGuid().toString().hashCode());
    }

    /**
     * The hash is assigned here, before any setter runs, so it never reflects the values later
     * stored in the state.
     */
    public DrawingState()
    {
        stateHash = computeHashCode();
    }

    private ExtensionListElement2 startArrow;

    public final ExtensionListElement2 getStartArrow()
    {
        return startArrow;
    }

    public final void setStartArrow(ExtensionListElement2 value)
    {
        startArrow = value;
    }

    private ExtensionListElement2 endArrow;

    public final ExtensionListElement2 getEndArrow()
    {
        return endArrow;
    }

    public final void setEndArrow(ExtensionListElement2 value)
    {
        endArrow = value;
    }

    private ExtensionListElement2 tailArrow;

    public final ExtensionListElement2 getTailArrow()
    {
        return tailArrow;
    }

    public final void setTailArrow(ExtensionListElement2 value)
    {
        tailArrow = value;
    }

    private ExtensionListElement2 midArrow;

    public final ExtensionListElement2 getMidArrow()
    {
        return midArrow;
    }

    public final void setMidArrow(ExtensionListElement2 value)
    {
        midArrow = value;
    }

    private GapWidthParser joinStyle;

    public final GapWidthParser getJoinStyle()
    {
        return joinStyle;
    }

    public final void setJoinStyle(GapWidthParser value)
    {
        joinStyle = value;
    }
}
