/*
 * Room table watch_video_info, holding the full RecordInfo column set.
 */
package com.tools.base.bean.db;

import androidx.room.Entity;

@Entity(tableName = "watch_video_info")
public class WatchVideoInfo extends RecordInfo {
}
