/*
 * Builds the page script for shape effects in two parts. reset reads the presentation's slide size
 * and the effect and transition preset tables, writes four JavaScript globals from them, and then
 * appends the fixed SCRIPT text, which reads those globals when it runs. The effect table maps
 * each effect class and type code to the preset name the script picks an animation by. The
 * transition table maps each subtype code to a direction name. The script only defines functions,
 * state and one click handler, and it calls AnimateShapes nowhere, so the effects list stays empty
 * until the page calls it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.FloatHelper;

/**
 * Writes the "scripts-effects" script, which plays the shape effects written as data-animation
 * attributes by the slide template: the current slide's effects in "animations", those of the
 * slide before in "prevAnimations", and the functions the navigation and transition scripts call.
 */
class EffectsScriptTemplate extends TemplateWriter<Presentation> {
    /**
     * Each shape with a data-animation-type attribute becomes one entry. A type of "Entrance10"
     * splits by the regex into class "Entrance" and code "10". Durations and delays in seconds
     * become milliseconds, so 0.5 gives 500, and negative or missing values give 0.
     * animationIndicies holds the next click step for each trigger: with main-sequence indices 0,
     * 1 and 2, the fourth call reaches step 3, which is above 2, and returns false. Exits reuse
     * the entrance ranges with each pair swapped, so opacity [0, 1] becomes [1, 0]. Path-based
     * effects return before that swap. The page also needs jQuery, anime.js and an element with id
     * patheffects.
     */
    private static final String SCRIPT =
    "var animations = [];\r\n" +
            "var prevAnimations = [];\r\n" +
            "var animationIndicies = {};\r\n" +
            "\r\n" +
            "// Reads the effects of the shapes of a slide from their data-animation attributes.\r\n" +
            "function CreateAnimations(slideId) {\r\n" +
            "    var list = [];\r\n" +
            "    $(slideId).find('[data-animation-type]').each(function () {\r\n" +
            "        var element = $(this);\r\n" +
            "        // The style the shape was written with; effects change it and restoring puts it back.\r\n" +
            "        if (element.data('effectStyle') === undefined)\r\n" +
            "            element.data('effectStyle', element.attr('style') || '');\r\n" +
            "        var type = element.attr('data-animation-type');\r\n" +
            "        var match = /^([A-Za-z]+?)(-?\\d+)$/.exec(type);\r\n" +
            "        var extra = element.attr('data-animation-extra');\r\n" +
            "        list.push({\r\n" +
            "            element: this,\r\n" +
            "            effectClass: match ? match[1] : type,\r\n" +
            "            name: effectPresetNames[type] || '',\r\n" +
            "            direction: effectDirectionNames[element.attr('data-animation-subtype')] || '',\r\n" +
            "            duration: Math.max(parseFloat(element.attr('data-animation-duration')) || 0, 0) * 1000,\r\n" +
            "            delay: Math.max(parseFloat(element.attr('data-animation-delay')) || 0, 0) * 1000,\r\n" +
            "            target: element.attr('data-animation-clickTarget') || 'slide',\r\n" +
            "            extra: extra && extra != 'null' ? extra : '',\r\n" +
            "            index: parseInt(element.attr('data-animation-index'), 10) || 0,\r\n" +
            "            anim: null,\r\n" +
            "            timer: null\r\n" +
            "        });\r\n" +
            "    });\r\n" +
            "    return list;\r\n" +
            "}\r\n" +
            "\r\n" +
            "// Stops running and waiting effects where they are.\r\n" +
            "function PauseAllEffects(list) {\r\n" +
            "    for (var i = 0; i < list.length; i++) {\r\n" +
            "        if (list[i].timer != null) {\r\n" +
            "            clearTimeout(list[i].timer);\r\n" +
            "            list[i].timer = null;\r\n" +
            "        }\r\n" +
            "        if (list[i].anim != null)\r\n" +
            "            list[i].anim.pause();\r\n" +
            "    }\r\n" +
            "}\r\n" +
            "\r\n" +
            "// Puts every shape back to the style it was written with.\r\n" +
            "function RestoreAllEffects(list) {\r\n" +
            "    for (var i = 0; i < list.length; i++) {\r\n" +
            "        anime.remove(list[i].element);\r\n" +
            "        list[i].anim = null;\r\n" +
            "        $(list[i].element).attr('style', $(list[i].element).data('effectStyle'));\r\n" +
            "    }\r\n" +
            "}\r\n" +
            "\r\n" +
            "// Shapes that enter by an effect are hidden until it plays.\r\n" +
            "function PrepareAllEffects(list) {\r\n" +
            "    RestoreAllEffects(list);\r\n" +
            "    for (var i = 0; i < list.length; i++)\r\n" +
            "        $(list[i].element).css('visibility', list[i].effectClass == 'Entrance' ? 'hidden' : 'visible');\r\n" +
            "}\r\n" +
            "\r\n" +
            "function ResetAnimationIndicies() {\r\n" +
            "    animationIndicies = {};\r\n" +
            "}\r\n" +
            "\r\n" +
            "// Makes the effects of a slide the current ones; the effects of the slide before are put back.\r\n" +
            "function AnimateShapes(slideId) {\r\n" +
            "    PauseAllEffects(animations);\r\n" +
            "    RestoreAllEffects(animations);\r\n" +
            "    prevAnimations = animations;\r\n" +
            "    animations = CreateAnimations(slideId);\r\n" +
            "    PrepareAllEffects(animations);\r\n" +
            "    ResetAnimationIndicies();\r\n" +
            "}\r\n" +
            "\r\n" +
            "// Plays the next click step of a trigger: 'slide' for the main sequence (step 0 runs without a\r\n" +
            "// click), or the id of the shape that starts an interactive sequence. Returns false when the\r\n" +
            "// trigger has no step left.\r\n" +
            "function PlayNextAnimationsForTarget(target) {\r\n" +
            "    var step = animationIndicies.hasOwnProperty(target) ? animationIndicies[target] : 0;\r\n" +
            "    var last = -1;\r\n" +
            "    for (var i = 0; i < animations.length; i++) {\r\n" +
            "        if (animations[i].target == target && animations[i].index > last)\r\n" +
            "            last = animations[i].index;\r\n" +
            "    }\r\n" +
            "    if (step > last)\r\n" +
            "        return false;\r\n" +
            "    animationIndicies[target] = step + 1;\r\n" +
            "    for (var j = 0; j < animations.length; j++) {\r\n" +
            "        var effect = animations[j];\r\n" +
            "        // Effects of an interactive sequence that come before its first click go with it.\r\n" +
            "        if (effect.target == target && (effect.index == step || (target != 'slide' && step == 0 && effect.index < 0)))\r\n" +
            "            PlayEffect(effect);\r\n" +
            "    }\r\n" +
            "    return true;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function PlayEffect(effect) {\r\n" +
            "    effect.timer = setTimeout(function () {\r\n" +
            "        effect.timer = null;\r\n" +
            "        var params = EffectParams(effect);\r\n" +
            "        var element = $(effect.element);\r\n" +
            "        element.css('visibility', 'visible');\r\n" +
            "        if (params == null) {\r\n" +
            "            if (effect.effectClass == 'Exit')\r\n" +
            "                element.css('visibility', 'hidden');\r\n" +
            "            return;\r\n" +
            "        }\r\n" +
            "        params.targets = effect.element;\r\n" +
            "        params.duration = Math.max(effect.duration, 1);\r\n" +
            "        if (!params.easing)\r\n" +
            "            params.easing = 'easeInOutQuad';\r\n" +
            "        params.complete = function () {\r\n" +
            "            if (effect.effectClass == 'Exit')\r\n" +
            "                element.css('visibility', 'hidden');\r\n" +
            "        };\r\n" +
            "        effect.anim = anime(params);\r\n" +
            "    }, effect.delay);\r\n" +
            "}\r\n" +
            "\r\n" +
            "// The offset a shape flies from: just outside the slide on the side its direction names.\r\n" +
            "function EffectOffset(effect, far) {\r\n" +
            "    var element = $(effect.element);\r\n" +
            "    var left = element.position().left, top = element.position().top;\r\n" +
            "    var d = effect.direction;\r\n" +
            "    var offset = { x: 0, y: 0 };\r\n" +
            "    if (d.indexOf('left') >= 0) offset.x = far ? -(left + element.outerWidth()) : -50;\r\n" +
            "    else if (d.indexOf('right') >= 0) offset.x = far ? effectSlideWidth - left : 50;\r\n" +
            "    if (d.indexOf('top') >= 0) offset.y = far ? -(top + element.outerHeight()) : -50;\r\n" +
            "    else if (d.indexOf('bottom') >= 0 || (offset.x == 0 && offset.y == 0)) offset.y = far ? effectSlideHeight - top : 50;\r\n" +
            "    return offset;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function EffectClip(effect) {\r\n" +
            "    var name = effect.name, d = effect.direction;\r\n" +
            "    if (name.indexOf('wipe') >= 0) {\r\n" +
            "        if (d.indexOf('left') >= 0) return 'inset(0% 100% 0% 0%)';\r\n" +
            "        if (d.indexOf('right') >= 0) return 'inset(0% 0% 0% 100%)';\r\n" +
            "        if (d.indexOf('top') >= 0) return 'inset(0% 0% 100% 0%)';\r\n" +
            "        return 'inset(100% 0% 0% 0%)';\r\n" +
            "    }\r\n" +
            "    if (name.indexOf('split') >= 0)\r\n" +
            "        return d.indexOf('horizontal') >= 0 ? 'inset(50% 0% 50% 0%)' : 'inset(0% 50% 0% 50%)';\r\n" +
            "    if (name.indexOf('box') >= 0)\r\n" +
            "        return 'inset(50% 50% 50% 50%)';\r\n" +
            "    if (name.indexOf('circle') >= 0 || name.indexOf('wheel') >= 0 || name.indexOf('wedge') >= 0)\r\n" +
            "        return 'circle(0% at 50% 50%)';\r\n" +
            "    if (name.indexOf('diamond') >= 0)\r\n" +
            "        return 'polygon(50% 50%, 50% 50%, 50% 50%, 50% 50%)';\r\n" +
            "    return null;\r\n" +
            "}\r\n" +
            "\r\n" +
            "var effectOpenClips = {\r\n" +
            "    'inset': 'inset(0% 0% 0% 0%)',\r\n" +
            "    'circle': 'circle(75% at 50% 50%)',\r\n" +
            "    'polygon': 'polygon(50% -50%, 150% 50%, 50% 150%, -50% 50%)'\r\n" +
            "};\r\n" +
            "\r\n" +
            "// The motion path drawn in the page for some entrances and exits, or null.\r\n" +
            "function EffectPathId(effect) {\r\n" +
            "    var prefix = effect.effectClass == 'Entrance' ? 'entrance' : 'exit';\r\n" +
            "    var name = effect.name;\r\n" +
            "    if (name.indexOf('bounce') >= 0) return prefix + 'BouncePath';\r\n" +
            "    if (name.indexOf('spiral') >= 0) return prefix + 'SpiralPath';\r\n" +
            "    if (name.indexOf('center-revolve') >= 0) return prefix + 'CenterRevolvePath';\r\n" +
            "    if (name.indexOf('curve-up') >= 0 || name.indexOf('curve-down') >= 0) return prefix + 'CurveUpDownPath';\r\n" +
            "    return null;\r\n" +
            "}\r\n" +
            "\r\n" +
            "// A motion path in slide fractions (\"M 0 0 L 0.25 0.1 E\") as an SVG path in pixels.\r\n" +
            "function EffectMotionPath(text) {\r\n" +
            "    var tokens = text.match(/[A-Za-z]|-?\\d*\\.?\\d+(e-?\\d+)?/g) || [];\r\n" +
            "    var d = [], axis = 0;\r\n" +
            "    for (var i = 0; i < tokens.length; i++) {\r\n" +
            "        var token = tokens[i];\r\n" +
            "        if (/^[A-Za-z]$/.test(token)) {\r\n" +
            "            axis = 0;\r\n" +
            "            if (token != 'E' && token != 'e')\r\n" +
            "                d.push(token);\r\n" +
            "        }\r\n" +
            "        else {\r\n" +
            "            d.push(parseFloat(token) * (axis == 0 ? effectSlideWidth : effectSlideHeight));\r\n" +
            "            axis = 1 - axis;\r\n" +
            "        }\r\n" +
            "    }\r\n" +
            "    var path = document.createElementNS('http://www.w3.org/2000/svg', 'path');\r\n" +
            "    path.setAttribute('d', d.join(' '));\r\n" +
            "    path.setAttribute('fill', 'none');\r\n" +
            "    document.getElementById('patheffects').appendChild(path);\r\n" +
            "    return path;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function EffectNumbers(text) {\r\n" +
            "    return (text.match(/-?\\d*\\.?\\d+/g) || []).map(parseFloat);\r\n" +
            "}\r\n" +
            "\r\n" +
            "// Entrances run from hidden to the shape as written, exits the other way; both are built as an\r\n" +
            "// entrance and reversed for an exit.\r\n" +
            "function EffectParams(effect) {\r\n" +
            "    var name = effect.name;\r\n" +
            "    var params = null;\r\n" +
            "    if (effect.effectClass == 'Entrance' || effect.effectClass == 'Exit') {\r\n" +
            "        var pathId = EffectPathId(effect);\r\n" +
            "        var clip = EffectClip(effect);\r\n" +
            "        if (name == 'appear' || name == 'disappear' || name == 'flash-once')\r\n" +
            "            return null;\r\n" +
            "        if (pathId != null) {\r\n" +
            "            var path = anime.path('#' + pathId);\r\n" +
            "            return { translateX: path('x'), translateY: path('y'), opacity: effect.effectClass == 'Entrance' ? [0, 1] : [1, 0] };\r\n" +
            "        }\r\n" +
            "        if (clip != null) {\r\n" +
            "            var open = effectOpenClips[clip.substring(0, clip.indexOf('('))];\r\n" +
            "            params = { clipPath: [clip, open] };\r\n" +
            "        }\r\n" +
            "        else if (name.indexOf('fly') >= 0 || name.indexOf('crawl') >= 0 || name.indexOf('peek') >= 0) {\r\n" +
            "            var far = EffectOffset(effect, true);\r\n" +
            "            params = { translateX: [far.x, 0], translateY: [far.y, 0] };\r\n" +
            "        }\r\n" +
            "        else if (name.indexOf('ascend') >= 0 || name.indexOf('descend') >= 0 || name.indexOf('rise') >= 0\r\n" +
            "            || name.indexOf('sink') >= 0 || name.indexOf('float') >= 0 || name.indexOf('glide') >= 0) {\r\n" +
            "            var near = EffectOffset(effect, false);\r\n" +
            "            params = { translateX: [near.x, 0], translateY: [near.y, 0], opacity: [0, 1] };\r\n" +
            "        }\r\n" +
            "        else if (name.indexOf('zoom') >= 0 || name.indexOf('magnify') >= 0 || name.indexOf('expand') >= 0\r\n" +
            "            || name.indexOf('compress') >= 0 || name.indexOf('contract') >= 0 || name.indexOf('stretch') >= 0\r\n" +
            "            || name.indexOf('grow') >= 0)\r\n" +
            "            params = { scale: [0, 1], opacity: [0, 1] };\r\n" +
            "        else if (name.indexOf('spin') >= 0 || name.indexOf('pinwheel') >= 0 || name.indexOf('boomerang') >= 0)\r\n" +
            "            params = { rotate: [-360, 0], scale: [0, 1], opacity: [0, 1] };\r\n" +
            "        else if (name.indexOf('swivel') >= 0 || name.indexOf('flip') >= 0 || name.indexOf('fold') >= 0)\r\n" +
            "            params = { rotateY: [90, 0], opacity: [0, 1] };\r\n" +
            "        else\r\n" +
            "            params = { opacity: [0, 1] };\r\n" +
            "        if (effect.effectClass == 'Exit') {\r\n" +
            "            for (var key in params)\r\n" +
            "                params[key] = [params[key][1], params[key][0]];\r\n" +
            "        }\r\n" +
            "        return params;\r\n" +
            "    }\r\n" +
            "    if (effect.effectClass == 'Emphasis') {\r\n" +
            "        var numbers = EffectNumbers(effect.extra);\r\n" +
            "        if (name == 'spin')\r\n" +
            "            return { rotate: numbers.length > 0 ? numbers[0] : 360 };\r\n" +
            "        if (name == 'grow-and-shrink') {\r\n" +
            "            // Factors above 10 are percentages.\r\n" +
            "            var sx = numbers.length > 0 ? numbers[0] : 1.5;\r\n" +
            "            var sy = numbers.length > 1 ? numbers[1] : sx;\r\n" +
            "            return { scaleX: sx > 10 ? sx / 100 : sx, scaleY: sy > 10 ? sy / 100 : sy };\r\n" +
            "        }\r\n" +
            "        if (name == 'transparency') {\r\n" +
            "            var t = numbers.length > 0 ? numbers[0] : 0.5;\r\n" +
            "            return { opacity: 1 - (t > 1 ? t / 100 : t) };\r\n" +
            "        }\r\n" +
            "        if (effect.extra.indexOf('rgb') == 0) {\r\n" +
            "            if (name.indexOf('font') >= 0 || name.indexOf('color-over') >= 0)\r\n" +
            "                return { color: effect.extra };\r\n" +
            "            if (name.indexOf('line') >= 0)\r\n" +
            "                return { borderColor: effect.extra };\r\n" +
            "            return { backgroundColor: effect.extra };\r\n" +
            "        }\r\n" +
            "        if (name == 'teeter')\r\n" +
            "            return { rotate: [0, -5, 5, -5, 5, 0] };\r\n" +
            "        if (name == 'flicker' || name == 'blink' || name == 'bold-flash' || name == 'flash-bulb')\r\n" +
            "            return { opacity: [1, 0, 1] };\r\n" +
            "        if (name == 'wave' || name == 'shimmer')\r\n" +
            "            return { translateY: [0, -10, 10, 0] };\r\n" +
            "        return { scale: [1, 1.1, 1] };\r\n" +
            "    }\r\n" +
            "    if (effect.effectClass == 'Path' && effect.extra != '') {\r\n" +
            "        var motion = anime.path(EffectMotionPath(effect.extra));\r\n" +
            "        return { translateX: motion('x'), translateY: motion('y'), easing: 'linear' };\r\n" +
            "    }\r\n" +
            "    return null;\r\n" +
            "}\r\n" +
            "\r\n" +
            "$(document).ready(function () {\r\n" +
            "    // A click on a shape that starts an interactive sequence plays that sequence's next step\r\n" +
            "    // instead of stepping the slide.\r\n" +
            "    $(document).on('click', '.slide [id]', function (e) {\r\n" +
            "        for (var i = 0; i < animations.length; i++) {\r\n" +
            "            if (animations[i].target == this.id) {\r\n" +
            "                PlayNextAnimationsForTarget(this.id);\r\n" +
            "                e.stopPropagation();\r\n" +
            "                return;\r\n" +
            "            }\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "});\r\n";

    /**
     * The context supplies the Presentation that reset reads, and both arguments go to
     * TemplateWriter as they are.
     */
    public EffectsScriptTemplate(TemplateContext<Presentation> context, RenderSettings settings) {
        super(context, settings);
    }

    /**
     * The script knows effects by the preset tables: the effect attribute of a shape holds the
     * effect class and type as the slide template formats them, and the tables give the preset
     * name the script animates by (the first name listed for a class and type), and the direction
     * name of an effect subtype.
     */
    @Override
    public void reset() {
        // The slide size is read on each reset, so the written script carries the size at the time
        // reset runs.
        Presentation presentation = getContext().getObject();
        // The script uses the width as the far edge for shapes flying in from the right, and as
        // the scale for x fractions of motion paths; a width of 720 turns the fraction 0.25 into
        // 180.
        float width = presentation.getSlideSize().getSizeF().getWidth();
        // The height plays the same part for y: it is the far edge for shapes coming from the
        // bottom and the scale for y fractions of motion paths.
        float height = presentation.getSlideSize().getSizeF().getHeight();

        // Collects 'classAndType': 'name' pairs, one for each distinct key.
        StringBuilder presets = new StringBuilder();
        // Records the keys already written, so only the first preset met for each class and type
        // goes into the table.
        java.util.Set<String> presetKeys = new java.util.HashSet<String>();
        // Which preset counts as the first one follows the order in which getKeys yields the keys.
        for (String key : PresetTables.getEffectPresets().getKeys()) {
            EffectPreset preset = PresetTables.getEffectPresets().get_Item(key);
            // The key is the formatted preset class followed directly by the type's number, since
            // EffectType registers no constants; a class formatted as Entrance with type 10 gives
            // Entrance10, which the script's regex splits back apart.
            String type = presetClassName(preset.getPresetClass())
                    + EnumFormatter.formatEnum(EffectType.class, preset.getEffectType());
            // HashSet.add returns false for a key that is already present, so a later preset with
            // the same class and type is skipped.
            if (!presetKeys.add(type))
                continue;
            // Keys are "ooo-<kind>-<name>"; the kind is already in the effect class.
            String name = key.substring(key.indexOf('-', 4) + 1);
            // The second dash is searched from index 4, past the dash at index 3. For
            // "ooo-entrance-fade" it is at 12, so the name is "fade". A key with no later dash
            // gives -1 + 1 = 0, which keeps the whole key.
            appendEntry(presets, type, name);
        }
        // Directions use the same first-wins scheme: the key is the formatted subtype and the
        // value is the whole transition preset key.
        StringBuilder directions = new StringBuilder();
        // Records the subtypes already written, so each subtype keeps the first transition key
        // seen for it.
        java.util.Set<String> directionKeys = new java.util.HashSet<String>();
        for (String key : PresetTables.getTransitionPresets().getKeys()) {
            // EffectSubtype registers no constants either, so the key is the bare number. The
            // script looks it up by the shape's data-animation-subtype attribute and searches the
            // found name for left, right, top, bottom and horizontal.
            String subtype = EnumFormatter.formatEnum(EffectSubtype.class,
                    PresetTables.getTransitionPresets().get_Item(key).getEffectSubtype());
            // A subtype that is already present is skipped, so its first key stays.
            if (directionKeys.add(subtype))
                appendEntry(directions, subtype, key);
        }

        // The four globals are written before SCRIPT, so they sit above the functions that read
        // them.
        writeText("\r\nvar effectSlideWidth = ");
        // The formatted number goes straight into the script text, so it has to come out as a
        // valid JavaScript number literal.
        writeText(FloatHelper.toString(width));
        writeText(";\r\nvar effectSlideHeight = ");
        // The height is written the same way as the width and has the same need to read as a
        // JavaScript number.
        writeText(FloatHelper.toString(height));
        // presets goes between braces to form an object literal. With no presets the object is
        // empty, and every name lookup in CreateAnimations falls back to ''.
        writeText(";\r\n// Preset names by effect class and effect type, e.g. \"fade-in\" for an entrance fade.\r\nvar effectPresetNames = { ");
        writeText(presets.toString());
        // Same for directions. An unknown subtype gives an empty direction, and EffectOffset
        // treats an empty direction as coming from the bottom, because both offsets are still 0
        // there.
        writeText(" };\r\n// Direction names by effect subtype, e.g. \"from-left\".\r\nvar effectDirectionNames = { ");
        writeText(directions.toString());
        // Closes the directions object with a semicolon and line break, so SCRIPT starts on a line
        // of its own.
        writeText(" };\r\n");
        // The fixed functions go last, after the tables they look names up in.
        writeText(SCRIPT);
    }

    /**
     * Gives the letter part of each table key; the script compares that part with Entrance, Exit,
     * Emphasis and Path.
     */
    private static String presetClassName(int presetClass) {
        // The int is formatted through the EffectPresetClassType enum, so the text depends on what
        // that enum registers for the code.
        return EnumFormatter.formatEnum(EffectPresetClassType.class, presetClass);
    }

    /**
     * Adds one 'key': 'value' pair to a list inside an object literal. On an empty builder,
     * ("Entrance10", "fade") gives 'Entrance10': 'fade'.
     */
    private static void appendEntry(StringBuilder sb, String key, String value) {
        // Every pair after the first gets a ", " in front of it, so the list ends up with no
        // leading or trailing comma.
        if (sb.length() > 0)
            sb.append(", ");
        // The key and the value each go inside single quotes, so both are JavaScript strings and
        // the key becomes a property name.
        sb.append('\'').append(key).append("': '").append(value).append('\'');
    }
}
