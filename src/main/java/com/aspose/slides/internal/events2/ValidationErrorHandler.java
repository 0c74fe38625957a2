/*
 * Turns validation callbacks into readable text messages and passes each one to an optional
 * ErrorReporter. Every callback builds its message with StringHelper.format, filling {n}
 * placeholders in argument order, and sends it through handle, so a null reporter drops all
 * messages. Most messages end with the node position as Line(n)\Col(m); the doubled backslash in
 * each literal yields a single backslash.
 */
package com.aspose.slides.internal.events2;

import com.aspose.slides.internal.elements.ElementDescriptor;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.internal.propertyvalues.InvalidValue;
import com.aspose.slides.internal.resolver.ResolverException;
import com.aspose.slides.internal.svg4.ValidationListener;
import com.aspose.slides.ms.System.StringHelper;

public class ValidationErrorHandler implements ValidationListener {

    /**
     * May stay null, because handle checks it before each report.
     */
    private ErrorReporter handler = null;

    public ValidationErrorHandler(ErrorReporter handler) {
        this.handler = handler;
    }

    /**
     * Single exit point for every callback; the null check here is what lets the handler be built
     * with no reporter.
     */
    private void handle(String msg) {
        if (handler != null) {
            handler.report(msg);
        }
    }

    @Override
    final public void onDuplicateDeclaration(Object sender, String parentName, ElementDescriptor elementName,
                                             INodePosition position) {
        handle(StringHelper.format("For \"{0}\", only one \"{1}\" may be declared. Line({2})\\Col({3})", parentName,
            elementName.getName(), position.getLine(), position.getColumn()));
    }

    @Override
    final public void onOrderViolation(Object sender, String parentElement, String expectedElement,
                                       String currentElement, boolean fatal, INodePosition position) {
        // The fatal flag does not change the message or the reporting path, so fatal and non-fatal
        // violations are reported alike.
        handle(StringHelper.format("For \"{0}\", \"{1}\" must be declared before \"{2}\"! Line({3})\\Col({4})",
            parentElement, expectedElement, currentElement, position.getLine(), position.getColumn()));
    }

    @Override
    final public void onInvalidChild(Object sender, String parentElement, ElementDescriptor elementName,
                                     String contentModel, INodePosition position) {
        // The element descriptor is shown by its name, and contentModel goes inside the square
        // brackets.
        handle(StringHelper.format("\"{0}\" is not a valid child of \"{1}\"![ {2}] Line({3})\\Col({4})",
            elementName.getName(), parentElement, contentModel, position.getLine(), position.getColumn()));
    }

    @Override
    final public void onMissingChildren(Object sender, String parentElement, String expectedElements, boolean fatal,
                                        INodePosition position) {
        // expectedElements is inserted verbatim in the bracketed content-model part, so the caller
        // controls how it reads.
        handle(StringHelper.format("\"{0}\" is missing) child elements.[ Required content model: {1}] Line({2})\\Col({3})",
            parentElement, expectedElements, position.getLine(), position.getColumn()));
    }

    @Override
    final public void onMissingProperty(Object sender, String parentElement, String propertyName,
        INodePosition position) {
        // Both names are quoted, and the message has no content-model part.
        handle(StringHelper.format("Element \"{0}\" is missing required property \"{1}\"! Line({2})\\Col({3})",
            parentElement, propertyName, position.getLine(), position.getColumn()));
    }

    @Override
    final public void onDuplicateId(Object sender, String parentElement, String id, boolean fatal,
                                    INodePosition position) {
        // The id is placed first and the element second, the reverse of the parameter order.
        handle(StringHelper.format(
            "Property ID \"{0}\" (found on \"{1}\") previously used; ID values must be unique within a document! Any reference to it will be considered a reference to the first occurrence in the document. Line({2})\\Col({3})",
            id, parentElement, position.getLine(), position.getColumn()));
    }

