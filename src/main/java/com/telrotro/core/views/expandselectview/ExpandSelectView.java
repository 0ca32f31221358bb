/*
 * Filter bar that lines up title toggle buttons in a row and shows one shared PopupWindow under
 * the row for whichever button is checked. addSelectView puts each panel into its own background
 * layout and tags the button with that layout and with this bar. A click flips the button, swaps
 * that layout into the popup and unchecks the other buttons. addCustomerView adds a plain button
 * that unchecks all buttons, closes the popup and reports its string to the listener. The popup is
 * not focusable and does not close on outside taps.
 */
package com.telrotro.core.views.expandselectview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.telrotro.wixhapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选组件
 * **/
public class ExpandSelectView<T extends BaseSelectView> extends LinearLayout implements PopupWindow.OnDismissListener
{

    private OnCustomerViewClickListener onCustomerViewClickListener;
    /**
     * selectViewList and parentViewList grow together, one entry per addSelectView call;
     * tButtonList also holds buttons from addCustomerView.
     */
    private List<T> selectViewList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater layoutInflater;
    private PopupWindow popupWindow;
    /**选中的ToggleButton*/
    private ToggleButton currentToggleButton;
    private List<RelativeLayout> parentViewList = new ArrayList<>();
    private ArrayList<ToggleButton> tButtonList = new ArrayList<>();//上面筛选条件的各个按钮
    /**
     * Screen size is read once in the constructor; the width fixes the popup width and the height
     * feeds getPopupWindowHeight.
     */
    private int windowWidth = 0;//窗口宽
    private int windowHeight = 0;//窗口高


    public ExpandSelectView(Context context)
    {
        this(context, null);
    }

    public ExpandSelectView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ExpandSelectView(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs,defStyleAttr);
        this.mContext=mContext;
        layoutInflater= LayoutInflater.from(mContext);
        windowHeight = getWindowHeitht(mContext);
        windowWidth = getWindowWidth(mContext);

        // The popup is created with no content; doToggle sets the content from the button's tag
        // before any show.
        popupWindow = new PopupWindow(null, windowWidth, windowHeight,false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setOnDismissListener(this);
        initViews(mContext,attrs);
    }
    /**初始化*/
    private void initViews(Context context, AttributeSet attrs)
    {
        handleTypedArray(context,attrs);

    }
    private void handleTypedArray(Context context,AttributeSet attrs){
    }




    /**添加自定义组件*/
    public void addSelectView(T customerView){
        RelativeLayout customerParentView = createParentView();
        // Only the toggle wrapper joins this row; the panel itself lives in customerParentView and
        // appears in the popup.
        addView(customerView.getToggleButtonWarpper());
        ToggleButton toggleButton = customerView.getToggleButton();
        addToggleButton(toggleButton);
        // doToggle reads the parent tag to fill the popup, and panels read the bar tag to reach
        // notButtonClickDismiss, so both must be set before the button is clicked.
        toggleButton.setTag(R.id.tag_select_parent,customerParentView);
        toggleButton.setTag(R.id.tag_expand_select_view,this);
        customerParentView.addView(customerView);
        selectViewList.add(customerView);
        tButtonList.add(toggleButton);
        parentViewList.add(customerParentView);
    }


