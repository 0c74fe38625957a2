package com.aspose.slides;

/**
 * A graphical object type that adds no members of its own.
 */
public interface IInk extends IGraphicalObject
{
}
