package com.aspose.slides.internal.regex;

/**
 * Represents the results from a single subexpression capture.
 */
public class Capture extends Group {
    protected String pattern;
    private boolean success;
    protected int groupIndex = 0;
    private String text;
    private String fullText;

    /**
     * Shared by every missing group: value "", length 0, and isSuccess false.
     */
    static Capture EMPTY = new Capture("", false);

    /**
     * The pattern is "" and groupIndex stays 0.
     */
    public Capture(String text, boolean success) {
        this(text, "", success);
    }

    Capture(String text, String pattern, boolean success) {
        super(text);
        this.text = text;
        this.success = success;
        this.pattern = pattern;
    }

    /**
     * Initializes a new instance of the Capture class.
     *
     * @param text       The captured substring.
     * @param fullText   The text of the whole match.
     * @param pattern    The pattern of the group.
     * @param success    Whether the capture was successful.
     * @param groupIndex The number of the group.
     */
    public Capture(String text, String fullText, String pattern, boolean success, int groupIndex) {
        super(text);
        this.text = text;
        this.success = success;
        this.groupIndex = groupIndex;
        this.fullText = fullText;
        this.pattern = pattern;
    }

    /**
     * Indicates if the capture was successful.
     *
     * @return Boolean indicating a successful capture.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Gets the captured substring from the input string.
     *
     * @return Return captured substring.
     */
    @Override
    public String getValue() {
        // Returns the stored text directly, so the index and length inherited from Group play no
        // part here.
        return text;
    }

    /**
     * Gets the length of the captured substring.
     *
     * @return The length of the captured substring.
     */
    @Override
    public int getLength() {
        // Computed from text, which must not be null here. MatchCollection hands over
        // Capture.EMPTY rather than a null value.
        return text.length();
    }
}
