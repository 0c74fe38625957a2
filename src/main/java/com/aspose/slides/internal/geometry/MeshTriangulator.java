/*
 * Builds the meshes for one face of an extruded outline, one root ring of a RegionBuilder at a
 * time. For each ring, BevelMeshBuilder supplies the side meshes. A flat cap is then triangulated
 * from the processed contour through Mesh2 and PlanarEmbedder. Every resulting TriangleSet is
 * appended to the caller's MeshBuilder2. Thickness, depth and the profile points and flags come
 * from the constructor and serve every triangulate call. The forward flag selects the front or
 * back cap, which sets the normal's sign, the cap's depth and its winding.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

public class MeshTriangulator {
    public MeshTriangulator(float thickness, float depth, Vector2 [] points, boolean [] flags) {
        setThickness(thickness);
        setDepth(depth);

        this.points = TypeCasts.<Vector2[]>coerce(SystemArray2.wrap(points).deepClone(), Vector2[].class);
        this.flags = TypeCasts.<boolean[]>coerce(SystemArray2.wrap(flags).deepClone(), boolean[].class);
    }

    private Vector2 [] points;
    private boolean [] flags;
    final boolean triangulate(RegionBuilder contour, float z, boolean forward, int extrusion, MeshBuilder2 mesh) {
        Vector2 brbound = contour.getMinCorner().copy();
        Vector2 ufbound = contour.getMaxCorner().copy();

        Vector2 bound = Vector2.subtract(ufbound, brbound).copy();
        boolean valid = false;
        Vector3 normal = new Vector3(0, 0, forward ? 1.0f : -1.0f);
        // The cap lies at z plus the last profile point's y, scaled by depth toward positive z
        // when forward and toward negative z otherwise. With z 0, last y 1 and depth 5, a forward
        // cap lies at 5 and a back cap at -5.
        float depth = z + points[points.length - 1].getY() * (forward ? getDepth() : -getDepth());

        // Reading the triangle corners in reverse when forward flips the winding, so the front and
        // back caps face opposite ways.
        int[] order = forward ? new int[]{2,1,0} : new int[]{0,1,2};

        for (Ring root : contour.getRoots())
        {
            ProcessedContour processedContour = new ProcessedContour(root, getThickness());
            if (processedContour.isEmpty()) continue;

            List<TriangleSet> meshes;
            {
                BevelMeshBuilder meshBuilder = new BevelMeshBuilder(processedContour, z, getDepth(), forward, points, flags, extrusion);
                meshes = meshBuilder.getMeshes();
            }
            for (TriangleSet m : meshes)
            {
                mesh.addMesh(m);
            }
            // Only bevel meshes set valid; the cap meshes added below leave it unchanged.
            valid |= meshes.size() > 0;

            Embedding embedding = null;
            {
                try
                {
                    CompositeShape segments = new CompositeShape();
                    for (ContourBuilder x : processedContour) {
                        List<EdgeGroup> edges = x.getEdges();
                        // Joins the end points of consecutive median edges, so n edge groups give
                        // n - 1 lines before the subpath is closed.
                        for (int i = 0; i < edges.size() - 1; i++) {
                            Vector2 b = edges.get_Item(i    ).getMedianEdge().getEnd().copy();
                            Vector2 f = edges.get_Item(i + 1).getMedianEdge().getEnd().copy();
                            segments.addLine(b.getX(), b.getY(), f.getX(), f.getY());
                        }
                        segments.close();
                    }
                    Mesh2 rootMesh = new Mesh2(segments);
                    PlanarEmbedder planarEmbedder = new PlanarEmbedder(rootMesh);
                    embedding = planarEmbedder.embed();
                }
                catch (RuntimeException ex)
                {
                    // A failure while building or embedding skips only this root's cap; its bevel
                    // meshes have already been added to mesh.
                    Debug.writeError("Drawing3D: Triangulation error. The mesh is skipped.");
                    continue;
                }
            }
            if (embedding == null) continue;

            for (int i = 0; i < embedding.getPathCount(); i++)
            {
                Mesh2 path = embedding.getPath(i);

                int[] indices = new int[path.getTriangles().getCount() * 3];
                Vector3[] vertices = (Vector3[]) SystemArray2.unwrap(SystemArray2.<Vector3>newArray(TypeCasts.getTypeInfo(Vector3.class), path.getContour().getVertexCount()));
                Vector3[] normals  = (Vector3[]) SystemArray2.unwrap(SystemArray2.<Vector3>newArray(TypeCasts.getTypeInfo(Vector3.class), path.getContour().getVertexCount()));
                Vector2[] uvs      = (Vector2[]) SystemArray2.unwrap(SystemArray2.<Vector2>newArray(TypeCasts.getTypeInfo(Vector2.class), path.getContour().getVertexCount()));

                for (int k = 0; k < path.getContour().getVertexCount(); k++)
                {
                    Point2D2 p = path.getContour().getVertex(k);
                    vertices[k] = new Vector3((float)p.getX(), (float)p.getY(), depth);
                    normal.copyTo(normals[k]);
                    // UVs span the contour's bounding box, with v flipped. For bounds
                    // (0,0)-(10,20), point (5,5) maps to u = 0.5 and v = (20 - 5) / 20 = 0.75. An
                    // axis of zero size maps to 0.
                    uvs[k].setX(bound.getX() > 0 ? ((float)p.getX() - brbound.getX()) / bound.getX() : 0);
                    uvs[k].setY(bound.getY() > 0 ? (ufbound.getY() - (float)p.getY()) / bound.getY() : 0);
                }

                for (int j = 0, k = 0; j < path.getTriangles().getCount(); j++, k += 3)
                {
                    // Triangle corners are Point2D2 objects, and mapVertexIndex turns each one
                    // into a position in the vertices array filled above.
                    int v1 = path.getContour().mapVertexIndex(path.getTriangles().getTriangle(j).getVertices()[order[0]]);
                    int v2 = path.getContour().mapVertexIndex(path.getTriangles().getTriangle(j).getVertices()[order[1]]);
                    int v3 = path.getContour().mapVertexIndex(path.getTriangles().getTriangle(j).getVertices()[order[2]]);
                    indices[k] = v1;
                    indices[k + 1] = v2;
                    indices[k + 2] = v3;
                }

                TriangleSet m = new TriangleSet(2);
                m.setVertices(vertices);
                m.setTriangles(indices);
                m.setNormals(normals);
                m.setUvs(uvs);
                mesh.addMesh(m);
            }
        }

        return valid;
    }

    private float thickness;

    final float getThickness() {
        return thickness;
    }

    private void setThickness(float value) {
        thickness = value;
    }

    private float depth;

    final float getDepth() {
        return depth;
    }

    private void setDepth(float value) {
        depth = value;
    }


}
