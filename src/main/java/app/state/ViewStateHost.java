/*
 * Hosts a screen: exposes its id and state, builds a view from a state, and reports readiness and
 * extras.
 */
package app.state;

import identity.ScreenId;

import java.util.HashMap;

import screens.ScreenState;
import screens.ScreenView;

public interface ViewStateHost {
   ScreenId getId();

   void bind(ScreenState state);

   ScreenState current();

   ScreenView create(ScreenState state);

   boolean isReady();

   HashMap getExtras();
}
