package com.aspose.slides.internal.binary;

/**
 * A build list entry that builds a shape's text by paragraphs.
 */
public final class OleBuildInfo extends OleBuildEntry<OleBuildInfo.BuildData>
{
	public OleBuildInfo(ShapeRef shapeRef, BuildData buildData)
	{
		super(shapeRef, buildData);
	}

	/**
	 * How the paragraphs are built: the build type (0 whole, 1 by paragraph, 2 custom, 3 as one
	 * object), the paragraph level, and the animate-background and reverse-order bytes (1 for true).
	 */
	public static final class BuildData
	{
		private final long type;
		private final byte flags;
		private final long level;
		private final byte reverse;

		public BuildData(long type, byte flags, long level, byte reverse)
		{
			this.type = type;
			this.flags = flags;
			this.level = level;
			this.reverse = reverse;
		}

		public long getType()
		{
			return type;
		}

		/**
		 * The animate-background byte.
		 */
		public byte getFlags()
		{
			return flags;
		}

		public long getLevel()
		{
			return level;
		}

		public byte getReverse()
		{
			return reverse;
		}
	}
}
