/*
 * Loads the interface styling for the logo screen, the full-screen dialog and the simple popup
 * from two JSON asset files into static fields, and returns those fields through getters that log
 * each value. load runs parseConfig twice, first on the default file and then on the app file;
 * once the second pass has run, the initialized flag makes later load calls do nothing. Each value
 * goes through readStringConfig or readIntConfig, which check it with InputValidator and, when the
 * check fails, take the same key from the same nested path of the default JSON via
 * getDefaultNestedObject. That fallback relies on appContext and cachedDefaultJson, which are set
 * during a pass and cleared at its end. Per-variant sub-sections become InterfaceConfig or
 * SimplePopupInterfaceConfig objects built by parseFullScreenConfig and parseSimplePopupConfig.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.config;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.file.FileUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every setting lives in a static field, so one parsed configuration is shared by the whole
 * process and callers reach it through the static getters.
 */
public class InterfaceConfig2 {
    // ============================================
    // Keys
    // ============================================
    public static final String KEY_TITLE_COLOR = "title_color";
    /**
     * These key strings are matched exactly against JSON member names by has, getString and
     * getInt, so changing one changes which JSON entry is read and which default entry a fallback
     * uses.
     */
    public static final String KEY_TITLE_TEXT_SIZE = "title_text_size";
    public static final String KEY_TITLE_ALIGN = "title_align";
    public static final String KEY_MESSAGE_COLOR = "message_color";
    public static final String KEY_MESSAGE_TEXT_SIZE = "message_text_size";
    public static final String KEY_MESSAGE_ALIGN = "message_align";
    public static final String KEY_PROGRESS_BAR_HEIGHT = "progress_bar_height";
    public static final String KEY_PROGRESS_BACKGROUND_COLOR = "progress_background_color";
    public static final String KEY_PROGRESS_TINT_COLOR = "progress_tint_color";
    public static final String KEY_BUTTON_TEXT_SIZE = "button_text_size";
    public static final String KEY_BUTTON_RADIUS = "button_radius";
    // left button
    public static final String KEY_LEFT_BUTTON_BACKGROUND_COLOR = "left_button_background_color";
    public static final String KEY_LEFT_BUTTON_BORDER_COLOR = "left_button_border_color";
    public static final String KEY_LEFT_BUTTON_TEXT_COLOR = "left_button_text_color";
    // right button
    public static final String KEY_RIGHT_BUTTON_BACKGROUND_COLOR = "right_button_background_color";
    public static final String KEY_RIGHT_BUTTON_BORDER_COLOR = "right_button_border_color";
    public static final String KEY_RIGHT_BUTTON_TEXT_COLOR = "right_button_text_color";
    public static final String KEY_FONT = "font";
    // ============================================
    // Values
    // ============================================
    // align
    public static final String ALIGN_LEFT = "left";
    public static final String ALIGN_RIGHT = "right";
    public static final String ALIGN_CENTER = "center";
    // file dir
    public static final String IMAGES_DIR = "gl_wp_images";
    public static final String STRINGS_DIR = "gl_wp_strings";
    /**
     * Asset folder that getFullScreenFont and getSimplePopupFont put in front of the font name on
     * their first load attempt.
     */
    public static final String FONTS_DIR = "gl_wp_fonts";
    /**
     * Used by both font getters when the parsed font value is empty, for example before load or
     * when a present section has no font key.
     */
    public static final String DEFAULT_FONT_FILE = "gl_wp_roboto.ttf";
    // ============================================
    // Keys
    // ============================================
    // root node
    public static final String KEY_CONFIG_VERSION = "config_version";
    /**
     * Top-level section names. parseConfig reads a section only when the root object has it, and
     * the same name starts the paths array used for default fallback.
     */
    public static final String KEY_LOGO_SCREEN = "logo_screen";
    public static final String KEY_FULLSCREEN_DIALOG = "fullscreen_dialog";
    public static final String KEY_SIMPLE_POPUP = "simple_popup";
    // sub node
    public static final String KEY_UPDATING = "updating";
    /**
     * Sub-section names looked up under fullscreen_dialog and simple_popup; each becomes the
     * second element of the paths array, e.g. {fullscreen_dialog, drm}.
     */
    public static final String KEY_DRM = "drm";
    public static final String KEY_SUBSCRIPTION = "subscription";

