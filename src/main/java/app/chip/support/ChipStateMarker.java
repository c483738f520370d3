/*
 * Declares no members, so implementing it adds only this type.
 */
package app.chip.support;

public interface ChipStateMarker {}
