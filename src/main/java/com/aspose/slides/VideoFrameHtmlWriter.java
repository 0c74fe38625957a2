/*
 * Renders one video frame as an HTML fragment: a table whose single cell holds a video element
 * with playback controls and one source. reset reads the frame from the template context, along
 * with the locals "origin" and the optional "animationAttributes". It builds one position-and-size
 * style string and a per-shape id from the slide and shape ids. It then emits the markup strictly
 * in document order through the inherited write helpers.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.UInt32;

class VideoFrameHtmlWriter extends TemplateWriter<VideoFrame> {
	public VideoFrameHtmlWriter(TemplateContext<VideoFrame> context, RenderSettings _settings) {
		super(context, _settings);
	}

	@Override
	public void reset() {
		// initializtion lines
		VideoFrame videoFrame = getContext().getObject();
		// The frame's position is offset by the origin, but its width and height are not; for
		// example, frame X 10 with origin X 100 gives "left: 110px".
		IntPoint2 origin = ((IntPoint2) getContext().getLocal().get("origin")).copy();
		String resizeVideo = StringHelper.format("left: {0}px; top: {1}px; width: {2}px; height: {3}px;",
				TypeCasts.toInt32(videoFrame.getX(), 13) + origin.getX(),
				TypeCasts.toInt32(videoFrame.getY(), 13) + origin.getY(),
				TypeCasts.toInt32(videoFrame.getWidth(), 13),
				TypeCasts.toInt32(videoFrame.getHeight(), 13));
		int x = TypeCasts.toInt32(videoFrame.getWidth(), 13);
		int y = TypeCasts.toInt32(videoFrame.getHeight(), 13);
		String videoSourceUrl = VideoFrameSource.getVideoSource(videoFrame, getContext());
		String contentType = videoFrame.getEmbeddedVideo().getContentType();
		// The id joins the slide id and the shape's unique id, so slide 256 and shape 3 give
		// "slide-256-shape-3".
		String classId = StringHelper.concat("slide-",
				UInt32.toText(videoFrame.getSlide().getSlideId()), "-shape-", UInt32.toText(videoFrame.getUniqueId()));

		// animation 
		String animationAttributes = "";
		// If the key is absent, the attributes stay empty and only a single space is written
		// before the table's closing bracket.
		if (getContext().getLocal().containsKey("animationAttributes")) {
			animationAttributes = (String) getContext().getLocal().get("animationAttributes");
		}
		// local content
		writeText("\r\n\r\n<table");
		writeText(" class=\"table\"");
		writeOperands("id",
				PairFactory.createPair(" id=\"", 1078),
				PairFactory.createPair("\"", 1086),
				PairFactory.createFlaggedPair(PairFactory.createPair("", 1083), PairFactory.createPair(classId, 1083), false));
		// The same style string is used on the table and, below, on the video, so both share one
		// position and size.
		writeOperands("style",
				PairFactory.createPair(" style=\"", 1087),
				PairFactory.createPair("\"", 1109),
				PairFactory.createFlaggedPair(PairFactory.createPair("", 1095), PairFactory.createPair(resizeVideo, 1095), false));
		writeText(" ");
		// The animation attributes are written through writeLiteral, not as a named operand like
		// id and style.
		writeLiteral(passThrough(animationAttributes));
		writeText(">\r\n    <tr>\r\n        <td>\r\n        <video");
		writeOperands("style",
				PairFactory.createPair(" style=\"", 1177),
				PairFactory.createPair("\"", 1199),
				PairFactory.createFlaggedPair(PairFactory.createPair("", 1185), PairFactory.createPair(resizeVideo, 1185), false));
		writeText(" controls>\r\n            <source");
		// The source URL comes from VideoFrameSource, which is given the same template context.
		writeOperands("src",
				PairFactory.createPair(" src=\"", 1231),
				PairFactory.createPair("\"", 1246),
				PairFactory.createFlaggedPair(PairFactory.createPair("", 1237), PairFactory.createPair(videoSourceUrl, 1237), false));
		writeOperands("type",
				PairFactory.createPair(" type=\"", 1247),
				PairFactory.createPair("\"", 1266),
				PairFactory.createFlaggedPair(PairFactory.createPair("", 1254), PairFactory.createPair(contentType, 1254), false));
		writeText(StringHelper.concat(
				">\r\n            Your browser does not support the video tag.\r\n        </video>\r\n  ",
				"      </td>\r\n    </tr>\r\n</table>\r\n"));
	}
}
