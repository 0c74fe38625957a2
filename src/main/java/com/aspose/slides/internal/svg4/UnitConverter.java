/*
 * Maps a keycode for property kind 1 or 203 to a named BorderToken.
 */
package com.aspose.slides.internal.svg4;

import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.properties.BorderTokens;
import com.aspose.slides.internal.properties.LayerCollection;
import com.aspose.slides.internal.properties.UnitConversion;

public class UnitConverter implements UnitConversion
{
	@Override
	public final BorderToken convertUnit(int kind, BorderToken value, LayerCollection mappingSystem, PropertyList source)
	{
		BorderToken result = null;
		int keycode = value.getValue();
		switch ( kind )
		{
		// Under kind 1 each known keycode maps to itself, except 136, which becomes 110 RELATIVE.
		case 1 :
			switch(keycode )
			{
			case 1 :
				result = BorderTokens.of(1, "ABSOLUTE");
				break;
			case 51 :
				result = BorderTokens.of(51, "FIXED");
				break;
			case 110 :
			case 136 :
				result = BorderTokens.of(110, "RELATIVE");
				break;
			case 206 :
				result = BorderTokens.of(206, "ABSOLUTERELATIVE");
				break;
			case 215 :
				result = BorderTokens.of(215, "INLINEABSOLUTE");
				break;
			}
			break;
		// Under kind 203, keycodes 1, 51 and 136 all become 136 STATIC, and 110, 206 and 215 keep
		// their code. For example, 51 gives FIXED under kind 1 but STATIC here.
		case 203 :
			switch(keycode )
			{
			case 1 :
				result = BorderTokens.of(136, "STATIC");
				break;
			case 51 :
				result = BorderTokens.of(136, "STATIC");
				break;
			case 110 :
				result = BorderTokens.of(110, "RELATIVE");
				break;
			case 136 :
				result = BorderTokens.of(136, "STATIC");
				break;
			case 206 :
				result = BorderTokens.of(206, "ABSOLUTERELATIVE");
				break;
			case 215 :
				result = BorderTokens.of(215, "INLINEABSOLUTE");
				break;
			}
			break;
		}
		// null for any other kind or keycode. value must be non-null because getValue is read
		// first.
		return result;
	}
	
}
