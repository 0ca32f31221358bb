package com.telrotro.wixhapp.event.core;

import com.telrotro.wixhapp.entity.core.CustomerInfo;

/**
 * Posted when the customer changed; the info may be null.
 */
public class CustomerEvent {
    private final CustomerInfo customerInfo;

    public CustomerEvent(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }
}
