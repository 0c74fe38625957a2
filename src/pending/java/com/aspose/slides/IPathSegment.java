package com.aspose.slides;

public interface IPathSegment
{
	Object getPathCommand();
	Object getSegmentData();
}
