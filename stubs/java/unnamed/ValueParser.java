/*
 * Stand-in for Lottie's value parser (com.airbnb.lottie.parser.ValueParser), which the served Lottie
 * 3.7.0 keeps package-private, under the lost package of the parser copied beside it
 * (unnamed.PointFParser).
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
