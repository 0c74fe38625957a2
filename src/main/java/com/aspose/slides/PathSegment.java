package com.aspose.slides;

/**
 * One segment of a geometry path: its command (close, move, line, arc, quadratic or cubic
 * Bézier, by type code) and the floats it takes (points, or sizes and angles for an arc).
 */
class PathSegment implements IPathSegment
{
	private final int pathCommand;
	private final float[] segmentData;

	PathSegment(byte pathCommand, float[] segmentData)
	{
		this.pathCommand = pathCommand;
		this.segmentData = segmentData == null ? new float[0] : segmentData.clone();
	}

	public final int getPathCommand()
	{
		return pathCommand;
	}

	/** A copy of the segment's floats. */
	public final float[] getSegmentData()
	{
		return segmentData.clone();
	}
}
