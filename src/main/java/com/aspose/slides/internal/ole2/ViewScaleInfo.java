package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.pptbinary.Ratio;

/**
 * Record type 1021: the zoom of a view (52 bytes): the current scale (horizontal and vertical
 * ratios), the previous scale, the view size and origin (two 32-bit points), whether the scale
 * follows the window, whether the view is in draft mode, and two unused bytes.
 */
public class ViewScaleInfo extends RecordAtom
{
	/** A scale as stored: the horizontal and the vertical ratio. */
	public static final class Scaling
	{
		private final Ratio normal = new Ratio();
		private final Ratio slideSorter = new Ratio();

		/** The horizontal ratio. */
		public final Ratio getNormal()
		{
			return normal;
		}

		/** The vertical ratio. */
		public final Ratio getSlideSorter()
		{
			return slideSorter;
		}

		private void read(BinaryReader reader)
		{
			readRatio(reader, normal);
			readRatio(reader, slideSorter);
		}

		private void write(BinaryWriter writer)
		{
			writer.writeInt32(normal.getValue());
			writer.writeInt32(normal.getBase());
			writer.writeInt32(slideSorter.getValue());
			writer.writeInt32(slideSorter.getBase());
		}

		private static void readRatio(BinaryReader reader, Ratio ratio)
		{
			ratio.setValue(reader.readInt32());
			ratio.setScale(reader.readInt32());
		}
	}

	private final Scaling scales = new Scaling();
	private final Scaling previousScales = new Scaling();
	private final int[] viewSize = { 0, 0 };
	private final int[] origin = { 0, 0 };
	private boolean variableScale;
	private boolean draftMode;

	public ViewScaleInfo()
	{
		super(null);
		getHeader().setType(1021);
		scales.getNormal().setValue(100);
		scales.getNormal().setScale(100);
		scales.getSlideSorter().setValue(100);
		scales.getSlideSorter().setScale(100);
		previousScales.getNormal().setValue(100);
		previousScales.getNormal().setScale(100);
		previousScales.getSlideSorter().setValue(100);
		previousScales.getSlideSorter().setScale(100);
	}

	/** The current scale. */
	public final Scaling getScales()
	{
		return scales;
	}

	/** True when the scale follows the size of the window. */
	public final boolean getVariableScale()
	{
		return variableScale;
	}

	public final void setVariableScale(boolean value)
	{
		variableScale = value;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		scales.read(reader);
		previousScales.read(reader);
		viewSize[0] = reader.readInt32();
		viewSize[1] = reader.readInt32();
		origin[0] = reader.readInt32();
		origin[1] = reader.readInt32();
		variableScale = reader.readByte() != 0;
		draftMode = reader.readByte() != 0;
		reader.readShort();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		scales.write(writer);
		previousScales.write(writer);
		writer.writeInt32(viewSize[0]);
		writer.writeInt32(viewSize[1]);
		writer.writeInt32(origin[0]);
		writer.writeInt32(origin[1]);
		writer.writeByte((byte)(variableScale ? 1 : 0));
		writer.writeByte((byte)(draftMode ? 1 : 0));
		writer.writeShort((short)0);
	}

	@Override
	public int getSize()
	{
		return 52;
	}
}
