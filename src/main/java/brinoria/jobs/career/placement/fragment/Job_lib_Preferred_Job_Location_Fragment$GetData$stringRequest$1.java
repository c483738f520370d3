package brinoria.jobs.career.placement.fragment;

import com.android.volley.toolbox.q_2;

import java.util.HashMap;
import java.util.Map;

import t2.ErrorListener;
import t2.ResponseListener;

/**
 * Request for the district and area list; GetData parses its reply.
 */
public final class Job_lib_Preferred_Job_Location_Fragment$GetData$stringRequest$1 extends q_2 {
    @Override
    public Map<String, String> getParams(){
        Map<String, String> params = new HashMap<>();
        // Only parameter sent; the reply must hold a "list" array.
        params.put("action", "get_locations");
        return params;
    }
    
    public Job_lib_Preferred_Job_Location_Fragment$GetData$stringRequest$1(ResponseListener<String> response, ErrorListener error) {
        super(response, error);
    }
}
