package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.ObjectUtil;

class MtxDecompressor
{
	private int outputSize;
	private BitReader2 runBits;
	private BitReader2 distanceBits;
	private BitReader2 valueBits;
	private CodeTable codeTable;

	/**
	 * <value>decoder state.</value>
	 */
	private MtxDecompressor.DecoderState state = new MtxDecompressor.DecoderState();

	/**
	 * Decompresses the given data.
	 * 
	 * @param input  Data to decompress
	 * @return decompressed data
	 */
	public final byte[] decompress( byte[] input )
	{
		BitReader bitReader = new BitReader( input );
		boolean trackState = bitReader.readFlag();

		this.state = new MtxDecompressor.DecoderState();
		this.state.mode = MtxDecompressor.DecoderState.MODE_UNSET;
		this.runBits = new BitReader2( bitReader, 8 );
		this.distanceBits = new BitReader2( bitReader, 8 );
		this.outputSize = bitReader.readBits( 24 );
		this.codeTable = new CodeTable( this.outputSize );
		this.valueBits = new BitReader2( bitReader, this.codeTable.codeBits );

		return decodeBlock( trackState );
	}

	/**
	 * Decodes the block.
	 * 
	 * @param trackState if set to <c>true</c>, pass the decoded bytes through the run-length decoder state
	 * @return return decoded block
	 */
	private byte[] decodeBlock( boolean trackState )
	{
		int position = 7 * 1024;
		byte[] window = MtxDecompressor.createWindow( position + this.outputSize );
		MemoryStream output = new MemoryStream( this.outputSize );
		try
		{
			while( position < window.length )
			{
				short index = this.valueBits.read();
				byte byteValue;
				if( index < 256 )
				{
					byteValue = (byte)index;
				}
				else if( index == this.codeTable.copy2Symbol )
				{
					byteValue = window[ position - 2 ];
				}
				else if( index == this.codeTable.copy4Symbol )
				{
					byteValue = window[ position - 4 ];
				}
				else if( index == this.codeTable.copy6Symbol )
				{
					byteValue = window[ position - 6 ];
				}
				else
				{
					int[] extra = new int[]{ 0 };
					int distance = readCopyCode( index, extra ), tmplen = readLength( extra[ 0 ] );
					int length = tmplen < 512 ? distance : distance + 1;
					if( length < 0 || length > window.length - position || tmplen < 1 || tmplen > position - length + 1 )
					{
						throw new InvalidOperationException( "Incorrect copy reference in MTX compressed data" );
					}
					for( int i = 0, src = position - tmplen - length + 1; i < length; i++ )
					{
						byte value = window[ src + i ];
						window[ position++ ] = value;

						if( trackState )
						{
							MtxDecompressor.DecoderState[] tmpState = new MtxDecompressor.DecoderState[]{ this.state };
							MtxDecompressor.processByte( tmpState, value, output );
							tmpState[ 0 ].copyTo( this.state );
						}
						else
						{
							output.writeByte( value );
						}
					}

					continue;
				}

				window[ position++ ] = byteValue;

				if( trackState )
				{
					MtxDecompressor.DecoderState[] tmpState = new MtxDecompressor.DecoderState[]{ this.state };
					MtxDecompressor.processByte( tmpState, byteValue, output );
					tmpState[ 0 ].copyTo( this.state );
				}
				else
				{
					output.writeByte( byteValue );
				}
			}

			output.close();
			return output.toArray();
		}
		finally
		{
			if( output != null )
				output.dispose();
		}
	}

	/**
	 * Process a single byte in the given decoder state, and write results to the
	 * given output stream.
	 * 
	 * @param state in use decoder state.
	 * @param value single byte to process.
	 * @param output Memory stream to store results in.
	 */
	private static void processByte( MtxDecompressor.DecoderState[] state, byte value, MemoryStream output )
	{
		if( state[ 0 ].mode == MtxDecompressor.DecoderState.MODE_NONE )
		{
			if( value == state[ 0 ].symbol )
			{
				state[ 0 ].mode = MtxDecompressor.DecoderState.MODE_SINGLE;
			}
			else
			{
				output.writeByte( value );
			}
		}
		else if( state[ 0 ].mode == MtxDecompressor.DecoderState.MODE_SINGLE )
		{
			state[ 0 ].count = value;
			if( value == 0 )
			{
				output.writeByte( state[ 0 ].symbol );
				state[ 0 ].mode = MtxDecompressor.DecoderState.MODE_NONE;
			}
			else
			{
				state[ 0 ].mode = MtxDecompressor.DecoderState.MODE_RUN;
			}
		}
		else if( state[ 0 ].mode == MtxDecompressor.DecoderState.MODE_RUN )
		{
			for( int i = TypeCasts.toInt32( state[ 0 ].count, 6 ); i > 0; i-- )
			{
				output.writeByte( value );
			}

			state[ 0 ].mode = MtxDecompressor.DecoderState.MODE_NONE;
		}
		else
		{
			state[ 0 ].symbol = value;
			state[ 0 ].mode = MtxDecompressor.DecoderState.MODE_NONE;
		}
	}

