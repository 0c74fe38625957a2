package com.aspose.slides;

import com.aspose.slides.internal.ole2.CStringAtom;
import com.aspose.slides.internal.ole2.ActionIdCounter;
import com.aspose.slides.internal.ole2.ExternalObjectList;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.records.FlagsAtom;
import com.aspose.slides.internal.records.IdAtom;
import com.aspose.slides.internal.records.LinkRecord;
import com.aspose.slides.internal.records.MediaRecord;
import com.aspose.slides.internal.records.ShapeContainerRecord;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Fills a VideoFrame from binary-format shape records, and writes its timing record back.
 */
class VideoFrameLinker extends PictureFillApplier
{
	static void linkVideoFrame(ShapeRecordContext context)
	{
		ShapeHandler sh = (ShapeHandler) context.getHandler();
		// The linked object is later cast to LinkRecord, so a frame without one is rejected up
		// front.
		if (sh.getLinkedObject() == null)
		{
			throw new InvalidDataException("No linked object for VideoFrame!");
		}

		VideoFrame media = ObjectExt.<VideoFrame>as(sh.blobData(), VideoFrame.class);
		if (media == null)
		{
			throw new NullReferenceException("VideoFrame isn't created!");
		}

		applyVideoLink(context);

		ShapeContainerRecord cNvPr = context.getOwnerFrame().getLinkedOffset();
		FlagsAtom reference = null;
		if (cNvPr.getClientData() != null)
			reference = cNvPr.getClientData().getFlagsAtom();
		if (reference != null)
			media.getVideoSettings().setLinkFlag((reference.getFlags() & 4) == 0 ? 1 : 0);
		else
			media.getVideoSettings().setLinkFlag(1);

		LinkRecord rel = (LinkRecord) sh.getLinkedObject();
		// A link without a target leaves the path empty rather than null.
		media.setLinkPathLong(rel.getTarget() == null ? "" : rel.getTarget().getValue());
		media.externalObjectId = rel.getInfoAtom().getObjectId();
		media.setHyperlinkClick(Hyperlink.getMedia());
		media.linkKind = 2;
	}

	static void appendVideoTiming(VideoFrame videoFrame, ExternalObjectList slideTiming, ShapeEffectHolder targetList)
	{
		// Without an effect state nothing is added and the id counter is left unchanged.
		if (targetList.getEffectState() == null)
			return;
		// Reserve the next id and append a media record that refers to it
		ActionIdCounter tm = slideTiming.getIdCounter();
		long dirId = tm.getNextId();
		// The counter is bumped before use, so the media record keeps the old value and the next
		// caller gets a fresh id.
		tm.setNextId(dirId + 1);
		long mediaId = dirId;
		MediaRecord media = new MediaRecord(0);
		slideTiming.getChildren().addItem(media);

		LinkRecord cTn = new LinkRecord(0);
		media.getChildren().addItem(cTn);

		IdAtom stCondLst = new IdAtom();
		stCondLst.setId(mediaId);
		media.getHeader().getChildren().addItem(stCondLst);
		media.getHeader().setNameAtom(new CStringAtom(videoFrame.getLinkPathLong(), (short)0));
	}
}
