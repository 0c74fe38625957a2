/*
 * Writes a byte array to a file path, creating the parent directory first when the path names one.
 * A null or empty path, or null data, is rejected before any disk access. A RuntimeException from
 * creating the directory or writing the file is rethrown as InvalidInputException, with the
 * original as its cause.
 */
package com.aspose.slides;

class BinaryFileSaver implements IXamlOutputSaver
{

	/** 
	 Saves a binary data as xaml to a file.
	 
	 @param path A path to a filename.
	 @param binaryData A binary data.
	*/
	@Override
	public final void save(String path, byte[] binaryData)
	{
		if ((com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(path)))
		{
			throw new InvalidInputException(com.aspose.slides.ms.System.StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamlOutputSaver", "path"));
		}
		if (binaryData == null)
		{
			throw new InvalidInputException(com.aspose.slides.ms.System.StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamlOutputSaver", "binaryData"));
		}
		try
		{
			String directoryName = com.aspose.slides.internal.io2.Path.getDirectoryName(path);
			// When the path has no directory part, no directory is created.
			if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(directoryName))
			{
				// If the directory exists, nothing happens.
				if (!com.aspose.slides.internal.io2.Directory.exists(directoryName))
				{
					com.aspose.slides.internal.io2.Directory.createDirectory(directoryName);
				}
			}
			com.aspose.slides.internal.io2.FileStream fs = new com.aspose.slides.internal.io2.FileStream(path, 2, 2);
			try
			{
				fs.write(binaryData, 0, binaryData.length);
			}
			finally
			{
				if (fs != null)
				{
					// Disposing in finally releases the stream even when write throws.
					fs.dispose();
				}
			}
		}
		catch (RuntimeException e)
		{
			// The two argument checks above sit outside this try, so their exceptions reach the
			// caller without this wrapping.
			throw new InvalidInputException(com.aspose.slides.ms.System.StringHelper.format("Error in writing a binary data to a file stream. Exception details: {0}", e.getMessage()), e);
		}
	}
}
