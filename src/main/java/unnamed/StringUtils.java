package unnamed;

/** Kotlin's CharSequence.isBlank(), handed on to kotlin.text.StringsKt. */
public final class StringUtils {
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
