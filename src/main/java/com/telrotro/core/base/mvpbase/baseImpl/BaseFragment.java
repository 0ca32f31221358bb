package com.telrotro.core.base.mvpbase.baseImpl;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.wixhapp.entity.enums.EmptyPageEnum;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every page fragment: inflates and binds the layout and shows the presenter's messages.
 * The presenter is made in the constructor, because a pager may call setUserVisibleHint (where
 * pages use it) before the fragment is attached.
 */
public abstract class BaseFragment<P extends BasePresenter, T extends BaseEntity> extends Fragment implements BaseView<T> {

    protected P presenter = initPresenter();
    protected Context mContext;
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    protected abstract int bindView();

    public abstract P initPresenter();

    /** Reloads the page. */
    protected abstract void doRefresh();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(bindView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    /** SUCCSS means the page is loaded and shows its content; the other states hide it and say why. */
    protected void setEmptyPage(EmptyPageEnum emptyPage) {
        boolean loaded = emptyPage == EmptyPageEnum.SUCCSS;
        if (getView() != null) {
            getView().setVisibility(loaded ? View.VISIBLE : View.INVISIBLE);
        }
        if (!loaded) {
            showToast(emptyPage.getMsg());
        }
    }

    public int getWindowWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String msg) {
        hideLoading();
        loadingDialog = BaseActivity.loading(mContext, msg);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public void showErrorDialog(String msg) {
        BaseActivity.errorDialog(mContext, msg);
    }
}
