package com.aspose.slides;

import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.ole2.ShapeTextInfo;

/**
 * Base of the binary writer's shape holders: the shape being written, the group converter it is
 * written under (which lists it among its items), the slide node it belongs to, and the shape's
 * record state, made by createEffectState on first use.
 */
abstract class EffectHolderBase {
    /**
     * The shape (or other component) being written.
     */
    protected Object source;
    /**
     * The group converter this holder is written under; null for a slide's top-level group.
     */
    protected final GroupShapeConverter parentGroup;
    /**
     * The same converter as parentGroup, under the name the border and line builders use.
     */
    protected final GroupShapeConverter shapeContext;
    /**
     * The slide node of the parent group when this holder was made.
     */
    protected SlideNode slideNode;
    /**
     * The record state of the shape; see getStateObject.
     */
    protected OleDocumentSummaryProperty effectState;

    /**
     * A holder under builder; it is added to the builder's items, in the order the holders are
     * made.
     */
    EffectHolderBase(GroupShapeConverter builder) {
        parentGroup = builder;
        shapeContext = builder;
        if (builder != null) {
            slideNode = builder.getSlideNode();
            builder.getGroupItems().addItem((ShapeEffectHolder) this);
        }
    }

    /**
     * The slide node the shape is written to: the one of the parent group.
     */
    SlideNode getSlideNode() {
        return parentGroup != null ? parentGroup.getSlideNode() : slideNode;
    }

    final SlideNode getOwnerNode() {
        return getSlideNode();
    }

    /**
     * Makes the record state (effectState) of the shape.
     */
    abstract void createEffectState();

    /**
     * The record state, made on first use.
     */
    final Object getStateObject() {
        if (effectState == null) {
            createEffectState();
        }
        return effectState;
    }

    /*
     * The record state and its parts under the names the record writers use.
     */

    final OleDocumentSummaryProperty getSummary() {
        return (OleDocumentSummaryProperty) getStateObject();
    }

    final OleDocumentSummaryProperty getDocumentSummary() {
        return getSummary();
    }

    /**
     * The shape's property table (the first property of the record state).
     */
    final PropertyContainer getProperties() {
        return getSummary().getPropertyContainer();
    }

    /**
     * The shape record (id and flags) of the record state.
     */
    final ShapeTextInfo getOverrideFlags() {
        return getSummary().getTextInfo();
    }

    /**
     * The slide node the shape is written to, under the names the record writers use.
     */
    final SlideNode getHandler() {
        return getSlideNode();
    }

    final SlideNode getComponent() {
        return getSlideNode();
    }

    /**
     * This holder, as the context the writers take the slide node from.
     */
    final EffectHolderBase getSlideContext() {
        return this;
    }
}
