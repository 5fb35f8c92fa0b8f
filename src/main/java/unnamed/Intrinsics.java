package unnamed;

/** Kotlin's null checks, handed on to kotlin.jvm.internal.Intrinsics. */
public final class Intrinsics {
    /** Checks a value that an expression gave. */
    public static void a(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Checks a parameter. */
    public static void b(Object value, String parameterName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, parameterName);
    }

    /** Throws as a failed !! does. */
    public static void a() {
        kotlin.jvm.internal.Intrinsics.checkNotNull(null);
    }
}
