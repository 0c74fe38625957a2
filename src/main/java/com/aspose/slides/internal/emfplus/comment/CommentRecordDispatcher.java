/*
 * Routes a comment record to one of four handlers chosen by its runtime type. For each record it
 * builds a fresh handler around the inner player's player and calls that handler's onBeforeRecord.
 * Records that are not CommentRecord2 are ignored, and a CommentRecord2 matching none of the four
 * types is only logged.
 */
package com.aspose.slides.internal.emfplus.comment;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.container.RecordPlayer;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.drawingplayers.DelegatingRecordPlayer;
import com.aspose.slides.internal.metafile2.CommentRecord;
import com.aspose.slides.internal.metafile2.CommentRecord2;
import com.aspose.slides.internal.metafile2.CommentRecord4;
import com.aspose.slides.internal.metafile2.PrivateDataRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.TimedSegmentElement;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class CommentRecordDispatcher extends RecordPlayer
{
	@Override
	public void dispatch(RecordHeader record, GraphicsContext context)
	{
		if (!TypeCasts.isInstance(record, CommentRecord2.class))
			return;

		DelegatingRecordPlayer currentPlayer = this.innerPlayer;

		try
		{
			// The type checks run in this order and the first match wins, so a record that is an
			// instance of more than one of these types goes to the earliest branch.
			if (TypeCasts.isInstance(record, PrivateDataRecord.class))
			{
				new PrivateDataCommentHandler(this.innerPlayer.getPlayer()).onBeforeRecord((CommentRecord2) record, context);
			}
			else if (TypeCasts.isInstance(record, CommentRecord4.class))
			{
				new EmfPlusCommentHandler(this.innerPlayer.getPlayer()).onBeforeRecord((CommentRecord2) record, context);
			}
			else if (TypeCasts.isInstance(record, TimedSegmentElement.class))
			{
				new TimedSegmentCommentHandler(this.innerPlayer.getPlayer()).onBeforeRecord((CommentRecord2) record, context);
			}
			else if (TypeCasts.isInstance(record, CommentRecord.class))
			{
				new CommentRecordHandler(this.innerPlayer.getPlayer()).onBeforeRecord((CommentRecord2) record, context);
			}
			else { Debug.log("Unknown comment record type"); }
		}
		finally
		{
			// Puts back the innerPlayer value seen on entry, even if a handler throws, so the
			// field holds the same value after each record as it did before it.
			innerPlayer = currentPlayer;
		}
	}

	public CommentRecordDispatcher(RecordPlayer.Config player)
	{
		super(player);
	}
}
