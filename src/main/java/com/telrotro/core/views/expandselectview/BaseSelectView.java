/*
 * Base for a select panel that comes with its own title toggle button. The constructor inflates a
 * wrapper holding that button and keeps it detached so a host row can add it, while subclasses put
 * their panel content into this layout. Setters hold the title text and title icon, plus the
 * selection image and colors that subclasses read when drawing items.
 */
package com.telrotro.core.views.expandselectview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import zwh.views.R;

public abstract class BaseSelectView extends LinearLayout {

    /**标题按钮布局*/
    private RelativeLayout toggleButtonWarpper;
    /**标题按钮*/
    private ToggleButton toggleButton;
    protected Context mContext;
    protected LayoutInflater layoutInflater;
    /**标题按钮上的文字*/
    private String toggleButtonText;
    /**标题按钮上的图片*/
    private int toggleButtonDrawable;
    /**选中的图标*/
    private int choosedImage;

    /**
     * These are color resource ids, not color values; subclasses resolve them with
     * ContextCompat.getColor for selected and unselected items.
     */
    private int choosedColor=R.color.colorPrimary;

    private int normalColor=R.color.black_color_dark;

    /**弹出select视图的标题*/
    private String viewTitle;

    /**
     * Only stored and returned by its accessors in this class.
     */
    private int viewDrawable;



    public BaseSelectView(Context context) {
        this(context, null);
    }


    public BaseSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BaseSelectView(Context mContext,
                          @Nullable AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        // These are assigned before any subclass constructor body runs, so subclasses can inflate
        // with layoutInflater in their own setup.
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
        // attachToRoot is false, so the wrapper is not a child of this layout; the host adds it
        // through getToggleButtonWarpper.
        toggleButtonWarpper = (RelativeLayout) layoutInflater.inflate(com.telrotro.wixhapp.R.layout.select_toggle_button,this,false);
        toggleButton = toggleButtonWarpper.findViewById(com.telrotro.wixhapp.R.id.toggle_button);
        initView();
    }
    private void initView()
    {

    }

    /**
     * The same title and icon go to the stored view fields and to the toggle button, so the button
     * can later be reset to the title.
     */
    public void setViewTitleAndDrawable(String viewTitle,int viewDrawable){
        setViewTitle(viewTitle);
        setViewDrawable(viewDrawable);
        setToggleButtonText(viewTitle);
        setToggleButtonDrawable(viewDrawable);
    }

    public String getToggleButtonText() {
        return toggleButtonText;
    }

    public void setToggleButtonText(String toggleButtonText) {
        this.toggleButtonText = toggleButtonText;
        toggleButton.setText(toggleButtonText);
    }

    public int getToggleButtonDrawable() {
        return toggleButtonDrawable;
    }

    public void setToggleButtonDrawable(int toggleButtonDrawable) {
        this.toggleButtonDrawable = toggleButtonDrawable;
        // Only ids above zero are loaded and set as the end-side drawable; zero or below leaves
        // the button's current drawable unchanged.
        if(toggleButtonDrawable>0){
            Drawable drawable = ContextCompat.getDrawable(mContext, toggleButtonDrawable);
            toggleButton.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable,null);
        }
    }

    public int getChoosedImage() {
        return choosedImage;
    }

    public void setChoosedImage(int choosedImage) {
        this.choosedImage = choosedImage;
    }

    public int getChoosedColor() {
        return choosedColor;
    }

    public void setChoosedColor(int choosedColor) {
        this.choosedColor = choosedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public String getViewTitle() {
        return viewTitle;
    }

    public void setViewTitle(String viewTitle) {
        this.viewTitle = viewTitle;
    }

    public int getViewDrawable() {
        return viewDrawable;
    }

    public void setViewDrawable(int viewDrawable) {
        this.viewDrawable = viewDrawable;
    }

    public RelativeLayout getToggleButtonWarpper() {
        return toggleButtonWarpper;
    }

    public ToggleButton getToggleButton() {
        return toggleButton;
    }
}