    /**
     * Only the simple_popup section is checked for this sub-section; parseConfig never looks for
     * it under fullscreen_dialog.
     */
    public static final String KEY_TIME_CONTROL = "time_control";
    // background
    public static final String KEY_BACKGROUND_COLOR = "background_color";
    public static final String KEY_BACKGROUND_RADIUS = "background_radius";
    // current content image
    public static final String KEY_CONTENT_IMAGE_CONNECTION = "content_image_connection";
    public static final String KEY_CONTENT_IMAGE_ERROR = "content_image_error";
    public static final String KEY_CONTENT_IMAGE_LOCKED = "content_image_locked";
    public static final String KEY_CONTENT_IMAGE_HEIGHT = "content_image_height";
    public static final String KEY_CONTENT_IMAGE_ALIGN = "content_image_align";
    // full screen
    public static final String KEY_LOGO_IMAGE = "logo_image";
    public static final String KEY_LOGO_VIDEO = "logo_video";
    public static final String KEY_LOGO_HEIGHT = "logo_height";
    public static final String KEY_LOGO_ALIGN = "logo_align";
    public static final String KEY_ICON_HEIGHT = "icon_height";
    public static final String KEY_ICON_ALIGN = "icon_align";
    /**
     * Public and not final, so any class can reassign the log tag; SimplePopupInterfaceConfig logs
     * under the same string.
     */
    public static String TAG = "InterfaceConfig";
    /**
     * Stays empty unless a parsed file has config_version. The app pass overwrites the default
     * pass's value only when the app file carries the key.
     */
    private static String configVersion = "";
    /**
     * 启动LOGO界面配置项
     */
    // 背景色
    private static String logoScreenBgColor = "";
    // LOGO图片
    private static String logoScreenImage = "";
    // LOGO视频
    private static String logoScreenVideo = "";
    /**
     * 全屏页面配置项
     */
    // 圆角半径: 圆角半径: background_radius
    private static int fullScreenBgRadius = -1;
    // LOGO图片高度: logo_height
    private static int fullScreenLogoHeight = 0;
    // LOGO图片对齐方式: logo_align
    private static String fullScreenLogoAlign = "";
    // 提示语/按钮图标高度: icon_height
    private static int fullScreenIconHeight = 0;
    // 提示语/按钮图标对齐方式: icon_align
    private static String fullScreenIconAlign = "";
    // 标题 - 文字大小: title_text_size
    private static int fullScreenTitleTextSize = 0;
    // 标题 - 对齐方式: title_align
    private static String fullScreenTitleAlign = "";
    // 消息 - 文字大小: message_text_size
    private static int fullScreenMessageTextSize = 0;
    // 消息 - 对齐方式: message_align
    private static String fullScreenMessageAlign = "";
    // 进度条 - 高度: progress_bar_height
    private static int fullScreenProgressBarHeight = 0;
    // 按钮 - 文字大小: button_text_size
    private static int fullScreenButtonTextSize = 0;
    // 按钮 - 圆角: button_radius
    private static int fullScreenButtonRadius = -1;
    // 字体: font
    private static String fullScreenFont = "";
    // updating
    private static InterfaceConfig fullScreenUpdatingConfig = null;
    // DRM
    private static InterfaceConfig fullScreenDrmConfig = null;
    // subscription
    private static InterfaceConfig fullScreenSubscriptionConfig = null;
    /**
     * Simple Popup页面配置项
     */
    // 圆角半径: background_radius
    public static int simplePopupBgRadius = -1;
    // 标题 - 文字大小: title_text_size
    public static int simplePopupTitleTextSize = 0;
    // 消息 - 文字大小: message_text_size
    public static int simplePopupMessageTextSize = 0;
    // 按钮 - 文字大小: button_text_size
    public static int simplePopupButtonTextSize = 0;
    // 字体: font
    public static String simplePopupFont = "";
    // updating
    public static SimplePopupInterfaceConfig simplePopupUpdatingConfig = null;
    // DRM
    public static SimplePopupInterfaceConfig simplePopupDrmConfig = null;
    // subscription
    public static SimplePopupInterfaceConfig simplePopupSubscriptionConfig = null;
    // time control
    public static SimplePopupInterfaceConfig simplePopupTimeControlConfig = null;
    /**
     * Set only at the end of the app-file pass, so within load the default pass always runs first.
     * Once the flag is true, both passes of any later load skip their whole body.
     */
    private static boolean initialized = false;
    /**
     * Parsed default file, reused by loadDefaultJson for every fallback within one pass.
     * parseConfig clears it at the end of each pass, so the next pass reads the file again if it
     * needs a default.
     */
    private static JSONObject cachedDefaultJson = null;
    /**
     * Set at the start of each pass and cleared at its end. loadDefaultJson reads assets through
     * it, so the default fallback in readStringConfig and readIntConfig only works while a pass is
     * running.
     */
    private static Context appContext = null;

    /**
     * Returns null when no pass found simple_popup.drm, whereas the full-screen variant getters
     * substitute an empty InterfaceConfig.
     */
    public static SimplePopupInterfaceConfig getSimplePopupDrmConfig() {
        DebugLog.logInfo(TAG,
                "getSimpleP_DRMConfig:" + (simplePopupDrmConfig == null ? "null" : simplePopupDrmConfig.toString()));
        return simplePopupDrmConfig;
    }

