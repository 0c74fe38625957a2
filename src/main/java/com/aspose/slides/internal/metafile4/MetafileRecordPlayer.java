package com.aspose.slides.internal.metafile4;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.fontutil.SymbolFontUtil;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.metafiles.BrushObject;
import com.aspose.slides.internal.metafiles.MetafilePlayer;

/**
 * Provides functionality for playing back metafile records sequentially.
 * Reads records from an input stream and dispatches them to the renderer
 * for processing.
 */
public class MetafileRecordPlayer extends MetafilePlayer
{
	/** The WMF reader used for reading the metafile record data. */
    private WmfReader recordReader;

	/**
	 * Reads and dispatches records from the metafile input stream.
	 * Continues processing until the end of the stream is reached or an EOF record is encountered.
	 */
	@Override
	protected void playRecords()
	{
        ByteStream stream = getMetafile().getStream();
		stream.setPosition(getMetafile().getEndPosition());

        recordReader = new WmfReader(stream);
        while (stream.getPosition() < stream.getLength())
        {
			int recordSize = recordReader.readInt32();
			int functionCode = recordReader.readUInt16() & 0xFFFF;

			int recordStart = (int)stream.getPosition();
			long recordDataLength = (long)recordSize * 2 - 6;
			if (recordDataLength < 0 || recordStart + recordDataLength > stream.getLength())
				break;
            int dataLength = (int)recordDataLength;
			if (!dispatchRecord(functionCode, dataLength))
				break;

			int recordEnd = recordStart + dataLength;
			if (stream.getPosition() != recordEnd)
                stream.setPosition(recordEnd);
		}
	}

	/**
	 * Dispatches a record based on its function code to the appropriate handler.
	 * @param functionCode The WMF record function code.
	 * @param dataLength The length of the record data in bytes.
	 * @return {@code true} to continue playback; {@code false} to stop (e.g., on EOF record).
	 */
	protected boolean dispatchRecord(int functionCode, int dataLength)
	{
		switch (functionCode)
		{
			case 0:
			{
				// End of the record list
				return false;
			}
			case 30:
			{
				save();
				break;
			}
			case 247:
			{
				pushClassRecord();
				break;
			}
			case 258:
			{
				setBkMode(recordReader.readShort());
				break;
			}
			case 259:
			{
				setMapMode(recordReader.readShort());
				break;
			}
			case 260:
			{
				setPolyFillRecord();
				break;
			}
			case 262:
			{
				setMapModeRecord();
				break;
			}
			case 263:
			{
				saveDcRecord();
				break;
			}
			case 264:
			{
				readWordArgument();
				break;
			}
			case 295:
			{
				restore();
				break;
			}
			case 298:
			{
				setTextColorRecord();
				break;
			}
			case 299:
			{
				setBkColorRecord();
				break;
			}
			case 300:
			{
				selectClipRegionRecord();
				break;
			}
			case 301:
			{
				selectObject(recordReader.readUInt16() & 0xFFFF);
				break;
			}
			case 302:
			{
				setTextAlign(recordReader.readUInt16() & 0xFFFF);
				break;
			}
			case 322:
			{
				pushRecordFromStream();
				break;
			}
			case 496:
			{
				deleteObjectIndex(recordReader.readUInt16() & 0xFFFF);
				break;
			}
			case 505:
			{
				readIntoNewRecord();
				break;
			}
			case 513:
			{
				setBkColor(recordReader.readColor());
				break;
			}
			case 521:
			{
				setTextColor(recordReader.readColor());
				break;
			}
			case 523:
			{
				setWindowOrigin(recordReader.readPoint().toPointD());
				break;
			}
			case 524:
			{
				setExtentSize(recordReader.readSize().copy());
				break;
			}
			case 525:
			{
				setViewportOrigin(recordReader.readPoint().toPointD());
				break;
			}
			case 526:
			{
				setViewportExtent(recordReader.readSize().copy());
				break;
			}
			case 527:
			{
				offsetWindowRecord();
				break;
			}
			case 529:
			{
				offsetViewportRecord();
				break;
			}
			case 531:
			{
				lineTo(recordReader.readPoint().toPointD());
				break;
			}
			case 532:
			{
				moveTo(recordReader.readPoint().toPointD().toPoint());
				break;
			}
			case 544:
			{
				offsetClipRegion(recordReader.readSize().copy());
				break;
			}
			case 552:
			{
				selectObjectRecord();
				break;
			}
			case 762:
			{
				pushCharRecord();
				break;
			}
			case 763:
			{
				pushByteRecord();
				break;
			}
			case 764:
			{
				pushFloatRecord();
				break;
			}
			case 804:
			{
				setBkModeRecord();
				break;
			}
			case 805:
			{
				setTextColorValueRecord();
				break;
			}
			case 1040:
			{
				setExtentSize(scaleRectangle(getState().getWindow().getExtent().copy()).copy());
				break;
			}
			case 1042:
			{
				setViewportExtent(scaleRectangle(getState().getViewport().getExtent().copy()).copy());
				break;
			}
			case 1045:
			{
				excludeClipRect(recordReader.readRectangleFromArray().copy());
				break;
			}
			case 1046:
			{
				intersectClipRect(recordReader.readRectangleFromArray().copy());
				break;
			}
			case 1048:
			{
				drawEllipseRecord();
				break;
			}
			case 1051:
			{
				drawRectangle(recordReader.readRectangleFromArray().copy());
				break;
			}
			case 1055:
			{
				drawImageRecord();
				break;
			}
			case 1065:
			{
				createPenRecord();
				break;
			}
			case 1313:
			{
				drawTextRecord();
				break;
			}
			case 1336:
			{
				setStretchModeRecordLegacy();
				break;
			}
			case 1564:
			{
				drawRoundRectRecord();
				break;
			}
			case 1565:
			{
				fillPatternRecord();
				break;
			}
			case 1574:
			{
				skipEscapeRecord();
				break;
			}
			case 1791:
			{
				pushStateRecord();
				break;
			}
			case 2071:
			{
				drawRectangleRecord();
				break;
			}
			case 2074:
			{
				drawArcRecord();
				break;
			}
			case 2096:
			{
				drawChordRecord();
				break;
			}
			case 2368:
			{
				readPointsRecord(dataLength);
				break;
			}
			case 2610:
			{
				drawBitmapRecordPlaceholder(dataLength);
				break;
			}
			case 2881:
			{
				readExtendedRecord(dataLength);
				break;
			}
			case 3907:
			{
				readSmallExtendedRecord(dataLength);
				break;
			}
			default:
			{
				break;
			}
		}
		return true;
	}

