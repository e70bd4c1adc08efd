// Stand-in for QMUI arch's QMUIFragment, written for this app: the subclass builds the root view,
// and a hook runs once that view is created.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {

    /** Gives the fragment's root view. */
    protected abstract View onCreateView();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle state) {
        return onCreateView();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle state) {
        super.onViewCreated(view, state);
        onViewCreated(view);
    }

    /** Runs after the root view is created. */
    protected void onViewCreated(@NonNull View rootView) {
    }
}
