/*
 * Connects a video frame read from shape records to its link record, and writes the matching media
 * timing record. linkVideoFrame copies the link path and the play loop id from the shape's
 * LinkRecord. appendVideoTiming builds the same MediaRecord, LinkRecord, PlayLoopAtom and
 * CStringAtom chain with a freshly reserved id.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ole2.CStringAtom;
import com.aspose.slides.internal.ole2.ActionIdCounter;
import com.aspose.slides.internal.ole2.ExternalObjectList;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.ole2.ClientData;
import com.aspose.slides.internal.ole2.EffectParams;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.records.PlayLoopAtom;
import com.aspose.slides.internal.records.LinkRecord;
import com.aspose.slides.internal.records.MediaRecord;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class VideoFrameLinker extends PictureFillApplier
{
	/**
	 * Both checks throw before anything is changed, so a failing shape gets no picture fill.
	 */
	static void linkVideoFrame(ShapeRecordContext context)
	{
		ShapeHandler sh = (ShapeHandler) context.getHandler();
		if (sh.getLinkedObject() == null)
		{
			throw new InvalidDataException("No linked object for VideoFrame!");
		}

		VideoFrame media = TypeCasts.<VideoFrame>as(sh.blobData(), VideoFrame.class);
		if (media == null)
		{
			throw new NullReferenceException("VideoFrame isn't created!");
		}

		applyPictureFill(context);

		OleDocumentSummaryProperty cNvPr = context.getDataContainer();
		EffectParams reference = null;
		if (ClientData.of(cNvPr) != null)
			reference = ClientData.of(cNvPr).getFlagsAtom();
		// The link flag is 1 when bit value 4 of the flags is clear or no flags atom exists, and 0
		// otherwise; e.g. flags 6 give 0 and flags 3 give 1.
		if (reference != null)
			media.getVideoSettings().setLinkFlag((reference.getFlags() & 4) == 0 ? 1 : 0);
		else
			media.getVideoSettings().setLinkFlag(1);

		LinkRecord rel = (LinkRecord) sh.getLinkedObject();
		// A missing link becomes an empty path.
		media.setLinkPathLong(rel.getLink() == null ? "" : rel.getLink().getValue());
		media.externalObjectId = rel.getPlayLoop().getId();
		media.setHyperlinkClick(Hyperlink.getMedia());
		media.linkKind = 2;
	}

	static void appendVideoTiming(VideoFrame videoFrame, ExternalObjectList slideTiming, ShapeEffectHolder targetList)
	{
		if (targetList.getEffectState() == null)
			return;
		// Reserve the next id and append a media record that refers to it
		ActionIdCounter tm = slideTiming.getIdCounter();
		// Takes the counter's next id and advances the counter, e.g. 7 is used and 8 is left for
		// the next record.
		long dirId = tm.getNextId();
		tm.setNextId(dirId + 1);
		long mediaId = dirId;
		MediaRecord media = new MediaRecord(0);
		slideTiming.getChildren().addItem(media);

		LinkRecord cTn = new LinkRecord(0);
		media.getChildren().addItem(cTn);

		PlayLoopAtom stCondLst = new PlayLoopAtom();
		stCondLst.setId(mediaId);
		cTn.getChildren().addItem(stCondLst);
		cTn.getChildren().addItem(new CStringAtom(videoFrame.getLinkPathLong(), (short)0));
	}
}
