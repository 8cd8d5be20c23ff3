/*
 * Checks strings against fixed patterns for hex colours, image and font file names and alignment
 * words, and checks URLs by parsing them with java.net.URL. getInstance builds one shared instance
 * lazily and keeps it until reset drops it. Every pattern check stores its Matcher in the same
 * field.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.config;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {

    /**
     * Takes 3, 6 or 8 hex digits after '#': "#1a2B3c" matches, "#FFFF" does not.
     */
    private static final String hexColorRegex = "^#([A-Fa-f0-9]{8}|[A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$";
    /**
     * Needs a name without whitespace and a case-insensitive extension: "bg.PNG" matches, "my
     * bg.png" does not.
     */
    private static final String imageRegex = "([^\\s]+(\\.(?i)(jpg|png|bmp))$)";
    private static final String fontRegex = "([^\\s]+(\\.(?i)(ttf))$)";
    private static final String alignRegex = "^((?i)(left|right|center))$";

    private Pattern hexColorPattern;
    private Pattern imagePattern;
    private Pattern fontPattern;
    private Pattern alignPattern;
    private Matcher matcher;

    private static InputValidator instance = null;

    public InputValidator() {
        hexColorPattern = Pattern.compile(hexColorRegex);
        imagePattern = Pattern.compile(imageRegex);
        fontPattern = Pattern.compile(fontRegex);
        alignPattern = Pattern.compile(alignRegex);
    }

    public static InputValidator getInstance() {
        if(instance == null) {
            instance = new InputValidator();
        }

        return instance;
    }

    public static void reset() {
        instance = null;
    }

    public boolean isNonNegative (int value) { return (value >= 0);}

    public boolean isHexColor(String value) {
        matcher = hexColorPattern.matcher(value);
        return matcher.matches();
    }

    public boolean isImagePath(String value) {
        // An empty string counts as valid. A null value falls through to the matcher, which throws
        // NullPointerException.
        if ((value != null) && (value.isEmpty())) {
            return true;
        }else{
            matcher = imagePattern.matcher(value);
            return matcher.matches();
        }
    }

    public boolean isFontPath(String value) {
        matcher = fontPattern.matcher(value);
        return matcher.matches();
    }

    public boolean isAlignment(String value) {
        matcher = alignPattern.matcher(value);
        return matcher.matches();
    }

    public boolean isUrl(String urlString) {
        try {
            new URL(urlString);
            return true;
        } catch (MalformedURLException ex) {
            return false;
        }
    }
}
