/*
 * Glide request manager whose factory method b creates ImageRequestBuilder instances, which the
 * typed load overrides then cast what the superclass returns to. It also makes sure options passed
 * to m are AppRequestOptions before handing them on.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class ImageRequestManager extends com.bumptech.glide.RequestManager {
    public ImageRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder b(Class cls) {
        // Hands the inherited a and b fields, together with this manager, to the builder
        // constructor.
        return new ImageRequestBuilder(this.a, this, cls, this.b);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder c() {
        return (ImageRequestBuilder) super.c();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder d() {
        return (ImageRequestBuilder) super.d();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder f(Uri uri) {
        return (ImageRequestBuilder) super.f(uri);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder g(File file) {
        return (ImageRequestBuilder) super.g(file);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder h(Integer num) {
        return (ImageRequestBuilder) super.h(num);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder i(Object obj) {
        return (ImageRequestBuilder) super.i(obj);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder j(String str) {
        return (ImageRequestBuilder) super.j(str);
    }

    @Override
    public final void m(l3.f_2 options) {
        // Options already of type AppRequestOptions pass through unchanged; any other l3.f_2 is
        // first fed into a fresh AppRequestOptions through its a method, so super.m always
        // receives an AppRequestOptions.
        if (options instanceof AppRequestOptions) {
            super.m(options);
        } else {
            super.m(new AppRequestOptions().a(options));
        }
    }

    @Override
    public final com.bumptech.glide.RequestManager a(u9.h_2 listener) {
        // Appends to the inherited q collection and returns this so that calls can be chained.
        this.q.add(listener);
        return this;
    }
}
