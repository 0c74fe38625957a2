/*
 * Builds a region from rings fed in by a path walker. addStartPoint opens a new ring, and
 * addSegment, addEndPoint and closeSegment act on the most recently opened ring, so a start point
 * must come first. build cleans every ring and translates it by an origin. It then nests each ring
 * under its tightest enclosing ring, setting the ring's orientation from the enclosure depth.
 * Finally it recomputes the bounds, and getRoots exposes the rings that have no enclosing ring.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

/**
 Represents a region composed of multiple closed rings.
 
*/
public final class RegionBuilder implements IGenericEnumerable<Ring>
{
    /**
     * Bounds over all rings' own corners; only updateBounds sets them, and they are stored and
     * returned as clones.
     */
    private Vector2 minCorner = new Vector2();
    private Vector2 maxCorner = new Vector2();
    /**
     * Every ring in the order it was started; the last entry is the ring that the point-adding
     * methods extend.
     */
    private List<Ring> nodes = new List<Ring>();
    /**
     * Rings with no enclosing ring, filled by build.
     */
    private List<Ring> roots = new List<Ring>();
    
    /**
     Adds a starting point for a new ring segment.
     
     @param point The starting point.
    */
    public final void addStartPoint(Vector2 point)
    {
        // The start node is tagged 0 and the end node is tagged 1, which separates the two kinds
        // of node within a ring.
        nodes.addItem(new Ring(this));
        nodes.get_Item(nodes.size() - 1).addPoint(new PathNode(point.clone(), 0));
    }
    
    /**
     Adds an ending point to the current ring segment.
     
     @param point The ending point.
    */
    public final void addEndPoint(Vector2 point)
    {
        nodes.get_Item(nodes.size() - 1).addPoint(new PathNode(point.clone(), 1));
    }
    
    /**
     Adds a segment to the current ring.
     
     @param node The segment to add.
    */
    public final void addSegment(PathNode node)
    {
        // Calling this or the other append methods before any addStartPoint indexes -1 on an empty
        // list.
        nodes.get_Item(nodes.size() - 1).addPoint(node);
    }
    
    /**
     Closes the current ring segment.
    */
    public final void closeSegment()
    {
        nodes.get_Item(nodes.size() - 1).close();
    }
    
