/*
 * Lets callers reset a progress display, set its float value, and stop it.
 */
package app.playback;

public interface ProgressControl {
   void reset();

   void setProgress(float progress);

   void stop();
}
