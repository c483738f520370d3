/*
 * Empty marker interface with no members, so implementing it adds no behaviour.
 */
package functional.core;

public interface SecondMarker {
}
