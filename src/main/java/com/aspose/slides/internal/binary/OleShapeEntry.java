package com.aspose.slides.internal.binary;

/**
 * One entry of a slide's binary animation build list: the build of one shape (text paragraphs,
 * diagram or chart, by subclass) and the reference to that shape.
 */
public abstract class OleShapeEntry
{
	private final ShapeRef shapeRef;

	protected OleShapeEntry(ShapeRef shapeRef)
	{
		this.shapeRef = shapeRef;
	}

	/**
	 * The shape the entry builds and the id of its build.
	 */
	public final ShapeRef getShapeRef()
	{
		return shapeRef;
	}

	/**
	 * The shape part of a build list entry: the id of the built shape and the build id that
	 * groups the shape's animation effects.
	 */
	public static final class ShapeRef
	{
		private final long id;
		private final int build;

		/**
		 * @param id the shape id, unsigned 32-bit
		 * @param build the build id
		 */
		public ShapeRef(long id, int build)
		{
			this.id = id & 0xFFFFFFFFL;
			this.build = build;
		}

		public long getId()
		{
			return id;
		}

		public int getBuild()
		{
			return build;
		}
	}
}
