/*
 * Builds a Volley POST request to URL whose only form field is action=get_locations, and passes
 * the raw response text to the given listener or the failure to the error listener; the location
 * fragment's GetData queues it.
 */
package brinoria.jobs.career.placement.fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;


public final class Job_lib_Locations_Request extends StringRequest {
    /** The jobs API that answers the other lookups (Job_lib_RetrofitAPI's base URL). */
    static final String URL = "https://nithrajobs.com/admin/api/index_v4_library.php";

    @Override
    public Map<String, String> getParams(){
        Map<String, String> params = new HashMap<>();
        params.put("action", "get_locations");
        return params;
    }
    
    public Job_lib_Locations_Request(Response.Listener<String> response, Response.ErrorListener error) {
        super(Request.Method.POST, URL, response, error);
    }
}
