/*
 * Narrows the return type of Glide's request builder chain to ImageRequestBuilder so that callers
 * chaining options keep this subclass's type. Each override delegates to a superclass or helper
 * method and casts the result. Every cast assumes the delegated call returns an
 * ImageRequestBuilder; any other builder type would raise ClassCastException at the cast. Several
 * overrides route to a method other than their own name: a goes through K_2, E through H with
 * true, R, T and U through V, and d_4 and clone through N_2.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;

import java.io.File;

/**
 * Declared final and adds no fields of its own, so all per-request state is inherited from the
 * superclass.
 */
public final class ImageRequestBuilder extends com.bumptech.glide.RequestBuilder {

    /**
     * Passes its arguments straight to the superclass constructor; ImageRequestManager.b builds
     * instances this way, supplying the manager itself as requestManager.
     */
    public ImageRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final l3.a_2 a(l3.a_2 options) {
        // Delegates to K_2 rather than to a superclass a, so applying options here follows the
        // same path as K_2 below.
        return (ImageRequestBuilder) super.K_2(options);
    }

    @Override
    public final l3.a_2 A(x2.l_2 option, Object value) {
        return (ImageRequestBuilder) super.A(option, value);
    }

    @Override
    public final l3.a_2 B(x2.j_2 signature) {
        return (ImageRequestBuilder) super.B(signature);
    }

    @Override
    public final l3.a_2 C(boolean z) {
        return (ImageRequestBuilder) super.C(z);
    }

    @Override
    public final l3.a_2 D(Resources.Theme theme) {
        return (ImageRequestBuilder) super.D(theme);
    }

    @Override
    public final l3.a_2 E(g3.e_2 transformation) {
        // Calls H with true as the second argument instead of super.E; the cast assumes H hands
        // back this builder type.
        return (ImageRequestBuilder) H(transformation, true);
    }

    @Override
    public final l3.a_2 I() {
        return (ImageRequestBuilder) super.I();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder J(l3.e_2 listener) {
        return (ImageRequestBuilder) super.J(listener);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder K_2(l3.a_2 options) {
        return (ImageRequestBuilder) super.K_2(options);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder N_2() {
        return (ImageRequestBuilder) super.N_2();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder Q(Uri uri) {
        return (ImageRequestBuilder) super.Q(uri);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder R(File file) {
        // R, T and U all feed their model through V, so a File, an arbitrary Object and a String
        // take one path, while Q and S call their superclass versions.
        return (ImageRequestBuilder) V(file);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder S(Integer num) {
        return (ImageRequestBuilder) super.S(num);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder T(Object obj) {
        return (ImageRequestBuilder) V(obj);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder U(String str) {
        return (ImageRequestBuilder) V(str);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder X(h3.c_2 transition) {
        return (ImageRequestBuilder) super.X(transition);
    }

    @Override
    public final l3.a_2 d_4() {
        // Returns the same result as N_2, so d_4 and N_2 are interchangeable.
        return (ImageRequestBuilder) super.N_2();
    }

    @Override
    public final l3.a_2 e(Class cls) {
        return (ImageRequestBuilder) super.e(cls);
    }

    @Override
    public final l3.a_2 f(z2.o_2 cacheStrategy) {
        return (ImageRequestBuilder) super.f(cacheStrategy);
    }

    @Override
    public final l3.a_2 g() {
        return (ImageRequestBuilder) super.g();
    }

    @Override
    public final l3.a_2 h() {
        return (ImageRequestBuilder) super.h();
    }

    @Override
    public final l3.a_2 i(g3.m_2 downsampleStrategy) {
        return (ImageRequestBuilder) super.i(downsampleStrategy);
    }

    @Override
    public final l3.a_2 j(int value) {
        return (ImageRequestBuilder) super.j(value);
    }

    @Override
    public final l3.a_2 k(AnimationDrawable drawable) {
        return (ImageRequestBuilder) super.k(drawable);
    }

    @Override
    public final l3.a_2 l() {
        return (ImageRequestBuilder) super.l();
    }

    @Override
    public final l3.a_2 m() {
        return (ImageRequestBuilder) super.m();
    }

    @Override
    public final l3.a_2 o() {
        // Sets the inherited J flag directly and returns this without calling the superclass, so
        // no other superclass behaviour of o runs.
        this.J = true;
        return this;
    }

    @Override
    public final l3.a_2 p() {
        return (ImageRequestBuilder) super.p();
    }

    @Override
    public final l3.a_2 q() {
        return (ImageRequestBuilder) super.q();
    }

    @Override
    public final l3.a_2 r() {
        return (ImageRequestBuilder) super.r();
    }

    @Override
    public final l3.a_2 t(int width, int height) {
        return (ImageRequestBuilder) super.t(width, height);
    }

    @Override
    public final l3.a_2 u(int resourceId) {
        return (ImageRequestBuilder) super.u(resourceId);
    }

    @Override
    public final l3.a_2 v(AnimationDrawable drawable) {
        return (ImageRequestBuilder) super.v(drawable);
    }

    @Override
    public final l3.a_2 w() {
        return (ImageRequestBuilder) super.w();
    }

    @Override
    public final Object clone() {
        // Routed through N_2 and narrowed to this class, so copies made by clone, N_2 and d_4 all
        // come from one path.
        return (ImageRequestBuilder) super.N_2();
    }
}
