/*
 * One reservation slot for the order picker: a code and the text shown for it.
 */
package com.telrotro.wixhapp.entity.goods;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A reservation time slot offered in the order picker.
 */
public class ReserveTime implements IPickerViewData {
    /**
     * code is a boxed Integer, so it stays null until it is set.
     */
    private Integer code;
    private String value;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getPickerViewText() {
        // Returns value as it is, so an unset slot shows a null label.
        return value;
    }
}
