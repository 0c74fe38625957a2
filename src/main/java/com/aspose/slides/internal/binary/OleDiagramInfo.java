package com.aspose.slides.internal.binary;

/**
 * A build list entry that builds a diagram.
 */
public final class OleDiagramInfo extends OleBuildEntry<OleDiagramInfo.BuildData>
{
	public OleDiagramInfo(ShapeRef shapeRef, BuildData buildData)
	{
		super(shapeRef, buildData);
	}

	/**
	 * How the diagram is built: the build level (0 to 16).
	 */
	public static final class BuildData
	{
		private final long diagramLevel;

		public BuildData(long diagramLevel)
		{
			this.diagramLevel = diagramLevel;
		}

		public long getDiagramLevel()
		{
			return diagramLevel;
		}
	}
}
