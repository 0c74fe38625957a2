package com.aspose.slides;

/**
 * A shape holding other shapes; a slide's shape tree is one too (it then lies in no collection).
 */
public class GroupShape extends Shape implements IGroupShape
{
    /**
     * The child shapes.
     */
    final ShapeCollection shapeCollection;

    GroupShape()
    {
        this(null);
    }

    GroupShape(PresentationParent parent)
    {
        super(parent, new GroupShapeLock());
        shapeCollection = new ShapeCollection(this);
    }

    private final GroupFrame groupFrame = new GroupFrame();

    /**
     * What the group was made for: a chart for the chart's user shapes, a slide or group otherwise.
     */
    final PresentationParent getOwner()
    {
        return getParent_Immediate();
    }

    /**
     * The group's position on its owner, which its shapes' frames include.
     */
    final com.aspose.slides.internal.drawing2.PointD getOffset()
    {
        return new com.aspose.slides.internal.drawing2.PointD(getX(), getY());
    }

    /**
     * Takes the group's own frame (position, size, rotation, flips) and its child rectangle from
     * value, as read from a binary group shape.
     */
    final void setTransform(GroupTransform value)
    {
        groupFrame.setFrame(value.getX(), value.getY(), value.getWidth(), value.getHeight(), value.getRotation(),
                value.getHorizontalFlip(), value.getVerticalFlip());
        groupFrame.setChildFrame(value.getChildX(), value.getChildY(), value.getChildWidth(), value.getChildHeight());
    }

    /**
     * The group's place on its parent and the rectangle its children's coordinates span (the
     * child offset and extent); the children are drawn mapped from the second onto the first.
     */
    final GroupFrame getGroupFrame()
    {
        return groupFrame;
    }

    /**
     * The rectangle the children's coordinates span.
     */
    final GroupFrame.ChildFrame getChildFrame()
    {
        return groupFrame.childFrame;
    }

    /**
     * The group's frame as the group's own transform holds it, plus the child rectangle.
     */
    final class GroupFrame
    {
        final ChildFrame childFrame = new ChildFrame();

        final float getX()
        {
            return GroupShape.this.getX();
        }

        final float getY()
        {
            return GroupShape.this.getY();
        }

        final float getWidth()
        {
            return GroupShape.this.getWidth();
        }

        final float getHeight()
        {
            return GroupShape.this.getHeight();
        }

        final float getRotation()
        {
            return GroupShape.this.getRotation();
        }

        final byte getFlipHorizontal()
        {
            return getShapeFrame().getFlipH();
        }

        final byte getFlipVertical()
        {
            return getShapeFrame().getFlipV();
        }

        final double getChildLeft()
        {
            return childFrame.x;
        }

        final double getChildTop()
        {
            return childFrame.y;
        }

        final double getChildRight()
        {
            return childFrame.x + childFrame.width;
        }

        final double getChildBottom()
        {
            return childFrame.y + childFrame.height;
        }

        /**
         * Sets the group's own position, size, rotation and flips.
         */
        final void setFrame(double x, double y, double width, double height, float rotation, byte flipH, byte flipV)
        {
            getTransform().setAll(x, y, width, height, rotation, flipH, flipV);
            bumpVersion();
        }

        /**
         * Same as setFrame: the frame follows its owner's (a chart's) frame.
         */
        final void update(double x, double y, double width, double height, float rotation, byte flipH, byte flipV)
        {
            setFrame(x, y, width, height, rotation, flipH, flipV);
        }

        /**
         * Sets the group's own position and size; rotation and flips stay.
         */
        final void setBounds(double x, double y, double width, double height)
        {
            getTransform().setBounds(x, y, width, height);
            bumpVersion();
        }

        final void setChildFrame(double x, double y, double width, double height)
        {
            childFrame.setBounds(x, y, width, height);
        }

        /**
         * Sets the child rectangle.
         */
        final void setBoundingRect(com.aspose.slides.internal.drawing2.FloatRectangle rect)
        {
            childFrame.setBounds(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
        }

        /**
         * The child offset and extent.
         */
        final class ChildFrame
        {
            private double x, y, width, height;

            final double getLeft()
            {
                return x;
            }

            final double getTop()
            {
                return y;
            }

            final double getWidth()
            {
                return width;
            }

            final double getHeight()
            {
                return height;
            }

            final void setBounds(double x, double y, double width, double height)
            {
                this.x = x;
                this.y = y;
                this.width = width;
                this.height = height;
                bumpVersion();
            }
        }
    }

    /**
     * Set when a child placed in code found the child frame unset: the group was made in code, and
     * its frame and child frame stay the union of its children's frames while nothing else sets them.
     */
    private boolean framedByChildren;