	/**
	 * Reads and ignores a single word argument.
	 */
	private void saveDcRecord()
	{
		int functionCode = recordReader.readUInt16() & 0xFFFF;
	}

	/**
	 * Fills a region object with a brush taken by index.
	 */
	private void selectObjectRecord()
	{
		int index = recordReader.readUInt16() & 0xFFFF;
		int objectIndex = recordReader.readUInt16() & 0xFFFF;

		RegionObject region = (RegionObject)getObjects().get(index);

		renderer.drawRegion(region, null, getState().createBrush(objectIndex));
	}

	/**
	 * Outlines a region object with a pen built from a brush and the record's width.
	 */
	private void createPenRecord()
	{
		int index = recordReader.readUInt16() & 0xFFFF;
		int objectIndex = recordReader.readUInt16() & 0xFFFF;
		recordReader.readShort();

		short penWidth = recordReader.readShort();
		Pen pen = new Pen(getState().createBrush(objectIndex), penWidth);

		RegionObject region = (RegionObject)getObjects().get(index);
		renderer.drawRegion(region, pen, null);
	}

	/**
	 * Passes a region object to the renderer together with a fixed-color pen.
	 */
	private void setTextColorRecord()
	{
		int index = recordReader.readUInt16() & 0xFFFF;
		RegionObject region = (RegionObject)getObjects().get(index);
		renderer.drawRegion(region, new Pen(Color2.Black), null);
	}

	/**
	 * Passes a region object to the renderer together with the current brush.
	 */
	private void setBkColorRecord()
	{
		int index = recordReader.readUInt16() & 0xFFFF;
		RegionObject region = (RegionObject)getObjects().get(index);
		renderer.drawRegion(region, null, getState().getCurrentBrush());
	}

	/**
	 * Moves the window origin by the offset read from the record.
	 */
	private void offsetWindowRecord()
	{
		PointD origin = getState().getWindow().getOrigin().toPointD();
		PointD offset = recordReader.readPoint().toPointD();
		getState().setWindowOrigin(new PointD(origin.getX() + offset.getX(), origin.getY() + offset.getY()));
		getState().updateTransform();
	}

