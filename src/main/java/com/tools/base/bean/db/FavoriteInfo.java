/*
 * Room table favorite_info, holding the full RecordInfo column set.
 */
package com.tools.base.bean.db;

import androidx.room.Entity;

@Entity(tableName = "favorite_info")
public class FavoriteInfo extends RecordInfo {
}
