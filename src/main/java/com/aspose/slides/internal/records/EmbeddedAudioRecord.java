package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.RecordAtom;

/**
 * Record type 4111: a WAV sound kept in the presentation: the media atom and the atom that names
 * the sound in the document's sound list.
 */
public class EmbeddedAudioRecord extends MediaItemRecord
{
	/** Record type 4115: the id of the sound in the sound list and its duration in milliseconds. */
	public static final class EmbeddedAtom extends RecordAtom
	{
		private long value;
		private int duration;

		public EmbeddedAtom()
		{
			super(null);
			getHeader().setType(4115);
		}

		/** The id of the sound. */
		public final long getValue()
		{
			return value;
		}

		public final void setValue(long value)
		{
			this.value = value & 0xffFFffFFL;
		}

		public final int getDuration()
		{
			return duration;
		}

		public final void setDuration(int value)
		{
			duration = value;
		}

		@Override
		protected void readData(BinaryReader reader)
		{
			value = reader.readUInt32();
			duration = reader.readInt32();
		}

		@Override
		public void writeData(BinaryWriter writer)
		{
			writer.writeUInt32(value);
			writer.writeInt32(duration);
		}

		@Override
		public int getSize()
		{
			return 8;
		}
	}

	public EmbeddedAudioRecord()
	{
		super(4111);
	}

	/** The sound id atom; created when missing. */
	public final EmbeddedAtom getEmbedId()
	{
		EmbeddedAtom atom = findChild(EmbeddedAtom.class);
		if (atom == null)
		{
			atom = new EmbeddedAtom();
			getChildren().addItem(atom);
		}
		return atom;
	}
}
