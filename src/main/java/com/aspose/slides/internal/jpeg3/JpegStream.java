/*
 * Produces a JPEG byte stream on demand from the tables and header values held by a
 * JpegHeaderWriter. Each fill runs a state machine that emits one segment at a time in a fixed
 * order. The order is: start of image, up to four AC and four DC Huffman tables, up to four
 * quantization tables, a restart interval segment, the frame header and the scan header. Then come
 * scan data interleaved with restart markers, and finally end of image. Header segments are built
 * in the writer's shared headerBuffer, so each one is overwritten by the next.
 */
package com.aspose.slides.internal.jpeg3;

import com.aspose.slides.internal.codec.BufferedByteReader;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.ms.System.ArrayCopier;

public class JpegStream extends BufferedByteReader
{
	private final JpegHeaderWriter encoder;

	/**
	 * Current step of runStateMachine, from 0 to 18. Most writers advance it by one, while the
	 * scan data and restart marker steps jump between 16, 17 and 18.
	 */
	private int state;

	public JpegStream(OffsetStream source, TiffFrameOptions frame, int startX, int startY, int imageWidth, int imageHeight, long[][] huffmanDcTables)
	{
		super(source);
		
		this.encoder = new JpegHeaderWriter(source, frame, startX, startY, imageWidth, imageHeight, huffmanDcTables);
		// The writer is initialized once here, before any fill reads its tables and header fields.
		this.encoder.initialize();
	}

	@Override
	public boolean fill()
	{
		// Single-element arrays act as out-parameters for the segment and its length.
		byte[][] byteArr = { null };
		long[] longArr = new long[1];
		runStateMachine(byteArr, longArr);
		byte[] buf = byteArr[0];
		long bytes = longArr[0];
		
		// A zero length only comes back when no further scan chunk can be loaded, and fill then
		// reports no data.
		if (bytes <= 0) {
			available = 0;
			return false;
		}

		this.buffer = buf;
		this.available = (int)bytes;
		bufferPos = 0;
		return true;
	}

	// Each state emits one segment; 16 emits scan data, 17 a restart marker, 18 the end of image.
	private void runStateMachine(byte[][] resultArr, long[] bytesRead) 
	{
		resultArr[0] = null;
		bytesRead[0] = 0;
		
		// Loops until a step yields bytes, so absent tables and a zero restart interval are
		// skipped rather than returned as empty segments.
		do
		{
			Debug.assertTrue(this.state <= 18);
			switch (this.state)
			{
				case 0:
					writeSoi(resultArr, bytesRead);
					break;
				case 1:
					loadHuffmanAcTable((byte)0, resultArr, bytesRead);
					break;
				case 2:
					loadHuffmanAcTable((byte)1, resultArr, bytesRead);
					break;
				case 3:
					loadHuffmanAcTable((byte)2, resultArr, bytesRead);
					break;
				case 4:
					loadHuffmanAcTable((byte)3, resultArr, bytesRead);
					break;
				case 5:
					loadHuffmanDcTable((byte)0, resultArr, bytesRead);
					break;
				case 6:
					loadHuffmanDcTable((byte)1, resultArr, bytesRead);
					break;
				case 7:
					loadHuffmanDcTable((byte)2, resultArr, bytesRead);
					break;
				case 8:
					loadHuffmanDcTable((byte)3, resultArr, bytesRead);
					break;
				case 9:
					loadQuantTable((byte)0, resultArr, bytesRead);
					break;
				case 10:
					loadQuantTable((byte)1, resultArr, bytesRead);
					break;
				case 11:
					loadQuantTable((byte)2, resultArr, bytesRead);
					break;
				case 12:
					loadQuantTable((byte)3, resultArr, bytesRead);
					break;
				case 13:
					writeDqtMarker(resultArr, bytesRead);
					break;
				case 14:
					writeSofMarker(resultArr, bytesRead);
					break;
				case 15:
					writeSosMarker(resultArr, bytesRead);
					break;
				case 16:
					if (!readScanData(resultArr, bytesRead))
						return;					
					break;
				case 17:
					writeRestartMarker(resultArr, bytesRead);
					break;
				case 18:
					writeEoi(resultArr, bytesRead);
					break;
				default:
					break;
			}
		} while (bytesRead[0] == 0);			
	}

	private void loadQuantTable(byte index, byte[][] resultArr, long[] bytesRead) 
	{
		resultArr[0] = null;
		bytesRead[0] = 0;
		
		// A null entry yields no bytes and is skipped; a present table is returned whole as the
		// segment.
		if (encoder.quantTables()[index & 0xFF] != null)
		{
			resultArr[0] = this.encoder.quantTables()[index & 0xFF];
			bytesRead[0] = this.encoder.quantTables()[index & 0xFF].length;
		}
		
		this.state++;
	}

