/*
 * Typed accessors over tag-keyed TIFF entries, plus a serializer that turns them into a TIFF byte
 * image. toByteArray gathers the first, second and third entry groups and adds default entries for
 * any listed tag that is not set. It then writes the header and the main directory. When a raster
 * context is present, it also writes a second directory with six fixed entries and places the
 * raster bytes after it on a 4-byte boundary. The raster is written before its directory, because
 * that directory's entries 513 and 514 need the raster's final offset and length.
 */
package com.aspose.slides.internal.state;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.io3.RasterContext;
import com.aspose.slides.internal.tiff.TiffDirectory;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiff.UnsignedRational;
import com.aspose.slides.internal.tiffio.TiffWriter;
import com.aspose.slides.internal.tifftags.ByteTagEntry;
import com.aspose.slides.internal.tifftags.LongTagEntry;
import com.aspose.slides.internal.tifftags.RationalTagEntry;
import com.aspose.slides.internal.tifftags.ShortTagEntry;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemArray2;

public final class ExifData extends BufferGroupState
{
	/**
	 * Owned by this object once set: a replacement disposes the previous value if it is
	 * IDisposable.
	 */
	private RasterContext rasterContext;

	/** 
	 Sets the string value of tag 306.
	*/
	public final void setText(String value)
	{
		setString(306, value, -1);
	}

	/** 
	 Value of tag 296, or 2 when the tag is not set.
	*/
	public final int getShortValue()
	{
		// The default of 2 matches the value addDefaultEntries writes for tag 296 when it is
		// absent, so the getter and the serialized output agree.
		return getInt(296, 2) & 0xFFFF;
	}

	public final void setShortValue(int value)
	{
		// Only the low 16 bits are stored; for example, 70000 becomes 4464.
		setInt(296, value & 0xFFFF, -1);
	}

	/** 
	 The optional raster data written after a second directory by {@link #toByteArray()}.
	 Setting a new value disposes the previous one.
	*/
	public final RasterContext getRasterContext()
	{
		return rasterContext;
	}
	public final void setRasterContext(RasterContext value)
	{
		IDisposable disposable = com.aspose.slides.internal.xmlnames.TypeCasts.cast(this.rasterContext, IDisposable.class);

		if (disposable != null)
		{
			disposable.dispose();
		}

		this.rasterContext = value;
	}

	/** 
	 First rational value of tag 282, if any.
	*/
	public final UnsignedRational getFirstRational()
	{
		return getRational(282);
	}
	public final void setFirstRational(UnsignedRational value)
	{
		setRational(282, value, -1);
	}

	/** 
	 First rational value of tag 283, if any.
	*/
	public final UnsignedRational getSecondRational()
	{
		return getRational(283);
	}
	public final void setSecondRational(UnsignedRational value)
	{
		setRational(283, value, -1);
	}