    /**
     * Null unless some pass parsed simple_popup.subscription; callers must check before use.
     */
    public static SimplePopupInterfaceConfig getSimplePopupSubscriptionConfig() {
        DebugLog.logInfo(TAG, "getSimpleP_SubscriptionConfig:" + (simplePopupSubscriptionConfig == null ? "null" : simplePopupSubscriptionConfig.toString()));
        return simplePopupSubscriptionConfig;
    }

    /**
     * Null unless a pass found simple_popup.time_control, which parseConfig reads only under the
     * simple_popup section.
     */
    public static SimplePopupInterfaceConfig getSimplePopupTimeControlConfig() {
        DebugLog.logInfo(TAG, "getSimpleP_TimeControlConfig:" + (simplePopupTimeControlConfig == null ? "null" : simplePopupTimeControlConfig.toString()));
        return simplePopupTimeControlConfig;
    }

    /**
     * Returns 0 when the key is absent. A present value that getInt cannot convert, or that
     * InputValidator.isNonNegative rejects, is logged and replaced by the same key under paths in
     * the default JSON. For example, {"button_radius": -4} read with paths {simple_popup} yields
     * the default file's simple_popup.button_radius. If the default lookup throws a JSONException,
     * the value held at that point is returned: 0 after a failed getInt, or the rejected value in
     * the rejected case.
     */
    public static int readIntConfig(JSONObject jsonObj, String key, String[] paths) {
        int rlt = 0;
        try {
            if (jsonObj.has(key)) {
                rlt = jsonObj.getInt(key);
                if (!InputValidator.getInstance().isNonNegative(rlt)) {
                    logParseFailure(paths, key, rlt);

                    // use default
                    JSONObject defaultJson = getDefaultNestedObject(paths);
                    rlt = defaultJson.getInt(key);
                }
            }
        } catch (Exception e) {
            // Reached when getInt fails, or when the default lookup inside the try throws. In the
            // second case the failure is logged a second time with the rejected value, and the
            // default lookup is tried once more.
            logParseFailure(paths, key, rlt);
            // use default
            try {
                JSONObject defaultJson = getDefaultNestedObject(paths);
                rlt = defaultJson.getInt(key);
            } catch (JSONException e1) {
            }
        }
        return rlt;
    }

    /**
     * Builds one full-screen variant from string keys only, colors and images. Sizes, alignments
     * and the font for the full-screen dialog come from the shared static fields instead. paths
     * must name the same nested object in the default JSON, e.g. {fullscreen_dialog,
     * subscription}, so that rejected values fall back to that object's entries. Keys absent from
     * jsonObject leave "" in the instance.
     */
    public static InterfaceConfig parseFullScreenConfig(JSONObject jsonObject, String[] paths) {
        InterfaceConfig instance = new InterfaceConfig();
        instance.setBgColor(readStringConfig(jsonObject, KEY_BACKGROUND_COLOR, paths, ConfigValueType.COLOR));
        instance.setContentImageConnection(readStringConfig(jsonObject, KEY_CONTENT_IMAGE_CONNECTION, paths, ConfigValueType.IMAGE));
        instance.setContentImageError(readStringConfig(jsonObject, KEY_CONTENT_IMAGE_ERROR, paths, ConfigValueType.IMAGE));
        instance.setContentImageLocked(readStringConfig(jsonObject, KEY_CONTENT_IMAGE_LOCKED, paths, ConfigValueType.IMAGE));
        instance.setLogoImage(readStringConfig(jsonObject, KEY_LOGO_IMAGE, paths, ConfigValueType.IMAGE));
        instance.setTitleColor(readStringConfig(jsonObject, KEY_TITLE_COLOR, paths, ConfigValueType.COLOR));
        instance.setMessageColor(readStringConfig(jsonObject, KEY_MESSAGE_COLOR, paths, ConfigValueType.COLOR));
        instance.setProgressBgColor(readStringConfig(jsonObject, KEY_PROGRESS_BACKGROUND_COLOR, paths, ConfigValueType.COLOR));
        instance.setProgressTintColor(readStringConfig(jsonObject, KEY_PROGRESS_TINT_COLOR, paths, ConfigValueType.COLOR));

        instance.setLeftButtonBgColor(readStringConfig(jsonObject, KEY_LEFT_BUTTON_BACKGROUND_COLOR, paths, ConfigValueType.COLOR));
        instance.setLeftButtonBorderColor(readStringConfig(jsonObject, KEY_LEFT_BUTTON_BORDER_COLOR, paths, ConfigValueType.COLOR));
        instance.setLeftButtonTextColor(readStringConfig(jsonObject, KEY_LEFT_BUTTON_TEXT_COLOR, paths, ConfigValueType.COLOR));

        instance.setRightButtonBgColor(readStringConfig(jsonObject, KEY_RIGHT_BUTTON_BACKGROUND_COLOR, paths, ConfigValueType.COLOR));
        instance.setRightButtonBorderColor(readStringConfig(jsonObject, KEY_RIGHT_BUTTON_BORDER_COLOR, paths, ConfigValueType.COLOR));
        instance.setRightButtonTextColor(readStringConfig(jsonObject, KEY_RIGHT_BUTTON_TEXT_COLOR, paths, ConfigValueType.COLOR));
        return instance;
    }

