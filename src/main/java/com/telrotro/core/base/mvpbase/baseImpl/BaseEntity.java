package com.telrotro.core.base.mvpbase.baseImpl;

import java.io.Serializable;

/**
 * Base of every entity a screen shows; serializable so it can be stored in the preferences.
 */
public class BaseEntity implements Serializable {
}
