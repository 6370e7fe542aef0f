// kotlin-stdlib's mapOf(pair) under its shrunk name.
package u9;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class f0_2 {

    public static Map c(Pair pair) {
        return MapsKt.mapOf(pair);
    }
}