    /**添加自定义组件*/
    public void addCustomerView(T customerView,final String targetStr){
        // Unlike addSelectView, no parent layout or tags are made, so this button never opens the
        // popup; a listener must be set before it is clicked.
        addView(customerView.getToggleButtonWarpper());
        ToggleButton toggleButton = customerView.getToggleButton();
        tButtonList.add(toggleButton);
        toggleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                for(int i=0;i<tButtonList.size();i++){
                    tButtonList.get(i).setChecked(false);
                }
                popupWindow.dismiss();
                onCustomerViewClickListener.onClick(targetStr);
            }
        });
    }

    /**创建PopupWindow中间父布局*/
    private RelativeLayout createParentView(){
        RelativeLayout parentView = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Margins are raw pixels, not dp.
        relativeLayoutParams.leftMargin=30;
        relativeLayoutParams.rightMargin=30;
        parentView.setLayoutParams(relativeLayoutParams);
        parentView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.popup_window_bg));
        // Clicks landing on the background itself close the popup and uncheck the current button.
        parentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                notButtonClickDismiss();
            }
        });
        return parentView;
    }

    /**
     * 功能：给ToggleButton添加响应事件
     * 参数：“筛选条件”上的按钮
     * */
    private ToggleButton addToggleButton(ToggleButton toggleButton)
    {
        //“筛选条件”上的按钮 的 点击事件
        toggleButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ToggleButton toggleButton = (ToggleButton) v;
                doToggle(toggleButton);
            }
        });

        return toggleButton;
    }

    /**
     * 功能：处理按钮点击事件
     * */
    private void doToggle(ToggleButton toggleButton)
    {
        // Height is recomputed on each click because the bar may have moved on screen since the
        // last one.
        popupWindow.setHeight(getPopupWindowHeight());//设置pc的高度
        //获取按钮的选中状态
        boolean checked = toggleButton.isChecked();
        //如果这次点击的按钮和上一次点击的按钮是同一个
        if (null != currentToggleButton && currentToggleButton.equals(toggleButton))
        {
            // ToggleButton flips its checked state before onClick runs, so checked is the state
            // after this click: a second click on the open button closes the popup.
            if(checked)
            {
                popupWindow.showAsDropDown(this);
            }
            else
            {
                popupWindow.dismiss();//此时pc消失
            }
        }
        else //如果这次点击的按钮和上一次点击的按钮不是同一个
        {
            // Switching buttons closes the popup first, then swaps in the new button's parent
            // layout and remembers the button.
            popupWindow.dismiss();
            RelativeLayout parent = (RelativeLayout) toggleButton.getTag(R.id.tag_select_parent);
            popupWindow.setContentView(parent);
            currentToggleButton = toggleButton;
            if(checked)
            {
                popupWindow.showAsDropDown(this);
            }
            else
            {
                popupWindow.dismiss();
            }
            // Every other button is unchecked, so only the current one can stay checked.
            changeButtonStatus();
        }
    }

    /**
     * 功能：改变按钮的选中状态
     * */
    private void changeButtonStatus()
    {
        for(int i=0;i<tButtonList.size();i++)
        {
            if(!tButtonList.get(i).equals(currentToggleButton))
            {
                tButtonList.get(i).setChecked(false);
            }
        }
    }

    /**不点击按钮消失*/
    public void notButtonClickDismiss()
    {
        // currentToggleButton must already be set, which only a doToggle click does.
        currentToggleButton.setChecked(false);
        popupWindow.dismiss();
    }

    /**
     * 功能：获取窗口的高度
     * */
    private int getPopupWindowHeight()
    {
        int[] locations = new int[2];
        getLocationOnScreen(locations);
        int viewY = locations[1];
        int viewHeight = getHeight();
        // The result is the space from the bar's bottom edge to the screen bottom, plus the status
        // bar. For a 1920 px screen, a bar at y 300 with height 120 and a 60 px status bar: 1920 -
        // 300 - 120 + 60 = 1560.
        return windowHeight-viewY-viewHeight+getStatusBarHeight(mContext);
    }

    /**
     * 功能：获取屏幕的高度
     * */
    private int getWindowHeitht(Context context)
    {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
    /**获取屏幕宽度*/
    public int getWindowWidth(Context context)
    {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 功能：获取手机的状态栏的高度
     * */
    public int getStatusBarHeight(Context mContext)
    {
        Resources resources = mContext.getResources();
        // getIdentifier returns 0 when no such dimen exists, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height","dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public void setOnCustomerViewClickListener(OnCustomerViewClickListener onCustomerViewClickListener) {
        this.onCustomerViewClickListener = onCustomerViewClickListener;
    }

    /**
     * Receives the targetStr passed to addCustomerView for the clicked button.
     */
    public interface OnCustomerViewClickListener{
        void onClick(String targetStr);
    }

    /**
     * Registered in the constructor, so it runs on every dismiss; it does nothing.
     */
    @Override
    public void onDismiss()
    {
    }
}
