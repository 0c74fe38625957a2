package com.aspose.slides.internal.font2;

public class CharacterClassTable
{
	/**
	 * The range start for the class table
	 */
	public long rangeStart;

	/**
	 * The range end for the class table
	 */
	public long rangeEnd;

	/**
	 * Class table flags
	 */
	public int flags;

	/**
	 * The base for the class table values
	 */
	public long baseValue;

	/**
	 * The class values of the table
	 */
	public long[] values;

	/**
	 * The class table pages
	 */
	public long[][] pages;

	/**
	 * Initializes a new instance of a CharacterClassTable
	 * 
	 * @param start The class table start value
	 * @param flags The class table flags
	 * @param baseValue The class table base value
	 * @param values The class table entries
	 * @param pages The class table pages
	 */
	public CharacterClassTable( long start, int flags, long baseValue, long[] values, long[][] pages )
	{
		rangeStart = start;
		// computed as an unsigned 32-bit value
		rangeEnd = ( ( start & 0xffffffffL ) + ( values.length & 0xffffffffL ) & 0xffffffffL ) - 1L & 0xffffffffL;
		this.flags = flags;
		this.baseValue = baseValue;
		this.values = values;
		this.pages = pages;
	}

	/**
	 * Lookup the value associated with a character.
	 * 
	 * @param ch The character to lookup
	 * @return value
	 */
	public final long lookup( char ch )
	{
		if( ch == 0x200D )
			return 2147483661L;
		if( ch == 0x200C )
			return 13L;
		if( ch >= ( rangeStart & 0xffffffffL ) && ch <= ( rangeEnd & 0xffffffffL ) )
			return values[ (int)( ch - ( rangeStart & 0xffffffffL ) ) ] & 0xffffffffL;
		return 0L;
	}

	/**
	 * Gets the page selected by bits 16 to 19 of a class value.
	 * 
	 * @param ch class value.
	 * @return page.
	 */
	public final long[] getPage( long ch )
	{
		return pages[ ( ( (int)ch & 0xf0000 ) >> 16 ) - 1 ];
	}

	/**
	 * whether the character is of type 1.
	 * 
	 * @param ch cmap entry value
	 * @return <c>true</c> is type 1 character; otherwise, <c>false</c>.
	 */
	public static boolean isTypeOne( long ch )
	{
		return ( ( ch & 0xFFFF ) == 1 );
	}

	/**
	 * whether the character is of type 2.
	 * 
	 * @param ch cmap entry value
	 * @return <c>true</c> is type 2 character; otherwise, <c>false</c>.
	 */
	public static boolean isTypeTwo( long ch )
	{
		return ( ( ch & 0xFFFF ) == 2 );
	}

	/**
	 * whether the character has flag 0x80000000.
	 * 
	 * @param ch cmap entry value
	 * @return <c>true</c> flag exist; otherwise, <c>false</c>.
	 */
	public static boolean hasFlag1( long ch )
	{
		return ( ( ch & 0x80000000L ) != 0 );
	}

	/**
	 * whether the character has flag 0x40000000.
	 * 
	 * @param ch cmap entry value
	 * @return <c>true</c> flag exist; otherwise, <c>false</c>.
	 */
	public static boolean hasFlag2( long ch )
	{
		return ( ( ch & 0x40000000 ) != 0 );
	}

	/**
	 * whether the character is of type 7.
	 * 
	 * @param ch cmap entry value
	 * @return <c>true</c> is type 7 character; otherwise, <c>false</c>.
	 */
	public static boolean isTypeSeven( long ch )
	{
		return ( ( ch & 0xFFFF ) == 7 );
	}

	/**
	 * whether the character is of type 12.
	 * 
	 * @param ch cmap entry value
	 * @return <c>true</c> is type 12 character; otherwise, <c>false</c>.
	 */
	public static boolean isTypeTwelve( long ch )
	{
		return ( (int)ch & 0xffff ) == 12;
	}

