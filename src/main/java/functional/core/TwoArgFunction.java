/*
 * Function shape that takes two Object arguments and returns an untyped Object.
 */
package functional.core;

public interface TwoArgFunction {
    Object invoke(Object arg1, Object arg2);
}
