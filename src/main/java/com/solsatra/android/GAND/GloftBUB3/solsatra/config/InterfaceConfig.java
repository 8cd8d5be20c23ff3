/*
 * Holds the colour and image-name strings for a full-screen screen, with a setter and a logging
 * getter for each field. Setters store values as given, without any InputValidator check. Each
 * field starts as "", so an unset field reads back empty. The last three getters map a screen to
 * one of the stored images through the logging getters.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.config;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;

public class InterfaceConfig {

    /**
     * Public and not final; every getter logs under it. Log lines use the prefix
     * "FullScreenInterfaceConfig" and spellings such as getBGColor or getContentImage_Connection,
     * so search logs for those strings rather than for the Java method names.
     */
    public static String TAG                        = "InterfaceConfig";

    /**
     * Colours are plain strings; nothing in this class parses them, so a bad value shows up only
     * where a caller converts it.
     */
    private String bgColor                          = "";
    /**
     * The image fields hold names as strings and are never checked against the image pattern here.
     */
    private String contentImageConnection           = "";
    private String contentImageError                = "";
    private String contentImageLocked               = "";
    private String logoImage                        = "";
    private String titleColor                       = "";
    private String messageColor                     = "";
    private String progressBgColor                  = "";
    private String progressTintColor                = "";
    private String leftButtonBgColor                = "";
    private String leftButtonBorderColor            = "";
    private String leftButtonTextColor              = "";
    private String rightButtonBgColor               = "";
    private String rightButtonBorderColor           = "";
    private String rightButtonTextColor             = "";

    public String getBgColor() {
        DebugLog.logInfo(TAG, "FullScreenInterfaceConfig - getBGColor: " + bgColor);
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        // Setters accept null, after which the matching getter returns null instead of "".
        this.bgColor = bgColor;
    }

    public String getContentImageConnection() {
        DebugLog.logInfo(TAG, "FullScreenInterfaceConfig - getContentImage_Connection: " + contentImageConnection);
        return contentImageConnection;
    }

    public void setContentImageConnection(String contentImageConnection) {
        this.contentImageConnection = contentImageConnection;
    }

    public String getContentImageError() {
        DebugLog.logInfo(TAG, "FullScreenInterfaceConfig - getContentImage_Error: " + contentImageError);
        return contentImageError;
    }

    /**
     * Behaves like the other setters; it can drop "this." because the parameter name differs from
     * the field.
     */
    public void setContentImageError(String imageError) { contentImageError = imageError; }

    public String getContentImageLocked() {
        DebugLog.logInfo(TAG, "FullScreenInterfaceConfig - getContentImage_Locked: " + contentImageLocked);
        return contentImageLocked;
    }

    public void setContentImageLocked(String contentImageLocked) {
        this.contentImageLocked = contentImageLocked;
    }

    public String getLogoImage() {
        DebugLog.logInfo(TAG, "FullScreenInterfaceConfig - getLogoImage: " + logoImage);
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public String getTitleColor() {
        DebugLog.logInfo(TAG, "FullScreenInterfaceConfig - getTitleColor: " + titleColor);
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getMessageColor() {
        DebugLog.logInfo(TAG, "FullScreenInterfaceConfig - getMessageColor: " + messageColor);
        return messageColor;
    }

    public void setMessageColor(String messageColor) {
        this.messageColor = messageColor;
    }

    public String getProgressBgColor() {
        DebugLog.logInfo(TAG, "FullScreenInterfaceConfig - getProgressBGColor: " + progressBgColor);
        return progressBgColor;
    }

    public void setProgressBgColor(String progressBGColor) {
        this.progressBgColor = progressBGColor;
    }

    public String getProgressTintColor() {
        DebugLog.logInfo(TAG, "FullScreenInterfaceConfig - getProgressTintColor: " + progressTintColor);
        return progressTintColor;
    }

    public void setProgressTintColor(String progressTintColor) {
        this.progressTintColor = progressTintColor;
    }

    /**
     * The left and right buttons each have three independent colours; setting one side never
     * changes the other.
     */
    public String getLeftButtonBgColor() {
        DebugLog.logInfo(TAG, "FullScreenInterfaceConfig - getLeftButtonBGColor: " + leftButtonBgColor);
        return leftButtonBgColor;
    }

    public void setLeftButtonBgColor(String leftButtonBgColor) {
        this.leftButtonBgColor = leftButtonBgColor;
    }

    public String getLeftButtonBorderColor() {
        DebugLog.logInfo(TAG, "FullScreenInterfaceConfig - getLeftButtonBorderColor: " + leftButtonBorderColor);
        return leftButtonBorderColor;
    }

    public void setLeftButtonBorderColor(String leftButtonBorderColor) {
        this.leftButtonBorderColor = leftButtonBorderColor;
    }

    public String getLeftButtonTextColor() {
        DebugLog.logInfo(TAG, "FullScreenInterfaceConfig - getLeftButtonTextColor: " + leftButtonTextColor);
        return leftButtonTextColor;
    }

    public void setLeftButtonTextColor(String leftButtonTextColor) {
        this.leftButtonTextColor = leftButtonTextColor;
    }

    public String getRightButtonBgColor() {
        DebugLog.logInfo(TAG, "FullScreenInterfaceConfig - getRightButtonBGColor: " + rightButtonBgColor);
        return rightButtonBgColor;
    }

    public void setRightButtonBgColor(String rightButtonBGColor) {
        this.rightButtonBgColor = rightButtonBGColor;
    }

    public String getRightButtonBorderColor() {
        DebugLog.logInfo(TAG, "FullScreenInterfaceConfig - getRightButtonBorderColor: " + rightButtonBorderColor);
        return rightButtonBorderColor;
    }

    public void setRightButtonBorderColor(String rightButtonBorderColor) {
        this.rightButtonBorderColor = rightButtonBorderColor;
    }

    public String getRightButtonTextColor() {
        DebugLog.logInfo(TAG, "FullScreenInterfaceConfig - getRightButtonTextColor: " + rightButtonTextColor);
        return rightButtonTextColor;
    }

    public void setRightButtonTextColor(String rightButtonTextColor) {
        this.rightButtonTextColor = rightButtonTextColor;
    }

    /** Image of the expired-licence screen: the locked image. */
    public String getExpiredImage() {
        // Goes through the logging getter, so this read is logged as getContentImage_Locked.
        return getContentImageLocked();
    }

    /** Image of the not-subscribed screen: the logo image. */
    public String getSubscriptionImage() {
        // Logged as getLogoImage.
        return getLogoImage();
    }

    /** Image of the validation-error screen: the error image. */
    public String getBackgroundImage() {
        // Returns the error image, logged as getContentImage_Error.
        return getContentImageError();
    }
}
