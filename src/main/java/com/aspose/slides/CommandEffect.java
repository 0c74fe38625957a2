package com.aspose.slides;

/** Sends a command (play, pause, an OLE verb, ...) to the target shape. */
public class CommandEffect extends Behavior implements ICommandEffect
{
	private String commandString;
	private byte type = -1;
	private IShape shapeTarget;
	private CommandEffectData commandEffectData;

	public final String getCommandString()
	{
		return commandString;
	}

	public final void setCommandString(String value)
	{
		commandString = value;
	}

	public final byte getType()
	{
		return type;
	}

	public final void setType(byte value)
	{
		type = value;
	}

	public final IShape getShapeTarget()
	{
		return shapeTarget;
	}

	public final void setShapeTarget(IShape shape)
	{
		shapeTarget = shape;
	}

	/** The start time and duration of the command, kept for writing back. */
	final CommandEffectData getCommandEffectData()
	{
		if (commandEffectData == null)
			commandEffectData = new CommandEffectData();
		return commandEffectData;
	}
}
