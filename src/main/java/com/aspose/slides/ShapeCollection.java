/*
 * Keeps the ordered list of shapes under one parent group and builds every kind of shape that goes
 * into it: autoshapes, connectors, pictures, charts, SmartArt, tables, OLE objects, audio, video,
 * zoom frames, groups and clones. Most public add and insert methods first build the shape with a
 * create helper that leaves it out of the list, then hand it to placeShape. placeShape rejects NaN
 * bounds, appends for position -1 or inserts otherwise, notifies the shape, sets its frame,
 * refreshes its line format and makes the parent group refit to its children. The package-level
 * append and create helpers that call ShapeSerializer.initShape add a shape with no frame and no
 * refit. Removal always ends in removeAt, which first strips the shape from the slide's animation
 * sequences.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.markup.ImageProcessor;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.opc.PackagePart;
import com.aspose.slides.ms.System.AsyncPredicate;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

import java.io.InputStream;
import java.util.Iterator;

/**
 * As a PresentationParent the collection reports parentGroup as its immediate parent, so lookups
 * from a shape up to the presentation pass through the owning group.
 */
public final class ShapeCollection implements IShapeCollection, PresentationParent
{
    /**
     * Backing list in collection order; every add, insert, reorder and removal in this class edits
     * it, and being package-private it can also be reached directly from the same package.
     */
    List<IShape> shapes;
    /**
     * Set once by the constructor and returned by getParentGroup, getOwnerGroup and
     * getParent_Immediate; the presentation lookups and the fitToChildren call after each
     * placement go through it.
     */
    private GroupShape parentGroup;
    /**
     * Lookup of shape type codes, used only through containsKey in createAutoShapeFromTemplate: a
     * type found here, such as 1, gets line style 1, fill style 0 and font scheme color 1, while a
     * type not listed, such as 5, takes the other branch.
     */
    private final static Dictionary<Integer, Integer> lineStyleShapeTypes = GeometryShape.toLookup(1, 2, 89, 90, 91, 92, 93, 94,
        95, 96, 97, 98, 99, 100, 101, 102, 103, 104);

    /**
     * The collection starts empty; shapes reach it only through the append, insert and clone paths
     * below.
     */
    ShapeCollection(GroupShape parentImmediate)
    {
        this.parentGroup = parentImmediate;
        this.shapes = new List<IShape>();
    }

    @Override
    public final int size()
    {
        return shapes.size();
    }

    @Override
    public final IShape get_Item(int index)
    {
        return shapes.get_Item(index);
    }

    /**
     * Adds to the end of the list and nothing more; callers set the frame, call initShape or
     * notify the shape themselves.
     */
    final void appendShape(Shape shape)
    {
        shapes.addItem(shape);
    }

    /**
     * Insertion position is not checked here; range handling is the list's.
     */
    final void insertShape(int index, Shape shape)
    {
        shapes.insertItem(index, shape);
    }

    /**
     * The shape is appended before ShapeSerializer.initShape runs, so initialization sees it
     * already in the collection; no frame is set and the parent group is not refit.
     */
    final Shape createShape()
    {
        Shape shape = new Shape(this);
        appendShape(shape);
        ShapeSerializer.initShape(shape);
        return shape;
    }
    
    /**
     * Builds a chart without adding it to the list. With initWithSample the sample filler
     * populates it; without it, only types that ChartTypeCharacterizer reports as ChartEx get
     * style 0 and color style 0 loaded, and other charts get neither.
     */
    final Chart createChart(int type, boolean initWithSample) {
        final Chart chart = new Chart(this, type);
        if (initWithSample) {
            new ChartSampleDataFiller().fill(chart, type);
        } else if (ChartTypeCharacterizer.isChartExType(type)) {
            chart.getChartRenderer().loadStyles(0);
            chart.getChartRenderer().loadColorStyles(0);
        }
        // The name is set after either branch, so every chart from this helper is called
        // "ChartObject".
        chart.setName("ChartObject");
        return chart;
    }

    /**
     * Unlike createChart, no sample data and no styles are loaded and no name is set; the chart is
     * appended and initialized straight away.
     */
    final Chart addNewChart(int type)
    {
        final Chart chart = new Chart(this, type);
        appendShape(chart);
        ShapeSerializer.initShape(chart);
        return chart;
    }

    @Override
    public final IChart addChart(int type, float x, float y, float width, float height) {
        return this.addChart(type, x, y, width, height, true);
    }

    @Override
    public final IChart addChart(int type, float x, float y, float width, float height, boolean initWithSample)
    {
        // Position -1 makes placeShape append the chart at the end.
        final Chart chart = createChart(type, initWithSample);
        placeShape(-1, chart, x, y, width, height);
        return chart;
    }
    
    final Ink createInk() {
        final Ink ink = new Ink(this);
        appendShape(ink);
        ShapeSerializer.initShape(ink);
        return ink;
    }
    
    /**
     * Uses the one-argument SmartArt constructor, so unlike createSmartArtWithLayout no layout
     * type or presentation is passed in.
     */
    final SmartArt createEmptySmartArt() {
        final SmartArt smartArt = new SmartArt(this);
        appendShape(smartArt);
        ShapeSerializer.initShape(smartArt);
        return smartArt;
    }

    @Override
    public final ISmartArt addSmartArt(float x, float y, float width, float height, int layoutType) {
        final SmartArt smartArt = this.createSmartArtWithLayout(layoutType);
        this.placeShape(-1, smartArt, x, y, width, height);
        // The layout is built only after placeShape, when the SmartArt is in the list and has its
        // final frame.
        smartArt.buildLayout();
        return smartArt;
    }

    final SmartArt createSmartArtWithLayout(int layoutType) {
        // Layout type 134 is rejected with an ArgumentException whose message names the Custom
        // layout, before any shape exists.
        if (layoutType == 134) {
            throw new ArgumentException("Can't create SmartArt with Custom layout type", "layoutType");
        }

        // The presentation comes from the owner group and is cast to Presentation for the SmartArt
        // constructor.
        final SmartArt smartArt = new SmartArt(this, (Presentation) getOwnerGroup().getPresentation(), layoutType);
        smartArt.setName("New Diagram");
        return smartArt;
    }

    @Override
    public final IChart insertChart(int type, float x, float y, float width, float height, int index) {
        return insertChart(type, x, y, width, height, index, true);
    }

    @Override
    public final IChart insertChart(int type, float x, float y, float width, float height, int index, boolean initWithSample)
    {
        // Only negative indexes are rejected here; an index past the end is left to the list's
        // insertItem.
        if (index < 0) throw new ArgumentOutOfRangeException("index must be zero-based.");
        Chart chart = createChart(type, initWithSample);
        placeShape(index, chart, x, y, width, height);
        return chart;
    }

    /**
     * Resolves which OLE template key to use for the embedded file's extension, then builds the
     * frame. Example: extension "XLSX" becomes ext "xlsx" and proxyName ".xlsx"; if "xlsx" is
     * already a key it is used, else the first template whose part name equals ".xlsx" lends its
     * key, else a new entry is added under "xlsx".
     */
    final OleObjectFrame createEmbeddedOleFrame(float width, float height, IOleEmbeddedDataInfo embeddedData)
    {
        String ext = StringHelper.toLowerInvariant(embeddedData.getEmbeddedFileExtension());
        String proxyName = StringHelper.concat4(".", ext);

        // Stays equal to ext when the extension is already a registered key.
        String resultExt = ext;
        // checking this extension is registered
        if (!OleObjectDataFactory.getTemplates().containsKey(ext))
        {
            // An empty value after the loop means no template had a matching part name.
            String anotherTematicTemplate = StringHelper.EMPTY;

            // check entries in tematic lists
            Iterator iterator = OleObjectDataFactory.getTemplates().getKeys().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    String templateKey = (String) iterator.next();
                    // Part names are compared ordinally against the dotted, lowercased extension;
                    // the first match wins because of the break.
                    if (StringHelper.equalsOrdinal(OleObjectDataFactory.getTemplates().get_Item(templateKey).getPartName(), proxyName))
                    {
                        anotherTematicTemplate = templateKey;
                        break;
                    }
                }
            }
            finally
            {
                // The iterator is disposed whether or not the loop exits early or throws.
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }

