/*
 * Holds references to a fixed set of element objects from the internal odf package, plus a growing
 * list of RelationshipSpec entries. Every field except the list starts as null and changes only
 * through its setter. Nothing here reads, validates or links the values to each other, so any
 * ordering or consistency rules belong to the code that fills and reads this object. The list is
 * created with the object and has no setter, so callers add to it in place.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AutoFilterElement;
import com.aspose.slides.internal.odf.CalcProperties;
import com.aspose.slides.internal.odf.CellSmartTagsList;
import com.aspose.slides.internal.odf.CellWatches;
import com.aspose.slides.internal.odf.ColsElement;
import com.aspose.slides.internal.odf.ConditionalFormatting;
import com.aspose.slides.internal.odf.Controls;
import com.aspose.slides.internal.odf.CustomProperties;
import com.aspose.slides.internal.odf.DataConsolidate;
import com.aspose.slides.internal.odf.DataValidations;
import com.aspose.slides.internal.odf.Dimension2;
import com.aspose.slides.internal.odf.ExtensionList;
import com.aspose.slides.internal.odf.HeaderFooter;
import com.aspose.slides.internal.odf.Hyperlinks;
import com.aspose.slides.internal.odf.IgnoredErrors;
import com.aspose.slides.internal.odf.MergeCells;
import com.aspose.slides.internal.odf.OleObjectsElement;
import com.aspose.slides.internal.odf.PageBreaks;
import com.aspose.slides.internal.odf.PageMargins;
import com.aspose.slides.internal.odf.PageSetupElement;
import com.aspose.slides.internal.odf.PhoneticPropertiesElement;
import com.aspose.slides.internal.odf.PrintOptions;
import com.aspose.slides.internal.odf.ProtectedRangesElement;
import com.aspose.slides.internal.odf.RelIdElement2;
import com.aspose.slides.internal.odf.RelIdReference;
import com.aspose.slides.internal.odf.RelationshipReference;
import com.aspose.slides.internal.odf.Scenarios;
import com.aspose.slides.internal.odf.SheetFormatPr;
import com.aspose.slides.internal.odf.SheetPr;
import com.aspose.slides.internal.odf.SheetProtection;
import com.aspose.slides.internal.odf.SheetViewList;
import com.aspose.slides.internal.odf.SortState;
import com.aspose.slides.internal.odf.TransformElement;
import com.aspose.slides.internal.odf.WebPublishItems;

/**
 * Adds stored state only: every method here reads or writes one of its own fields, and no method
 * calls into LayoutBase.
 */
class ShapeFormatSet2 extends LayoutBase {
    /**
     * Each field below pairs with a getter and setter named after it, and its declared type fixes
     * what that pair takes: for this first one, a SheetPr through getFillFormat and setFillFormat.
     */
    private SheetPr fillFormat;
    private Dimension2 lineFormat;
    private SheetViewList shadowFormat;
    private SheetFormatPr textFrame;
    /**
     * Array-valued, like pathList: stored and handed back as the same reference, so element writes
     * made through the caller's array or the getter's result are seen by both.
     */
    private ColsElement[] paragraphs;
    private CalcProperties bulletFormat;
    private SheetProtection hyperlink;
    private ProtectedRangesElement tabList;
    private Scenarios fontData;
    private AutoFilterElement effectList;
    private SortState colorScheme;
    private DataConsolidate geometry;
    private TransformElement transform;
    private MergeCells paint;
    private PhoneticPropertiesElement outline;
    /**
     * null and an empty array are both accepted and kept distinct; code reading pathList has to
     * handle each case itself.
     */
    private ConditionalFormatting[] pathList;
    private DataValidations connector;
    private Hyperlinks constraint;
    private PrintOptions animation;
    private PageMargins alignment;
    private PageSetupElement spacing;
    private HeaderFooter superscript;
    /**
     * bullet and fallbackBullet share the PageBreaks type but are separate slots: setting one
     * leaves the other as it was, and one object may sit in both.
     */
    private PageBreaks bullet;
    private PageBreaks fallbackBullet;
    private CustomProperties gradient;
    private CellWatches imageData;
    private IgnoredErrors nativeRef;
    private CellSmartTagsList visibility;
    private RelIdReference returnValue;
    /**
     * staticFlag and switchState, like the two PageBreaks fields, are independent RelIdElement2
     * slots that may hold the same object or different ones.
     */
    private RelIdElement2 staticFlag;
    private RelIdElement2 switchState;
    private RelationshipReference exceptionList;
    private OleObjectsElement booleanValue;
    private Controls defaultStyle;
    private WebPublishItems baseType;
    private ExtensionList finalizer;
    /**
     * Created with the object and never replaced, since it has no setter; getPackageList therefore
     * never returns null, and entries are added or removed on the returned list itself.
     */
    private com.aspose.slides.Collections.Generic.List<RelationshipSpec> packageList = new com.aspose.slides.Collections.Generic.List<RelationshipSpec>();

