package com.aspose.slides.internal.geometry;

import java.util.ArrayList;
import java.util.List;

/// <summary>
/// The meshes a planar embedding splits a triangulated region into, one per connected part, in
/// the order they were added.
/// </summary>
public class Embedding
{
    private final List<Mesh2> paths;

    public Embedding(int capacity)
    {
        paths = new ArrayList<Mesh2>(capacity);
    }

    public final void addPath(Mesh2 path)
    {
        paths.add(path);
    }

    public final Mesh2 getPath(int index)
    {
        return paths.get(index);
    }

    public final int getPathCount()
    {
        return paths.size();
    }

    public final int getCount()
    {
        return paths.size();
    }
}
