/*
 * Loads a package stream after a RelationshipClassifier sorts its parts. With no slide parts it
 * builds a default master with a fixed set of layouts; otherwise it reads each slide part through
 * a chain of steps sharing one PresentationLoadState in slideContext. The chain registers images,
 * audio and video, reads the theme, groups parts by hyperlink target, reads the part and stores
 * VBA and presentation-part data. Last, it sets media playback options by searching the slide
 * timing tree for nodes aimed at each shape.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.opc.DocumentException;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.opc.RelationshipClassifier;
import com.aspose.slides.internal.opc.RelationshipTypes;
import com.aspose.slides.internal.opc.VmlDrawingPart2;
import com.aspose.slides.internal.odf.CommonTimeNodeData;
import com.aspose.slides.internal.odf.FullScreenNode;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.NarrationNode;
import com.aspose.slides.internal.odf.SlideTimingElement;
import com.aspose.slides.internal.odf.TargetShape;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.TimeTargetElement;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

class PptxSlideImporter
{
    /**
     * Read by every instance helper, so it must be assigned before any of them runs; a fresh state
     * replaces it for each slide part.
     */
    private PresentationLoadState slideContext;

    public final void importPresentation(Presentation pres, ByteStream stream, PresentationLoader loader, InterruptionToken token)
    {
        try
        {
            RelationshipClassifier presentationParts = new RelationshipClassifier(stream, false);

            if (presentationParts.getSlideParts().size() == 0)
            {
                // Empty package: build a default master slide
                slideContext = new PresentationLoadState(pres, token);

                // The theme is read before the default master is created, using the state just
                // assigned.
                importTransition(presentationParts, pres);


                MasterSlide master = MasterSlideFactory.createDefaultMaster(pres);

                master.addLayoutSlide((byte)0);
                master.addLayoutSlide((byte)15);
                master.addLayoutSlide((byte)31);

                master.addLayoutSlide((byte)28);

                master.addLayoutSlide((byte)32);

                master.addLayoutSlide((byte)10);
                master.addLayoutSlide((byte)11);

                master.addLayoutSlide((byte)33);

                master.addLayoutSlide((byte)34);

                master.addLayoutSlide((byte)24);
                master.addLayoutSlide((byte)26);


                ((BackgroundImpl)master.getBackground()).getStyleColor().setSchemeColor(2);

                ColorMapping dclColors = ((BaseThemeManager)master.getThemeManager()).getColorMapping();
                dclColors.setValue(0, (byte)0);
                dclColors.setValue(1, (byte)1);
                dclColors.setValue(2, (byte)2);
                dclColors.setValue(3, (byte)3);
                dclColors.setValue(4, (byte)4);
                dclColors.setValue(5, (byte)5);
                dclColors.setValue(6, (byte)6);
                dclColors.setValue(7, (byte)7);
                dclColors.setValue(8, (byte)8);
                dclColors.setValue(9, (byte)9);
                dclColors.setValue(10, (byte)10);
                dclColors.setValue(11, (byte)11);

                ((BackgroundImpl)master.getBackground()).setStyleIndex(3);

                ((FillFormat)((TextStyleImpl)master.getTitleStyle()).getLevels()[1].getDefaultPortionFormat()
                .getFillFormat()).getSolidFillColor().setSchemeColor(3);
                
                pres.getMasters().addMasterInternal(master);

                master.completeCreation();
            }
            else
            {

                for (int i = 0; i < presentationParts.getSlideParts().size(); i++)
                {
                    // A fresh load state per part means images, media and hyperlinks registered
                    // for one part are not carried into the next.
                    slideContext = new PresentationLoadState(pres, token);
                    // The source format is looked up from this part's media type, with 0 used when
                    // the type is not found.
                    pres.getPresentationData().setSourceFormat(PresentationFormats.getIndexOrDefault(presentationParts.getSlideParts().get_Item(i).getContentType().getMediaType(), 0));

                    // These steps scan every package part, not only the current slide part, so
                    // they repeat for each slide part.
                    registerElements(presentationParts, pres);

                    registerAudio(presentationParts, pres);
                    registerVideo(presentationParts, pres);

                    importTransition(presentationParts, pres);

                    groupShapesByTarget(presentationParts, slideContext);
                    importShape(presentationParts.getSlideParts().get_Item(i), pres);

                    importVbaProject(presentationParts, pres);
                    importTags(presentationParts, pres);

                    finalizeShapes(presentationParts, pres, slideContext);

                    // For every part but the last, pres is replaced by a new presentation from the
                    // loader's factory and the next part is read into it; the reassignment changes
                    // only this local variable.
                    if (i < presentationParts.getSlideParts().size() - 1)
                    {
                        pres = loader.getPresentationFactory().createPresentation();
                    }
                }
            }
        }
        catch (RuntimeException ex)
        {
            // DocumentException failures become PptxUnsupportedFormatException and any other
            // runtime exception becomes PptxReadException, keeping message and cause.
            if (TypeCasts.isInstance2(ex, DocumentException.class))
            {
                throw new PptxUnsupportedFormatException(ex.getMessage(), ex);
            }
            else
            {
                throw new PptxReadException(ex.getMessage(), ex);
            }
        }
    }

    /**
     * Visits every part related by VmlDrawingPart2.TYPE to any package part; the returned images
     * are ignored, so only what getImageByPart does to slideContext counts.
     */
    private void registerElements(RelationshipClassifier presentationParts, IPresentation pres)
    {
        for (PackageItem df : presentationParts.getParts())
        {
            for (PackageItem off : df.getRelatedParts(VmlDrawingPart2.TYPE))
            {
                slideContext.getImageByPart(off);
            }
        }
    }

    /**
     * A part counts as audio when its media type starts with "audio/", e.g. "audio/mpeg";
     * registerVideo matches "video/" the same way, and both ignore the returned value.
     */
    private void registerAudio(RelationshipClassifier presentationParts, IPresentation pres)
    {
        for (PackageItem relation : presentationParts.getParts())
        {
            if (StringHelper.startsWith(relation.getContentType().getMediaType(), "audio/"))
            {
                slideContext.getAudio(relation);
            }
        }
    }

    private void registerVideo(RelationshipClassifier presentationParts, IPresentation pres)
    {
        for (PackageItem relation : presentationParts.getParts())
        {
            if (StringHelper.startsWith(relation.getContentType().getMediaType(), "video/"))
            {
                slideContext.getVideo(relation);
            }
        }
    }

    /**
     * Reads the package theme part into pres when there is one and does nothing otherwise.
     */
    private void importTransition(RelationshipClassifier presentationParts, IPresentation pres)
    {
        if (presentationParts.getThemePart() != null)
        {
            new MasterThemeWriter(presentationParts.getThemePart(), slideContext).read(pres);
        }
    }

    /**
     * Builds the context's hyperlink map from target to a SortedList of part name to part, using
     * only each part's first hyperlink relationship. Example: parts A and B whose first hyperlinks
     * both point to T end up as T -> {A, B}.
     */
    static void groupShapesByTarget(RelationshipClassifier presentationParts, PresentationLoadState context)
    {

        for (PackageItem part : presentationParts.getAllParts())
        {
            Relationship[] thePart = part.getRelationships().getByType(RelationshipTypes.HYPERLINK);
            if (thePart != null && thePart.length > 0)
            {
                SortedList container = context.getSlideHyperlinks();
                // The inner list is created only for the first part seen with a target, then
                // fetched again through container to add the part.
                if (!container.containsKey(thePart[0].getTarget()))
                {
                    context.getSlideHyperlinks().addItem(thePart[0].getTarget(), new SortedList());

                }
                ((SortedList)container.get_Item(thePart[0].getTarget())).addItem(part.getName(), part);
            }
        }
    }

    private void importShape(PackageItem slide, IPresentation pres)
    {
        new PresentationPartReader(slide, slideContext).read(pres);
    }

    /**
     * Returns at once without a master part. Otherwise the project is loaded first because
     * pres.getVbaProject() is read afterwards for its project info; the raw part data is kept and
     * the part marked handled.
     */
    private void importVbaProject(RelationshipClassifier presentationParts, IPresentation pres)
    {
        if (presentationParts.getMasterPart() == null)
            return;

        VbaProjectSerializer serializer = new VbaProjectSerializer();
        serializer.loadVbaProject(presentationParts.getMasterPart().getData(), pres);

        ((Presentation)pres).getPresentationData().setVbaProjectData(presentationParts.getMasterPart().getData());
        ((Presentation)pres).getPresentationData().setVbaProjectInfo(pres.getVbaProject().getProjectData());

        presentationParts.getMasterPart().setHandled(true);
    }

    /**
     * Keeps the presentation part's raw data as is and marks the part handled; a missing part
     * leaves both untouched.
     */
    private void importTags(RelationshipClassifier presentationParts, IPresentation pres)
    {
        if (presentationParts.getPresentationPart() == null)
            return;

        ((Presentation)pres).getPresentationData().setPresentationPartData(presentationParts.getPresentationPart().getData());

        presentationParts.getPresentationPart().setHandled(true);
    }

    /**
     * Audio frames are tested before video frames and auto shapes, so a shape matching several of
     * these interfaces gets only the first branch that fits; hyperlinks are resolved after the
     * whole loop.
     */
    static void finalizeShapes(RelationshipClassifier presentationParts, IPresentation pres, PresentationLoadState context)
    {
        Iterator iterator = context.getShapes().iterator();
        try
        {
            while (iterator.hasNext())
            {
                IShape shape = (IShape)iterator.next();
                if (TypeCasts.isInstance2(shape, IAudioFrame.class))
                {
                    applyAudioSettings((IAudioFrame)shape);
                }
                else if (TypeCasts.isInstance2(shape, IVideoFrame.class))
                {
                    applyVideoSettings((IVideoFrame)shape);
                }
                else if (TypeCasts.isInstance2(shape, IAutoShape.class))
                {
                    ((AutoShape)shape).completeLoading();
                }
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        context.resolveHyperlinks();
    }

    private static void applyVideoSettings(IVideoFrame videoFrame)
    {
        // When the slide has no timing element the method returns before play mode or volume
        // change, unlike the audio path, which creates an empty one.
        SlideTimingElement timing = ((BaseSlide)videoFrame.getSlide()).getCommentAuthorRegistry().getTiming();
        FullScreenNode fullScreenNode = null;
        VideoFrameSettings videoContext = ((VideoFrame)videoFrame).getVideoSettings();
        if (timing == null)
            return;

        NamedValue[] animationNodes = findAnimationNodes(timing.getTnList(), videoFrame);
        // -1 stays in place when none of the branches below assigns a mode.
        videoContext.setPlayMode(-1);
        // When several full-screen nodes target the frame, each overwrites the frame settings and
        // the last one wins.
        for (NamedValue node : animationNodes)
        {
            if (TypeCasts.isInstance2(node.getElement(), FullScreenNode.class))
            {
                fullScreenNode = (FullScreenNode)node.getElement();
                videoFrame.setHideAtShowing(!fullScreenNode.getMediaNode().getShowWhenStopped());
                // Looping is on only when the repeat count parses to positive infinity; rewinding
                // is on when the fill type is 0.
                videoFrame.setPlayLoopMode(AnimationTimeLineReader.parseTime(fullScreenNode.getMediaNode().getCommonTimeNode().getRepeatCount()) == Float.POSITIVE_INFINITY);
                videoFrame.setFullScreenMode(fullScreenNode.getFullScreen());
                videoFrame.setRewindVideo(fullScreenNode.getMediaNode().getCommonTimeNode().getFillType() == 0);
                if(fullScreenNode.getMediaNode().getMute())
                {
                    videoFrame.setVolume(0);
                }
                else
                {
                    videoFrame.setVolume(toVolumeLevel(fullScreenNode.getMediaNode().getVolume()));
                }
            }
        }

        // Effects for this frame are gathered across all interactive sequences, then compared with
        // its main-sequence effects.
        List<IEffect> nodes = new List<IEffect>();
        Iterator iterator = videoFrame.getSlide().getTimeline().getInteractiveSequences().iterator();
        try
        {
            while (iterator.hasNext())
            {
                IEffect[] shapeEffects = ((ISequence)iterator.next()).getEffectsByShape(videoFrame);
                for (IEffect effect : shapeEffects)
                {
                    nodes.addItem(effect);
                }
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }

        IEffect[] mainNodes = videoFrame.getSlide().getTimeline().getMainSequence().getEffectsByShape(videoFrame);

        // With exactly one main and one interactive effect, mode is 2 when NumSlides read as
        // unsigned equals 999, else 3 for trigger type 1 and 0 otherwise, or 0 with no full-screen
        // node. Exactly one interactive effect with any other main count gives 1; anything else
        // keeps -1. Example: trigger type 1, NumSlides 5 gives 3.
        if (mainNodes.length == 1 && (nodes.size() == 1))
        {
            if (fullScreenNode != null)
            {                   
                if (((fullScreenNode.getMediaNode().getNumSlides()) & 0xFFFFFFFFL) == 999)
                    videoContext.setPlayMode(2);
                else
                    videoContext.setPlayMode(mainNodes[0].getTiming().getTriggerType() == 1 ? 3 : 0);
            }
            else
            {
                videoContext.setPlayMode(0);
            }
        }
        else if (nodes.size() == 1)
        {
            videoContext.setPlayMode(1);
        }

        // Without a full-screen node the volume ends as -1, since the loop set nothing.
        if (fullScreenNode == null)
        {
            videoFrame.setVolume(-1);
        }
    }

    /**
     * Maps a volume to four levels by lower bounds: 80 and above gives 3, 50 up to 80 gives 2, 20
     * up to 50 gives 1, anything lower gives 0. Example: 65 gives 2, 19.9 gives 0, and NaN fails
     * every comparison and also gives 0.
     */
    static int toVolumeLevel(float volume)
    {
        if (volume >= 80)
        {
            return 3;
        }
        else if (volume >= 50)
        {
            return 2;
        }
        else if (volume >= 20)
        {
            return 1;
        }
        return 0;
    }

    private static void applyAudioSettings(IAudioFrame audioFrame)
    {
        // A missing timing element is replaced by a new empty one stored on the registry, so the
        // slide keeps a timing element after this call.
        CommentAuthorRegistry timingData = ((BaseSlide)audioFrame.getSlide()).getCommentAuthorRegistry();

        if (timingData.getTiming() == null)
        {
            timingData.setTiming(new SlideTimingElement());
        }

        NamedValue[] animationNodes = findAnimationNodes(timingData.getTiming().getTnList(), audioFrame);
        NarrationNode audioData = null;
        for (NamedValue node : animationNodes)
        {
            if (TypeCasts.isInstance2(node.getElement(), NarrationNode.class))
            {
                audioData = (NarrationNode)node.getElement();

                audioFrame.setHideAtShowing(!audioData.getMediaNode().getShowWhenStopped());
                audioFrame.setPlayLoopMode(AnimationTimeLineReader
                    .parseTime(audioData.getMediaNode().getCommonTimeNode().getRepeatCount()) == Float.POSITIVE_INFINITY);
                ((AudioFrame)audioFrame).setRewindAudio(audioData.getMediaNode().getCommonTimeNode()
                    .getFillType() == 0);

                // These thresholds match toVolumeLevel, except that a non-muted volume below 20
                // leaves the frame's volume unchanged instead of setting 0.
                if (audioData.getMediaNode().getMute())
                    audioFrame.setVolume(0);
                else if (audioData.getMediaNode().getVolume() >= 80)
                    audioFrame.setVolume(3);
                else if (audioData.getMediaNode().getVolume() >= 50)
                    audioFrame.setVolume(2);
                else if (audioData.getMediaNode().getVolume() >= 20)
                    audioFrame.setVolume(1);
            }
        }

        List<IEffect> nodes = new List<IEffect>();
        Iterator iterator = audioFrame.getSlide().getTimeline().getInteractiveSequences().iterator();
        try
        {
            while (iterator.hasNext())
            {
                IEffect[] shapeEffects = ((ISequence)iterator.next()).getEffectsByShape(audioFrame);
                for (IEffect effect : shapeEffects)
                {
                    nodes.addItem(effect);
                }
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }

        IEffect[] mainNodes = audioFrame.getSlide().getTimeline().getMainSequence().getEffectsByShape(audioFrame);

        // Unlike video, the main-sequence case needs no interactive effects. Example: one main
        // effect with trigger type 1 and none interactive gives 3; one interactive effect gives 1
        // whatever the main count; two interactive effects keep -1.
        audioFrame.setPlayMode(-1);

        if (mainNodes.length == 1 && (nodes.size() == 0))
        {
            TypeCasts.cast(audioFrame, AudioFrame.class).playMode = mainNodes[0].getTiming().getTriggerType() == 1 ? 3 : 0;
        }
        else if (nodes.size() == 1)
        {
            TypeCasts.cast(audioFrame, AudioFrame.class).playMode = 1;
        }

        if (audioData != null)
        {
            TypeCasts.cast(audioFrame, AudioFrame.class).getPlaybackData()
            .setNarration(audioData.getNarration());
            // NumSlides is compared as unsigned, and only a value of 999 turns play-across-slides
            // on; nothing here turns it off.
            if (((audioData.getMediaNode().getNumSlides()) & 0xFFFFFFFFL) == 999)
                audioFrame.setPlayAcrossSlides(true);
        }

        // No matching narration node leaves the volume at -1, since no node set it.
        if (audioData == null)
        {
            audioFrame.setVolume(-1);
        }
    }

    /**
     * Walks the timing tree depth first and returns, in visit order, every node whose target
     * points at the given shape; a null list yields an empty array.
     */
    static NamedValue[] findAnimationNodes(TimeNodeList timeNodeList, IShape shape)
    {
        List<NamedValue> nodes = new List<NamedValue>();
        collectAnimationNodes(nodes, timeNodeList, shape);
        return nodes.toArray(new NamedValue[0]);
    }

    private static void collectAnimationNodes(List<NamedValue> nodes, TimeNodeList timeNodeList, IShape shape)
    {
        if (timeNodeList == null)
            return;

        for (int i = 0; i < timeNodeList.getChildren().length; i++)
        {
            NamedValue node = timeNodeList.getChildren()[i];
            // Three node kinds carry a target: plain time targets directly, and narration and
            // full-screen nodes through their media node's target element.
            if (TypeCasts.isInstance2(node.getElement(), TimeTargetElement.class))
            {
                addIfTargetsShape(nodes, ((TimeTargetElement)node.getElement()).getTarget(), node, shape);
            }
            else if (TypeCasts.isInstance2(node.getElement(), NarrationNode.class))
            {
                addIfTargetsShape(nodes, ((NarrationNode)node.getElement()).getMediaNode().getTargetElement()
                    .getTarget(), node, shape);
            }
            else if (TypeCasts.isInstance2(node.getElement(), FullScreenNode.class))
            {
                addIfTargetsShape(nodes, ((FullScreenNode)node.getElement()).getMediaNode().getTargetElement()
                    .getTarget(), node, shape);
            }

            // Descent does not depend on whether the node matched, so a node and its descendants
            // can both be returned; child lists are visited before sub lists.
            if (AnimationTimeLineReader.isTimeNodeName(node.getName()))
            {
                CommonTimeNodeData data = AnimationTimeLineReader.getCommonTimeNodeParent(node);
                if (data != null)
                {
                    if (data.getChildTnList() != null)
                    {
                        collectAnimationNodes(nodes, data.getChildTnList(), shape);
                    }
                    if (data.getSubTnList() != null)
                    {
                        collectAnimationNodes(nodes, data.getSubTnList(), shape);
                    }
                }
            }
        }
    }

    /**
     * Only targets named "spTgt" are compared, and a shape that is not a Shape never matches. The
     * spid must equal the shape's internal id printed as an unsigned integer, character for
     * character: id 5 matches "5" but not "05".
     */
    private static void addIfTargetsShape(List<NamedValue> nodes, NamedValue node, NamedValue newNode, IShape shape)
    {
        if (node != null && "spTgt".equals(node.getName()))
        {
            Shape receivedShape = TypeCasts.cast(shape, Shape.class);
            if(receivedShape == null)
                return;
            if (StringHelper.equalsOrdinal(((TargetShape)node.getElement()).getSpid(), XmlValueConverter
                .uintToString(receivedShape.getInternalId())))
            {
                nodes.addItem(newNode);
            }
        }
    }
}