	/**
	 * Creates the decompression window, filled with some default patterns.
	 * 
	 * @param capacity Required capacity of window
	 */
	private static byte[] createWindow( int capacity )
	{
		byte[] window = new byte[ capacity ];
		int i = 0;
		for( int iy = 0; iy < 32; iy++ )
			for( int ix = 0; ix < 96; ix++ )
			{
				window[ i++ ] = (byte)iy;
				window[ i++ ] = (byte)ix;
			}
		for( int ix = 0; i < 7 * 1024 && ix < 256; ix++ )
		{
			window[ i++ ] = (byte)ix;
			window[ i++ ] = (byte)ix;
			window[ i++ ] = (byte)ix;
			window[ i++ ] = (byte)ix;
		}
		return window;
	}

	/**
	 * Read variable sized bit string, made of 3-bit groups, that specifies the copy offset.
	 * 
	 * @param bits Number of 3-bit groups to read
	 * @return value.
	 */
	private int readLength( int bits )
	{
		int length = 0;
		while( bits > 0 )
		{
			length = length << 3;
			length = length | this.runBits.read();
			bits -= 1;
		}

		length++;

		return length;
	}

	/**
	 * Read variable sized bit string, made of 2-bit groups, that specifies the number of bytes to copy.
	 * 
	 * @param code Code encoding the copy
	 * @param lenBits The number of 3-bit groups to read for the copy offset
	 * @return number of bytes to copy.
	 */
	private int readCopyCode( short code, int[] lenBits )
	{
		lenBits[ 0 ] = 0;
		int mask = 4;
		boolean firstRead = code >= 0; // negative codes mean that the first group is read from the input as well
		int distance = 0;
		boolean done;
		do
		{
			int bits;
			if( firstRead )
			{
				int extra = code - 256;
				firstRead = false; // the code itself is only used once

				// adjust the code
				lenBits[ 0 ] = 1 + extra / 8;
				bits = extra % 8;
			}
			else
			{
				bits = this.distanceBits.read();
			}

			done = ( bits & mask ) == 0;
			distance = distance << 2;
			distance = distance | ( bits & ~mask );
		}
		while( done == false );
		distance += 2;

		return distance;
	}

	private static class DecoderState extends ValueBase
	{
		public byte symbol;
		public byte count;
		public byte mode;

		public static byte MODE_UNSET = (byte)100;
		public static byte MODE_NONE = (byte)0;
		public static byte MODE_SINGLE = (byte)1;
		public static byte MODE_RUN = (byte)2;

		public DecoderState()
		{
		}

		public void copyTo( DecoderState target )
		{
			target.symbol = this.symbol;
			target.count = this.count;
			target.mode = this.mode;
		}

		public DecoderState copyState()
		{
			DecoderState tmp = new DecoderState();
			this.copyTo( tmp );
			return tmp;
		}

		private boolean sameAs( DecoderState other )
		{
			return other.symbol == this.symbol && other.count == this.count && other.mode == this.mode;
		}

		@Override
		public Object clone()
		{
			return copyState();
		}

		@Override
		public boolean equals( Object obj )
		{
			if( ObjectUtil.areSame( null, obj ) )
				return false;

			if( ObjectUtil.areSame( this, obj ) )
				return true;

			if( !( obj instanceof DecoderState ) )
				return false;

			return sameAs( (DecoderState)obj );
		}

		@Override
		public Object Clone()
		{
			return copyState();
		}

		@Override
		public void CloneTo( Object o )
		{
			this.copyTo( (DecoderState)o );
		}

	}
}
