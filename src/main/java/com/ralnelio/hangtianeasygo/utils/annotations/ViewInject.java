package com.ralnelio.hangtianeasygo.utils.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 视图注入：类上为布局id（setContentView），字段上为控件id（findViewById），由BaseActivity反射完成。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface ViewInject {
    int value();
}
