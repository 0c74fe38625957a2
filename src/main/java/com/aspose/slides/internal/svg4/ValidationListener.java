package com.aspose.slides.internal.svg4;

import com.aspose.slides.internal.elements.ElementDescriptor;
import com.aspose.slides.internal.events2.EventProducer;
import com.aspose.slides.internal.propertyvalues.InvalidValue;
import com.aspose.slides.internal.resolver.ResolverException;
import com.aspose.slides.internal.xmlsax.INodePosition;

/**
 * Receives the problems found while the formatting-object tree is validated. Each callback names
 * the object that found the problem (sender) and where in the input it is.
 */
public interface ValidationListener extends EventProducer {
    void onDuplicateDeclaration(Object sender, String parentName, ElementDescriptor elementName, INodePosition position);

    void onOrderViolation(Object sender, String parentElement, String expectedElement, String currentElement, boolean fatal, INodePosition position);

    void onInvalidChild(Object sender, String parentElement, ElementDescriptor elementName, String contentModel, INodePosition position);

    void onMissingChildren(Object sender, String parentElement, String expectedElements, boolean fatal, INodePosition position);

    void onMissingProperty(Object sender, String parentElement, String propertyName, INodePosition position);

    void onDuplicateId(Object sender, String parentElement, String id, boolean fatal, INodePosition position);

    void onDuplicateProfile(Object sender, String parentElement, String profileName, INodePosition position);

    void onDuplicatePageMaster(Object sender, String parentElement, String name, INodePosition position);

    void onMarkerPlacement(Object sender, INodePosition position);

    void onMarkerNotInitial(Object sender, String parentElement, String markerClassName, INodePosition position);

    void onDuplicateMarkerClass(Object sender, String parentElement, String markerClassName, INodePosition position);

    void onInvalidProperty(Object sender, String value, ElementDescriptor element, boolean fatal, INodePosition position);

    void onInvalidPropertyValue(Object sender, String value, String precedingProperty, String failingProperty, InvalidValue reason, INodePosition position);

    void onUnimplementedFeature(Object sender, String parent, String feature, INodePosition position);

    void onMissingAttribute(Object sender, String name, INodePosition position);

    void onCloneFailure(Object sender, String markerClassName, ResolverException ex, INodePosition loc);

    void onAmbiguousRegion(Object sender, String regionName, String simpleRegionClass, String regionClassToUse, INodePosition position);

    void onDuplicateFlowName(Object sender, String elementName, String flowName, INodePosition position);

    void onUnmappedFlowName(Object sender, String elementName, String flowName, INodePosition position);

    void onUnmatchedMasterReference(Object sender, String elementName, String masterRef, INodePosition position);

    void onDisallowedRegionName(Object sender, String parentElement, String regionName, INodePosition position);

    void onBorderPaddingValue(Object sender, String parentElement, String value, boolean fatal, INodePosition position);

    void onScrollColumnCount(Object sender, String masterRef, INodePosition position);

    void onInvalidRoot(Object sender, String currentElement, INodePosition position);

    void onEmptyDocument(Object sender);

    void onUnknownObject(Object sender, String parentElement, ElementDescriptor elementObj, INodePosition position);

    void onMissingAlternateText(Object sender, String parentElement, INodePosition position);

    /** See onUnimplementedFeature. */
    default void unimplementedFeature(Object sender, String parent, String feature, INodePosition position) {
        onUnimplementedFeature(sender, parent, feature, position);
    }

    /** See onUnimplementedFeature. */
    default void registerToggle(Object sender, String parent, String feature, INodePosition position) {
        onUnimplementedFeature(sender, parent, feature, position);
    }

    /** See onCloneFailure. */
    default void markerCloningFailed(Object sender, String markerClassName, ResolverException ex, INodePosition loc) {
        onCloneFailure(sender, markerClassName, ex, loc);
    }
}
