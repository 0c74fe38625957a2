/*
 * Holds two fixed lookup tables that are filled once when the class initializes. One maps
 * transition names to TransitionPreset objects built from two ints; the other maps effect names to
 * EffectPreset objects built from three ints. The static block fills both dictionaries, and the
 * two static getters hand the same instances to every caller. Effect keys fall into four prefixed
 * groups, ooo-entrance-, ooo-emphasis-, ooo-exit- and ooo-motionpath-. Every key in a group passes
 * the same first argument to EffectPreset. Nothing here checks or resolves names; callers look
 * keys up in the returned dictionaries.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * All members are static, so the class keeps no per-instance state.
 */
class PresetTables {
    /**
     * Maps a bare name such as "from-left" to its preset. Being final, the field is assigned only
     * in the static block, but its contents can still be changed through addItem on the shared
     * instance.
     */
    private static final Dictionary<String, TransitionPreset> transitionPresets;
    /**
     * The first EffectPreset argument is fixed by key prefix: 0 for ooo-entrance-, 2 for
     * ooo-emphasis-, 1 for ooo-exit- and 3 for ooo-motionpath-.
     */
    private static final Dictionary<String, EffectPreset> effectPresets;

    /**
     * Java runs this block once during class initialization, before either getter body can
     * execute. Both getters therefore return fully populated dictionaries, and threads that race
     * to first use wait for it to finish. If any constructor or addItem here threw, initialization
     * would fail and later uses of the class would raise errors.
     */
    static
    {
        transitionPresets = new Dictionary<String, TransitionPreset>();
        // In these twenty entries no first value and no second value repeats. The second values
        // lie between 1 and 42, except for the two screen-center and two slightly entries, which
        // use 544, 528, 272 and 288.
        transitionPresets.addItem("from-top", new TransitionPreset(36, 1));
        transitionPresets.addItem("from-right", new TransitionPreset(34, 2));
        transitionPresets.addItem("from-top-right", new TransitionPreset(38, 3));
        transitionPresets.addItem("from-bottom", new TransitionPreset(2, 4));
        // Keys need not follow the order of their second values: "horizontal" takes 10 while
        // "vertical", added later, takes 5.
        transitionPresets.addItem("horizontal", new TransitionPreset(20, 10));
        transitionPresets.addItem("from-bottom-right", new TransitionPreset(4, 6));
        transitionPresets.addItem("from-left", new TransitionPreset(28, 8));
        transitionPresets.addItem("from-top-left", new TransitionPreset(37, 9));
        transitionPresets.addItem("vertical", new TransitionPreset(42, 5));
        transitionPresets.addItem("from-bottom-left", new TransitionPreset(3, 12));
        transitionPresets.addItem("in", new TransitionPreset(23, 16));
        // The first values of the in/out variants sit next to each other: vertical-in and
        // vertical-out use 43 and 44, horizontal-in and horizontal-out use 21 and 22.
        transitionPresets.addItem("vertical-in", new TransitionPreset(43, 21));
        transitionPresets.addItem("horizontal-in", new TransitionPreset(21, 26));
        transitionPresets.addItem("out", new TransitionPreset(30, 32));
        // Together with "in-from-screen-center" (25, 528), this is one of the two screen-center
        // entries. Their second values, 544 and 528, are the largest in this table.
        transitionPresets.addItem("out-from-screen-center", new TransitionPreset(32, 544));
        transitionPresets.addItem("vertical-out", new TransitionPreset(44, 37));
        transitionPresets.addItem("horizontal-out", new TransitionPreset(22, 42));
        transitionPresets.addItem("in-slightly", new TransitionPreset(26, 272));
        transitionPresets.addItem("out-slightly", new TransitionPreset(33, 288));
        transitionPresets.addItem("in-from-screen-center", new TransitionPreset(25, 528));
    
        // Every effect key starts with "ooo-" followed by a group word, unlike the bare transition
        // keys, so the two dictionaries never share a key.
        effectPresets = new Dictionary<String, EffectPreset>();
        // For example, the key "ooo-entrance-fade-in" stores the preset built from (0, 39, 10). In
        // insertion order the entrance third values rise strictly from 1 to 58, skipping 32, 33,
        // 36, 44, 46 and 57.
        effectPresets.addItem("ooo-entrance-appear", new EffectPreset(0, 0, 1));
        effectPresets.addItem("ooo-entrance-fly-in", new EffectPreset(0, 47, 2));
        effectPresets.addItem("ooo-entrance-venetian-blinds", new EffectPreset(0, 4, 3));
        effectPresets.addItem("ooo-entrance-box", new EffectPreset(0, 10, 4));
        effectPresets.addItem("ooo-entrance-checkerboard", new EffectPreset(0, 20, 5));
        effectPresets.addItem("ooo-entrance-circle", new EffectPreset(0, 21, 6));
        effectPresets.addItem("ooo-entrance-fly-in-slow", new EffectPreset(0, 29, 7));
        effectPresets.addItem("ooo-entrance-diamond", new EffectPreset(0, 35, 8));
        effectPresets.addItem("ooo-entrance-dissolve-in", new EffectPreset(0, 36, 9));
        effectPresets.addItem("ooo-entrance-fade-in", new EffectPreset(0, 39, 10));
        effectPresets.addItem("ooo-entrance-flash-once", new EffectPreset(0, 43, 11));
        effectPresets.addItem("ooo-entrance-peek-in", new EffectPreset(0, 123, 12));
        effectPresets.addItem("ooo-entrance-plus", new EffectPreset(0, 125, 13));
        effectPresets.addItem("ooo-entrance-random-bars", new EffectPreset(0, 126, 14));
        effectPresets.addItem("ooo-entrance-spiral-in", new EffectPreset(0, 133, 15));
        effectPresets.addItem("ooo-entrance-split", new EffectPreset(0, 134, 16));
        effectPresets.addItem("ooo-entrance-stretchy", new EffectPreset(0, 135, 17));
        effectPresets.addItem("ooo-entrance-diagonal-squares", new EffectPreset(0, 136, 18));
        effectPresets.addItem("ooo-entrance-swivel", new EffectPreset(0, 139, 19));
        effectPresets.addItem("ooo-entrance-wedge", new EffectPreset(0, 146, 20));
        effectPresets.addItem("ooo-entrance-wheel", new EffectPreset(0, 147, 21));
        effectPresets.addItem("ooo-entrance-wipe", new EffectPreset(0, 149, 22));
        effectPresets.addItem("ooo-entrance-zoom", new EffectPreset(0, 151, 23));
        effectPresets.addItem("ooo-entrance-random", new EffectPreset(0, 127, 24));
        effectPresets.addItem("ooo-entrance-boomerang", new EffectPreset(0, 8, 25));
        effectPresets.addItem("ooo-entrance-bounce", new EffectPreset(0, 9, 26));
        effectPresets.addItem("ooo-entrance-colored-lettering", new EffectPreset(0, 23, 27));
        effectPresets.addItem("ooo-entrance-movie-credits", new EffectPreset(0, 30, 28));
        effectPresets.addItem("ooo-entrance-ease-in", new EffectPreset(0, 37, 29));
        effectPresets.addItem("ooo-entrance-float", new EffectPreset(0, 46, 30));
        effectPresets.addItem("ooo-entrance-turn-and-grow", new EffectPreset(0, 50, 31));
        // This entry shares second value 36 with ooo-entrance-dissolve-in and differs from it only
        // in the third value, 34 against 9. Among entrance entries, 36 is the only second value
        // used twice.
        effectPresets.addItem("ooo-entrance-breaks", new EffectPreset(0, 36, 34));
        effectPresets.addItem("ooo-entrance-pinwheel", new EffectPreset(0, 124, 35));
        effectPresets.addItem("ooo-entrance-rise-up", new EffectPreset(0, 128, 37));
        effectPresets.addItem("ooo-entrance-falling-in", new EffectPreset(0, 138, 38));
        effectPresets.addItem("ooo-entrance-thread", new EffectPreset(0, 141, 39));
        effectPresets.addItem("ooo-entrance-unfold", new EffectPreset(0, 143, 40));
        effectPresets.addItem("ooo-entrance-whip", new EffectPreset(0, 148, 41));
        effectPresets.addItem("ooo-entrance-ascend", new EffectPreset(0, 2, 42));
        effectPresets.addItem("ooo-entrance-center-revolve", new EffectPreset(0, 13, 43));
        effectPresets.addItem("ooo-entrance-fade-in-and-swivel", new EffectPreset(0, 40, 45));
        effectPresets.addItem("ooo-entrance-descend", new EffectPreset(0, 34, 47));
        effectPresets.addItem("ooo-entrance-sling", new EffectPreset(0, 130, 48));
        effectPresets.addItem("ooo-entrance-spin-in", new EffectPreset(0, 132, 49));
        effectPresets.addItem("ooo-entrance-compress", new EffectPreset(0, 27, 50));
        effectPresets.addItem("ooo-entrance-magnify", new EffectPreset(0, 150, 51));
        effectPresets.addItem("ooo-entrance-curve-up", new EffectPreset(0, 1, 52));
        effectPresets.addItem("ooo-entrance-fade-in-and-zoom", new EffectPreset(0, 41, 53));
        effectPresets.addItem("ooo-entrance-glide", new EffectPreset(0, 49, 54));
        effectPresets.addItem("ooo-entrance-expand", new EffectPreset(0, 38, 55));
        effectPresets.addItem("ooo-entrance-flip", new EffectPreset(0, 45, 56));
        // This is the last entrance entry; its third value, 58, follows 56 because 57 is skipped.
        effectPresets.addItem("ooo-entrance-fold", new EffectPreset(0, 48, 58));
        
        // Emphasis entries pass 2 first. Their third values rise in insertion order from 1 to 36,
        // skipping 11, 12, 13, 17 and 29, and none of their 31 second values repeats.
        effectPresets.addItem("ooo-emphasis-fill-color", new EffectPreset(2, 14, 1));
        effectPresets.addItem("ooo-emphasis-font", new EffectPreset(2, 15, 2));
        effectPresets.addItem("ooo-emphasis-font-color", new EffectPreset(2, 16, 3));
        effectPresets.addItem("ooo-emphasis-font-size", new EffectPreset(2, 17, 4));
        effectPresets.addItem("ooo-emphasis-font-style", new EffectPreset(2, 18, 5));
        effectPresets.addItem("ooo-emphasis-grow-and-shrink", new EffectPreset(2, 51, 6));
        effectPresets.addItem("ooo-emphasis-line-color", new EffectPreset(2, 19, 7));
        effectPresets.addItem("ooo-emphasis-spin", new EffectPreset(2, 131, 8));
        effectPresets.addItem("ooo-emphasis-transparency", new EffectPreset(2, 142, 9));
        effectPresets.addItem("ooo-emphasis-bold-flash", new EffectPreset(2, 6, 10));
        effectPresets.addItem("ooo-emphasis-blast", new EffectPreset(2, 3, 14));
        effectPresets.addItem("ooo-emphasis-bold-reveal", new EffectPreset(2, 7, 15));
        effectPresets.addItem("ooo-emphasis-color-over-by-word", new EffectPreset(2, 11, 16));
        effectPresets.addItem("ooo-emphasis-reveal-underline", new EffectPreset(2, 12, 18));
        effectPresets.addItem("ooo-emphasis-color-blend", new EffectPreset(2, 22, 19));
        effectPresets.addItem("ooo-emphasis-color-over-by-letter", new EffectPreset(2, 24, 20));
        effectPresets.addItem("ooo-emphasis-complementary-color", new EffectPreset(2, 25, 21));
        effectPresets.addItem("ooo-emphasis-complementary-color-2", new EffectPreset(2, 26, 22));
        effectPresets.addItem("ooo-emphasis-contrasting-color", new EffectPreset(2, 28, 23));
        effectPresets.addItem("ooo-emphasis-darken", new EffectPreset(2, 32, 24));
        effectPresets.addItem("ooo-emphasis-desaturate", new EffectPreset(2, 33, 25));
        effectPresets.addItem("ooo-emphasis-flash-bulb", new EffectPreset(2, 42, 26));
        effectPresets.addItem("ooo-emphasis-flicker", new EffectPreset(2, 44, 27));
        effectPresets.addItem("ooo-emphasis-grow-with-color", new EffectPreset(2, 52, 28));
        effectPresets.addItem("ooo-emphasis-lighten", new EffectPreset(2, 53, 30));
        effectPresets.addItem("ooo-emphasis-style-emphasis", new EffectPreset(2, 137, 31));
        effectPresets.addItem("ooo-emphasis-teeter", new EffectPreset(2, 140, 32));
        effectPresets.addItem("ooo-emphasis-vertical-highlight", new EffectPreset(2, 144, 33));
        effectPresets.addItem("ooo-emphasis-wave", new EffectPreset(2, 145, 34));
        effectPresets.addItem("ooo-emphasis-blink", new EffectPreset(2, 5, 35));
        effectPresets.addItem("ooo-emphasis-shimmer", new EffectPreset(2, 129, 36));
        
        // Exit entries pass 1 first. This is the only effect entry with third value 0; its second
        // value is 31, where ooo-entrance-appear uses 0. After it the exit third values run 1, 3,
        // 4 and on, skipping 2. From 3 upward they form the same set as the entrance third values.
        effectPresets.addItem("ooo-exit-disappear", new EffectPreset(1, 31, 0));
        effectPresets.addItem("ooo-exit-fly-out", new EffectPreset(1, 47, 1));
        effectPresets.addItem("ooo-exit-venetian-blinds", new EffectPreset(1, 4, 3));
        effectPresets.addItem("ooo-exit-box", new EffectPreset(1, 10, 4));
        effectPresets.addItem("ooo-exit-checkerboard", new EffectPreset(1, 20, 5));
        effectPresets.addItem("ooo-exit-circle", new EffectPreset(1, 21, 6));
        effectPresets.addItem("ooo-exit-crawl-out", new EffectPreset(1, 29, 7));
        effectPresets.addItem("ooo-exit-diamond", new EffectPreset(1, 35, 8));
        effectPresets.addItem("ooo-exit-dissolve", new EffectPreset(1, 36, 9));
        effectPresets.addItem("ooo-exit-fade-out", new EffectPreset(1, 39, 10));
        effectPresets.addItem("ooo-exit-flash-once", new EffectPreset(1, 43, 11));
        effectPresets.addItem("ooo-exit-peek-out", new EffectPreset(1, 123, 12));
        effectPresets.addItem("ooo-exit-plus", new EffectPreset(1, 125, 13));
        effectPresets.addItem("ooo-exit-random-bars", new EffectPreset(1, 126, 14));
        effectPresets.addItem("ooo-exit-spiral-out", new EffectPreset(1, 133, 15));
        effectPresets.addItem("ooo-exit-split", new EffectPreset(1, 134, 16));
        // Collapse, dissolve and breaks in this group all pass 36 as the second value. Only their
        // third values, 17, 9 and 34, set them apart.
        effectPresets.addItem("ooo-exit-collapse", new EffectPreset(1, 36, 17));
        effectPresets.addItem("ooo-exit-diagonal-squares", new EffectPreset(1, 136, 18));
        effectPresets.addItem("ooo-exit-swivel", new EffectPreset(1, 139, 19));
        effectPresets.addItem("ooo-exit-wedge", new EffectPreset(1, 146, 20));
        effectPresets.addItem("ooo-exit-wheel", new EffectPreset(1, 147, 21));
        effectPresets.addItem("ooo-exit-wipe", new EffectPreset(1, 149, 22));
        effectPresets.addItem("ooo-exit-zoom", new EffectPreset(1, 151, 23));
        effectPresets.addItem("ooo-exit-random", new EffectPreset(1, 127, 24));
        effectPresets.addItem("ooo-exit-boomerang", new EffectPreset(1, 8, 25));
        effectPresets.addItem("ooo-exit-bounce", new EffectPreset(1, 9, 26));
        effectPresets.addItem("ooo-exit-colored-lettering", new EffectPreset(1, 23, 27));
        effectPresets.addItem("ooo-exit-movie-credits", new EffectPreset(1, 30, 28));
        effectPresets.addItem("ooo-exit-ease-out", new EffectPreset(1, 37, 29));
        effectPresets.addItem("ooo-exit-float", new EffectPreset(1, 46, 30));
        effectPresets.addItem("ooo-exit-turn-and-grow", new EffectPreset(1, 50, 31));
        effectPresets.addItem("ooo-exit-breaks", new EffectPreset(1, 36, 34));
        effectPresets.addItem("ooo-exit-pinwheel", new EffectPreset(1, 124, 35));
        effectPresets.addItem("ooo-exit-sink-down", new EffectPreset(1, 128, 37));
        effectPresets.addItem("ooo-exit-swish", new EffectPreset(1, 138, 38));
        effectPresets.addItem("ooo-exit-thread", new EffectPreset(1, 141, 39));
        effectPresets.addItem("ooo-exit-unfold", new EffectPreset(1, 143, 40));
        effectPresets.addItem("ooo-exit-whip", new EffectPreset(1, 148, 41));
        effectPresets.addItem("ooo-exit-descend", new EffectPreset(1, 34, 42));
        effectPresets.addItem("ooo-exit-center-revolve", new EffectPreset(1, 13, 43));
        effectPresets.addItem("ooo-exit-fade-out-and-swivel", new EffectPreset(1, 40, 45));
        effectPresets.addItem("ooo-exit-ascend", new EffectPreset(1, 2, 47));
        effectPresets.addItem("ooo-exit-sling", new EffectPreset(1, 130, 48));
        // The pair (132, 49) here equals the pair in ooo-entrance-spin-in, not one under a
        // fade-out or zoom name.
        effectPresets.addItem("ooo-exit-fade-out-and-zoom", new EffectPreset(1, 132, 49));
        effectPresets.addItem("ooo-exit-contract", new EffectPreset(1, 27, 50));
        effectPresets.addItem("ooo-exit-spin-out", new EffectPreset(1, 150, 51));
        // Built from (1, 1, 52), whose last two values match ooo-entrance-curve-up, while
        // ooo-entrance-stretchy uses (0, 135, 17). Matching exit and entrance entries by name
        // suffix therefore does not always give equal values.
        effectPresets.addItem("ooo-exit-stretchy", new EffectPreset(1, 1, 52));
        effectPresets.addItem("ooo-exit-magnify", new EffectPreset(1, 41, 53));
        effectPresets.addItem("ooo-exit-curve-down", new EffectPreset(1, 49, 54));
        effectPresets.addItem("ooo-exit-glide", new EffectPreset(1, 38, 55));
        effectPresets.addItem("ooo-exit-flip", new EffectPreset(1, 45, 56));
        effectPresets.addItem("ooo-exit-fold", new EffectPreset(1, 48, 58));
        
        // Motion-path entries pass 3 first and, unlike the other groups, are not added in order of
        // their third values. The shape entries from here through trapezoid use third values 1 to
        // 18.
        effectPresets.addItem("ooo-motionpath-4-point-star", new EffectPreset(3, 58, 16));
        effectPresets.addItem("ooo-motionpath-5-point-star", new EffectPreset(3, 59, 5));
        effectPresets.addItem("ooo-motionpath-6-point-star", new EffectPreset(3, 60, 11));
        effectPresets.addItem("ooo-motionpath-8-point-star", new EffectPreset(3, 61, 17));
        effectPresets.addItem("ooo-motionpath-circle", new EffectPreset(3, 70, 1));
        effectPresets.addItem("ooo-motionpath-crescent-moon", new EffectPreset(3, 71, 6));
        effectPresets.addItem("ooo-motionpath-diamond", new EffectPreset(3, 80, 3));
        effectPresets.addItem("ooo-motionpath-equal-triangle", new EffectPreset(3, 82, 13));
        effectPresets.addItem("ooo-motionpath-oval", new EffectPreset(3, 95, 10));
        effectPresets.addItem("ooo-motionpath-heart", new EffectPreset(3, 86, 9));
        effectPresets.addItem("ooo-motionpath-hexagon", new EffectPreset(3, 88, 4));
        // Built from the same three values as ooo-motionpath-oval, (3, 95, 10), so the two keys
        // give presets constructed from identical arguments.
        effectPresets.addItem("ooo-motionpath-octagon", new EffectPreset(3, 95, 10));
        effectPresets.addItem("ooo-motionpath-parallelogram", new EffectPreset(3, 96, 14));
        effectPresets.addItem("ooo-motionpath-pentagon", new EffectPreset(3, 98, 15));
        effectPresets.addItem("ooo-motionpath-right-triangle", new EffectPreset(3, 102, 2));
        effectPresets.addItem("ooo-motionpath-square", new EffectPreset(3, 109, 7));
        effectPresets.addItem("ooo-motionpath-teardrop", new EffectPreset(3, 112, 18));
        effectPresets.addItem("ooo-motionpath-trapezoid", new EffectPreset(3, 113, 8));
        // The third values from arc-down through zigzag all lie between 37 and 64.
        effectPresets.addItem("ooo-motionpath-arc-down", new EffectPreset(3, 62, 37));
        effectPresets.addItem("ooo-motionpath-arc-left", new EffectPreset(3, 63, 51));
        effectPresets.addItem("ooo-motionpath-arc-right", new EffectPreset(3, 64, 58));
        effectPresets.addItem("ooo-motionpath-arc-up", new EffectPreset(3, 65, 44));
        effectPresets.addItem("ooo-motionpath-bounce-left", new EffectPreset(3, 67, 41));
        effectPresets.addItem("ooo-motionpath-bounce-right", new EffectPreset(3, 68, 54));
        effectPresets.addItem("ooo-motionpath-curvy-left", new EffectPreset(3, 74, 48));
        effectPresets.addItem("ooo-motionpath-curvy-right", new EffectPreset(3, 75, 61));
        effectPresets.addItem("ooo-motionpath-decaying-wave", new EffectPreset(3, 77, 60));
        effectPresets.addItem("ooo-motionpath-diagonal-down-right", new EffectPreset(3, 78, 49));
        effectPresets.addItem("ooo-motionpath-diagonal-up-right", new EffectPreset(3, 79, 56));
        effectPresets.addItem("ooo-motionpath-down", new EffectPreset(3, 81, 42));
        effectPresets.addItem("ooo-motionpath-funnel", new EffectPreset(3, 85, 52));
        effectPresets.addItem("ooo-motionpath-spring", new EffectPreset(3, 108, 53));
        effectPresets.addItem("ooo-motionpath-stairs-down", new EffectPreset(3, 110, 62));
        effectPresets.addItem("ooo-motionpath-turn-down", new EffectPreset(3, 114, 50));
        effectPresets.addItem("ooo-motionpath-turn-down-right", new EffectPreset(3, 115, 63));
        effectPresets.addItem("ooo-motionpath-turn-up", new EffectPreset(3, 116, 43));
        effectPresets.addItem("ooo-motionpath-turn-up-right", new EffectPreset(3, 117, 57));
        effectPresets.addItem("ooo-motionpath-up", new EffectPreset(3, 118, 64));
        effectPresets.addItem("ooo-motionpath-wave", new EffectPreset(3, 121, 47));
        effectPresets.addItem("ooo-motionpath-zigzag", new EffectPreset(3, 122, 38));
        // The entries from bean through vertical-figure-8 use third values 19 to 34, apart from
        // clover.
        effectPresets.addItem("ooo-motionpath-bean", new EffectPreset(3, 66, 31));
        effectPresets.addItem("ooo-motionpath-buzz-saw", new EffectPreset(3, 69, 25));
        effectPresets.addItem("ooo-motionpath-curved-square", new EffectPreset(3, 72, 20));
        effectPresets.addItem("ooo-motionpath-curved-x", new EffectPreset(3, 73, 21));
        effectPresets.addItem("ooo-motionpath-curvy-star", new EffectPreset(3, 76, 23));
        effectPresets.addItem("ooo-motionpath-figure-8-four", new EffectPreset(3, 83, 28));
        effectPresets.addItem("ooo-motionpath-horizontal-figure-8", new EffectPreset(3, 89, 26));
        effectPresets.addItem("ooo-motionpath-inverted-square", new EffectPreset(3, 90, 34));
        effectPresets.addItem("ooo-motionpath-inverted-triangle", new EffectPreset(3, 91, 33));
        effectPresets.addItem("ooo-motionpath-loop-de-loop", new EffectPreset(3, 93, 24));
        effectPresets.addItem("ooo-motionpath-neutron", new EffectPreset(3, 94, 29));
        effectPresets.addItem("ooo-motionpath-peanut", new EffectPreset(3, 97, 27));
        // Shares second value 70 with ooo-motionpath-circle. Its third value, 4095, is the only
        // one in the motion-path group above 64.
        effectPresets.addItem("ooo-motionpath-clover", new EffectPreset(3, 70, 4095));
        effectPresets.addItem("ooo-motionpath-pointy-star", new EffectPreset(3, 100, 19));
        effectPresets.addItem("ooo-motionpath-swoosh", new EffectPreset(3, 111, 30));
        effectPresets.addItem("ooo-motionpath-vertical-figure-8", new EffectPreset(3, 120, 22));
        effectPresets.addItem("ooo-motionpath-left", new EffectPreset(3, 92, 35));
        // Third value 63 is also used by ooo-motionpath-turn-down-right, which has a different
        // second value, 115 against 101 here.
        effectPresets.addItem("ooo-motionpath-right", new EffectPreset(3, 101, 63));
        effectPresets.addItem("ooo-motionpath-spiral-left", new EffectPreset(3, 106, 55));
        effectPresets.addItem("ooo-motionpath-spiral-right", new EffectPreset(3, 107, 46));
        effectPresets.addItem("ooo-motionpath-sine-wave", new EffectPreset(3, 105, 40));
        effectPresets.addItem("ooo-motionpath-s-curve-1", new EffectPreset(3, 103, 59));
        effectPresets.addItem("ooo-motionpath-s-curve-2", new EffectPreset(3, 104, 39));
        // This entry shares third argument 9 with "ooo-motionpath-heart".
        effectPresets.addItem("ooo-motionpath-heartbeat", new EffectPreset(3, 87, 9));
    }
    
    /**
     * Returns the field itself rather than a copy, so an addItem on the result changes the table
     * for every later caller.
     */
    public static Dictionary<String, TransitionPreset> getTransitionPresets() {
        return transitionPresets;
    }
    
    /**
     * Also returns the shared instance. For example, looking up "ooo-motionpath-heart" in it finds
     * the preset built from (3, 86, 9).
     */
    public static Dictionary<String, EffectPreset> getEffectPresets() {
        return effectPresets;
    }
}
