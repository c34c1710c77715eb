/*
 * Adds a presenter to the fragment template. Each onViewCreated creates and attaches a new
 * presenter first, then lets the base class call findView(), then calls processLogic(). Both hooks
 * can therefore use mPresenter.
 */
package com.mf.mainfunctions.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cc.base.BaseActivity;

import dl.base.ComponentBase;
import dl.observer.Observer2;

/**
 * Base of the module pages that have a presenter: for each new view the page gets a presenter attached
 * to it (the page is the presenter's view), then findView() and processLogic().
 */
public abstract class BaseModuleMVPFragment<P extends ComponentBase> extends BaseModuleFutureFragment {

    protected P mPresenter;

    protected abstract P bindPresenter();

    protected void processLogic() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mPresenter = bindPresenter();
        // The cast requires the subclass to implement Observer2.
        mPresenter.attachView((Observer2) this);
        super.onViewCreated(view, savedInstanceState);
        processLogic();
    }

    /** As the host screen's {@link BaseActivity#fitStatusBar(View)}. */
    protected void fitStatusBar(View view) {
        ((BaseActivity) requireActivity()).fitStatusBar(view);
    }
}
