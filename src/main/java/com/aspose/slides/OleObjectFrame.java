package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.odf.RecolorInfo;

/**
 * A frame holding an OLE object: embedded (its data kept in the presentation) or linked (a path
 * to a file), shown through a substitute picture or as an icon.
 */
public class OleObjectFrame extends GraphicalObject implements IOleObjectFrame
{
    private final GraphicalObjectLock lock = new GraphicalObjectLock();
    private final OleObjectState oleState = new OleObjectState();

    /** The picture shown in place of the object; a PPT reader sets a new one before filling it. */
    PictureFillFormatImpl substitutePictureFillFormat;
    /** The path of the linked file; null for an embedded object. */
    String linkPath;
    /** For a link: true when it is updated automatically, false when only on request. */
    boolean updateAutomatic = true;
    /** The object is stored in binary form (an ODF draw:object-ole in binary mode). */
    boolean isBinary;
    /** The caption found in the icon metafile of an object shown as an icon. */
    String iconLabel;
    /** The checksum of the icon picture the caption was taken from. */
    long iconCrc;
    /** The size of the icon picture the caption was taken from. */
    PointD iconSize;

    private String objectName = "";
    private String objectProgId = "";
    private boolean objectIcon;
    private boolean linked;
    private String linkDisplayName;
    private byte[] objectData;
    private byte[] embeddedFileData;
    private String embeddedFileExtension;
    private String embeddedFileName;
    private String contentType;
    private IOleEmbeddedDataInfo embeddedDataInfo;
    private SizeF size = new SizeF();
    private RecolorInfo recolorInfo;

    OleObjectFrame(PresentationParent parent)
    {
        super(parent);
        substitutePictureFillFormat = new PictureFillFormatImpl(this);
    }

    @Override
    public IBaseShapeLock getShapeLock()
    {
        return lock;
    }

    @Override
    public GraphicalObjectLock getGraphicalObjectLock()
    {
        return lock;
    }

    /**
     * The OLE data of the object (its type, draw aspect, label, class id, anchor flags) and the
     * state of its data and link.
     */
    final OleObjectState getOleState()
    {
        return oleState;
    }

    /** The picture shown in place of the object. */
    public final PictureFillFormatImpl getSubstitutePictureFormat()
    {
        return substitutePictureFillFormat;
    }

    /** The picture of an object shown as an icon: the substitute picture, which shows the icon. */
    final PictureFillFormatImpl getIconPictureFormat()
    {
        return substitutePictureFillFormat;
    }

    public final String getObjectName()
    {
        return objectName;
    }

    final void setObjectName(String value)
    {
        objectName = value;
    }

    public final String getObjectProgId()
    {
        return objectProgId;
    }

    final void setObjectProgId(String value)
    {
        objectProgId = value;
    }

    public final boolean getUpdateAutomatic()
    {
        return updateAutomatic;
    }

    public final boolean isObjectIcon()
    {
        return objectIcon;
    }

    final void setObjectIcon(boolean value)
    {
        objectIcon = value;
    }

    /** True for a linked object, false for an embedded one. */
    public final boolean isObjectLink()
    {
        return linked;
    }

    final void setLinked(boolean value)
    {
        linked = value;
    }

    /** The full path of the linked file. */
    public final String getLinkPathLong()
    {
        return linkPath;
    }

    /** Sets the path of the linked file; the object becomes a link. */
    final void setLinkPathLong(String value)
    {
        linkPath = value;
        linked = true;
    }

    /** The display name of the link's moniker. */
    final void setLinkDisplayName(String value)
    {
        linkDisplayName = value;
    }

    /** The object's stored data (the OLE storage or package as written into the file). */
    final byte[] getObjectData()
    {
        return objectData;
    }

    final void setObjectData(byte[] value)
    {
        objectData = value;
    }

    /** The embedded file itself, taken out of the object's data. */
    public final byte[] getEmbeddedFileData()
    {
        return embeddedFileData;
    }

    final void setEmbeddedFileData(byte[] value)
    {
        embeddedFileData = value;
    }

    final String getEmbeddedFileExtension()
    {
        return embeddedFileExtension;
    }

    final void setEmbeddedFileExtension(String value)
    {
        embeddedFileExtension = value;
    }

    /** The name of the embedded part (e.g. "/ppt/embeddings/oleObject1.bin"), or null. */
    final String getEmbeddedFileName()
    {
        return embeddedFileName;
    }

    final void setEmbeddedFileName(String value)
    {
        embeddedFileName = value;
    }

    /** The content type of the embedded part. */
    final void setContentType(String value)
    {
        contentType = value;
    }

    /** The embedded file and its extension as one value. */
    final void setEmbeddedDataInfo(IOleEmbeddedDataInfo value)
    {
        embeddedDataInfo = value;
    }

    /** The size of the object's image (imgW and imgH of a PPTX OLE object); empty when unknown. */
    final SizeF getSize()
    {
        return size;
    }

    final void setSize(SizeF value)
    {
        size = value;
    }

    /** The recolouring of the substitute picture in the legacy VML drawing, or null. */
    final RecolorInfo getRecolorInfo()
    {
        return recolorInfo;
    }

    final void setRecolorInfo(RecolorInfo value)
    {
        recolorInfo = value;
    }

    /**
     * Draws the frame as a picture frame of the same frame, fill, line and effects draws its
     * picture: the substitute picture, cropped and stretched as its format says.
     */
    @Override
    void render(BaseRenderer context, SlideRenderState slideState, InterruptionToken token)
    {
        if (getHidden())
            return;
        PictureFrame picture = new PictureFrame(getParent());
        picture.setShapeType(5);
        picture.setFrame(getFrame());
        ((FillFormat) picture.getFillFormat()).copyFrom(getFillFormat());
        ((LineFormatImpl) picture.getLineFormat()).copyFrom(getLineFormat());
        ((EffectFormatImpl) picture.getEffectFormat()).copyFrom(getEffectFormat());
        picture.getPictureFormat().copyFrom(substitutePictureFillFormat);
        picture.render(context, slideState, token);
    }

    @Override
    public long getVersion()
    {
        return (super.getVersion() + (substitutePictureFillFormat.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }
}
