/*
 * Builds a set of 3D triangle meshes by extruding a flattened 2D path along z, and also accepts
 * meshes added directly. buildFromPath flattens the path into a region. addCaps then lays flat
 * front and back faces, or lets the given line caps build them. addSideWalls builds a quad strip
 * along each ring and smooths its normals through applyJoins. addCaps must run before addSideWalls
 * because it sets the offset field that shifts every wall in z. Every mesh goes through addMesh,
 * which numbers it; computeBounds and mapTextureCoords work over all stored meshes together.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class MeshBuilder2 implements IGenericEnumerable<TriangleSet> {
    /**
     * Meshes in the order addMesh received them; a second build appends to this list rather than
     * replacing it.
     */
    private List<TriangleSet> meshes = new List<TriangleSet>();
    /**
     * Next number addMesh hands out; being a short, it wraps to negative after 32767 meshes.
     */
    private short meshCount;
    /**
     * Start-cap thickness from the latest addCaps run, else 0; addSideWalls subtracts it from
     * depth so the walls line up with the shifted caps. A build without option bit 2 skips
     * addCaps, so the value from an earlier build stays in effect.
     */
    private float offset;
    
    public MeshBuilder2() {
    }
    
    public MeshBuilder2(TriangleSet mesh) {
        addMesh(mesh);
    }
    
    /**
     * Null caps mean addCaps lays flat faces at both ends.
     */
    public MeshBuilder2(CompositeShape graphicsPath, float depth, float thickness, int options, int joins) {
        buildFromPath(graphicsPath, depth, thickness, options, joins, null, false, false, null);
    }
    
    public MeshBuilder2(CompositeShape graphicsPath, float depth, float thickness, int options, int joins, LineCaps caps) {
        buildFromPath(graphicsPath, depth, thickness, options, joins, caps, false, false, null);
    }
    
    public MeshBuilder2(CompositeShape graphicsPath, float depth, float thickness, int options, int joins, LineCaps caps, boolean mirrored, boolean closed, Nullable<Vector2> origin) {
        buildFromPath(graphicsPath, depth, thickness, options, joins, caps, mirrored, closed, origin);
    }
    
    public final void addMesh(TriangleSet mesh) {
        if (mesh == null) {
            throw new ArgumentNullException("mesh");
        }
        // Flags take the running count, so meshes are tagged 0, 1, 2 in add order; a null mesh
        // throws before the counter moves.
        mesh.setFlags(meshCount++);
        meshes.addItem(mesh);
    }
    
    public final void buildFromPath(CompositeShape graphicsPath, float depth, float thickness, int options, int joins, LineCaps caps, boolean mirrored, boolean closed, Nullable<Vector2> origin) {
        if (graphicsPath == null) {
            throw new ArgumentNullException("graphicsPath");
        }
        // The region supplies the rings the walls follow and the root rings the caps fill, and its
        // bounding box sets the UVs for both.
        RegionBuilder region = CurveFlattener.fromPathWithFill(graphicsPath, closed, origin);
        // Option bit 2 builds the caps, bit 4 the side walls.
        if ((options & 2) != 0) {
            // Runs before addSideWalls because it sets the offset field the walls read.
            addCaps(region, depth, thickness, joins, caps);
        }
        if ((options & 4) != 0) {
            addSideWalls(region, depth, thickness, options, joins, mirrored);
        }
    }
    
    /**
     * Finds the axis-aligned box of every mesh after transforming by matrix, and writes it into
     * min[0] and max[0], which act as out parameters. Only vertices named by triangle indices
     * count, so an unreferenced vertex is ignored. With no meshes or no indices the result stays
     * min = +infinity, max = -infinity.
     */
    public final void computeBounds(Matrix4x4 matrix, Vector3[] min, Vector3[] max) {
        min[0] = new Vector3(Float.POSITIVE_INFINITY);
        max[0] = new Vector3(Float.NEGATIVE_INFINITY);
        Iterator<TriangleSet> iterator = meshes.iterator();
        try {
            while (iterator.hasNext()) {
                TriangleSet mesh = iterator.next();
                Vector3[] vertices = mesh.getVertices();
                int[] indices = mesh.getTriangles();
                for (int i : indices) {
                    // A copy of the vertex is projected, so the stored vertex itself is not handed
                    // to the matrix.
                    Vector3 t = matrix.projectPoint(vertices[i].copy()).copy();
                    min[0].setX(SystemMath.min(min[0].getX(), t.getX()));
                    min[0].setY(SystemMath.min(min[0].getY(), t.getY()));
                    min[0].setZ(SystemMath.min(min[0].getZ(), t.getZ()));
                    max[0].setX(SystemMath.max(max[0].getX(), t.getX()));
                    max[0].setY(SystemMath.max(max[0].getY(), t.getY()));
                    max[0].setZ(SystemMath.max(max[0].getZ(), t.getZ()));
                }
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }
    
    /**
     * Assigns planar UVs from x and y, spread over the combined bounding box of all meshes rather
     * than each mesh's own box. u runs from v1.x at min x to v2.x at max x, and v is flipped so
     * max y maps to v1.y. Example: box x 0..10, y 0..10, v1 = (0,0), v2 = (1,1), vertex (2.5, 2.5)
     * gives x = 0.25 and y = (10 - 2.5) / 10 = 0.75, so the UV is (0.25, 0.75). A box that is flat
     * in x or y divides by zero, giving NaN or infinity.
     */
    public final void mapTextureCoords(Vector2 v1, Vector2 v2) {
        Vector3 min = new Vector3();
        Vector3 max = new Vector3();
        Vector3[] min$ = {min};
        Vector3[] max$ = {max};
        // The identity matrix keeps the bounds in raw vertex coordinates.
        computeBounds(Matrix4x4.identity().copy(), min$, max$);
        min$[0].copyTo(min);
        max$[0].copyTo(max);
        Iterator<TriangleSet> iterator = meshes.iterator();
        try {
            while (iterator.hasNext()) {
                TriangleSet mesh = iterator.next();
                // Only slots named by indices are written, so each mesh's UV array must already
                // cover every index its triangles use.
                for (int i : mesh.getTriangles()) {
                    float x = (mesh.getVertices()[i].getX() - min.getX()) / (max.getX() - min.getX());
                    float y = (max.getY() - mesh.getVertices()[i].getY()) / (max.getY() - min.getY());
                    float s = v1.getX() + (v2.getX() - v1.getX()) * x;
                    float t = v1.getY() + (v2.getY() - v1.getY()) * y;
                    mesh.getUvs()[i] = new Vector2(s, t);
                }
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }
    
    @Override
    public final IGenericEnumerator<TriangleSet> iterator() {
        // Hands out the list's own iterator, so meshes come back in add order.
        return meshes.iterator();
    }
    
    /**
     * Shifts everything by the start cap's thickness, then lets the start and end caps try to
     * build their faces. Any face a cap did not report as built is filled flat here. The front
     * face sits at depth - offset facing +z, the back at depth - thickness - offset facing -z.
     * Example: depth 10, thickness 4 and start-cap thickness 1 give z 9 and 5. The end cap's
     * position also subtracts the start cap's offset.
     */
    private void addCaps(RegionBuilder region, float depth, float thickness, int joins, LineCaps caps) {
        boolean addFrontCap = false;
        boolean addBackCap = false;
        // Reset so that a build with no start cap leaves the walls unshifted.
        offset = 0;
        if (caps != null && !caps.isNone()) {
            if (caps.getStartCap() != null) {
                offset = caps.getStartCap().getThickness();
                addFrontCap = caps.getStartCap().triangulate(region, depth - offset, true, joins, this);
            }
            if (caps.getEndCap() != null) {
                addBackCap = caps.getEndCap().triangulate(region, depth - thickness - offset, false, joins, this);
            }
        }
        // Both faces came from the caps, so no flat face is needed.
        if (addFrontCap && addBackCap) {
            return;
        }
        Vector3 capNormalUp = new Vector3(0f, 0f, 1f);
        Vector3 capNormalDown = new Vector3(0f, 0f, -1f);
        Vector2 min = region.getMinCorner().copy();
        Vector2 max = region.getMaxCorner().copy();
        Vector2 scale = Vector2.subtract(max, min).copy();
        // Only root rings are filled here, while the walls follow every ring of the region.
        Iterator<Ring> iterator = region.getRoots().iterator();
        try {
            while (iterator.hasNext()) {
                Ring ring = iterator.next();
                Embedding embedding = null;
                try {
                    Mesh2 polygon = new Mesh2(ring.toSegments());
                    embedding = new PlanarEmbedder(polygon).embed();
                } catch (RuntimeException e) {
                    com.aspose.slides.internal.markup.ExceptionLogger.log(e);
                }
                if (embedding == null) {
                    continue;
                }
                // Each embedded path becomes its own front and back mesh, and both share one UV
                // array.
                for (int pathCount = 0; pathCount < embedding.getCount(); pathCount++) {
                    Mesh2 pair = embedding.getPath(pathCount);
                    Vector2[] uv = (Vector2[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector2.class), pair.getRing().getCount()));
                    for (int i = 0; i < pair.getRing().getCount(); i++) {
                        Point2D2 p = pair.getRing().get(i);
                        // Region-box mapping: min (0,0), max (200,100) and point (50,25) give u
                        // 0.25 and v (100 - 25) / 100 = 0.75. A zero extent on an axis gives 0
                        // there instead of dividing by zero.
                        uv[i].setX(scale.getX() > 0.0f ? ((float)p.getX() - min.getX()) / scale.getX() : 0.0f);
                        uv[i].setY(scale.getY() > 0.0f ? (max.getY() - (float)p.getY()) / scale.getY() : 0.0f);
                    }
                    if (!addFrontCap) {
                        Vector3[] capVerticesUp = (Vector3[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector3.class), pair.getRing().getCount()));
                        Vector3[] capNormalsUp = (Vector3[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector3.class), pair.getRing().getCount()));
                        for (int i = 0; i < pair.getRing().getCount(); i++) {
                            Point2D2 p = pair.getRing().get(i);
                            capVerticesUp[i] = new Vector3((float)p.getX(), (float)p.getY(), depth - offset);
                            capNormalUp.copyTo(capNormalsUp[i]);
                        }
                        // indexOf turns each triangle's point into that point's slot in this
                        // path's vertex arrays.
                        int[] capIndicesUp = new int[pair.getTriangles().getCount() * 3];
                        int jj = 0;
                        for (int ii = 0; ii < pair.getTriangles().getCount(); ii++, jj += 3) {
                            int j1 = pair.getRing().indexOf(pair.getTriangles().get(ii).getIndices()[0]);
                            int j2 = pair.getRing().indexOf(pair.getTriangles().get(ii).getIndices()[1]);
                            int j3 = pair.getRing().indexOf(pair.getTriangles().get(ii).getIndices()[2]);
                            // Written j3, j2, j1 while the back face keeps j1, j2, j3, so the two
                            // faces wind oppositely to match their opposite normals.
                            capIndicesUp[jj] = j3;
                            capIndicesUp[jj + 1] = j2;
                            capIndicesUp[jj + 2] = j1;
                        }
                        TriangleSet mesh = new TriangleSet(2);
                        mesh.setVertices(capVerticesUp);
                        mesh.setTriangles(capIndicesUp);
                        mesh.setNormals(capNormalsUp);
                        mesh.setUvs(uv);
                        addMesh(mesh);
                    }
                    if (!addBackCap) {
                        Vector3[] capVerticesDown = (Vector3[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector3.class), pair.getRing().getCount()));
                        Vector3[] capNormalsDown = (Vector3[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector3.class), pair.getRing().getCount()));
                        for (int i = 0; i < pair.getRing().getCount(); i++) {
                            Point2D2 p = pair.getRing().get(i);
                            capVerticesDown[i] = new Vector3((float)p.getX(), (float)p.getY(), depth - thickness - offset);
                            capNormalDown.copyTo(capNormalsDown[i]);
                        }
                        int[] capIndicesDown = new int[pair.getTriangles().getCount() * 3];
                        int jj = 0;
                        for (int ii = 0; ii < pair.getTriangles().getCount(); ii++, jj += 3) {
                            int j1 = pair.getRing().indexOf(pair.getTriangles().get(ii).getIndices()[0]);
                            int j2 = pair.getRing().indexOf(pair.getTriangles().get(ii).getIndices()[1]);
                            int j3 = pair.getRing().indexOf(pair.getTriangles().get(ii).getIndices()[2]);
                            capIndicesDown[jj] = j1;
                            capIndicesDown[jj + 1] = j2;
                            capIndicesDown[jj + 2] = j3;
                        }
                        TriangleSet mesh = new TriangleSet(2);
                        mesh.setVertices(capVerticesDown);
                        mesh.setTriangles(capIndicesDown);
                        mesh.setNormals(capNormalsDown);
                        mesh.setUvs(uv);
                        addMesh(mesh);
                    }
                }
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }
    
    /**
     * Builds one quad strip per ring of at least two points. Each of the numSegs = pointCount - 1
     * segments gets its own four vertices, so normals stay per segment until applyJoins blends
     * them. The mirrored flag from buildFromPath arrives here as separateFacets.
     */
    private void addSideWalls(RegionBuilder region, float depth, float thickness, int options, int joins, boolean separateFacets) {
        Vector2 min = region.getMinCorner().copy();
        Vector2 max = region.getMaxCorner().copy();
        Vector2 scale = Vector2.subtract(max, min).copy();
        Iterator<Ring> iterator = region.iterator();
        try {
            while (iterator.hasNext()) {
                Ring ring = iterator.next();
                // With fewer than two points there is no segment to extrude.
                if (ring.getPointCount() < 2) {
                    continue;
                }
                int numSegs = ring.getPointCount() - 1;
                int numVerts = numSegs * 4;
                // This local offset, not the field, splits verts in two halves. Slots 0 to
                // 2*numSegs - 1 hold the top edge at depth minus the field offset, and the rest
                // hold the bottom edge. Segment i uses slots 2i and 2i+1 in each half.
                int offset = numSegs * 2;
                Vector3[] verts = (Vector3[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector3.class), numVerts));
                for (int i = 0; i < numSegs; i++) {
                    verts[i * 2] = new Vector3(ring.getPoint(i).getX(), ring.getPoint(i).getY(), depth - this.offset);
                    verts[i * 2 + 1] = new Vector3(ring.getPoint(i + 1).getX(), ring.getPoint(i + 1).getY(), depth - this.offset);
                    verts[i * 2 + offset] = new Vector3(ring.getPoint(i).getX(), ring.getPoint(i).getY(), depth - thickness - this.offset);
                    verts[i * 2 + offset + 1] = new Vector3(ring.getPoint(i + 1).getX(), ring.getPoint(i + 1).getY(), depth - thickness - this.offset);
                }
                Vector3[] normals = (Vector3[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector3.class), numVerts));
                for (int i = 0; i < numSegs; i++) {
                    float dx = ring.getPoint(i + 1).getX() - ring.getPoint(i).getX();
                    float dy = ring.getPoint(i + 1).getY() - ring.getPoint(i).getY();
                    // (dy, -dx) is the segment direction turned a quarter turn clockwise, so (0,0)
                    // to (1,0) gives (0,-1,0); all four vertices of the segment share it.
                    Vector3 n = new Vector3(dy, -dx, 0).normalized().copy();
                    n.copyTo(normals[i * 2 + offset + 1]);
                    n.copyTo(normals[i * 2 + offset]);
                    n.copyTo(normals[i * 2 + 1]);
                    n.copyTo(normals[i * 2]);
                }
                Vector2[] uv = (Vector2[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector2.class), numVerts));
                for (int i = 0; i < numVerts; i++) {
                    // Same region-box mapping as the caps, so the top and bottom copies of a point
                    // get equal UVs.
                    uv[i].setX(scale.getX() > 0.0f ? (verts[i].getX() - min.getX()) / scale.getX() : 0.0f);
                    uv[i].setY(scale.getY() > 0.0f ? (max.getY() - verts[i].getY()) / scale.getY() : 0.0f);
                }
                // Blends the normals in place before the mesh and its flipped copy take them, so
                // the flipped copy negates the blended values.
                applyJoins(ring, normals, joins);
                int[] indices = new int[numSegs * 6];
                int count = 0;
                // Two triangles per segment: (t1, t2, t1+1) and (t2+1, t1+1, t2). Example: numSegs
                // 3 and i 0 give offset 6, so the triangles are 0,6,1 and 7,1,6.
                for (int i = 0; i < numSegs; i++) {
                    int t1 = i * 2;
                    int t2 = i * 2 + offset;
                    indices[count++] = t1;
                    indices[count++] = t2;
                    indices[count++] = t1 + 1;
                    indices[count++] = t2 + 1;
                    indices[count++] = t1 + 1;
                    indices[count++] = t2;
                }
                TriangleSet mesh = new TriangleSet(4);
                mesh.setVertices(verts);
                mesh.setTriangles(indices);
                mesh.setNormals(normals);
                mesh.setUvs(uv);
                addMesh(mesh);
                // A closed ring, with caps requested and no mirroring, gets a one-sided wall. In
                // every other case a back-facing copy is added so the wall shows from both sides.
                if (ring.isClosed() && (options & 2) != 0 && !separateFacets) {
                    continue;
                }
                // The copy shares verts and uv with the first mesh; only the normals are negated
                // and each triangle's order is reversed.
                Vector3[] flippedNormals = (Vector3[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector3.class), normals.length));
                for (int i = 0; i < flippedNormals.length; i++) {
                    Vector3.negate(normals[i]).copyTo(flippedNormals[i]);
                }
                int[] flippedIndices = new int[indices.length];
                for (int i = 0; i < flippedIndices.length; i += 3) {
                    flippedIndices[i] = indices[i + 2];
                    flippedIndices[i + 1] = indices[i + 1];
                    flippedIndices[i + 2] = indices[i];
                }
                TriangleSet flippedMesh = new TriangleSet(4);
                flippedMesh.setVertices(verts);
                flippedMesh.setTriangles(flippedIndices);
                flippedMesh.setNormals(flippedNormals);
                flippedMesh.setUvs(uv);
                addMesh(flippedMesh);
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }
    
    // Averages the normals where neighbouring wall segments meet, according to the join mode.
    private void applyJoins(Ring ring, Vector3[] normals, int joins) {
        // With -1, or any value other than 0, 1 and 2, every segment keeps its flat normal. The
        // corner between segments i-1 and i is slot 2i-1 (end of the previous segment) and slot 2i
        // (start of the next). Their normalized sum is written to both slots and to their bottom
        // copies at +offset.
        if (joins == -1) {
            return;
        }
        int numSegs = ring.getPointCount() - 1;
        int offset = numSegs * 2;
        int i;
        switch (joins) {
            case 0:
                // Mode 0 blends only where the ring's points carry flag 2. A reversed ring is
                // scanned backwards and tests point i with i-1 instead of i+1.
                if (!ring.isReversed()) {
                    for (i = 1; i < numSegs; i++) {
                        if (ring.getPoint(i).getFlag() == 2 && ring.getPoint(i + 1).getFlag() == 2) {
                            // Example: (0,-1,0) and (1,0,0) sum to (1,-1,0), which normalizes to
                            // about (0.707, -0.707, 0).
                            Vector3 a = Vector3.add(normals[i * 2 - 1], normals[i * 2]).normalized().copy();
                            a.copyTo(normals[i * 2 + offset]);
                            a.copyTo(normals[i * 2 - 1 + offset]);
                            a.copyTo(normals[i * 2]);
                            a.copyTo(normals[i * 2 - 1]);
                        }
                    }
                    // On a closed ring the last segment's end (offset-1) and the first segment's
                    // start (0) form one more corner.
                    if (ring.isClosed() && ring.getPoint(numSegs).getFlag() == 2 && ring.getPoint(1).getFlag() == 2) {
                        Vector3 a = Vector3.add(normals[0], normals[offset - 1]).normalized().copy();
                        a.copyTo(normals[offset - 1 + offset]);
                        a.copyTo(normals[offset]);
                        a.copyTo(normals[offset - 1]);
                        a.copyTo(normals[0]);
                    }
                    break;
                }
                for (i = numSegs - 1; i > 0; i--) {
                    if (ring.getPoint(i).getFlag() == 2 && ring.getPoint(i - 1).getFlag() == 2) {
                        Vector3 a = Vector3.add(normals[i * 2 - 1], normals[i * 2]).normalized().copy();
                        a.copyTo(normals[i * 2 + offset]);
                        a.copyTo(normals[i * 2 - 1 + offset]);
                        a.copyTo(normals[i * 2]);
                        a.copyTo(normals[i * 2 - 1]);
                    }
                }
                if (ring.isClosed() && ring.getPoint(0).getFlag() == 2 && ring.getPoint(numSegs - 1).getFlag() == 2) {
                    Vector3 a = Vector3.add(normals[0], normals[offset - 1]).normalized().copy();
                    a.copyTo(normals[offset - 1 + offset]);
                    a.copyTo(normals[offset]);
                    a.copyTo(normals[offset - 1]);
                    a.copyTo(normals[0]);
                }
                break;
            case 1:
                for (i = 1; i < numSegs; i++) {
                    // Mode 1 blends only gentle corners. Normals (0,-1,0) and (1,0,0) meet at a
                    // right angle, have dot 0 and stay sharp, while unit normals 30 degrees apart
                    // have dot about 0.866 and are averaged.
                    if (Vector3.dot(normals[i * 2 - 1].copy(), normals[i * 2].copy()) > 0.7071068f) {
                        Vector3 a = Vector3.add(normals[i * 2 - 1], normals[i * 2]).normalized().copy();
                        a.copyTo(normals[i * 2 + offset]);
                        a.copyTo(normals[i * 2 - 1 + offset]);
                        a.copyTo(normals[i * 2]);
                        a.copyTo(normals[i * 2 - 1]);
                    }
                }
                if (ring.isClosed() && Vector3.dot(normals[0].copy(), normals[offset - 1].copy()) > 0.7071068f) {
                    Vector3 a = Vector3.add(normals[0], normals[offset - 1]).normalized().copy();
                    a.copyTo(normals[offset - 1 + offset]);
                    a.copyTo(normals[offset]);
                    a.copyTo(normals[offset - 1]);
                    a.copyTo(normals[0]);
                }
                break;
            case 2:
                // Mode 2 blends every corner, whatever the angle or flags.
                for (i = 1; i < numSegs; i++) {
                    Vector3 a = Vector3.add(normals[i * 2 - 1], normals[i * 2]).normalized().copy();
                    a.copyTo(normals[i * 2 + offset]);
                    a.copyTo(normals[i * 2 - 1 + offset]);
                    a.copyTo(normals[i * 2]);
                    a.copyTo(normals[i * 2 - 1]);
                }
                if (ring.isClosed()) {
                    Vector3 a = Vector3.add(normals[0], normals[offset - 1]).normalized().copy();
                    a.copyTo(normals[offset - 1 + offset]);
                    a.copyTo(normals[offset]);
                    a.copyTo(normals[offset - 1]);
                    a.copyTo(normals[0]);
                }
                break;
            default:
                break;
        }
    }
}
