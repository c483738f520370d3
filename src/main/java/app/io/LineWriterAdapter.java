/*
 * Sends one line of text to either a PrintStream or a PrintWriter, chosen by kind.
 */
package app.io;

import output.ParcelWriter;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class LineWriterAdapter extends ParcelWriter {
   public final int kind;
   /**
    * Must be a PrintStream when kind is 0 and a PrintWriter otherwise, or the cast in writeLine
    * throws ClassCastException.
    */
   public final Object target;

   public LineWriterAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kind 0 writes to a PrintStream; every other kind writes to a PrintWriter. Both calls print
    * the line followed by the line separator.
    */
   public final void writeLine(String line) {
      switch(this.kind) {
      case 0:
         ((PrintStream)this.target).println((Object) line);
         break;
      default:
         ((PrintWriter)this.target).println((Object) line);
      }

   }
}