    /**
     * Null until setFillFormat runs; no getter in this class creates a default value when its
     * field is empty.
     */
    public final SheetPr getFillFormat() {
        return fillFormat;
    }

    /**
     * Stores the value as given, without checks: null clears the slot, as with every setter here,
     * and no version counter or change notice is raised.
     */
    public final void setFillFormat(SheetPr value) {
        fillFormat = value;
    }

    public final Dimension2 getLineFormat() {
        return lineFormat;
    }

    public final void setLineFormat(Dimension2 value) {
        lineFormat = value;
    }

    public final SheetViewList getShadowFormat() {
        return shadowFormat;
    }

    public final void setShadowFormat(SheetViewList value) {
        shadowFormat = value;
    }

    public final SheetFormatPr getTextFrame() {
        return textFrame;
    }

    public final void setTextFrame(SheetFormatPr value) {
        textFrame = value;
    }

    /**
     * Returns the stored array itself rather than a copy, and null until setParagraphs has been
     * called.
     */
    public final ColsElement[] getParagraphs() {
        return paragraphs;
    }

    /**
     * Keeps the caller's reference, so later writes into that array change what getParagraphs
     * returns.
     */
    public final void setParagraphs(ColsElement[] value) {
        paragraphs = value;
    }

    public final CalcProperties getBulletFormat() {
        return bulletFormat;
    }

    public final void setBulletFormat(CalcProperties value) {
        bulletFormat = value;
    }

    public final SheetProtection getHyperlink() {
        return hyperlink;
    }

    public final void setHyperlink(SheetProtection value) {
        hyperlink = value;
    }

    public final ProtectedRangesElement getTabList() {
        return tabList;
    }

    public final void setTabList(ProtectedRangesElement value) {
        tabList = value;
    }

    public final Scenarios getFontData() {
        return fontData;
    }

    public final void setFontData(Scenarios value) {
        fontData = value;
    }

    public final AutoFilterElement getEffectList() {
        return effectList;
    }

    public final void setEffectList(AutoFilterElement value) {
        effectList = value;
    }

    public final SortState getColorScheme() {
        return colorScheme;
    }

    public final void setColorScheme(SortState value) {
        colorScheme = value;
    }

    public final DataConsolidate getGeometry() {
        return geometry;
    }

    public final void setGeometry(DataConsolidate value) {
        geometry = value;
    }

    public final TransformElement getTransform() {
        return transform;
    }

    public final void setTransform(TransformElement value) {
        transform = value;
    }

    public final MergeCells getPaint() {
        return paint;
    }

    public final void setPaint(MergeCells value) {
        paint = value;
    }

    public final PhoneticPropertiesElement getOutline() {
        return outline;
    }

    public final void setOutline(PhoneticPropertiesElement value) {
        outline = value;
    }

    /**
     * Same sharing as getParagraphs: the returned array is the field, so writing its elements
     * alters this object's state.
     */
    public final ConditionalFormatting[] getPathList() {
        return pathList;
    }

