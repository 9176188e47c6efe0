/*
 * Stand-in for Lottie's JSON helper (com.airbnb.lottie.parser.JsonUtils), which the served Lottie
 * 3.7.0 keeps package-private: jsonToPoint reads a point written as an array [x, y] or an object
 * {"x", "y"}, scaled, through Lottie's own point parser.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

final class JsonUtils {
    private JsonUtils() {
    }

    static PointF jsonToPoint(JsonReader reader, float scale) throws IOException {
        return PointFParser.INSTANCE.parse(reader, scale);
    }
}
