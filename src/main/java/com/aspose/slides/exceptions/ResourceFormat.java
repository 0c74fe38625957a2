package com.aspose.slides.exceptions;

/**
 * Fills the numbered placeholders {0}, {1}, ... of an exception message. Unlike
 * java.text.MessageFormat, apostrophes are copied as they are, since the messages quote names with
 * them. A placeholder without a matching argument is left in place.
 */
final class ResourceFormat {
    private ResourceFormat() {
    }

    static String format(String text, Object... args) {
        if (text == null || args == null || args.length == 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length() + 16);
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '{') {
                int close = text.indexOf('}', i + 1);
                if (close > i + 1) {
                    String digits = text.substring(i + 1, close);
                    if (digits.chars().allMatch(Character::isDigit) && digits.length() < 9) {
                        int n = Integer.parseInt(digits);
                        if (n < args.length) {
                            sb.append(args[n]);
                            i = close + 1;
                            continue;
                        }
                    }
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }
}