    /**
     * Delegates, so both names return and log the same value.
     */
    public static String getWrapperConfigVersion() {
        return getConfigVersion();
    }

    public static String getConfigVersion() {
        DebugLog.logInfo(TAG, "getConfigVersion: " + configVersion);
        return configVersion;
    }

    /**
     * Returns "" when the key is absent or when getString throws. IMAGE, FONT, COLOR and ALIGN
     * values are checked by the matching InputValidator method. A rejected value is logged and
     * replaced by the default JSON's value for the same key under paths. If that lookup throws,
     * the exception is swallowed and the rejected value, already stored in rlt, is returned.
     */
    public static String readStringConfig(JSONObject jsonObj, String key, String[] paths, ConfigValueType type) {
        String rlt = "";
        try {
            if (jsonObj.has(key)) {
                rlt = jsonObj.getString(key);
                switch (type) {
                    case IMAGE:
                        if (!InputValidator.getInstance().isImagePath(rlt)) {
                            logParseFailure(paths, key, rlt);
                            // use default
                            JSONObject defaultJson = getDefaultNestedObject(paths);
                            rlt = defaultJson.getString(key);
                        }
                        break;
                    case FONT:
                        if (!InputValidator.getInstance().isFontPath(rlt)) {
                            logParseFailure(paths, key, rlt);
                            // use default
                            JSONObject defaultJson = getDefaultNestedObject(paths);
                            rlt = defaultJson.getString(key);
                        }
                        break;
                    case COLOR:
                        if (!InputValidator.getInstance().isHexColor(rlt)) {
                            logParseFailure(paths, key, rlt);
                            // use default
                            JSONObject defaultJson = getDefaultNestedObject(paths);
                            rlt = defaultJson.getString(key);
                        }
                        break;
                    case ALIGN:
                        if (!InputValidator.getInstance().isAlignment(rlt)) {
                            logParseFailure(paths, key, rlt);
                            // use default
                            JSONObject defaultJson = getDefaultNestedObject(paths);
                            rlt = defaultJson.getString(key);
                        }
                        break;
                    // SIZE and NONE land here, so the string is returned as read with no check;
                    // logo_video, for example, is taken as written.
                    default:
                        break;
                }
            }
        } catch (Exception e) {
        }
        return rlt;
    }

    /**
     * Walks the default JSON one object per path element, so {fullscreen_dialog, drm} gives
     * root.fullscreen_dialog.drm and an empty array gives the root. getJSONObject throws
     * JSONException when a step is missing or is not an object, and both readers catch that as "no
     * default".
     */
    private static JSONObject getDefaultNestedObject(String[] paths) throws JSONException {
        JSONObject defaultJson = loadDefaultJson(appContext);
        for (int i = 0; i < paths.length; i++) {
            defaultJson = defaultJson.getJSONObject(paths[i]);
        }
        return defaultJson;
    }

    // Parses the default config first, then the app's own config over it.
    public static synchronized void load(Context context) {
        // The order matters. The default pass fills every section the default file has, and the
        // app pass then replaces only the sections the app file contains. Inside a replaced
        // section, a key the app file omits becomes "" or 0 rather than keeping the default value.
        parseConfig(context, true);
        parseConfig(context, false);
    }

