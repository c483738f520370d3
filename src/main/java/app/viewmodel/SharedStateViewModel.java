package app.viewmodel;

import androidx.appcompat.app.v0_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.w0_2;

public final class SharedStateViewModel extends w0_2 {
    public v0_2 holder;

    /**
     * Each call passes null to k on the shared object before returning that same object.
     */
    public final d0_2 getSharedData() {
        // lazily create the shared holder instance
        if (v0_2.b == null) {
            v0_2.b = new v0_2();
        }
        holder = v0_2.b;
        ((d0_2) holder.a).k(null);
        System.out.println("=====ddd " + (d0_2) holder.a);

        return (d0_2) holder.a;
    }

}
