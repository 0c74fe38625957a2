package com.aspose.slides.internal.bounds;

/**
 * Tracks one field of an identity constraint for the key it fills, at the key's column.
 */
public class FieldState extends ElementTracker
{
	private ShapeStyleSource key;
	private final int column;

	public FieldState(PathExpression path, ShapeStyleSource key, int column)
	{
		super(path);
		this.key = key;
		this.column = column;
	}

	public final ShapeStyleSource getKey()
	{
		return key;
	}

	public final int getColumn()
	{
		return column;
	}

	/**
	 * Tracks the field again from the start, now for the given key.
	 */
	public final void reset(ShapeStyleSource key)
	{
		restart();
		this.key = key;
	}
}
