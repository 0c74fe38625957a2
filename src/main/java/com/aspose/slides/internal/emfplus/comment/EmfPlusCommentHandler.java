package com.aspose.slides.internal.emfplus.comment;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.emfplus.container.EmfPlusRecordHandler;
import com.aspose.slides.internal.emfplus.container.RecordContainer;
import com.aspose.slides.internal.emfrender.RenderState;
import com.aspose.slides.internal.metafile2.CommentRecord2;

/**
 * Plays the EMF+ records of an EMF+ comment through the base handler.
 */
public class EmfPlusCommentHandler extends EmfPlusRecordHandler
{
	public EmfPlusCommentHandler(RecordContainer player)
	{
		super(player);
	}

	/**
	 * Ends the turn of one EMF+ record: a clip or transform that it changed on the render state
	 * marks the context updated, so that the next drawn record takes the new clip and transform.
	 */
	@Override
	protected void flush(CommentRecord2 record, GraphicsContext context)
	{
		RenderState state = context.getStateListener();
		if (state.dirty)
		{
			context.updated = true;
			state.dirty = false;
		}
		state.enabled = false;
	}
}