    /**
     * Reads one asset file and writes every section it finds into the static fields; sections the
     * file lacks keep their current values. The whole body is skipped once initialized is true,
     * and only the non-default pass sets that flag.
     */
    private static void parseConfig(Context context, boolean isDefaultConfig) {
        if (!initialized) {
            appContext = context;
            // loadDefaultJson reads the same default file name on its own, separately from this
            // pass.
            String configParh = isDefaultConfig ? "gl_wp_interface_config_default.json" : "gl_wp_interface_config.json";

            byte[] bytes = FileUtils.readBytes(context.getApplicationContext(), configParh);
            if (bytes == null) {
                DebugLog.logNotice(TAG, String.format("Cannot read '%s' files.", configParh));
            }
            // An unreadable file becomes "", which the JSONObject constructor rejects. The
            // exception is logged below and the pass changes no field, yet the app pass still sets
            // initialized.
            String jsonInput = bytes == null ? "" : new String(bytes);
            DebugLog.logInfo(TAG, "Json config value: " + jsonInput);

            try {
                JSONObject jsonObj = new JSONObject(jsonInput);
                if (jsonObj.has(KEY_CONFIG_VERSION)) {
                    configVersion = jsonObj.getString(KEY_CONFIG_VERSION);
                }
                // #logo screen
                if (jsonObj.has(KEY_LOGO_SCREEN)) {
                    JSONObject logoScreenObject = jsonObj.getJSONObject(KEY_LOGO_SCREEN);
                    // Records where this object sits in the file, so fallbacks read the matching
                    // object in the default JSON.
                    String[] paths = new String[]{KEY_LOGO_SCREEN};

                    logoScreenBgColor = readStringConfig(logoScreenObject, KEY_BACKGROUND_COLOR, paths, ConfigValueType.COLOR);
                    logoScreenImage = readStringConfig(logoScreenObject, KEY_LOGO_IMAGE, paths, ConfigValueType.IMAGE);
                    // NONE: the video value is not validated and may be any string.
                    logoScreenVideo = readStringConfig(logoScreenObject, KEY_LOGO_VIDEO, paths, ConfigValueType.NONE);
                }

                // #full screen
                if (jsonObj.has(KEY_FULLSCREEN_DIALOG)) {
                    JSONObject fullScreenObject = jsonObj.getJSONObject(KEY_FULLSCREEN_DIALOG);
                    String[] paths = new String[]{KEY_FULLSCREEN_DIALOG};
                    // When a present section lacks a radius or size key, readIntConfig gives 0,
                    // which also replaces the -1 initial value of the radius fields.
                    fullScreenBgRadius = readIntConfig(fullScreenObject, KEY_BACKGROUND_RADIUS, paths);
                    fullScreenLogoHeight = readIntConfig(fullScreenObject, KEY_LOGO_HEIGHT, paths);
                    fullScreenLogoAlign = readStringConfig(fullScreenObject, KEY_LOGO_ALIGN, paths, ConfigValueType.ALIGN);
                    fullScreenIconHeight = readIntConfig(fullScreenObject, KEY_ICON_HEIGHT, paths);
                    fullScreenIconAlign = readStringConfig(fullScreenObject, KEY_ICON_ALIGN, paths, ConfigValueType.ALIGN);

                    fullScreenTitleTextSize = readIntConfig(fullScreenObject, KEY_TITLE_TEXT_SIZE, paths);
                    fullScreenTitleAlign = readStringConfig(fullScreenObject, KEY_TITLE_ALIGN, paths, ConfigValueType.ALIGN);
                    fullScreenMessageTextSize = readIntConfig(fullScreenObject, KEY_MESSAGE_TEXT_SIZE, paths);
                    fullScreenMessageAlign = readStringConfig(fullScreenObject, KEY_MESSAGE_ALIGN, paths, ConfigValueType.ALIGN);
                    fullScreenProgressBarHeight = readIntConfig(fullScreenObject, KEY_PROGRESS_BAR_HEIGHT, paths);
                    fullScreenButtonTextSize = readIntConfig(fullScreenObject, KEY_BUTTON_TEXT_SIZE, paths);
                    fullScreenButtonRadius = readIntConfig(fullScreenObject, KEY_BUTTON_RADIUS, paths);
                    fullScreenFont = readStringConfig(fullScreenObject, KEY_FONT, paths, ConfigValueType.FONT);

                    // Each variant is rebuilt only when its sub-object exists. Otherwise the
                    // object from the earlier pass, or null, stays in place.
                    if (fullScreenObject.has(KEY_UPDATING)) {
                        fullScreenUpdatingConfig = parseFullScreenConfig(fullScreenObject.getJSONObject(KEY_UPDATING), new String[]{KEY_FULLSCREEN_DIALOG, KEY_UPDATING});
                    }
                    if (fullScreenObject.has(KEY_DRM)) {
                        fullScreenDrmConfig = parseFullScreenConfig(fullScreenObject.getJSONObject(KEY_DRM), new String[]{KEY_FULLSCREEN_DIALOG, KEY_DRM});
                    }
                    if (fullScreenObject.has(KEY_SUBSCRIPTION)) {
                        fullScreenSubscriptionConfig = parseFullScreenConfig(fullScreenObject.getJSONObject(KEY_SUBSCRIPTION), new String[]{KEY_FULLSCREEN_DIALOG, KEY_SUBSCRIPTION});
                    }
                }

                // #simple popup
                if (jsonObj.has(KEY_SIMPLE_POPUP)) {
                    JSONObject simplePopupObject = jsonObj.getJSONObject(KEY_SIMPLE_POPUP);
                    // Same layout as the full-screen block, but the variants are built by
                    // parseSimplePopupConfig, which also reads a height and alignments for each
                    // variant.
                    String[] paths = new String[]{KEY_SIMPLE_POPUP};
                    simplePopupBgRadius = readIntConfig(simplePopupObject, KEY_BACKGROUND_RADIUS, paths);
                    simplePopupTitleTextSize = readIntConfig(simplePopupObject, KEY_TITLE_TEXT_SIZE, paths);
                    simplePopupMessageTextSize = readIntConfig(simplePopupObject, KEY_MESSAGE_TEXT_SIZE, paths);
                    simplePopupButtonTextSize = readIntConfig(simplePopupObject, KEY_BUTTON_TEXT_SIZE, paths);
                    simplePopupFont = readStringConfig(simplePopupObject, KEY_FONT, paths, ConfigValueType.FONT);

                    if (simplePopupObject.has(KEY_UPDATING)) {
                        simplePopupUpdatingConfig = parseSimplePopupConfig(simplePopupObject.getJSONObject(KEY_UPDATING), new String[]{KEY_SIMPLE_POPUP, KEY_UPDATING});
                    }
                    if (simplePopupObject.has(KEY_DRM)) {
                        simplePopupDrmConfig = parseSimplePopupConfig(simplePopupObject.getJSONObject(KEY_DRM), new String[]{KEY_SIMPLE_POPUP, KEY_DRM});
                    }
                    if (simplePopupObject.has(KEY_SUBSCRIPTION)) {
                        simplePopupSubscriptionConfig = parseSimplePopupConfig(simplePopupObject.getJSONObject(KEY_SUBSCRIPTION), new String[]{KEY_SIMPLE_POPUP, KEY_SUBSCRIPTION});
                    }
                    if (simplePopupObject.has(KEY_TIME_CONTROL)) {
                        simplePopupTimeControlConfig = parseSimplePopupConfig(simplePopupObject.getJSONObject(KEY_TIME_CONTROL), new String[]{KEY_SIMPLE_POPUP, KEY_TIME_CONTROL});
                    }
                }

            } catch (Exception e) {
                // Any exception, such as a section that is not an object or an unparseable file,
                // stops the rest of this pass. Fields assigned before the failure keep their new
                // values.
                DebugLog.logInfo(TAG, "Parse interface config json FAIL!!!");
                DebugLog.logException(e);
            }

            // Set after the app pass even when that pass failed, so later load calls do not try a
            // broken app file again.
            if (!isDefaultConfig) {
                initialized = true;
            }
            // Cleared after every pass, whether it succeeded or not, so no Context stays
            // referenced once load returns and the next pass starts with an empty cache.
            cachedDefaultJson = null;
            appContext = null;
            InputValidator.reset();
        }
    }

