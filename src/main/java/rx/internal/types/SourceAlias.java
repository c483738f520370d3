/*
 * Empty interface extending BaseSource and adding no members.
 */
package rx.internal.types;

public interface SourceAlias
extends BaseSource {
}
