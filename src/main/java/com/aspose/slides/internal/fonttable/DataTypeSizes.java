package com.aspose.slides.internal.fonttable;

/**
 * 	DataTypes byte sizes.
 * 
 */
public class DataTypeSizes {
	
	/**
	 * Get data type size.
	 * 
	 * @param dataType Data type.
	 * @return Returns data type size.
	 */
	public static long dataTypeSize(int dataType) {
		switch (dataType) {
		case 0:
		case 1:
		case 10:
			return 1L;
		case 2:
		case 3:
			return 2L;
		case 4:
		case 5:
		case 6:
			return 4L;
		case 13:
			return 3L;
		case 9:
			return 8L;
		case 11:
		case 12:
			throw new com.aspose.slides.exceptions.Exception("Can't determine DataType size.");
		default:
			throw new com.aspose.slides.exceptions.Exception("Unknown DataType.");
		}
	}
	
}
