/*
 * Declares three callbacks for a request: a Response, a Throwable, and completion.
 */
package unnamed;

public interface ResponseCallback {
  void onSuccess(Response response);

  void onError(Throwable throwable);

  void onComplete();
}
