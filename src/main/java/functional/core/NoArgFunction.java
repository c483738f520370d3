/*
 * Function shape that takes no arguments and returns an untyped Object.
 */
package functional.core;

public interface NoArgFunction {
    Object invoke();
}
