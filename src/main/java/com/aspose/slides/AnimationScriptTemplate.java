/*
 * Generates the script that animates slide changes in the HTML export. reset counts the
 * presentation's non-hidden slides and reads the animateTransitions and animateShapes flags from
 * the template context's globals. It writes these as three JavaScript variables ahead of the fixed
 * SCRIPT text, whose functions and ready handler read them when they run. When the page loads, the
 * previous and next buttons are wired whatever the flags say, but showing the first slide and the
 * click and key handling are set up only when transitions are animated. PrepareAndPlayTransition
 * picks an animation from the slide's transition type, hides the previous slide when it ends and,
 * if shapes are animated, starts the new slide's shape effects.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Writes the "scripts-animation" script: the slide transitions, read from the data-transition
 * attributes of each slide div, and the buttons, keys and clicks that step through the slides.
 * It calls ShowSlide and currentVisiblePage of the navigation script and AnimateShapes and
 * PlayNextAnimationsForTarget of the effects script.
 */
class AnimationScriptTemplate extends TemplateWriter<Presentation> {
    /**
     * Transition types 0 and 6 swap the slides at once, listed types get their own animation, and
     * every other type fades the next slide in. TransitionDuration maps speed 0 to 500 ms, 2 to
     * 1000 ms and anything else, including a missing attribute that parses to NaN, to 750 ms.
     * TransitionVector falls back to x = -1 when the direction names no side. For cover with
     * direction "Left" on a 960-pixel-wide slide, v.x is -1, so the next slide starts at
     * translateX 960 and slides left to 0. Flash and reveal-through-black switch the slide's
     * opacity in a 1 ms step between two half-duration fades of the overlay.
     */
    private static final String SCRIPT =
    "\r\n" +
            "// Speeds: fast 0, medium 1, slow 2.\r\n" +
            "function TransitionDuration(slideId) {\r\n" +
            "    switch (parseInt($(slideId).attr('data-transition-speed'), 10)) {\r\n" +
            "        case 0: return 500;\r\n" +
            "        case 2: return 1000;\r\n" +
            "        default: return 750;\r\n" +
            "    }\r\n" +
            "}\r\n" +
            "\r\n" +
            "// The direction a slide travels in: \"Left\" moves it to the left, \"RightDown\" to the right and down.\r\n" +
            "function TransitionVector(direction) {\r\n" +
            "    var v = { x: 0, y: 0 };\r\n" +
            "    if (direction.indexOf('Left') >= 0) v.x = -1;\r\n" +
            "    if (direction.indexOf('Right') >= 0) v.x = 1;\r\n" +
            "    if (direction.indexOf('Up') >= 0) v.y = -1;\r\n" +
            "    if (direction.indexOf('Down') >= 0) v.y = 1;\r\n" +
            "    if (v.x == 0 && v.y == 0) v.x = -1;\r\n" +
            "    return v;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function ResetSlideStyle(slideId) {\r\n" +
            "    anime.remove(slideId);\r\n" +
            "    $(slideId).css({ 'opacity': '', 'transform': '', 'clip-path': '', 'z-index': '' });\r\n" +
            "}\r\n" +
            "\r\n" +
            "// Puts the next slide above the previous one and every other slide below both.\r\n" +
            "function StackSlides(slideId, prevSlideId) {\r\n" +
            "    $('.slide').css('z-index', '');\r\n" +
            "    $(prevSlideId).css('z-index', 1);\r\n" +
            "    $(slideId).css('z-index', 2);\r\n" +
            "}\r\n" +
            "\r\n" +
            "function WipeClip(direction) {\r\n" +
            "    if (direction.indexOf('Right') >= 0) return 'inset(0% 100% 0% 0%)';\r\n" +
            "    if (direction.indexOf('Up') >= 0) return 'inset(100% 0% 0% 0%)';\r\n" +
            "    if (direction.indexOf('Down') >= 0) return 'inset(0% 0% 100% 0%)';\r\n" +
            "    return 'inset(0% 0% 0% 100%)';\r\n" +
            "}\r\n" +
            "\r\n" +
            "// A cross whose arms are 2 * a percent wide; a = 50 covers the whole slide.\r\n" +
            "function PlusClip(a) {\r\n" +
            "    var l = 50 - a, h = 50 + a;\r\n" +
            "    return 'polygon(' + l + '% 0%, ' + h + '% 0%, ' + h + '% ' + l + '%, 100% ' + l + '%, 100% ' + h + '%, ' +\r\n" +
            "        h + '% ' + h + '%, ' + h + '% 100%, ' + l + '% 100%, ' + l + '% ' + h + '%, 0% ' + h + '%, 0% ' + l + '%, ' +\r\n" +
            "        l + '% ' + l + '%)';\r\n" +
            "}\r\n" +
            "\r\n" +
            "// Plays the transition of the next slide, read from its data-transition attributes; when it ends\r\n" +
            "// only the next slide is shown and its shape effects start.\r\n" +
            "function PrepareAndPlayTransition(slideId, prevSlideId) {\r\n" +
            "    var slide = $(slideId);\r\n" +
            "    var type = parseInt(slide.attr('data-transition-type'), 10) || 0;\r\n" +
            "    var direction = slide.attr('data-transition-direction') || '';\r\n" +
            "    var extra = slide.attr('data-transition-extra') || '';\r\n" +
            "    var duration = TransitionDuration(slideId);\r\n" +
            "    var width = slide.width();\r\n" +
            "    var height = slide.height();\r\n" +
            "    var v = TransitionVector(direction);\r\n" +
            "\r\n" +
            "    $('.slide').not(slideId).not(prevSlideId).each(function () { ResetSlideStyle(this); }).hide();\r\n" +
            "    ResetSlideStyle(slideId);\r\n" +
            "    ResetSlideStyle(prevSlideId);\r\n" +
            "    $('#flash, #blackboard').hide();\r\n" +
            "    StackSlides(slideId, prevSlideId);\r\n" +
            "    slide.show();\r\n" +
            "\r\n" +
            "    var finish = function () {\r\n" +
            "        $(prevSlideId).hide();\r\n" +
            "        ResetSlideStyle(prevSlideId);\r\n" +
            "        ResetSlideStyle(slideId);\r\n" +
            "        $('#flash, #blackboard').hide().css('opacity', '');\r\n" +
            "        if (transitionShapesAnimated) {\r\n" +
            "            AnimateShapes(slideId);\r\n" +
            "            PlayNextAnimationsForTarget('slide');\r\n" +
            "        }\r\n" +
            "    };\r\n" +
            "    // None (0) and cut (6) change the slide at once.\r\n" +
            "    if (type == 0 || type == 6) {\r\n" +
            "        finish();\r\n" +
            "        return;\r\n" +
            "    }\r\n" +
            "    var timeline = anime.timeline({ duration: duration, easing: 'easeInOutQuad', complete: finish });\r\n" +
            "\r\n" +
            "    switch (type) {\r\n" +
            "        case 5:  // cover: the next slide moves in over the previous one\r\n" +
            "            timeline.add({ targets: slideId, translateX: [-v.x * width, 0], translateY: [-v.y * height, 0] });\r\n" +
            "            break;\r\n" +
            "        case 12: // pull: the previous slide moves away and uncovers the next one\r\n" +
            "            StackSlides(prevSlideId, slideId);\r\n" +
            "            timeline.add({ targets: prevSlideId, translateX: [0, v.x * width], translateY: [0, v.y * height] });\r\n" +
            "            break;\r\n" +
            "        case 13: // push\r\n" +
            "        case 36: // pan\r\n" +
            "            timeline.add({ targets: slideId, translateX: [-v.x * width, 0], translateY: [-v.y * height, 0] })\r\n" +
            "                .add({ targets: prevSlideId, translateX: [0, v.x * width], translateY: [0, v.y * height] }, 0);\r\n" +
            "            break;\r\n" +
            "        case 20: // wipe\r\n" +
            "            timeline.add({ targets: slideId, clipPath: [WipeClip(direction), 'inset(0% 0% 0% 0%)'] });\r\n" +
            "            break;\r\n" +
            "        case 16: // split: \"Out\" opens from the middle, \"In\" closes the previous slide towards it\r\n" +
            "            var closed = extra == 'Horizontal' ? 'inset(50% 0% 50% 0%)' : 'inset(0% 50% 0% 50%)';\r\n" +
            "            if (direction == 'In') {\r\n" +
            "                StackSlides(prevSlideId, slideId);\r\n" +
            "                timeline.add({ targets: prevSlideId, clipPath: ['inset(0% 0% 0% 0%)', closed] });\r\n" +
            "            }\r\n" +
            "            else\r\n" +
            "                timeline.add({ targets: slideId, clipPath: [closed, 'inset(0% 0% 0% 0%)'] });\r\n" +
            "            break;\r\n" +
            "        case 3:  // circle\r\n" +
            "        case 18: // wedge\r\n" +
            "        case 19: // wheel\r\n" +
            "        case 43: // wheel reverse\r\n" +
            "            timeline.add({ targets: slideId, clipPath: ['circle(0% at 50% 50%)', 'circle(75% at 50% 50%)'] });\r\n" +
            "            break;\r\n" +
            "        case 7:  // diamond\r\n" +
            "            timeline.add({ targets: slideId, clipPath: ['polygon(50% 50%, 50% 50%, 50% 50%, 50% 50%)',\r\n" +
            "                'polygon(50% -50%, 150% 50%, 50% 150%, -50% 50%)'] });\r\n" +
            "            break;\r\n" +
            "        case 11: // plus\r\n" +
            "            timeline.add({ targets: slideId, clipPath: [PlusClip(0), PlusClip(50)] });\r\n" +
            "            break;\r\n" +
            "        case 21: // zoom\r\n" +
            "        case 38: // warp\r\n" +
            "        case 39: // fly through\r\n" +
            "            if (direction == 'Out') {\r\n" +
            "                StackSlides(prevSlideId, slideId);\r\n" +
            "                timeline.add({ targets: prevSlideId, scale: [1, 1.5], opacity: [1, 0] });\r\n" +
            "            }\r\n" +
            "            else\r\n" +
            "                timeline.add({ targets: slideId, scale: [extra == 'HasBounce' ? 0.3 : 0.5, 1], opacity: [0, 1],\r\n" +
            "                    easing: extra == 'HasBounce' ? 'easeOutBack' : 'easeInOutQuad' });\r\n" +
            "            break;\r\n" +
            "        case 23: // switch\r\n" +
            "        case 24: // flip: the previous slide turns away from over the next one\r\n" +
            "            StackSlides(prevSlideId, slideId);\r\n" +
            "            timeline.add({ targets: prevSlideId, rotateY: [0, direction == 'Right' ? -90 : 90], opacity: [1, 0] })\r\n" +
            "                .add({ targets: slideId, scale: [0.8, 1] }, 0);\r\n" +
            "            break;\r\n" +
            "        case 40: // flash: the slides change behind a white flash\r\n" +
            "            $(slideId).css('opacity', 0);\r\n" +
            "            $('#flash').css({ 'z-index': 3, 'opacity': 0 }).show();\r\n" +
            "            timeline.add({ targets: '#flash', opacity: [0, 1], duration: duration / 2 })\r\n" +
            "                .add({ targets: slideId, opacity: [0, 1], duration: 1 })\r\n" +
            "                .add({ targets: '#flash', opacity: [1, 0], duration: duration / 2 });\r\n" +
            "            break;\r\n" +
            "        case 42: // reveal, optionally through black\r\n" +
            "            if (extra == 'ThroughBlack') {\r\n" +
            "                $(slideId).css('opacity', 0);\r\n" +
            "                $('#blackboard').css({ 'z-index': 3, 'opacity': 0 }).show();\r\n" +
            "                timeline.add({ targets: '#blackboard', opacity: [0, 1], duration: duration / 2 })\r\n" +
            "                    .add({ targets: slideId, opacity: [0, 1], duration: 1 })\r\n" +
            "                    .add({ targets: '#blackboard', opacity: [1, 0], duration: duration / 2 });\r\n" +
            "            }\r\n" +
            "            else\r\n" +
            "                timeline.add({ targets: slideId, opacity: [0, 1], translateX: [-v.x * width / 10, 0] });\r\n" +
            "            break;\r\n" +
            "        default: // fade and every transition without its own animation\r\n" +
            "            timeline.add({ targets: slideId, opacity: [0, 1] });\r\n" +
            "            break;\r\n" +
            "    }\r\n" +
            "}\r\n" +
            "\r\n" +
            "function GoToSlide(number) {\r\n" +
            "    if (number >= 1 && number <= transitionSlideTotal)\r\n" +
            "        ShowSlide(number);\r\n" +
            "}\r\n" +
            "\r\n" +
            "// One step forward: the next click of the shape effects, or the next slide when none is left.\r\n" +
            "function NextStep() {\r\n" +
            "    if (transitionShapesAnimated && PlayNextAnimationsForTarget('slide'))\r\n" +
            "        return;\r\n" +
            "    GoToSlide(currentVisiblePage + 1);\r\n" +
            "}\r\n" +
            "\r\n" +
            "$(document).ready(function () {\r\n" +
            "    $('#NextSlide').click(function () { GoToSlide(currentVisiblePage + 1); });\r\n" +
            "    $('#PrevSlide').click(function () { GoToSlide(currentVisiblePage - 1); });\r\n" +
            "    if (!transitionsAnimated)\r\n" +
            "        return;\r\n" +
            "    // Animated slides start hidden; the first one is shown here.\r\n" +
            "    $('#slide-1').show();\r\n" +
            "    if (transitionShapesAnimated) {\r\n" +
            "        AnimateShapes('#slide-1');\r\n" +
            "        PlayNextAnimationsForTarget('slide');\r\n" +
            "    }\r\n" +
            "    $(document).on('click', '.slide', function () { NextStep(); });\r\n" +
            "    $(document).keydown(function (e) {\r\n" +
            "        switch (e.which) {\r\n" +
            "            case 32: // space\r\n" +
            "            case 34: // page down\r\n" +
            "            case 39: // right\r\n" +
            "            case 40: // down\r\n" +
            "                NextStep();\r\n" +
            "                break;\r\n" +
            "            case 33: // page up\r\n" +
            "            case 37: // left\r\n" +
            "            case 38: // up\r\n" +
            "                GoToSlide(currentVisiblePage - 1);\r\n" +
            "                break;\r\n" +
            "            case 36: // home\r\n" +
            "                GoToSlide(1);\r\n" +
            "                break;\r\n" +
            "            case 35: // end\r\n" +
            "                GoToSlide(transitionSlideTotal);\r\n" +
            "                break;\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "});\r\n";

    /**
     * The context supplies the presentation and the global values that reset reads.
     */
    public AnimationScriptTemplate(TemplateContext<Presentation> context, RenderSettings settings) {
        super(context, settings);
    }

    /**
     * The page holds only the visible slides, numbered from 1, so their count bounds the slide
     * numbers the buttons and keys can reach.
     */
    @Override
    public void reset() {
        // The template context's object is the presentation being exported; its slides are counted
        // below.
        Presentation presentation = getContext().getObject();
        // With five slides of which the third is hidden, the count is 4, so GoToSlide accepts only
        // 1 to 4 and the end key goes to slide 4.
        int visibleSlides = 0;
        for (int i = 0; i < presentation.getSlides().size(); i++) {
            // A slide is counted only when getHidden is false.
            if (!presentation.getSlides().get_Item(i).getHidden())
                visibleSlides++;
        }
        // The global is cast to Boolean, formatted and lowered so that it is written as a
        // JavaScript true or false literal; it becomes transitionsAnimated.
        String animateTransitions = StringHelper.toLower(com.aspose.slides.ms.System.Boolean
                .formatBoolean((Boolean) getContext().getGlobal().get("animateTransitions")));
        // Converted the same way; this flag becomes transitionShapesAnimated, which decides
        // whether shape effects start after a transition and whether a click first plays the next
        // shape effect.
        String animateShapes = StringHelper.toLower(com.aspose.slides.ms.System.Boolean
                .formatBoolean((Boolean) getContext().getGlobal().get("animateShapes")));

        // transitionSlideTotal is written as a bare integer and is the upper bound GoToSlide
        // checks, for the next button, the keys and the end key alike.
        writeText("\r\nvar transitionSlideTotal = ");
        writeInt(visibleSlides);
        // When this is false, finish only swaps the slides and NextStep goes straight to the next
        // slide without asking for shape effects.
        writeText(";\r\nvar transitionShapesAnimated = ");
        writeLiteral(animateShapes);
        // When this is false, the ready handler returns after wiring the two buttons, so slide 1
        // is not shown here and slide clicks and keys do nothing.
        writeText(";\r\nvar transitionsAnimated = ");
        writeLiteral(animateTransitions);
        // Ends the last declaration before the fixed script text follows.
        writeText(";\r\n");
        // At run time NextStep first lets PlayNextAnimationsForTarget('slide') play the next click
        // of shape effects and moves on only when that returns a falsy value. GoToSlide ignores
        // numbers outside 1 to transitionSlideTotal, so next on the last slide and previous on the
        // first do nothing.
        writeText(SCRIPT);
    }
}