    /**
     * The array is kept by reference, not copied; replacing it later takes another call to
     * setPathList.
     */
    public final void setPathList(ConditionalFormatting[] value) {
        pathList = value;
    }

    public final DataValidations getConnector() {
        return connector;
    }

    public final void setConnector(DataValidations value) {
        connector = value;
    }

    public final Hyperlinks getConstraint() {
        return constraint;
    }

    public final void setConstraint(Hyperlinks value) {
        constraint = value;
    }

    public final PrintOptions getAnimation() {
        return animation;
    }

    public final void setAnimation(PrintOptions value) {
        animation = value;
    }

    public final PageMargins getAlignment() {
        return alignment;
    }

    public final void setAlignment(PageMargins value) {
        alignment = value;
    }

    public final PageSetupElement getSpacing() {
        return spacing;
    }

    public final void setSpacing(PageSetupElement value) {
        spacing = value;
    }

    public final HeaderFooter getSuperscript() {
        return superscript;
    }

    public final void setSuperscript(HeaderFooter value) {
        superscript = value;
    }

    /**
     * Reads only the bullet field; it does not consult fallbackBullet when bullet is null.
     */
    public final PageBreaks getBullet() {
        return bullet;
    }

    public final void setBullet(PageBreaks value) {
        bullet = value;
    }

    /**
     * Independent of getBullet: returns fallbackBullet even when bullet is set, and null if only
     * bullet was assigned.
     */
    public final PageBreaks getFallbackBullet() {
        return fallbackBullet;
    }

    public final void setFallbackBullet(PageBreaks value) {
        fallbackBullet = value;
    }

    public final CustomProperties getGradient() {
        return gradient;
    }

    public final void setGradient(CustomProperties value) {
        gradient = value;
    }

    public final CellWatches getImageData() {
        return imageData;
    }

    public final void setImageData(CellWatches value) {
        imageData = value;
    }

    public final IgnoredErrors getNativeRef() {
        return nativeRef;
    }

    public final void setNativeRef(IgnoredErrors value) {
        nativeRef = value;
    }

    public final CellSmartTagsList getVisibility() {
        return visibility;
    }

    public final void setVisibility(CellSmartTagsList value) {
        visibility = value;
    }

    public final RelIdReference getReturnValue() {
        return returnValue;
    }

    public final void setReturnValue(RelIdReference value) {
        returnValue = value;
    }

    /**
     * Reads staticFlag alone; switchState is a separate field of the same type and is never
     * substituted.
     */
    public final RelIdElement2 getStaticFlag() {
        return staticFlag;
    }

    public final void setStaticFlag(RelIdElement2 value) {
        staticFlag = value;
    }

    /**
     * Returns switchState, which only setSwitchState changes; setStaticFlag has no effect on it.
     */
    public final RelIdElement2 getSwitchState() {
        return switchState;
    }

    public final void setSwitchState(RelIdElement2 value) {
        switchState = value;
    }

    public final RelationshipReference getExceptionList() {
        return exceptionList;
    }

    public final void setExceptionList(RelationshipReference value) {
        exceptionList = value;
    }

    public final OleObjectsElement getBooleanValue() {
        return booleanValue;
    }

    public final void setBooleanValue(OleObjectsElement value) {
        booleanValue = value;
    }

    public final Controls getDefaultStyle() {
        return defaultStyle;
    }

    public final void setDefaultStyle(Controls value) {
        defaultStyle = value;
    }

    public final WebPublishItems getBaseType() {
        return baseType;
    }

    public final void setBaseType(WebPublishItems value) {
        baseType = value;
    }

    public final ExtensionList getFinalizer() {
        return finalizer;
    }

    public final void setFinalizer(ExtensionList value) {
        finalizer = value;
    }

    /**
     * Returns the live list, so the caller's additions stay in this object; on a new instance it
     * is empty rather than null.
     */
    public final com.aspose.slides.Collections.Generic.List<RelationshipSpec> getPackageList() {
        return packageList;
    }
}
