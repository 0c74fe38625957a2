package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.officeart.ColorRecord;

/**
 * Record type 4081: the animation info atom of a shape (28 bytes): the dim color, flags, the
 * sound id, the delay in milliseconds, the order of the effect, the slide count, the build kind,
 * the effect and its direction, what happens after the effect, the text build sub effect and the
 * OLE verb.
 */
public class EffectParams extends RecordNode
{
	private ColorRecord colorRecord = new ColorRecord();
	private int flags;
	private int reserved;
	private long audioId;
	private int delayTime;
	private short effectIndex;
	private int repeatCount;
	private byte textBuildType;
	private byte presetId;
	private byte presetSubtype;
	private byte behaviorKind;
	private byte groupType;
	private byte speedType;
	private int nodeId;

	public EffectParams()
	{
		super(4081, 1);
	}

	/** The dim color; the color added last is the one written. */
	public final ColorRecord getColorRecord()
	{
		return colorRecord;
	}

	public final void addFloat(ColorRecord value)
	{
		colorRecord = value == null ? new ColorRecord() : value;
	}

	public final int getFlags()
	{
		return flags;
	}

	public final void setFlags(int value)
	{
		flags = value & 0xffff;
	}

	public final long getAudioId()
	{
		return audioId;
	}

	public final void setAudioId(long value)
	{
		audioId = value & 0xffFFffFFL;
	}

	/** The delay in milliseconds. */
	public final int getDelayTime()
	{
		return delayTime;
	}

	public final void setDelayTime(int value)
	{
		delayTime = value;
	}

	/** The order of the effect among the effects of the slide. */
	public final short getEffectIndex()
	{
		return effectIndex;
	}

	public final void setEffectIndex(short value)
	{
		effectIndex = value;
	}

	/** The number of slides a sound or movie plays over. */
	public final int getRepeatCount()
	{
		return repeatCount;
	}

	public final void setRepeatCount(int value)
	{
		repeatCount = value & 0xffff;
	}

	/** The build kind: 0 none, 1 all at once, 2 to 6 by paragraph level. */
	public final byte getTextBuildType()
	{
		return textBuildType;
	}

	public final void setTextBuildType(byte value)
	{
		textBuildType = value;
	}

	/** The effect kind. */
	public final byte getEffectType()
	{
		return presetId;
	}

	public final void setPresetId(byte value)
	{
		presetId = value;
	}

	/** The direction of the effect. */
	public final byte getEffectSubtype()
	{
		return presetSubtype;
	}

	public final void setPresetSubtype(byte value)
	{
		presetSubtype = value;
	}

	/** After the effect: 0 nothing, 1 dim, 2 hide, 3 hide at once. */
	public final byte getBehaviorKind()
	{
		return behaviorKind;
	}

	public final void setBehaviorKind(byte value)
	{
		behaviorKind = value;
	}

	/** The sub effect of a text build. */
	public final byte getGroupType()
	{
		return groupType;
	}

	public final void setGroupType(byte value)
	{
		groupType = value;
	}

	/** The OLE verb played. */
	public final byte getSpeedType()
	{
		return speedType;
	}

	public final void setSpeedType(byte value)
	{
		speedType = value;
	}

	/** The last two (unused) bytes. */
	public final int getNodeId()
	{
		return nodeId;
	}

	public final void setNodeId(int value)
	{
		nodeId = value & 0xffff;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		colorRecord = new ColorRecord();
		colorRecord.readFrom(reader);
		flags = reader.readUInt16();
		reserved = reader.readUInt16();
		audioId = reader.readUInt32();
		delayTime = reader.readInt32();
		effectIndex = reader.readShort();
		repeatCount = reader.readUInt16();
		textBuildType = reader.readByte();
		presetId = reader.readByte();
		presetSubtype = reader.readByte();
		behaviorKind = reader.readByte();
		groupType = reader.readByte();
		speedType = reader.readByte();
		nodeId = reader.readUInt16();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		colorRecord.writeTo(writer);
		writer.writeUInt16(flags);
		writer.writeUInt16(reserved);
		writer.writeUInt32(audioId);
		writer.writeInt32(delayTime);
		writer.writeShort(effectIndex);
		writer.writeUInt16(repeatCount);
		writer.writeByte(textBuildType);
		writer.writeByte(presetId);
		writer.writeByte(presetSubtype);
		writer.writeByte(behaviorKind);
		writer.writeByte(groupType);
		writer.writeByte(speedType);
		writer.writeUInt16(nodeId);
	}

	@Override
	public int getSize()
	{
		return 28;
	}
}
