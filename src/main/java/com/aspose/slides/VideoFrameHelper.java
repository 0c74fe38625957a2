/*
 * Reads and writes video frames in Open XML presentation markup. createVideoFrame turns a picture
 * shape's relationship ids into a frame in the target group: it prefers an embedded video named in
 * the p14 media extension and falls back to the relationship given by the videoFile link or the
 * media link attribute. updateVideoFrame works the other way, writing picture properties, the
 * videoFile relationship, the media extension through writeEmbeddedVideoXml or
 * updateLinkedVideoXml, and a video timing node in the slide's main sequence. Relationships are
 * added through the exporter's id map, with target mode 1 for linked files and -1 for parts.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.media.LinkedFileResolver;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.odf.ExtensionData;
import com.aspose.slides.internal.odf.ExtensionListParser;
import com.aspose.slides.internal.odf.FullScreenNode;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.PicElementBase;
import com.aspose.slides.internal.odf.PictureParser;
import com.aspose.slides.internal.odf.SlideTimingElement;
import com.aspose.slides.internal.odf.TargetShape;
import com.aspose.slides.internal.odf.TimeCondition;
import com.aspose.slides.internal.odf.TimeConditionList;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.TimeTargetElement;
import com.aspose.slides.internal.odf.VideoFileData;
import com.aspose.slides.internal.odf.ExtensionLookup;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlDocumentFragment;
import com.aspose.slides.ms.System.Xml.XmlElement;

class VideoFrameHelper
{
	private static float[] presetOffsets = new float[] { 0.0f, 0.2f, 0.5f, 0.8f };

	/**
	 * Returns null when no embedded video is found and the relationship id is empty. It also
	 * returns null when the relationship has neither target mode 1 nor a target part.
	 */
	static IVideoFrame createVideoFrame(IGroupShape targetGroup, PicElementBase profilesPVShape, VideoFileData nvPr, PresentationLoadState pres)
	{
		IVideoFrame videoFrame = null;

		String uriPath = nvPr.getLink();

		// The media element is looked up in the shape's nvPr extension list; without it, only the
		// videoFile link is tried.
		XmlElement videoElement = AudioFrameHelper.getMediaElement(profilesPVShape.getNvPicPr().getNvPr().getExtLst());
		if (videoElement != null)
		{
			// First try to read embedded video
			if (videoElement.hasAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"))
			{
				String videoPath = videoElement.getAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

				// An empty embed id is skipped, so the link path still gets its turn below.
				if (!StringHelper.isNullOrEmpty(videoPath))
				{
					Relationship rel = pres.getRelationships().getById(videoPath);
					videoFrame = ((ShapeCollection) targetGroup.getShapes()).appendVideoFrame(pres.getVideo(rel.getTargetPart()));
				}
			}

			// A link attribute replaces the relationship id taken from the videoFile element
			if (videoElement.hasAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"))
			{
				uriPath = videoElement.getAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			}
		}

		if (videoFrame == null)
		{
			// Embedded video wasn't found, resolve the linked relationship
			if (!StringHelper.isNullOrEmpty(uriPath))
			{
				Relationship rel = pres.getRelationships().getById(uriPath);
				// Target mode 1, the value written for linked videos, gives a frame that keeps
				// only a path and no video data.
				if (rel.getTargetMode() == 1)
				{
					try
					{
						Uri uri = new Uri(rel.getTarget());
						// http and https targets keep their absolute URI, and any other scheme is
						// turned into a local path. A target that fails to parse is kept as
						// written, and the error is logged.
						uriPath = !"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())
							? uri.getLocalPath() : uri.getAbsoluteUri();
					}
					catch (RuntimeException e)
					{
						uriPath = rel.getTarget();
						ExceptionLogger.handleException(e);
					}
					videoFrame = ((ShapeCollection) targetGroup.getShapes()).createEmptyVideoFrame();
					videoFrame.setLinkPathLong(uriPath);
				}
				else if (rel.getTargetPart() != null)
				{
					videoFrame = ((ShapeCollection) targetGroup.getShapes()).appendVideoFrame(pres.getVideo(rel.getTargetPart()));
				}
			}
		}
		return videoFrame;
	}

	static void updateVideoFrame(VideoFrame videoFrame, PictureParser shapeProperties, PptxMediaExporter pr)
	{
		VideoFrameSettings vfs = videoFrame.getVideoSettings();
		PictureFrameConverter.readFromFrame(videoFrame, shapeProperties, pr);

		boolean isLinked = !StringHelper.isNullOrEmpty(videoFrame.getLinkPathLong());
		if (isLinked || videoFrame.getEmbeddedVideo() != null)
		{
			// A link that LinkedFileResolver can resolve is embedded into the presentation's
			// videos, and the frame is then written as embedded only.
			if (videoFrame.getEmbeddedVideo() == null && LinkedFileResolver.isResolvable(videoFrame.getLinkPathLong()))
			{
				videoFrame.setEmbeddedVideo(pr.getPresentation().getVideos()
						.addVideo(LinkedFileResolver.resolve(videoFrame.getLinkPathLong()), null, null));
				isLinked = false;
			}

			// videoFile element: relationship to the linked or embedded video
			VideoFileData nvPr = (VideoFileData)shapeProperties.getNvPicPr().getNvPr().getMediaFactory().create("videoFile").getElement();

			// Linked frames point the relationship at the normalized path with mode 1; embedded
			// ones point it at the video part name with mode -1.
			nvPr.setLink(pr.getIdMap().addRelationship(
					com.aspose.slides.internal.opc.RelationshipTypes.VIDEO.getValue(),
					isLinked ? ExceptionLogger.normalizePath(videoFrame.getLinkPathLong())
							: pr.getVideoPart(videoFrame.getEmbeddedVideo()).getPartName(),
					isLinked ? (byte) 1 : (byte) -1).getId());

			// p14:media extension
			if (videoFrame.getEmbeddedVideo() != null)
				writeEmbeddedVideoXml(videoFrame, vfs, shapeProperties, isLinked, pr);
			else
				updateLinkedVideoXml(videoFrame, vfs, isLinked, pr);
		}

		// video related animation
		if (TypeCasts.is(videoFrame.getSlide(), ISlide.class))
		{
			// Timing is written only for frames on a regular slide. The node id is one past the
			// last shape id used in the slide's animations.
			Slide sld = (Slide)videoFrame.getSlide();
			long last = AnimationTimeLineReader.getLastShapeId(sld) + 1;

			// The timing element and the main time-node list are created when missing, so the
			// video node has a parent.
			if (sld.getCommentAuthorRegistry().getTiming() == null)
				sld.getCommentAuthorRegistry().setTiming(new SlideTimingElement());
			TimeNodeList mainSeq = sld.getCommentAuthorRegistry().getTiming().getTnList();
			if (mainSeq == null)
				mainSeq =  sld.getCommentAuthorRegistry().getTiming().getTnListAdder().get();

			// An existing full-screen node for this frame is reused, so saving again doesn't add a
			// second video node.
			FullScreenNode videoNode = null;
			for (NamedValue inter : PresentationLoader.collectInteractions(mainSeq, videoFrame))
			{
				if (TypeCasts.is(inter.getElement(), FullScreenNode.class))
				{
					videoNode = (FullScreenNode)inter.getElement();
					break;
				}
			}
			if (videoNode == null)
				videoNode = (FullScreenNode)mainSeq.getChildFactory().create("video").getElement();

			// Play mode 2 makes the node last for 999 slides.
			if (vfs.getPlayMode() == 2)
				videoNode.getMediaNode().setNumSlides(999L);
			videoNode.getMediaNode().getCommonTimeNode().setNodeId((int)last);
			videoNode.getMediaNode().getCommonTimeNode().setAccelerate(0f);
			videoNode.getMediaNode().getCommonTimeNode().setDecelerate(0f);
			// Restart type is 0 when the video rewinds, 2 otherwise.
			videoNode.getMediaNode().getCommonTimeNode().setRestartType(videoFrame.getRewindVideo() ? (byte) 0 : (byte) 2);
			videoNode.setFullScreen(videoFrame.getFullScreenMode());
			// A volume of 0 is written as muted. The volume is the fraction from toVolumeFraction
			// times 100, e.g. 0.5 gives 50.
			videoNode.getMediaNode().setMute(videoFrame.getVolume() == 0);
			videoNode.getMediaNode().setVolume(PresentationLoader.toVolumeFraction(videoFrame.getVolume()) * 100f);

			videoNode.getMediaNode().getCommonTimeNode().setNodeType((byte) 0);

			// A target shape element carrying the frame's shape id is added only when the node has
			// no target yet.
			if (videoNode.getMediaNode().getTargetElement().getTarget() == null)
				((TargetShape)videoNode.getMediaNode().getTargetElement().getTargetDelegate().create("spTgt").getElement()).setSpid(XmlConvert.toXmlString(videoFrame.getSpId()));

			videoNode.getMediaNode().setShowWhenStopped(!videoFrame.getHideAtShowing());

			// Loop mode repeats indefinitely; otherwise the video plays once.
			videoNode.getMediaNode().getCommonTimeNode().setRepeatCount(AnimationTimeLineReader.formatTime(videoFrame.getPlayLoopMode() ? Float.POSITIVE_INFINITY : 1.0f));

			// An end condition with infinite delay is added only if the node has none.
			if (videoNode.getMediaNode().getCommonTimeNode().getEndCondList() == null)
				videoNode.getMediaNode().getCommonTimeNode().getAddEndCondLstDelegate().get().getAdder().get().setDelay(AnimationTimeLineReader.formatTime(Float.POSITIVE_INFINITY));

			// Start conditions are built only when absent, all with zero delay on the slide
			// target. Play mode 2 gets a single condition of event type 9; other modes get event
			// type 8 followed by event type 9.
			if (videoNode.getMediaNode().getCommonTimeNode().getStCondList() == null)
			{
				TimeConditionList ctn = videoNode.getMediaNode().getCommonTimeNode().getAddStCondLstDelegate().get();
				if (vfs.getPlayMode() == 2)
				{
					TimeCondition node = ctn.getAdder().get();
					node.setDelay(AnimationTimeLineReader.formatTime(0f));
					TimeTargetElement targetEl = (TimeTargetElement)node.getTriggerFactory().create("tgtEl").getElement();
					targetEl.getTargetDelegate().create("sldTgt");
					node.setEventType((byte)9);
				}
				else
				{
					TimeCondition node = ctn.getAdder().get();
					node.setDelay(AnimationTimeLineReader.formatTime(0f));
					TimeTargetElement targetEl = (TimeTargetElement)node.getTriggerFactory().create("tgtEl").getElement();
					targetEl.getTargetDelegate().create("sldTgt");
					node.setEventType((byte)8);

					node = ctn.getAdder().get();
					node.setDelay(AnimationTimeLineReader.formatTime(0f));
					targetEl = (TimeTargetElement)node.getTriggerFactory().create("tgtEl").getElement();
					targetEl.getTargetDelegate().create("sldTgt");
					node.setEventType((byte)9);
				}
			}
		}
	}

	/**
	 * Stores the media extension both in the frame's settings and in the first entry of the
	 * shape's nvPr extension list. The extension XML is held as a string in its part name: it is
	 * parsed into a fragment, and the p14 media element is found or created under its first node.
	 * The embed and link relationship ids are then set, and the serialized result is written back.
	 */
	private static void writeEmbeddedVideoXml(VideoFrame videoFrame, VideoFrameSettings vfs, PictureParser pShapeProperties, boolean isLinked, PptxMediaExporter pr)
	{
		if (vfs.getExtensions() == null)
			vfs.setExtensions(new ExtensionListParser());

		ExtensionData pExt = ExtensionLookup.findExtension(vfs.getExtensions(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
		// A new video has no media extension yet: it is added here.
		if (pExt == null)
			pExt = (ExtensionData) ExtensionLookup.getOrCreateExtension(vfs.getExtensions(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");

		XmlDocumentFragment fragment = new XmlDocument().createDocumentFragment();

		fragment.setInnerXml(pExt.getPartName());
		XmlElement mediaOld = (XmlElement)XmlNodeHelper.getOrCreateChildElement(fragment.getChildNodes().item(0), "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");

		mediaOld.setAttribute(
				"embed",
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
				pr.getIdMap().addRelationship("http://schemas.microsoft.com/office/2007/relationships/media",
						pr.getVideoPart(videoFrame.getEmbeddedVideo()).getPartName(),
						(byte) -1).getId());

		// A frame that is both embedded and linked carries both attributes; otherwise any leftover
		// link attribute is removed.
		if (isLinked)
		{
			mediaOld.setAttribute(
					"link",
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
					pr.getIdMap().addRelationship(
							"http://schemas.microsoft.com/office/2007/relationships/media",
							ExceptionLogger.normalizePath(videoFrame.getLinkPathLong()),
							(byte) 1).getId());
		}
		else
			mediaOld.removeAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

		pExt.setPartName(fragment.getOuterXml());
		ExtensionListParser extensionList;
		// The shape's extension list and its first child are created when missing; an existing
		// first child is overwritten.
		if (pShapeProperties.getNvPicPr().getNvPr().getExtLst() != null)
			extensionList = (ExtensionListParser)pShapeProperties.getNvPicPr().getNvPr().getExtLst();
		else
			extensionList = (ExtensionListParser)pShapeProperties.getNvPicPr().getNvPr().getExtLstFactory().get();

		(extensionList.getChildren().length > 0 ? extensionList.getChildren()[0] : extensionList.getChildFactory().invoke())
				.setPartName(fragment.getOuterXml());
	}

	/**
	 * Only adjusts the link attribute of an existing media element. When the settings hold no
	 * media extension, or the extension has no media element, nothing is written.
	 */
	private static void updateLinkedVideoXml(VideoFrame videoFrame, VideoFrameSettings vfs, boolean isLinked, PptxMediaExporter pr)
	{
		if (vfs.getExtensions() == null)
			vfs.setExtensions(new ExtensionListParser());

		ExtensionData pExt = ExtensionLookup.findExtension(vfs.getExtensions(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
		if (pExt == null)
			return;
		XmlElement media = (XmlElement)XmlNodeHelper.selectChildElement(pExt.getDocument().getDocumentElement(),
				"media", "http://schemas.microsoft.com/office/powerpoint/2010/main");
		if (media != null)
		{
			if (isLinked)
			{
				media.setAttribute(
						"link",
						"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
						pr.getIdMap().addRelationship(
								"http://schemas.microsoft.com/office/2007/relationships/media",
								ExceptionLogger.normalizePath(videoFrame.getLinkPathLong()), (byte) 1).getId());
			}
			else
				media.removeAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
	}
}
