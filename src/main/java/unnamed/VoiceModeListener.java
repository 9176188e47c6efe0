package unnamed;

/**
 * The choice made in the set-wallpaper dialogs: the mode (1 desktop, 2 lock screen, 3 both) and
 * whether the wallpaper is muted.
 */
public interface VoiceModeListener {
    void onModeSelected(int mode, boolean muted);
}