	/**
	 * Moves the viewport origin by the offset read from the record.
	 */
	private void offsetViewportRecord()
	{
		PointD origin = getState().getViewport().getOrigin().toPointD();
		PointD offset = recordReader.readPoint().toPointD();
		setViewportOrigin(new PointD(origin.getX() + offset.getX(), origin.getY() + offset.getY()));
		getState().updateTransform();
	}

	/**
	 * Scales a size by the numerators and denominators read from the record.
	 * @param rectangle The size to scale.
	 * @return The scaled size.
	 */
	private SizeF scaleRectangle(SizeF rectangle)
	{
		short yDenominator = recordReader.readShort();
		short yNumerator = recordReader.readShort();
		short xDenominator = recordReader.readShort();
		short xNumerator = recordReader.readShort();
		if (yDenominator != 0 && xDenominator != 0)
		{
			return new SizeF(rectangle.getWidth() * xNumerator / xDenominator, rectangle.getHeight() * yNumerator / yDenominator);
		}
		throw new InvalidOperationException("Invalid scale values.");
	}

	/**
	 * Pushes an empty pen object onto the object table.
	 */
	private void pushClassRecord()
	{
		addObject(new PenObject());
	}

	/**
	 * Reads a region record and pushes it onto the object table.
	 */
	private void pushStateRecord()
	{
		RegionObject region = new RegionObject();
		region.read(recordReader);
		addObject(region);
	}

	/**
	 * Reads a pen record and pushes it onto the object table.
	 */
	private void pushCharRecord()
	{
		PenObject pen = new PenObject();
		pen.read(recordReader);
		addObject(pen);
	}

	/**
	 * Reads an object record and pushes it onto the object table.
	 */
	private void pushFloatRecord()
	{
		BrushObject record = new BrushObject();
		record.read(recordReader);
		addObject(record);
	}

	/**
	 * Reads a font record and pushes it onto the object table.
	 */
	private void pushByteRecord()
	{
		FontObject font = new FontObject();
		font.readFont(recordReader);
		addObject(font);
	}

	/**
	 * Reads and pushes a record with new allocation.
	 */
	private void readIntoNewRecord()
	{
		BrushObject record = new BrushObject();
		record.readPattern(recordReader);
		addObject(record);
	}

	/**
	 * Skips a 32-bit value, then reads and pushes a record from the stream.
	 */
	private void pushRecordFromStream()
	{
		recordReader.readInt32();
		BrushObject record = new BrushObject();
		record.readDibPattern(recordReader);
		addObject(record);
	}

	/**
	 * Sets the context's mapping mode.
	 */
	private void setMapModeRecord()
	{
		getState().setPolyFillMode(recordReader.readUInt16() & 0xFFFF);
	}

	/**
	 * Sets the polygon fill mode and remembers whether mode 7 was selected.
	 */
	private void setPolyFillRecord()
	{
		getState().setDrawMode(recordReader.readUInt16() & 0xFFFF);
		if (getState().getDrawMode() == 7)
		{
			hasPolyFill = true;
		}
	}

	/**
	 * Reads and applies the text character extra spacing.
	 */
	private void readWordArgument()
	{
		short value = recordReader.readShort();
		getState().setTextCharacterExtra(value);
	}

	/**
	 * Reads and draws a text record.
	 */
	private void drawTextRecord()
	{
		String text = readTextAt(recordReader.readUInt16() & 0xFFFF);
		// The string is padded to an even length
        if (com.aspose.slides.internal.binary.StreamUtils.isOdd(recordReader.getBaseStream().getPosition()))
            recordReader.getBaseStream().setPosition(recordReader.getBaseStream().getPosition() + 1L);
		PointD point = recordReader.readPoint().toPointD();
		renderer.drawString(point.toPoint(), text);
	}

