/*
 * IllegalStateException subtype that can be built from either a message or a cause.
 */
package app.io;

public final class AppStateException extends IllegalStateException {
   public AppStateException(String message) {
      super(message);
   }

   public AppStateException(Throwable cause) {
      super(cause);
   }
}
