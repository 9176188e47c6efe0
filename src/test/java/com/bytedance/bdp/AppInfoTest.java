/*
 * Checks where an AppInfo gets its type and status: a bare anonymous AppInfo is given a parsed
 * launch schema and then a MetaInfo, and the asserts show which source wins at each step.
 */
package com.bytedance.bdp;

import static org.junit.Assert.assertEquals;

import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the app info reads its type and status from the meta and the launch schema. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {

    private static AppInfo appInfo() {
        return new AppInfo() {
            @Override
            public boolean isLocalApp() {
                return false;
            }

            @Override
            public JSONObject getOptions() {
                return null;
            }
        };
    }

    @Test
    public void typeComesFromTheMetaElseFromTheSchemaTechType() throws Exception {
        AppInfo info = appInfo();
        assertEquals(0, info.getType());
        // With no meta set, a numeric tech_type in the schema becomes the type; the non-numeric
        // "abc" set next falls back to 0 instead of failing.
        info.setSchemaEntity(MicroSchemaEntity.parse("sslocal://microgame?app_id=tt1&tech_type=9"));
        assertEquals(9, info.getType());
        info.setSchemaEntity(MicroSchemaEntity.parse("sslocal://microgame?app_id=tt1&tech_type=abc"));
        assertEquals(0, info.getType());
        // A type in the meta is read ahead of the schema, so 2 wins over the schema's unparsable
        // value.
        info.setMetaInfo(new MetaInfo(new JSONObject("{\"type\": 2}")));
        assertEquals(2, info.getType());
    }

    @Test
    public void statusIsZeroWithoutMeta() throws Exception {
        AppInfo info = appInfo();
        assertEquals(0, info.getStatus());
        info.setMetaInfo(new MetaInfo(new JSONObject("{\"status\": 3}")));
        assertEquals(3, info.getStatus());
    }
}