    @Override
    final public void onDuplicateProfile(Object sender, String parentElement, String profileName,
        INodePosition position) {
        // parentElement is accepted but not placed in the text; only the profile name and the
        // position appear.
        handle(StringHelper.format("Duplicate color profile profile name: {0} Line({1})\\Col({2})", profileName,
            position.getLine(), position.getColumn()));
    }

    @Override
    final public void onDuplicatePageMaster(Object sender, String parentElement, String name, INodePosition position) {
        // Here too parentElement is left out of the text.
        handle(StringHelper.format(
            "The page master name (\"{0}\") must be unique across page-masters and page-sequence-masters. Line({1})\\Col({2})",
            name, position.getLine(), position.getColumn()));
    }

    @Override
    final public void onMarkerPlacement(Object sender, INodePosition position) {
        // Takes no element names, so the message carries only the position.
        handle(StringHelper.format(
            "Only an fo:block-container that does not generate absolutely positioned areas may have one or more fo:markers as its initial children. Line({0})\\Col({1})",
            position.getLine(), position.getColumn()));
    }

    @Override
    final public void onMarkerNotInitial(Object sender, String parentElement, String markerClassName,
        INodePosition position) {
        // Only the marker class name is shown, not the parent element.
        handle(StringHelper.format("fo:marker must be an initial child: {0} Line({1})\\Col({2})", markerClassName,
            position.getLine(), position.getColumn()));
    }

    @Override
    final public void onDuplicateMarkerClass(Object sender, String parentElement, String markerClassName,
        INodePosition position) {
        handle(StringHelper.format(
            "fo:marker \"marker-class-name\" must be unique for same parent: {0} Line({1})\\Col({2})", markerClassName,
            position.getLine(), position.getColumn()));
    }

    @Override
    final public void onInvalidProperty(Object sender, String value, ElementDescriptor element, boolean fatal,
                                        INodePosition position) {
        // The descriptor itself is formatted, so its string form rather than getName appears in
        // the quotes; the raw value follows the colon.
        handle(StringHelper.format("Invalid property encountered on \"{0}\": {1} Line({2})\\Col({3})", element, value,
            position.getLine(), position.getColumn()));
    }

    @Override
    final public void onInvalidPropertyValue(Object sender, String value, String precedingProperty,
                                             String failingProperty, InvalidValue reason, INodePosition position) {
        // Shows precedingProperty and failingProperty as a name=value pair, then reason in its
        // string form inside the brackets.
        handle(StringHelper.format("Invalid property value encountered in {0}=\"{1}\"[: {2}] Line({3})\\Col({4})",
            precedingProperty, failingProperty, reason, position.getLine(), position.getColumn()));
    }

    @Override
    final public void onUnimplementedFeature(Object sender, String parent, String feature, INodePosition position) {
        // feature is shown before parent, the reverse of the parameter order.
        handle(StringHelper.format("The following feature isn't implemented yet: {0} (on {1}) Line({2})\\Col({3})",
            feature, parent, position.getLine(), position.getColumn()));
    }

    @Override
    final public void onMissingAttribute(Object sender, String name, INodePosition position) {
        // name fills the element slot; the text about the required destinations is fixed.
        handle(StringHelper.format(
            "Missing attribute on {0}: Either external-destination or internal-destination must be specified.Line({1})\\Col({2})",
            name, position.getLine(), position.getColumn()));
    }

    @Override
    final public void onCloneFailure(Object sender, String markerClassName, ResolverException ex, INodePosition loc) {
        // Takes its position from loc; the exception itself is not included in the message.
        handle(StringHelper.format(
            "Unable to clone subtree of fo:marker (marker-class-name=\"{0}\") for fo:retrieve-marker. Line({1})\\Col({2})",
            markerClassName, loc.getLine(), loc.getColumn()));
    }

