package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public class DefaultCommandHandler extends PsFontProgram
{
	@Override
	protected void step( CharStringBase command )
	{

		// Reads one charstring token, sending operators by name to the context and pushing numbers
		// onto the operand stack as doubles. When the context is a CffSink, the token's raw bytes
		// are copied to its stream unless handling marked the sink dirty.
		CharStringToken token = (CharStringToken)command;
		CffSink sink = TypeCasts.cast( this.getContext(), CffSink.class );

		int start = token.getStart();
		if( sink != null )
			sink.setDirty( false );

		switch( token.getTokenType() )
		{
			case 0: /* operator */
				String oper = token.readOperatorName();
				if( oper == null )
					reportUnsupportedOperator( oper );
				else
					this.getContext().handleOperator( oper );
				break;
			case 1:
				this.operands.pushDouble( token.readNumber() );
				break;
			case 2:
				this.operands.pushDouble( token.readReal() );
				break;
		}

		int end = token.getStart();

		if( sink != null && !sink.isDirty() )
			for( int i = start; i < end; i++ )
				sink.getStream().writeByte( token.getSource().byteAt( i ) );
	}

	@Override
	protected CharStringBase createReader( ByteStream stream )
	{
		// step casts its argument to CharStringToken, so this reader type must match.
		return new CharStringToken( stream );
	}
}
