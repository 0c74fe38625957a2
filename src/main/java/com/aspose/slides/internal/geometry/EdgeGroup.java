/*
 * Holds edges sorted by key and pulls their end points together into one shared point. Edges join
 * and leave only through Edge.setOwner, which calls addEdge and removeEdge, so an edge's owner
 * field and its entry here stay matched. relax merges the ends at their centroid and may push that
 * point forward; moveEdges forces a given end; mergeFrom moves another group's edges into this
 * one. The group also carries bounds, a dirty flag and a normal, each copied on get and set, and
 * no method here reads them.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class EdgeGroup
{
    public final void addEdge(Edge e)
    {
        // The edge is stored under its key, and key order sets the index that getMedianEdge uses.
        this.edges.set_Item(e.getKey(), e);
    }

    public final void removeEdge(Edge e)
    {
        this.edges.removeItemByKey(e.getKey());
    }

    public final void relax()
    {
        // With zero edges or one edge, the ends stay as they are.
        if (edges.size() < 2)
        {
            return;
        }

        Vector2 end = new Vector2();
        Iterator iterator = this.edges.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair edge = (KeyValuePair) iterator.next();
                end = Vector2.add(end, ((Edge) edge.getValue()).getEnd());
            }
        }
        finally
        {
            // Each loop disposes its iterator in finally when the iterator supports it, even if
            // the loop throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        // end is now the centroid of all end points; for example, ends (4,0) and (3,1) give
        // (3.5,0.5).
        end = Vector2.divide(end, edges.size());

        // 1. Analysis
        boolean liberate = true;

        Iterator outer = this.edges.iterator();
        try
        {
            while (outer.hasNext())
            {
                KeyValuePair p1 = (KeyValuePair) outer.next();
                Iterator inner = this.edges.iterator();
                try
                {
                    while (inner.hasNext())
                    {
                        KeyValuePair p2 = (KeyValuePair) inner.next();
                        // Two different edges whose directions have a negative dot product point
                        // more than 90 degrees apart. One such pair turns liberate off and ends
                        // both loops, so the centroid is then used as it is.
                        if (p1.getValue() == p2.getValue() || !(Vector2.dot(((Edge) p1.getValue()).getDirection(), ((Edge) p2.getValue()).getDirection()) < 0))
                        {
                            continue;
                        }

                        liberate = false;
                        break;
                    }
                }
                finally
                {
                    if (TypeCasts.isInstanceOf(inner, IDisposable.class))
                    {
                        ((IDisposable) inner).dispose();
                    }
                }

                if (!liberate)
                {
                    break;
                }
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(outer, IDisposable.class))
            {
                ((IDisposable) outer).dispose();
            }
        }
        // 2. Region test
        if (liberate)
        {
            // calc avg edge length
            float avgLength = 0;
            Iterator lengthIterator = this.edges.iterator();
            try
            {
                while (lengthIterator.hasNext())
                {
                    KeyValuePair edge = (KeyValuePair) lengthIterator.next();
                    // For each edge, this adds its length minus the distance from its start to the
                    // centroid, so a positive mean puts the ends beyond the centroid on average.
                    // Edges (0,0)->(4,0) and (3,-1)->(3,1) give (4-3.54)+(2-1.58), a mean of about
                    // 0.44.
                    avgLength += ((Edge) edge.getValue()).getLength() - Vector2.subtract(end, ((Edge) edge.getValue()).getStart()).length();
                }
            }
            finally
            {
                if (TypeCasts.isInstanceOf(lengthIterator, IDisposable.class))
                {
                    ((IDisposable) lengthIterator).dispose();
                }
            }
            avgLength /= edges.size();

            if (avgLength > 0)
            {
                Vector2 dir = new Vector2();
                Iterator directionIterator = this.edges.iterator();
                try
                {
                    while (directionIterator.hasNext())
                    {
                        KeyValuePair edge = (KeyValuePair) directionIterator.next();
                        dir = Vector2.add(dir, ((Edge) edge.getValue()).getDirection());
                    }
                }
                finally
                {
                    if (TypeCasts.isInstanceOf(directionIterator, IDisposable.class))
                    {
                        ((IDisposable) directionIterator).dispose();
                    }
                }

                dir = dir.normalized();
                // The centroid is pushed along the normalized sum of directions: (1,0)+(0,1)
                // normalizes to about (0.71,0.71), so (3.5,0.5) moves to about (3.81,0.81). A zero
                // sum normalizes to zero and leaves the point in place.
                end = Vector2.add(end, Vector2.multiply(dir, avgLength));
            }
        }

        // 3. Edge updates
        Iterator updateIterator = this.edges.iterator();
        try
        {
            // Each edge gets its own copy of the shared end.
            while (updateIterator.hasNext())
            {
                ((Edge) ((KeyValuePair) updateIterator.next()).getValue()).setEnd(end.copy());
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(updateIterator, IDisposable.class))
            {
                ((IDisposable) updateIterator).dispose();
            }
        }
    }

    /**
     * Every edge's end is set to a copy of end, and start points are left untouched.
     */
    public final void moveEdges(Vector2 end)
    {
        Iterator iterator = this.edges.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair edge = (KeyValuePair) iterator.next();
                ((Edge) edge.getValue()).setEnd(end.copy());
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public final void mergeFrom(EdgeGroup other)
    {
        // The loop runs over a copy of the other group's list, because each setOwner call removes
        // the edge from its current owner, normally other, while the loop is running.
        Iterator iterator = new SortedList<Long, Edge>(other.edges).iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair pair = (KeyValuePair) iterator.next();
                ((Edge) pair.getValue()).setOwner(this);
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public final Edge getMedianEdge()
    {
        if (edges.size() == 0)
        {
            return null;
        }

        // The pick is by key order at index size/2: with 4 edges it is the third edge, and with 5
        // edges it is also the third.
        return edges.getValues().get_Item(edges.size() / 2);
    }

    public final boolean hasEdges()
    {
        return edges.size() > 0;
    }

    private Vector2 min = new Vector2();

    public final Vector2 getMin()
    {
        return min.copy();
    }

    public final void setMin(Vector2 value)
    {
        min = value.copy();
    }

    private Vector2 max = new Vector2();

    public final Vector2 getMax()
    {
        return max.copy();
    }

    public final void setMax(Vector2 value)
    {
        max = value.copy();
    }

    private boolean dirty;

    public final boolean isDirty()
    {
        return dirty;
    }

    public final void setDirty(boolean value)
    {
        dirty = value;
    }

    private Vector3 normal = new Vector3();

    public final Vector3 getNormal()
    {
        return normal.copy();
    }

    public final void setNormal(Vector3 value)
    {
        normal = value.copy();
    }

    private SortedList<Long, Edge> edges = new SortedList<Long, Edge>();
}
