/*
 * Declares the same three callbacks as ResponseCallback, with a type parameter T.
 */
package unnamed;

public interface TypedCallback<T> {
  void onSuccess(Response response);

  void onError(Throwable throwable);

  void onComplete();
}
