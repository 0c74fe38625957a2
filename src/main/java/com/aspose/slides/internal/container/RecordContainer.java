package com.aspose.slides.internal.container;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.metafile2.RecordHeader;

/**
 * The base of the parts of a metafile player that draw one group of records. Each part draws
 * through the delegates of the player that owns it.
 */
public abstract class RecordContainer
{
	/**
	 * The player a container belongs to.
	 */
	public interface Owner
	{
		/**
		 * The delegates of the player's drawing hooks.
		 */
		DrawRecordDelegates getDelegates();
	}

	protected final Owner owner;

	protected RecordContainer(Owner owner)
	{
		if (owner == null)
			throw new ArgumentNullException("owner");
		this.owner = owner;
	}

	/**
	 * Draws one record of the container's group onto the context.
	 */
	public abstract void drawRecord(RecordHeader record, GraphicsContext graphics);
}