	/**
	 * whether the character has flag 0x20000000.
	 * 
	 * @param ch cmap entry value
	 * @return <c>true</c> flag exist; otherwise, <c>false</c>.
	 */
	public static boolean hasFlag3( long ch )
	{
		return ( ( ch & 0x20000000 ) != 0 );
	}

	/**
	 * whether the character is of a type from 8 to 11.
	 * 
	 * @param ch cmap entry value
	 * @return <c>true</c> type is 8, 9, 10 or 11; otherwise, <c>false</c>.
	 */
	public static boolean isTypeEightToEleven( long ch )
	{
		long value = ( ch & 0xFFFF );
		return value >= 8 && value <= 11;
	}

	/**
	 * whether the character has a page number in bits 16 to 19.
	 * 
	 * @param ch cmap entry value
	 * @return <c>true</c> page number exist; otherwise, <c>false</c>.
	 */
	public static boolean hasMask( long ch )
	{
		return ( (int)ch & 0xf0000 ) != 0;
	}

	/**
	 * whether the character has flag 0x4000000.
	 * 
	 * @param ch cmap entry value
	 * @return <c>true</c> flag exist; otherwise, <c>false</c>.
	 */
	public static boolean hasFlag4( long ch )
	{
		return ( (int)ch & 0x4000000 ) != 0;
	}

	/**
	 * whether the character has any of the flags 0x18000000.
	 * 
	 * @param ch cmap entry value
	 * @return <c>true</c> flag exist; otherwise, <c>false</c>.
	 */
	public static boolean hasFlagMask( long ch )
	{
		return ( (int)ch & 0x18000000 ) != 0;
	}

	/**
	 * whether the character has flag 0x8000000.
	 * 
	 * @param ch cmap entry value
	 * @return <c>true</c> flag exist; otherwise, <c>false</c>.
	 */
	public static boolean hasFlag5( long ch )
	{
		return ( (int)ch & 0x8000000 ) != 0;
	}

	/**
	 * whether the character has flag 0x10000000.
	 * 
	 * @param ch cmap entry value
	 * @return <c>true</c> flag exist; otherwise, <c>false</c>.
	 */
	public static boolean hasFlag6( long ch )
	{
		return ( ( ch & 0x10000000 ) != 0 );
	}

	/**
	 * whether the looked up character is of type 1.
	 * 
	 * @param ch The character to lookup
	 * @return <c>true</c> is type 1 character; otherwise, <c>false</c>.
	 */
	public final boolean isCharTypeOne( char ch )
	{
		return isTypeOne( lookup( ch ) );
	}

	/**
	 * whether the looked up character is of type 2.
	 * 
	 * @param ch The character to lookup
	 * @return <c>true</c> is type 2 character; otherwise, <c>false</c>.
	 */
	public final boolean isCharTypeTwo( char ch )
	{
		return isTypeTwo( lookup( ch ) );
	}

	/**
	 * whether the looked up character has flag 0x80000000.
	 * 
	 * @param ch The character to lookup
	 * @return <c>true</c> flag exist; otherwise, <c>false</c>.
	 */
	public final boolean hasCharFlag1( char ch )
	{
		return hasFlag1( lookup( ch ) );
	}

	/**
	 * whether the looked up character has flag 0x40000000.
	 * 
	 * @param ch The character to lookup
	 * @return <c>true</c> flag exist; otherwise, <c>false</c>.
	 */
	public final boolean hasCharFlag2( char ch )
	{
		return hasFlag2( lookup( ch ) );
	}

	/**
	 * whether the looked up character is of type 12.
	 * 
	 * @param ch The character to lookup
	 * @return <c>true</c> is type 12 character; otherwise, <c>false</c>.
	 */
	public final boolean isCharTypeTwelve( char ch )
	{
		return isTypeTwelve( lookup( ch ) );
	}

	/**
	 * whether the looked up character is of type 7.
	 * 
	 * @param ch The character to lookup
	 * @return <c>true</c> is type 7 character; otherwise, <c>false</c>.
	 */
	public final boolean isCharTypeSeven( char ch )
	{
		return isTypeSeven( lookup( ch ) );
	}

}
