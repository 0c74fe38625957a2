package com.aspose.slides.internal.paths;

/**
 * The destination a metafile is played into. finish is called once, after the last record.
 */
public interface PathSink
{
	/**
	 * Ends the playback; initialized tells whether the player set up its output before the
	 * records were played.
	 */
	void finish(boolean initialized);
}
