package com.aspose.slides.internal.emfplus.comment;

import com.aspose.slides.internal.drawingplayers.DelegatingRecordPlayer;
import com.aspose.slides.internal.emfplus.container.RecordContainer;

/**
 * The player of a comment that carries a start and end time. The times do not change drawing, so the record passes through the base player's onBeforeRecord.
 */
public class TimedSegmentCommentHandler extends DelegatingRecordPlayer
{
	public TimedSegmentCommentHandler(RecordContainer player)
	{
		super(player);
	}
}
