/*
 * Function shape that takes one Object argument and returns an untyped Object.
 */
package functional.core;

public interface OneArgFunction {
    Object invoke(Object arg);
}
