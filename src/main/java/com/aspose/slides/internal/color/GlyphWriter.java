/*
 * A mutable integer rectangle value of x, y, width and height, with edge accessors, intersection,
 * offsetting, field-wise equality and copying. setLeft and setTop move that edge while keeping the
 * opposite edge fixed, whereas setRight and setBottom change only the size. Because instances are
 * mutable values, code that must not share state uses copy, copyTo or clone.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.StructAttribute;
import com.aspose.slides.ms.System.SystemMath;

@StructAttribute
public class GlyphWriter extends ValueBase {
    /**
     * intersect returns this shared instance whenever the rectangles do not overlap, so mutating a
     * result can change it.
     */
    private static final GlyphWriter empty = new GlyphWriter();
    private int height;
    private int width;
    private int x;
    private int y;

    public GlyphWriter() {
    }

    public GlyphWriter(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public GlyphWriter(IntPoint2 location, Size size) {
        x = location.getX();
        y = location.getY();
        width = size.getWidth();
        height = size.getHeight();
    }

    public static GlyphWriter getEmpty() {
        return empty;
    }

    public IntPoint2 getLocation() {
        return new IntPoint2(this.getX(), this.getY());
    }

    public int getX() {
        return x;
    }

    public void setX(int value) {
        x = value;
    }

    public int getY() {
        return y;
    }

    public void setY(int value) {
        y = value;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    public int getLeft() {
        return x;
    }

    public void setLeft(int value) {
        // The width changes by the opposite amount, so the right edge stays put. With x 10 and
        // width 20 (right 30), setLeft(15) gives x 15 and width 15, and right is still 30.
        int delta = value - x;
        x = value;
        width -= delta;
    }

    public int getTop() {
        return y;
    }

    public void setTop(int value) {
        int delta = value - y;
        y = value;
        height -= delta;
    }

    public int getRight() {
        return this.getX() + this.getWidth();
    }

    public void setRight(int value) {
        // Only the width changes, so x stays fixed; setRight(40) on x 10, width 20 gives width 30.
        int delta = value - this.getRight();
        width += delta;
    }

    public int getBottom() {
        return this.getY() + this.getHeight();
    }

    public void setBottom(int value) {
        int delta = value - this.getBottom();
        height += delta;
    }

    /**
     * Only the all-zero rectangle counts as empty; a zero-size rectangle at a non-zero position
     * does not.
     */
    public boolean isEmpty() {
        return height == 0 && width == 0 && x == 0 && y == 0;
    }

    /**
     * Edges that touch give a zero-area rectangle, not empty. For example, (0,0,10,10) with
     * (10,0,5,5) gives (10,0,0,5), while a gap between the rectangles gives the shared empty
     * instance.
     */
    public static GlyphWriter intersect(GlyphWriter first, GlyphWriter second) {
        int left = SystemMath.max(first.getX(), second.getX());
        int right = SystemMath.min(first.getX() + first.getWidth(), second.getX() + second.getWidth());
        int top = SystemMath.max(first.getY(), second.getY());
        int bottom = SystemMath.min(first.getY() + first.getHeight(), second.getY() + second.getHeight());
        return right >= left && bottom >= top ? new GlyphWriter(left, top, right - left, bottom - top) : empty;
    }

    public static boolean areEqual(GlyphWriter first, GlyphWriter second) {
        return first.getX() == second.getX() && first.getY() == second.getY() && first.getWidth() == second.getWidth() && first.getHeight() == second.getHeight();
    }

    /**
     * A right edge below the left one gives a negative width; no normalising is done.
     */
    public static GlyphWriter fromLTRB(int left, int top, int right, int bottom) {
        return new GlyphWriter(left, top, right - left, bottom - top);
    }

    public void offset(IntPoint2 point) {
        this.offset(point.getX(), point.getY());
    }

    public void offset(int dx, int dy) {
        this.setX(this.getX() + dx);
        this.setY(this.getY() + dy);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GlyphWriter)) {
            return false;
        } else {
            GlyphWriter other = ((GlyphWriter) obj).copy();
            return other.getX() != this.getX() || other.getY() != this.getY() ? false : (other.getWidth() != this.getWidth() ? false : other.getHeight() == this.getHeight());
        }
    }

    @Override
    public int hashCode() {
        // Y, width and height are each shifted left and right by different amounts and XORed with
        // x, so equal rectangles hash alike, as equals requires.
        int hash = this.getX() ^ (this.getY() << 13 | this.getY() >> 19) ^ (this.getWidth() << 26 | this.getWidth() >> 6) ^ (this.getHeight() << 7 | this.getHeight() >> 25);
        return hash;
    }

    @Override
    public String toString() {
        // The doubled braces print literal braces, giving text like {X=1, Y=2, Width=3, Height=4},
        // formatted with the current UI culture.
        return StringHelper.formatWithProvider(CultureInfo.getCurrentUICulture(), "{{X={0}, Y={1}, Width={2}, Height={3}}}", new Object[]{x, y, width, height});
    }

    public void copyTo(GlyphWriter target) {
        target.height = height;
        target.width = width;
        target.x = x;
        target.y = y;
    }

    public GlyphWriter copy() {
        GlyphWriter result = new GlyphWriter();
        copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object lpObject) {
        this.copyTo((GlyphWriter)lpObject);
    }
}
