/*
 * Marker subclass of RandomProvider; its constructor ignores the marker value.
 */
package util.random;

import java.io.Serializable;

public final class ProviderSentinel extends RandomProvider implements Serializable {
   public ProviderSentinel(int marker) {
   }
}
