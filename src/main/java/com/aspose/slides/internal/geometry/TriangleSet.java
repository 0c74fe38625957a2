/*
 * Stores per-vertex positions, normals and texture coordinates together with a flat index list in
 * which each run of three indices is one triangle, and enumerates the triangles as triples of
 * StrokerBase.Input. Creating the enumerator first calls ensureCapacity, so normals and uvs exist
 * and are at least as long as vertices. Each step copies the three vertices' data into one reused
 * triple.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

public class TriangleSet implements IGenericEnumerable<Intersector.Triple<StrokerBase.Input>>
{
    /**
     * available is only recorded as the vertex count and does not size any array.
     */
    public TriangleSet(int available)
    {
        vertexCount = available;
    }



    private Vector3[] vertices;
    public final Vector3[] getVertices()
    {
        return vertices;
    }
    public final void setVertices(Vector3[] value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("value");
        }


        vertices = value;
    }

    private Vector3[] normals;
    public final void setNormals(Vector3[] value)
    {
        normals = value;
    }

    private Vector2[] uvs;
    public final Vector2[] getUvs()
    {
        return uvs;
    }
    public final void setUvs(Vector2[] value)
    {
        uvs = value;
    }

    private int[] triangles;
    public final int[] getTriangles()
    {
        return triangles;
    }
    public final void setTriangles(int[] value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("Triangles");
        }


        triangles = value;
    }

    private int vertexCount;
    public final int getVertexCount()
    {
        return vertexCount;
    }

    private short flags;
    public final short getFlags()
    {
        return flags;
    }
    public final void setFlags(short value)
    {
        flags = value;
    }

    /**
     * vertices must be set first, since both arrays are sized from vertices.length; arrays that
     * are already long enough are kept.
     */
    private TriangleSet ensureCapacity()
    {
        if (normals == null)
        {
            normals = (Vector3[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector3.class), vertices.length));
        }

        if (normals.length < vertices.length)
        {
            // The one-element holder lets resize hand back the new array, the way a by-reference
            // argument would.
            Vector3[][] normalsHolder = new Vector3[][] {this.normals};
            int oldNormalsLength = normalsHolder[0].length;
            SystemArray2.resize(normalsHolder, vertices.length);
            normals = normalsHolder[0];
        }

        if (uvs == null)
        {
            uvs = (Vector2[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Vector2.class), vertices.length));
        }

        if (uvs.length < vertices.length)
        {
            Vector2[][] uvsHolder = new Vector2[][] {this.uvs};
            int oldUvsLength = uvsHolder[0].length;
            SystemArray2.resize(uvsHolder, vertices.length);
            uvs = uvsHolder[0];
        }

        return this;
    }

    @Override
    public final IGenericEnumerator<Intersector.Triple<StrokerBase.Input>> iterator()
    {
        return new TriangleEnumerator(this);
    }

    private static class TriangleEnumerator implements IGenericEnumerator
    {
        public TriangleEnumerator(TriangleSet mesh)
        {
            if (mesh == null)
            {
                throw new ArgumentNullException("mesh");
            }

            // This may replace the set's normals and uvs arrays as a side effect.
            this.mesh = mesh.ensureCapacity();

            current = new Intersector.Triple<StrokerBase.Input>();
            current.first = new StrokerBase.Input();
            current.second = new StrokerBase.Input();
            current.third = new StrokerBase.Input();
        }

        private TriangleSet mesh;
        /**
         * Starts one triangle before the first, so the first hasNext lands on index 0.
         */
        private int index = -3;
        private Intersector.Triple<StrokerBase.Input> current;

        @Override
        public final boolean hasNext()
        {
            // hasNext advances the position, so it must be called exactly once before each next,
            // and a second call skips a triangle. With 7 indices the checks pass at 0 and 3, then
            // fail at 6, so the seventh index is ignored.
            index += 3;
            return index < mesh.getTriangles().length - 2;
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next()
        {
            // Returns the same triple object every time, overwritten in place, so a caller that
            // keeps one must copy it first.
            return fillCurrent();
        }

        @Override
        public final void reset()
        {
            index = -3;
        }

        public final Intersector.Triple<StrokerBase.Input> fillCurrent()
        {
            // Each index is used for vertices, normals and uvs alike, so it must be below all
            // three lengths.
            int firstIndex = mesh.getTriangles()[index];
            mesh.vertices[firstIndex].copyTo(current.first.position);
            mesh.normals[firstIndex].copyTo(current.first.normal);
            mesh.getUvs()[firstIndex].copyTo(current.first.texCoord);

            int secondIndex = mesh.getTriangles()[index + 1];
            mesh.vertices[secondIndex].copyTo(current.second.position);
            mesh.normals[secondIndex].copyTo(current.second.normal);
            mesh.getUvs()[secondIndex].copyTo(current.second.texCoord);

            int thirdIndex = mesh.getTriangles()[index + 2];
            mesh.vertices[thirdIndex].copyTo(current.third.position);
            mesh.normals[thirdIndex].copyTo(current.third.normal);
            mesh.getUvs()[thirdIndex].copyTo(current.third.texCoord);

            return current;
        }

        @Override
        public final void dispose()
        {
            // nothing
        }
    }
}