    @Override
    final public void onAmbiguousRegion(Object sender, String regionName, String simpleRegionClass,
                                        String regionClassToUse, INodePosition position) {
        // Both region classes are listed in the order received.
        handle(StringHelper.format(
            "Region-name (\"{0}\") is being mapped to multiple region-classes ({1} and {2}). Line({3})\\Col({4})",
            regionName, simpleRegionClass, regionClassToUse, position.getLine(), position.getColumn()));
    }

    @Override
    final public void onDuplicateFlowName(Object sender, String elementName, String flowName, INodePosition position) {
        // flowName is placed before elementName, the reverse of the parameter order.
        handle(StringHelper.format("Duplicate flow-name \"{0}\" found within {1}. Line({2})\\Col({3})", flowName,
            elementName, position.getLine(), position.getColumn()));
    }

    @Override
    final public void onUnmappedFlowName(Object sender, String elementName, String flowName, INodePosition position) {
        // flowName again comes first, followed by the element name.
        handle(StringHelper.format(
            "The flow-name \"{0}\" on {1} could not be mapped to a region-name in the layout-master-set. Line({2})\\Col({3})",
            flowName, elementName, position.getLine(), position.getColumn()));
    }

    @Override
    final public void onUnmatchedMasterReference(Object sender, String elementName, String masterRef,
                                                 INodePosition position) {
        // masterRef is the quoted value, and elementName tells where it was found.
        handle(StringHelper.format(
            "The master-reference \"{0}\" on {1} matches no simple-page-master or page-sequence-master. Line({2})\\Col({3})",
            masterRef, elementName, position.getLine(), position.getColumn()));
    }

    @Override
    final public void onDisallowedRegionName(Object sender, String parentElement, String regionName,
                                             INodePosition position) {
        // regionName comes before parentElement in the text.
        handle(StringHelper.format("The region-name \"{0}\" for {1} is not permitted. Line({2})\\Col({3})", regionName,
            parentElement, position.getLine(), position.getColumn()));
    }

    @Override
    final public void onBorderPaddingValue(Object sender, String parentElement, String value, boolean fatal,
                                           INodePosition position) {
        // The value is quoted after the element name; this is reported the same way whatever the
        // fatal flag says.
        handle(StringHelper.format(
            "Border and padding for {0} \"{1}\" should be '0' (See 6.4.14 in XSL 1.1); non-standard values are allowed if relaxed validation is enabled.Line({2})\\Col({3})",
            parentElement, value, position.getLine(), position.getColumn()));
    }

    @Override
    final public void onScrollColumnCount(Object sender, String masterRef, INodePosition position) {
        // masterRef fills the element slot of this message.
        handle(StringHelper.format(
            "If overflow property is set to \"scroll\" on {0}, a column-count other than \"1\" may not be specified. Line({1})\\Col({2})",
            masterRef, position.getLine(), position.getColumn()));
    }

    @Override
    final public void onInvalidRoot(Object sender, String currentElement, INodePosition position) {
        // The position is accepted but never dereferenced, so a null position is tolerated here.
        handle(StringHelper.format(
            "First element must be the fo:root formatting object. Found {0} instead. Please make sure you're producing a valid XSL-FO document.",
            currentElement));
    }

    @Override
    final public void onEmptyDocument(Object sender) {
        // The only callback with nothing to format, so the fixed text is reported as it is.
        handle("Document is empty (something might be wrong with your XSLT stylesheet).");
    }

    @Override
    final public void onUnknownObject(Object sender, String parentElement, ElementDescriptor elementObj,
                                      INodePosition position) {
        // The descriptor is formatted directly, as in onInvalidProperty.
        handle(StringHelper.format("Unknown formatting object \"{0}\" encountered (a child of {1}. Line({2})\\Col({3})",
            elementObj, parentElement, position.getLine(), position.getColumn()));
    }

    @Override
    final public void onMissingAlternateText(Object sender, String parentElement, INodePosition position) {
        // Only the parent element and the position are reported.
        handle(StringHelper.format("Alternate text is missing on {0}. Line({1})\\Col({2})", parentElement,
            position.getLine(), position.getColumn()));
    }
}
