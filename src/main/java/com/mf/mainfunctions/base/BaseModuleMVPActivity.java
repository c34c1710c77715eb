/*
 * Builds on BaseActivity by creating and attaching a presenter as soon as the layout is set, so
 * every later hook can use mPresenter. The presenter is detached when the screen is destroyed.
 */
package com.mf.mainfunctions.base;

import com.cc.base.BaseActivity;

import dl.base.ComponentBase;
import dl.observer.Observer2;

/**
 * Base of the function screens that have a presenter: layout, presenter, findView(), then initWidget()
 * and processLogic(). The screen is the presenter's view while it lives.
 */
public abstract class BaseModuleMVPActivity<P extends ComponentBase> extends BaseActivity {
    protected P mPresenter;

    protected abstract P bindPresenter();

    /** Analytics labels of the screen. */
    protected abstract String getStateValue();

    protected abstract String getFuncValue();

    protected void findView() {
    }

    protected void processLogic() {
    }

    /** BaseActivity sets the layout first, then calls initWidget() and initData(). */
    @Override
    @SuppressWarnings("unchecked")
    public void setContentView(int layoutResID) {
        // Runs inside BaseActivity.onCreate(), so the presenter exists and findView() has run
        // before initWidget() and processLogic().
        super.setContentView(layoutResID);
        mPresenter = bindPresenter();
        // The cast requires the subclass to implement Observer2; otherwise a ClassCastException is
        // thrown here.
        mPresenter.attachView((Observer2) this);
        findView();
    }

    @Override
    protected void initData() {
        processLogic();
    }

    @Override
    protected void onDestroy() {
        // Detaching happens before super.onDestroy(), so the presenter lets go of the screen
        // before its views are unbound.
        mPresenter.detachView();
        super.onDestroy();
    }
}
