/*
 * Stores the app's user settings in the default shared preferences: console type, control
 * favorites and their count, language, purchase flag and payload, last shown fragment,
 * update-check flags and video download version. getInstance keeps one shared object but rebinds
 * it to each caller's context, so every getter and setter uses the preferences of the context most
 * recently passed in. Setters commit synchronously. Getters fall back to fixed defaults when a key
 * is absent or its stored value no longer maps to a valid enum, locale or resource id.
 */
package de.cybedex.fifa17guide.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import de.cybedex.fifa17guide.Constants;
import de.cybedex.fifa17guide.GlobFuncs;
import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.Types;

import java.util.Locale;

public class ApplicationSettings {

    // in order to prevent from multi instance (singleton) it must be static
    private static ApplicationSettings instance = null;
    /**
     * This is the last context passed to getInstance; only setLastFragment uses it, to turn a menu
     * item id into a resource name.
     */
    private Context _context;

    private SharedPreferences _sharedPreferences;

    /**
     * This method is used to instantiate a instance of {@link ApplicationSettings}.
     * This class is based on Singleton Design Pattern.
     *
     * @param context context used to access the default shared preferences
     * @return instance of {@link ApplicationSettings}
     */
    public static ApplicationSettings getInstance(Context context) {
        // The object is created on the first call, and later calls reuse it.
        if (instance == null) {
            instance = new ApplicationSettings();
        }
        // This runs on every call, not just the first, so the shared object follows the newest
        // context.
        instance.SetSharedPreferences(context);
        return instance;
    }

