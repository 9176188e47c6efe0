package unnamed;

/**
 * Button callbacks of the app's dialogs (AdAskDialog, AdConfirmDialog, NormalDialog,
 * WxFixPermissionDialog). Every method has an empty default, so a listener overrides only the
 * buttons it cares about.
 */
public interface AdActionListener {

    /**
     * The close icon.
     */
    default void onClose() {
    }

    default void onCancel() {
    }

    default void onConfirm() {
    }

    /**
     * The dialog went away, whichever way it was closed (called by dialogs that report it).
     */
    default void onDismiss() {
    }
}