    /**
     * Builds one log line from the path and the rejected value. For example, paths
     * {fullscreen_dialog, drm}, key title_color and value "xyz" give "Parse fail at
     * [fullscreen_dialog, drm, ] get 'title_color' value is 'xyz', it'll be used by default", with
     * a trailing separator before the bracket.
     */
    private static void logParseFailure(String[] paths, String key, Object value) {
        String message = "Parse fail at [";
        for (int i = 0; i < paths.length; i++) {
            message += paths[i] + ", ";
        }
        message += "] get '" + key + "' value is '" + value;
        DebugLog.logInfo(TAG, message + "', it'll be used by default");
    }

    /**
     * Unlike parseFullScreenConfig, this also reads the content image height and the content,
     * title and message alignments for each variant, but no progress colors and no button
     * background or border colors. Every value falls back within paths, e.g. {simple_popup,
     * time_control}.
     */
    public static SimplePopupInterfaceConfig parseSimplePopupConfig(JSONObject jsonObject, String[] paths) {
        SimplePopupInterfaceConfig instance = new SimplePopupInterfaceConfig();
        instance.setBgColor(readStringConfig(jsonObject, KEY_BACKGROUND_COLOR, paths, ConfigValueType.COLOR));
        instance.setContentImageConnection(readStringConfig(jsonObject, KEY_CONTENT_IMAGE_CONNECTION, paths, ConfigValueType.IMAGE));
        instance.setContentImageError(readStringConfig(jsonObject, KEY_CONTENT_IMAGE_ERROR, paths, ConfigValueType.IMAGE));
        instance.setContentImageLocked(readStringConfig(jsonObject, KEY_CONTENT_IMAGE_LOCKED, paths, ConfigValueType.IMAGE));
        instance.setContentImageHeight(readIntConfig(jsonObject, KEY_CONTENT_IMAGE_HEIGHT, paths));
        instance.setContentImageAlign(readStringConfig(jsonObject, KEY_CONTENT_IMAGE_ALIGN, paths, ConfigValueType.ALIGN));
        instance.setTitleAlign(readStringConfig(jsonObject, KEY_TITLE_ALIGN, paths, ConfigValueType.ALIGN));
        instance.setTitleColor(readStringConfig(jsonObject, KEY_TITLE_COLOR, paths, ConfigValueType.COLOR));
        instance.setMessageAlign(readStringConfig(jsonObject, KEY_MESSAGE_ALIGN, paths, ConfigValueType.ALIGN));
        instance.setMessageColor(readStringConfig(jsonObject, KEY_MESSAGE_COLOR, paths, ConfigValueType.COLOR));
        instance.setLeftButtonTextColor(readStringConfig(jsonObject, KEY_LEFT_BUTTON_TEXT_COLOR, paths, ConfigValueType.COLOR));
        instance.setRightButtonTextColor(readStringConfig(jsonObject, KEY_RIGHT_BUTTON_TEXT_COLOR, paths, ConfigValueType.COLOR));
        return instance;
    }

