/*
 * Template for fragments: onCreateView inflates getLayoutResID(), and onViewCreated passes the new
 * view to findView(). findView() runs on every view creation, so lookups are redone whenever the
 * view is recreated.
 */
package com.mf.mainfunctions.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** Base of the module pages: inflates getLayoutResID(), then findView() on the new view. */
public abstract class BaseModuleFutureFragment extends Fragment {

    protected abstract void findView(View view, Bundle savedInstanceState);

    protected abstract int getLayoutResID();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passes false because the fragment manager adds the view to the container itself;
        // attaching here would add it twice.
        return inflater.inflate(getLayoutResID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(view, savedInstanceState);
    }
}
