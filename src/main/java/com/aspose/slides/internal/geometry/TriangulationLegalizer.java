/*
 * Inserts each edge of the mesh's edge list into the existing triangulation as a constrained edge,
 * then re-flips the remaining free edges. An edge already present among the face edges is only
 * flagged constrained. For any other edge, a walk from its first to its second endpoint alternates
 * FlipLeft steps at a vertex and ByteSlice steps across an edge, and records new vertices, edges
 * and triangles in a SceneBuilder. If the recorded edges hold a zero-length edge with an
 * unrecorded vertex, the constrained edge is split there and retried; otherwise the built
 * triangles go through legalizeEdges. legalizeAll finally gathers the triangles around
 * unconstrained interior edges that fail the cocircular test and legalizes them.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.xmlnames.TypeCasts;

final class TriangulationLegalizer
{
    /**
     The mesh
    */
    private Mesh2 mesh;


	/**
	 * Every later method reads and edits this mesh in place.
	 */
	public TriangulationLegalizer(Mesh2 mesh)
	{
		this.mesh = mesh;
	}

    /**
     Performs the triangulation 
    */
	public final void triangulate()
	{
        // Face edges are put in EdgeComparer order before legalizeEdges adds flipped edges to them
        // with insertSorted.
        mesh.getFaces().sortEdges(new Edge2.EdgeComparer());

        // The bound is re-read on each pass because a split inserts an extra edge into this list.
        for (int i = 0; i < mesh.getEdges().getEdgeCount(); ++i)
        {
            Edge2 edge = mesh.getEdges().getEdge(i);

            Edge2 resolvingCandidate = TriangleSearch.findNeighborEdge(edge, mesh.getFaces());
            if (resolvingCandidate != null)
            {
                // The edge already exists in the triangulation, so flagging it is enough and no
                // flips are made.
                resolvingCandidate.setConstrained(true);
            }

            if (resolvingCandidate == null)
            {
                // not pre-triangulated
                SceneBuilder builder = new SceneBuilder(mesh);

                int iteration = 0;
                // Caps the walk, for example at 60 steps for 10 vertices, before it is treated as
                // endless.
                int maxIterations = 6 * mesh.getVertices().getCount();

                // The walk begins at the first endpoint and ends when a step's vertex is the
                // second endpoint, compared by reference.
                FlipStep step = new FlipLeft(edge.getVertices()[0]);
                do
                {
                    step = advanceFlip(edge, step, builder);

                    iteration++;
                    if (iteration > maxIterations)
                    {
                        throw new com.aspose.slides.exceptions.Exception("Infinite loop");
                    }
                }
                while (step.getVertex() != edge.getVertices()[1]);

                Point2D2[] illegalVertex = {null};
                // illegalVertex is a one-slot out-parameter that findIllegalEdge fills.
                boolean hasIllegalEdges = findIllegalEdge(builder.getShapes(), builder.getFonts(), illegalVertex);
                Point2D2 vi = illegalVertex[0];
                if (hasIllegalEdges)
                {
                    Edge2 edge1 = new Edge2(edge.getVertices()[0], vi);
                    Edge2 edge2 = new Edge2(vi, edge.getVertices()[1]);

                    mesh.getEdges().setEdge(i, edge1);
                    mesh.getEdges().insertEdge(i + 1, edge2);
                    // Edge A–B split at V becomes A–V at i and V–B at i+1; the decrement makes the
                    // loop's ++i revisit i, so both halves are inserted in turn.
                    --i;
                }
                else
                {
                    // affectedTriangles keeps a copy of the built triangles because legalizeEdges
                    // clears the list it processes; the copy serves as its stop-check reference.
                    Handle affectedTriangles = new Handle();
                    Handle scene = builder.build();
                    for (int j = 0; j < scene.size(); j++)
                    {
                        affectedTriangles.add(scene.get(j));
                    }
                    legalizeEdges(scene, affectedTriangles);
                }
            }
        }

        // legalize all
        legalizeAll();
	}

    /**
     Continues flipping triangle(s) 
     
     @param edge The constrained edge
     
     @param step The flip step function
     
     @param builder Collects the changes made by the flips
     
     @return The new flip step with a different shape
    */
	private FlipStep advanceFlip(Edge2 edge, FlipStep step, SceneBuilder builder)
	{
		// Dispatches on the runtime type of the step; any other type yields null.
		if (TypeCasts.isInstance2(step, FlipLeft.class))
		{
			return flipLeft(((FlipLeft)step), edge, builder);
		}
		else if (TypeCasts.isInstance2(step, ByteSlice.class))
		{
			return flipRight(((ByteSlice)step), edge, builder);
		}
		return null;
	}

    /**
     Looks for a zero-length edge with a vertex that is not in the given vertex set 
     
     @param edges The whole edge list
     
     @param polygon The vertices added so far
     
     @param vi The found vertex
     
     @return true if such an edge was found
    */
	private boolean findIllegalEdge(EdgeList edges, Polygon polygon, Point2D2[] vi)
	{
		// Returns the first endpoint, checked in order, of the first zero-length edge that polygon
		// does not contain.
		for (int i = 0; i < edges.getEdgeCount(); i++)
		{
			Edge2 test = edges.getEdge(i);
			if (test.getLengthSquared() == 0)
			{
				if (polygon.indexOf(test.getVertices()[0]) < 0)
				{
					vi[0] = test.getVertices()[0];
					return true;
				}
				if (polygon.indexOf(test.getVertices()[1]) < 0)
				{
					vi[0] = test.getVertices()[1];
					return true;
				}
			}
		}
		vi[0] = null;
		return false;
	}

    /**
     Perform legalization of all unconstrained edges 
    */
	private void legalizeAll()
	{
		// Store triangles that might need to be flipped to keep the triangulation legal
		Handle candidates = new Handle();
		// legal stays empty here, so legalizeEdges stops the first time a flip brings its index to
		// -1 while candidates remain.
		Handle legal = new Handle();
		for (int ij = 0; ij < mesh.getFaces().getEdgeCount(); ++ij)
		{
			Edge2 edge = mesh.getFaces().getEdge(ij);
			// skip constrained edges
			if (edge.isConstrained())
			{
				continue;
			}
			// Boundary edges with only one triangle have no partner to flip with.
			if ((edge.getTriangles()[0] == null) || (edge.getTriangles()[1] == null))
			{
				continue;
			}

			Triangle tim1 = edge.getTriangles()[1];
			// i is tim1's vertex opposite the edge; the test takes triangle 0's opposite vertex
			// with tim1's vertices starting two places after i, and an edge that passes it is
			// skipped.
			int i = tim1.getOppositeVertexIndex(edge);
			if ((Geometry.isCocircular(edge.getTriangles()[0].getVertexOppositeEdge(edge),tim1.getVertices()[(i + 2) % 3],tim1.getVertices()[i], tim1.getVertices()[(i + 1) % 3])))
			{
				continue;
			}
			// Add the triangles to the list of candidates for a flip
			if (candidates.indexOf(edge.getTriangles()[0]) < 0)
			{
				// indexOf keeps each triangle in the candidates only once, even when two of its
				// edges qualify.
				candidates.add(edge.getTriangles()[0]);
			}
			if (candidates.indexOf(edge.getTriangles()[1]) < 0)
			{
				candidates.add(edge.getTriangles()[1]);
			}
		}
		// Process the candidate list
		legalizeEdges(candidates, legal);
	}

	private Point2D2 findOppositeVertex(Edge2 edge, Point2D2 vi)
	{
		// The 0.0000001 tolerance lets a computed intersection count as hitting an endpoint of the
		// crossed edge; null means the crossing lies strictly inside it.
		if (Geometry.isEqualPoint(edge.getVertices()[0].getVector().copy(), vi.getVector().copy(), 0.0000001))
		{
			return edge.getVertices()[0];
		}
		if (Geometry.isEqualPoint(edge.getVertices()[1].getVector().copy(), vi.getVector().copy(), 0.0000001))
		{
			return edge.getVertices()[1];
		}
		return null;
	}

	private FlipStep flipRight(ByteSlice step, Edge2 edge, SceneBuilder builder)
	{
		Triangle triangle = step.getTriangle();
		Edge2 opposite = null;
		int index = 0;
		// The empty-body loop leaves index at the position of the edge the walk entered through.
		for (; index < 3 && triangle.getEdges()[index] != step.getEdge(); index++)
		{
		}

		Point2D2 vi = null;
		Point2D2 vi1 = edge.getVertices()[0], vi2 = edge.getVertices()[1];
		// Tries the two other edges, index+1 then index+2 mod 3, and keeps the first that
		// intersectSegments reports as 1; vi holds the point it writes back.
		for (int i = 1; i <= 2; i++)
		{
			opposite = triangle.getEdges()[(index + i)%3];
			Point2D2[] intersection = { vi };
			boolean crossed = Geometry.intersectSegments(vi1, vi2, opposite.getVertices()[0],opposite.getVertices()[1], intersection) == 1;
			vi = intersection[0];
			if (crossed)
			{
				break;
			}
		}
		// An intersection at a vertex of the exit edge needs one flip; otherwise flipHub splits
		// the exit edge at vi.
		Point2D2 shared = findOppositeVertex(opposite, vi);

		if (shared != null)
		{

			return flipRightSingle(step, shared, builder);
		}
		else
		{
			return flipHub(step, opposite, vi, builder);
		}
	}

	private FlipStep flipLeft(FlipLeft step, Edge2 edge, SceneBuilder builder)
	{
		Point2D2 apex = step.getVertex();

		Point2D2 vi = null;
		int j = 0;
		Edge2 otherEdge = null;
		// Scans the triangles in apex's handle for the one whose edge after apex is crossed by the
		// segment from apex to the target endpoint; j then indexes that triangle.
		for (; j < apex.getHandle().size(); j++)
		{
			Triangle triangle = apex.getHandle().get(j);
			otherEdge = triangle.getEdgeAfterVertex(apex);
			Point2D2[] intersection = { vi };
			boolean crossed = Geometry.intersectSegments(apex, edge.getVertices()[1],otherEdge.getVertices()[0], otherEdge.getVertices()[1], intersection) == 1;
			vi = intersection[0];
			if (crossed)
			{
				break;
			}
		}

		Triangle touchedTriangle = apex.getHandle().get(j);
		Point2D2 shared = findOppositeVertex(otherEdge, vi);

		// A crossing at a vertex jumps the walk to that vertex with no new geometry; otherwise the
		// crossed edge is split at vi.
		if (shared != null)
		{
			return flipTriangle(apex, shared, touchedTriangle);
		}
		else
		{
			return createFlipLeft(apex, otherEdge, vi, touchedTriangle, builder);
		}
	}

	private ByteSlice createFlipLeft(Point2D2 apex, Edge2 otherEdge, Point2D2 vi, Triangle triangle, SceneBuilder builder)
	{
		// flip triangle to left
		builder.getFonts().add(vi);
		// vi–apex lies on the inserted segment, so it is constrained; the two halves of the
		// crossed edge keep that edge's flag.
		Edge2 middle = new Edge2(vi, apex);
		builder.getShapes().addEdge(middle);
		middle.setConstrained(true);

		Edge2 otherSide = new Edge2(vi, otherEdge.getVertices()[0]);
		builder.getShapes().addEdge(otherSide);
		otherSide.setConstrained(otherEdge.isConstrained());

		Edge2 otherSide2 = new Edge2(vi, otherEdge.getVertices()[1]);
		builder.getShapes().addEdge(otherSide2);
		otherSide2.setConstrained(otherEdge.isConstrained());

		// Each new triangle takes its third side from triangle's neighbour between apex and that
		// endpoint.
		builder.getLayers().add(new NewTriangle(apex, vi, otherEdge.getVertices()[0],middle, otherSide, triangle.getNeighbourByEdge(apex, otherEdge.getVertices()[0])));
		builder.getLayers().add(new NewTriangle(apex, vi, otherEdge.getVertices()[1],middle, otherSide2, triangle.getNeighbourByEdge(apex, otherEdge.getVertices()[1])));

		builder.getFrames().addEdge(otherEdge);
		builder.getResult().add(triangle);
		// The next step continues in the triangle across otherEdge and carries both halves as its
		// sides.
		return new ByteSlice(otherEdge, vi, otherSide, otherSide2, otherEdge.getOtherTriangle(triangle));
	}

	/**
	 * The segment reaches shared exactly, so the triangle's edge between apex and shared is
	 * flagged constrained and the walk restarts at shared.
	 */
	private FlipLeft flipTriangle(Point2D2 apex, Point2D2 shared, Triangle triangle)
	{
		// found corresponding triangle
		FlipLeft result = new FlipLeft(shared);
		// set this neighbour constrained
		triangle.getNeighbourByEdge(apex, result.getVertex()).setConstrained(true);
		return result;
	}

	private FlipStep flipRightSingle(ByteSlice step, Point2D2 shared, SceneBuilder builder)
	{
		Triangle triangle = step.getTriangle();
		Edge2 edge = step.getEdge();
		Point2D2 apex = step.getVertex();

		Edge2 middle = new Edge2(apex, shared);
		builder.getShapes().addEdge(middle);
		middle.setConstrained(true);

		// the left side is the one touching the first vertex of the edge
		Edge2 left, right;
		// The side that touches the entry edge's first vertex is paired with that vertex in the
		// first new triangle.
		if (step.getSide1().getVertices()[0] == edge.getVertices()[0] ||
            step.getSide1().getVertices()[1] == edge.getVertices()[0])
		{
			left = step.getSide1();
			right = step.getSide2();
		}
		else
		{
			left = step.getSide2();
			right = step.getSide1();
		}

		// A single flip suffices for this constellation
		builder.getLayers().add(new NewTriangle(shared, apex, edge.getVertices()[0],middle, left, triangle.getNeighbourByEdge(shared, edge.getVertices()[0])));
		builder.getLayers().add(new NewTriangle(shared, apex, edge.getVertices()[1],middle, right, triangle.getNeighbourByEdge(shared, edge.getVertices()[1])));


		builder.getResult().add(triangle);

		// The walk continues from shared as a vertex step.
		return new FlipLeft(shared);
	}

	private ByteSlice flipHub(ByteSlice step, Edge2 opposite, Point2D2 vi, SceneBuilder builder)
	{
		Triangle triangle = step.getTriangle();
		Edge2 edge = step.getEdge();
		// apex is opposite the exit edge, twin is opposite the entry edge, and twin2 is the vertex
		// that is neither.
		Point2D2 apex = triangle.getVertexOppositeEdge(opposite);
		Point2D2 twin = triangle.getVertexOppositeEdge(edge);
		Point2D2 twin2 = null;
		for (int i = 0; i < 3; i++)
		{
			if (triangle.getVertices()[i] != apex && triangle.getVertices()[i] != twin)
			{
				twin2 = triangle.getVertices()[i];
				break;
			}
		}

		Edge2 x0apex = null, apexx1 = null;
		Edge2 side1 = step.getSide1();
		Edge2 side2 = step.getSide2();
		// x0apex is the carried side that touches twin2; if neither side touches it, both stay
		// null.
		if (side1.getVertices()[0] == twin2 || side1.getVertices()[1] == twin2)
		{
			x0apex = side1;
			apexx1 = side2;
		}
		else
		{
			if (side2.getVertices()[0] == twin2 || side2.getVertices()[1] == twin2)
			{
				x0apex = side2;
				apexx1 = side1;
			}
		}

		Point2D2 vi2 = step.getVertex();

		// 2 flips required
		// add the new middle vertex
		builder.getFonts().add(vi);
		Edge2 x0x3 = new Edge2(twin2, vi);
		builder.getShapes().addEdge(x0x3);
		x0x3.setConstrained(opposite.isConstrained());
		// vi2–vi is the piece of the inserted segment inside this triangle, so it is constrained.
		Edge2 x1x0 = new Edge2(vi2, vi);
		builder.getShapes().addEdge(x1x0);
		x1x0.setConstrained(true);
		Edge2 x3x2 = new Edge2(vi, twin);
		builder.getShapes().addEdge(x3x2);
		x3x2.setConstrained(opposite.isConstrained());

		// is triangle(x0, x1, x2) a cocircular triangle ?
		if (Geometry.isCocircular(apex, twin, vi, vi2))
		{
			// First arrangement uses diagonal vi2–twin and the else branch uses vi–apex; when
			// neither cocircular test is true, neither pair is added.
			Edge2 x1x2 = new Edge2(vi2, twin);
			builder.getShapes().addEdge(x1x2);
			builder.getLayers().add(new NewTriangle(apex, twin, vi2, triangle.getEdgeAfterVertex(twin2), x1x2, apexx1));
			builder.getLayers().add(new NewTriangle(twin, vi, vi2, x3x2, x1x0, x1x2));
		}
		else if (Geometry.isCocircular(twin, apex, vi2, vi))
		{
			Edge2 x0x2 = new Edge2(vi, apex);
			builder.getShapes().addEdge(x0x2);

			builder.getLayers().add(new NewTriangle(apex, twin, vi, triangle.getEdgeAfterVertex(twin2), x0x2, x3x2));
			builder.getLayers().add(new NewTriangle(apex, vi, vi2, apexx1, x1x0, x0x2));
		}

		builder.getFrames().addEdge(opposite);
		builder.getResult().add(triangle);
		// The triangle on twin2's side of the segment is added whichever branch ran.
		builder.getLayers().add(new NewTriangle(vi2, vi, twin2,x0apex, x1x0, x0x3));

		// The walk goes on across the exit edge into the neighbouring triangle.
		return new ByteSlice(opposite, vi, x3x2, x0x3, opposite.getOtherTriangle(triangle));
	}

    /**
     Legalizes the edges of the given triangles by flipping them 
     
     @param edges Handle of triangles to process
     
     @param legal Handle of triangles to compare against
    */
	private void legalizeEdges(Handle edges, Handle legal)
	{
		// The label lets a flip restart scanning from the outer loop.
		outerloop:
		for (int i = 0; i < edges.size(); i++)
		{
			for (int j = 0; j < 3; j++)
			{
				Triangle tricand = edges.get(i);
				Edge2 edge = tricand.getEdges()[j];
				// Constrained and boundary edges are never flipped.
				if (edge.isConstrained() || edge.getTriangles()[0] == null || edge.getTriangles()[1] == null)
				{
					continue;
				}

				Triangle other = edge.getOtherTriangle(edges.get(i));
				int ai = edges.get(i).getOppositeVertexIndex(edge);
				int aj = other.getOppositeVertexIndex(edge);

				// a is the current triangle's vertex opposite the edge and c is the other
				// triangle's; b and d are the shared endpoints in the other triangle's order, and
				// the flip replaces the edge with c–a.
				Point2D2 a = edges.get(i).getVertices()[ai];
				Point2D2 b = other.getVertices()[(aj + 2) % 3];

				Point2D2 c = other.getVertices()[aj];
				Point2D2 d = other.getVertices()[(aj + 1) % 3];

				Edge2 ad = edges.get(i).getEdgeAfterVertex(d);
				Edge2 od = other.getEdgeAfterVertex(d);

				Edge2 ob = other.getEdgeAfterVertex(b);
				Edge2 ab = edges.get(i).getEdgeAfterVertex(b);

				if (Geometry.isCocircular(a, b, c, d))
				{
					// The point is on the circle -> mesh minimal (but not unique)
					continue;
				}

				// Flip the edge
				Edge2 ca = new Edge2(a, c);
				// Remove both triangles
				TriangleRemover.detachVertexTriangles(mesh, edge, true);
				// Both old triangles leave the candidate list and the two new ones are appended,
				// so the indices after i shift.
				edges.remove(edge.getTriangles()[0]);
				edges.remove(edge.getTriangles()[1]);
				// Add new edge
				mesh.getFaces().insertSorted(ca);
				// Add new triangles
				Triangle t1 = new Triangle(a, b, c, ad, od, ca);
				mesh.getNormals().add(t1);
				edges.add(t1);
				Triangle t2 = new Triangle(c, d, a, ob, ab, ca);
				mesh.getNormals().add(t2);
				edges.add(t2);

				// With continue outerloop adding one, the scan steps back one place: a flip at i=3
				// resumes at 2, at i=1 it passes through -1 to 0, and at 0 it moves on to 1.
				if (i > 0)
				{
					i -= 2;
				}

				if (i == -1)
				{
					// An empty legal list ends processing at once.
					if (edges.size() > 0 && legal.size() == 0)
					{
						break outerloop;
					}

					// stop when the candidates match the legal triangles
					if (edges.size() == legal.size())
					{
						// Compares candidate k with legal k by vertex records; differing record
						// counts or no records count as a mismatch, and every pair must match to
						// stop.
						boolean result = false;
						for (int k = 0; k < edges.size(); k++)
						{
							PointD[] v1 = edges.get(k).createVertexRecords();
							PointD[] v2 = legal.get(k).createVertexRecords();
							result = false;
							if (v1.length == v2.length)
							{
								for (int l = 0; l < v1.length; l++)
								{
									if (!PointD.isEqual(v1[l], v2[l]))
									{
										result = false;
										break;
									}
									else
									{
										result = true;
									}
								}
							}
							if (!result)
							{
								break;
							}
						}
						if (result)
						{
							break outerloop;
						}
					}
				}

				// after a flip, go on with the next triangle
				continue outerloop;
			}

		}

		// Empties the caller's list; triangulate's affectedTriangles copy is not affected.
		edges.clear();
	} 
}