    /**
     * Returns "" until a pass has read a logo_screen section; afterwards it returns the value from
     * the last pass that found that section.
     */
    public static String getLogoScreenBgColor() {
        DebugLog.logInfo(TAG, "getLogoS_BGColor: " + logoScreenBgColor);
        return logoScreenBgColor;
    }

    /**
     * Returns the cached parse when there is one; otherwise reads and parses the default asset and
     * caches the result. Returns null when the file cannot be read, and also when parsing fails,
     * because cachedDefaultJson is still null then. In neither case is anything cached, so the
     * next fallback tries again.
     */
    private static JSONObject loadDefaultJson(Context context) {
        if (cachedDefaultJson != null) {
            return cachedDefaultJson;
        }
        String configParh = "gl_wp_interface_config_default.json";
        byte[] bytes = FileUtils.readBytes(context.getApplicationContext(), configParh);
        if (bytes == null) {
            DebugLog.logNotice(TAG, String.format("Cannot read '%s' files.", configParh));
            return null;
        }
        String jsonInput = new String(bytes);
        try {
            cachedDefaultJson = new JSONObject(jsonInput);
        } catch (Exception e) {
        }
        return cachedDefaultJson;
    }

    public static String getLogoScreenImage() {
        DebugLog.logInfo(TAG, "getLogoS_Img: " + logoScreenImage);
        return logoScreenImage;
    }

    public static String getLogoScreenVideo() {
        DebugLog.logInfo(TAG, "getLogoS_Video: " + logoScreenVideo);
        return logoScreenVideo;
    }

    /**
     * Still -1 only if no pass read a fullscreen_dialog section; a section without
     * background_radius gives 0.
     */
    public static int getFullScreenBgRadius() {
        DebugLog.logInfo(TAG, "getFullS_BGRadius: " + fullScreenBgRadius);
        return fullScreenBgRadius;
    }

    public static int getFullScreenLogoHeight() {
        DebugLog.logInfo(TAG, "getFullS_LogoHeight: " + fullScreenLogoHeight);
        return fullScreenLogoHeight;
    }

    public static String getFullScreenLogoAlign() {
        DebugLog.logInfo(TAG, "getFullS_LogoAlign: " + fullScreenLogoAlign);
        return fullScreenLogoAlign;
    }

    public static int getFullScreenIconHeight() {
        DebugLog.logInfo(TAG, "getFullS_IconHeight: " + fullScreenIconHeight);
        return fullScreenIconHeight;
    }

    public static String getFullScreenIconAlign() {
        DebugLog.logInfo(TAG, "getFullS_IconAlign: " + fullScreenIconAlign);
        return fullScreenIconAlign;
    }

    public static int getFullScreenTitleTextSize() {
        DebugLog.logInfo(TAG, "getFullS_TitleTextSize: " + fullScreenTitleTextSize);
        return fullScreenTitleTextSize;
    }

    public static String getFullScreenTitleAlign() {
        DebugLog.logInfo(TAG, "getFullS_TitleAlign: " + fullScreenTitleAlign);
        return fullScreenTitleAlign;
    }

    public static int getFullScreenMessageTextSize() {
        DebugLog.logInfo(TAG, "getFullS_MessageTextSize: " + fullScreenMessageTextSize);
        return fullScreenMessageTextSize;
    }

    public static String getFullScreenMessageAlign() {
        DebugLog.logInfo(TAG, "getFullS_MessageAlign: " + fullScreenMessageAlign);
        return fullScreenMessageAlign;
    }

    public static int getFullScreenProgressBarHeight() {
        DebugLog.logInfo(TAG, "getFullS_ProgressBarHeight: " + fullScreenProgressBarHeight);
        return fullScreenProgressBarHeight;
    }

    public static int getFullScreenButtonTextSize() {
        DebugLog.logInfo(TAG, "getFullS_ButtonTextSize: " + fullScreenButtonTextSize);
        return fullScreenButtonTextSize;
    }

    public static int getFullScreenButtonRadius() {
        DebugLog.logInfo(TAG, "getFullS_ButtonRadius: " + fullScreenButtonRadius);
        return fullScreenButtonRadius;
    }

