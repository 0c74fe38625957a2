/*
 * Builds the side walls of a bevel as triangle meshes, one per ContourBuilder yielded by the
 * processed contour. The constructor does all the work. For each pair of consecutive edges it
 * sweeps a strip of segments along a profile of anchor points: an anchor's X is passed to
 * extendEnd on edgeA and edgeB to place the corners, and its Y sets the depth. It then gives each
 * face a flat normal and UVs from the first contour's bounding box, and smooths normals in two
 * passes, first across profile rings by the per-anchor flags, then across edge corners by a
 * smoothing mode. The results are read through getMeshes.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemArray2;

import java.util.Iterator;

class BevelMeshBuilder {
    /**
     * Holds one TriangleSet per ContourBuilder, in iteration order, filled only by the
     * constructor.
     */
    private List<TriangleSet> meshes
        = new List<TriangleSet>();

    public BevelMeshBuilder(ProcessedContour processed, float offset, float extent, boolean clockwise, Vector2[] bevelAnchorPoints, boolean[] bevelSmoothingFlags, int smoothingMode) {
        if (bevelAnchorPoints == null)
            throw new ArgumentNullException("bevelAnchorPoints");

        // At least two anchors are needed because every segment spans anchor s to anchor s+1.
        if (bevelAnchorPoints.length < 2)
            throw new ArgumentException("The size of the point array must be greater than 1");

        // A missing flag array means no ring is smoothed. There must be one flag per anchor
        // because smoothBevelNormals reads indices 0 through segmentCount.
        if (bevelSmoothingFlags == null)
            bevelSmoothingFlags = new boolean[bevelAnchorPoints.length];

        if (bevelSmoothingFlags.length != bevelAnchorPoints.length)
            throw new ArgumentException("The size of the anchorPoints[] and bevelSoothingFlags[] array must be the same");

        // The profile is pinned to start at (0,0) and end at X = 1. These writes change the
        // caller's anchor objects.
        bevelAnchorPoints[0].setX(0);
        bevelAnchorPoints[0].setY(0);
        bevelAnchorPoints[bevelAnchorPoints.length - 1].setX(1);
        int[] quadIndices;
        int[] crossIndices;
        // Winding picks the vertex order of both triangles in a quad and the operand order of the
        // cross product, so faces and normals agree. Counterclockwise also flips the sign of
        // extent. Quad vertices are 0 = edgeA at anchor s, 1 = edgeB at anchor s, 2 = edgeA at
        // anchor s+1 and 3 = edgeB at anchor s+1, so clockwise gives triangles (1,2,0) and
        // (2,1,3).
        if (clockwise) {
            quadIndices = new int[]{1, 2, 0, 2, 1, 3};
            crossIndices = new int[]{1, 2};
        } else {
            quadIndices = new int[]{0, 2, 1, 3, 1, 2};
            crossIndices = new int[]{2, 1};
            extent = -extent;
        }

        // Example: 4 anchors give 3 segments per strip.
        int segmentCount = bevelAnchorPoints.length - 1;
        // Every mesh takes its UVs from these bounds of the first contour, not from its own.
        Vector2 minCorner = processed.getFirstContourValue().getMinCorner().copy();
        Vector2 maxCorner = processed.getFirstContourValue().getMaxCorner().copy();
        Vector2 size = Vector2.subtract(maxCorner, minCorner).copy();
        Iterator iterator = processed.iterator();
        try {
            while (iterator.hasNext()) {
                ContourBuilder builder = (ContourBuilder) iterator.next();
                List<Edge> edges = builder.getFaces();
                int indexCount = 0;
                int vertexCount = 0;
                // This first pass only sizes the arrays. A strip between edges with different
                // owners has segmentCount quads of 4 vertices and 6 indices. When both edges share
                // an owner, the last segment is a single triangle, which saves one vertex and
                // three indices. Example: 3 segments give 12 vertices and 18 indices, or 11 and
                // 15.
                for (int e = 0; e < edges.size(); ++e) {
                    Edge edgeA = edges.get_Item(e);
                    Edge edgeB = edges.get_Item(((e + 1) % edges.size()));
                    vertexCount += (edgeA.getOwner() != edgeB.getOwner()) ? segmentCount * 4 : segmentCount * 4 - 1;
                    indexCount += (edgeA.getOwner() != edgeB.getOwner()) ? segmentCount * 2 * 3 : segmentCount * 2 * 3 - 3;
                }

                // The arrays come pre-filled with default instances.
                Vector3[] positions = (Vector3[]) SystemArray2.toJavaArray(SystemArray2.createInstance(TypeCasts.typeOf(Vector3.class), vertexCount));
                Vector3[] normals = (Vector3[]) SystemArray2.toJavaArray(SystemArray2.createInstance(TypeCasts.typeOf(Vector3.class), vertexCount));
                Vector2[] uvs = (Vector2[]) SystemArray2.toJavaArray(SystemArray2.createInstance(TypeCasts.typeOf(Vector2.class), vertexCount));
                int[] indices = new int[indexCount];
                // vertexBase and indexPos advance by exactly the counts summed above, so both
                // arrays end up full.
                int vertexBase = 0;
                int indexPos = 0;
                for (int e = 0; e < edges.size(); ++e) {
                    Edge edgeA = edges.get_Item(e);
                    Edge edgeB = edges.get_Item(((e + 1) % edges.size()));
                    for (int s = 0; s < segmentCount; ++s) {
                        // Triangle case: this is the last segment of a strip whose two edges share
                        // an owner. Vertex 3 is left out and only the first triangle of
                        // quadIndices is emitted.
                        if (s >= segmentCount - 1 && edgeA.getOwner() == edgeB.getOwner()) {
                            indices[indexPos++] = vertexBase + quadIndices[0];
                            indices[indexPos++] = vertexBase + quadIndices[1];
                            indices[indexPos++] = vertexBase + quadIndices[2];
                            Vector2 corner0 = edgeA.extendEnd(bevelAnchorPoints[s].getX()).copy();
                            Vector2 corner1 = edgeB.extendEnd(bevelAnchorPoints[s].getX()).copy();
                            Vector2 corner2 = edgeA.extendEnd(bevelAnchorPoints[s + 1].getX()).copy();
                            // A ring's depth is offset plus Intersector.clamp of extent and that
                            // anchor's Y. Both vertices of a ring share it.
                            float offsetStart = (offset + Intersector.clamp(0, extent, bevelAnchorPoints[s].getY()));
                            float offsetEnd = (offset + Intersector.clamp(0, extent, bevelAnchorPoints[s + 1].getY()));
                            positions[vertexBase + 0] = new Vector3(corner0.getX(), corner0.getY(), offsetStart);
                            positions[vertexBase + 1] = new Vector3(corner1.getX(), corner1.getY(), offsetStart);
                            positions[vertexBase + 2] = new Vector3(corner2.getX(), corner2.getY(), offsetEnd);
                            // One flat normal per face, from the cross product of two edges
                            // leaving vertex 0. crossIndices swaps the operands for
                            // counterclockwise winding, which flips the normal.
                            Vector3 normal
                                = Vector3.cross(
                                    Vector3.subtract(positions[vertexBase + crossIndices[0]], positions[vertexBase + 0]).copy(),
                                    Vector3.subtract(positions[vertexBase + crossIndices[1]], positions[vertexBase + 0]).copy()
                                )
                                .normalized().copy();
                            
                            // copyTo writes into the pre-made instances in normals instead of
                            // replacing them.
                            normal.copyTo(normals[vertexBase + 0]);
                            normal.copyTo(normals[vertexBase + 1]);
                            normal.copyTo(normals[vertexBase + 2]);
                            vertexBase += 3;
                        } else {
                            indices[indexPos++] = vertexBase + quadIndices[0];
                            indices[indexPos++] = vertexBase + quadIndices[1];
                            indices[indexPos++] = vertexBase + quadIndices[2];
                            indices[indexPos++] = vertexBase + quadIndices[3];
                            indices[indexPos++] = vertexBase + quadIndices[4];
                            indices[indexPos++] = vertexBase + quadIndices[5];
                            Vector2 corner0 = edgeA.extendEnd(bevelAnchorPoints[s].getX()).copy();
                            Vector2 corner1 = edgeB.extendEnd(bevelAnchorPoints[s].getX()).copy();
                            Vector2 corner2 = edgeA.extendEnd(bevelAnchorPoints[s + 1].getX()).copy();
                            Vector2 corner3 = edgeB.extendEnd(bevelAnchorPoints[s + 1].getX()).copy();
                            float offsetStart = (offset + Intersector.clamp(0, extent, bevelAnchorPoints[s].getY()));
                            float offsetEnd = (offset + Intersector.clamp(0, extent, bevelAnchorPoints[s + 1].getY()));
                            positions[vertexBase + 0] = new Vector3(corner0.getX(), corner0.getY(), offsetStart);
                            positions[vertexBase + 1] = new Vector3(corner1.getX(), corner1.getY(), offsetStart);
                            positions[vertexBase + 2] = new Vector3(corner2.getX(), corner2.getY(), offsetEnd);
                            positions[vertexBase + 3] = new Vector3(corner3.getX(), corner3.getY(), offsetEnd);
                            Vector3 normal
                                    = Vector3.cross(
                                    Vector3.subtract(positions[vertexBase + crossIndices[0]], positions[vertexBase + 0]).copy(),
                                    Vector3.subtract(positions[vertexBase + crossIndices[1]], positions[vertexBase + 0]).copy()
                            )
                                    .normalized().copy();
                            normal.copyTo(normals[vertexBase + 0]);
                            normal.copyTo(normals[vertexBase + 1]);
                            normal.copyTo(normals[vertexBase + 2]);
                            normal.copyTo(normals[vertexBase + 3]);
                            vertexBase += 4;
                        }
                    }
                }

                // UVs map the bounding box onto 0..1, with V flipped so that maxY gives 0. An axis
                // of zero size gives 0. Example: min (0,0), max (10,20) and position (5,5) give
                // (0.5, 0.75).
                for (int v = 0; v < vertexCount; ++v) {
                    Vector3 position = positions[v].copy();
                    uvs[v].setX((size.getX() > 0) ? ((position.getX() - minCorner.getX()) / size.getX()) : 0);
                    uvs[v].setY((size.getY() > 0) ? ((maxCorner.getY() - position.getY()) / size.getY()) : 0);
                }

                // Order matters: ring smoothing runs first, then corner smoothing averages those
                // results across strips and rewrites the last ring.
                smoothBevelNormals(builder, segmentCount, bevelSmoothingFlags, normals, clockwise);
                applyBevelFlags(builder, segmentCount, smoothingMode, normals);
                TriangleSet mesh = new TriangleSet(2);
                mesh.setVertices(positions);
                mesh.setTriangles(indices);
                mesh.setNormals(normals);
                mesh.setUvs(uvs);
                meshes.addItem(mesh);
            }
        } finally {
            // The iterator is disposed even when building a mesh throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    /**
     * Returns the live list, so changes to it reach this builder.
     */
    public final List<TriangleSet> getMeshes() {
        return meshes;
    }

    /**
     * Averages normals at each strip's interior rings, where one segment's far side meets the next
     * segment's near side, and sets the first and last rings to fixed directions when their flags
     * are set. It walks strips with the same stride the constructor used, so the vertex layout
     * must match.
     */
    private void smoothBevelNormals(ContourBuilder builder, int segmentCount, boolean[] bevelSmoothingFlags, Vector3[] normals, boolean clockwise) {
        List<Edge> edges = builder.getFaces();
        // The normal given to the last ring: straight along Z, +1 for clockwise and -1 otherwise.
        Vector3 accum = new Vector3(0, 0, clockwise ? 1.0f : -1.0f);
        int vertexBase = 0;
        for (int e = 0; e < edges.size(); ++e) {
            int next = (e + 1) % edges.size();
            Edge edgeA = edges.get_Item(e);
            Edge edgeB = edges.get_Item(next);
            boolean sameOwner = edgeA.getOwner() == edgeB.getOwner();
            int stride = !sameOwner ? segmentCount * 4 : segmentCount * 4 - 1;
            for (int s = 0; s < segmentCount - 1; ++s) {
                // b is vertex 2 of segment s. b and b+1 are that segment's ring at anchor s+1, and
                // b+2 and b+3 are the next segment's vertices 0 and 1, which lie on the same two
                // points. Example: s = 0 covers vertexBase+2 to vertexBase+5.
                int b = vertexBase + 2 + (s) * 4;
                // Flag s+1 belongs to anchor s+1, the ring being averaged.
                if (bevelSmoothingFlags[s + 1]) {
                    Vector3 tmp
                            = Vector3.add(Vector3.add(Vector3.add(normals[b], normals[b + 1]), normals[b + 2]), normals[b + 3])
                            .normalized().copy();
                    tmp.copyTo(normals[b + 0]);
                    tmp.copyTo(normals[b + 1]);
                    tmp.copyTo(normals[b + 2]);
                    tmp.copyTo(normals[b + 3]);
                }
            }

            if (bevelSmoothingFlags[0]) {
                // For d = edgeB.start minus edgeA.start, the normal is (d.y, -d.x, 0),
                // perpendicular to the edge in the XY plane. Example: d = (1,0) gives (0,-1,0).
                Vector3 tmp = new Vector3(edgeB.getStart().getY() - edgeA.getStart().getY(), edgeA.getStart().getX() - edgeB.getStart().getX(), 0.0f)
                    .normalized().copy();
                tmp.copyTo(normals[vertexBase + 0]);
                tmp.copyTo(normals[vertexBase + 1]);
            }

            if (bevelSmoothingFlags[segmentCount]) {
                // The last ring is vertex 2 of the final segment and, when that segment is a quad,
                // vertex 3. In the triangle case b+1 would be the next strip's first vertex, so it
                // is skipped.
                int b = vertexBase + 2 + (segmentCount - 1) * 4;
                accum.copyTo(normals[b]);
                if (!sameOwner) accum.copyTo(normals[b + 1]);
            }

            vertexBase += stride;
        }
    }

    /**
     * When flags[next] is set, smooths across the corner where strip e meets strip e+1. Strip e's
     * edgeB side and strip e+1's edgeA side lie on the same edge, so their matching vertices are
     * averaged pairwise. The last ring is handled in two passes through the edge owners' normals.
     */
    private void applyBevelFlags(ContourBuilder builder, int segmentCount, int smoothingMode, Vector3[] normals) {
        // -1 turns corner smoothing off and keeps the normals that smoothBevelNormals left.
        if (smoothingMode == -1)
            return;

        List<Edge> edges = builder.getFaces();
        boolean[] flags = computeSmoothingFlags(builder, smoothingMode);
        int vertexBase = 0;
        for (int e = 0; e < edges.size(); ++e) {
            int next = (e + 1) % edges.size();
            Edge edgeA = edges.get_Item(e);
            Edge edgeB = edges.get_Item(next);
            boolean sameOwner = edgeA.getOwner() == edgeB.getOwner();
            int stride = !sameOwner ? segmentCount * 4 : segmentCount * 4 - 1;
            if (flags[next]) {
                for (int s = 0; s < segmentCount; ++s) {
                    int b = vertexBase + s * 4;
                    // b+1 is edgeB at anchor s in this strip, and b+stride is vertex 0 of segment
                    // s in the next strip, which is the same point. The modulo wraps the last
                    // strip onto the first, because there vertexBase+stride equals the array
                    // length.
                    Vector3 tmp = Vector3.add(normals[b + 1], normals[(b + 0 + stride) % normals.length]).normalized().copy();
                    tmp.copyTo(normals[b + 1]);
                    tmp.copyTo(normals[(b + 0 + stride) % normals.length]);
                    // The final segment's far ring is left to the owner-normal passes below. In
                    // the triangle case it has no vertex 3.
                    if (s != segmentCount - 1) {
                        Vector3 tmp2 = Vector3.add(normals[b + 3], normals[(b + 2 + stride) % normals.length]).normalized().copy();
                        tmp2.copyTo(normals[b + 3]);
                        tmp2.copyTo(normals[(b + 2 + stride) % normals.length]);
                    }
                }

                // tail is the normal at edgeA's end of the last ring. It is added into each
                // owner's normal, so every flagged strip touching that owner adds to one shared
                // sum.
                Vector3 tail = normals[vertexBase + ((segmentCount - 1) * 4) + 2].copy();
                if (!sameOwner) {
                    edgeA.getOwner().setNormal(Vector3.add(edgeA.getOwner().getNormal(), tail).copy());
                    edgeB.getOwner().setNormal(Vector3.add(edgeB.getOwner().getNormal(), tail).copy());
                } else {
                    edgeA.getOwner().setNormal(Vector3.add(edgeA.getOwner().getNormal(), tail).copy());
                }
            }

            vertexBase += stride;
        }

        // This second pass starts only once every sum is complete. Writing back during the first
        // pass would let earlier strips receive partial sums.
        int flagBase = 0;
        for (int e = 0; e < edges.size(); ++e) {
            int next = (e + 1) % edges.size();
            Edge edgeA = edges.get_Item(e);
            Edge edgeB = edges.get_Item(next);
            boolean sameOwner = edgeA.getOwner() == edgeB.getOwner();
            int stride = !sameOwner ? segmentCount * 4 : segmentCount * 4 - 1;
            if (flags[next]) {
                int b = flagBase + ((segmentCount - 1) * 4);
                if (!sameOwner) {
                    // When the owners differ, vertex 2 takes edgeA's owner normal and vertex 3
                    // takes edgeB's.
                    edgeA.getOwner().getNormal().normalized().copyTo(normals[b + 2]);
                    edgeB.getOwner().getNormal().normalized().copyTo(normals[b + 3]);
                } else {
                    edgeA.getOwner().getNormal().normalized().copyTo(normals[b + 2]);
                }
            }
            flagBase += stride;
        }
    }

    /**
     * Returns one flag per edge. A flag at index next marks the corner between edge i and edge
     * next. Mode 2 sets every flag, modes 0 and 1 test each corner, and -1 or any other value
     * leaves all flags false.
     */
    private boolean[] computeSmoothingFlags(ContourBuilder builder, int mode) {
        List<Edge> edges = builder.getFaces();
        boolean[] flags = new boolean[edges.size()];
        if (mode == -1) return flags;

        if (mode == 2) {
            for (int i = 0; i < edges.size(); ++i) flags[i] = true;
            return flags;
        }

        switch (mode) {
            case 0:
                // Both edges must report getIndex() == 2. An open polygon stores the result at i,
                // a closed one at next.
                if (!builder.getPolygon().isClosed()) {
                    for (int i = 0; i < edges.size(); ++i) {
                        int next = (i + 1) % edges.size();
                        flags[i] = edges.get_Item(i).getIndex() == 2 && edges.get_Item(next).getIndex() == 2;
                    }
                } else {
                    for (int i = 0; i < edges.size(); ++i) {
                        int next = (i + 1) % edges.size();
                        flags[next] = edges.get_Item(i).getIndex() == 2 && edges.get_Item(next).getIndex() == 2;
                    }
                }

                break;

            case 1:
                for (int i = 0; i < edges.size(); ++i) {
                    int next = (i + 1) % edges.size();
                    int next2 = (i + 2) % edges.size();
                    // 0.7071068 is cos(45 degrees)
                    flags[next] = Vector2.dot(Vector2.subtract(edges.get_Item(next).getStart(), edges.get_Item(i).getStart()).normalized(), Vector2.subtract(edges.get_Item(next2).getStart(), edges.get_Item(next).getStart()).normalized()) > 0.7071068f;
                }

                break;
        }

        return flags;
    }
}
