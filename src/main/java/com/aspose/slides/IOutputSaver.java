package com.aspose.slides;

/**
 * Stores the output files of a web document (see WebDocument.save), each under its path.
 */
public interface IOutputSaver
{
	void save(String path, IOutputFile outputFile);
}
