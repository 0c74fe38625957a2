/*
 * Replays the EMF+ records carried in a comment record one at a time, through the dispatcher the
 * player keeps for each record type, and calls the subclass's flush after each record unless the
 * loop stops at it. The context's dirty flag is cleared before replay and set when replay stops on
 * a logged error or on record type 16388.
 */
package com.aspose.slides.internal.emfplus.container;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.emfrender.StateDispatcher;
import com.aspose.slides.internal.drawingplayers.DelegatingRecordPlayer;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.metafile2.CommentRecord2;
import com.aspose.slides.internal.metafile2.CommentRecord4;
import com.aspose.slides.internal.emfenums.EmfPlusRecordType;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;

public abstract class EmfPlusRecordHandler extends DelegatingRecordPlayer
{
	@Override
	public void onBeforeRecord(CommentRecord2 record, GraphicsContext context)
	{
		// Comments whose context kind is 3 are skipped entirely, and dirty is left as it was.
		if (record.getContext().getKind() == 3)
		{
			return;
		}

		CommentRecord4 emfPlusRecord = TypeCasts.as(record, CommentRecord4.class);
		// Also returns without touching dirty for a record that is not a CommentRecord4, or that
		// has a missing or empty record array.
		if (emfPlusRecord == null || emfPlusRecord.getRecords() == null || emfPlusRecord.getRecords().length <= 0)
		{
			return;
		}

		context.dirty = false;
		for (EmfRecord item : emfPlusRecord.getRecords())
		{
			// The state listener is re-enabled before every record, whatever the previous record
			// did to it.
			context.getStateListener().enabled = true;
			StateDispatcher state = getPlayer().getDispatchers().get(item.getType());

			try
			{
				state.dispatch(item, context.getStateListener());
			}
			catch (RuntimeException ex)
			{
				// A failure is logged and ends the loop only when the context kind is 5; for any
				// other kind it is swallowed, and the same item still goes through the type checks
				// and flush below.
				if (record.getContext().getKind() == 5)
				{
					Debug.log(StringHelper.concat("EmfPlusException (",
							EnumFormatter.getName(EmfPlusRecordType.class, item.getType()), "): ", ex.getMessage()));
					context.dirty = true;
					break;
				}
			}

			// Type 16388 marks the context dirty and leaves without flushing this item.
			if (item.getType() == 16388) {
				context.dirty = true;
				return;
			}
			// Type 16386 ends the loop without a flush, and unlike 16388 it leaves dirty as it
			// was.
			if (item.getType() == 16386)
				break;

			flush(record, context);
		}
	}

	/**
	 * Draws what the EMF+ records handed on so far have left in the context; called after each
	 * EMF+ record of a comment.
	 */
	protected abstract void flush(CommentRecord2 record, GraphicsContext context);

	protected EmfPlusRecordHandler(RecordContainer player)
	{
		super(player);
	}
}