	private boolean readScanData(byte[][] resultArr, long[] bytesRead) 
	{
		resultArr[0] = null;
		bytesRead[0] = 0;
		
		// When no scan bytes are pending, asks the writer for the next chunk. A false result stops
		// the state machine with zero bytes.
		if (this.encoder.scanDataLength() == 0)
		{
			if (!this.encoder.loadScanChunk())
			{
				return false;
			}
			Debug.assertTrue(this.encoder.scanDataLength() > 0);				
		}
		
		bytesRead[0] = this.encoder.scanDataLength();
		// With offset 0 the writer's array is returned without copying. Otherwise the pending
		// bytes from scanDataOffset are copied out; offset 10 and length 50 copies bytes 10 to 59.
		if (this.encoder.scanDataOffset() == 0)
		{
			resultArr[0] = this.encoder.scanData();
		}
		else
		{
			resultArr[0] = new byte[(int)bytesRead[0]];
			ArrayCopier.copyBytes(this.encoder.scanData(), this.encoder.scanDataOffset(), resultArr[0], 0,
					(int) bytesRead[0]);
		}
		
		this.encoder.setScanOffset(0);
		
		// Once the current stretch is used up, marker type 3 leads to end of image. Type 2 leads
		// to a restart marker while restartIndex is below restartCount, else to end of image. Any
		// other type keeps state 16 for more scan data.
		if (this.encoder.remainingScanBytes() == 0)
		{
			switch (this.encoder.nextMarkerType())
			{
				case 3:
					this.state = 18;							 
					break;
				case 2:
					if (this.encoder.restartIndex() < this.encoder.restartCount())
					{
						this.state = 17;
					}
					else
					{
						this.state = 18;
					}
					break;
				default:
					break;
			}				
		}		
		
		return true;
	}

	private void loadHuffmanDcTable(byte index, byte[][] resultArr, long[] bytesRead) 
	{
		resultArr[0] = null;
		bytesRead[0] = 0;
		
		if (this.encoder.huffmanDcTables()[index & 0xFF] != null)
		{
			resultArr[0] = this.encoder.huffmanDcTables()[index & 0xFF];
			bytesRead[0] = this.encoder.huffmanDcTables()[index & 0xFF].length;
		}
				
		this.state++;	
	}

	private void writeDqtMarker(byte[][] resultArr, long[] bytesRead) 
	{
		Debug.assertTrue(true);
		resultArr[0] = null;
		bytesRead[0] = 0;
		
		// Emits the restart interval segment FF DD with length 4 and the interval as two
		// big-endian bytes; 300 gives 01 2C. With interval 0 nothing is emitted.
		if (this.encoder.restartInterval() != 0)
		{
			this.encoder.headerBuffer()[0] = (byte)0xFF;
			this.encoder.headerBuffer()[1] = (byte)0xDD;
			this.encoder.headerBuffer()[2] = 0x00;
			this.encoder.headerBuffer()[3] = 0x04;
			this.encoder.headerBuffer()[4] = (byte)(this.encoder.restartInterval() >> 8);
			this.encoder.headerBuffer()[5] = (byte)(this.encoder.restartInterval() & 0xFF);
			bytesRead[0] = 6;
			resultArr[0] = this.encoder.headerBuffer();
		}
		
		this.state++;					
	}

	private void writeEoi(byte[][] resultArr, long[] bytesRead) 
	{
		Debug.assertTrue(true);
		// End of image marker FF D9; unlike the other writers, this step leaves the state
		// unchanged.
		this.encoder.headerBuffer()[0] = (byte)0xFF;
		this.encoder.headerBuffer()[1] = (byte)0xD9;
		bytesRead[0] = 2;
		resultArr[0] = this.encoder.headerBuffer();				
	}

	private void loadHuffmanAcTable(byte index, byte[][] resultArr, long[] bytesRead) 
	{
		resultArr[0] = null;
		bytesRead[0] = 0;
		
		if (this.encoder.huffmanAcTables()[index & 0xFF] != null)
		{
			resultArr[0] = this.encoder.huffmanAcTables()[index & 0xFF];
			bytesRead[0] = this.encoder.huffmanAcTables()[index & 0xFF].length;
		}		
		
		this.state++;
	}

	private void writeRestartMarker(byte[][] resultArr, long[] bytesRead) 
	{
		Debug.assertTrue(true);
		this.encoder.headerBuffer()[0] = (byte)0xFF;
		// Restart markers run from D0 to D7. After D7 the number becomes 8 and is reset to 0, so
		// the ninth marker is D0 again.
		this.encoder.headerBuffer()[1] = (byte)(0xD0 + (this.encoder.restartNumber() & 0xFF));
		this.encoder.setRestartNumber((byte)(this.encoder.restartNumber() + 1));
		if ((this.encoder.restartNumber() & 0xFF) == 8)
		{
			this.encoder.setRestartNumber((byte)0);
		}
	
		bytesRead[0] = 2;
		resultArr[0] = this.encoder.headerBuffer();
		
		// Returns to scan data after each restart marker.
		this.state = 16;														
	}

