// kotlin-stdlib's toMap(pairs) under its shrunk name.
package u9;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class g0_2 {

    public static Map l(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }
}
