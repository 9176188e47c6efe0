/*
 * Stand-in for the rom-match library's JSON file opener, whose package was lost
 * (unnamed.JsonFileLoader): a reader over the named file on external storage or in the app's assets,
 * or null when there is none.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.JsonReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class JsonFileLoader {
    private JsonFileLoader() {
    }

    public static JsonReader openFromSdCard(Context context, String name) {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try {
            return file.isFile() ? new JsonReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static JsonReader openFromAssets(Context context, String name) {
        try {
            return new JsonReader(new InputStreamReader(context.getAssets().open(name), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
    }
}
