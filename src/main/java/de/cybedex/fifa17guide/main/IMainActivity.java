/*
 * Callbacks a main activity implements so other code can ask for downloads, update results,
 * fragment switches, language reloads, ads and favorite changes; the favorite calls return a
 * boolean.
 */
package de.cybedex.fifa17guide.main;

import de.cybedex.fifa17guide.Types;

public interface IMainActivity {
    void onDownloadFiles(Types.TVideoDownloadMainFile videoDownloadMainFile);
    void onCheckForUpdatedFinished(Types.TVideoDownloadMainFile videoDownloadMainFile);
    void onReloadCurrentFragment(boolean isLanguageChanged);
    void onShowFragmentById(int resourceId, boolean isSettingFragment);
    void onLanguageChange();
    void onShowAdvertisement();
    boolean onAddFavorite(Types.TControlInfo controlInfo);
    boolean onRemoveFavorite(Types.TControlInfo controlInfo);
}
