package com.aspose.slides.internal.container;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawingplayers.DelegatingRecordPlayer;
import com.aspose.slides.internal.metafile2.RecordHeader;

/**
 * The base of the players that hand records on to an inner delegating player. A subclass may
 * swap the inner player while it dispatches a record, and restores it afterwards.
 */
public abstract class RecordPlayer
{
	/**
	 * What a player is built from: the delegating player it hands records to.
	 */
	public static final class Config
	{
		private final DelegatingRecordPlayer player;

		public Config(DelegatingRecordPlayer player)
		{
			if (player == null)
				throw new ArgumentNullException("player");
			this.player = player;
		}

		public DelegatingRecordPlayer getPlayer()
		{
			return player;
		}
	}

	protected DelegatingRecordPlayer innerPlayer;

	protected RecordPlayer(Config config)
	{
		if (config == null)
			throw new ArgumentNullException("config");
		this.innerPlayer = config.getPlayer();
	}

	/**
	 * Hands one record on, drawing it onto the context.
	 */
	public abstract void dispatch(RecordHeader record, GraphicsContext context);
}
