/*
 * Sorts the parts of a loaded package into lists and single slots by the class of each part's
 * content. classifyAll runs classify on every part, then either looks up a theme part by name when
 * no slide parts were found, or moves one part to the front of slideParts when there are several.
 * The getters return the filled lists and slots, so they are meaningful only after classifyAll has
 * run.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class RelationshipClassifier extends OpcPackage2
{
	private List<PackageItem> layoutParts = new List<PackageItem>();
	private List<PackageItem> masterParts = new List<PackageItem>();
	private List<PackageItem> vmlParts = new List<PackageItem>();
	private List<PackageItem> notesParts = new List<PackageItem>();
	private List<PackageItem> slideParts = new List<PackageItem>();
	private PackageItem themePart;
	private PackageItem masterPart;
	private PackageItem presentationPart;

	public final PackageItem[] getAllParts()
	{
		return layoutParts.toArray(new PackageItem[0]);
	}

	public final List<PackageItem> getSlideParts()
	{
		return slideParts;
	}

	public final PackageItem getThemePart()
	{
		return themePart;
	}

	public final PackageItem getMasterPart()
	{
		return masterPart;
	}

	public final PackageItem getPresentationPart()
	{
		return presentationPart;
	}

	public RelationshipClassifier()
	{
		initialize();
	}

	/**
	 * Loading goes through the inherited load method in its default mode, which is where the
	 * classify calls are expected to come from.
	 */
	public RelationshipClassifier(com.aspose.slides.internal.io2.ByteStream inputStream, boolean streamOwner)	{ load(inputStream, streamOwner, com.aspose.slides.internal.loading.LoadMode.DEFAULT); }

	@Override
	public void classifyAll(IGenericList<PackageItem> packageParts)
	{
		// Each part gets exactly one classify call, in the order packageParts iterates them.
		Iterator<PackageItem> iterator = packageParts.iterator();
		try
		{
			while (iterator.hasNext())
			{
				classify(iterator.next());
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		// With no slide parts, only the fixed name "/theme/theme/theme1.xml" is looked for, and
		// the first part with that name becomes themePart.
		if (slideParts.size() == 0)
		{
			Iterator<PackageItem> themeIterator = packageParts.iterator();
			try
			{
				while (themeIterator.hasNext())
				{
					PackageItem packagePart = themeIterator.next();
					if ("/theme/theme/theme1.xml".equals(packagePart.getPartName()))
					{
						this.themePart = packagePart;
						break;
					}
				}
			}
			finally
			{
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(themeIterator, IDisposable.class))
				{
					((IDisposable)themeIterator).dispose();
				}
			}
		}
		else if (slideParts.size() > 1)
		{
			// move the first part whose name does not contain "variant" to the front
			for (int i = 0; i < slideParts.size(); ++i)
			{
				if (!com.aspose.slides.ms.System.StringHelper.contains(slideParts.get_Item(i).getPartName(), "variant"))
				{
					// Inserting at 0 shifts the found entry from i to i + 1, so removeAt(i + 1)
					// drops the old copy. Example: [variantA, main, variantB] with i = 1 becomes
					// [main, variantA, main, variantB], then [main, variantA, variantB].
					slideParts.insertItem(0, slideParts.get_Item(i));
					slideParts.removeAt(i + 1);
					break;
				}
			}
		}
	}

	@Override
	public void classify(PackageItem part)
	{
		// Only the first matching branch runs. A part whose content is a DrawingPartBase is never
		// tested against the later kinds.
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(part.getContent(), DrawingPartBase.class))
		{
			// The index is the position of the content type in masterContentTypes; any other
			// result matches no case, so the part is added to none of the three lists.
			switch (masterContentTypes.getIndex(part.getContent().getContentType()))
			{
				case 0:
					masterParts.addItem(part);
					break;
				case 1:
					layoutParts.addItem(part);
					break;
				case 2:
					notesParts.addItem(part);
					break;
			}

			// This test runs whatever the switch did, so one part can end up both in one of the
			// lists above and in slideParts.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(part.getContent(), LayoutPart.class))
			{
				slideParts.addItem(part);
			}
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(part.getContent(), VmlDrawingPart2.class))
		{
			vmlParts.addItem(part);
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(part.getContent(), ThemeMasterPart.class))
		{
			masterPart = part;
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(part.getContent(), PresentationPart.class))
		{
			presentationPart = part;
		}
		else if (part.getContent()== null)
		{
			// A part with no content receives a new PlaceholderPart. A part whose content matches
			// none of the classes above keeps its content and is not recorded.
			part.setContent(new PlaceholderPart());
		}
	}
	/**
	 * Positions 0, 1 and 2 in this table are the case labels of the switch in classify.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable masterContentTypes = new com.aspose.slides.internal.xmlnames.AttributeNameTable("application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml", "application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml", "application/vnd.openxmlformats-officedocument.vmlDrawing");
}
