package com.aspose.slides;

import com.aspose.slides.internal.binary.BuildListEntry;
import com.aspose.slides.internal.binary.OleBuildInfo;
import com.aspose.slides.internal.binary.OleChartInfo;
import com.aspose.slides.internal.binary.OleDiagramInfo;
import com.aspose.slides.internal.binary.OleShapeEntry;
import com.aspose.slides.internal.odf.BuildParagraph;
import com.aspose.slides.internal.odf.ShapeBuildParser;
import com.aspose.slides.internal.odf.ShapeTimingTarget;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * Writes the bldP, bldDgm and bldOleChart entries of a PresentationML build list as entries of a
 * slide's binary build list; the reverse of the mapping in AnimationBuildListWriter.
 */
class BuildWriter
{
	/**
	 * A paragraph build: the build type 1 to 4 becomes 0 to 3, the group id is the build id, and
	 * buildIdRef keeps the build id of the last paragraph build written.
	 */
	static void writeBuildParagraph(BuildParagraph build, BuildListEntry buildList, long[] buildIdRef, AnimationContext context)
	{
		if (!isKnownShape(build.getShapeId(), context))
		{
			return;
		}

		buildIdRef[0] = build.getGroupId();
		OleShapeEntry.ShapeRef shapeRef = new OleShapeEntry.ShapeRef(XmlValueConverter.parseUInt(build.getShapeId()), (int) buildIdRef[0]);
		OleBuildInfo.BuildData data = new OleBuildInfo.BuildData(
				build.getBuild() >= 1 && build.getBuild() <= 4 ? build.getBuild() - 1 : 0,
				(byte) (build.getAnimateBackground() ? 1 : 0),
				build.getBuildLevel(),
				(byte) (build.getReverse() ? 1 : 0));
		buildList.getItems().addItem(new OleBuildInfo(shapeRef, data));
	}

	/**
	 * A diagram build: the build level 1 to 17 becomes 0 to 16.
	 */
	static void writeShapeTarget(ShapeTimingTarget build, BuildListEntry buildList, AnimationContext context)
	{
		if (!isKnownShape(build.getShapeId(), context))
		{
			return;
		}

		OleShapeEntry.ShapeRef shapeRef = new OleShapeEntry.ShapeRef(XmlValueConverter.parseUInt(build.getShapeId()), 0);
		long level = build.getBuild() >= 1 && build.getBuild() <= 17 ? build.getBuild() - 1 : 0;
		buildList.getItems().addItem(new OleDiagramInfo(shapeRef, new OleDiagramInfo.BuildData(level)));
	}

	/**
	 * A chart build: the build type 1 to 5 becomes 0 to 4.
	 */
	static void writeShapeBuild(ShapeBuildParser build, BuildListEntry buildList, AnimationContext context)
	{
		if (!isKnownShape(build.getSpid(), context))
		{
			return;
		}

		OleShapeEntry.ShapeRef shapeRef = new OleShapeEntry.ShapeRef(XmlValueConverter.parseUInt(build.getSpid()), 0);
		long type = build.getBld() >= 1 && build.getBld() <= 5 ? build.getBld() - 1 : 0;
		buildList.getItems().addItem(new OleChartInfo(shapeRef, new OleChartInfo.BuildData(type)));
	}

	/**
	 * Entries whose shape id is missing or names no shape of the slide are not written.
	 */
	private static boolean isKnownShape(String shapeId, AnimationContext context)
	{
		return !StringHelper.isNullOrEmpty(shapeId) && context.containsShapeId(XmlValueConverter.parseUInt(shapeId));
	}
}
