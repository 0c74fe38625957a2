package com.aspose.slides;

/**
 * copy() is a shallow Object.clone, so warningCallback, fontSubstitution and colorMode are shared
 * between the original and the copy.
 */
class ExportSettings implements IGenericCloneable, Cloneable
{

	public boolean embedFonts = false;
	public boolean hasEmbeddedFonts;
	public float zoomFactor = (float)3e6;
	public IWarningCallback warningCallback;
	public byte compressionLevel = 85;
	public float dpi = 96f;
	public boolean exportNotes = false;
	public FontSubstitutionTable fontSubstitution = null;
	/**
	 * Color mode code of the output; 0, the default, keeps the colors.
	 */
	public int colorMode;
	public boolean exportHidden = false;
	public int jpegQuality = 72;
	public boolean embedImages = true;
	public boolean useCache = true;
	public boolean validateOutput;
	/**
	 * True when rendering for an export (PDF, XPS and the like) rather than for a thumbnail.
	 */
	public boolean forExport = false;
	/**
	 * Resolution (dpi) at which raster images are taken as sharp enough and are not resampled.
	 */
	public float sufficientResolution = 96f;



	public final ExportSettings copy()
	{
		ExportSettings newExportSettings = (ExportSettings) cloneSelf();
		return newExportSettings;
	}

	protected Object cloneSelf()
	{
      try
	{
		return clone();
	}
	catch (CloneNotSupportedException e)
	{
		// Cannot occur while the class implements Cloneable. It is wrapped unchecked so callers
		// need no throws clause.
		throw new IllegalStateException(e);
	}
};

	@Override
	public Object cloneT()
	{
		return copy();
	}
}
