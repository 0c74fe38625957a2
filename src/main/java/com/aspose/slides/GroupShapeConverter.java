/*
 * Builds the record tree for a group of shapes: each converter holds one group shape and creates a
 * child converter or holder for every shape in it, passing itself as the parent. addShape chooses
 * the child by the shape's type. Charts and ink are turned into SVG pictures, and tables, legacy
 * diagrams and nested groups get their own handlers. Any other Shape gets a plain holder, and
 * anything else throws. The group's container is made lazily: getContainer calls
 * createEffectState, which first calls ensureContainer. applyEffects then attaches a nested
 * group's container to its parent group's container once. The converter built from a slide node is
 * the top level and writes into the slide model's stream property instead of a new container.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.OleStreamProperty;
import com.aspose.slides.internal.ole2.ShapeTextInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class GroupShapeConverter extends ShapeEffectHolder
{
    /**
     * Set only by the slide constructor. Being non-null is exactly what hasParent tests, so it
     * marks the top-level converter, and getSlideNode returns it when there is no parent group.
     */
    private SlideNode parentShapes;
    /**
     * This class never adds to the list itself; commitGroup only reads it to find nested group
     * converters.
     */
    private List<ShapeEffectHolder> groupItems = new List<ShapeEffectHolder>();
    /**
     * Null until ensureContainer runs. For the top level it is the slide model's stream property;
     * otherwise it is a new record that applyEffects adds to the parent group's container.
     */
    private OleStreamProperty groupContainer;

    GroupShapeConverter(SlideNode slide)
    {
        // The chained constructor runs initialize() while parentShapes is still null, so
        // hasParent() reports false during that call; the slide node is recorded only after it
        // returns.
        this(slide.getSlide().shapeTree, null);
        parentShapes = slide;
    }

    GroupShapeConverter(GroupShape group, GroupShapeConverter parent)
    {
        this(parent);
        this.source = group;
        if (getOwnerNode() != null)
        {
            // Registration with the owner node happens before initialize, so the node already
            // knows this converter when initialization runs.
            getOwnerNode().addEffect(this);
        }
        initialize();
    }

    GroupShapeConverter(GroupShapeConverter parent)
    {
        super(parent);
    }

    final void addGroupShapes(GroupShape group)
    {
        // Children are added in the collection's order; the iterator is disposed afterwards only
        // if it implements IDisposable.
        Iterator iterator = group.shapeCollection.iterator();
        try
        {
            while (iterator.hasNext())
            {
                addShape((IShape)iterator.next());
            }
        }
        finally
        {
            if (TypeCasts.is(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    final void addShape(IShape shape)
    {
        // A chart is not written as a chart: its SVG is stored as a presentation image and shown
        // in a new picture frame with the chart's x, y, width and height.
        if (TypeCasts.isInstance(shape, IChart.class))
        {
            String vector = ShapeRecordBuilder.getShapeSvg((Shape)shape);
            SvgImage temp = new SvgImage(vector);

            IPPImage image = shape.getPresentation().getImages().addImage(temp);
            PictureFrame picShape = new PictureFrame((PresentationParent)shape.getSlide().getShapes());
                picShape.getPictureFormat().setPictureFillMode(1);

                picShape.getGeometry().loadTemplate(5);

                picShape.setFrame(new ShapeFrame(shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight(), (byte)0, (byte)0, 0.0F));

                picShape.getPictureFormat().getPicture().setImage(image);
            // The holder is built with this converter as parent and is not kept here; only the
            // picture frame goes on, never the chart itself.
            new ShapeEffectHolder(picShape, this);
            return;
        }
        if (TypeCasts.isInstance(shape, Ink.class))
        {
            FloatRectangle src = new FloatRectangle(shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight());
            // Only visible ink is enlarged for its effects; hidden ink keeps its plain bounds.
            if (!shape.getHidden())
            {
                inflateByEffects(((Shape)shape).getEffectFormat(), src);
            }
            String vector = ShapeRecordBuilder.renderSvg((Shape)shape, src.copy());
            SvgImage temp = new SvgImage(vector);

            IPPImage image = shape.getPresentation().getImages().addImage(temp);
            PictureFrame picShape = new PictureFrame((PresentationParent)shape.getSlide().getShapes());
                picShape.getPictureFormat().setPictureFillMode(1);
                // The frame uses the enlarged bounds, so the picture covers the glow and shadow
                // area that was rendered into the SVG.
                picShape.setFrame(new ShapeFrame(src.getX(), src.getY(), src.getWidth(), src.getHeight(), (byte)0, (byte)0, 0.0F));
                picShape.getPictureFormat().getPicture().setImage(image);
            new ShapeEffectHolder(picShape, this);
            return;
        }
        // The specific types are tested before the general Shape case, which acts as the catch-all
        // for everything else that is a Shape.
        Table table = TypeCasts.as(shape, Table.class);
        if (table != null)
        {
            new ShapeContext(table, this);
            return;
        }
        LegacyDiagram diagram = TypeCasts.as(shape, LegacyDiagram.class);
        if (diagram != null)
        {
            new DiagramShapeHandler(diagram, this).addGroupShapes(diagram.getShapes());
            return;
        }
        GroupShape shapegroup = TypeCasts.as(shape, GroupShape.class);
        if (shapegroup != null)
        {
            // A nested group gets its own converter with this one as parent and fills it at once,
            // so recursion depth follows the nesting depth.
            new GroupShapeConverter(shapegroup, this).addGroupShapes(shapegroup);
            return;
        }
        Shape plainShape = TypeCasts.as(shape, Shape.class);
        if (plainShape != null)
        {
            new ShapeEffectHolder(plainShape, this);
            return;
        }
        // Reached only when the shape is none of the handled types.
        throw new ArgumentNullException("Unknown shapes in ShapesGroup!");
    }

    final void ensureContainer()
    {
        // Idempotent: later calls keep the container chosen the first time.
        if (groupContainer != null)
        {
            return;
        }
        if (hasParent())
        {
            groupContainer = getOwnerNode().getSlideModel().getStreamProperty();
            // Marking it added stops applyEffects from trying to attach the top-level container to
            // a parent group.
            added = true;
        }
        else
        {
            groupContainer = new OleStreamProperty();
            groupContainer.setNewEntry(true);
        }

    }

    @Override
    void createEffectState()
    {
        // The container must exist first, because the new shape record is appended to its child
        // records.
        ensureContainer();

        effectState = new OleDocumentSummaryProperty();
        effectState.setNewEntry(true);

        groupContainer.getChildRecords().add(effectState);
        getEffectState().invalidate();

        ShapeTextInfo textInfo = getEffectState().getTextInfo();
        // The text info records whether this is the top-level converter and that the record
        // describes a group.
        textInfo.setHasParent(hasParent());
        textInfo.setGroup(true);
    }

    @Override
    void applyEffects()
    {
        updateEffectState();
        // The container is attached to the parent group only once; later calls only update the
        // state.
        if (!added)
        {
            parentGroup.getContainer().getChildRecords().add(groupContainer);
            added = true;
        }
    }

    @Override
    SlideNode getSlideNode()
    {
        if (parentGroup != null)
        {
            // A nested group reaches its slide node through its parent group's owner node; only
            // the top-level converter holds the node directly.
            return parentGroup.getOwnerNode();
        }
        else
        {
            return parentShapes;
        }
    }

    @Override
    Shape getShape()
    {
        // Casts the held source; a source that is not a GroupShape raises ClassCastException here.
        return (GroupShape)source;
    }

    final OleStreamProperty getContainer()
    {
        if (groupContainer == null)
        {
            // The first call builds both the container and the group's shape record.
            createEffectState();
        }
        return groupContainer;
    }

    /**
     * Makes the containers of the group and of its nested groups, in item order, so that the
     * shapes written next have a container to go to.
     */
    final void commitGroup()
    {
        getContainer();
        for (ShapeEffectHolder item : groupItems)
        {
            GroupShapeConverter nested = TypeCasts.as(item, GroupShapeConverter.class);
            if (nested != null)
            {
                nested.commitGroup();
            }
        }
    }

    /**
     * Enlarges the bounds by the space the visible effects take around the shape: the larger of
     * the glow radius and the outer shadow's distance plus blur, on every side.
     */
    private static void inflateByEffects(IEffectFormat effectFormat, FloatRectangle bounds)
    {
        if (effectFormat == null)
        {
            return;
        }
        // Example: glow radius 5 and an outer shadow with distance 3 and blur 4 give max(5, 3+4) =
        // 7 for both directions; with no effects the bounds stay as they are.
        double grow = 0;
        if (effectFormat.getGlowEffect() != null)
        {
            grow = Math.max(grow, effectFormat.getGlowEffect().getRadius());
        }
        if (effectFormat.getOuterShadowEffect() != null)
        {
            grow = Math.max(grow, effectFormat.getOuterShadowEffect().getDistance() + effectFormat.getOuterShadowEffect().getBlurRadius());
        }
        bounds.inflate((float) grow, (float) grow);
    }

    /** The shape the converter writes: the group (or table) it holds. */
    final Object getSourceShape()
    {
        return source;
    }

    /** The shape tree of the slide the converter writes to. */
    final GroupShape getGroupShape()
    {
        // For a nested group this is still the whole slide's tree, not the nested group's shapes.
        return getSlideNode().getSlide().shapeTree;
    }

    /** The group's own shape record, the first record of its container. */
    final OleDocumentSummaryProperty getShapeContainer()
    {
        return getEffectState();
    }

    /** True for the converter of a slide's shape tree, which has no parent group. */
    final boolean isTopLevel()
    {
        return hasParent();
    }

    final List<ShapeEffectHolder> getGroupItems()
    {
        return groupItems;
    }

    final boolean hasParent()
    {
        return parentShapes != null;
    }
}
