/*
 * Handles the close button of the dialog SetSuccessTask builds: when the task has an item, it
 * tracks a "关闭" pop click under the task's event name with the item's type, category, id, title
 * and entry, then reads the GUIDE_SHOULD_FINISH_ACTIVITY flag.
 */
package unnamed;

import com.quavafen.wallpaper.widget.AdAlertDialog;
import com.tools.base.utils.MMVK;
import com.tools.base.utils.AnalyticsTracker;

class CloseListener implements AdAlertDialog.OnCloseListener {

    final SetSuccessTask task;
    CloseListener(SetSuccessTask setSuccessTask) {
        this.task = setSuccessTask;
    }

    @Override
    public void onClose() {
        if (this.task.item != null) {
            AnalyticsTracker.trackPopClickWithWallpaperEntry(this.task.eventName, "关闭", this.task.item.getData().getType(), this.task.item.getData().getCategoryName(), this.task.item.getData().getId(), this.task.item.getData().getTitle(), this.task.item.getData().getWpEntry());
        }
        MMVK.Companion.getBoolean("GUIDE_SHOULD_FINISH_ACTIVITY");
    }
}
