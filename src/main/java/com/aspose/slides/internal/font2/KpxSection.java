/*
 * Collects the raw text of one "KPX" kerning-pair line, from the keyword to the next line break,
 * with no child handlers. Each byte is decoded and appended to a buffer as it is read, and finish
 * turns the buffer into the text; after reset, getText returns null until finish runs.
 */
package com.aspose.slides.internal.font2;

/**
 * <summary>
 * Kerning pair parser
 * </summary>
 */
public class KpxSection extends ParserBase
{
	/**
	 * <value>Text collected by this section</value>
	 */
	private String text;
	/**
	 * <value>Buffer the decoded characters are collected in</value>
	 */
	private com.aspose.slides.internal.encoding.MutableString buffer;

	public KpxSection( AfmSource input, ParserBase parent )
	{
		super( input, parent );
		startPatterns = new byte[][]{ com.aspose.slides.internal.encoding.Encoding2.getDefaultEncoding().getBytes( "KPX" ) };
		endPatterns = new byte[][]{ com.aspose.slides.internal.encoding.Encoding2.getDefaultEncoding().getBytes( "\r\n" ), com.aspose.slides.internal.encoding.Encoding2.getDefaultEncoding().getBytes( "\r" ), com.aspose.slides.internal.encoding.Encoding2.getDefaultEncoding().getBytes( "\n" ) };
		super.setHandlers( new TokenHandler[0] );
	}

	public final String getText()
	{
		return this.text;
	}

	@Override
	public void reset()
	{
		this.text = null;
		this.buffer = new com.aspose.slides.internal.encoding.MutableString();
		super.reset();
	}

	@Override
	protected void appendChar( int index )
	{
		// Decodes each byte on its own with the default encoding, so a character that takes
		// several bytes is not decoded as one.
		buffer.appendString( com.aspose.slides.internal.encoding.Encoding2.getDefaultEncoding().decode( new byte[]{ this.data[ index ] } ) );
		super.appendChar( index );
	}

	@Override
	public void accept( Object data )
	{
		super.accept( data );
	}

	@Override
	protected void finish()
	{
		// Snapshot taken before the base finish so the text is ready when parsing of this section
		// ends.
		this.text = buffer.toString();
		super.finish();
	}
}
