/*
 * A directed segment from a start point to an end point, identified by a long key that an
 * EdgeGroup uses to order it, with a mutable index and an owner group. Points are copied on every
 * get and set, so changing a returned vector never changes the edge. Setting an owner keeps both
 * sides in step: the edge leaves its old group's list and joins the new one.
 */
package com.aspose.slides.internal.geometry;

class Edge
{
    public Edge(long key, Vector2 start, Vector2 end, int index)
    {
        this.key = key;

        setStart(start.copy());
        setEnd(end.copy());

        setIndex(index);
    }

    private final long key;

    public final long getKey()
    {
        return key;
    }

    private Vector2 start = new Vector2();

    public final Vector2 getStart()
    {
        return start.copy();
    }

    public final void setStart(Vector2 value)
    {
        start = value.copy();
    }

    private Vector2 end = new Vector2();

    public final Vector2 getEnd()
    {
        return end.copy();
    }

    public final void setEnd(Vector2 value)
    {
        end = value.copy();
    }

    private int index;

    public final int getIndex()
    {
        return index;
    }

    public final void setIndex(int value)
    {
        index = value;
    }

    public final float getLength()
    {
        return Vector2.subtract(getEnd(), getStart()).length();
    }

    public final Vector2 getVector()
    {
        return Vector2.subtract(getEnd(), getStart());
    }

    public final Vector2 getDirection()
    {
        return Vector2.subtract(getEnd(), getStart()).normalized();
    }

    /**
     * The full edge vector is scaled by length, so length is a factor and not a distance: start
     * (0,0), end (2,1) and length 1.5 give (3,1.5).
     */
    public final Vector2 extendEnd(float length)
    {
        return Vector2.add(getStart(), Vector2.multiply(getVector(), length));
    }

    public final boolean intersects(Edge e, /*out*/ Vector2[] i)
    {
        return Intersector.intersect(getStart().copy(), getEnd().copy(), e.getStart().copy(), e.getEnd().copy(), i);
    }

    private EdgeGroup owner;

    public final EdgeGroup getOwner()
    {
        return owner;
    }

    /**
     * Passing the current owner again removes the edge and then re-adds it under the same key;
     * passing null detaches it.
     */
    public final void setOwner(EdgeGroup value)
    {
        // clear previous owner if any
        if (owner != null)
        {
            owner.removeEdge(this);
        }

        // assign new owner
        owner = value;

        // notify new owner if any
        if (owner != null)
        {
            owner.addEdge(this);
        }
    }
}
