/*
 * Declares a stack frame that can return its caller's frame.
 */
package app.coroutine;

public interface StackFrame {
    StackFrame getCallerFrame();
}
