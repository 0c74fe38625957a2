/*
 * Finds the counterpart of an edge and walks triangles to locate a point. findNeighborEdge
 * binary-searches an EdgeList for another edge object joining the same two points in either
 * direction. It then scans forward and backward while squared lengths stay equal within a relative
 * 1e-7, so it relies on the list keeping edges of equal length next to each other. locateTriangle
 * steps from triangle to neighbouring triangle until Geometry.locateInTriangle accepts the point.
 */
package com.aspose.slides.internal.geometry;

final class TriangleSearch {
    /**
       Finds another edge in the sorted list that joins the same two points as the search edge, in either direction.
       Returns null if there is none.
    */
    public static Edge2 findNeighborEdge(Edge2 searchEdge, EdgeList edgeList)
    {
        int i1 = 0;
        int index = edgeList.binarySearchEdge(searchEdge);

        // A negative index means the search key was not found, and null is returned at once.
        if(index < 0)
        {
            return null;
        }

        // The forward scan continues while the edge at i1 matches neither direction or is the
        // search edge itself, so a match ends the loop with found still true.
        boolean found = true;
        i1 = index;

        // scan forward while the edge has other endpoints or is the search edge itself
        while ((edgeList.getEdge(i1).getVertices()[0].getX() != searchEdge.getVertices()[0].getX()
            || edgeList.getEdge(i1).getVertices()[0].getY() != searchEdge.getVertices()[0].getY()
            || edgeList.getEdge(i1).getVertices()[1].getX() != searchEdge.getVertices()[1].getX()
            || edgeList.getEdge(i1).getVertices()[1].getY() != searchEdge.getVertices()[1].getY())
            && (edgeList.getEdge(i1).getVertices()[0].getX() != searchEdge.getVertices()[1].getX()
            || edgeList.getEdge(i1).getVertices()[0].getY() != searchEdge.getVertices()[1].getY()
            || edgeList.getEdge(i1).getVertices()[1].getX() != searchEdge.getVertices()[0].getX()
            || edgeList.getEdge(i1).getVertices()[1].getY() != searchEdge.getVertices()[0].getY())
            || edgeList.getEdge(i1) == searchEdge)
        {
            i1++;

            if(edgeList.getEdgeCount() <= i1)
            {
                found = false;
                break;
            }

            // Leaving the run of equal lengths ends the forward scan. Squared lengths of 25 and
            // 25.000001 differ by 1e-6, which is within 25 × 1e-7 = 2.5e-6, so they still count as
            // equal.
            if(! Geometry.isEqualRelative(edgeList.getEdge(i1).getLengthSquared(), searchEdge.getLengthSquared(), 0.0000001))
            {
                found = false;
                break;
            }
        }

        if(found)
        {
            return edgeList.getEdge(i1);
        }

        // The backward scan starts at index - 1, because the binary search can land anywhere
        // inside the run of equal lengths.
        i1 = index - 1;

        if(i1 < 0)
        {
            return null;
        }

        // scan backward over edges of equal length
        do
        {
            // Endpoints are matched by exact coordinate equality, with no tolerance.
            if((edgeList.getEdge(i1).getVertices()[0].getX() == searchEdge.getVertices()[0].getX()
                && edgeList.getEdge(i1).getVertices()[0].getY() == searchEdge.getVertices()[0].getY()
                && edgeList.getEdge(i1).getVertices()[1].getX() == searchEdge.getVertices()[1].getX()
                && edgeList.getEdge(i1).getVertices()[1].getY() == searchEdge.getVertices()[1].getY()
                || edgeList.getEdge(i1).getVertices()[0].getX() == searchEdge.getVertices()[1].getX()
                && edgeList.getEdge(i1).getVertices()[0].getY() == searchEdge.getVertices()[1].getY()
                && edgeList.getEdge(i1).getVertices()[1].getX() == searchEdge.getVertices()[0].getX()
                && edgeList.getEdge(i1).getVertices()[1].getY() == searchEdge.getVertices()[0].getY())
                && edgeList.getEdge(i1) != searchEdge)
            {
                return edgeList.getEdge(i1);
            }

            i1--;

            if(i1 < 0)
            {
                return null;
            }
        }
        while (Geometry.isEqualRelative(edgeList.getEdge(i1).getLengthSquared(), searchEdge.getLengthSquared(), 0.0000001));

        return null;
    }

    /**
       Walks across neighboring triangles to locate the triangle containing the specified point.
       Throws an exception if the walk takes more than six steps per triangle.
    */
    public static Triangle locateTriangle(Point2D2 point, Triangle triangle, int maxTriangles, int[] resultIndex)
    {
        // Each step crosses the first edge whose side test returns -1, meaning the point lies
        // across that edge from the opposite vertex. The budget is 6 × maxTriangles steps, so for
        // 10 triangles the 61st step throws.
        for(int count = 0, maxCount = 6 * maxTriangles; ! Geometry.locateInTriangle(point, triangle, resultIndex); )
        {
            for(int j = 0; j < 3; j++)
            {
                int orientation = Geometry.orientation(
                    triangle.getEdges()[j].getVertices()[0].getVector().copy(),
                    triangle.getEdges()[j].getVertices()[1].getVector().copy(),
                    triangle.getOppositeVertex(j).getVector().copy(),
                    point.getVector().copy());

                // A result of 0 (point on the edge's line) is not crossed, and locateInTriangle
                // accepts that case.
                if(orientation == - 1)
                {
                    triangle = triangle.getEdges()[j].getOtherTriangle(triangle);
                    break;
                }
            }

            if(++count > maxCount)
            {
                throw new com.aspose.slides.exceptions.Exception("Infinite loop");
            }
        }

        // resultIndex holds the value written by the final successful locateInTriangle call.
        return triangle;
    }
}