	/**
	 * Reads and draws an extended text record with optional clipping rectangle and character spacing.
	 * @param dataLength The length of the record data.
	 */
	private void drawBitmapRecordPlaceholder(int dataLength)
	{
		PointD point = recordReader.readPoint().toPointD();
		int size = recordReader.readUInt16() & 0xFFFF;
		int offset = recordReader.readUInt16() & 0xFFFF;

		FloatRectangle rect = FloatRectangle.empty.copy();
		if (offset != 0)
            recordReader.readRectangle().copyTo(rect);

		String text = "";
		if (size != 0)
		{
			text = readTextAt(size);
		}
		else if ((offset & 0x2) != 0)
		{
			renderer.fillRectangleWithBackground(rect.copy());
		}

		int total = 8 + ((offset != 0 && FloatRectangle.isNotEqual(rect, FloatRectangle.empty)) ? 8 : 0) + size;
		if (total % 2 != 0)
		{
			recordReader.readByte();
			++total;
		}

		short[] dx = null;
		if (total < dataLength)
		{
			if (text.length() == size)
			{
				dx = new short[size];
				for (int i = 0; i < size; ++i)
				{
					dx[i] = recordReader.readShort();
				}
			}
			else
			{
				dx = new short[size / 2];
				for (int i = 0; i < size / 2; ++i)
				{
					dx[i] = recordReader.readShort();
					recordReader.readShort();
				}
			}
		}

		if ((offset & 0x80) != 0)
		{
			text = reverseText(text);
			SizeF size2 = getState().measureString(text).copy();
			point.setX(point.getX() - (size2.getWidth() - rect.getWidth()));
		}

		renderer.drawString(point.toPoint(), text, dx);
	}

	/**
	 * Reads text at the specified length.
	 * @param length The length of text to read.
	 * @return The text string.
	 */
	private String readTextAt(int length)
	{
		byte[] bytes = recordReader.readBytesUpTo(length);
		if (getState().getFontObject().getCharset() != 2 && !SymbolFontUtil.isSymbolFont(getState().getFontObject().getName()))
		{
			return getState().getFontObject().getEncoding().getString(bytes);
		}
		MutableString text = new MutableString();
		for (byte ch : bytes)
		{
			text.appendChar(SymbolFontUtil.decodeSymbolChar((char)(ch & 0xFF)));
		}
		return text.toString();
	}

	/**
	 * Reads a color and a point and passes them to the renderer.
	 */
	private void drawImageRecord()
	{
		Color2 color = recordReader.readColor();
		PointD point = recordReader.readPoint().toPointD();
		renderer.setPixel(point.toPoint(), color);
	}

	/**
	 * Draws a polyline from a counted points array.
	 */
	private void setTextColorValueRecord()
	{
		renderer.drawPolyline(recordReader.readCountedPoints());
	}

	/**
	 * Passes a counted points array to the renderer.
	 */
	private void setBkModeRecord()
	{
		renderer.drawPolygon(recordReader.readCountedPoints());
	}

	/**
	 * Passes the record's point arrays to the renderer.
	 */
	private void setStretchModeRecordLegacy()
	{
		renderer.drawPolyPolygon(recordReader.readPointArrays());
	}

	/**
	 * Reads two points and a bounding rectangle and passes them to the renderer.
	 */
	private void drawRectangleRecord()
	{
		PointD point1 = recordReader.readPoint().toPointD();
		PointD point2 = recordReader.readPoint().toPointD();
		FloatRectangle rect = recordReader.readRectangleFromArray().copy();
		renderer.drawArc(rect.copy(), point2.toPoint(), point1.toPoint());
	}

	/**
	 * Reads and draws an ellipse.
	 */
	private void drawEllipseRecord()
	{
		renderer.drawEllipse(recordReader.readRectangleFromArray().copy());
	}

	/**
	 * Reads and draws an arc.
	 */
	private void drawArcRecord()
	{
		PointD point1 = recordReader.readPoint().toPointD();
		PointD point2 = recordReader.readPoint().toPointD();
		FloatRectangle rect = recordReader.readRectangleFromArray().copy();
		renderer.drawPie(rect.copy(), point2.toPoint(), point1.toPoint());
	}

	/**
	 * Reads and draws a chord.
	 */
	private void drawChordRecord()
	{
		PointD point1 = recordReader.readPoint().toPointD();
		PointD point2 = recordReader.readPoint().toPointD();
		FloatRectangle rect = recordReader.readRectangleFromArray().copy();
		renderer.drawChord(rect.copy(), point2.toPoint(), point1.toPoint());
	}

	/**
	 * Reads and draws a rounded rectangle.
	 */
	private void drawRoundRectRecord()
	{
		SizeF cornerSize = recordReader.readSize().copy();
		FloatRectangle rect = recordReader.readRectangleFromArray().copy();
		renderer.drawRoundRect(rect.copy(), cornerSize.copy());
	}

