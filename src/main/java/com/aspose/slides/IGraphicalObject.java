package com.aspose.slides;

/**
 * A shape that exposes a lock, typed as a plain Object.
 */
public interface IGraphicalObject extends IShape
{
	Object getGraphicalObjectLock();
}
