/*
 * Converts slide animation build lists between the binary slide timing records and the XML timing
 * model, in both directions. writeAnimationBuildList reads the build records from the loaded
 * slide's timing info. For each matching record it adds a bldP, bldDgm or bldOleChart element to
 * the document's build list, translating the stored codes with the three private map methods.
 * writeBuildList goes the other way: it dispatches each named build element through
 * BUILD_TYPE_KEYS to BuildWriter, collecting the output in one new BuildListEntry. A running build
 * id is carried from one paragraph build to the next.
 */
package com.aspose.slides;

import com.aspose.slides.internal.binary.BuildListEntry;
import com.aspose.slides.internal.binary.OleBuildContext;
import com.aspose.slides.internal.binary.OleBuildInfo;
import com.aspose.slides.internal.binary.OleChartInfo;
import com.aspose.slides.internal.binary.OleDiagramInfo;
import com.aspose.slides.internal.binary.OleShapeEntry;
import com.aspose.slides.internal.binary.OleSlideInfo;
import com.aspose.slides.internal.odf.BuildList;
import com.aspose.slides.internal.odf.BuildParagraph;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.ShapeBuildParser;
import com.aspose.slides.internal.odf.ShapeTimingTarget;
import com.aspose.slides.internal.animation.TimingDocument;
import com.aspose.slides.internal.odf.SlideTimingElement;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

class AnimationBuildListWriter
{
	/**
	 * The index order bldP=0, bldDgm=1, bldOleChart=2 must match the case numbers in
	 * writeBuildList's switch.
	 */
	private static final AttributeNameTable BUILD_TYPE_KEYS;

	public static void writeAnimationBuildList(TimingDocument content, SlideLoader context)
	{
		if (context.getSlideInfoFromContainer() == null)
		{
			return;
		}

		OleSlideInfo slideInfo = context.getSlideInfoFromContainer();
		// Any missing link in the timing, build info or shapes chain, or an empty shapes array,
		// leaves the document unchanged.
		if (slideInfo.getTimingInfo() == null || slideInfo.getTimingInfo().getBuildInfo() == null || slideInfo.getTimingInfo().getBuildInfo().getShapes() == null || slideInfo.getTimingInfo().getBuildInfo().getShapes().length == 0)
		{
			return;
		}

		BuildList buildList = content.getTiming().getBldListAdder().get();
		// Each record is checked against all three record types independently; a record matching
		// none of them adds nothing.
		for (OleShapeEntry buildPart : slideInfo.getTimingInfo().getBuildInfo().getShapes())
		{
			OleBuildInfo shapeBuild = TypeCasts.<OleBuildInfo> cast(buildPart, OleBuildInfo.class);
			// Paragraph builds are written only when the referenced shape id is a key in
			// getSlidesById. Diagram and chart builds have no such check.
			if (shapeBuild != null && context.getSlidesById().containsKey(shapeBuild.getShapeRef().getId()))
			{
				BuildParagraph buildTextEl = (BuildParagraph) buildList.getFactory().create("bldP").getElement();
				buildTextEl.setBuild(AnimationBuildListWriter.mapBuildType(shapeBuild.getBuildData().getType()));
				buildTextEl.setShapeId(XmlValueConverter.uintToString(shapeBuild.getShapeRef().getId()));
				// Only the low byte counts, and only the value 1 means true, so 0x101 gives true
				// and 2 gives false; the reverse flag below works the same way.
				buildTextEl.setAnimateBackground((shapeBuild.getBuildData().getFlags() & 0xFF) == 1);
				buildTextEl.setBuildLevel(shapeBuild.getBuildData().getLevel());
				buildTextEl.setReverse((shapeBuild.getBuildData().getReverse() & 0xFF) == 1);
				// The group id comes from the shape reference's build field, not from the build
				// data.
				buildTextEl.setGroupId(shapeBuild.getShapeRef().getBuild());
			}

			OleDiagramInfo diagramBuild = TypeCasts.<OleDiagramInfo> cast(buildPart, OleDiagramInfo.class);
			if (diagramBuild != null)
			{
				ShapeTimingTarget shapeTarget = (ShapeTimingTarget) buildList.getFactory().create("bldDgm").getElement();
				shapeTarget.setShapeId(XmlValueConverter.uintToString(diagramBuild.getShapeRef().getId()));
				shapeTarget.setBuild(AnimationBuildListWriter.mapBuildLevel(diagramBuild.getBuildData().getDiagramLevel()));
			}

			OleChartInfo chartBuild = TypeCasts.<OleChartInfo> cast(buildPart, OleChartInfo.class);
			if (chartBuild != null)
			{
				ShapeBuildParser chartTarget = (ShapeBuildParser) buildList.getFactory().create("bldOleChart").getElement();
				chartTarget.setSpid(XmlValueConverter.uintToString(chartBuild.getShapeRef().getId()));
				chartTarget.setBld(AnimationBuildListWriter.mapOleBuildType(chartBuild.getBuildData().getType()));
			}
		}
	}

