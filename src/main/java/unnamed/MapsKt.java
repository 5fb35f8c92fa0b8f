package unnamed;

import java.util.HashMap;

import kotlin.Pair;

/** Kotlin's hashMapOf(pairs), handed on to kotlin.collections.MapsKt. */
public final class MapsKt {
    @SafeVarargs
    public static <K, V> HashMap<K, V> b(Pair<? extends K, ? extends V>... pairs) {
        return kotlin.collections.MapsKt.hashMapOf(pairs);
    }
}
