package com.aspose.slides.internal.emfplus.container;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.blending.ObjectVisitor;
import com.aspose.slides.internal.blending.RecordPlayers;
import com.aspose.slides.internal.drawingplayers.DelegatingRecordPlayer;
import com.aspose.slides.internal.emfrender.StateDispatcher;
import com.aspose.slides.internal.enums.EmfRecordType;
import com.aspose.slides.internal.errors.MetafileException;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The inner player of a delegating player (the EMF+ handlers take it as their record player): it
 * plays the body of each record that the delegating player visits, and holds the handlers of the
 * EMF+ records, by EMF+ record type, that a comment record carries.
 */
public class RecordContainer
{
	private final Map<Short, StateDispatcher> dispatchers = new HashMap<Short, StateDispatcher>();
	private DelegatingRecordPlayer player;

	/**
	 * Binds the delegating player that hands records to this container.
	 */
	public final void attachPlayer(DelegatingRecordPlayer player)
	{
		this.player = player;
	}

	/**
	 * The delegating player bound by attachPlayer; null before it is bound.
	 */
	public final DelegatingRecordPlayer getAttachedPlayer()
	{
		return player;
	}

	/**
	 * The EMF+ record handlers by EMF+ record type; a type without a handler gives null.
	 */
	public final Map<Short, StateDispatcher> getDispatchers()
	{
		return dispatchers;
	}

	/**
	 * Plays the body of one record onto the context with the player that RecordPlayers holds for
	 * its type. A type without a player stops playback with a MetafileException, as
	 * RecordRenderer does.
	 */
	public void processRecord(RecordHeader record, GraphicsContext context)
	{
		ObjectVisitor recordPlayer = RecordPlayers.getPlayer(record.getType());
		if (recordPlayer == null)
		{
			throw new MetafileException(StringHelper.concat("Player for ",
					EnumFormatter.formatEnum(EmfRecordType.class, record.getType()), " was not found."));
		}
		recordPlayer.visit(record, context);
	}
}
