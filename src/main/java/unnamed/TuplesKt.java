package unnamed;

import kotlin.Pair;

/** Kotlin's "a to b", handed on to kotlin.TuplesKt. */
public final class TuplesKt {
    public static <A, B> Pair<A, B> a(A first, B second) {
        return kotlin.TuplesKt.to(first, second);
    }
}
