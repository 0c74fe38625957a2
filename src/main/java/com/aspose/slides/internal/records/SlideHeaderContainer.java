package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.RecordAtom;
import com.aspose.slides.internal.ole2.SlideContainer;
import com.aspose.slides.internal.ole2.TagList;
import com.aspose.slides.internal.ole2.UnknownRecord;

/**
 * The slide show setup of a slide as its container holds it: the slide show info atom (type 1017:
 * transition, advance and hidden flag) with the comments of the slide's "___PPT10" tag, and the
 * build list (type 11010) of that tag.
 */
public class SlideHeaderContainer
{
	/** The record type of the slide show info atom. */
	public static final int SHOW_INFO = 1017;
	private static final int BUILD_LIST = 11010;
	private static final int BUILD_ATOM = 11011;

	private final ShowInfoAtom showInfo;
	private final TagDataRecord extension;

	public SlideHeaderContainer(SlideContainer container)
	{
		showInfo = ShowInfoAtom.of(container.getProperty(SHOW_INFO));
		TagList tags = container.getProgTags();
		extension = tags == null ? null : tags.findBinaryTagData("___PPT10");
	}

	/**
	 * The transition of the slide with its comments; null when the container has neither a slide
	 * show info atom nor comments.
	 */
	public final Transition getTransitionNode()
	{
		CommentRecord[] comments = getComments();
		if (showInfo == null && comments.length == 0)
			return null;
		return new Transition(showInfo != null ? showInfo : new ShowInfoAtom(), comments);
	}

	/** The build of the slide's first build list entry; null when the slide has no build list. */
	public final Build getBuildNode()
	{
		if (extension == null)
			return null;
		for (int i = 0; i < extension.getItems().size(); i++)
		{
			Node2 item = extension.getItems().get_Item(i);
			if (item.getRecordType() != BUILD_LIST || !(item instanceof UnknownRecord))
				continue;
			// The list holds build containers; the first one starts with its build atom, whose
			// first field is the build type.
			byte[] data = ((UnknownRecord)item).getData();
			if (data.length >= 20 && readUInt16(data, 10) == BUILD_ATOM)
				return new Build(readInt32(data, 16));
		}
		return null;
	}

	private CommentRecord[] getComments()
	{
		List<CommentRecord> comments = new List<CommentRecord>();
		if (extension != null)
		{
			for (int i = 0; i < extension.getItems().size(); i++)
			{
				if (extension.getItems().get_Item(i) instanceof CommentRecord)
					comments.addItem((CommentRecord)extension.getItems().get_Item(i));
			}
		}
		return comments.toArray(new CommentRecord[0]);
	}

