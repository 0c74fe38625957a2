/*
 * Extrudes a 2D composite path into a 3D triangle mesh. createMesh asks a subclass for a region
 * and first triangulates each root ring into a front face and a back face. It then builds a strip
 * of side quads along every ring, joining consecutive points. The subclass decides where front and
 * back vertices lie in 3D, the direction field picks the face normals and the winding through
 * ChartTypeUtils.isHorizontal, and mode decides how side normals are smoothed at the joints
 * between quads. The constructor deep clones the path and caches its bounding box, which the side
 * UV mapping reads through getHeight.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.geometry.Embedding;
import com.aspose.slides.internal.geometry.Mesh2;
import com.aspose.slides.internal.geometry.MeshBuilder2;
import com.aspose.slides.internal.geometry.PlanarEmbedder;
import com.aspose.slides.internal.geometry.Point2D2;
import com.aspose.slides.internal.geometry.RegionBuilder;
import com.aspose.slides.internal.geometry.Ring;
import com.aspose.slides.internal.geometry.TriangleSet;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.SystemArray2;

import java.util.Iterator;

abstract class PathMeshBuilder {
    private float centerX;
    private float centerY;
    private float width;
    private float height;
    protected float depth;
    protected float thickness;
    protected CompositeShape graphicsPath;
    protected int direction;
    private float left;
    private float top;
    private float bottom;
    private float right;
    protected boolean closed = false;
    protected Nullable<Vector2> vertices = new Nullable<Vector2>();
    /**
     * Smoothing mode passed to addCapTriangles: -1 skips smoothing, 0 smooths by point flags, 1
     * smooths by angle, 2 always smooths; any other value leaves normals untouched.
     */
    protected int mode = 0;
    protected LayoutContext transform;

    /**
     * Throws ArgumentNullException for a null path; the vertices argument must itself be non-null
     * because copyTo is called on it.
     */
    public PathMeshBuilder(CompositeShape graphicsPath, float depth, float thickness, int direction, LayoutContext transform, Nullable<Vector2> vertices) {
        if (graphicsPath == null)
            throw new ArgumentNullException("graphicsPath");

        // The builder keeps a deep clone, so the bounds below are read from the caller's path but
        // geometry work uses the private copy.
        this.graphicsPath = TypeCasts.cast(graphicsPath.deepClone(), CompositeShape.class);
        this.depth = depth;
        this.thickness = thickness;
        this.direction = direction;
        this.transform = transform;
        vertices.copyTo(this.vertices);
        // All edges and the center derive from one bounds rectangle; e.g. x=10, y=20, w=100, h=40
        // gives right 110, bottom 60, centerX 60, centerY 40.
        FloatRectangle rect = graphicsPath.getBounds().copy();
        this.setLeft(rect.getX());
        this.setTop(rect.getY());
        this.setWidth(rect.getWidth());
        this.setHeight(rect.getHeight());
        this.setBottom(rect.getY() + rect.getHeight());
        this.setRight(rect.getX() + rect.getWidth());
        this.setCenterX(rect.getX() + rect.getWidth() / 2.0f);
        this.setCenterY(rect.getY() + rect.getHeight() / 2.0f);
    }


    public final float getLeft() {
        return left;
    }

    private void setLeft(float value) {
        left = value;
    }


    public final float getTop() {
        return top;
    }

    private void setTop(float value) {
        top = value;
    }


    public final float getWidth() {
        return width;
    }

    private void setWidth(float value) {
        width = value;
    }


    public final float getHeight() {
        return height;
    }

    private void setHeight(float value) {
        height = value;
    }


    public final float getBottom() {
        return bottom;
    }

    private void setBottom(float value) {
        bottom = value;
    }


    public final float getRight() {
        return right;
    }

    private void setRight(float value) {
        right = value;
    }


    public final float getCenterX() {
        return centerX;
    }

    private void setCenterX(float value) {
        centerX = value;
    }


    public final float getCenterY() {
        return centerY;
    }

    private void setCenterY(float value) {
        centerY = value;
    }


    /**
     * createInput is called once, and the same region feeds both passes, so face and side geometry
     * share identical contours; face meshes are added to the builder before side meshes.
     */
    public MeshBuilder2 createMesh() {
        MeshBuilder2 builder = new MeshBuilder2();
        RegionBuilder input = createInput();
        addTriangles(builder, input);
        addSideTriangles(builder, input);
        return builder;
    }

    /**
     * Supplies the 2D region whose rings are triangulated for the faces and walked for the sides.
     */
    protected abstract RegionBuilder createInput();

    /**
     * Maps a 2D contour point to its 3D position on the front face; the side quads use the same
     * mapping, so the faces and sides meet exactly.
     */
    protected abstract Vector3 createFrontVertex(float x, float y);

    /**
     * Maps a 2D contour point to its 3D position on the back face, mirroring createFrontVertex.
     */
    protected abstract Vector3 createBackVertex(float x, float y);

    /**
     * Adds, for each root ring, one triangle set per embedded path for the front face and one for
     * the back face, with flat normals and UVs normalized to the region's extent.
     */
    protected void addTriangles(MeshBuilder2 builder, RegionBuilder input) {
        Vector3 leftNormal = getLeftNormal().copy();
        Vector3 rightNormal = getRightNormal().copy();
        Vector2 min = input.getMinCorner().copy();
        // Despite its name, max holds the region's extent, not a corner; e.g. min (10,20) and max
        // corner (110,60) give extent (100,40), so vertex (60,40) maps to UV (0.5,0.5).
        Vector2 max = Vector2.subtract(input.getMaxCorner().copy(), min).copy();
        Iterator iterator = input.getRoots().iterator();
        try {
            while (iterator.hasNext()) {
                Ring contour = (Ring) iterator.next();
                Embedding embedding;
                // A triangulation failure only drops this ring with a warning; the remaining rings
                // are still processed.
                try {
                    Mesh2 mesh2 = new Mesh2(contour.toSegments());
                    PlanarEmbedder embedder = new PlanarEmbedder(mesh2);
                    embedding = embedder.embed();
                } catch (RuntimeException e) {
                    Debug.writeWarning("Drawing3D: Triangulation error. The mesh is skipped.");
                    continue;
                }
                // A ring that produces no embedding contributes no face triangles, but its side
                // quads are still built later.
                if (embedding == null) {
                    continue;
                }

                // Each embedded path gets its own vertex arrays, indexed by the point's position j
                // in the path's point list, which the triangle indices below refer to.
                for (int i = 0; i < embedding.getPathCount(); ++i) {
                    Mesh2 path = embedding.getPath(i);
                    int[] indicesFront = new int[path.getTriangles().getCount() * 3];
                    int[] indicesBack = new int[path.getTriangles().getCount() * 3];
                    Vector3[] verticesFront = (Vector3[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector3.class), path.getPoints().getCount()));
                    Vector3[] verticesBack = (Vector3[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector3.class), path.getPoints().getCount()));
                    Vector3[] normalsLeft = (Vector3[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector3.class), path.getPoints().getCount()));
                    Vector3[] normalsRight = (Vector3[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector3.class), path.getPoints().getCount()));
                    Vector2[] uvs = (Vector2[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector2.class), path.getPoints().getCount()));
                    for (int j = 0; j < path.getPoints().getCount(); ++j) {
                        Point2D2 vertex = path.getPoints().getPoint(j);
                        createFrontVertex((float)vertex.getX(), (float)vertex.getY()).copyTo(verticesFront[j]);
                        createBackVertex((float)vertex.getX(), (float)vertex.getY()).copyTo(verticesBack[j]);
                        // Every vertex of a face receives the same normal, so each face is flat
                        // shaded: the left normal goes to the front face and the right normal to
                        // the back face.
                        leftNormal.copyTo(normalsLeft[j]);
                        rightNormal.copyTo(normalsRight[j]);
                        uvs[j].setX(((float)vertex.getX() - min.getX()) / max.getX());
                        uvs[j].setY(((float)vertex.getY() - min.getY()) / max.getY());
                    }

                    // Triangles store point objects, so indexOf maps each one back to its array
                    // position. Front triangles are stored as c,b,a and back ones as a,b,c, giving
                    // the two faces opposite winding; e.g. triangle (0,1,2) becomes front 2,1,0
                    // and back 0,1,2.
                    for (int t = 0,  index = 0; t < path.getTriangles().getCount(); ++t,  index += 3) {
                        int a = path.getPoints().indexOf(path.getTriangles().getTriangle(t).getIndices()[0]); // Point index
                        int b = path.getPoints().indexOf(path.getTriangles().getTriangle(t).getIndices()[1]); // Point index
                        int c = path.getPoints().indexOf(path.getTriangles().getTriangle(t).getIndices()[2]); // Point index
                        indicesFront[index] = c;
                        indicesBack[index] = a;
                        indicesFront[index + 1] = b;
                        indicesBack[index + 1] = b;
                        indicesFront[index + 2] = a;
                        indicesBack[index + 2] = c;
                    }

                    // This set is used only by the non-horizontal branch; the horizontal branch
                    // builds its own sets.
                    TriangleSet triangleSet = new TriangleSet(4);
                    // In horizontal layouts every triple is reversed once more, so the back face
                    // ends up c,b,a and the front face a,b,c, which flips the winding of both
                    // faces. The back set is added before the front set, and the normals stay as
                    // they are.
                    if (ChartTypeUtils.isHorizontal(direction)) {
                        int[] newIdx = new int[indicesBack.length];
                        for (int j = 0; j < newIdx.length; j += 3) {
                            newIdx[j] = indicesBack[j + 2];
                            newIdx[j + 1] = indicesBack[j + 1];
                            newIdx[j + 2] = indicesBack[j];
                        }

                        TriangleSet backFacingTriangles = new TriangleSet(4);
                        backFacingTriangles.setVertices(verticesBack);
                        backFacingTriangles.setTriangles(newIdx);
                        backFacingTriangles.setNormals(normalsRight);
                        backFacingTriangles.setUvs(uvs);
                        builder.addMesh(backFacingTriangles);
                        int[] tmp = new int[indicesFront.length];
                        for (int j = 0; j < tmp.length; j += 3) {
                            tmp[j] = indicesFront[j + 2];
                            tmp[j + 1] = indicesFront[j + 1];
                            tmp[j + 2] = indicesFront[j];
                        }

                        TriangleSet frontFacingTriangles = new TriangleSet(4);
                        frontFacingTriangles.setVertices(verticesFront);
                        frontFacingTriangles.setTriangles(tmp);
                        frontFacingTriangles.setNormals(normalsLeft);
                        frontFacingTriangles.setUvs(uvs);
                        builder.addMesh(frontFacingTriangles);
                        continue;
                    } else {
                        // Front facing triangles
                        triangleSet.setVertices(verticesFront);
                        triangleSet.setTriangles(indicesFront);
                        triangleSet.setNormals(normalsLeft);
                        triangleSet.setUvs(uvs);
                        builder.addMesh(triangleSet);
                        TriangleSet backFacingTriangles = new TriangleSet(4);
                        backFacingTriangles.setVertices(verticesBack);
                        backFacingTriangles.setTriangles(indicesBack);
                        backFacingTriangles.setNormals(normalsRight);
                        backFacingTriangles.setUvs(uvs);
                        builder.addMesh(backFacingTriangles);
                    }
                }
            }
        } finally {
            // The iterator is disposed even if the loop exits early through an exception.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Walks every ring of the region, not only the roots, and builds one quad strip per ring
     * connecting the front and back copies of each edge.
     */
    protected void addSideTriangles(MeshBuilder2 builder, RegionBuilder input) {
        Vector2 min = input.getMinCorner().copy();
        Vector2 max = Vector2.subtract(input.getMaxCorner().copy(), min).copy();
        Iterator iterator = input.iterator();
        try {
            while (iterator.hasNext()) {
                Ring contour = (Ring) iterator.next();
                // A ring needs at least two points to form one edge; shorter rings produce no side
                // geometry.
                if (contour.getPointCount() < 2)
                    continue;

                // Layout: front vertices of quad i sit at 2i and 2i+1 (points i and i+1), and the
                // back copies sit at the same slots plus vertexBackOffset. E.g. 4 points give 3
                // quads, 12 vertices and offset 6, so quad 1 uses front 2,3 and back 8,9.
                int quadCount = contour.getPointCount() - 1;
                int vertexCount = quadCount * 4; // Count of vertices in all segments
                int vertexBackOffset = quadCount * 2;
                Vector3[] vertices = (Vector3[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector3.class), vertexCount));
                for (int i = 0; i < quadCount; ++i) {
                    createFrontVertex(contour.getPoint(i).getX(), contour.getPoint(i).getY()).copyTo(vertices[i * 2]);
                    createFrontVertex(contour.getPoint(i + 1).getX(), contour.getPoint(i + 1).getY()).copyTo(vertices[(i * 2) + 1]);
                    createBackVertex(contour.getPoint(i).getX(), contour.getPoint(i).getY()).copyTo(vertices[(i * 2) + vertexBackOffset]);
                    createBackVertex(contour.getPoint(i + 1).getX(), contour.getPoint(i + 1).getY()).copyTo(vertices[(i * 2) + vertexBackOffset + 1]);
                }

                Vector3[] normals = (Vector3[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector3.class), vertexCount));
                for (int i = 0; i < quadCount; ++i) {
                    // v0 runs from the back vertex to the front vertex at point i and v1 runs
                    // along the front edge; their negated, normalized cross product is shared by
                    // all four vertices of the quad until addCapTriangles smooths it.
                    Vector3 v0 = Vector3.subtract(vertices[2 * i], vertices[(2 * i) + vertexBackOffset]).copy();
                    Vector3 v1 = Vector3.subtract(vertices[(2 * i) + 1], vertices[2 * i]).copy();
                    Vector3 vCrossNormalized = Vector3.negate(Vector3.cross(v0.copy(), v1.copy()).normalized()).copy();
                    vCrossNormalized.copyTo(normals[2 * i]);
                    vCrossNormalized.copyTo(normals[(2 * i) + 1]);
                    vCrossNormalized.copyTo(normals[(2 * i) + vertexBackOffset]);
                    vCrossNormalized.copyTo(normals[(2 * i) + vertexBackOffset + 1]);
                }

                Vector2[] uvs = (Vector2[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector2.class), vertexCount));
                for (int i = 0; i < vertexCount; ++i) {
                    // U is normalized by the region's x extent and falls back to 0 for a zero
                    // extent. V is measured down from half the path's height, e.g. height 40 and
                    // y=0 give 0.5, and it falls back to 0 when the region's y extent is not
                    // positive.
                    uvs[i].setX((max.getX() > 0) ? ((vertices[i].getX() - min.getX()) / max.getX()) : 0.0f);
                    uvs[i].setY((max.getY() > 0) ? ((getHeight() / 2.0f - vertices[i].getY()) / getHeight()) : 0.0f);
                }

                // Smooths the per-quad normals in place before they are handed to a triangle set;
                // the array is passed where addCapTriangles names its parameter vertices.
                addCapTriangles(contour, normals, mode);
                // Each quad gives two triangles, (a, b, a+1) and (b+1, a+1, b); for i=0 with
                // offset 6 that is 0,6,1 and 7,1,6.
                int[] triangles = new int[quadCount * 6];
                int triangleIndex = 0;
                for (int i = 0; i < quadCount; ++i) {
                    int a = i * 2;
                    int b = (i * 2) + vertexBackOffset;
                    triangles[triangleIndex++] = a + 0;
                    triangles[triangleIndex++] = b + 0;
                    triangles[triangleIndex++] = a + 1;
                    triangles[triangleIndex++] = b + 1;
                    triangles[triangleIndex++] = a + 1;
                    triangles[triangleIndex++] = b + 0;
                }

                TriangleSet frontFacingTriangles = new TriangleSet(4);
                // Horizontal layouts negate every normal and reverse every triple, keeping the
                // side strip consistent with the flipped faces; both branches add exactly one set
                // per ring.
                if (ChartTypeUtils.isHorizontal(direction)) {
                    Vector3[] normalsNeg = (Vector3[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector3.class), normals.length));
                    for (int i = 0; i < normalsNeg.length; i++)
                        Vector3.negate(normals[i]).copyTo(normalsNeg[i]);

                    int[] tmp = new int[triangles.length];
                    for (int j = 0; j < tmp.length; j += 3) {
                        tmp[j] = triangles[j + 2];
                        tmp[j + 1] = triangles[j + 1];
                        tmp[j + 2] = triangles[j];
                    }

                    TriangleSet backFacingTriangles = new TriangleSet(4);
                    backFacingTriangles.setVertices(vertices);
                    backFacingTriangles.setTriangles(tmp);
                    backFacingTriangles.setNormals(normalsNeg);
                    backFacingTriangles.setUvs(uvs);
                    builder.addMesh(backFacingTriangles);
                    continue;
                } else {
                    frontFacingTriangles.setVertices(vertices);
                    frontFacingTriangles.setTriangles(triangles);
                    frontFacingTriangles.setNormals(normals);
                    frontFacingTriangles.setUvs(uvs);
                    builder.addMesh(frontFacingTriangles);
                }
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Normal for the front face: -X in horizontal layouts, -Y otherwise; getRightNormal returns
     * the opposite vector.
     */
    protected Vector3 getLeftNormal() {
        if (ChartTypeUtils.isHorizontal(direction)) {
            return new Vector3(-1, 0, 0);
        } else {
            return new Vector3(0, -1, 0);
        }
    }

    protected Vector3 getRightNormal() {
        if (ChartTypeUtils.isHorizontal(direction)) {
            return new Vector3(1, 0, 0);
        } else {
            return new Vector3(0, 1, 0);
        }
    }

    /**
     * Despite the parameter name, the array holds side normals laid out as in addSideTriangles. At
     * a joint at point i, the end normal of quad i-1 (slot 2i-1) and the start normal of quad i
     * (slot 2i) may be averaged, and the result is written to both slots and to their back copies.
     */
    protected final void addCapTriangles(Ring contour, Vector3[] vertices, int mode) {
        if (mode == -1)
            return;

        // segments matches quadCount in addSideTriangles, so the slot arithmetic here must stay in
        // step with that layout.
        int segments = contour.getPointCount() - 1;
        int vertexBackOffset = segments * 2;
        switch (mode) {
            case 0: {
                // In mode 0 a joint is smoothed only when the points concerned both carry flag 2;
                // the ring's direction decides which neighbor is checked.
                if (!contour.isReversed()) {
                    for (int i = 1; i < segments; ++i) {
                        if (contour.getPoint(i).getFlag() == 2 && contour.getPoint((i + 1)).getFlag() == 2) {
                            Vector3 ncap = Vector3.add(vertices[(2 * i) - 1], vertices[2 * i]).normalized().copy();
                            ncap.copyTo(vertices[(2 * i) + vertexBackOffset]);
                            ncap.copyTo(vertices[(2 * i) - 1 + vertexBackOffset]);
                            ncap.copyTo(vertices[2 * i]);
                            ncap.copyTo(vertices[(2 * i) - 1]);
                        }
                    }

                    // A closed ring also joins the last quad's end normal (slot
                    // vertexBackOffset-1) with the first quad's start normal (slot 0), together
                    // with their back copies.
                    if (contour.isClosed()) {
                        if (contour.getPoint((segments)).getFlag() == 2 && contour.getPoint(1).getFlag() == 2) {
                            Vector3 ncap = Vector3.add(vertices[0], vertices[vertexBackOffset - 1]).normalized().copy();
                            ncap.copyTo(vertices[(vertexBackOffset - 1) + vertexBackOffset]);
                            ncap.copyTo(vertices[vertexBackOffset]);
                            ncap.copyTo(vertices[vertexBackOffset - 1]);
                            ncap.copyTo(vertices[0]);
                        }
                    }
                    break;
                }

                // Reversed ring
                for (int i = segments - 1; i > 0; --i) {
                    if (contour.getPoint(i).getFlag() == 2 && contour.getPoint((i - 1)).getFlag() == 2) {
                        Vector3 ncap = Vector3.add(vertices[(2 * i) - 1], vertices[2 * i]).normalized().copy();
                        ncap.copyTo(vertices[(2 * i) + vertexBackOffset]);
                        ncap.copyTo(vertices[(2 * i) - 1 + vertexBackOffset]);
                        ncap.copyTo(vertices[2 * i]);
                        ncap.copyTo(vertices[(2 * i) - 1]);
                    }
                }

                if (contour.isClosed()) {
                    if (contour.getPoint(0).getFlag() == 2 && contour.getPoint((segments - 1)).getFlag() == 2) {
                        Vector3 ncap = Vector3.add(vertices[0], vertices[vertexBackOffset - 1]).normalized().copy();
                        ncap.copyTo(vertices[(vertexBackOffset - 1) + vertexBackOffset]);
                        ncap.copyTo(vertices[vertexBackOffset]);
                        ncap.copyTo(vertices[vertexBackOffset - 1]);
                        ncap.copyTo(vertices[0]);
                    }
                }
                break;
            }

            case 1: {
                for (int i = 1; i < segments; ++i) {
                    // Average normals if the angle between them is below about 45 degrees
                    if (Vector3.dot(vertices[(2 * i) - 1].copy(), vertices[2 * i].copy()) > 0.7071068F) {
                        Vector3 ncap = Vector3.add(vertices[(2 * i) - 1], vertices[2 * i]).normalized().copy();
                        ncap.copyTo(vertices[(2 * i) + vertexBackOffset]);
                        ncap.copyTo(vertices[(2 * i) - 1 + vertexBackOffset]);
                        ncap.copyTo(vertices[2 * i]);
                        ncap.copyTo(vertices[(2 * i) - 1]);
                    }
                }

                if (contour.isClosed()) {
                    if (Vector3.dot(vertices[0].copy(), vertices[vertexBackOffset - 1].copy()) > 0.7071068F) {
                        Vector3 ncap = Vector3.add(vertices[0], vertices[vertexBackOffset - 1]).normalized().copy();
                        ncap.copyTo(vertices[(vertexBackOffset - 1) + vertexBackOffset]);
                        ncap.copyTo(vertices[vertexBackOffset]);
                        ncap.copyTo(vertices[vertexBackOffset - 1]);
                        ncap.copyTo(vertices[0]);
                    }
                }
                break;
            }

            // Mode 2 averages every joint regardless of angle or flags, including the closing
            // joint of a closed ring.
            case 2: {
                for (int i = 1; i < segments; ++i) {
                    // Anyway, normals must be averaged
                    Vector3 ncap = Vector3.add(vertices[(2 * i) - 1], vertices[2 * i]).normalized().copy();
                    ncap.copyTo(vertices[(2 * i) + vertexBackOffset]);
                    ncap.copyTo(vertices[(2 * i) - 1 + vertexBackOffset]);
                    ncap.copyTo(vertices[2 * i]);
                    ncap.copyTo(vertices[(2 * i) - 1]);
                }

                if (contour.isClosed()) {
                    Vector3 ncap = Vector3.add(vertices[0], vertices[vertexBackOffset - 1]).normalized().copy();
                    ncap.copyTo(vertices[(vertexBackOffset - 1) + vertexBackOffset]);
                    ncap.copyTo(vertices[vertexBackOffset]);
                    ncap.copyTo(vertices[vertexBackOffset - 1]);
                    ncap.copyTo(vertices[0]);
                }
                break;
            }

        }
    }
}
