package com.aspose.slides.exceptions;

/**
 * An XML syntax error. The message text may hold placeholders {0}, {1}, ... that are filled
 * from the arguments; a non-zero line number adds the position to the message.
 */
public class XmlException extends SystemException {
    private int lineNumber;

    private int linePosition;

    public XmlException() {
        super("An XML error has occurred.");
    }

    public XmlException(String message) {
        super(message);
    }

    public XmlException(String message, Throwable innerException) {
        super(message, innerException);
    }

    public XmlException(String res, String arg) {
        this(res, new String[] { arg }, 0, 0);
    }

    public XmlException(String res, String[] args) {
        this(res, args, 0, 0);
    }

    public XmlException(String res, String arg, int lineNumber, int linePosition) {
        this(res, new String[] { arg }, lineNumber, linePosition);
    }

    public XmlException(String res, String[] args, int lineNumber, int linePosition) {
        super(createMessage(res, args, lineNumber, linePosition));
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public int getLinePosition() {
        return linePosition;
    }

    private static String createMessage(String res, String[] args, int lineNumber, int linePosition) {
        String message = ResourceFormat.format(res, (Object[]) args);
        if (lineNumber != 0) {
            message = message + " Line " + lineNumber + ", position " + linePosition + ".";
        }
        return message;
    }

    /**
     * The two message arguments for the character at invCharIndex of data: the character itself
     * and its hexadecimal code. A high surrogate is taken together with a low surrogate after it.
     */
    public static String[] buildCharExceptionArgs(String data, int invCharIndex) {
        char next = invCharIndex + 1 < data.length() ? data.charAt(invCharIndex + 1) : '\0';
        return buildCharExceptionArgs(data.charAt(invCharIndex), next);
    }

    public static String[] buildCharExceptionArgs(char invChar, char nextChar) {
        String[] args = new String[2];
        if (Character.isHighSurrogate(invChar) && nextChar != 0 && Character.isLowSurrogate(nextChar)) {
            int combined = Character.toCodePoint(invChar, nextChar);
            args[0] = new String(new char[] { invChar, nextChar });
            args[1] = String.format("0x%02X", combined);
        } else {
            // A NUL character cannot be shown, so a dot stands for it.
            args[0] = invChar == 0 ? "." : String.valueOf(invChar);
            args[1] = String.format("0x%02X", (int) invChar);
        }
        return args;
    }
}
