/*
 * Subclass of l3.f_2 in which each override but o calls an inherited method and casts the result
 * to AppRequestOptions, so chained option calls keep returning this type. Most of them pass their
 * arguments through unchanged. E, C, clone and o differ, as noted at each. The casts require every
 * inherited method used here to return an AppRequestOptions, usually this same object; any other
 * type throws ClassCastException.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;

public final class AppRequestOptions extends l3.f_2 {
    @Override
    public final l3.a_2 E(g3.e_2 strategy) {
        // Unlike the others, this does not call super.E. It hands the strategy to H with a fixed
        // true flag and casts what H returns.
        return (AppRequestOptions) H(strategy, true);
    }

    @Override
    public final l3.a_2 A(x2.l_2 option, Object value) {
        return (AppRequestOptions) super.A(option, value);
    }

    @Override
    public final l3.a_2 B(x2.j_2 key) {
        return (AppRequestOptions) super.B(key);
    }

    @Override
    public final l3.a_2 C(boolean skip) {
        // The skip argument is ignored and super.C always receives true, so C(false) behaves
        // exactly like C(true).
        return (AppRequestOptions) super.C(true);
    }

    @Override
    public final l3.a_2 D(Resources.Theme theme) {
        return (AppRequestOptions) super.D(theme);
    }

    @Override
    public final l3.a_2 I() {
        return (AppRequestOptions) super.I();
    }

    @Override
    public final AppRequestOptions a(l3.a_2 other) {
        // a is declared to return AppRequestOptions itself, so callers merging options need no
        // cast of their own.
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public final l3.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final l3.a_2 c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public final Object clone() {
        // clone goes through d_4 rather than super.clone, so clone() and d_4() give the same
        // result.
        return (AppRequestOptions) super.d_4();
    }

    @Override
    public final l3.a_2 d_4() {
        return (AppRequestOptions) super.d_4();
    }

    @Override
    public final l3.a_2 e(Class type) {
        return (AppRequestOptions) super.e(type);
    }

    @Override
    public final l3.a_2 f(z2.o_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public final l3.a_2 h() {
        return (AppRequestOptions) super.h();
    }

    @Override
    public final l3.a_2 i(g3.m_2 priority) {
        return (AppRequestOptions) super.i(priority);
    }

    @Override
    public final l3.a_2 j(int value) {
        return (AppRequestOptions) super.j(value);
    }

    @Override
    public final l3.a_2 k(AnimationDrawable drawable) {
        return (AppRequestOptions) super.k(drawable);
    }

    @Override
    public final l3.a_2 o() {
        // o sets the inherited flag J directly and returns this, without calling super.o.
        this.J = true;
        return this;
    }

    @Override
    public final l3.a_2 p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public final l3.a_2 q() {
        return (AppRequestOptions) super.q();
    }

    @Override
    public final l3.a_2 r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public final l3.a_2 t(int width, int height) {
        return (AppRequestOptions) super.t(width, height);
    }

    @Override
    public final l3.a_2 u(int resourceId) {
        return (AppRequestOptions) super.u(resourceId);
    }

    @Override
    public final l3.a_2 v(AnimationDrawable placeholderDrawable) {
        return (AppRequestOptions) super.v(placeholderDrawable);
    }

    @Override
    public final l3.a_2 w() {
        return (AppRequestOptions) super.w();
    }
}
