/*
 * A menu or category node that forms a tree through childList and serves three views: as a swiper
 * item it shows imageUrl and menuName, and as a picker row it shows categoryName.
 */
package com.telrotro.wixhapp.entity.goods;

import com.contrarywind.interfaces.IPickerViewData;
import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;
import com.telrotro.core.views.swiper.ISwiperEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu or goods category with its child categories; checked is set by the filter.
 */
public class GoodsCategory extends BaseEntity implements ISwiperEntity, IPickerViewData {
    private Long id;
    private String categoryName;
    /**
     * menuType is a String code, so it is compared as text.
     */
    private String menuType;
    private String menuName;
    private String imageUrl;
    /**
     * childList starts as an empty list rather than null, so a new object can be walked without a
     * null check.
     */
    private List<GoodsCategory> childList = new ArrayList<>();
    /**
     * checked is local filter state and starts false on a new instance.
     */
    private boolean checked;

    public Long getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getMenuType() {
        return menuType;
    }

    public String getMenuName() {
        return menuName;
    }

    public List<GoodsCategory> getChildList() {
        return childList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String getItemImage() {
        return imageUrl;
    }

    @Override
    public String getItemTitle() {
        return menuName;
    }

    @Override
    public String getPickerViewText() {
        return categoryName;
    }
}
