/*
 * Supplies a Random for each thread from an IndexedThreadLocal; current checks that the stored
 * value is non-null before casting it.
 */
package util.random;

import java.util.Random;

import runtime.Intrinsics;

import threading.IndexedThreadLocal;

public final class ThreadLocalRandomProvider extends RandomSourceBase {
   public final IndexedThreadLocal holder = new IndexedThreadLocal(9);

   @Override
   public final Random current() {
      Object random = this.holder.get();
      Intrinsics.checkNotNullExpressionValue(random, "get(...)");
      return (Random)random;
   }
}
