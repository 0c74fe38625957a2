package com.aspose.slides.internal.emfplus.comment;

import com.aspose.slides.internal.drawingplayers.DelegatingRecordPlayer;
import com.aspose.slides.internal.emfplus.container.RecordContainer;

/**
 * The player of a private-data comment (EMR_COMMENT with application data). Playback ignores application data, so the record passes through the base player's onBeforeRecord.
 */
public class PrivateDataCommentHandler extends DelegatingRecordPlayer
{
	public PrivateDataCommentHandler(RecordContainer player)
	{
		super(player);
	}
}
