/*
 * Tracks the state of one save of a presentation into an OPC package: which package part holds
 * each slide, theme, image, audio and video, plus sequential numbers for part file names and ids.
 * Media parts are created lazily on first request and cached, so media used several times is
 * written once. Images are keyed by their lock Guid; audio and video are keyed by the object
 * itself. The export mode decides whether media bytes are attached (modes 0 and 2) or marked
 * omitted (mode 1); in mode 1, populateContext then copies the part-to-media mappings into a load
 * state. Set the export mode before creating media parts, because each create method reads it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.markup.WarningInfo;
import com.aspose.slides.internal.opc.ContentTypeRegistry;
import com.aspose.slides.internal.opc.DocumentFormatBase;
import com.aspose.slides.internal.opc.OpcPackage;
import com.aspose.slides.internal.opc.OpcPackage2;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.opc.VmlDrawingPart2;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * The base package context holds the OPC package, and every part created here goes through it via
 * getContext().
 */
class PptxMediaExporter extends com.aspose.slides.internal.opc.PackageContext {
    /**
     * slideIndices may be null, meaning every slide. The maps start empty and the object starts
     * uninitialized, so callers must fill the maps and set the initialized flag themselves.
     */
    public PptxMediaExporter(OpcPackage opcPackage, IPresentation presentation, int[] slideIndices, IPptxOptions pptxOptions, InterruptionToken interruptionToken) {
        super(opcPackage);
        this.presentation = presentation;
        this.pptxOptions = pptxOptions;
        this.interruptionToken = interruptionToken;

        slideNames = new Dictionary<IBaseSlide, String>();
        slideParts = new Dictionary<IBaseSlide, PackageItem>();
        imageParts = new Dictionary<Guid, PackageItem>();
        audioParts = new Dictionary<IAudio, PackageItem>();
        videoParts = new Dictionary<IVideo, PackageItem>();
        themeParts = new Dictionary<ITheme, PackageItem>();
        customXmlParts = new Dictionary<ICustomXmlPart, Relationship>();
        idMap = new Dictionary<Guid, Guid>();

        setInitialized(false);

        // Without explicit indices all slides are exported, numbered from 1
        if (slideIndices == null) {
            // For a three-slide presentation this gives {1, 2, 3}. The size is read once for the
            // array and again on each loop test.
            this.slideIndices = new int[presentation.getSlides().size()];
            for (int i = 0; i < presentation.getSlides().size(); i++) {
                this.slideIndices[i] = i + 1;
            }
        } else {
            this.slideIndices = slideIndices;
        }
    }

    final int[] getSlideIndices() {
        return slideIndices;
    }