    /**
     Builds the region by processing the rings and setting their orientations.
     
     @param removeDegeneratePoints Indicates whether to remove degenerate points.
     @param origin The optional origin point; when absent, the center of the bounds is used.
    */
    public final void build(boolean removeDegeneratePoints, Nullable<Vector2> origin)
    {
        // First pass: short edges are always removed, and degenerate points only when requested.
        Iterator iterator = nodes.iterator();
        try
        {
            while (iterator.hasNext())
            {
                Ring item = (Ring) iterator.next();
                if (removeDegeneratePoints)
                {
                    item.removeDegeneratePoints();
                }

                item.removeShortEdges();
            }
        }
        finally
        {
            // Each loop disposes its iterator only if the iterator happens to be IDisposable.
            if (TypeCasts.is(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        Vector2 originPoint = new Vector2();
        // With no origin, the centre of the bounds is used; for bounds (0,0) to (10,4) the origin
        // is (5,2).
        if (Nullable.valueNotEquals(origin, null))
        {
            origin.getValue().copyTo(originPoint);
        }
        else
        {
            // Bounds are recomputed here because the stored ones would otherwise be from a
            // previous build or still at their initial value.
            updateBounds();
            Vector2.divide(Vector2.add(getMinCorner(), getMaxCorner()), 2f).copyTo(originPoint);
        }

        // Each ring gets its own clone of the origin, so no ring can change the value the others
        // receive.
        Iterator translateIterator = nodes.iterator();
        try
        {
            while (translateIterator.hasNext())
            {
                ((Ring) translateIterator.next()).translatePoints(originPoint.clone());
            }
        }
        finally
        {
            if (TypeCasts.is(translateIterator, IDisposable.class))
            {
                ((IDisposable) translateIterator).dispose();
            }
        }

        // Cleared so that calling build again does not add the roots twice.
        roots.clear();
        Iterator ringIterator = nodes.iterator();
        try
        {
            while (ringIterator.hasNext())
            {
                Ring ring = (Ring) ringIterator.next();
                // ringCount counts the rings that contain this one. outerRing keeps the tightest
                // of them, because a candidate replaces it only when the candidate lies inside it.
                // For nested rings A, B and C, ring C gets a count of 2 and outerRing B, whichever
                // of A or B is seen first.
                int ringCount = 0;
                Ring outerRing = null;
                Iterator otherIterator = nodes.iterator();
                try
                {
                    while (otherIterator.hasNext())
                    {
                        Ring otherRing = (Ring) otherIterator.next();
                        // Compared by reference so that a ring is never tested against itself.
                        if (ObjectUtil.areSame(ring, otherRing))
                        {
                            continue;
                        }

                        boolean contains = ring.isContainedIn(otherRing);
                        ringCount += contains ? 1 : 0;
                        if (contains)
                        {
                            if (outerRing == null || otherRing.isContainedIn(outerRing))
                            {
                                outerRing = otherRing;
                            }
                        }
                    }
                }
                finally
                {
                    if (TypeCasts.is(otherIterator, IDisposable.class))
                    {
                        ((IDisposable) otherIterator).dispose();
                    }
                }

                // an even number of enclosing rings gives orientation 1, an odd number 2
                ring.setOrientation(ringCount % 2 == 0 ? 1 : 2);
                // A nested ring becomes a hole of its immediate container, so an island inside a
                // hole attaches to the hole rather than to the outer ring.
                if (outerRing != null)
                {
                    outerRing.addHole(ring);
                }
                else
                {
                    roots.addItem(ring);
                }
            }
        }
        finally
        {
            if (TypeCasts.is(ringIterator, IDisposable.class))
            {
                ((IDisposable) ringIterator).dispose();
            }
        }

        // Runs only after every ring's orientation has been set in the pass above.
        Iterator orientationIterator = nodes.iterator();
        try
        {
            while (orientationIterator.hasNext())
            {
                ((Ring) orientationIterator.next()).ensureOrientation();
            }
        }
        finally
        {
            if (TypeCasts.is(orientationIterator, IDisposable.class))
            {
                ((IDisposable) orientationIterator).dispose();
            }
        }

        // Recomputed after translation, so the bounds reported afterwards are in translated
        // coordinates.
        updateBounds();
    }
    
    private void updateBounds()
    {
        // Starting at plus and minus infinity lets the first ring set both corners; with no rings,
        // the corners stay infinite.
        setMinCorner(new Vector2(Float.POSITIVE_INFINITY));
        setMaxCorner(new Vector2(Float.NEGATIVE_INFINITY));

        Iterator iterator = nodes.iterator();
        try
        {
            while (iterator.hasNext())
            {
                Ring item = (Ring) iterator.next();
                setMinCorner(new Vector2(SystemMath.min(getMinCorner().getX(), item.getMinCorner().getX()), SystemMath.min(getMinCorner().getY(), item.getMinCorner().getY())));
                setMaxCorner(new Vector2(SystemMath.max(getMaxCorner().getX(), item.getMaxCorner().getX()), SystemMath.max(getMaxCorner().getY(), item.getMaxCorner().getY())));
            }
        }
        finally
        {
            if (TypeCasts.is(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }
    
    
    /**
     Gets the minimum corner point of the region.
     */
    public final Vector2 getMinCorner() {
        return minCorner.clone();
    }
    private void setMinCorner(Vector2 value) {
        minCorner = value.clone();
    }
    
    /**
     Gets the maximum corner point of the region.
     */
    public final Vector2 getMaxCorner() {
        return maxCorner.clone();
    }
    private void setMaxCorner(Vector2 value) {
        maxCorner = value.clone();
    }
    
    
    /**
     Gets the outermost rings, those not contained in any other ring.
     
    */
    public final List<Ring> getRoots() {
        // Returns the field itself, so later builds change what callers hold.
        return roots;
    }
    
    /**
       Returns an iterator over all rings.
    */
    @Override
    public final IGenericEnumerator<Ring> iterator()
    {
        // Iterates every ring, holes included, in insertion order.
        return nodes.iterator();
    }
}
