package com.ralnelio.hangtianeasygo.tmc.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.ralnelio.hangtianeasygo.tmc.views.MyDialog;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * Base of the travel fragments: inflates setLayoutId and binds its views; initView, initData and
 * setListener run once the fragment is first shown. The fragment keeps its getBundle across a
 * re-creation and gets it back in fragmentReBuild. The presenters of createPresenter are made in
 * onCreate, attached to this fragment and follow its lifecycle until onDestroy. As their view it
 * toasts and shows one- or two-button dialogs itself.
 */
public abstract class BaseLazyFragment extends Fragment implements IFragment {
    private boolean loaded;
    public ArrayList<? extends Presenter> presenters;

    protected abstract int setLayoutId();

    /** The arguments the screen was opened with, as each fragment keeps them. */
    public abstract Bundle getBundle();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setListener() {
    }

    protected void fragmentReBuild(Bundle bundle) {
    }

    /** The fragment's presenters, null for none. */
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenters = createPresenter();
        if (presenters != null) {
            for (Presenter presenter : presenters) {
                presenter.attachView(this);
                presenter.setLifecycleOwner(getLifecycleOwner());
                getLifecycle().addObserver(presenter);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenters != null) {
            for (Presenter presenter : presenters) {
                presenter.detachView();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            fragmentReBuild(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            initView();
            initData();
            setListener();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getBundle() != null) {
            outState.putAll(getBundle());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }

    /** A view of this fragment's layout, null before the layout exists. */
    public View findViewById(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }

    @Override
    public void showToast(String string) {
        Utils.toast(string);
    }

    @Override
    public void showToast(int resId) {
        Utils.toast(resId);
    }

    /** One button goes left, two go left and right; other counts show nothing. */
    @Override
    public void showDialog(String title, String msg, final ArrayList<ActionBtn> btns) {
        if (btns.size() != 1 && btns.size() != 2) {
            return;
        }
        new MyDialog(getContext(), title, btns.get(0).getName(), btns.size() == 2 ? btns.get(1).getName() : "", msg,
                new MyDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                        btns.get(0).getListener().onClick(new View(getContext()));
                    }

                    @Override
                    public void onRightClick() {
                        btns.get(1).getListener().onClick(new View(getContext()));
                    }
                }).show();
    }
}