    /**
     * Modes 0 and 2 return without touching loadState. Mode 1 copies the image, audio and video
     * mappings into loadState, with each part as the key, then indexes the comment authors. Any
     * other mode value throws.
     */
    final void populateContext(final PresentationLoadState loadState) {
        switch (this.getExportMode()) {
            case 0:
            case 2:
                return;
            case 1:
                {
                    // The iterator is disposed in the finally block when it is IDisposable, so it
                    // is released even if a lookup throws. The audio and video loops below follow
                    // the same pattern.
                    Iterator iterator = imageParts.iterator();
                    try {
                        while (iterator.hasNext()) {
                            KeyValuePair pair = (KeyValuePair) iterator.next();
                            // The image key is only a Guid, so the live image is looked up in the
                            // presentation's image collection. Images no longer found there are
                            // skipped rather than added as null.
                            PPImage image = ((PPImage) ((ImageCollection) this.getPresentation().getImages()).findById(
                                    ((Guid) pair.getKey()).copy()));
                            if (image != null) {
                                ((Dictionary) loadState.getImagesByPart()).addItem(pair.getValue(), (Object) image);
                            }
                        }
                    } finally {
                        if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }
                    Iterator audioIterator = audioParts.iterator();
                    try {
                        while (audioIterator.hasNext()) {
                            KeyValuePair pair = (KeyValuePair) audioIterator.next();
                            ((Dictionary) loadState.getAudiosByPart()).addItem(pair.getValue(), pair.getKey());
                        }
                    } finally {
                        if (TypeCasts.isInstanceOf(audioIterator, IDisposable.class)) {
                            ((IDisposable) audioIterator).dispose();
                        }
                    }
                    Iterator videoIterator = videoParts.iterator();
                    try {
                        while (videoIterator.hasNext()) {
                            KeyValuePair pair = (KeyValuePair) videoIterator.next();
                            ((Dictionary) loadState.getVideosByPart()).addItem(pair.getValue(), pair.getKey());
                        }
                    } finally {
                        if (TypeCasts.isInstanceOf(videoIterator, IDisposable.class)) {
                            ((IDisposable) videoIterator).dispose();
                        }
                    }
                    // The mode is read again here. Only mode 1 reaches this point, so
                    // indexCommentAuthors runs after all media has been registered.
                    switch (this.getExportMode()) {
                        case 0:
                        case 2:
                            break;
                        case 1:
                            loadState.indexCommentAuthors();
                            break;
                        default:
                            throw new com.aspose.slides.exceptions.Exception();
                    }
                    return;
                }
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }

    public final Dictionary<IBaseSlide, String> getSlideNames() {
        return slideNames;
    }

    public final Dictionary<IBaseSlide, PackageItem> getSlideParts() {
        return slideParts;
    }

    public final Dictionary<ITheme, PackageItem> getThemeParts() {
        return themeParts;
    }

    /**
     * Casts the base class package to OpcPackage. This is the package passed to the constructor.
     */
    public OpcPackage getContext() {
        return (OpcPackage) super.getPackage();
    }

    /**
     * Two pictures that share one image have the same lock Guid. The first call creates the part,
     * and the second call returns that same part.
     */
    final PackageItem getImagePart(IPPImage image) {
        if (!imageParts.containsKey(((PPImage) image).getLock().copy()))
            return createImagePart(image);
        else
            return imageParts.get_Item(((PPImage) image).getLock().copy());
    }

    /**
     * Works like getImagePart, except that an unknown export mode throws before any part is
     * created.
     */
    final PackageItem resolveImagePart(IPPImage image) {
        if (!imageParts.containsKey(((PPImage) image).getLock().copy())) {
            switch (this.getExportMode()) {
                case 0:
                case 1:
                case 2:
                    return createImagePart(image);
                default:
                    throw new com.aspose.slides.exceptions.Exception();
            }
        } else
            return imageParts.get_Item(((PPImage) image).getLock().copy());
    }

    /**
     * The name pattern is "/ppt/media/image{0}." plus the format's extension. The probe's detect()
     * draws from the image file counter, which createBinaryPart also uses, so both kinds of image
     * part number in one sequence.
     */
    final PackageItem createImagePart(IPPImage image) {
        final VmlDrawingPart2 part = ((PPImage) image).getFormat();
        PackageItem pi =
                getContext().createPart(StringHelper.concat("/ppt/media/image{0}.", part.getExtension()),
                        new DocumentFormatBase.FormatProbe() {
                            public String getDelegateId() {
                                return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()";
                            }

                            @Override
                            public int detect() {
                                return nextImageFileNumber();
                            }
                        },
                        part);
        // Modes 0 and 2 hand the part the image's blob handler instead of a byte copy. Mode 1
        // creates the part with no data.
        switch (this.getExportMode()) {
            case 0:
            case 2:
                pi.setBlobHandler(((PPImage) image).getBlobHandler());
                break;
            case 1:
                pi.setDataOmitted(true);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
        // The part is registered only after it is created, so later getImagePart calls for the
        // same lock reuse it.
        imageParts.addItem(((PPImage) image).getLock().copy(), pi);
        return pi;
    }

    /**
     * Parts made here are never added to imageParts, so each call creates a new numbered part even
     * for the same ArcPath. The export mode is not consulted, so the bytes are always stored.
     */
    final PackageItem createBinaryPart(ArcPath arcPath) {

        // Content type follows the image's own format; anything unrecognised gets the fallback type
        com.aspose.slides.internal.opc.VmlDrawingPart2 part;
        if (arcPath.getRawFormat().equals(com.aspose.slides.internal.imaging3.ImageFormat.bmp()))
            part = new com.aspose.slides.internal.opc.BmpContentType();
        else if (arcPath.getRawFormat().equals(com.aspose.slides.internal.imaging3.ImageFormat.emf()))
            part = new com.aspose.slides.internal.opc.EmfContentType();
        else if (arcPath.getRawFormat().equals(com.aspose.slides.internal.imaging3.ImageFormat.gif()))
            part = new com.aspose.slides.internal.opc.GifContentType();
        else if (arcPath.getRawFormat().equals(com.aspose.slides.internal.imaging3.ImageFormat.jpeg()))
            part = new com.aspose.slides.internal.opc.JpegContentType();
        else if (arcPath.getRawFormat().equals(com.aspose.slides.internal.imaging3.ImageFormat.png()))
            part = new com.aspose.slides.internal.opc.PngContentType();
        else if (arcPath.getRawFormat().equals(com.aspose.slides.internal.imaging3.ImageFormat.tiff()))
            part = new com.aspose.slides.internal.opc.TiffContentType();
        else if (arcPath.getRawFormat().equals(com.aspose.slides.internal.imaging3.ImageFormat.wmf()))
            part = new com.aspose.slides.internal.opc.WmfContentType();
        else
            part = new com.aspose.slides.internal.opc.OtherImageContentType();

        PackageItem pi =
                getContext().createPart(StringHelper.concat("/ppt/media/image{0}.", part.getExtension()),
                        new DocumentFormatBase.FormatProbe() {
                            public String getDelegateId() {
                                return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()";
                            }

                            @Override
                            public int detect() {
                                return nextImageFileNumber();
                            }
                        },
                        part);
        // The bitmap is encoded in its own raw format into memory, and the whole byte array
        // becomes the part data. The stream is disposed even if saving throws.
        MemoryStream ms = new MemoryStream();
        try {
            arcPath.save(ms, arcPath.getRawFormat());
            pi.setData(ms.toArray());
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
        return pi;
    }

    /**
     * Audio is cached by object identity as the dictionary compares keys, not by content.
     */
    final PackageItem getAudioPart(IAudio audio) {
        if (!audioParts.containsKey(audio))
            return createAudioPart(audio);
        else
            return audioParts.get_Item(audio);
    }

    /**
     * Does a linear scan comparing parts by reference and returns the first match. Returns null
     * when the part belongs to no registered audio.
     */
    final IAudio findAudioByPart(PackageItem item) {
        Iterator iterator = audioParts.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair audioPart = (KeyValuePair) iterator.next();
                if (audioPart.getValue() == item)
                    return (IAudio) audioPart.getKey();
            }
            return null;
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * A null or empty file name, or one equal to "media", keeps the default pattern "media{0}".
     * Audio and video share one file number counter, so their {0} values never collide.
     */
    final PackageItem createAudioPart(IAudio audio) {
        Audio laudio = (Audio) audio;
        String pattern = "media{0}";
        // Reuse the original file name (without extension) as the part name pattern
        if (!StringHelper.isNullOrEmpty(laudio.getSource().getFileName()) && !StringHelper.equalsCurrent(laudio.getSource().getFileName(), "media")) {
            // For example, "song.mp3" gives the pattern "song{0}" and "a.b.wav" gives "a.b{0}". A
            // name with no dot gets "{0}" appended to it whole, and ".mp3" gives just "{0}".
            int index = StringHelper.lastIndexOf3(laudio.getSource().getFileName(), '.');
            pattern = index == -1 ? StringHelper.concat(laudio.getSource().getFileName(), "{0}") : StringHelper.concat(StringHelper.substring(laudio.getSource().getFileName(), 0, index), "{0}");
        }
        PackageItem pi =
                getContext().createPart(StringHelper.concat("/ppt/media/", pattern, ".", laudio.getAudioExtension()),
                        new DocumentFormatBase.FormatProbe() {
                            public String getDelegateId() {
                                return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextAudioVideoFileNumber()";
                            }

                            @Override
                            public int detect() {
                                return nextAudioVideoFileNumber();
                            }
                        },
                        ContentTypeRegistry.getPart(laudio.getContentType())
                );
        // Unlike images and video, audio in modes 0 and 2 stores the binary data directly rather
        // than a blob handler.
        switch (this.getExportMode()) {
            case 0:
            case 2:
                pi.setData(audio.getBinaryData());
                break;
            case 1:
                pi.setDataOmitted(true);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
        audioParts.addItem(audio, pi);
        return pi;
    }

    final PackageItem getVideoPart(IVideo video) {
        if (!videoParts.containsKey(video))
            return createVideoPart(video);
        else
            return videoParts.get_Item(video);
    }

    /**
     * Video ignores the source file name and always uses the "media{0}" pattern. Its numbers come
     * from the counter shared with audio.
     */
    final PackageItem createVideoPart(IVideo video) {
        Video lvideo = (Video) video;
        PackageItem pi =
                getContext().createPart(StringHelper.concat("/ppt/media/media{0}.", lvideo.getVideoExtension()),
                        new DocumentFormatBase.FormatProbe() {
                            public String getDelegateId() {
                                return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextAudioVideoFileNumber()";
                            }

                            @Override
                            public int detect() {
                                return nextAudioVideoFileNumber();
                            }
                        },
                        ContentTypeRegistry.getPart(lvideo.getContentType())
                );
        // Modes 0 and 2 attach the video's blob handler. Mode 1 marks the data omitted, matching
        // the image and audio behaviour.
        switch (this.getExportMode()) {
            case 0:
            case 2:
                pi.setBlobHandler(lvideo.getVideoBlobHandler());
                break;
            case 1:
                pi.setDataOmitted(true);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
        videoParts.addItem(video, pi);
        return pi;
    }

    /**
     * Returns the live map, which callers fill while writing custom XML parts.
     */
    final Dictionary<ICustomXmlPart, Relationship> getCustomXmlParts() {
        return customXmlParts;
    }

    /**
     * Defaults to 0 and is read by the media create methods and by populateContext. Values other
     * than 0, 1 and 2 make those methods throw.
     */
    final int getExportMode() {
        return exportMode;
    }

    final void setExportMode(int value) {
        exportMode = value;
    }

    final boolean isInitialized() {
        return initialized;
    }

    final void setInitialized(boolean value) {
        initialized = value;
    }

    public final IPresentation getPresentation() {
        return presentation;
    }

    /**
     * Every next* method pre-increments its own independent counter, so the first call returns 1
     * and no two calls on one counter repeat a value.
     */
    public final int nextImageId() {
        return ++imageIdCounter;
    }

    public final int nextSlideId() {
        return ++slideIdCounter;
    }

    public final int nextCustomXmlId() {
        return ++customXmlCounter;
    }

    public final int nextThrowId() {
        return ++throwCounter;
    }

    public final int nextWhileId() {
        return ++whileCounter;
    }

    public final int nextComponentIndex() {
        return ++componentIndexCounter;
    }

    public final int nextDoubleId() {
        return ++doubleCounter;
    }

    public final int nextDefaultId() {
        return ++defaultCounter;
    }

    /**
     * importCounter starts at 0x40D instead of 0, so the first call returns 0x40E.
     */
    public final int nextImportId() {
        return ++importCounter;
    }

    public final int nextNativeId() {
        return ++nativeCounter;
    }

    /**
     * Reads the current value without advancing it. After setNativeId(5), getNativeId returns 5
     * and the next nextNativeId returns 6.
     */
    public final int getNativeId() {
        return nativeCounter;
    }

    public final void setNativeId(int value) {
        nativeCounter = value;
    }

    /*
     * The numbers of the part names of each kind, counted from 1 in the order the parts are
     * created during one save.
     */

    final int getNextSlideFileNumber() {
        return ++slideFileCounter;
    }

    final int getNextMasterSlideFileNumber() {
        return ++masterSlideFileCounter;
    }

    final int getNextLayoutFileNumber() {
        return ++layoutFileCounter;
    }

    final int getNextNotesFileNumber() {
        return ++notesFileCounter;
    }

    final int getNextCommentFileNumber() {
        return ++commentFileCounter;
    }

    final int getNextThemeFileNumber() {
        return ++themeFileCounter;
    }

    final int getNextThemeOverrideFileNumber() {
        return ++themeOverrideFileCounter;
    }

    final int getNextCustomXmlFileNumber() {
        return ++customXmlFileCounter;
    }

    final int getNextCustomXmlPropsFileNumber() {
        return ++customXmlPropsFileCounter;
    }

    final int getNextDigitalSignatureFileNumber() {
        return ++digitalSignatureFileCounter;
    }

    final int getNextTagFileNumber() {
        return ++tagFileCounter;
    }

    /**
     * Shared by createImagePart and createBinaryPart through their format probes.
     */
    public final int nextImageFileNumber() {
        return ++imageFileCounter;
    }

    /**
     * Numbers the legacy diagram text parts; each call gives the next number, starting at 1.
     */
    public final int getLegacyDiagramTextIndex() {
        return ++legacyDiagramTextCounter;
    }

    /**
     * Shared by createAudioPart and createVideoPart, so audio and video files form one numbering
     * sequence.
     */
    public final int nextAudioVideoFileNumber() {
        return ++audioVideoFileCounter;
    }

    public final int nextStaticId() {
        return ++staticCounter;
    }

    public final int nextBooleanId() {
        return ++booleanCounter;
    }

    /**
     * Returns the last value handed out by nextStaticId, or 0 before the first call, without
     * advancing the counter.
     */
    public final int getStaticId() {
        return staticCounter;
    }

    public final int nextSwitchId() {
        return ++switchCounter;
    }

    public final int nextThrowsId() {
        return ++throwsCounter;
    }

    public final int nextThisId() {
        return ++thisCounter;
    }

    public final int nextVoidId() {
        return ++voidCounter;
    }

    public final int nextBreakId() {
        return ++breakCounter;
    }

    public final int nextCatchId() {
        return ++catchCounter;
    }

    public final int nextClassId() {
        return ++classCounter;
    }

    public final int nextConstId() {
        return ++constCounter;
    }

    public final int nextFinalId() {
        return ++finalCounter;
    }

    public final int nextExtendsId() {
        return ++extendsCounter;
    }

    public final int nextFinallyId() {
        return ++finallyCounter;
    }

    public final int nextPackageId() {
        return ++packageCounter;
    }

    public final InterruptionToken getInterruptionToken() {
        return interruptionToken;
    }

    /**
     * The warning is built and sent only when options were supplied and they carry a callback.
     * Otherwise it is dropped silently.
     */
    final void sendWarning2(String message, int code) {
        if ((pptxOptions != null) && (pptxOptions.getWarningCallback() != null)) {
            (new WarningInfo(message, code)).sendWarning(pptxOptions.getWarningCallback());
        }
    }

    /**
     * Set to false in the constructor and changed only through setInitialized.
     */
    private boolean initialized;
    private final Dictionary<ITheme, PackageItem> themeParts;
    private final Dictionary<IBaseSlide, String> slideNames;
    private final Dictionary<IBaseSlide, PackageItem> slideParts;
    /**
     * Keyed by each image's lock Guid rather than by the image object, so separate image objects
     * with equal locks share one part.
     */
    private final Dictionary<Guid, PackageItem> imageParts;
    private final Dictionary<IAudio, PackageItem> audioParts;
    private final Dictionary<IVideo, PackageItem> videoParts;
    private final Dictionary<ICustomXmlPart, Relationship> customXmlParts;
    private final IPresentation presentation;
    private final InterruptionToken interruptionToken;
    /**
     * May be null, and sendWarning2 checks for that before use.
     */
    private IPptxOptions pptxOptions;

    private int exportMode = 0;
    private int thisCounter;
    private int voidCounter;
    private int breakCounter;
    private int catchCounter;
    private int classCounter;
    private int constCounter;
    private int finalCounter;
    private int imageIdCounter;
    private int componentIndexCounter;
    private int slideIdCounter;
    private int customXmlCounter;
    private int throwCounter;
    private int whileCounter;
    private int doubleCounter;
    /**
     * The only counter with a nonzero start, which affects nextImportId alone.
     */
    private int importCounter = 0x40D;
    private int nativeCounter;
    private int imageFileCounter;
    private int legacyDiagramTextCounter;
    private int slideFileCounter;
    private int masterSlideFileCounter;
    private int layoutFileCounter;
    private int notesFileCounter;
    private int commentFileCounter;
    private int themeFileCounter;
    private int themeOverrideFileCounter;
    private int customXmlFileCounter;
    private int customXmlPropsFileCounter;
    private int digitalSignatureFileCounter;
    private int tagFileCounter;
    private int audioVideoFileCounter;
    private int staticCounter;
    private int switchCounter;
    private int throwsCounter;
    private int booleanCounter;
    private int defaultCounter;
    private int extendsCounter;
    private int finallyCounter;
    private int packageCounter;
    /**
     * Holds 1-based slide numbers, either supplied by the caller or generated for every slide.
     */
    private final int[] slideIndices;
    private Dictionary<Guid, Guid> idMap;



    /**
     * Returns the same package object as getContext, seen through the OpcPackage2 type.
     */
    @Override
    public OpcPackage2 getPackage() {
        return getContext();
    }
}
