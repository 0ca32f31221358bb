/*
 * Base class for screens that, in onCreate, sets the layout a subclass names, binds its views,
 * builds the presenter and registers with ActivityManager, then undoes each of these in onDestroy.
 * It implements the message part of BaseView, so a presenter can show toasts, error dialogs and
 * one loading tip at a time; the data methods are left to subclasses. Static helpers build the
 * QMUI dialogs and set the status bar.
 */
package com.telrotro.core.base.mvpbase.baseImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.core.utils.ActivityManager;
import com.telrotro.core.utils.CoreUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds the views, makes the presenter and shows the
 * presenter's messages, loading tip and error dialog.
 */
public abstract class BaseActivity<P extends BasePresenter, T extends BaseEntity> extends AppCompatActivity implements BaseView<T> {

    protected P presenter;
    protected Context mContext;
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    public abstract int bindView();

    public abstract P initPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since ButterKnife finds the annotated views in
        // it.
        setContentView(bindView());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // Made after binding and after mContext is set, so a presenter built here can already
        // reach the views and the context.
        presenter = initPresenter();
        ActivityManager.getAppInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed first, while the window still exists, so a visible tip does not outlive the
        // screen.
        hideLoading();
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
        }
        // Subclasses may register with EventBus; the check lets screens that did not register skip
        // this step.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityManager.getAppInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String msg) {
        // Closing any earlier tip first keeps at most one on screen, and the field always points
        // at the one showing.
        hideLoading();
        loadingDialog = loading(this, msg);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Cleared even when it is already null, so a second call does nothing.
        loadingDialog = null;
    }

    @Override
    public void showErrorDialog(String msg) {
        errorDialog(this, msg);
    }

    /** Shows a QMUI loading tip with the message; BaseFragment uses it too. */
    static QMUITipDialog loading(Context context, String msg) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg).create();
        dialog.show();
        return dialog;
    }

    /** Shows the message in a dialog with one button that closes it; BaseFragment uses it too. */
    static void errorDialog(Context context, String msg) {
        new QMUIDialog.MessageDialogBuilder(context).setMessage(msg).addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        }).show();
    }

    public void goBack() {
        finish();
    }

    public int getWindowWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getWindowHeitht() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public int dipToPix1els(int dp) {
        // Rounds to the nearest pixel using this screen's density.
        return CoreUtils.dipToPix1els(dp, this);
    }

    /** Dark status bar icons when dark is true (for a light bar), light icons otherwise. */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes: OR sets it, AND with its complement clears it,
        // and every other system UI flag is kept.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // The window must draw the system bar backgrounds for the colour set next to show.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
