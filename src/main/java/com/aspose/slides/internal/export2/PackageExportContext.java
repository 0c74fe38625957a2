package com.aspose.slides.internal.export2;

import com.aspose.slides.internal.font2.Font2;
import com.aspose.slides.internal.parts.Part;
import com.aspose.slides.internal.parts.PartCollection;

/**
 * The export context of a package render: names images and fonts under the package's resource
 * folder and holds the options of the render.
 */
public class PackageExportContext extends ExportContext
{
	private RenderOptions options;
	private boolean resources;

	public PackageExportContext(String basePath)
	{
		super(basePath);
	}

	public final RenderOptions getOptions()
	{
		return options;
	}

	public final void setOptions(RenderOptions value)
	{
		options = value;
	}

	/**
	 * Whether a drawing that would be flattened into vector shapes is kept as one rendered image
	 * resource instead (the should-clear-brush choice of Path.apply).
	 */
	public final boolean getResources()
	{
		return resources;
	}

	public final void setResources(boolean value)
	{
		resources = value;
	}

	/**
	 * Adds a part for each image and each font subset named so far.
	 */
	public final void writeResources(PartCollection parts)
	{
		for (NamedFontData image : getImages().getValues())
		{
			Part part = new Part(image.getText(), image.getFont().getMimeType());
			part.getStream().write(image.getData(), 0, image.getData().length);
			parts.addPart(part);
		}

		for (com.aspose.slides.Collections.Generic.KeyValuePair<String, FontData> font : getFonts())
		{
			parts.addPart(ObfuscatedFontPart.createFontPart((Font2) font.getValue().getSubset(), font.getKey()));
		}
	}
}
