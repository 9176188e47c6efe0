/*
 * In-process key-value store exposed through the ContentProvider interface. Two paths are
 * recognised under the authority made from the package name plus ".csjgame.fileProvider". AdIdBean
 * maps a gameAppId to a PositionAd on insert and returns that entry on query, with the gameAppId
 * passed as the selection string. CurSchema holds one latest schema string, set by insert or
 * update. Queries answer with NullCursor subclasses built on demand, which read the current values
 * only when getString is called. Nothing is written to storage, so the data lasts only as long as
 * the provider's process.
 */
package com.obraren.sceneadsdk.csjgame;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CSJGameProvider extends ContentProvider {

    /**
     * ad id uploading path
     */
    public static final String PATH_AD_ID = "AdIdBean";

    /**
     * cur schema path
     */
    public static final String PATH_CUR_SCHEMA = "CurSchema";

    /**
     * match ad_id path
     */
    private static final int MATCH_AD_ID = 0;
    /**
     * match cur schema path
     */
    private static final int MATCH_CUR_SCHEMA = 1;

    public static final String TAG = "CSJGameSDK_ad";

    /**
     * Built in onCreate from the package name; callers must build their URIs with the same
     * authority, or nothing matches.
     */
    public String authority;

    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Synchronized because provider calls can arrive on several binder threads; a later insert
     * with the same gameAppId replaces the earlier entry.
     */
    private Map<String, PositionAd> adIdMap;
    /**
     * Volatile so that a schema written on one thread is seen by a query on another.
     */
    private volatile String curSchema;

    /**
     * 将ad id包装进cursor
     */
    private Cursor buildAdCursor(PositionAd positionAd) {
        return new NullCursor() {
            @Override
            public String[] getColumnNames() {
                return new String[]{"positionId", "adId"};
            }

            @Override
            public String getString(int columnIndex) {
                // Column 0 gives the position id and any other index gives the ad id; a missing
                // entry yields a cursor whose strings are null, not a null cursor.
                if (columnIndex == 0) {
                    return positionAd != null ? positionAd.getPositionId() : null;
                }
                return positionAd != null ? positionAd.getAdId() : null;
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
    }

    /**
     * 匹配uri path
     */
    private String matchPath(Uri uri) {
        // An unmatched URI gives null, which insert, query and update turn into
        // IllegalArgumentException.
        int match = uriMatcher.match(uri);
        switch (match) {
            case MATCH_AD_ID:
                return PATH_AD_ID;
            case MATCH_CUR_SCHEMA:
                return PATH_CUR_SCHEMA;
            default:
                return null;
        }
    }

    /**
     * 插入ad id
     */
    private void insertAdId(ContentValues value) {
        // Fields are read by fixed key names; a missing key leaves that field null, but the entry
        // is still stored.
        String gameAppId = value.getAsString("gameAppId");
        String positionId = value.getAsString("positionId");
        String adId = value.getAsString("adId");
        LogUtils.logi(null, String.format("csj game provider insert %s %s %s", gameAppId, positionId, adId));

        PositionAd positionAd = new PositionAd(positionId, adId);
        adIdMap.put(gameAppId, positionAd);
    }

    /**
     * 插入当前的schema
     */
    private void insertCurSchema(ContentValues value) {
        // Overwrites any earlier value, because only one schema is kept.
        curSchema = value.getAsString("curSchema");
        LogUtils.logi(null, String.format("csj game provider insert curSchema %s", curSchema));
    }

    /**
     * 根据gameAppId返回对应的广告id
     */
    private Cursor queryAdId(String selection) {
        // The selection is used as the map key itself, not as an SQL clause, and selectionArgs are
        // ignored.
        String gameAppId = selection;
        PositionAd positionAd = adIdMap.get(gameAppId);
        return buildAdCursor(positionAd);
    }

    /**
     * 返回最后一次的schema
     */
    private Cursor queryCurSchema() {
        LogUtils.logi(null, "queryCurSchema " + curSchema);
        return new NullCursor() {
            @Override
            public String[] getColumnNames() {
                return new String[]{"curSchema"};
            }

            @Override
            public String getString(int columnIndex) {
                // Reads the field at call time, so a cursor obtained earlier returns a schema
                // inserted after it was built.
                return curSchema;
            }

            @Override
            public int getCount() {
                return 1;
            }
        };
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues value) {
        LogUtils.logi(null, "csj game provider insert");
        String path = matchPath(uri);
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("Unsupported URI:" + uri);
        }

        if (path.equals(PATH_AD_ID)) {
            insertAdId(value);
        } else if (path.equals(PATH_CUR_SCHEMA)) {
            insertCurSchema(value);
        }

        // The input URI is returned unchanged because entries have no row ids.
        return uri;
    }

    @Override
    public boolean onCreate() {
        // The map and the URI matcher are set up here, before any insert or query is served.
        adIdMap = Collections.synchronizedMap(new HashMap<>());
        authority = getContext().getPackageName() + ".csjgame.fileProvider";

        // 初始化
        uriMatcher.addURI(authority, PATH_AD_ID, MATCH_AD_ID);
        uriMatcher.addURI(authority, PATH_CUR_SCHEMA, MATCH_CUR_SCHEMA);
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        String path = matchPath(uri);
        LogUtils.logi(null, "csj game provider query " + path + ", " + selection);
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("Unsupported URI:" + uri);
        }

        if (path.equals(PATH_AD_ID)) {
            return queryAdId(selection);
        } else if (path.equals(PATH_CUR_SCHEMA)) {
            return queryCurSchema();
        }

        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        LogUtils.logi(null, "csj game provider update");
        String path = matchPath(uri);
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("Unsupported URI:" + uri);
        }

        int count = 0;
        // Only CurSchema supports update; an AdIdBean URI matches but reports 0 rows changed.
        if (path.equals(PATH_CUR_SCHEMA)) {
            insertCurSchema(values);
            count = 1;
        }

        return count;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Deletion is not supported, and every call reports 0 rows.
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }
}