	private void writeSofMarker(byte[][] resultArr, long[] bytesRead) 
	{
		// Checks that the frame header fits the 2048-byte header buffer and that its length field
		// fits in one byte.
		Debug.assertTrue(2048 >= 10 + (this.encoder.componentCount() & 0xFF) * 3);
		Debug.assertTrue(255 >= 8 + (this.encoder.componentCount() & 0xFF) * 3);
		
		this.encoder.headerBuffer()[0] = (byte)0xFF;
		this.encoder.headerBuffer()[1] = this.encoder.frameMarker();
		this.encoder.headerBuffer()[2] = 0x00;
		// The length counts everything after the marker: 8 fixed bytes plus 3 per component. So 3
		// components give 17, and 19 bytes are emitted in total.
		this.encoder.headerBuffer()[3] = (byte)(8 + (this.encoder.componentCount() & 0xFF) * 3);
		// Sample precision is fixed at 8 bits; height and width follow as big-endian 16-bit
		// values.
		this.encoder.headerBuffer()[4] = 8;
		this.encoder.headerBuffer()[5] = (byte)(this.encoder.imageHeight() >> 8);
		this.encoder.headerBuffer()[6] = (byte)(this.encoder.imageHeight() & 0xFF);
		this.encoder.headerBuffer()[7] = (byte)(this.encoder.imageWidth() >> 8);
		this.encoder.headerBuffer()[8] = (byte)(this.encoder.imageWidth() & 0xFF);
		this.encoder.headerBuffer()[9] = this.encoder.componentCount();
		
		for (byte i = 0; (i & 0xFF) < (this.encoder.componentCount() & 0xFF); i++)
		{									  											
			// Each component's id, sampling factors and quantization table index come from the
			// writer's arrays, starting at componentOffset.
			this.encoder.headerBuffer()[10 + (i & 0xFF) * 3] = this.encoder.componentIds()[(this.encoder.componentOffset() & 0xFF) + (i & 0xFF)];
			this.encoder.headerBuffer()[10 + (i & 0xFF) * 3 + 1] = this.encoder.samplingFactors()[(this.encoder.componentOffset() & 0xFF) + (i & 0xFF)];
			this.encoder.headerBuffer()[10 + (i & 0xFF) * 3 + 2] = this.encoder.quantTableIndices()[(this.encoder.componentOffset() & 0xFF) + (i & 0xFF)];
		}
		
		bytesRead[0] = 10 + (this.encoder.componentCount() & 0xFF) * 3;
		resultArr[0] = this.encoder.headerBuffer();
		
		this.state++;
	}

	private void writeSoi(byte[][] resultArr, long[] bytesRead) 
	{
		Debug.assertTrue(true);
		this.encoder.headerBuffer()[0] = (byte)0xFF;
		// Start of image marker FF D8.
		this.encoder.headerBuffer()[1] = (byte)0xD8;
		bytesRead[0] = 2;
		resultArr[0] = this.encoder.headerBuffer();
		this.state++;
	}

	private void writeSosMarker(byte[][] resultArr, long[] bytesRead)
	{
		Debug.assertTrue(2048 >= 8 + (this.encoder.componentCount() & 0xFF) * 2);
		Debug.assertTrue(255 >= 6 + (this.encoder.componentCount() & 0xFF) * 2);
		
		this.encoder.headerBuffer()[0] = (byte)0xFF;
		this.encoder.headerBuffer()[1] = (byte)0xDA;
		this.encoder.headerBuffer()[2] = 0x00;
		// The length is 6 plus 2 per component; 3 components give 12, and 14 bytes are emitted
		// with the marker.
		this.encoder.headerBuffer()[3] = (byte)(6 + (this.encoder.componentCount() & 0xFF) * 2);
		this.encoder.headerBuffer()[4] = this.encoder.componentCount();
		
		for (byte i = 0; (i & 0xFF) < (this.encoder.componentCount() & 0xFF); i++)
		{
			// Two bytes per component, taken from dcTableIds and acTableIds from componentOffset
			// onward.
			this.encoder.headerBuffer()[5 + (i & 0xFF) * 2] = this.encoder.dcTableIds()[(this.encoder.componentOffset() & 0xFF) + (i & 0xFF)];
			this.encoder.headerBuffer()[5 + (i & 0xFF) * 2 + 1] = this.encoder.acTableIds()[(this.encoder.componentOffset() & 0xFF) + (i & 0xFF)];
		}
		
		// Spectral selection 0 to 63 with zero successive approximation bits, so a single scan
		// covers every coefficient.
		this.encoder.headerBuffer()[5 + (this.encoder.componentCount() & 0xFF) * 2] = 0;
		this.encoder.headerBuffer()[5 + (this.encoder.componentCount() & 0xFF) * 2 + 1] = 63;
		this.encoder.headerBuffer()[5 + (this.encoder.componentCount() & 0xFF) * 2 + 2] = 0;
		bytesRead[0] = 8 + (this.encoder.componentCount() & 0xFF) * 2;
		resultArr[0] = this.encoder.headerBuffer();
		
		this.state++;
	}	
}
