/*
 * Turns AlternateContent markup into shapes and back. Reading creates the shape from the first
 * choice that has children, or from the fallback if no choice does, and attaches any separately
 * built fallback shape as its alternate. Writing emits a choice requiring a14 that holds the
 * shape's own style, plus a fallback built from its fallback shape.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AlternateContentElement;
import com.aspose.slides.internal.odf.ChoiceElement;
import com.aspose.slides.internal.odf.FallbackElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OverridableElementData;
import com.aspose.slides.internal.odf.ShapeElement;
import com.aspose.slides.ms.System.StringHelper;

class ShapeFactory {
	
	static IShape createShapeFromAlternateContent(AlternateContentElement element, IGroupShape parent, ShapeRegistry registry) {

		NamedValue content = null;
		IShape fallbackShape = null;
		
		// Only the first child of the first non-empty choice is used; later choices and children
		// are ignored.
		for(ChoiceElement choice : element.getChoices())
		{
			if (choice.getChildren().length > 0)
			{
				content = choice.getChildren()[0];
				break;
			}
		}

		if (element.getFallback() != null)
		{
			FallbackElement fallback = element.getFallback();

			if (fallback.getChildren().length > 0)
			{
				// The registry stays frozen while the fallback is built. It is unfrozen only after
				// the main shape has been created and registered.
				registry.setFrozen(true);

				NamedValue nv = fallback.getChildren()[0];
				if (content == null)
					content = nv;

				else if (StringHelper.equalsOrdinal(nv.getName(), "sp"))
				{
					ShapeCollection shapeCollection = (ShapeCollection)parent.getShapes();
					fallbackShape = new AutoShape(shapeCollection);
					com.aspose.slides.AutoShapeStyleApplier.applyStyle((AutoShape)fallbackShape, (OverridableElementData)nv.getElement(), registry);					
				}
				else
				{
					fallbackShape = ShapeCreator.createShape(nv, parent, registry);
					// createShape may have added the fallback to the parent's collection. Removing
					// it here keeps it only as the alternate, not as a sibling shape.
					if (parent.getShapes().indexOf(fallbackShape) >= 0)
					{
						parent.getShapes().remove(fallbackShape);
					}
				}
			}
		}

		if (content == null) {
			throw new com.aspose.slides.exceptions.Exception("Empty content in the AlternateContent");
		}

		Shape shape = (Shape)ShapeCreator.createShape(content, parent, registry);
		
		if (shape != null)
		{
			registry.putShape(shape);
			registry.setFrozen(false);
			shape.setAlternateShape((Shape)fallbackShape);
		}
		return shape;
	}
	
	static void applyAlternateContentStyle(AutoShape shape, AlternateContentElement alternateContentElement, SlideContext slideLoader, SaveContext saveContext) {
		ChoiceElement choice = alternateContentElement.getChoiceFactory().create();
		choice.setRequires("a14");
		ShapeElement shapeElement =  (ShapeElement)choice.getChildFactory().create("sp").getElement();
		com.aspose.slides.AutoShapeStyleApplier.extractStyle(shape, shapeElement, slideLoader, saveContext);

		FallbackElement fallback = alternateContentElement.getFallbackFactory().create();
		shapeElement =  (ShapeElement)fallback.getChildFactory().create("sp").getElement();
    
		// The fallback shape is rebuilt when it is missing or marked stale, so the written
		// fallback reflects the current shape.
		if ((shape.getFallbackShape() == null) || shape.isFallbackShapeStale())
		{
			shape.createFallbackShape();
		}
		com.aspose.slides.AutoShapeStyleApplier.extractStyle((IAutoShape)shape.getFallbackShape(), shapeElement, slideLoader, saveContext);
	}	
}
