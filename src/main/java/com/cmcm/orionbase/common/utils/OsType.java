/*
 * Lint-checked int values for the system kind getOsType derives; zero means the kind is unknown.
 */
package com.cmcm.orionbase.common.utils;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
@IntDef({OsType.OS_TYPE_OTHER, OsType.OS_TYPE_DEV, OsType.OS_TYPE_CUSTOM})
public @interface OsType {
    int OS_TYPE_OTHER = 0;
    int OS_TYPE_DEV = 1;
    int OS_TYPE_CUSTOM = 2;
}