    /**
     * Called after a child was placed in the group in code. A group in a collection whose child
     * frame is unset (one made in code, not read) takes the union of its children's frames as its
     * frame and as its child frame, as an editor's group has them, so the children map onto
     * themselves and nothing moves; the group holding this one then follows it.
     */
    final void fitToChildren()
    {
        GroupFrame.ChildFrame child = groupFrame.childFrame;
        ShapeTransform own = getTransform();
        boolean unset = child.getLeft() == 0 && child.getTop() == 0 && child.getWidth() == 0 && child.getHeight() == 0;
        boolean fitted = framedByChildren && child.getLeft() == own.getX() && child.getTop() == own.getY()
                && child.getWidth() == own.getWidth() && child.getHeight() == own.getHeight();
        if (getParentCollection() == null || !(unset || fitted) || shapeCollection.size() == 0)
            return;
        com.aspose.slides.internal.drawing2.FloatRectangle box = getChildAnchorBounds();
        groupFrame.setBounds(box.getX(), box.getY(), box.getWidth(), box.getHeight());
        groupFrame.setChildFrame(box.getX(), box.getY(), box.getWidth(), box.getHeight());
        framedByChildren = true;
        getParentShape().fitToChildren();
    }

    /**
     * The union of the children's boxes as their anchors hold them: a quarter-turned child's box is
     * turned about its centre (width and height trade places), as an editor's group bounds it; a
     * child group with an unset child frame counts with its own children's box.
     */
    final com.aspose.slides.internal.drawing2.FloatRectangle getChildAnchorBounds()
    {
        double left = Double.MAX_VALUE, top = Double.MAX_VALUE, right = -Double.MAX_VALUE, bottom = -Double.MAX_VALUE;
        for (IShape item : shapeCollection)
        {
            ShapeFrame f = ((Shape) item).getShapeFrame();
            float rot = (f.getRotation() % 360 + 360) % 360;
            boolean turned = (rot >= 45 && rot < 135) || (rot >= 225 && rot < 315);
            double w = turned ? f.getHeight() : f.getWidth(), h = turned ? f.getWidth() : f.getHeight();
            double x = f.getX() + (f.getWidth() - w) / 2, y = f.getY() + (f.getHeight() - h) / 2;
            GroupShape group = item instanceof GroupShape ? (GroupShape) item : null;
            if (group != null && (group.getChildFrame().getWidth() <= 0 || group.getChildFrame().getHeight() <= 0)
                    && group.shapeCollection.size() > 0)
            {
                com.aspose.slides.internal.drawing2.FloatRectangle inner = group.getChildAnchorBounds();
                x = inner.getX(); y = inner.getY(); w = inner.getWidth(); h = inner.getHeight();
            }
            left = Math.min(left, x);
            top = Math.min(top, y);
            right = Math.max(right, x + w);
            bottom = Math.max(bottom, y + h);
        }
        return new com.aspose.slides.internal.drawing2.FloatRectangle((float) left, (float) top, (float) (right - left), (float) (bottom - top));
    }

    @Override
    public final IShapeCollection getShapes()
    {
        return shapeCollection;
    }

    final ShapeCollection getShapeCollection()
    {
        return shapeCollection;
    }

    /**
     * The group's version includes the versions of its children.
     */
    @Override
    public long getVersion()
    {
        long v = super.getVersion();
        for (IShape child : shapeCollection)
        {
            v = (v + (((Shape) child).getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        }
        return v;
    }

    @Override
    void render(BaseRenderer context, SlideRenderState slideState, InterruptionToken token)
    {
        if (getHidden())
            return;
        GroupFrame.ChildFrame child = groupFrame.childFrame;
        boolean mapped = getParentCollection() != null && child.getWidth() > 0 && child.getHeight() > 0;
        if (mapped)
        {
            // child coordinates -> the group's frame: x' = x * sx + (frameX - childX * sx)
            ShapeFrame f = getShapeFrame();
            float sx = (float) (f.getWidth() / child.getWidth()), sy = (float) (f.getHeight() / child.getHeight());
            // then the group's own rotation and flips about its centre, as a shape's frame turns it
            com.aspose.slides.internal.drawing2d.Matrix m = getFrameTransform(f);
            m.multiply(new com.aspose.slides.internal.drawing2d.Matrix(sx, 0, 0, sy,
                    (float) (f.getX() - child.getLeft() * sx), (float) (f.getY() - child.getTop() * sy)));
            context.pushTransform(m, true);
        }
        try
        {
            for (IShape shape : shapeCollection)
            {
                ((Shape) shape).render(context, slideState, token);
            }
        }
        finally
        {
            if (mapped)
                context.popTransform();
        }
    }
}
