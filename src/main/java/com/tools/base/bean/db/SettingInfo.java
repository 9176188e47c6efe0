/*
 * Room table setting_info, holding the full RecordInfo column set.
 */
package com.tools.base.bean.db;

import androidx.room.Entity;

@Entity(tableName = "setting_info")
public class SettingInfo extends RecordInfo {
}
