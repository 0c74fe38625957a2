package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/// <summary>
/// Maximum profile table ('maxp').
/// </summary>
class MaxpTable extends TableWriter
{
	/// <summary>
	/// Version of table 'maxp'. Should be 0x00005000 for version 0.5 and 0x00010000 for version 1.0
	/// </summary>
	public int version;

	/// <summary>
	/// The number of glyphs in the font
	/// </summary>
	public int numGlyphs;

	/// <summary>
	/// Maximum points in a non-composite glyph
	/// </summary>
	public int maxPoints;

	/// <summary>
	/// Maximum contours in a non-composite glyph
	/// </summary>
	public int maxContours;

	/// <summary>
	/// Maximum points in a composite glyph
	/// </summary>
	public int maxCompositePoints;

	/// <summary>
	/// Maximum contours in a composite glyph
	/// </summary>
	public int maxCompositeContours;

	/// <summary>
	/// 1 if instructions do not use the twilight zone (Z0), or 2 if instructions do use Z0.
	/// </summary>
	public int zonesCount;
	private int maxComponentElements;

	/// <summary>
	/// Maximum points used in the twilight zone (Z0)
	/// </summary>
	public int maxTwilightPoints;

	/// <summary>
	/// Number of Storage Area locations
	/// </summary>
	public int maxStorage;

	/// <summary>
	/// The number of function definitions
	/// </summary>
	public int maxFunctionDefs;

	/// <summary>
	/// Maximum instruction definitions
	/// </summary>
	public int maxInstructionDefs;

	/// <summary>
	/// Maximum stack depth
	/// </summary>
	public int maxStackElements;

	/// <summary>
	/// Maximum size of instructions for any glyph
	/// </summary>
	public int maxSizeOfInstructions;

	/// <summary>
	/// Maximum single and total number of components in a composite glyph
	/// </summary>
	public final void setMaxComponentElements( int value )
	{
		writeInt( TypeCasts.toInt32( 28, 8 ), value );
		this.maxComponentElements = value;
	}

	private int maxComponentDepth;

	/// <summary>
	/// Maximum level of recursion in composite glyphs
	/// </summary>
	public final void setMaxComponentDepth( int value )
	{
		writeInt( TypeCasts.toInt32( 30, 8 ), value );
		this.maxComponentDepth = value;
	}

	/// <summary>
	/// Read table information from buffer
	/// </summary>
	/// <param name="data">Contents of the table</param>
	public MaxpTable( byte[] data )
	{
		super( "maxp", data );
		FontDataReader reader = new FontDataReader( data );

		this.version = reader.readInt32();
		if( this.version != 0x00005000 && this.version != 0x00010000 )
		{
			throw new InvalidOperationException( com.aspose.slides.ms.System.StringHelper.format( "Version of 'maxp' table is incorrect: {0}, expected {1} for v0.5 or {2} for v1.0", (Object)this.version, (Object)0x00005000, (Object)0x00010000 ) );
		}
		this.numGlyphs = reader.readUInt16();

		if( this.version == 0x00010000 )
		{
			this.maxPoints = reader.readUInt16();
			this.maxContours = reader.readUInt16();
			this.maxCompositePoints = reader.readUInt16();
			this.maxCompositeContours = reader.readUInt16();
			this.zonesCount = reader.readUInt16();
			this.maxTwilightPoints = reader.readUInt16();
			this.maxStorage = reader.readUInt16();
			this.maxFunctionDefs = reader.readUInt16();
			this.maxInstructionDefs = reader.readUInt16();
			this.maxStackElements = reader.readUInt16();
			this.maxSizeOfInstructions = reader.readUInt16();
			this.maxComponentElements = reader.readUInt16();
			this.maxComponentDepth = reader.readUInt16();
		}

		if( data.length != reader.getPosition() )
		{
			throw new InvalidOperationException( "Incorrect length of 'maxp' table" );
		}
	}
}
