/*
 * Groups several alignments under one base alignment. Every geometric query is passed to basePath,
 * and the list given to the constructor is exposed through getSubAlignments for callers that
 * handle each part themselves. isMirrored reports false whatever the base reports.
 */
package com.aspose.slides.internal.curves;

import com.aspose.slides.internal.outline.CurveSegments;
import com.aspose.slides.internal.outline.NormalPair;
import com.aspose.slides.internal.outline.OffsetSegments;

import java.util.List;

public class CompositePathAlignment implements PathAlignment
{
    private final PathAlignment basePath;
    private final List<PathAlignment> subAlignments;

    public CompositePathAlignment(PathAlignment basePath, List<PathAlignment> alignments) {
        this.basePath = basePath;
        this.subAlignments = alignments;
    }

    @Override
    public boolean isComposite(){
        return true;
    }

    @Override
    public List<PathAlignment> getSubAlignments(){
        // Returns the same list instance that was passed to the constructor, so later changes to
        // that list are seen here.
        return this.subAlignments;
    }

    @Override
    public boolean isMirrored(){
        return false;
    }

    @Override
    public NormalPair getNormalVector(float x, float y){
        return basePath.getNormalVector(x, y);
    }

    @Override
    public NormalPair getOffsetAt(float x, float y){
        return basePath.getOffsetAt(x, y);
    }

    @Override
    public OffsetSegments offsetQuadSegment(float[] points, int off){
        return basePath.offsetQuadSegment(points, off);
    }

    @Override
    public CurveSegments offsetCubicSegment(float[] points, int off){
        return basePath.offsetCubicSegment(points, off);
    }
}
