/*
 * Builds the source string for a video in templated output, either as an inline base64 data URI or
 * as a resource path.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;

class VideoFrameSource
{
	public static <T> String getVideoSource(VideoFrame videoFrame, TemplateContext<T> tplCtx)
	{
		if (videoFrame == null)
			throw new InvalidOperationException("Parameter videoFrame can't be null");

		// The embedImages global decides which form is used. The MIME type is always video/mp4,
		// and both branches read the frame's embedded video.
		if ((Boolean)tplCtx.getGlobal().get("embedImages"))
			return com.aspose.slides.ms.System.StringHelper.concat4("data:video/mp4;base64, ",
					com.aspose.slides.ms.System.ByteBoxing.toBase64String(videoFrame.getEmbeddedVideo().getBinaryData()));

		return TemplateShapeHelper.resolvePath(tplCtx.getOutput().getResourcePath(videoFrame.getEmbeddedVideo()),
				(String)tplCtx.getGlobal().get("slidesPath"));
	}
}
