/*
 * Holds viewer settings as independent fields with defaults, read and written through plain
 * accessors; no accessor touches any field but its own, so settings can be set in any order. The
 * six maps are created with the object, have no setters and are handed out as the same live
 * instances, so callers fill them in place and every later reader sees those entries. setQuality
 * is the only setter that checks its input.
 */
package com.aspose.slides.internal.viewer;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentException;

public class DocumentOptions {
    /**
     * Most boolean switches here start true; startExpanded and, further down, toolbarEnabled are
     * the only ones that start false.
     */
    private boolean enabled = true;
    private boolean visible = true;
    /**
     * mode has a getter but no setter, so getMode always returns 0.
     */
    private int mode = 0;
    private boolean interactive = true;
    /**
     * setDepth stores any int without a range check, negative values included.
     */
    private int depth;
    /**
     * offset has no setter, so getOffset always returns 0.
     */
    private int offset;

    private boolean clipped = true;
    private boolean antiAliasing = true;
    private boolean transparency = true;
    private boolean textLineIds = true;
    private boolean hatchAsImage = true;
    private boolean largeIndexes = true;
    private boolean startExpanded = false;
    /**
     * readOnly has no setter, so isReadOnly always returns true.
     */
    private boolean readOnly = true;
    private boolean bordered = true;

    /**
     * data and title stay null until set; setData stores the given array reference, so later
     * changes to that array show through getData.
     */
    private byte[] data;
    private String title;

    /**
     * defaultFont has no setter, so getDefaultFont always returns "Arial".
     */
    private String defaultFont = "Arial";

    /**
     * The maps are never replaced; filling or clearing them through their getters changes these
     * options directly.
     */
    private Dictionary<String, String> fontMap = new Dictionary<String, String>();
    private Dictionary<String, String> styleMap = new Dictionary<String, String>();
    private Dictionary<String, String> sizeMap = new Dictionary<String, String>();
    private Dictionary<String, String> colorMap = new Dictionary<String, String>();
    private Dictionary<String, String> widthMap = new Dictionary<String, String>();
    private Dictionary<String, byte[]> imageOptions = new Dictionary<String, byte[]>();

