package brinoria.book.store.library.custom_views.autoimageslider.IndicatorView.animation.type;

/** How the slider's page indicator moves between pages. */
public enum IndicatorAnimationType { NONE, SLIDE }
