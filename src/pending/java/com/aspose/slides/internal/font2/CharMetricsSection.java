package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * <summary>
 * Char metric parser
 * </summary>
 */
public class CharMetricsSection extends ParserBase implements ParserListener
{
	private AfmEntry metrics;
	private Stack<Double> widths;

	public CharMetricsSection( AfmSource input, ParserBase parent )
	{
		super( input, parent );
		startMarkers = new byte[ 0 ][];
		endMarkers =
			new byte[][]{
				com.aspose.slides.internal.encoding.Encoding2.getDefaultEncoding().getBytes( "\r\n" ),
				com.aspose.slides.internal.encoding.Encoding2.getDefaultEncoding().getBytes( "\r" ),
				com.aspose.slides.internal.encoding.Encoding2.getDefaultEncoding().getBytes( "\n" ) };

		List<TokenHandler> tokens = new List<TokenHandler>();
		tokens.addItem( new WordTokenizer( this, input.getInput() ) );
		tokens.addItem( new LineDecoder( input, this ) );
		tokens.addItem( new LineDecoder( input, this ) );

		super.setHandlers( tokens.toArray( new TokenHandler[ 0 ] ) );
	}

	public final AfmEntry getMetrics()
	{
		return this.metrics;
	}

	@Override
	public final Stack<Double> getWidths()
	{
		return this.widths;
	}

	@Override
	public void reset()
	{
		metrics = new AfmEntry();
		widths = new Stack<Double>();

		( (WordTokenizer)super.getContent()[ 0 ] ).setAcceptBlank( true );
		super.reset();
	}

	@Override
	protected boolean matchEmpty( int index, byte[][] endWord, int[] read )
	{
		read[ 0 ] = index;
		endWord[ 0 ] = new byte[ 0 ];
		return true;
	}

	@Override
	protected void processChar( int index )
	{
		super.processChar( index );

	}

	@Override
	public void accept( Object data )
	{
		WordTokenizer word;
		LineDecoder line;

		if( ( word = TypeCasts.cast( data, WordTokenizer.class ) ) != null )
		{
			this.metrics.setName( word.getText() );
		}
		else if( ( line = TypeCasts.cast( data, LineDecoder.class ) ) != null )
		{
			this.metrics.setValue( line.getText() );
			this.metrics.setKind( 0 );
		}

		super.accept( data );
	}
}