    private void SetSharedPreferences(Context context) {
        _context = context;
        _sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setConsoleType(Constants.EConsoleType consoleType) {
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        editor.putString("PREF_KEY_CONSOLE_TYPE", consoleType.toString());
        // commit writes the value to storage before returning, so a getter called right after sees
        // it.
        editor.commit();
    }

    public Constants.EConsoleType getConsoleType() {
        Constants.EConsoleType consoleType;
        String consoleTypeString = _sharedPreferences.getString("PREF_KEY_CONSOLE_TYPE",
                                                                Constants.DEFAULT_VALUE_CONSOLE_TYPE.toString());
        // valueOf throws for a stored name that no longer matches an enum constant; the default
        // console type is then returned instead.
        try {
            consoleType = Constants.EConsoleType.valueOf(consoleTypeString);
        } catch (Exception e) {
            consoleType = Constants.DEFAULT_VALUE_CONSOLE_TYPE;
        }
        return consoleType;
    }

    public void addControlFavorite(String controlFilepath) {
        // Read the old flag before overwriting it; only a path not yet a favorite raises the count.
        boolean favorite = getControlFavorite(controlFilepath);
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        editor.putBoolean("PREF_KEY_CONTROL_FAVORITE_" + controlFilepath, true);
        editor.commit();
        // The count is kept apart from the per-path flags.
        if (!favorite) {
            setControlFavoriteCount(getControlFavoriteCount() + 1);
        }
    }

    /**
     * The count drops only when the key exists and is true. The flag is then written as false
     * rather than removed, so contains stays true for that path afterwards.
     */
    public void removeControlFavorite(String controlFilepath) {
        if (_sharedPreferences.contains("PREF_KEY_CONTROL_FAVORITE_" + controlFilepath)) {
            if (getControlFavorite(controlFilepath)) {
                setControlFavoriteCount(getControlFavoriteCount() - 1);
            }
        }
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        editor.putBoolean("PREF_KEY_CONTROL_FAVORITE_" + controlFilepath, false);
        editor.commit();
    }

    public boolean getControlFavorite(String controlFilepath) {
        // Paths that were never stored read as false.
        boolean favorite = _sharedPreferences.getBoolean("PREF_KEY_CONTROL_FAVORITE_" + controlFilepath, false);
        return favorite;
    }

    public void setControlFavoriteCount(int controlFavoriteCount) {
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        editor.putInt("PREF_KEY_CONTROL_FAVORITE_COUNT", controlFavoriteCount);
        editor.commit();
    }

    public int getControlFavoriteCount() {
        int controlFavoriteCount = _sharedPreferences.getInt("PREF_KEY_CONTROL_FAVORITE_COUNT", 0);
        return controlFavoriteCount;
    }

    public void setLanguage(Locale locale) {
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        // Only the language code is kept, so a country part is dropped; for example, de_AT is
        // stored as de.
        editor.putString("PREF_KEY_LANGUAGE", locale.getLanguage());
        editor.commit();
    }

    public Locale getLanguage() {
        Locale locale = null;
        // An empty string means no language was ever set, so the device's default language is
        // tried next.
        String language = _sharedPreferences.getString("PREF_KEY_LANGUAGE", "");
        if (language.equals("")) {
            language = Locale.getDefault().getLanguage();
        }
        // The loop does not break, so if several available locales share a language code, the last
        // one wins.
        for(int i = 0; i < Constants.AVAILABLE_LANGUAGES.length; i++) {
            if (Constants.AVAILABLE_LANGUAGES[i].getLanguage().equals(language)) {
                locale = Constants.AVAILABLE_LANGUAGES[i];
            }
        }
        if (locale == null) {
            // language exist not in the language list, use default language
            locale = Constants.DEFAULT_VALUE_LANGUAGE;
        }
        return locale;
    }

    public void setPurchaseStatusFullVersion(boolean purchaseStatus) {
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        editor.putBoolean("PREF_KEY_PURCHASE_FULL_VERSION", purchaseStatus);
        editor.commit();
    }

    public boolean getPurchaseStatusFullVersion() {
        boolean purchaseStatus = _sharedPreferences.getBoolean(
                "PREF_KEY_PURCHASE_FULL_VERSION", false);
        return purchaseStatus;
    }

    public void setSecurityPayload(String securityPayload) {
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        editor.putString("PREF_KEY_SECURITY_PAYLOAD", securityPayload);
        editor.commit();
    }

    public String getSecurityPayload() {
        // This returns an empty string until a payload has been set.
        String securityPayload = _sharedPreferences.getString("PREF_KEY_SECURITY_PAYLOAD", "");
        return securityPayload;
    }

    public void setLastFragment(int selectedMenuItemId) {
        // The resource name is stored instead of the int id; getLastFragment maps it back through
        // GlobFuncs.getIdResId.
        String selectedMenuItemIdString =
                GlobFuncs.getResourceNameFromResourceId(_context, selectedMenuItemId);

        SharedPreferences.Editor editor = _sharedPreferences.edit();
        editor.putString("PREF_KEY_LAST_FRAGMENT", selectedMenuItemIdString);
        editor.commit();
    }

    public int getLastFragment() {
        // This is the default when no fragment has been stored yet.
        int selectedMenuItemId = R.id.nav_basic_control;
        String selectedMenuItemIdString = _sharedPreferences.getString("PREF_KEY_LAST_FRAGMENT", "");
        if (!selectedMenuItemIdString.equals(""))
        {
            selectedMenuItemId = GlobFuncs.getIdResId(selectedMenuItemIdString);
            if (selectedMenuItemId < 0) {
                // Fragment not exist anymore, use default fragment
                selectedMenuItemId = R.id.nav_basic_control;
            }
        }
        return selectedMenuItemId;
    }

    public void setStartAppFirstTime(boolean isStartFirstTime) {
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        editor.putBoolean("PREF_KEY_START_FIRST_TIME", isStartFirstTime);
        editor.commit();
    }

    public boolean isStartAppFirstTime() {
        // This defaults to true, so a fresh install reads as a first start until
        // setStartAppFirstTime(false) is called.
        return _sharedPreferences.getBoolean("PREF_KEY_START_FIRST_TIME", true);
    }

    public void setCheckForUpdates(boolean checkForUpdates) {
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        editor.putBoolean("PREF_KEY_CHECK_FOR_UPDATES", checkForUpdates);
        editor.commit();
    }

    public boolean isCheckForUpdates() {
        // The update check is on by default, before the user changes it.
        return _sharedPreferences.getBoolean("PREF_KEY_CHECK_FOR_UPDATES", true);
    }

    public void setCheckForNewFifaVersion(boolean checkForNewFifaVersion) {
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        editor.putBoolean("PREF_KEY_NEW_FIFA", checkForNewFifaVersion);
        editor.commit();
    }

    public boolean isCheckForNewFifaVersion() {
        // The check for a new FIFA version is also on by default.
        return _sharedPreferences.getBoolean("PREF_KEY_NEW_FIFA", true);
    }

    public void setVideoDownloadVersion(Types.TVersion downloadVersion) {
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        // The version is kept as its version string and parsed back by TVersion.getVersion on
        // read.
        editor.putString("PREF_KEY_DOWNLOAD_TYPE_VERSION_", downloadVersion.getVersionString());
        editor.commit();
    }

    public Types.TVersion getVideoDownloadVersion() {
        // When no version is stored, the default download version's string is parsed instead.
        String downloadVersionString = _sharedPreferences.getString(
                "PREF_KEY_DOWNLOAD_TYPE_VERSION_",
                Constants.DEFAULT_VALUE_VIDEO_DOWNLOAD_VERSION.getVersionString());
        return Types.TVersion.getVersion(downloadVersionString);
    }
}