    /**
     * Builds a new Typeface on every call. It tries the asset gl_wp_fonts/<font> first and then
     * <font> at the asset root, so a font value x.ttf tries gl_wp_fonts/x.ttf and then x.ttf. An
     * empty value uses gl_wp_roboto.ttf. Returns null when both attempts throw, and each failure
     * is logged. Assets come from AppConfig's context, not from appContext, which is cleared after
     * load.
     */
    public static Typeface getFullScreenFont() {
        DebugLog.logInfo(TAG, "getFullS_Font: " + fullScreenFont);
        String fontPath = fullScreenFont;
        Typeface tface = null;
        if (TextUtils.isEmpty(fontPath)) {
            fontPath = DEFAULT_FONT_FILE;
        }
        try {
            tface = Typeface.createFromAsset(AppConfig.getInstance().getContext().getAssets(), FONTS_DIR + "/" + fontPath);
        } catch (Exception ex) {
            DebugLog.logException(ex);
        }

        if (tface == null) {
            try {
                tface = Typeface.createFromAsset(AppConfig.getInstance().getContext().getAssets(), fontPath);
                DebugLog.logInfo(TAG, "typeFace: OK");
            } catch (Exception ex) {
                DebugLog.logException(ex);
            }
        }
        return tface;
    }

    /**
     * Never returns null. When no updating variant was parsed, each call creates a fresh
     * InterfaceConfig with empty values, so changes made to that returned object are not kept.
     */
    public static InterfaceConfig getFullScreenUpdatingConfig() {
        DebugLog.logInfo(TAG,
                "getFullS_UpdatingConfig" + (fullScreenUpdatingConfig == null ? "null" : fullScreenUpdatingConfig.toString()));
        return fullScreenUpdatingConfig == null ? new InterfaceConfig() : fullScreenUpdatingConfig;
    }

    public static InterfaceConfig getFullScreenDrmConfig() {
        DebugLog.logInfo(TAG,
                "getFullS_DRMConfig:" + (fullScreenDrmConfig == null ? "null" : fullScreenDrmConfig.toString()));
        return fullScreenDrmConfig == null ? new InterfaceConfig() : fullScreenDrmConfig;
    }

    public static InterfaceConfig getFullScreenSubscriptionConfig() {
        DebugLog.logInfo(TAG,
                "getFullS_SubscriptionConfig:" + (fullScreenSubscriptionConfig == null ? "null" : fullScreenSubscriptionConfig.toString()));
        return fullScreenSubscriptionConfig == null ? new InterfaceConfig() : fullScreenSubscriptionConfig;
    }

    /**
     * Still -1 only if no pass read a simple_popup section; a present section without the key
     * gives 0.
     */
    public static int getSimplePopupBgRadius() {
        DebugLog.logInfo(TAG, "getSimpleP_BGRadius: " + simplePopupBgRadius);
        return simplePopupBgRadius;
    }

    public static int getSimplePopupTitleTextSize() {
        DebugLog.logInfo(TAG, "getSimpleP_TitleTextSize: " + simplePopupTitleTextSize);
        return simplePopupTitleTextSize;
    }

    public static int getSimplePopupMessageTextSize() {
        DebugLog.logInfo(TAG, "getSimpleP_MessageTextSize: " + simplePopupMessageTextSize);
        return simplePopupMessageTextSize;
    }

    public static int getSimplePopupButtonTextSize() {
        DebugLog.logInfo(TAG, "getSimpleP_ButtonTextSize: " + simplePopupButtonTextSize);
        return simplePopupButtonTextSize;
    }


    /**
     * Same two-step asset lookup and default font as getFullScreenFont, applied to the
     * simple_popup font value; it returns null when both attempts throw.
     */
    public static Typeface getSimplePopupFont() {
        DebugLog.logInfo(TAG, "getSimpleP_Font: " + simplePopupFont);
        String fontPath = simplePopupFont;
        Typeface tface = null;
        if (TextUtils.isEmpty(fontPath)) {
            fontPath = DEFAULT_FONT_FILE;
        }
        try {
            tface = Typeface.createFromAsset(AppConfig.getInstance().getContext().getAssets(), FONTS_DIR + "/" + fontPath);
        } catch (Exception ex) {
            DebugLog.logException(ex);
        }

        if (tface == null) {
            try {
                tface = Typeface.createFromAsset(AppConfig.getInstance().getContext().getAssets(), fontPath);
            } catch (Exception ex) {
                DebugLog.logException(ex);
            }
        }
        return tface;
    }

    /**
     * May return null, like the other simple-popup variant getters.
     */
    public static SimplePopupInterfaceConfig getSimplePopupUpdatingConfig() {
        DebugLog.logInfo(TAG,
                "getSimpleP_UpdatingConfig:" + (simplePopupUpdatingConfig == null ? "null" : simplePopupUpdatingConfig.toString()));
        return simplePopupUpdatingConfig;
    }
}
