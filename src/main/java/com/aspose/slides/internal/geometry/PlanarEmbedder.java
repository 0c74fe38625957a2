/*
 * Splits a constrained triangle mesh into nested regions and gathers them into an Embedding.
 * Triangles are labelled by flood fill across unconstrained edges. Starting from the triangle next
 * to the material's first edge, each crossing of constrained edges raises the level by one.
 * Even-level triangles go to TriangleRemover and odd-level regions are counted. With two or more,
 * surviving triangles are relabelled by connected component, and each component gets its own
 * vertex copies and constrained edges in a new Mesh2 that is processed again. Triangle index
 * fields hold the labels, with -1 meaning unvisited.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Queue;

public final class PlanarEmbedder {
    /**
     * Worked on in place: labels are written into its triangles and triangles are detached from
     * it.
     */
    private Mesh2 mesh;

    public PlanarEmbedder(Mesh2 mesh)
    {
        this.mesh = mesh;
    }

    /**
     * Returns null when the mesh has no material. When zero or one odd-level region is found, it
     * returns a single-path Embedding holding a mesh snapshot. Otherwise it returns one path per
     * component. For a count of 3, embedTrivial returns null, that value is discarded, and
     * buildEmbedding(3) runs on the already pruned mesh.
     */
    public final Embedding embed()
    {
        int k = 0;

        // single-element array used as an out parameter for the component count
        int[] kOut = new int[1];
        kOut[0] = k;
        Embedding embedding = embedTrivial(kOut);
        k = kOut[0];
        // Also catches -1, so a missing material yields the null from embedTrivial.
        if (k <= 1)
        {
            return embedding;
        }
        return buildEmbedding(k);
    }

    private Embedding embedTrivial(int[] k)
    {
        // Runs the whole labelling and pruning pass, so the mesh has already changed by the time
        // the count is read.
        k[0] = embedComponent();
        if (k[0] == 1 || k[0] == 0)
        {
            Embedding embedding = new Embedding(1);
            embedding.addPath(mesh.snapshot());
            return embedding;
        }
        else if (k[0] == -1)
        {
            // For -1 and for counts of two or more the result is null; the caller then relies only
            // on the count left in k[0].
            return null;
        }
        else
        {
            return null;
        }
    }

    // Flood-fills the label across triangles connected by unconstrained edges.
    private void propagateLabel(Triangle node, int fragmentLabel)
    {
        // Sized by the triangle count, which bounds how many triangles one fill can push.
        NodeQueue nodeQueue = new NodeQueue(mesh.getNormals().getCount());
        Triangle tempNode = node;
        // The start triangle is labelled even if it already carries a label, but neighbours are
        // taken only while still -1, so each triangle is queued at most once.
        tempNode.setIndex(fragmentLabel);
        int entryCount = 0;
        do
        {
            for (int i = 0; i < 3; i++)
            {
                if (!tempNode.getEdges()[i].isConstrained())
                {
                    Triangle adjacentNode = tempNode.getEdges()[i].getOtherTriangle(tempNode);
                    if (adjacentNode != null && adjacentNode.getIndex() == -1)
                    {
                        adjacentNode.setIndex(fragmentLabel);
                        nodeQueue.push(adjacentNode);
                        entryCount++;
                    }
                }
            }
            // After this decrement entryCount is the number of triangles still queued once the
            // next pop is done, so a negative value means the queue is empty. A lone triangle with
            // no free neighbours gives 0 - 1 = -1 and returns at once.
            entryCount--;
            if (entryCount < 0)
            {
                node.setIndex(fragmentLabel);
                return;
            }
            tempNode = nodeQueue.pop();
        }
        while (true);
    }

    private Embedding buildEmbedding(int k)
    {
        int normalCount = mesh.getNormals().getCount();
        for (int i = 0; i < normalCount; i++)
        {
            // Clears every label so components can be numbered afresh after pruning.
            mesh.getNormals().getNormal(i).setIndex(-1);
        }
        int fragmentLabel = 0;
        for (int i = 0; i < normalCount; i++)
        {
            // Each still-unlabelled triangle starts a new component, so labels run 0, 1, 2 in list
            // order. These labels index arrays of length k below, so there must be no more than k
            // of them.
            if (mesh.getNormals().getNormal(i).getIndex() == -1)
            {
                propagateLabel(mesh.getNormals().getNormal(i), fragmentLabel);
                fragmentLabel++;
            }
        }
        // Vertices are split first because buildFragments reads the per-component copies stored in
        // each vertex's neighbours array.
        VertexBuckets bucketSet = buildVertexBuckets(k);
        EdgeLevels fragmentSet = buildFragments(k);
        Embedding eitherSet = new Embedding(k);
        for (int i = 0; i < k; i++)
        {
            Mesh2 polygonEither = new Mesh2(bucketSet.getBucket(i), fragmentSet.getLevel(i));
            PlanarEmbedder embedder = new PlanarEmbedder(polygonEither);
            // The returned count is ignored; the call only labels and prunes the sub-mesh before
            // it is added.
            embedder.embedComponent();
            eitherSet.addPath(polygonEither);
        }
        return eitherSet;
    }

    private VertexBuckets buildVertexBuckets(int k)
    {
        VertexBuckets bucketSet = new VertexBuckets(k);
        for (int i = 0; i < k; i++)
        {
            bucketSet.addBucket(new Polygon());
        }
        List triangleList = new List();
        int vertexCount = mesh.getVertices().getCount();
        for (int i = 0; i < vertexCount; i++)
        {
            // Collects the distinct labels of the triangles around vertex i, so a vertex touching
            // triangles labelled 0, 0 and 2 yields [0, 2].
            triangleList.clear();
            int edgeCount = mesh.getVertices().getVertex(i).getHandle().getCount();
            for (int j = 0; j < edgeCount; j++)
            {
                if (triangleList.indexOf((Integer)mesh.getVertices().getVertex(i).getHandle().getTriangle(j).getIndex()) == -1)
                {
                    triangleList.addItem(mesh.getVertices().getVertex(i).getHandle().getTriangle(j).getIndex());
                }
            }
            int size = triangleList.size();
            // Slot c holds this vertex's copy for component c, and slots for untouched components
            // stay null. In the example above, copies go into slots 0 and 2 and into buckets 0 and
            // 2.
            mesh.getVertices().getVertex(i).setNeighbors(new Point2D2[k]);
            for (int j = 0; j < size; j++)
            {
                Point2D2 vertex = new Point2D2(mesh.getVertices().getVertex(i));
                mesh.getVertices().getVertex(i).getNeighbors()[(Integer)triangleList.get_Item(j)] = vertex;
                bucketSet.getBucket((Integer)triangleList.get_Item(j)).addVertex(vertex);
            }
        }
        return bucketSet;
    }

    private EdgeLevels buildFragments(int k)
    {
        EdgeLevels fragmentSet = new EdgeLevels(k);
        for (int i = 0; i < k; i++)
        {
            fragmentSet.addLevel(new EdgeList());
        }
        int faceCount = mesh.getFaces().getCount();
        for (int i = 0; i < faceCount; i++)
        {
            // Only constrained edges become component boundaries. An edge between two components
            // is copied into both, and an edge with one missing side goes only to the component on
            // its present side.
            if (mesh.getFaces().getFace(i).isConstrained())
            {
                Edge2 tempEdge = mesh.getFaces().getFace(i);
                Triangle leftSegment = tempEdge.getTriangles()[0];
                Triangle rightSegment = tempEdge.getTriangles()[1];
                if (leftSegment != null && rightSegment != null)
                {
                    if (leftSegment.getIndex() == rightSegment.getIndex())
                    {
                        attachFragment(fragmentSet, tempEdge, leftSegment.getIndex());
                    }
                    else
                    {
                        attachFragment(fragmentSet, tempEdge, leftSegment.getIndex());
                        attachFragment(fragmentSet, tempEdge, rightSegment.getIndex());
                    }
                }
                else if (leftSegment != null && rightSegment == null)
                {
                    attachFragment(fragmentSet, tempEdge, leftSegment.getIndex());
                }
                else if (leftSegment == null && rightSegment != null)
                {
                    attachFragment(fragmentSet, tempEdge, rightSegment.getIndex());
                }
            }
        }
        return fragmentSet;
    }

    private void attachFragment(EdgeLevels fragmentSet, Edge2 tempEdge, int k)
    {
        // Each endpoint is replaced by its copy for component k. An edge whose copies are near
        // each other per isNear is dropped rather than added as a degenerate segment.
        if (!tempEdge.getVertices()[0].getNeighbors()[k].isNear(tempEdge.getVertices()[1].getNeighbors()[k]))
        {
            fragmentSet.getLevel(k).addEdge(new Edge2(tempEdge.getVertices()[0].getNeighbors()[k], tempEdge.getVertices()[1].getNeighbors()[k]));
        }
    }

    private int embedComponent()
    {
        // Without a material there is no starting edge, and -1 tells embed to return null.
        if (mesh.getMaterial() == null)
        {
            return -1;
        }
        int i = embedFragments();
        // Must follow embedFragments, since pruning reads the level labels it writes.
        orientFragments();
        return i;
    }

    // Labels regions level by level across constrained edges; returns the number of odd-level regions.
    private int embedFragments()
    {
        EdgeList tempEdgeSet = new EdgeList();
        int k = 0;
        int faceCount = mesh.getFaces().getCount();
        for (int i = 0; i < faceCount; i++)
        {
            if (mesh.getFaces().getFace(i).isConstrained())
            {
                tempEdgeSet.addEdge(mesh.getFaces().getFace(i));
            }
        }
        // Level 0 covers every triangle reachable from this triangle without crossing a
        // constrained edge.
        Triangle baseNode = mesh.getMaterial().getEdges().getEdge(0).getUnpairedTriangle();
        int fragmentLabel = 0;
        propagateLabel(baseNode, fragmentLabel);
        EdgeLevels fragmentSet = new EdgeLevels();
        fragmentSet.addLevel(new EdgeList());
        fragmentSet.addLevel(new EdgeList());
        int fragmentCount = tempEdgeSet.getEdgeCount();
        for (int i = 0; i < fragmentCount; i++)
        {
            // Constrained edges touching level 0 form the first frontier; all others wait in level
            // 1.
            if (tempEdgeSet.getEdge(i).getTriangles()[0].getIndex() == 0 || tempEdgeSet.getEdge(i).getTriangles()[1].getIndex() == 0)
            {
                fragmentSet.getLevel(0).addEdge(tempEdgeSet.getEdge(i));
            }
            else
            {
                fragmentSet.getLevel(1).addEdge(tempEdgeSet.getEdge(i));
            }
        }
        // Each round starts with fragmentLabel + 2 levels, so the addLevel below makes level
        // fragmentLabel + 2 available for edges deferred further.
        while (fragmentSet.getLevel(fragmentLabel).getEdgeCount() > 0)
        {
            for (int i = 0; i < fragmentSet.getLevel(fragmentLabel).getEdgeCount(); i++)
            {
                // Several frontier edges can border one region, but after the first fill its
                // triangles are no longer -1, so each region is filled and counted once. With
                // levels 0, 1, 2 and 3 the count covers levels 1 and 3, giving 2.
                Triangle adjacentNode = findFreeAttachment(fragmentSet, fragmentLabel, i);
                if (adjacentNode != null)
                {
                    propagateLabel(adjacentNode, fragmentLabel + 1);
                    if (((fragmentLabel + 1) % 2) == 1)
                    {
                        k++;
                    }
                }
            }
            EdgeList tempEdgeSet2 = fragmentSet.getLevel(fragmentLabel + 1);
            fragmentSet.setLevel(fragmentLabel + 1, new EdgeList());
            fragmentSet.addLevel(new EdgeList());
            // Edges touching the newly filled level become the next frontier; the rest move one
            // level further.
            for (int i = 0; i < tempEdgeSet2.getEdgeCount(); i++)
            {
                if (tempEdgeSet2.getEdge(i).getTriangles()[0].getIndex() == fragmentLabel + 1 || tempEdgeSet2.getEdge(i).getTriangles()[1].getIndex() == fragmentLabel + 1)
                {
                    fragmentSet.getLevel(fragmentLabel + 1).addEdge(tempEdgeSet2.getEdge(i));
                }
                else
                {
                    fragmentSet.getLevel(fragmentLabel + 2).addEdge(tempEdgeSet2.getEdge(i));
                }
            }
            fragmentLabel++;
        }
        return k;
    }

    /**
     * Returns the side triangle still labelled -1, preferring side 1 when both are, or null when
     * neither is.
     */
    private Triangle findFreeAttachment(EdgeLevels fragmentSet, int fragmentLabel, int j)
    {
        Triangle node = null;
        if (fragmentSet.getLevel(fragmentLabel).getEdge(j).getTriangles()[0].getIndex() == -1)
        {
            node = fragmentSet.getLevel(fragmentLabel).getEdge(j).getTriangles()[0];
        }
        if (fragmentSet.getLevel(fragmentLabel).getEdge(j).getTriangles()[1].getIndex() == -1)
        {
            node = fragmentSet.getLevel(fragmentLabel).getEdge(j).getTriangles()[1];
        }
        return node;
    }

    private void orientFragments()
    {
        // The loop runs over a queue and a count taken beforehand, so the edges visited are those
        // present before any detaching.
        Queue edgeQueue = new Queue(mesh.getFaces().getCount());
        for (int i = 0; i < mesh.getFaces().getCount(); i++)
        {
            edgeQueue.enqueue(mesh.getFaces().getFace(i));
        }
        int edgeCount = edgeQueue.size();
        for (int i = 0; i < edgeCount; i++)
        {
            Edge2 face = (Edge2)edgeQueue.dequeue();
            if (!face.isConstrained())
            {
                // An unconstrained edge inside an even-level region is passed to
                // detachVertexTriangles. This applies when both sides are present and even, or
                // when only one side is present and it is even.
                if (face.getTriangles()[0] != null && face.getTriangles()[1] != null)
                {
                    if (face.getTriangles()[0].getIndex() % 2 == 0 && face.getTriangles()[1].getIndex() % 2 == 0)
                    {
                        TriangleRemover.detachVertexTriangles(mesh, face, false);
                    }
                }
                if ((face.getTriangles()[0] == null && face.getTriangles()[1] != null) && face.getTriangles()[1].getIndex() % 2 == 0)
                {
                    TriangleRemover.detachVertexTriangles(mesh, face, false);
                }
                else if ((face.getTriangles()[1] == null && face.getTriangles()[0] != null) && face.getTriangles()[0].getIndex() % 2 == 0)
                {
                    TriangleRemover.detachVertexTriangles(mesh, face, false);
                }
            }
        }
        // Second pass: a constrained edge between two triangles has its even-labelled side passed
        // to detachTriangle, with side 0 checked first.
        int faceCount = mesh.getFaces().getCount();
        for (int i = 0; i < faceCount; i++)
        {
            Edge2 face = mesh.getFaces().getFace(i);
            if (face.isConstrained())
            {
                if (face.getTriangles()[0] != null && face.getTriangles()[1] != null)
                {
                    if (face.getTriangles()[0].getIndex() % 2 == 0)
                    {
                        TriangleRemover.detachTriangle(mesh, face.getTriangles()[0], true);
                    }
                    else if (face.getTriangles()[1].getIndex() % 2 == 0)
                    {
                        TriangleRemover.detachTriangle(mesh, face.getTriangles()[1], true);
                    }
                }
            }
        }
    }
}
