/*
 * Converts slide layout names to byte codes and back through one shared NameIndexTable. A name's
 * code is whatever the table's indexOf returns for it, and nameAt maps a code back to a name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class SlideLayoutTypes
{
	static final NameIndexTable LAYOUT_NAMES = new NameIndexTable( 
			-1,
			 new String[] 
			{
				
				"cust",
				"title",
				"tx",
				"twoColTx",
				"tbl",
				"txAndChart",
				"chartAndTx",
				"dgm",
				"chart",
				"txAndClipArt",
				"clipArtAndTx",
				"titleOnly",
				"blank",
				"txAndObj",
				"objAndTx",
				"objOnly",
				"obj",
				"txAndMedia",
				"mediaAndTx",
				"objOverTx",
				"txOverObj",
				"txAndTwoObj",
				"twoObjAndTx",
				"twoObjOverTx",
				"fourObj",
				"vertTx",
				"clipArtAndVertTx",
				"vertTitleAndTx",
				"vertTitleAndTxOverChart",
				"twoObj",
				"objAndTwoObj",
				"twoObjAndObj",
				"secHead",
				"twoTxTwoObj",
				"objTx",
				"picTx"
				
			} );


	public static byte parseLayoutType(String value)
	{
		// The int from indexOf is narrowed to byte, and formatLayoutType hands that byte straight
		// back to nameAt, so a name round-trips only while its code survives the cast.
		return (byte)LAYOUT_NAMES.indexOf(value);
	}

	public static String formatLayoutType(byte value)
	{
		return LAYOUT_NAMES.nameAt(value);
	}
}
