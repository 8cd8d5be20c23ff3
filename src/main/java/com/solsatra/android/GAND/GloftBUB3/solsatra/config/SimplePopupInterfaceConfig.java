/*
 * Holds the styling for one simple-popup variant: colors, content images with their height and
 * alignment, and the title and message alignment. InterfaceConfig2.parseSimplePopupConfig fills an
 * instance through the setters with values from readStringConfig and readIntConfig, and each
 * getter logs the value it returns.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.config;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;

/**
 * A plain mutable holder with no checks of its own; each setter stores whatever it is given.
 */
public class SimplePopupInterfaceConfig {
    /**
     * Same tag string as InterfaceConfig2, so both classes log under one tag, and the
     * "SimplePopupInterfaceConfig -" prefix in each message tells them apart.
     */
    public static String TAG = "InterfaceConfig";
    /**
     * The strings start empty and contentImageHeight starts at 0; a getter returns these initial
     * values for any field no setter has touched.
     */
    private String backgroundColor = "";
    private String contentImageConnection = "";
    private String contentImageError = "";
    private String contentImageLocked = "";
    private int contentImageHeight = 0;
    private String contentImageAlign = "";
    private String titleAlign = "";
    private String titleColor = "";
    private String messageAlign = "";
    private String messageColor = "";
    private String leftButtonTextColor = "";
    private String rightButtonTextColor = "";

    public String getBgColor() {
        DebugLog.logInfo(TAG, "SimplePopupInterfaceConfig - getBGColor: " + this.backgroundColor);
        return this.backgroundColor;
    }

    /**
     * Accepts any int. When the value comes from parseSimplePopupConfig, readIntConfig has already
     * replaced a negative value with the default file's value.
     */
    public void setContentImageHeight(int aContentImageHeight) {
        this.contentImageHeight = aContentImageHeight;
    }

    public void setBgColor(String aBackgroundColor) {
        this.backgroundColor = aBackgroundColor;
    }

    public String getContentImageConnection() {
        DebugLog.logInfo(TAG, "SimplePopupInterfaceConfig - getContentImage_Connection: " + this.contentImageConnection);
        return this.contentImageConnection;
    }

    public void setContentImageConnection(String aContentImageConnection) {
        this.contentImageConnection = aContentImageConnection;
    }

    public String getContentImageError() {
        DebugLog.logInfo(TAG, "SimplePopupInterfaceConfig - getContentImage_Error: " + this.contentImageError);
        return this.contentImageError;
    }

    public void setContentImageError(String aContentImageError) {
        this.contentImageError = aContentImageError;
    }

    public String getContentImageLocked() {
        DebugLog.logInfo(TAG, "SimplePopupInterfaceConfig - getContentImage_Locked: " + this.contentImageLocked);
        return this.contentImageLocked;
    }

    public void setContentImageLocked(String aContentImageLocked) {
        this.contentImageLocked = aContentImageLocked;
    }

    public int getContentImageHeight() {
        DebugLog.logInfo(TAG, "SimplePopupInterfaceConfig - getContentImageHeight: " + this.contentImageHeight);
        return this.contentImageHeight;
    }

    public void setContentImageAlign(String aContentImageAlign) {
        this.contentImageAlign = aContentImageAlign;
    }

    public String getContentImageAlign() {
        DebugLog.logInfo(TAG, "SimplePopupInterfaceConfig - getContentImageAlign: " + this.contentImageAlign);
        return this.contentImageAlign;
    }

    public void setTitleAlign(String aTitleAlign) {
        this.titleAlign = aTitleAlign;
    }

    public String getTitleAlign() {
        DebugLog.logInfo(TAG, "SimplePopupInterfaceConfig - getTitleAlign: " + this.titleAlign);
        return this.titleAlign;
    }

    public void setTitleColor(String aTitleColor) {
        this.titleColor = aTitleColor;
    }

    public String getTitleColor() {
        DebugLog.logInfo(TAG, "SimplePopupInterfaceConfig - getTitleColor: " + this.titleColor);
        return this.titleColor;
    }

    public void setMessageAlign(String aMessageAlign) {
        this.messageAlign = aMessageAlign;
    }

    public String getMessageAlign() {
        DebugLog.logInfo(TAG, "SimplePopupInterfaceConfig - getMessageAlign: " + this.messageAlign);
        return this.messageAlign;
    }

    public void setMessageColor(String aMessageColor) {
        this.messageColor = aMessageColor;
    }

    public String getMessageColor() {
        DebugLog.logInfo(TAG, "SimplePopupInterfaceConfig - getMessageColor: " + this.messageColor);
        return this.messageColor;
    }

    public void setLeftButtonTextColor(String aLeftButtonTextColor) {
        this.leftButtonTextColor = aLeftButtonTextColor;
    }

    public String getLeftButtonTextColor() {
        DebugLog.logInfo(TAG, "SimplePopupInterfaceConfig - getLeftButtonTextColor: " + this.leftButtonTextColor);
        return this.leftButtonTextColor;
    }

    public void setRightButtonTextColor(String aRightButtonTextColor) {
        this.rightButtonTextColor = aRightButtonTextColor;
    }

    public String getRightButtonTextColor() {
        DebugLog.logInfo(TAG, "SimplePopupInterfaceConfig - getRightButtonTextColor: " + this.rightButtonTextColor);
        return this.rightButtonTextColor;
    }

    /** Image shown above the no-internet popup's title: the connection image. */
    public String getSubtitle() {
        return getContentImageConnection();
    }

    /** Image of the no-internet prompt: the connection image. */
    public String getBackgroundImage() {
        return getContentImageConnection();
    }
}