	/**
	 * Reads a record with a three-word header followed by bitmap data.
	 * @param dataLength The length of the record data.
	 */
	private void readSmallExtendedRecord(int dataLength)
	{
		recordReader.readUInt16();
		recordReader.readUInt16();
		recordReader.readUInt16();
		int headerLength = 22;
		readBitmapRectangles(dataLength - 22);
	}

	/**
	 * Reads a record with a two-word header followed by bitmap data.
	 * @param dataLength The length of the record data.
	 */
	private void readExtendedRecord(int dataLength)
	{
		recordReader.readUInt16();
		recordReader.readUInt16();
		int headerLength = 20;
		readBitmapRectangles(dataLength - 20);
	}

	/**
	 * Reads two rectangles and then the bitmap data.
	 * @param size The size of the bitmap data.
	 */
	private void readBitmapRectangles(int size)
	{
		FloatRectangle dstRect = recordReader.readRectangleFromArray().copy();
		FloatRectangle srcRect = recordReader.readRectangleFromArray().copy();
		readBitmapData(size, dstRect.copy(), srcRect.copy());
	}

	/**
	 * Reads bitmap data and draws it to the renderer.
	 * @param size The size of the bitmap data.
	 * @param dstRect The destination rectangle.
	 * @param srcRect The source rectangle.
	 */
	private void readBitmapData(int size, FloatRectangle dstRect, FloatRectangle srcRect)
	{
		if (size > 0)
		{
			byte[] dib = recordReader.readBytesUpTo(size);
			renderer.drawImage(dstRect.copy(), srcRect.copy(), dib);
		}
	}

	/**
	 * Reads a bitmap block transfer record; records without bitmap data only apply a raster operation.
	 * @param dataLength The length of the record data.
	 */
	private void readPointsRecord(int dataLength)
	{
		int headerLength = 16;
		if (isPaddedRecord(dataLength, 2368))
		{
			recordReader.readInt32();

			float ySource = recordReader.readUInt16() & 0xFFFF;
			float xSource = recordReader.readUInt16() & 0xFFFF;

			FloatRectangle rect = recordReader.readRectangleFromArray().copy();

			readBitmapData(dataLength - 16, new FloatRectangle(xSource, ySource, rect.getWidth(), rect.getHeight()).copy(), rect.copy());
		}
		else
		{
			int rasterOperation = recordReader.readInt32();

			recordReader.readUInt16();
			recordReader.readUInt16();
			recordReader.readUInt16();

			FloatRectangle rect = recordReader.readRectangleFromArray().copy();

			switch (rasterOperation)
			{
				case 15728673:
				{
					renderer.fillRectangle(rect.copy());
					break;
				}
				default:
				{
					break;
				}
			}
		}
	}

	/**
	 * Skips the fields of a record that is not rendered.
	 */
	private void skipEscapeRecord()
	{
		recordReader.readShort();
		recordReader.readUInt16();
	}

	/**
	 * Reads a raster operation and a rectangle and passes the rectangle to the renderer.
	 */
	private void fillPatternRecord()
	{
		recordReader.readInt32();
		FloatRectangle rect = recordReader.readRectangleFromArray().copy();
		renderer.fillRectangle(rect.copy());
	}

	/**
	 * Sets the clip region from a region object, or to the viewport bounds if the object is not a region.
	 */
	private void selectClipRegionRecord()
	{
		int index = recordReader.readUInt16() & 0xFFFF;
		RegionObject region = com.aspose.slides.internal.xmlnames.TypeCasts.safeCast(getObjects().get(index), RegionObject.class);
		if (region == null)
		{
			getState().setClip(new PathSegmentList(getState().getViewport().getBounds()));
		}
		else
		{
			List<FloatRectangle> rectangles = region.getRectangles();
			if (rectangles.size() > 0)
			{
				getState().setClip(new PathSegmentList(rectangles.get_Item(0).copy()));
				for (int i = 1; i < rectangles.size(); i++)
				{
					getState().getClipRegion().union(rectangles.get_Item(i).copy());
				}
			}
		}
	}

	/**
	 * Determines if the record size differs from the size encoded in the high byte of the record type.
	 * @param dataLength The data length.
	 * @param recordType The record type.
	 * @return {@code true} if the sizes differ; otherwise, {@code false}.
	 */
	private static boolean isPaddedRecord(int dataLength, int recordType)
	{
		return (dataLength + 6) / 2 != (recordType >> 8) + 3;
	}
}
