package com.aspose.slides;

public interface IGraphicalObject
{
	Object getGraphicalObjectLock();
}
