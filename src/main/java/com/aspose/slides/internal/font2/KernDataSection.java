/*
 * Parses the block from "StartKernData" to "EndKernData" plus a line break, delegating to a
 * kerning-table parser and a track-kern parser. Each child's result is captured in accept,
 * replacing the empty documents that reset creates, so after reset both getters return a document
 * even if that child never reported.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * <summary>
 * Kerning data parser
 * </summary>
 */
public class KernDataSection extends ParserBase
{
	/**
	 * <value>Kerning table.</value>
	 */
	private AfmDocument startKern;
	/**
	 * <value>Track kerning data.</value>
	 */
	private AfmDocument endKern;

	public KernDataSection( AfmSource input, ParserBase parent )
	{
		super( input, parent );
		startPatterns = new byte[][]{ com.aspose.slides.internal.encoding.Encoding2.getDefaultEncoding().getBytes( "StartKernData" ) };
		endPatterns =
			new byte[][]{
				com.aspose.slides.internal.encoding.Encoding2.getDefaultEncoding().getBytes( "EndKernData\r\n" ),
				com.aspose.slides.internal.encoding.Encoding2.getDefaultEncoding().getBytes( "EndKernData\r" ),
				com.aspose.slides.internal.encoding.Encoding2.getDefaultEncoding().getBytes( "EndKernData\n" ) };
		// Handler order is fixed here; accept tells results apart by handler type, not by
		// position.
		super.setHandlers( new TokenHandler[]{ new KerningTableParser( input, this ), new TrackKernBlock( input, this ) } );
	}

	public final AfmDocument getStartKern()
	{
		return this.startKern;
	}

	public final AfmDocument getEndKern()
	{
		return this.endKern;
	}

	@Override
	public void reset()
	{
		this.startKern = new AfmDocument();
		this.endKern = new AfmDocument();
		super.reset();
	}

	@Override
	protected void appendChar( int index )
	{
		super.appendChar( index );
	}

	@Override
	public void accept( Object data )
	{
		KerningTableParser kernParser;
		TrackKernBlock kernDataParser;

		if( ( kernParser = TypeCasts.cast( data, KerningTableParser.class ) ) != null )
		{
			this.startKern = kernParser.getKernTable();
		}
		else if( ( kernDataParser = TypeCasts.cast( data, TrackKernBlock.class ) ) != null )
		{
			this.endKern = kernDataParser.getTrackKerns();
		}

		// The result is stored before the base parser sees the data.
		super.accept( data );
	}
}
