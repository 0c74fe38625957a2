/*
 * Builds a triangulation by inserting the mesh's unvisited vertices one at a time into the shared
 * Mesh2. The first vertex is fanned to the polygon and edges taken from the mesh material. Each
 * later vertex is located in an existing triangle, and the triangles around it are removed to
 * leave a cavity polygon that is refilled with a fan from the vertex. The reused edge list and
 * polygon must stay in step, with edge k lying between polygon vertices k and k+1. The last
 * triangle made seeds the next point search.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.SystemArray2;

final class DelaunayTriangulator2
{
	private Mesh2 context;
	public DelaunayTriangulator2(Mesh2 context)
	{
		this.context = context;
	}

	public final void triangulate()
	{
		Triangle lastTriangle = null;

		EdgeList edgeList = new EdgeList();

		Polygon polygon = new Polygon();

		boolean initial = false;

		for (int i = 0; i < context.getVertices().size(); i++)
		{
			Point2D2 point = context.getVertices().get(i);

			if (point.isVisited())
			{
				continue;
			}

			if (!initial)
			{
				edgeList.addAll(context.getMaterial().getFaces());
				polygon.add(context.getMaterial().getVertex());
				initial = true;
			}
			else
			{
				Triangle[] insertRef = { lastTriangle };
				boolean inserted = insertPoint(point, edgeList, polygon, insertRef);
				lastTriangle = insertRef[0];
				if (!inserted)
				{
					// insertPoint has removed this point from the vertex list, so the next vertex
					// now sits at index i; stepping back keeps it from being skipped.
					i--;
					continue;
				}
			}

			Triangle[] addRef = { lastTriangle };
			addTriangle(point, edgeList, polygon, addRef);
			lastTriangle = addRef[0];
		}
	}

	private void addTriangle(Point2D2 d, EdgeList edgeList, Polygon polygon, Triangle[] addedTriangle)
	{
		Edge2 first = new Edge2(d, polygon.get(0));
		Edge2 next = first;
		context.getFaces().addEdge(next);

		for (int i = 1; i < polygon.size(); i++)
		{
			// Each triangle joins d to polygon vertices i-1 and i, reusing the previous spoke edge
			// and boundary edge i-1; a 3-vertex polygon gives two triangles here plus the closing
			// one.
			context.getNormals().add(new Triangle(d, polygon.get(i - 1), polygon.get(i), next, edgeList.getEdge(i - 1), next = new Edge2(d, polygon.get(i))));
			context.getFaces().addEdge(next);
		}

		// Closes the fan with the triangle between the last and the first polygon vertex.

		context.getNormals().add(addedTriangle[0] = new Triangle(d, polygon.get(polygon.size() - 1), polygon.get(0), next, edgeList.getEdge(edgeList.getEdgeCount() - 1), first));
	}

	private boolean insertPoint(Point2D2 p, EdgeList edgeList, Polygon polygon, Triangle[] addedTriangle)
	{
		if (addedTriangle[0] == null)
		{
			addedTriangle[0] = context.getNormals().get(0);
		}

		int counter = 0;

		Point2D2 ip = null;
		Edge2 ie = null;

		int[] searchResult = { 0 };
		Triangle t = addedTriangle[0] = TriangleSearch.locateTriangle(p, addedTriangle[0], context.getVertices().size(), searchResult);

		// Result 2 means the point is near a vertex of the found triangle, so it is merged into
		// that vertex instead of inserted.
		if (searchResult[0] == 2)
		{
			removeVertex(p, t);
			return false;
		}

		edgeList.clear();

		// Creates the list of bounding edges and the corresponding vertex polygon.

		edgeList.addEdges(t.getEdges());

		polygon.clear();

		polygon.addAll(SystemArray2.asList(t.getVertices()));

		// Expands the bounding polygon over neighboring triangles that fail the circle test.

		for (int i = 0; i < edgeList.getEdgeCount(); i++)
		{
			// Edges without a neighboring triangle are skipped.

			Triangle neighbor = edgeList.getEdgeCount() == 3 ? edgeList.getEdge(i).getOtherTriangle(t) : edgeList.getEdge(i).getUnpairedTriangle();

			if (neighbor == null)
			{
				continue;
			}

			// Index of the neighbor's vertex opposite the shared edge; the circle test gets the
			// neighbor's vertices rotated to start just before it.
			counter = neighbor.getOppositeVertexIndex(edgeList.getEdge(i));

			// If the neighboring triangle is removed, its other edges replace the shared edge
			// and its opposite vertex is added to the polygon.

			if (!Geometry.isCocircular(p, neighbor.getVertices()[(counter + 2) % 3], neighbor.getVertices()[counter], neighbor.getVertices()[(counter + 1) % 3]))
			{
				ip = neighbor.getVertexOppositeEdge(edgeList.getEdge(i));

				ie = edgeList.getEdge(i);

				polygon.insert(i + 1, ip);

				// The shared edge becomes the neighbor's next edge plus the one after, so each
				// removed triangle adds one edge alongside its inserted polygon vertex.
				edgeList.setEdge(i, neighbor.getNextEdge(edgeList.getEdge(i)));

				edgeList.insertEdge(i + 1, neighbor.getNextEdge(edgeList.getEdge(i)));

				t = null;

				TriangleRemover.detachVertexTriangles(context, ie, true);

				i--;
			}
		}

		// Any removal raises the count above 3, so 3 means only the containing triangle t is
		// removed.
		if (edgeList.getEdgeCount() == 3)
		{
			TriangleRemover.detachTriangle(context, t, true);
		}

		return true;
	}

	private void removeVertex(Point2D2 point, Triangle triangle)
	{
		Point2D2 replacement = null;

		for (int i = 0; i < 3; i++)
		{
			if (triangle.getVertices()[i].isNear(point))
			{
				replacement = triangle.getVertices()[i];
				break;
			}
		}

		// Edges are matched by reference and redirected to the nearby triangle vertex before the
		// point leaves the list.
		for (int i = 0; i < context.getEdges().size(); i++)
		{
			if (context.getEdges().get(i).getVertices()[0] == point)
			{
				context.getEdges().get(i).getVertices()[0] = replacement;
			}
			if (context.getEdges().get(i).getVertices()[1] == point)
			{
				context.getEdges().get(i).getVertices()[1] = replacement;
			}
		}

		context.getVertices().remove(point);
	}
}
