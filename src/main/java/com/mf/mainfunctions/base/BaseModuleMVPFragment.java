package com.mf.mainfunctions.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
        mPresenter.attachView((Observer2) this);
        super.onViewCreated(view, savedInstanceState);
        processLogic();
    }

    /** Lets the window draw under a translucent status bar and moves the given view below it. */
    protected void fitStatusBar(View view) {
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