            if (!StringHelper.isNullOrEmpty(anotherTematicTemplate))
            {
                resultExt = anotherTematicTemplate;
            }
            else
            {
                resultExt = ext;

                // using default key
                OleObjectDataFactory.getTemplates().addItem(resultExt, new PartEntry(proxyName, new PackagePart(), "0", "package"));
            }
        }

        // The resolved key is passed on and ends up as the frame's ObjectProgId.
        OleObjectFrame frame = createOleFrame(width, height, resultExt);
        
        // The object data is keyed by the resolved, lowercased key, while the next lines store the
        // caller's file data and its extension in its original case.
        frame.setObjectData(OleObjectDataFactory.createObjectData(resultExt, embeddedData));
        frame.setEmbeddedFileData(embeddedData.getEmbeddedFileData());
        frame.setEmbeddedFileExtension(embeddedData.getEmbeddedFileExtension());
        frame.setEmbeddedDataInfo(embeddedData);

        return frame;
    }
    
    /**
     * The progID argument is handed to createOleFrame, which stores it as the ObjectProgId; the
     * link path is set afterwards and the frame is not added to the list.
     */
    final OleObjectFrame createOleLinkFrame(float width, float height, String progID, String sourceFileFullName)
    {
        OleObjectFrame frame = createOleFrame(width, height, progID);
        
        frame.setLinkPathLong(sourceFileFullName);
        return frame;
    }
    
    /**
     * Builds an OLE frame that is not yet in the list and gives it a substitute picture. Images
     * already in the presentation are searched for one whose pixel size equals the requested size
     * scaled to 96 DPI; a match is reused, so frames of the same size share one image, and
     * otherwise a blank image is made from the default image, added and registered.
     */
    final OleObjectFrame createOleFrame(float width, float height, String substituteImageExtenstion)
    {
        OleObjectFrame frame = new OleObjectFrame(this);
        frame.setName("OleObject");
        frame.getGraphicalObjectLock().setAspectRatioLocked(true);
        frame.setObjectProgId(substituteImageExtenstion);

        final ImageCollection imageColection = ((Presentation)getParentGroup().getPresentation()).getImages();
        // Kept in a final one-element array so the anonymous predicate below can capture it.
        final SizeF[] sizes = { toScaledRect(width, height) };
        PPImage image = (PPImage)imageColection.getImageList().find(new AsyncPredicate() {
            public boolean matches(PPImage obj)
            {
                // Both sides are compared as integers after TypeCasts.toInt32 converts the scaled
                // float size, so a width of 100.4 and one of 100.0 can match the same image.
                return obj.getWidth() == TypeCasts.toInt32(Float.valueOf(sizes[0].getWidth()), 13)
                        && obj.getHeight() == TypeCasts.toInt32(Float.valueOf(sizes[0].getHeight()), 13);
            }

            @Override
            public boolean invoke(Object p1)
            {
                return matches((PPImage)p1);
            }
        });
        
        // No image of that size exists yet, so one is created and both added to the image list and
        // registered with the collection.
        if (image == null)
        {
            IPPImage defaultImage = imageColection.getDefaultImage();

            image = createBlankImage(width, height, defaultImage);
            imageColection.getImageList().addItem(image);
            imageColection.registerImage(image);
        }
        
        frame.getSubstitutePictureFormat().getPicture().setImage(image);
        return frame;
    }

    /**
     * Renders a PNG of the given size, scaled to 96 DPI, from the default image's stream and wraps
     * the bytes in a new PPImage. The memory stream is disposed in the inner finally and the
     * ArcPath in the outer one, so both are released even when save throws.
     */
    private static PPImage createBlankImage(final float width, final float height, final IPPImage defaultImage) 
    {
        // The same 96 DPI scaling as toScaledRect, so the created image has the pixel size that
        // the lookup in createOleFrame compares against.
        SizeF size = ImageProcessor.scaleToDpi(96, new SizeF(width, height)).copy();

        ArcPath tempImage = new ArcPath(((PPImage)defaultImage).getStream(),
                TypeCasts.toInt32(Float.valueOf(size.getWidth()), 13),
                TypeCasts.toInt32(Float.valueOf(size.getHeight()), 13));

        try
        {
            MemoryStream sm = new MemoryStream();
            try
            {
                tempImage.save(sm, ImageFormat.png());
                return new PPImage(sm.toArray());
            }
            finally
            {
                if (sm != null)
                {
                    sm.dispose();
                }

            }
        }
        finally
        {
            if (tempImage != null)
            {
                tempImage.dispose();
            }
        }        
    }

    /**
     * Shared by the image lookup so that lookup and creation agree on pixel size.
     */
    private static SizeF toScaledRect(float width, float height)
    {
        return ImageProcessor.scaleToDpi(96, new SizeF(width, height));
    }

    
    /**
     * Appended and initialized without a name, progId or substitute picture, unlike
     * createOleFrame.
     */
    final OleObjectFrame createBlankOleFrame()
    {
        OleObjectFrame frame = new OleObjectFrame(this);
        frame.getGraphicalObjectLock().setAspectRatioLocked(true);
        
        appendShape(frame);
        ShapeSerializer.initShape(frame);

        return frame;
    }
    
    /**
     * Appended and initialized with no target slide or frame set.
     */
    final ZoomFrame createZoomFrame()
    {
        ZoomFrame frame = new ZoomFrame(this);
        frame.getGraphicalObjectLock().setAspectRatioLocked(true);
        
        appendShape(frame);
        ShapeSerializer.initShape(frame);

        return frame;
    }

    @Override
    public final IZoomFrame addZoomFrame(float x, float y, float width, float height, ISlide slide)
    {
    	// Delegates with -1; insertZoomFrame has no negative-index check, so -1 reaches placeShape
    	// and means append.
    	return insertZoomFrame(-1, x, y, width, height, slide);
    }

    @Override
    public final IZoomFrame addZoomFrame(float x, float y, float width, float height, ISlide slide, IPPImage image)
    {
        return insertZoomFrame(-1, x, y, width, height, slide, image);
    }
    
    /**
     * No negative-index check here, unlike the other insert methods: -1 appends and any other
     * value goes to insertShape.
     */
    @Override
    public final IZoomFrame insertZoomFrame(int index, float x, float y, float width, float height, ISlide slide)
    {
        // The slide's presentation is compared by reference with the owning group's presentation.
        if (slide.getPresentation() != this.parentGroup.getPresentation())
        {
            throw new ArgumentException("Referenced slide does not belong to the current presentation.");
        }
        ZoomFrame zoomFrame = new ZoomFrame(this);
        zoomFrame.getGraphicalObjectLock().setAspectRatioLocked(true);
        // Goes through setTargetSlide, whereas the image overload sets the internal target, slide
        // id and slide key one by one.
        zoomFrame.setTargetSlide(slide);
    	placeShape(index, zoomFrame, x, y, width, height);
        return zoomFrame;
    }

    @Override
    public final IZoomFrame insertZoomFrame(int index, float x, float y, float width, float height, ISlide slide, IPPImage image)
    {
        if (slide.getPresentation() != this.parentGroup.getPresentation())
        {
            throw new ArgumentException("Referenced slide does not belong to the current presentation.");
        }
        ZoomFrame zoomFrame = new ZoomFrame(this);
        zoomFrame.getGraphicalObjectLock().setAspectRatioLocked(true);
        // The slide is cast to Slide to read its id and key, so a slide of another ISlide
        // implementation fails here.
        zoomFrame.setTargetSlideInternal(slide);
        zoomFrame.setTargetSlideId(((Slide)slide).getSlideId());
        zoomFrame.setTargetSlideKey(((Slide)slide).getSlideKey());
        zoomFrame.setImage(image);
    	placeShape(index, zoomFrame, x, y, width, height);
        return zoomFrame;
    }

    @Override
    public final IOleObjectFrame addOleObjectFrame(float x, float y, float width, float height, IOleEmbeddedDataInfo dataInfo)
    {
        // The substitute picture is sized from width and height before placeShape sets the frame
        // to the same bounds.
        OleObjectFrame frame = createEmbeddedOleFrame(width, height, dataInfo);
    	placeShape(-1, frame, x, y, width, height);
        return frame;
    }

    @Override
    public final IOleObjectFrame addOleObjectFrame(float x, float y, float width, float height, String className, String path)
    {
        // className becomes the frame's ObjectProgId and path its link path.
        OleObjectFrame frame = createOleLinkFrame(width, height, className, path);
    	placeShape(-1, frame, x, y, width, height);
        return frame;
    }

    @Override
    public final IOleObjectFrame insertOleObjectFrame(int index, float x, float y, float width, float height, IOleEmbeddedDataInfo dataInfo)
    {
        if (index < 0) throw new ArgumentOutOfRangeException("index must be zero-based.");
        OleObjectFrame frame = createEmbeddedOleFrame(width, height, dataInfo);
    	placeShape(index, frame, x, y, width, height);
        return frame;
    }

    @Override
    public final IOleObjectFrame insertOleObjectFrame(int index, float x, float y, float width, float height, String className, String path)
    {
        if (index < 0) throw new ArgumentOutOfRangeException("index must be zero-based.");
        OleObjectFrame frame = createOleLinkFrame(width, height, className, path);
    	placeShape(index, frame, x, y, width, height);
        return frame;
    }
    
    /**
     * Builds a linked video frame that is not yet in the list: shape type 5, picture fill mode 1,
     * a media click hyperlink and the file name as link path.
     */
    final VideoFrame createVideoFrameFromFile(String fname)
    {
        VideoFrame frame = new VideoFrame(this);
        frame.setShapeType(5);
        frame.getPictureFormat().setPictureFillMode(1);
        frame.setName("New picture");
        
        frame.setHyperlinkClick(Hyperlink.getMedia());
        frame.setLinkPathLong(fname);

        return frame;
    }
    
    /**
     * Same settings as createVideoFrameFromFile but without a name or link, and appended and
     * initialized right away.
     */
    final VideoFrame createEmptyVideoFrame()
    {
        VideoFrame frame = new VideoFrame(this);
        frame.setShapeType(5);
        frame.getPictureFormat().setPictureFillMode(1);
        frame.setHyperlinkClick(Hyperlink.getMedia());
        
        appendShape(frame);
        ShapeSerializer.initShape(frame);

        return frame;
    }

    @Override
    public final IVideoFrame addVideoFrame(float x, float y, float width, float height, String fname)
    {
        VideoFrame videoFrame = createVideoFrameFromFile(fname);        
    	placeShape(-1, videoFrame, x, y, width, height);
    	return videoFrame;
    }
    
    /**
     * Same settings as the file variant, but holds the embedded video instead of a link path.
     */
    final VideoFrame createVideoFrameFromVideo(IVideo video)
    {
        VideoFrame frame = new VideoFrame(this);
        frame.setShapeType(5);
        frame.getPictureFormat().setPictureFillMode(1);
        frame.setName("New video");
        
        frame.setHyperlinkClick(Hyperlink.getMedia());
        frame.setEmbeddedVideo(video);

        return frame;
    }

    /**
     * The appended counterpart of createVideoFrameFromVideo, with no name.
     */
    final VideoFrame appendVideoFrame(IVideo video)
    {
        VideoFrame frame = new VideoFrame(this);
        frame.setShapeType(5);
        frame.getPictureFormat().setPictureFillMode(1);
        frame.setHyperlinkClick(Hyperlink.getMedia());
        frame.setEmbeddedVideo(video);
        
        appendShape(frame);
        ShapeSerializer.initShape(frame);

        return frame;
    }

    @Override
    public final IVideoFrame addVideoFrame(float x, float y, float width, float height, IVideo video)
    {
        VideoFrame videoFrame = createVideoFrameFromVideo(video);
    	placeShape(-1, videoFrame, x, y, width, height);
    	return videoFrame;
    }
    
    @Override
    public final IVideoFrame insertVideoFrame(int index, float x, float y, float width, float height, String fname)
    {
        if (index < 0) throw new ArgumentOutOfRangeException("index must be zero-based.");
        VideoFrame videoFrame = createVideoFrameFromFile(fname);
    	placeShape(index, videoFrame, x, y, width, height);
    	return videoFrame;
    }

    /**
     * Checks shapeType against PictureFrame.allowedShapeTypes first and throws PptxEditException
     * with the type's enum name when it is missing. The integer frame at 0,0 is only initial;
     * placeShape later sets the frame to the caller's float bounds.
     */
    final PictureFrame createPictureFrame(int shapeType, IPPImage image, int width, int height)
    {
        if(!PictureFrame.allowedShapeTypes.containsKey(shapeType))
        {
            throw new PptxEditException(StringHelper.concat4("Incorrect ShapeType value for PictureFrame specified: ", EnumFormatter.formatEnum(ShapeType.class, shapeType)));
        }
        PictureFrame frame = new PictureFrame(this);
        frame.setShapeType(shapeType);
        frame.getPictureFormat().setPictureFillMode(1);
        frame.setName("New picture");
        frame.setFrame(new ShapeFrame(0, 0, width, height, (byte) 0, (byte) 0, 0));
        frame.getPictureFormat().getPicture().setImage(image);

        return frame;
    }
    
    /**
     * Builds an audio frame with source type 2 that is not yet in the list; rotation and aspect
     * ratio are locked and the default icon applied.
     */
    final AudioFrame createAudioCdFrame()
    {
        AudioFrame frame = new AudioFrame(this);
        frame.getAudioSettings().setSourceType(2);
        frame.setShapeType(5);
        frame.getPictureFormat().setPictureFillMode(1);
        frame.setName("New Audio");
        frame.getPictureFrameLock().setRotationLocked(true);
        frame.getPictureFrameLock().setAspectRatioLocked(true);
        frame.applyDefaultIcon();

        return frame;
    }
    
    /**
     * Same settings as createAudioCdFrame without a name, appended and initialized right away.
     */
    final AudioFrame createAppendedAudioFrame()
    {
        AudioFrame frame = new AudioFrame(this);
        frame.getAudioSettings().setSourceType(2);
        frame.setShapeType(5);
        frame.getPictureFormat().setPictureFillMode(1);
        frame.getPictureFrameLock().setRotationLocked(true);
        frame.getPictureFrameLock().setAspectRatioLocked(true);
        frame.applyDefaultIcon();
        
        
        appendShape(frame);
        ShapeSerializer.initShape(frame);
        
        return frame;
    }

    @Override
    public final IAudioFrame addAudioFrameCD(float x, float y, float width, float height)
    {
        AudioFrame audioFrame = createAudioCdFrame();
    	placeShape(-1, audioFrame, x, y, width, height);

    	return audioFrame;
    }
    
    @Override
    public final IAudioFrame insertAudioFrameCD(int index, float x, float y, float width, float height)
    {
        if (index < 0) throw new ArgumentOutOfRangeException("index must be zero-based.");
        AudioFrame audioFrame = createAudioCdFrame();
    	placeShape(index, audioFrame, x, y, width, height);

    	return audioFrame;
    }
    
    /**
     * Source type 0 together with the file name as link path; the frame is not added to the list.
     */
    final AudioFrame createLinkedAudioFrame(String fname)
    {
        AudioFrame frame = new AudioFrame(this);
        frame.getAudioSettings().setSourceType(0);
        frame.setShapeType(5);
        frame.getPictureFormat().setPictureFillMode(1);
        frame.setName("New Audio");
        frame.getPictureFrameLock().setRotationLocked(true);
        frame.getPictureFrameLock().setAspectRatioLocked(true);
        frame.applyDefaultIcon();

        frame.setLinkPathLong(fname);

        return frame;
    }
    
    /**
     * The appended counterpart of createLinkedAudioFrame, with no name.
     */
    final AudioFrame appendLinkedAudioFrame(String fname)
    {
        AudioFrame frame = new AudioFrame(this);
        frame.getAudioSettings().setSourceType(0);
        frame.setShapeType(5);
        frame.getPictureFormat().setPictureFillMode(1);
        frame.getPictureFrameLock().setRotationLocked(true);
        frame.getPictureFrameLock().setAspectRatioLocked(true);
        frame.applyDefaultIcon();

        frame.setLinkPathLong(fname);

        appendShape(frame);
        ShapeSerializer.initShape(frame);

        return frame;
    }
    
    @Override
    public final IAudioFrame addAudioFrameLinked(float x, float y, float width, float height, String fname)
    {
        AudioFrame audioFrame = createLinkedAudioFrame(fname);
    	placeShape(-1, audioFrame, x, y, width, height);

    	return audioFrame;
    }
    
    @Override
    public final IAudioFrame insertAudioFrameLinked(int index, float x, float y, float width, float height, String fname)
    {
        if (index < 0) throw new ArgumentOutOfRangeException("index must be zero-based.");
        AudioFrame audioFrame = createLinkedAudioFrame(fname);
    	placeShape(index, audioFrame, x, y, width, height);

    	return audioFrame;
    }
    
    /**
     * Source type 1 with the audio taken from the given stream; the frame is not added to the
     * list.
     */
    final AudioFrame createEmbeddedAudioFrame(com.aspose.slides.internal.io2.ByteStream audio_stream)
    {
        AudioFrame frame = new AudioFrame(this);
        frame.getAudioSettings().setSourceType(1);
        frame.setShapeType(5);
        frame.getPictureFormat().setPictureFillMode(1);
        frame.setName("New Audio");
        frame.getPictureFrameLock().setRotationLocked(true);
        frame.getPictureFrameLock().setAspectRatioLocked(true);
        frame.applyDefaultIcon();
        
        frame.setAudioStream(audio_stream);
        return frame;
    }
    
    @Override
    public final IAudioFrame addAudioFrameEmbedded(float x, float y, float width, float height, InputStream audio_stream)
    {
    	// Wraps the Java stream with ByteStream.fromJava and passes it to the package-level path
    	// that takes a ByteStream directly.
    	return addEmbeddedAudio(x, y, width, height, com.aspose.slides.internal.io2.ByteStream.fromJava(audio_stream));
    }

    /**
     * Package-level entry that takes an already wrapped ByteStream and appends through placeShape.
     */
    IAudioFrame addEmbeddedAudio(float x, float y, float width, float height, com.aspose.slides.internal.io2.ByteStream audio_stream)
    {
        AudioFrame audioFrame = createEmbeddedAudioFrame(audio_stream);
        placeShape(-1, audioFrame, x, y, width, height);
        return audioFrame;
    }
    
    @Override
    public final IAudioFrame insertAudioFrameEmbedded(int index, float x, float y, float width, float height, InputStream audio_stream)
    {
        return insertEmbeddedAudio(index, x, y, width, height, com.aspose.slides.internal.io2.ByteStream.fromJava(audio_stream));
	}

    IAudioFrame insertEmbeddedAudio(int index, float x, float y, float width, float height, com.aspose.slides.internal.io2.ByteStream audio_stream)
    {
		// Negative indexes are rejected before the audio frame is built.
		if (index < 0) throw new ArgumentOutOfRangeException("index must be zero-based.");
		AudioFrame audioFrame = createEmbeddedAudioFrame(audio_stream);
		placeShape(index, audioFrame, x, y, width, height);
		return audioFrame;
	}
    
    /**
     * Same source type 1 as the stream variant, but holds an IAudio object instead of a stream.
     */
    final AudioFrame createAudioFrameFromAudio(IAudio audio)
    {
        AudioFrame frame = new AudioFrame(this);
        frame.getAudioSettings().setSourceType(1);
        frame.setShapeType(5);
        frame.getPictureFormat().setPictureFillMode(1);
        frame.setName("New Audio");
        frame.getPictureFrameLock().setRotationLocked(true);
        frame.getPictureFrameLock().setAspectRatioLocked(true);
        frame.applyDefaultIcon();
        
        frame.setEmbeddedAudio(audio);

        return frame;
    }

    /**
     * The appended counterpart of createAudioFrameFromAudio, with no name.
     */
    final AudioFrame appendAudioFrameFromAudio(IAudio audio)
    {
        AudioFrame frame = new AudioFrame(this);
        frame.getAudioSettings().setSourceType(1);
        frame.setShapeType(5);
        frame.getPictureFormat().setPictureFillMode(1);
        frame.getPictureFrameLock().setRotationLocked(true);
        frame.getPictureFrameLock().setAspectRatioLocked(true);
        frame.applyDefaultIcon();

        frame.setEmbeddedAudio(audio);
        
        appendShape(frame);
        ShapeSerializer.initShape(frame);

        return frame;
    }

    @Override
    public final IAudioFrame addAudioFrameEmbedded(float x, float y, float width, float height, IAudio audio)
    {
        AudioFrame audioFrame = createAudioFrameFromAudio(audio);
        placeShape(-1, audioFrame, x, y, width, height);
        return audioFrame;
    }
    
    @Override
    public final IAudioFrame insertAudioFrameEmbedded(int index, float x, float y, float width, float height, IAudio audio)
    {
        if (index < 0) throw new ArgumentOutOfRangeException("index must be zero-based.");
        AudioFrame audioFrame = createAudioFrameFromAudio(audio);
    	placeShape(index, audioFrame, x, y, width, height);

    	return audioFrame;
    }
    
    /**
     * Appended and initialized with no other setup.
     */
    final LegacyDiagram createLegacyDiagram()
    {
        LegacyDiagram frame =  new LegacyDiagram(this);
        appendShape(frame);
        ShapeSerializer.initShape(frame);
        return frame;
    }

    @Override
    public final int indexOf(IShape shape) 
    {
        // Returns a negative value when the shape is absent, which remove relies on.
        return shapes.indexOf(shape);
    }

    @Override
    public final IShape[] toArray() 
    {
        // Returns a new array holding the shapes in list order.
        return shapes.toArray(new IShape[0]);
    }
    
    @Override
    public final IShape[] toArray(int startIndex, int count)
    {
        // Accepts a range only when startIndex >= 0, count >= 0 and startIndex + count <= size;
        // with 5 shapes, startIndex 3 and count 2 pass, while count 3 throws.
        if (startIndex < 0) throw new ArgumentOutOfRangeException("startIndex");
        if (count < 0 || startIndex + count > this.size()) throw new ArgumentOutOfRangeException("count");

        // Each element is cast to Shape, so the array returned as IShape[] has Shape as its
        // runtime element type.
        Shape[] result = new Shape[count];

        for (int i = 0; i < count; i++)
        {
            result[i] = (Shape) shapes.get_Item(i + startIndex);
        }

        return result;
    }
    
    @Override
    public final void reorder(int index, IShape shape)
    {
        // Target index must lie in [0, size - 1], checked before the shape is inspected.
        if (index < 0 || index >= size())
        {
            throw new PptxEditException("Index must lay within [0..Count-1] range.");
        }

        // The cast to Shape is done before the ownership check, so an IShape that is not a Shape
        // fails with ClassCastException.
        if (((Shape)shape).getParentCollection() != this)
        {
            throw new PptxEditException("Trying to move a shape from other collection.");
        }
        
        int currIndex = shapes.indexOf(shape);
        // A shape whose parent is still this collection but which is no longer in the list is
        // rejected.
        if (currIndex < 0)
        {
            throw new PptxEditException("Trying to move removed shapes.");
        }
        
        if (index == currIndex)
        {
            return;
        }

        // Shifts the items between the old and new position by one toward the old slot, then
        // writes the shape at index. Example: [A,B,C,D], moving D to 1 copies C to 3 and B to 2,
        // then puts D at 1, giving [A,D,B,C]; moving A to 2 gives [B,C,A,D].
        synchronized (shapes.getSyncRoot())
        {
            if (index < currIndex)
            {
                for (int i = currIndex; i > index; i--)
                {
                    shapes.set_Item(i, shapes.get_Item(i - 1));
                }
            }
            else
            {
                for (int i = currIndex; i < index; i++)
                {
                    shapes.set_Item(i, shapes.get_Item(i + 1));
                }
            }

            shapes.set_Item(index, shape);
        }
    }
    
    /**
     * Moves the given shapes so they sit at index..index+n-1 in argument order, while all other
     * shapes keep their relative order. Index must lie in [0, size - n]; with 5 shapes and n = 2
     * that is 0 to 3.
     */
    @Override
    public final void reorder(int index, IShape... shapes)
    {
        // The parameter named shapes hides the field, so the list is reached as this.shapes from
        // here on.
        IShape[] slides = shapes;
        if (index < 0 || index > size() - slides.length)
        {
            throw new PptxEditException("Index must lay within [0..Count - slides.Length] range.");
        }

        // With no shapes the range check allows index up to size, and the call does nothing.
        if (slides.length == 0)
        {
            return;
        }

        // Used as a set: it catches foreign shapes first and then a shape listed twice, whose
        // argument position goes into the message.
        Dictionary<IShape, IShape> slidesMap = new Dictionary<>(slides.length);

        for (int i = 0; i < slides.length; i++)
        {
            if (((Shape)slides[i]).getParentCollection() != this)
            {
                throw new PptxEditException("Trying to move a shape from other presentation.");
            }
            if (slidesMap.containsKey(slides[i]))
            {
                throw new PptxEditException(StringHelper.concat4("Trying to move the same shape twice. Shape index: ", Int32Helper.toString(i)));
            }

            slidesMap.set_Item(slides[i], slides[i]);
        }

        int slidescnt = this.shapes.size();
        int slidesFnd = 0;
        int[] movingSlideIndices = new int[slides.length];
        // Records the list positions of the moving shapes in ascending list order, not argument
        // order.
        for (int i = 0; i < slidescnt; i++)
        {
            if (slidesMap.containsKey(this.shapes.get_Item(i)))
            {
                movingSlideIndices[slidesFnd++] = i;
            }
        }

        // check for removed slide (shape)
        if (slidesFnd < slides.length)
        {
            throw new PptxEditException("Trying to move removed slide.");
        }

        // Example: [A,B,C,D,E] with reorder(0, D, B) gives positions [1,3]. The left pass stops at
        // once because index is 0; the right pass copies C to 3 and then A to 2, giving
        // [A,B,A,C,E]; finally D and B are written at 0 and 1, giving [D,B,A,C,E].
        synchronized (this.shapes.getSyncRoot())
        {
            int leftLimit;
            int rightLimit;
            int steps;

            // move left side
            for (int i = 0; i < movingSlideIndices.length; ++i)
            {
                // Left pass: the unmoved shapes between the i-th and next moving position shift
                // left by i + 1 places, but only into slots before index; once a block reaches
                // index - 1 the pass stops.
                leftLimit = movingSlideIndices[i] - i;
                rightLimit = (i + 1 < movingSlideIndices.length ? movingSlideIndices[i + 1] : slidescnt) - i - 2;
                if (rightLimit >= index) rightLimit = index - 1;

                for (int j = leftLimit; j <= rightLimit; ++j)
                {
                    this.shapes.set_Item(j, this.shapes.get_Item(j + i + 1));
                }

                // stop flag, if move to left is complete
                if (rightLimit == index - 1) break;
            }

            // move right side
            int rightSideOffset = index + slides.length - 1;
            steps = 0;
            for (int i = movingSlideIndices.length - 1; steps < movingSlideIndices.length; ++steps, --i)
            {
                // Right pass: walking from the last moving position backwards, the unmoved shapes
                // before it shift right by steps + 1 places, limited to slots after
                // rightSideOffset, the last slot of the target block.
                leftLimit = movingSlideIndices[i] + steps;
                rightLimit = (i > 0 ? movingSlideIndices[i - 1] : -1) + steps + 2;

                if (rightLimit <= rightSideOffset) rightLimit = rightSideOffset + 1;

                for (int j = leftLimit; j >= rightLimit; --j)
                {
                    this.shapes.set_Item(j, this.shapes.get_Item(j - steps - 1));
                }

                // stop flag, if move is complete
                if (rightLimit == rightSideOffset + 1) break;
            }

            // set inserted slides
            for (int i = 0; i < slides.length; ++i)
            {
                // After both passes the block index..index+n-1 holds stale copies and is
                // overwritten with the shapes in argument order.
                this.shapes.set_Item(index + i, slides[i]);
            }
        }
    }
    
    /**
     * Appended but not passed to ShapeSerializer.initShape; it gets an empty text frame and locked
     * grouping.
     */
    final AutoShape createDefaultAutoShape()
    {
        AutoShape autoShape = new AutoShape(this);

        autoShape.setName("New shape");
        autoShape.getAutoShapeLock().setGroupingLocked(true);
        autoShape.addTextFrame("");
        
        appendShape(autoShape);
        return autoShape;
    }

    /**
     * Builds an autoshape that is not yet in the list. Without the template it gets only its shape
     * type: no name, style, text frame or frame. With the template it gets a shape style whose
     * line, fill and effect colors are scheme color 4, effect style 0 and font collection 1, plus
     * an empty text frame and a 100 by 100 raw frame; placeShape later calls setFrame with the
     * caller's bounds.
     */
    final AutoShape createAutoShapeFromTemplate(int shapeType, boolean createFromTemplate)
    {
        AutoShape autoShape = new AutoShape(this);
        
        if(createFromTemplate)
        {
            autoShape.setName("New shape");
            autoShape.createShapeStyle();

            autoShape.getShapeStyle().getLineColor().setSchemeColor(4);

            autoShape.getShapeStyle().getFillColor().setSchemeColor(4);
            autoShape.getShapeStyle().getEffectColor().setSchemeColor(4);
            autoShape.getShapeStyle().setEffectStyleIndex(0);
            autoShape.getShapeStyle().setFontCollectionIndex((byte) 1);

            // Types in lineStyleShapeTypes get line style 1 and fill style 0; all others get a
            // transform on the line color, line style 2, fill style 1 and font scheme color 14.
            if (lineStyleShapeTypes.containsKey(shapeType))
            {
                autoShape.getShapeStyle().setLineStyleIndex(1);
                autoShape.getShapeStyle().setFillStyleIndex((short) 0);
                autoShape.getShapeStyle().getFontColor().setSchemeColor(1);
            }
            else
            {
                autoShape.getShapeStyle().getLineColor().getColorTransform().add(1, 0.5f);
                autoShape.getShapeStyle().setLineStyleIndex(2);
                autoShape.getShapeStyle().setFillStyleIndex((short) 1);
                autoShape.getShapeStyle().getFontColor().setSchemeColor(14);
            }

            autoShape.addTextFrame("");
            autoShape.getTextFrame().frameFormat.setRtlCol((byte) 0);
            autoShape.getTextFrame().getTextFrameFormat().setAnchoringType((byte) 1);

            autoShape.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().setAlignment(1);
            autoShape.setRawFrame(new ShapeFrame(0, 0, 100, 100, (byte) 0, (byte) 0, 0));
        }
        // The shape type is set last in both cases, after any template settings.
        autoShape.setShapeType(shapeType);

        return autoShape;
    }
    
    /**
     * The shape type is checked against Connector.connectorShapeTypes even when no template is
     * used. The template always applies line style 1, fill style 0 and font scheme color 1,
     * without the lineStyleShapeTypes lookup and without a text frame.
     */
    final Connector createConnectorFromTemplate(int shapeType, boolean createFromTemplate)
    {
        if(!Connector.connectorShapeTypes.containsKey(shapeType))
        {
            throw new PptxEditException(StringHelper.concat4("Incorrect ShapeType value for Connector specified: ", EnumFormatter.formatEnum(ShapeType.class, shapeType)));
        }
        
        Connector connector = new Connector(this);
        if (createFromTemplate)
        {
            connector.setName("New connector");
            connector.createShapeStyle();

            connector.getShapeStyle().getLineColor().setSchemeColor(4);

            connector.getShapeStyle().getFillColor().setSchemeColor(4);
            connector.getShapeStyle().getEffectColor().setSchemeColor(4);
            connector.getShapeStyle().setEffectStyleIndex(0);
            connector.getShapeStyle().setFontCollectionIndex((byte) 1);

            connector.getShapeStyle().setLineStyleIndex(1);
            connector.getShapeStyle().setFillStyleIndex((short) 0);
            connector.getShapeStyle().getFontColor().setSchemeColor(1);
            connector.setRawFrame(new ShapeFrame(0, 0, 100, 100, (byte) 0, (byte) 0, 0));
        }
        connector.setShapeType(shapeType);

        return connector;
    }

    /**
     * Adds a name, first-row and horizontal-banding flags on top of buildTable; width and height
     * are one-element output arrays that buildTable fills with the summed sizes.
     */
    final Table createTable(final double[] columnWidths, final double[] rowHeights, final double[] width, final double[] height)
    {
        Table table = buildTable(columnWidths, rowHeights, width, height);
        table.setName("New Table");
        table.setFirstRow(true);
        table.setHorizontalBanding(true);

		return table;
    }

	/**
	 * Validates the size arrays, sums them into the output arrays and builds a table that is not
	 * yet in the list.
	 */
	private Table buildTable(final double[] columnWidths, final double[] rowHeights, final double[] tableWidth, final double[] tableHeight) {
		if (columnWidths == null) throw new ArgumentNullException("columnWidths");
        if (rowHeights == null) throw new ArgumentNullException("rowHeights");
        if (columnWidths.length == 0 || rowHeights.length == 0)
        {
            throw new PptxEditException("Table must contain at least one row and one column.");
        }
        
        // Both output arrays must have at least one element; they are reset to zero before
        // summing.
        tableWidth[0] = tableHeight[0] = 0.0;
        for (int i = 0; i < columnWidths.length; i++)
        {
            // Non-positive widths and heights count as 2 in the sums: columns {100, 0, 50} give
            // 152, and rows {-1} give 2.
            if (columnWidths[i] > 0) tableWidth[0] += columnWidths[i];
            else tableWidth[0] += 2;
        }
        for (int i = 0; i < rowHeights.length; i++)
        {
            if (rowHeights[i] > 0) tableHeight[0] += rowHeights[i];
            else tableHeight[0] += 2;
        }
        
        Table table = new Table(this);
        
        table.getGraphicalObjectLock().setGroupingLocked(true);

        ColumnCollection cols = (ColumnCollection)table.getColumns();
        RowCollection rows = (RowCollection)table.getRows();

        // The table starts as a 2 by 2 grid of 480 by 29.2; setGridSizes then applies the caller's
        // column widths and row heights.
        cols.addColumn(480.0);
        cols.addColumn(480.0);

        rows.addRow(29.2);
        rows.addRow(29.2);

        table.getCellAt(0, 0).getTextFrame().setText("");
        table.setGridSizes(columnWidths, rowHeights);
        
        // The presentation's default table style id is applied only when it differs from
        // Guid.EMPTY; otherwise setTableStyle is not called.
        Guid tableStyleGuid = ((Presentation)getOwnerGroup().getPresentation()).getPresentationData().getTableStyles().getDefaultStyle();
        
        if (Guid.notEquals(tableStyleGuid, Guid.EMPTY))
        {
            table.setTableStyle(((Presentation)getOwnerGroup().getPresentation()).getPresentationData().getTableStyles().findStyle(tableStyleGuid.copy()));
        }
		return table;
	}

    final AutoShape appendAutoShape()
    {
        AutoShape autoShape = new AutoShape(this);
        appendShape(autoShape);
        ShapeSerializer.initShape(autoShape);

        return autoShape;
    }

    @Override
    public final IAutoShape addAutoShape(int shapeType, float x, float y, float width, float height)
    {
    	// Defaults createFromTemplate to true, so the template style and text frame are applied.
    	return addAutoShape(shapeType, x, y, width, height, true);
    }

    @Override
    public final IAutoShape addAutoShape(int shapeType, float x, float y, float width, float height, boolean createFromTemplate)
    {
        AutoShape autoShape = createAutoShapeFromTemplate(shapeType, createFromTemplate);
        placeShape(-1, autoShape, x, y, width, height);
        return autoShape;
    }

    @Override
    public final IAutoShape addMathShape(float x, float y, float width, float height) {
        // The math shape is built with shape type 5 and then placed like any other shape.
        final AutoShape mathAutoshape = this.createMathShape(5);
        placeShape(-1, mathAutoshape, x, y, width, height);

        return mathAutoshape;
    }    
    
    /**
     * Shared final step for most add and insert methods. All four NaN checks run before the list
     * is touched, so a rejected call leaves the collection unchanged. The shape is notified before
     * its frame is set, then its line format is refreshed, and the parent group refits last so it
     * includes the new bounds.
     */
    private void placeShape(int pos, Shape shape, float x, float y, float width, float height)
    {
        if (FloatHelper.isNaN(x)) throw new ArgumentException("Value of x paramenter must be defined (not a float.NaN).");
        if (FloatHelper.isNaN(y)) throw new ArgumentException("Value of y paramenter must be defined (not a float.NaN).");
        if (FloatHelper.isNaN(width)) throw new ArgumentException("Value of width paramenter must be defined (not a float.NaN).");
        if (FloatHelper.isNaN(height)) throw new ArgumentException("Value of height paramenter must be defined (not a float.NaN).");

        // -1 is the append sentinel; any other value, including other negatives, goes to
        // insertShape.
        if (pos == -1)
        {
        	appendShape(shape);
        }
        else
        {
        	insertShape(pos, shape);
        }
    	
        shape.onAddedToCollection();
        shape.setFrame(new ShapeFrame(x, y, width, height, (byte) 0, (byte) 0, 0));
        shape.refreshLineFormat();
        parentGroup.fitToChildren();
    }

    @Override
    public final IAutoShape insertAutoShape(int index, int shapeType, float x, float y, float width, float height)
    {
    	return insertAutoShape(index, shapeType, x, y, width, height, true);
    }

    @Override
    public final IAutoShape insertAutoShape(int index, int shapeType, float x, float y, float width, float height, boolean createFromTemplate)
    {
        if (index < 0) throw new ArgumentOutOfRangeException("index must be zero-based.");
        AutoShape autoShape = createAutoShapeFromTemplate(shapeType, createFromTemplate);
        placeShape(index, autoShape, x, y, width, height);
        return autoShape;
    }

    /**
     * Appended with a fixed 100 by 100 frame at 0,0, without initShape and without refitting the
     * parent group.
     */
    final GroupShape appendGroupShape()
    {
        GroupShape groupShape = new GroupShape(this);
        appendShape(groupShape);

        groupShape.setFrame(new ShapeFrame(0, 0, 100, 100, (byte) 0, (byte) 0, 0));

        return groupShape;
    }

    @Override
    public final IGroupShape addGroupShape()
    {
        GroupShape groupShape = createGroupShape();
        // Groups always start at 0,0 with size 100 by 100 through placeShape.
        placeShape(-1, groupShape, 0, 0, 100, 100);

        return groupShape;
    }

    @Override
    public final IGroupShape addGroupShape(ISvgImage svgImage, float x, float y, float width, float height)
    {
        // The bounds go only to the SVG importer; the group itself is first added as an empty 100
        // by 100 group and then filled by the importer.
        FloatRectangle slideRect = new FloatRectangle(x, y, width, height);
        IGroupShape groupShape = addGroupShape();
        new SvgSlideImporter().importSvgImage(groupShape, svgImage, slideRect.copy());
        return groupShape;
    }

    @Override
    public final IGroupShape insertGroupShape(int index)
    {
    	if (index < 0) throw new ArgumentOutOfRangeException("index must be zero-based.");
        GroupShape groupShape = createGroupShape();
    	placeShape(index, groupShape, 0, 0, 100, 100);
        return groupShape;
    }

    /**
     * Returns a group that is not in the list; the caller places it.
     */
    final GroupShape createGroupShape()
    {
        return new GroupShape(this);
    }

    /**
     * Appended and initialized with no other setup.
     */
    final GraphicalObject createGraphicalObject()
    {
        GraphicalObject graphicalObject = new GraphicalObject(this);
        appendShape(graphicalObject);
        ShapeSerializer.initShape(graphicalObject);
        return graphicalObject;
    }

    final Connector appendConnector()
    {
        Connector connector = new Connector(this);
        appendShape(connector);
        ShapeSerializer.initShape(connector);
        return connector;
    }

    @Override
    public final IConnector addConnector(int shapeType, float x, float y, float width, float height)
    {
    	// Defaults createFromTemplate to true.
    	return addConnector(shapeType, x, y, width, height, true);
    }

    @Override
    public final IConnector addConnector(int shapeType, float x, float y, float width, float height, boolean createFromTemplate)
    {
        Connector connector = createConnectorFromTemplate(shapeType, createFromTemplate);
        placeShape(-1, connector, x, y, width, height);
        return connector;
    }

    @Override
    public final IConnector insertConnector(int index, int shapeType, float x, float y, float width, float height)
    {
    	return insertConnector(index, shapeType, x, y, width, height, true);
    }

    @Override
    public final IConnector insertConnector(int index, int shapeType, float x, float y, float width, float height, boolean createFromTemplate)
    {
        if (index < 0) throw new ArgumentOutOfRangeException("index must be zero-based.");
        Connector connector = createConnectorFromTemplate(shapeType, createFromTemplate);
    	placeShape(index, connector, x, y, width, height);
        return connector;
    }

    final PictureFrame appendPictureFrame()
    {
        PictureFrame pictureFrame = new PictureFrame(this);
        appendShape(pictureFrame);
        ShapeSerializer.initShape(pictureFrame);
        return pictureFrame;
    }

    @Override
    public final IPictureFrame addPictureFrame(int shapeType, float x, float y, float width, float height, IPPImage image)
    {
        // The initial picture frame gets width and height converted to integers, while placeShape
        // then sets the frame with the float values.
        PictureFrame pictureFrame = createPictureFrame(shapeType, image, TypeCasts.toInt32(width, 13), TypeCasts.toInt32(height, 13));
        placeShape(-1, pictureFrame, x, y, width, height);

        return pictureFrame;
    }

    @Override
    public final IPictureFrame insertPictureFrame(int index, int shapeType, float x, float y, float width, float height, IPPImage image)
    {
        if (index < 0) throw new ArgumentOutOfRangeException("index must be zero-based.");
        PictureFrame pictureFrame = createPictureFrame(shapeType, image, TypeCasts.toInt32(width, 13), TypeCasts.toInt32(height, 13));
        placeShape(index, pictureFrame, x, y, width, height);

        return pictureFrame;
    }

    /**
     * Appended and initialized without grid or frame.
     */
    final Table appendTable()
    {
        Table table = new Table(this);
        appendShape(table);
        ShapeSerializer.initShape(table);

        return table;
    }

    /**
     * Uses buildTable directly, so no name and no first-row or banding flags, unlike createTable.
     * The table is appended and initialized, and its frame is set at 0,0 to the summed sizes:
     * columns {100, 0} and rows {30} give 102 by 30.
     */
    final Table createSizedTable(double[] columnWidths, double[] rowHeights)
    {
		double tableWidthout = 0.0;
		double tableHeightout = 0.0;
		// One-element arrays act as output parameters; the 0.0 locals only give their first
		// values.
		double[] tableWidth = new double[] { tableWidthout };
		double[] tableHeight = new double[] { tableHeightout };
		Table table = buildTable(columnWidths, rowHeights, tableWidth, tableHeight);
		final double width = tableWidth[0];
		final double height = tableHeight[0];

		appendShape(table);
        ShapeSerializer.initShape(table);
        table.setFrame(new ShapeFrame(0, 0, width, height, (byte) 0, (byte) 0, 0));

        return table;
    }
    
    @Override
    public final ITable addTable(float x, float y, double[] columnWidths, double[] rowHeights)
    {
		double tableWidthout = 0.0;
		double tableHeightout = 0.0;
		double[] tableWidth = new double[] { tableWidthout };
		double[] tableHeight = new double[] { tableHeightout };
		Table table = createTable(columnWidths, rowHeights, tableWidth, tableHeight);
		// The summed sizes are narrowed from double to float for placeShape.
		final float width = (float) tableWidth[0];
		final float height = (float) tableHeight[0];
		placeShape(-1, table, x, y, width, height);
		return table;
    }

    @Override
    public final ITable insertTable(int index, float x, float y, double[] columnWidths, double[] rowHeights)
    {
        if (index < 0) throw new ArgumentOutOfRangeException("index must be zero-based.");
		double tableWidthout = 0.0;
		double tableHeightout = 0.0;
		double[] tableWidth = new double[] { tableWidthout };
		double[] tableHeight = new double[] { tableHeightout };
		Table table = createTable(columnWidths, rowHeights, tableWidth, tableHeight);
		final float width = (float) tableWidth[0];
		final float height = (float) tableHeight[0];
		placeShape(index, table, x, y, width, height);
        return table;
    }

    @Override
    public final void removeAt(int index)
    {
        // The shape is fetched first, so an invalid index fails before any animation is touched.
        Shape shape = (Shape)get_Item(index);

        // When the owner group has a slide with a timeline, the shape is taken out of every
        // interactive sequence and, if the main sequence has any entries, out of the main
        // sequence.
        if (getOwnerGroup().getSlide() != null && getOwnerGroup().getSlide().getTimeline() != null)
        {
            Iterator iterator = getOwnerGroup().getSlide().getTimeline().getInteractiveSequences().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    ((Sequence) iterator.next()).removeByShape(shape);
                }
            }
            finally
            {
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }

            if (getOwnerGroup().getSlide().getTimeline().getMainSequence().getCount() > 0)
            {
                getOwnerGroup().getSlide().getTimeline().getMainSequence().removeByShape(shape);
            }
        }

        // The shape is notified while it is still in the list; the list removal comes afterwards.
        shape.onRemovedFromCollection();
        shapes.removeAt(index);
    }

    @Override
    public final void remove(IShape shape)
    {
        int idx = shapes.indexOf(shape);
        // An absent shape is ignored rather than reported.
        if (idx >= 0) removeAt(idx);
    }

    @Override
    public final void clear()
    {
        // Removes from the last index down so the remaining indexes stay valid, and each removal
        // also cleans up animations through removeAt.
        for (int shapeID = size() - 1; shapeID >= 0; shapeID--)
        {
            removeAt(shapeID);
        }
    }

    @Override
    public final IGenericEnumerator<IShape> iterator()
    {
        return shapes.iterator();
    }

    @Override
    public final IGenericEnumerator<IShape> iteratorJava()
    {
        return shapes.iteratorJava();
    }

    @Override
    public final PresentationParent getParent_Immediate()
    {
        // getParent_Immediate, getParentGroup and getOwnerGroup all return the same parentGroup
        // field under different types.
        return this.parentGroup;
    }

    @Override
    public final IGroupShape getParentGroup()
    {
        return this.parentGroup;
    }

    final GroupShape getOwnerGroup()
    {
        return this.parentGroup;
    }

    /**
     * NaN bounds are rejected before cloning. ShapeCloner receives this collection and the new
     * frame; this method itself never adds to shapes, and unlike the frameless overload it does
     * not call refreshLineFormat.
     */
    @Override
    public final IShape addClone(IShape sourceShape, float x, float y, float width, float height)
    {
        if (FloatHelper.isNaN(x)) throw new ArgumentException("Value of x paramenter must be defined (not a float.NaN).");
        if (FloatHelper.isNaN(y)) throw new ArgumentException("Value of y paramenter must be defined (not a float.NaN).");
        if (FloatHelper.isNaN(width)) throw new ArgumentException("Value of width paramenter must be defined (not a float.NaN).");
        if (FloatHelper.isNaN(height)) throw new ArgumentException("Value of height paramenter must be defined (not a float.NaN).");

        Shape shape = (Shape)ShapeCloner.cloneShape(this, sourceShape, new ShapeFrame(x, y, width, height, (byte) 0, (byte) 0, 0));

        shape.onAddedToCollection();
        parentGroup.fitToChildren();
        return shape;
    }

    @Override
    public final IShape addClone(IShape sourceShape, float x, float y)
    {
        if(FloatHelper.isNaN(x)) throw new ArgumentException("Value of x paramenter must be defined (not a float.NaN).");
        if(FloatHelper.isNaN(y)) throw new ArgumentException("Value of y paramenter must be defined (not a float.NaN).");

        IShapeFrame refFrame = sourceShape.getFrame();
        // Only the position comes from the caller; width and height are copied from the source
        // shape's frame.
        Shape shape = (Shape)ShapeCloner.cloneShape(this, sourceShape, new ShapeFrame(x, y, refFrame.getWidth(), refFrame.getHeight(), (byte) 0, (byte) 0, 0));

        shape.onAddedToCollection();
        parentGroup.fitToChildren();
        return shape;
    }

    @Override
    public final IShape addClone(IShape sourceShape)
    {
        // A null frame is passed to the cloner, and refreshLineFormat runs only when the clone has
        // a line format.
        Shape shape = (Shape)ShapeCloner.cloneShape(this, sourceShape, null);
        shape.onAddedToCollection();

        if (shape.getLineFormat() != null)
        {
            shape.refreshLineFormat();
        }
        parentGroup.fitToChildren();

        return shape;
    }

    @Override
    public final IShape insertClone(int index, IShape sourceShape, float x, float y, float width, float height)
    {
        // The clone is made through addClone, so the parent group has already refit before the
        // shape is removed from shapes and reinserted at index.
        if (index < 0) throw new ArgumentOutOfRangeException("index must be zero-based.");
        IShape shape = addClone(sourceShape, x, y, width, height);

        shapes.removeItem(shape);
        shapes.insertItem(index, shape);

        return shape;
    }

    @Override
    public final IShape insertClone(int index, IShape sourceShape, float x, float y)
    {
        if (index < 0) throw new ArgumentOutOfRangeException("index must be zero-based.");
        IShape shape = addClone(sourceShape, x, y);

        shapes.removeItem(shape);
        shapes.insertItem(index, shape);

        return shape;
    }

    @Override
    public final IShape insertClone(int index, IShape sourceShape)
    {
        if (index < 0) throw new ArgumentOutOfRangeException("index must be zero-based.");
      IShape shape = addClone(sourceShape);

        shapes.removeItem(shape);
        shapes.insertItem(index, shape);

        return shape;
    }

    /**
     * Builds an autoshape that is not yet in the list, with zero margins and a first paragraph
     * whose portions are replaced by one MathPortion wrapping a new MathParagraph; the shape type
     * is set last.
     */
    final AutoShape createMathShape(int type)
    {
        AutoShape autoShape = new AutoShape(this);

        autoShape.setName("New math shape");
        autoShape.addTextFrame("");
        autoShape.getTextFrameImpl().getTextFrameFormat().setMarginLeft(0);
        autoShape.getTextFrameImpl().getTextFrameFormat().setMarginTop(0);
        autoShape.getTextFrameImpl().getTextFrameFormat().setMarginRight(0);
        autoShape.getTextFrameImpl().getTextFrameFormat().setMarginBottom(0);

        MathParagraph mathParagraph = new MathParagraph();
        MathPortion mathPortion = new MathPortion(mathParagraph);

        autoShape.getTextFrame().getParagraphs().get_Item(0).getPortions().clear();
        autoShape.getTextFrame().getParagraphs().get_Item(0).getPortions().add(mathPortion);

        autoShape.setShapeType(type);

        return autoShape;
    }

    @Override
    public final void copyTo(SystemArray2 array, int index)
    {
        shapes.copyTo(array, index);
    }

    @Override
    public final boolean isSynchronized()
    {
        // Reports false; the only locking in the class is the two reorder methods' lock on the
        // list's sync root.
        return false;
    }

    @Override
    public final Object getSyncRoot()
    {
        return this;
    }
}
