/*
 * Sorts the parts of a presentation package into typed collections as they are added, then
 * resolves the table styles and theme parts. addPart classifies each item by content type string
 * or by content class, filling the slide, layout, master, notes, handout, VML, tag and signature
 * lists and the single property parts. loadParts runs addPart over all items, requires that a
 * LayoutPart was seen, and then loads table styles and theme through that part's relationships or
 * fixed default paths. Getters expose the lists as arrays, and several getters alias others.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text.CancelToken;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class OpcPackage extends com.aspose.slides.internal.opc.OpcPackage2 {
    /**
     * These lists stay null until loadParts or addPart first runs, so the array getters need one
     * of those to have happened.
     */
    private List<PackageItem> slideParts;
    private List<PackageItem> layoutParts;
    private List<PackageItem> masterParts;
    private List<PackageItem> notesSlideParts;
    private List<PackageItem> notesMasterParts;
    private List<PackageItem> handoutMasterParts;
    private List<PackageItem> vmlDrawingParts;
    private List<PackageItem> tagParts;
    private List<PackageItem> digitalSignatureParts;
    /**
     * Holds items whose content is VmlDrawingPart2, and getVmlDrawings returns this list.
     * vmlDrawingParts instead collects items with the VML drawing content type.
     */
    private List<PackageItem> vmlPartInstances;
    private PackageItem extendedPropertiesPart;
    private PackageItem corePropertiesPart;
    private PackageItem customPropertiesPart;
    private PackageItem presPropsPart;
    private PackageItem viewPropsPart;
    /**
     * Set to the last added item whose content is a LayoutPart. loadParts requires it and reads
     * the table style and theme relationships from it.
     */
    private PackageItem layoutPart;
    private PackageItem tableStylesPart;
    private PackageItem themePart;
    private PackageItem themeMasterPart;
    /**
     * Recorded by addPart for items whose content is a PresentationPart.
     */
    private PackageItem presentationPart;

    // The index of each content type selects the branch in addPart.
    private static final AttributeNameTable contentTypeTable = new AttributeNameTable(
            "application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.notesSlide+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.notesMaster+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.handoutMaster+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.slide+xml",
            "application/vnd.openxmlformats-officedocument.vmlDrawing",
            "application/vnd.openxmlformats-officedocument.presentationml.tags+xml",
            "application/vnd.openxmlformats-package.digital-signature-xmlsignature+xml",
            "application/vnd.openxmlformats-officedocument.extended-properties+xml",
            "application/vnd.openxmlformats-package.core-properties+xml",
            "application/vnd.openxmlformats-officedocument.custom-properties+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.presProps+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.viewProps+xml");


    public final PackageItem[] getSlides() {
        return slideParts.toArray(new PackageItem[0]);
    }

    public final PackageItem[] getLayouts() {
        return layoutParts.toArray(new PackageItem[0]);
    }

    public final PackageItem[] getMasters() {
        return masterParts.toArray(new PackageItem[0]);
    }

    public final PackageItem[] getNotesSlides() {
        return notesSlideParts.toArray(new PackageItem[0]);
    }

    public final PackageItem[] getNotesMasters() {
        return notesMasterParts.toArray(new PackageItem[0]);
    }

    public final PackageItem[] getHandoutMasters() {
        return handoutMasterParts.toArray(new PackageItem[0]);
    }

    public final PackageItem[] getVmlDrawings() {
        return vmlPartInstances.toArray(new PackageItem[0]);
    }

    public final PackageItem[] getDigitalSignatures() {
        return digitalSignatureParts.toArray(new PackageItem[0]);
    }

    public final PackageItem getCustomPropertiesPart() {
        return customPropertiesPart;
    }

    public final PackageItem getCorePropertiesPart() {
        return corePropertiesPart;
    }

    public final PackageItem getExtendedPropertiesPart() {
        return extendedPropertiesPart;
    }

    public final PackageItem getLayoutPart() {
        return layoutPart;
    }

    public final PackageItem getTableStylesPart() {
        return tableStylesPart;
    }

    public final PackageItem getThemePart() {
        return themePart;
    }

    public final PackageItem getThemeMasterPart() {
        return themeMasterPart;
    }

    public final PackageItem getPresentationPart() {
        return layoutPart;
    }

    public final PackageItem getPresPropsPart() {
        return presPropsPart;
    }

    public final PackageItem getViewPropsPart() {
        return viewPropsPart;
    }

    /**
     * Aliases that delegate to the getters above and add no behaviour of their own.
     */
    public final PackageItem[] getSlideParts() {
        return getSlides();
    }

    public final PackageItem[] getLayoutSlideParts() {
        return getLayouts();
    }

    public final PackageItem[] getMasterSlideParts() {
        return getMasters();
    }

    public final PackageItem[] getNotesSlideParts() {
        return getNotesSlides();
    }

    public final PackageItem[] getHandoutMasterParts() {
        return getHandoutMasters();
    }

    public final PackageItem[] getSignatureParts() {
        return getDigitalSignatures();
    }

    public final PackageItem getViewPropertiesPart() {
        return getViewPropsPart();
    }

    /**
     * The first notes master part, or null when the package has none.
     */
    public final PackageItem getNotesMasterPart() {
        // The null check lets this be called before any part has been added.
        return notesMasterParts != null && notesMasterParts.size() > 0 ? notesMasterParts.get_Item(0) : null;
    }

    /**
     * The parts that are none of the layouts, masters, themes, notes slides and handout masters,
     * in package order.
     */
    public final PackageItem[] getOtherParts() {
        List<PackageItem> result = new List<PackageItem>();
        // Theme parts are copied into a list so they can be tested with containsItem like the
        // other categories. Slides, notes masters, VML and property parts are not excluded, so
        // they appear in the result.
        List<PackageItem> themes = new List<PackageItem>();
        for (PackageItem theme : getThemeParts()) {
            themes.addItem(theme);
        }
        for (PackageItem part : getParts()) {
            if (!layoutParts.containsItem(part) && !masterParts.containsItem(part) && !themes.containsItem(part)
                    && !notesSlideParts.containsItem(part) && !handoutMasterParts.containsItem(part)) {
                result.addItem(part);
            }
        }
        return result.toArray(new PackageItem[0]);
    }

    /**
     * The parts of theme content type, in package order.
     */
    public final PackageItem[] getThemeParts() {
        List<PackageItem> result = new List<PackageItem>();
        for (PackageItem part : getParts()) {
            // Parts without a content type are skipped rather than dereferenced.
            if (part.getContentType() != null
                    && "application/vnd.openxmlformats-officedocument.theme+xml".equals(part.getContentType().getMediaType())) {
                result.addItem(part);
            }
        }
        return result.toArray(new PackageItem[0]);
    }

    /**
     * The target of the main part's vbaProject relationship, or null.
     */
    public final PackageItem getVbaProjectPart() {
        return getMainPartTarget("vbaProject");
    }

    /**
     * The target of the main part's commentAuthors relationship, or null.
     */
    public final PackageItem getCommentAuthorsPart() {
        return getMainPartTarget("commentAuthors");
    }

    /**
     * The target part of the main part's first relationship whose type ends in the given name.
     */
    private PackageItem getMainPartTarget(String relationshipName) {
        PackageItem mainPart = getMainPart();
        // A package with no main part, or a main part without relationships, yields null instead
        // of throwing.
        if (mainPart == null || mainPart.getRelationships() == null) {
            return null;
        }
        Relationship[] relationships = mainPart.getRelationships().getByType(new RelationshipType(relationshipName));
        // When several relationships share the type, only the first one's target is used.
        return relationships.length > 0 ? relationships[0].getTargetPart() : null;
    }

    /**
     * Builds an empty package through initialize instead of loading from a stream.
     */
    public OpcPackage() {
        initialize();
    }

    public OpcPackage(ByteStream stream, boolean loadCustomVml, CancelToken cancelToken) {
        load(stream, loadCustomVml, cancelToken);
    }

    public OpcPackage(ByteStream stream, CancelToken cancelToken) {
        load(stream, cancelToken);
    }

    @Override
    public void loadParts(IGenericList<PackageItem> items) {
        // The lists are created here as well as in addPart, so either method works whichever runs
        // first. Existing lists are kept, so a second call appends to them rather than resetting.
        if (vmlPartInstances == null) {
            vmlPartInstances = new List<PackageItem>();
        }

        if (slideParts == null) {
            slideParts = new List<PackageItem>();
        }

        if (layoutParts == null) {
            layoutParts = new List<PackageItem>();
        }

        if (masterParts == null) {
            masterParts = new List<PackageItem>();
        }

        if (notesSlideParts == null) {
            notesSlideParts = new List<PackageItem>();
        }

        if (notesMasterParts == null) {
            notesMasterParts = new List<PackageItem>();
        }

        if (handoutMasterParts == null) {
            handoutMasterParts = new List<PackageItem>();
        }

        if (vmlDrawingParts == null) {
            vmlDrawingParts = new List<PackageItem>();
        }

        if (tagParts == null) {
            tagParts = new List<PackageItem>();
        }

        if (digitalSignatureParts == null) {
            digitalSignatureParts = new List<PackageItem>();
        }

        // The iterator is disposed in the finally block when it implements IDisposable, even if
        // addPart throws.
        Iterator iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                addPart((PackageItem) iterator.next());
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The items must include one whose content is a LayoutPart. Otherwise loading stops here,
        // before table styles and theme are resolved.
        if (layoutPart == null) {
            throw new PackagingException("Can't find presentation part.");
        }

        // The target of the first table styles relationship is loaded. Without such a
        // relationship, the fixed path /ppt/tableStyles.xml is loaded instead.
        Relationship[] layoutRelationship = layoutPart.getRelationships().getByType(TableStylesPart.relationshipType);
        if (layoutRelationship.length > 0)
            tableStylesPart = loadPart(layoutRelationship[0].getTarget());
        else
            tableStylesPart = loadPart("/ppt/tableStyles.xml");


        // Same fallback pattern as above: the first theme relationship's target, or
        // /ppt/theme/theme1.xml when there is none.
        Relationship[] relations = layoutPart.getRelationships().getByType(ThemePart.relationshipType);
        if (relations.length > 0)
            themePart = loadPart(relations[0].getTarget());
        else
            themePart = loadPart("/ppt/theme/theme1.xml");
    }

    @Override
    public void addPart(PackageItem item) {
        if (vmlPartInstances == null) {
            vmlPartInstances = new List<PackageItem>();
        }

        if (slideParts == null) {
            slideParts = new List<PackageItem>();
        }

        if (layoutParts == null) {
            layoutParts = new List<PackageItem>();
        }

        if (masterParts == null) {
            masterParts = new List<PackageItem>();
        }

        if (notesSlideParts == null) {
            notesSlideParts = new List<PackageItem>();
        }

        if (notesMasterParts == null) {
            notesMasterParts = new List<PackageItem>();
        }

        if (handoutMasterParts == null) {
            handoutMasterParts = new List<PackageItem>();
        }

        if (vmlDrawingParts == null) {
            vmlDrawingParts = new List<PackageItem>();
        }

        if (tagParts == null) {
            tagParts = new List<PackageItem>();
        }

        if (digitalSignatureParts == null) {
            digitalSignatureParts = new List<PackageItem>();
        }

        if (TypeCasts.isInstance2(item.getContent(), DrawingPartBase.class)) {
            // The content type's index in contentTypeTable picks the target. For example, a
            // slideLayout type has index 1 and goes to layoutParts. A type not in the table
            // matches no case, so the item is kept only if the LayoutPart check below catches it.
            switch (contentTypeTable.indexOf(item.getContent().getContentType())) {
                case 5:
                    slideParts.addItem(item);
                    break;
                case 1:
                    layoutParts.addItem(item);
                    break;
                case 0:
                    masterParts.addItem(item);
                    break;
                case 2:
                    notesSlideParts.addItem(item);
                    break;
                case 3:
                    notesMasterParts.addItem(item);
                    break;
                case 4:
                    handoutMasterParts.addItem(item);
                    break;
                case 6:
                    vmlDrawingParts.addItem(item);
                    break;
                case 7:
                    tagParts.addItem(item);
                    break;
                case 8:
                    digitalSignatureParts.addItem(item);
                    break;
                case 9:
                    // Single-valued parts: a later item of the same content type replaces the
                    // earlier one.
                    extendedPropertiesPart = item;
                    break;
                case 10:
                    corePropertiesPart = item;
                    break;
                case 11:
                    customPropertiesPart = item;
                    break;
                case 12:
                    presPropsPart = item;
                    break;
                case 13:
                    viewPropsPart = item;
                    break;
            }
            // Checked after the switch and independent of it, so a LayoutPart can be both listed
            // by its type and remembered as layoutPart.
            if (TypeCasts.isInstance2(item.getContent(), LayoutPart.class)) {
                layoutPart = item;
            }
        } else if (TypeCasts.isInstance2(item.getContent(), VmlDrawingPart2.class)) {
            vmlPartInstances.addItem(item);
        } else if (TypeCasts.isInstance2(item.getContent(), ThemeMasterPart.class)) {
            themeMasterPart = item;
        } else if (TypeCasts.isInstance2(item.getContent(), PresentationPart.class)) {
            presentationPart = item;
        } else if (item.getContent() == null) {
            // Items with no content get a PlaceholderPart, so later code sees non-null content.
            // Such items join no list.
            item.setContent(new PlaceholderPart());
        }
    }
}