    /**
     * level starts at 95 and changes only through setQuality, which keeps it within 0 to 100.
     */
    private int level = 95;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean value) {
        visible = value;
    }

    public final int getMode() {
        return mode;
    }

    public final boolean isInteractive() {
        return interactive;
    }

    public final void setInteractive(boolean value) {
        interactive = value;
    }

    public final boolean isClipped() {
        return clipped;
    }

    public final void setClipped(boolean value) {
        clipped = value;
    }

    public final boolean isAntiAliasing() {
        return antiAliasing;
    }

    public final void setAntiAliasing(boolean value) {
        antiAliasing = value;
    }

    public final boolean isTransparency() {
        return transparency;
    }

    public final void setTransparency(boolean value) {
        transparency = value;
    }

    public final boolean isTextLineIds() {
        return textLineIds;
    }

    public final void setTextLineIds(boolean value) {
        textLineIds = value;
    }

    public final boolean isHatchAsImage() {
        return hatchAsImage;
    }

    public final void setHatchAsImage(boolean value) {
        hatchAsImage = value;
    }

    public final boolean isLargeIndexes() {
        return largeIndexes;
    }

    public final void setLargeIndexes(boolean value) {
        largeIndexes = value;
    }

    public final boolean isStartExpanded() {
        return startExpanded;
    }

    public final void setStartExpanded(boolean value) {
        startExpanded = value;
    }

    public final boolean isReadOnly() {
        return readOnly;
    }

    public final boolean isBordered() {
        return bordered;
    }

    public final void setBordered(boolean value) {
        bordered = value;
    }

    public final int getDepth() {
        return depth;
    }

    public final void setDepth(int value) {
        depth = value;
    }

    public final int getOffset() {
        return offset;
    }

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String value) {
        title = value;
    }

    public final String getDefaultFont() {
        return defaultFont;
    }

    /**
     * Labels of the top pane (toolbar) items, by item name; written as the "topPane" bundle.
     */
    public final Dictionary<String, String> getToolbarItems() {
        // Returns the fontMap field itself, not a copy, so entries the caller adds persist in
        // these options.
        return fontMap;
    }

    /**
     * Labels of the left pane (sidebar) items; written as the "leftPane" bundle.
     */
    public final Dictionary<String, String> getSidebarItems() {
        // Backed by styleMap and returned as the live field.
        return styleMap;
    }

    /**
     * Live map; entries added through it stay in these options.
     */
    public final Dictionary<String, String> getSizeMap() {
        return sizeMap;
    }

    /**
     * Labels of the read mode pane items; written as the "readModePane" bundle.
     */
    public final Dictionary<String, String> getReadModeItems() {
        // Backed by colorMap and returned as the live field.
        return colorMap;
    }

    /**
     * The images the viewer shows in place of its own, by the name of the part they replace;
     * empty unless filled in place.
     */
    public final Dictionary<String, byte[]> getImageOptions() {
        return imageOptions;
    }

    public final Dictionary<String, String> getWidthMap() {
        return widthMap;
    }

    public final int getLevel() {
        return level;
    }

    public final void setQuality(int value) {
        // Both bounds are inclusive: 0 and 100 are accepted, while -1 or 101 throws
        // ArgumentException before level is assigned, so level keeps its previous value.
        if (value < 0 || value > 100) {
            throw new ArgumentException("value");
        }
        level = value;
    }

    /**
     * compressed starts true and is reached only through isFlagA and setFlagA.
     */
    private boolean compressed = true;
    private boolean toolbarEnabled = false;
    /**
     * pageLimit defaults to 0; setPageLimit stores any value without a range check.
     */
    private int pageLimit;
    private boolean showFullScreen = true;
    private boolean showPageStepper = true;
    private boolean showSearch = true;
    private boolean showTopPane = true;
    private boolean showBottomPane = true;
    private boolean showLeftPane = true;
    private boolean allowReadMode = true;
    private boolean enableContextMenu = true;
    /**
     * controlFlags and leftPaneTabs are stored as plain ints; nothing here splits them into bits
     * or checks them.
     */
    private int controlFlags;
    private int leftPaneTabs;

    /**
     * Whether the SWF body is zlib-compressed (signature "CWS" rather than "FWS").
     */
    public final boolean isFlagA() {
        // Reads the compressed field.
        return compressed;
    }

    public final void setFlagA(boolean value) {
        compressed = value;
    }

    /**
     * Whether the viewer (toolbar, panes and their movie) is embedded before the pages. Off by
     * default: the viewer movie is a bundled resource that must be present.
     */
    public final boolean isToolbarEnabled() {
        return toolbarEnabled;
    }

    public final void setToolbarEnabled(boolean value) {
        toolbarEnabled = value;
    }

    public final int getPageLimit() {
        return pageLimit;
    }

    /**
     * The most pages the viewer shows.
     */
    public final void setPageLimit(int value) {
        pageLimit = value;
    }

    public final boolean isShowFullScreen() {
        return showFullScreen;
    }

    public final void setShowFullScreen(boolean value) {
        showFullScreen = value;
    }

    public final boolean isShowPageStepper() {
        return showPageStepper;
    }

    public final void setShowPageStepper(boolean value) {
        showPageStepper = value;
    }

    public final boolean isShowSearch() {
        return showSearch;
    }

    public final void setShowSearch(boolean value) {
        showSearch = value;
    }

    public final boolean isShowTopPane() {
        return showTopPane;
    }

    public final void setShowTopPane(boolean value) {
        showTopPane = value;
    }

    public final boolean isShowBottomPane() {
        return showBottomPane;
    }

    public final void setShowBottomPane(boolean value) {
        showBottomPane = value;
    }

    public final boolean isShowLeftPane() {
        return showLeftPane;
    }

    public final void setShowLeftPane(boolean value) {
        showLeftPane = value;
    }

    public final boolean isAllowReadMode() {
        return allowReadMode;
    }

    public final void setAllowReadMode(boolean value) {
        allowReadMode = value;
    }

    public final boolean isEnableContextMenu() {
        return enableContextMenu;
    }

    public final void setEnableContextMenu(boolean value) {
        enableContextMenu = value;
    }

    public final int getControlFlags() {
        return controlFlags;
    }

    public final void setControlFlags(int value) {
        controlFlags = value;
    }

    public final int getLeftPaneTabs() {
        return leftPaneTabs;
    }

    public final void setLeftPaneTabs(int value) {
        leftPaneTabs = value;
    }
}
