/*
 * Holder that pairs a fixed name with a reassignable, untyped map of values.
 */
package app.request;

import java.util.Map;

public final class RequestData {

    public final String name;
    public Map values;

    public RequestData(String name, Map values) {
        this.name = name;
        this.values = values;
    }
}
