/*
 * Parses one character-metrics line: WordTokenizer supplies a name and the LineDecoder handlers
 * supply the line text, and accept copies both into a fresh AfmEntry before passing the data to
 * the base parser. reset must run before accept or getOperandStack, since it creates the entry and
 * the width stack.
 */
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
		startPatterns = new byte[ 0 ][];
		// No start pattern is needed; the section ends at a line break in any of the CRLF, CR or
		// LF forms.
		endPatterns =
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
	public final Stack<Double> getOperandStack()
	{
		return this.widths;
	}

	@Override
	public void reset()
	{
		metrics = new AfmEntry();
		widths = new Stack<Double>();

		( (WordTokenizer)super.getHandlers()[ 0 ] ).setEnabled( true );
		super.reset();
	}

	@Override
	protected boolean findStart( int index, byte[][] endWord, int[] read )
	{
		// Always succeeds at the current index without consuming input, so parsing begins where
		// the section is entered.
		read[ 0 ] = index;
		endWord[ 0 ] = new byte[ 0 ];
		return true;
	}

	@Override
	protected void appendChar( int index )
	{
		super.appendChar( index );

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
			// A line result overwrites the value and always sets type 0.
			this.metrics.setType( 0 );
		}

		super.accept( data );
	}
}
