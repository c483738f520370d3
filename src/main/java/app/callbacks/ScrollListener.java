package app.callbacks;

/** What ScrollViewExt holds as its scroll listener (an app.dispatch.ActionRouter). */
public interface ScrollListener {
}
