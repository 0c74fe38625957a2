package com.aspose.slides;

import com.aspose.slides.internal.odf.GroupShape;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.opc.OpcPackage;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.SlidePart;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Copies a shape by writing it as PresentationML into a scratch package and reading it back into
 * the target collection, so every kind the shape tree writer and reader know is copied with its
 * text, formatting, pictures, media and embedded parts (also into another presentation).
 */
class ShapeCloner
{
	/**
	 * The copy is appended to target; a non-null frame replaces the copied one. Load mode 2 keeps
	 * the copy from claiming the source's shape id. Hyperlinks and zooms to slides keep their
	 * slides only within one presentation. Throws when the shape has no PresentationML form (a
	 * bare shape or an unknown graphic object).
	 */
	static IShape cloneShape(ShapeCollection target, IShape source, ShapeFrame frame)
	{
		IPresentation sourcePresentation = source.getPresentation();
		IPresentation targetPresentation = target.getOwnerGroup().getPresentation();
		OpcPackage scratch = new OpcPackage();
		PptxMediaExporter exporter = new PptxMediaExporter(scratch, sourcePresentation, null, new PptxOptions(),
				InterruptionToken.getNone());
		PresentationLoadState loadState = new PresentationLoadState(targetPresentation, InterruptionToken.getNone());
		loadState.setSlideIndex(2);

		// The slides are named and given parts as a save names them, so references to them can be
		// written and found again by name.
		for (int i = 0; i < sourcePresentation.getSlides().size(); i++)
		{
			ISlide slide = sourcePresentation.getSlides().get_Item(i);
			String name = StringHelper.concat("/ppt/slides/slide", Int32Helper.toString(i + 1), ".xml");
			exporter.getSlideNames().addItem(slide, name);
			exporter.getSlideParts().addItem(slide, scratch.createPart(name, null, new SlidePart()));
			if (sourcePresentation == targetPresentation)
				loadState.getSlidesByName().addItem(name, slide);
		}

		IBaseSlide slide = source.getSlide() != null ? source.getSlide() : target.getOwnerGroup().getSlide();
		PackageItem part = scratch.createPart("/ppt/slides/clone.xml", null, new SlidePart());
		exporter.setIdMap(part.createRelationships());
		GroupShape tree = new GroupShape();
		SlideContext context = new SlideContext(slide, exporter, part);
		registerIds(source, context);
		ShapeSerializer.writeShape(source, tree, context, null);

		loadState.setRelationships(part.createRelationships());
		ShapeRegistry registry = new ShapeRegistry(loadState, part);
		IShape clone = null;
		for (NamedValue child : tree.getChildren())
		{
			clone = ShapeCreator.createShape(child, target.getParentGroup(), registry);
		}
		if (clone == null)
			throw new PptxEditException(StringHelper.concat("A shape of this kind cannot be cloned: ", source.getClass().getSimpleName()));
		loadState.resolveHyperlinks();

		if (frame != null)
			clone.setFrame(frame);
		return clone;
	}

	/**
	 * Registers the shape, and the shapes of its groups, under ids of the scratch context, so that
	 * writing them there gives no shape of the source an id of its own.
	 */
	private static void registerIds(IShape shape, SlideContext context)
	{
		context.registerShapeId(shape, context.nextId());
		if (shape instanceof IGroupShape)
		{
			IShapeCollection shapes = ((IGroupShape) shape).getShapes();
			for (int i = 0; i < shapes.size(); i++)
				registerIds(shapes.get_Item(i), context);
		}
	}
}
