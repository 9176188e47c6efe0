/*
 * Lazily loads the ROM match configuration, preferring rom_match_config.json on the SD card and
 * falling back to the bundled asset, and parses it into a RomConfig whose items are keyed by
 * rom_id. A state field tracks progress: loadConfig moves it to LOADING and then to LOADED or
 * LOAD_FAILED, while clearConfig passes through UNLOADING back to NOT_LOADED. Neither starts while
 * the other is in progress. getState and getConfig load on demand whenever no config is held, so
 * after a failed load each call tries again.
 */
package unnamed;

import android.content.Context;
import android.util.JsonReader;

import com.imusic.ringshow.accessibilitysuper.util.ContextUtils;
import com.test.rommatch.util.ContextManager;

import java.io.IOException;
import java.util.LinkedHashMap;

public class RomInfoParser {



    /**
     * Used only for the asset fallback; the SD card read takes its context from ContextUtils
     * instead.
     */
    private Context appContext;

    /**
     * config state
     */
    private int state = RomState.NOT_LOADED;

    /**
     * tag
     */
    private String tag = "RomInfoParser";

    /**
     * config cfg
     */
    private RomConfig config;


    private static RomInfoParser instance = null;

    /**
     * getInstance
     *
     * @param con context
     * @return instance of RomInfoParser
     */
    public static RomInfoParser getInstance(Context con) {
        // The first call's context sets up the instance; later calls ignore their argument.
        if (instance != null) {
            return instance;
        }

        instance = new RomInfoParser(con);

        return instance;
    }

    /**
     * unload config
     */
    public void clearConfig() {
        // Does nothing when no config is held or a load is running.
        if (config == null || this.state == RomState.LOADING) {
            return;
        } else {
            this.state = RomState.UNLOADING;
            // Empties the item collection before dropping the reference, then returns to
            // NOT_LOADED so that the next getter reloads.
            config.getRomItems().clear();
            config = null;
            this.state = RomState.NOT_LOADED;
        }
    }

    /**
     * state
     *
     * @return state of config
     */
    public int getState() {
        // When no config is held this triggers a load, so the answer is LOADED or LOAD_FAILED
        // unless a load or unload is already in progress.
        if (config == null) {
            this.loadConfig();
        }

        return this.state;
    }

    /**
     * get config
     *
     * @return config
     */
    public RomConfig getConfig() {
        if (config == null) {
            this.loadConfig();
        }

        return config;
    }

    /**
     * loadConfig
     *
     * @return state of config
     */
    protected int loadConfig() {
        JsonReader reader = null;
        // A load or unload in progress makes this return the current state without touching the
        // file.
        if (this.state == RomState.UNLOADING) {
            return this.state;
        } else if (this.state == RomState.LOADING) {
            return this.state;
        } else {
            // The old config is dropped before reading, so a failed reload leaves getConfig
            // returning null.
            config = null;
            this.state = RomState.LOADING;
            // A copy on the SD card overrides the bundled asset.
            reader = JsonFileLoader.openFromSdCard(ContextUtils.getContext(), "rom_match_config.json");
            if (reader == null) {
                Logger.log(tag, "permisison.json no found in sd card");
                reader = JsonFileLoader.openFromAssets(appContext, "rom_match_config.json");
                Logger.log(tag, "rom_match_config.json");
            }

        }


        if (reader != null) {
            try {
                reader.beginObject();
                // Built in a local that shadows the field and is published only after the closing
                // brace is read, so an IOException partway through leaves the field null.
                RomConfig config = new RomConfig();
                while (reader.hasNext()) {
                    // This local tag shadows the log tag field inside the loop.
                    String tag = reader.nextName();
                    if ("version".equals(tag)) {
                        config.setVersion(reader.nextInt());
                    } else if ("rom_items".equals(tag)) {
                        reader.beginArray();
                        // Insertion-ordered, so items keep their file order, and a repeated rom_id
                        // replaces the earlier item's value while keeping its position.
                        LinkedHashMap<Integer, RomItem> mUnconfiguredRomItems = new LinkedHashMap<Integer, RomItem>();
                        while (reader.hasNext()) {
                            reader.beginObject();
                            RomItem romItem = new RomItem();
                            while (reader.hasNext()) {
                                String itemTag = reader.nextName();
                                if ("rom_id".equals(itemTag)) {
                                    int romId = reader.nextInt();
                                    romItem.setRomId(romId);
                                } else if ("rom_name".equals(itemTag)) {
                                    String romName = reader.nextString();
                                    romItem.setRomName(romName);
                                } else if ("feature_items".equals(itemTag)) {
                                    reader.beginArray();
                                    FeatureList featureList = new FeatureList();
                                    while (reader.hasNext()) {
                                        reader.beginObject();
                                        FeatureList.FeatureEntry entry = new FeatureList.FeatureEntry();
                                        while (reader.hasNext()) {
                                            String featureTag = reader.nextName();
                                            if ("key".equals(featureTag)) {
                                                String key = reader.nextString();
                                                entry.setKey(key);
                                            } else if ("value".equals(featureTag)) {
                                                String value = reader.nextString();
                                                entry.setValue(value);
                                            } else if ("condition".equals(featureTag)) {
                                                String con = reader.nextString();
                                                entry.setCondition(con);
                                            } else {
                                                // Unknown keys at each level are skipped, so extra
                                                // fields in the file are tolerated.
                                                reader.skipValue();
                                            }
                                        }
                                        reader.endObject();
                                        featureList.add(entry);
                                    }
                                    reader.endArray();
                                    romItem.setFeatureList(featureList);
                                } else {
                                    reader.skipValue();
                                }
                            }
                            mUnconfiguredRomItems.put(romItem.getRomId(), romItem);
                            reader.endObject();
                            // Called once per item with the same map; an empty rom_items array
                            // never calls setRomItems.
                            config.setRomItems(mUnconfiguredRomItems);
                        }
                        reader.endArray();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                this.config = config;
                this.state = RomState.LOADED;

            } catch (IOException e) {
                e.printStackTrace();
                // Only IOException is caught here; the reader is still closed in the finally
                // block.
                this.state = RomState.LOAD_FAILED;
            } finally {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Finding no file in either place also counts as a failed load.
            this.state = RomState.LOAD_FAILED;
        }

        return this.state;
    }

    /**
     * refresh
     */
    public void refresh() {
        // Unlike the getters, refresh reloads even when a config is already held.
        if (this.state == RomState.LOADING || this.state == RomState.UNLOADING) {
            return;
        } else {
            this.loadConfig();
        }
    }

    /**
     * @param con context
     */
    private RomInfoParser(Context con) {
        // Prefers the application context; with a null argument it falls back to ContextManager's
        // context.
        if (con != null) {
            if (con.getApplicationContext() != null) {
                this.appContext = con.getApplicationContext();
            } else {
                this.appContext = con;
            }
        } else {
            this.appContext = ContextManager.getInstance().getContext();
        }
    }

}