	/**
	 * Shifts codes 0..3 to 1..4 and returns 0 for anything else. For example 2 becomes 3 and 7
	 * becomes 0.
	 */
	private static int mapBuildType(long type)
	{
		switch ((int)type)
		{
			case 0:
				return 1;
			case 1:
				return 2;
			case 2:
				return 3;
			case 3:
				return 4;
		}
		return 0;
	}

	/**
	 * Maps levels 0..16 to 1..17 and all others to 0. The int cast runs first, so 4294967296L
	 * wraps to 0 and maps to 1.
	 */
	private static int mapBuildLevel(long level)
	{
		switch ((int)level)
		{
			case 0:
				return 1;
			case 1:
				return 2;
			case 2:
				return 3;
			case 3:
				return 4;
			case 4:
				return 5;
			case 5:
				return 6;
			case 6:
				return 7;
			case 7:
				return 8;
			case 8:
				return 9;
			case 9:
				return 10;
			case 10:
				return 11;
			case 11:
				return 12;
			case 12:
				return 13;
			case 13:
				return 14;
			case 14:
				return 15;
			case 15:
				return 16;
			case 16:
				return 17;
		}
		return 0;
	}

	/**
	 * Shifts chart build codes 0..4 to 1..5, and any other value gives 0.
	 */
	private static int mapOleBuildType(long type)
	{
		switch ((int)type)
		{
			case 0:
				return 1;
			case 1:
				return 2;
			case 2:
				return 3;
			case 3:
				return 4;
			case 4:
				return 5;
		}
		return 0;
	}

	public static void writeBuildList(SlideTimingElement content, OleBuildContext buildContext, AnimationContext context)
	{
		// A null element, or an absent or empty build list, writes nothing and adds no
		// BuildListEntry to the context.
		if (content == null)
		{
			return;
		}
		if (content.getBldList() == null || content.getBldList().getElements().length == 0)
		{
			return;
		}

		final BuildListEntry buildList = new BuildListEntry();
		buildContext.getItems().addItem(buildList);

		// The id restarts at 0 on each call. It travels in a one-element array so
		// writeBuildParagraph can advance it, and the updated value is read back for the next
		// paragraph.
		long currentBuildId = 0;
		for (NamedValue buildPart : content.getBldList().getElements())
		{
			switch (BUILD_TYPE_KEYS.indexOf(buildPart.getName()))
			{
				case 0:
				{
					long[] buildIdRef = {currentBuildId};
					BuildWriter.writeBuildParagraph((BuildParagraph) buildPart.getElement(), buildList, buildIdRef, context);
					currentBuildId = buildIdRef[0];
					break;
				}
				case 1:
					BuildWriter.writeShapeTarget((ShapeTimingTarget) buildPart.getElement(), buildList, context);
					break;
				case 2:
					BuildWriter.writeShapeBuild((ShapeBuildParser) buildPart.getElement(), buildList, context);
					break;
				default:
					// An element name not in the table reports error code 1 and the loop carries
					// on with the next element.
					context.reportError("Writing of the animation build list failed.", 1);
					break;
			}
		}
	}

	static
	{
		BUILD_TYPE_KEYS = new AttributeNameTable("bldP", "bldDgm", "bldOleChart");
	}
}