	/** 
	 Writes the entries as TIFF data. When a raster context is set, a second directory
	 referencing the raster data is written after the first one.
	*/
	public final byte[] toByteArray()
	{
		OffsetStream stream = new OffsetStream(new MemoryStream(), true);
		try
		{
			TiffWriter writer = new TiffWriter(stream);
			List<TiffTagEntry> entries0 = new List<TiffTagEntry>(SystemArray2.asList(getFirstGroup()));
			List<TiffTagEntry> entries1 = new List<TiffTagEntry>(SystemArray2.asList(getSecondGroup()));
			TiffTagEntry[] entries2 = getThirdGroup();
			// Defaults go into the copied lists only, so the stored tags are left unchanged by
			// serializing.
			addDefaultEntries(entries0, entries1);
			TiffDirectory dir = new TiffDirectory(entries0.toArray(new TiffTagEntry[0]), entries1.toArray(new TiffTagEntry[0]), entries2, null);
			TiffDirectory.writeOffsetHeader(writer);
			long directorySize = dir.getSize();

			// The main directory is given the position just past itself as its follow-on offset.
			// The last argument is true exactly when no second directory will follow.
			dir.writeDirectory(writer, writer.getPosition() + directorySize, rasterContext == null);
			if (rasterContext != null)
			{
				// These six entries are fixed, whatever tags are stored; 513 and 514 start at 0
				// and are filled once the raster has been written.
				TiffTagEntry[] entries = new TiffTagEntry[6];
				ShortTagEntry orientation = new ShortTagEntry(259);
				orientation.setValues(new int[]{6});
				RationalTagEntry xRes = new RationalTagEntry(282);
				xRes.setValues(new UnsignedRational[]{new UnsignedRational(72L, 1L)});
				RationalTagEntry yRes = new RationalTagEntry(283);
				yRes.setValues(new UnsignedRational[]{new UnsignedRational(72L, 1L)});
				ShortTagEntry colorSpace = new ShortTagEntry(296);
				colorSpace.setValues(new int[]{2});
				LongTagEntry pixelOffset = new LongTagEntry(513);
				pixelOffset.setValues(new long[]{0});
				LongTagEntry pixelLenght = new LongTagEntry(514);
				pixelLenght.setValues(new long[]{0});
				entries[0] = orientation;
				entries[1] = xRes;
				entries[2] = yRes;
				entries[3] = colorSpace;
				entries[4] = pixelOffset;
				entries[5] = pixelLenght;
				TiffDirectory dirSub = new TiffDirectory(entries, null, null, null);
				long dirSubSize = dirSub.getSize();
				long dirOffset = writer.getPosition();
				long imageOffset = dirOffset + dirSubSize;
				// Align the raster data to 4 bytes
				long paddingToAlignment = 4 - imageOffset % 4;
				if (paddingToAlignment != 4)
				{
					imageOffset = imageOffset + paddingToAlignment;
				}
				stream.setPosition(imageOffset);
				// Writes straight to the base stream; the length is then measured from the
				// position that results.
				rasterContext.writeTo(stream.getBaseStream());
				long totalWrittenData = stream.getPosition() - imageOffset;
				// Masking keeps both values in the unsigned 32-bit range the entries hold.
				pixelOffset.setValues(new long[]{imageOffset & 0xFFFFFFFFL});
				pixelLenght.setValues(new long[]{totalWrittenData & 0xFFFFFFFFL});
				imageOffset = imageOffset + totalWrittenData;
				// Rewinds to the gap left before the raster, so the second directory is written
				// with its real offset and length values.
				writer.setPosition(dirOffset);
				dirSub.writeDirectory(writer, imageOffset, true);
			}
			return stream.toArray();
		}
		finally
		{
			// The stream is disposed on every path, including when a write throws, after its bytes
			// have been copied out by toArray.
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}
	
	/**
	 * Each default is added only when its tag has no entry. Tags 282, 283, 296 and 531 go into the
	 * main list, and 36864, 37121 and 40961 into the second list.
	 */
	private void addDefaultEntries(List<TiffTagEntry> tagsStoredInMain, List<TiffTagEntry> tagsStoredInSub)
	{
		if (!hasTag(282))
		{
			RationalTagEntry xResolution = new RationalTagEntry(282);
			xResolution.setValues(new UnsignedRational[]{new UnsignedRational(96L)});
			tagsStoredInMain.addItem(xResolution);
		}
		if (!hasTag(283))
		{
			RationalTagEntry yResolution = new RationalTagEntry(283);
			yResolution.setValues(new UnsignedRational[]{new UnsignedRational(96L)});
			tagsStoredInMain.addItem(yResolution);
		}
		if (!hasTag(296))
		{
			ShortTagEntry resolutionUnit = new ShortTagEntry(296);
			resolutionUnit.setValues(new int[]{2});
			tagsStoredInMain.addItem(resolutionUnit);
		}
		if (!hasTag(531))
		{
			ShortTagEntry position = new ShortTagEntry(531);
			position.setValues(new int[]{1});
			tagsStoredInMain.addItem(position);

		}
		if (!hasTag(36864))
		{
			ByteTagEntry version = new ByteTagEntry(36864);
			version.setValues(new byte[]{});
			tagsStoredInSub.addItem(version);
		}
		if (!hasTag(37121))
		{
			ByteTagEntry componentsConfiguration = new ByteTagEntry(37121);
			componentsConfiguration.setValues(new byte[]{});
			tagsStoredInSub.addItem(componentsConfiguration);
		}
		if (!hasTag(40961))
		{
            ShortTagEntry colorSpace = new ShortTagEntry(40961);
            colorSpace.setValues(new int[]{1});
            tagsStoredInSub.addItem(colorSpace);
		}
	} 
}
