package com.aspose.slides.internal.emfplus.comment;

import com.aspose.slides.internal.drawingplayers.DelegatingRecordPlayer;
import com.aspose.slides.internal.emfplus.container.RecordContainer;

/**
 * The player of a public comment (group markers, embedded Windows metafile, multiple formats). Playback draws the EMF records themselves, not these copies, so the record passes through the base player's onBeforeRecord.
 */
public class CommentRecordHandler extends DelegatingRecordPlayer
{
	public CommentRecordHandler(RecordContainer player)
	{
		super(player);
	}
}
