/*
 * Declares the app's persisted settings as typed Preference objects, each bound to a stored key
 * and a default. Most come from the store's typed factories. The Long and Float entries are built
 * directly from the store's SharedPreferences and keyChanges with a serializer, so their change
 * notifications flow through the same stream.
 */
package app.prefs

import android.content.SharedPreferences
import app.prefs.store.FloatSerializer
import app.prefs.store.LongSerializer
import app.prefs.store.Preference
import app.prefs.store.PreferenceStore
import java.util.Objects

class AppPreferences(store: PreferenceStore, preferences: SharedPreferences) {

    val sizeMediums : Preference<Int> =
        store.intPref("sizeMediums", 0)

    val countRequestPermission : Preference<Int> =
        store.intPref("countRequestPermission", 0)

    /**
     * Keys are the stored names. Here they are snake_case, unlike the property names, and renaming
     * any key leaves previously saved values unread.
     */
    val muteSound : Preference<Boolean> =
        store.boolPref("mute_sound", true)

    val muteSoundSlide : Preference<Boolean> =
        store.boolPref("mute_sound_slide", true)

    /**
     * Reads 3 when nothing has been stored under this key.
     */
    val isMoveTab : Preference<Int> =
        store.intPref("isMoveTab", 3)

    /**
     * Built with the Preference constructor and LongSerializer. Its default is -1, and
     * requireNonNull on the literal never fails.
     */
    val indexSelected : Preference<Long> =
        Preference(store.preferences, "indexSelected", Objects.requireNonNull(-1L, "defaultValue == null"), LongSerializer, store.keyChanges)

    /**
     * Defaults to -1, like indexSelected.
     */
    val photosSelected : Preference<Int> =
        store.intPref("photosSelected", -1)

    val isSharePhoto : Preference<Boolean> =
        store.boolPref("isSharePhoto", false)

    val isDeletedFromAllPhoto : Preference<Boolean> =
        store.boolPref("isDeletedFromAllPhoto", false)

    val isShowAllColor : Preference<Boolean> =
        store.boolPref("isShowAllColor", true)

    /**
     * No default is passed here, so the store's stringPref decides what an unset key yields.
     */
    val dataAllPhoto : Preference<String> =
        store.stringPref("dataAllPhoto")


    val dataAllAlbum : Preference<String> =
        store.stringPref("dataAllAlbum")

    val isFirstRunWelcome : Preference<Boolean> =
        store.boolPref("isFirstRunWelcome", true)

    val isTabAllPhotoVisible : Preference<Boolean> =
        store.boolPref("isTabAllPhotoVisible", false)

    val currentSizeData : Preference<Int> =
        store.intPref("currentSizeData", 0)

    /**
     * Declared var, so the Preference object itself can be replaced; most other entries are val.
     */
    var checkRatingApp : Preference<Boolean> =
        store.boolPref("checkRatingApp", false)

    /**
     * Whether the Library tab is in selection mode; leaving a main tab turns it off.
     */
    val isSelectMode : Preference<Boolean> =
        store.boolPref("isSelectMode", false)

    val isWaitingOverlay : Preference<Boolean> =
        store.boolPref("isWaitingOverlay", false)

    /**
     * Set once the main screen has started.
     */
    val sessionStarted : Preference<Boolean> =
        store.boolPref("sessionStarted", false)

    /**
     * Also a var, built like indexSelected but with FloatSerializer and a default of 0.
     */
    var ratingApp : Preference<Float> =
        Preference(store.preferences, "ratingApp", Objects.requireNonNull(0f, "defaultValue == null"), FloatSerializer, store.keyChanges)
}
