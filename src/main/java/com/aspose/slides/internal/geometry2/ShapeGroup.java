/*
 * Lays out a row of text spans after an optional leading connection layout, advancing a horizontal
 * cursor that starts at the left inset plus the body width. Each appended span is placed at the
 * cursor, and height and vertical placement are then recomputed over all spans. Setting the
 * connection places it at the row start and re-flows every span after it. The row's bounds are the
 * final cursor plus the trailing padding wide, and as tall as the tallest span.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class ShapeGroup extends LayoutBase {

    /**
     * maxWidth holds the largest format OffsetY among the spans, and positionChildren scales it
     * into every child's y.
     */
    private ContentLayout connection;
    private double maxHeight;

    private final double leftInset;
    private double maxWidth;
    private final double innerWidth;
    private final double trailingSpace;
    /**
     * cursor is the x where the next span goes. After layout it is the row's right end, which
     * getBounds reports.
     */
    private double cursor;

    public ShapeGroup(double indentLeft, double bodyWidth, double padding) {
        leftInset = indentLeft;
        innerWidth = bodyWidth;
        trailingSpace = padding;
        maxHeight = 0.0;
        maxWidth = 0.0;

        cursor = innerWidth + leftInset;
    }

    public final ContentLayout getConnection() {
        return connection;
    }

    /**
     * Children are first re-flowed from the start without the old connection's width, then connect
     * places the new one and re-flows again. Replacing or clearing the connection therefore never
     * leaves spans shifted by a stale width.
     */
    public final void setConnection(ContentLayout value) {
        layoutFromStart();
        connect(value);
    }

    @Override
    public SizeD getBounds() {
        return new SizeD(cursor + trailingSpace, maxHeight);
    }


    public final void appendText(TextSpanLayout span) {
        // The span is laid out, added and placed at the cursor, and the cursor then advances by
        // the span's bounds width.
        span.layout();
        this.addChild(span);
        span.setOffset(new PointD(cursor, span.getOffset().getY()));
        cursor += span.getBounds().getWidth();
        computeMaxExtents();
        positionChildren();
    }


    private void positionChildren() {
        double w = maxWidth * getScale();
        for (LayoutBase child : getChildren()) {
            // Only y changes: every child and the connection take the scaled largest OffsetY as
            // their y.
            child.setOffset(new PointD(child.getOffset().getX(), w));
        }
        if (null != connection)
            connection.setOffset(new PointD(connection.getOffset().getX(), w));
    }

    private void computeMaxExtents() {
        maxHeight = 0.0;
        maxWidth = 0.0;

        for (LayoutBase item : this.getChildren()) {

            // Every child is cast to TextSpanLayout, so only spans may be children here; any other
            // kind throws ClassCastException.
            TextSpanLayout span = (TextSpanLayout) item;

            if (span.getBounds().getHeight() > maxHeight) {
                maxHeight = span.getBounds().getHeight();
            }

            if (span.getFormat().getOffsetY() > maxWidth) {
                maxWidth = span.getFormat().getOffsetY();
            }
        }
    }

    private void layoutFromStart() {
        LayoutBase[] layoutItemArray = this.getChildren();
        // Without a connection nothing is re-flowed here and cursor keeps its value.
        if (null != connection) {
            cursor = innerWidth + leftInset;
            for (LayoutBase item : layoutItemArray) {
                item.setOffset(new PointD(cursor, item.getOffset().getY()));
                SizeD sz = item.getBounds();
                cursor += sz.getWidth();
            }
        }
    }

    private void connect(ContentLayout value) {
        LayoutBase[] layoutItemArray = this.getChildren();

        connection = value;
        if (null == connection)
            return;

        cursor = innerWidth + leftInset;
        connection.setOffset(new PointD(cursor, connection.getOffset().getY()));

        // With leftInset 10 and innerWidth 40 the connection sits at x 50. After a NumberingLayout
        // the first span goes back to x 40; after any other connection 20 wide it goes to x 70.
        if (TypeCasts.isInstance2(connection, NumberingLayout.class))
            cursor = innerWidth;
        else
            cursor += connection.getBounds().getWidth();

        for (LayoutBase item : layoutItemArray) {
            item.setOffset(new PointD(cursor, item.getOffset().getY()));
            SizeD sz = item.getBounds();
            cursor += sz.getWidth();
        }

        positionChildren();
    }
}
