/*
 * Declares one callback receiving a map, an intent string and the originating view.
 */
package brinoria.jobs.career.placement.interface_;

import android.view.View;

import java.util.HashMap;

public interface Job_lib_My_Interface {
     void Set_Data(HashMap<String, Object> map, String intent, View from_view);
}
