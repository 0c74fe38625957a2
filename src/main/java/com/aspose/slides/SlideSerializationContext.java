/*
 * Holds the per-part state used to read or write one slide part. The load constructor creates a
 * ShapeRegistry, and the save constructor creates a SlideContext and reapplies the slide's stored
 * relationships to the part. Each instance sets only one of the two, so the other getter returns
 * null. applyTheme attaches the part's first theme, and saveShapes registers shape ids for
 * writing.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.opc.ThemePart;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SlideSerializationContext extends ChartParserBase
{

	private ShapeRegistry contextData;
	public final ShapeRegistry getContextData()
	{
		return contextData;
	}
	private SlideContext outputContext;
	public final SlideContext getOutputContext()
	{
		return outputContext;
	}

	public SlideSerializationContext(PackageItem slide, PresentationLoadState loadState)
	{
		super(slide, loadState);
		this.contextData = new ShapeRegistry(loadState, getPart());
	}

	public SlideSerializationContext(PackageItem slide, PptxMediaExporter dataHandler, IBaseSlide curSlide)
	{
		super(slide, dataHandler);
		outputContext = new SlideContext(curSlide, dataHandler, getPart());

		SlideInfo slideInfo = ((BaseSlide)curSlide).getSlideInfo();
		// The relationships kept in the slide's info are reapplied to the part through the
		// presentation's part store before anything is written.
		RelationshipApplier.applyRelationships(slide, ((Presentation) curSlide.getPresentation()).getPresentationData().getPartStore(), slideInfo.getRelationships());
	}

	protected final void applyTheme(IMasterThemeManager target)
	{
		// The override stays disabled when the part has no theme relationship.
		target.setOverrideThemeEnabled(false);
		Relationship[] themeRels = getPackage().getRelationships().getByType(ThemePart.relationshipType);
		if (themeRels.length > 0)
		{
			// Only the first theme relationship is applied.
			MasterThemeWriter themeLoader = new MasterThemeWriter(themeRels[0].getTargetPart(), getLoadState());
			themeLoader.apply(target);
		}
	}

	/**
	 * Walks the shapes depth first, recursing into groups whether or not the group itself has a
	 * custom id.
	 */
	final void saveShapes(IShapeCollection shapes, SlideContext ctx)
	{
		Iterator shapeIterator = shapes.iterator();
		try
		{
			while (shapeIterator.hasNext())
			{
				Shape pds_shape = (Shape)shapeIterator.next();
				// Only shapes without a custom id have their current id registered.
				if (!pds_shape.hasCustomId())
				{
					ctx.registerShapeId(pds_shape, pds_shape.getShapeId());
				}
				if (TypeCasts.isInstance(pds_shape, IGroupShape.class))
				{
					saveShapes(((IGroupShape)pds_shape).getShapes(), ctx);
				}
			}
		}
		finally
		{
			if (TypeCasts.isAssignable(shapeIterator, IDisposable.class))
				((IDisposable)shapeIterator).dispose();
		}
	}
}
