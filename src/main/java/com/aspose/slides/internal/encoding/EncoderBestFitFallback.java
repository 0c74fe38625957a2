/*
 * Encoder fallback that creates a new BestFitFallbackBuffer on each request, handing it this
 * object. The first buffer fills the shared bestFitMap from the encoding, and every later buffer
 * reuses that table.
 */
package com.aspose.slides.internal.encoding;

/**
*
* Class EncoderBestFitFallback 
* 	
* Fallback that replaces unencodable characters using the encoding's best-fit table.
*/

public class EncoderBestFitFallback extends  DecoderFallback
{
    public Encoding2 encoding = null;
    public char[] bestFitMap = null; // filled lazily by BestFitFallbackBuffer

	public EncoderBestFitFallback(Encoding2 encoding) 
	{
		this.encoding = encoding;
	}

	@Override
	public EncoderFallbackBuffer createFallback()
	{
		return new BestFitFallbackBuffer(this);
	}
    
    @Override
    public int getMaxCharCount()
    {
      return 1;
    }

	/**
	 * Two fallbacks are equal when the cast yields an EncoderBestFitFallback and both encodings
	 * report the same code page. hashCode returns that code page, so equal instances hash alike.
	 */
	@Override
	public boolean equals(Object value)
	{
		EncoderBestFitFallback that = com.aspose.slides.internal.xmlnames.TypeCasts.cast(value, EncoderBestFitFallback.class);
		return (that != null) && 
			this.encoding.getCodePage() == that.encoding.getCodePage();
	}

	@Override
	public int hashCode()
	{
		return  this.encoding.getCodePage();
	}
}