	private static int readUInt16(byte[] data, int offset)
	{
		return (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8;
	}

	private static int readInt32(byte[] data, int offset)
	{
		return readUInt16(data, offset) | readUInt16(data, offset + 2) << 16;
	}

	/**
	 * The transition of a slide: effect type and direction, speed (0 slow, 1 medium, 2 fast), sound,
	 * advance settings and the slide's comments.
	 */
	public static final class Transition
	{
		private final ShowInfoAtom atom;
		private final CommentRecord[] comments;

		Transition(ShowInfoAtom atom, CommentRecord[] comments)
		{
			this.atom = atom;
			this.comments = comments;
		}

		public int getType()
		{
			return atom.getEffectType();
		}

		public int getDirection()
		{
			return atom.getEffectDirection();
		}

		public int getSpeed()
		{
			return atom.getSpeed();
		}

		/** Milliseconds the effect takes at its speed: 1000 slow, 750 medium, 500 fast. */
		public int getDuration()
		{
			switch (atom.getSpeed())
			{
				case 0:
					return 1000;
				case 1:
					return 750;
				default:
					return 500;
			}
		}

		/** The reference to the sound played with the transition; 0 for none. */
		public long getSoundSource()
		{
			return atom.hasFlag(ShowInfoAtom.SOUND) ? atom.getSoundIdRef() : 0;
		}

		public boolean getAdvanceOnClick()
		{
			return atom.hasFlag(ShowInfoAtom.MANUAL_ADVANCE);
		}

		/** Milliseconds after which the show moves on by itself; 0 when it does not. */
		public int getAdvanceTime()
		{
			return atom.hasFlag(ShowInfoAtom.AUTO_ADVANCE) ? atom.getSlideTime() : 0;
		}

		/** The comments of the slide. */
		public CommentRecord[] getSlideIds()
		{
			return comments;
		}
	}

	/** The build of a build list entry: 1 chart, 2 diagram, 3 paragraphs. */
	public static final class Build
	{
		private final int buildType;

		Build(int buildType)
		{
			this.buildType = buildType;
		}

		public int getBuildType()
		{
			return buildType;
		}
	}

	/**
	 * Record type 1017, 16 bytes: slide time in ms (4), sound reference (4), effect direction (1),
	 * effect type (1), flags (2: bit 0 manual advance, 2 hidden, 4 sound, 6 loop sound, 8 stop
	 * sound, 10 auto advance, 12 cursor visible), speed (1), unused (3).
	 */
	public static final class ShowInfoAtom extends RecordAtom
	{
		public static final int MANUAL_ADVANCE = 0x1;
		public static final int HIDDEN = 0x4;
		public static final int SOUND = 0x10;
		public static final int AUTO_ADVANCE = 0x400;

		private int slideTime;
		private long soundIdRef;
		private byte effectDirection;
		private byte effectType;
		private int flags = MANUAL_ADVANCE;
		private byte speed = 2;

		public ShowInfoAtom()
		{
			super(null);
			getHeader().setType(SHOW_INFO);
		}

		/** The atom of the record read, or null when there is none. */
		public static ShowInfoAtom of(Node2 record)
		{
			if (record instanceof ShowInfoAtom)
				return (ShowInfoAtom)record;
			if (!(record instanceof UnknownRecord) || ((UnknownRecord)record).getData().length < 13)
				return null;
			byte[] data = ((UnknownRecord)record).getData();
			ShowInfoAtom atom = new ShowInfoAtom();
			atom.slideTime = readInt32(data, 0);
			atom.soundIdRef = readInt32(data, 4) & 0xffFFffFFL;
			atom.effectDirection = data[8];
			atom.effectType = data[9];
			atom.flags = readUInt16(data, 10);
			atom.speed = data[12];
			return atom;
		}

		public int getSlideTime()
		{
			return slideTime;
		}

		public void setSlideTime(int value)
		{
			slideTime = value;
		}

		public long getSoundIdRef()
		{
			return soundIdRef;
		}

		public void setSoundIdRef(long value)
		{
			soundIdRef = value & 0xffFFffFFL;
		}

		public int getEffectDirection()
		{
			return effectDirection & 0xff;
		}

		public void setEffectDirection(int value)
		{
			effectDirection = (byte)value;
		}

		public int getEffectType()
		{
			return effectType & 0xff;
		}

		public void setEffectType(int value)
		{
			effectType = (byte)value;
		}

		public int getSpeed()
		{
			return speed & 0xff;
		}

		public void setSpeed(int value)
		{
			speed = (byte)value;
		}

		public boolean hasFlag(int mask)
		{
			return (flags & mask) != 0;
		}

		public void setFlag(int mask, boolean value)
		{
			flags = value ? flags | mask : flags & ~mask;
		}

		@Override
		protected void readData(BinaryReader reader)
		{
			slideTime = reader.readInt32();
			soundIdRef = reader.readUInt32();
			effectDirection = reader.readByte();
			effectType = reader.readByte();
			flags = reader.readUInt16();
			speed = reader.readByte();
			reader.readBytesUpTo(3);
		}

		@Override
		public void writeData(BinaryWriter writer)
		{
			writer.writeInt32(slideTime);
			writer.writeUInt32(soundIdRef);
			writer.writeByte(effectDirection);
			writer.writeByte(effectType);
			writer.writeUInt16(flags);
			writer.writeByte(speed);
			writer.write(new byte[3]);
		}

		@Override
		public int getSize()
		{
			return 16;
		}
	}
}
