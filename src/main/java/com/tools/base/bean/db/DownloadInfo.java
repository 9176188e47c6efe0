/*
 * Room table download_info, holding the full RecordInfo column set.
 */
package com.tools.base.bean.db;

import androidx.room.Entity;

@Entity(tableName = "download_info")
public class DownloadInfo extends RecordInfo {
}
