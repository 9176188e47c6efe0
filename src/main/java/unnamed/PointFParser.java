/*
 * A singleton ValueParser that reads a PointF from Lottie's JsonReader and multiplies both
 * coordinates by scale. Array and object forms go to JsonUtils.jsonToPoint; any token other than
 * these or a number throws.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements ValueParser<PointF> {
    public static final PointFParser INSTANCE = new PointFParser();

    private PointFParser() {}

    @Override public PointF parse(JsonReader reader, float scale) throws IOException {
        JsonReader.Token token = reader.peek();

        // Array and object forms both go to JsonUtils.jsonToPoint with the same scale.
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            return JsonUtils.jsonToPoint(reader, scale);
        } else if (token == JsonReader.Token.BEGIN_OBJECT) {
            return JsonUtils.jsonToPoint(reader, scale);
        } else if (token == JsonReader.Token.NUMBER) {
            // A bare number is read as x followed by y, and the rest of the enclosing container is
            // skipped; with values 3 and 4 and scale 2, the point is (6, 8).
            PointF point =
                    new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return point;
        } else {
            throw new IllegalArgumentException("Cannot convert json to point. Next token is "
                    + token);
        }
    }
}
