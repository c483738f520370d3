/*
 * Flag state whose default answer is the boolean given at construction. It passes its helper to
 * ObjectPoolHolder as the target with type 0, and every pooling and float member throws
 * AbstractMethodError.
 */
package app.text;

import app.quadevik.NetworkHelper;

/**
 * Flag state that does never change.
 */
public final class BooleanFlagState extends ObjectPoolHolder {
    public final boolean flag;

    public BooleanFlagState(final NetworkHelper helper, final boolean flag) {
        super(helper, 0);
        this.flag = flag;
    }

    @Override
    public final boolean isDefaultEnabled() {
        return this.flag;
    }

    // The remaining pool members are not provided by this state.
    @Override
    public a3.m_2 createItem() {
        throw new AbstractMethodError();
    }

    @Override
    public float getFloatValue(Object object) {
        throw new AbstractMethodError();
    }

    @Override
    public void onFirstAdded() {
        throw new AbstractMethodError();
    }

    @Override
    public void onLastRemoved() {
        throw new AbstractMethodError();
    }

    @Override
    public void setFloatValue(Object object, float value) {
        throw new AbstractMethodError();
    }
}
