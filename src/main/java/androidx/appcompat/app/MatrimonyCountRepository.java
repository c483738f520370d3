package androidx.appcompat.app;

import androidx.lifecycle.MutableLiveData;

/** The app's one shared holder of the matrimony verified-count reply, which the home screen observes. */
public final class MatrimonyCountRepository {
    public static MatrimonyCountRepository instance;

    public final MutableLiveData countData = new MutableLiveData();
}
